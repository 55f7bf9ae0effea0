/*
 * Dialog button listener that dismisses its dialog whichever button was pressed.
 */
package app.player.view;

import android.content.DialogInterface;

/**
 * Dismisser for alerts displayed from PlayerLayout
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
