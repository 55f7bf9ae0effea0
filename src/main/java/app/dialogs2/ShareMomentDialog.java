/*
 * Offers three buttons in a plain titled-less dialog: share the episode at a fixed position, share
 * it with position 0, or cancel. The position in seconds is fixed at construction and shown in the
 * first button's label. One ClickHandler class serves all three buttons, and the integer it is
 * built with selects the branch. Each branch closes the dialog, as does an unconsumed touch-up.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.R$string;

import app.player.viewmodel.PlayerViewModel;
import app.ui.TimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ShareMomentDialog extends Dialog {

    /**
     * The playback position in seconds. It goes to shareMoment unchanged, but is truncated for
     * display.
     */
    public final double positionSeconds;
    public final PlayerViewModel viewModel;

    public ShareMomentDialog(Context context, PlayerViewModel playerControlsViewModel, double positionSeconds) {
        super(context, R.style.CydarioDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playerControlsViewModel, "playerControlsViewModel");
        this.viewModel = playerControlsViewModel;
        this.positionSeconds = positionSeconds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay first.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.dialog_share);
        Button shareDialogShareThisMoment = this.findViewById(R.id.button_share_moment);
        String shareThisTime = this.getContext().getString(R$string.share_this_moment);
        Intrinsics.checkNotNullExpressionValue(shareThisTime, "context.getString(R.string.share_this_moment)");
        Intrinsics.checkNotNullExpressionValue(shareDialogShareThisMoment, "btnShareMoment");
        // The label is the localized text followed by the position in parentheses. The cast to
        // long drops the fraction, so 125.9 seconds is formatted as 125.
        String format = String.format("%s (%s)", Arrays.copyOf(new Object[]{shareThisTime, TimeFormatter.formatDuration((long) this.positionSeconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        shareDialogShareThisMoment.setText(format);
        // Codes 11, 12 and 13 tie the moment, full-episode and cancel buttons to their branches in
        // ClickHandler.onClick.
        shareDialogShareThisMoment.setOnClickListener(new ShareMomentDialog.ClickHandler(11, this));
        Button button = this.findViewById(R.id.button_share_cydario);
        button.setOnClickListener(new ShareMomentDialog.ClickHandler(12, this));
        Button button2 = this.findViewById(R.id.button_cancel);
        button2.setOnClickListener(new ShareMomentDialog.ClickHandler(13, this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Any touch-up that no view inside the dialog consumed, including one outside the window,
        // closes it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            this.dismiss();
        }

        return super.onTouchEvent(event);
    }

    /**
     * A single listener type for all three buttons. It holds the dialog to reach its view model
     * and position, and the code picks the action.
     */
    private static final class ClickHandler implements View.OnClickListener {
        private final int id;
        private final ShareMomentDialog this$0;

        ClickHandler(int id, ShareMomentDialog this$0) {
            this.id = id;
            this.this$0 = this$0;
        }

        public final void onClick(View $noName_0) {
            switch (this.id) {
                case 11:
                    this.this$0.viewModel.shareMoment(this.this$0.positionSeconds);
                    this.this$0.dismiss();
                    return;
                case 12:
                    // Shares with position 0 rather than the stored position, then closes like the
                    // moment branch.
                    this.this$0.viewModel.shareMoment(0);
                    this.this$0.dismiss();
                    return;
                case 13:
                    this.this$0.dismiss();
                    return;
                default:
                    // Only 11, 12 and 13 are constructed in this dialog; any other code throws a
                    // NullPointerException here.
                    throw null;
            }
        }
    }
}
