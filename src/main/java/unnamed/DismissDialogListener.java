package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.home.content.BaseActivity;

/**
 * An {@link android.view.View.OnClickListener} that dismisses the dialog given as the constructor
 * argument, and if the {@code finishActivity} argument is {@code true} finishes the activity too.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final int kind;
    public final Object dialog;
    public final Object activity;
    public final boolean finishActivity;

    @Override
    public final void onClick(View view) {
        // kind only picks the cast applied to activity; both branches dismiss first and finish
        // second. Any kind other than 0 or 1 throws NullPointerException, as throw null does.
        switch (kind) {
            case 0:
                ((Dialog) dialog).dismiss();
                // With finishActivity false, activity is never cast or used, so it may then be
                // null.
                if (finishActivity) {
                    ((Activity) activity).finish();
                }
                break;
            case 1:
                ((Dialog) dialog).dismiss();
                if (finishActivity) {
                    ((BaseActivity) activity).finish();
                }
                break;
            default:
                throw null;
        }
    }

    /**
     * Creates a new {@link DismissDialogListener}.
     *
     * @param kind 0 if {@code activity} is an {@link Activity}, 1 if it is a {@link BaseActivity}.
     * @param dialog The dialog that should be dismissed when clicked.
     * @param activity The activity that should be finished if {@code finishActivity} is {@code true}.
     * @param finishActivity {@code true} if {@code activity} should be finished when the dialog is
     * dismissed, {@code false} otherwise.
     */
    public DismissDialogListener(int kind, Object dialog, Object activity, boolean finishActivity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.finishActivity = finishActivity;
    }
}
