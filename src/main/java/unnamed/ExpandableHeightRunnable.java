/*
 * Runs one of two deferred UI steps chosen by id: it either resets a rating dialog's view-model
 * state or measures the gap below an expandable text view's inner text.
 */
package unnamed;

import android.widget.TextView;

import com.cydario.playerphone2.widgets.ExpandableTextView;

import app.ui.listeners.ChannelRatingDialog;

public final class ExpandableHeightRunnable implements Runnable {
    public final int id;
    public final Object target;

    public ExpandableHeightRunnable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((ChannelRatingDialog) this.target).viewModel.resetState();
                return;
            case 1:
                ExpandableTextView expandableTextView = (ExpandableTextView) this.target;
                int height = expandableTextView.getHeight();
                TextView textView = ((ExpandableTextView) this.target).getTextView();
                // The gap is the view height minus the inner text height, so 300 minus 240 gives
                // 60; with no text view the whole height counts. getHeight returns 0 before
                // layout, so a run before then stores 0.
                expandableTextView.marginBetweenTextAndBottom = height - (textView != null ? textView.getHeight() : 0);
                return;
            default:
                throw null;
        }
    }
}
