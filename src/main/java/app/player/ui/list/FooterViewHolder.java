/*
 * Wraps a queue footer view as a section row and keeps a typed reference to it, so callers need
 * not cast itemView.
 */
package app.player.ui.list;

import app.sections.SectionViewHolder;
import app.player.view.QueueFooterView;

import kotlin.jvm.internal.Intrinsics;

public final class FooterViewHolder extends SectionViewHolder {
    public QueueFooterView footerView;

    public FooterViewHolder(QueueFooterView footerView) {
        super(footerView);
        Intrinsics.checkNotNullParameter(footerView, "footerView");
        this.footerView = footerView;
    }
}
