/*
 * Wraps any view as a plain section row; the queue adapter passes it the player layout.
 */
package app.player.ui.list;

import android.view.View;

import app.sections.SectionViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderViewHolder extends SectionViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
