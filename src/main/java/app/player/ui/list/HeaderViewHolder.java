/*
 * Wraps a play-queue header view as a section row and keeps it in a typed field, so the header can
 * be used without casting itemView.
 */
package app.player.ui.list;

import app.sections.SectionViewHolder;
import e2.a.e.queuecontrols.PlayQueueHeader;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends SectionViewHolder {
    public PlayQueueHeader headerView;

    public HeaderViewHolder(PlayQueueHeader headerView) {
        super(headerView);
        Intrinsics.checkNotNullParameter(headerView, "headerView");
        this.headerView = headerView;
    }
}
