/*
 * Delete click handler on the settings screen that asks for confirmation in a non-cancelable
 * alert. The positive Delete button goes to a SettingsConfirmListener for the fragment, and the
 * cancel button goes to a shared dismiss listener.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDeleteClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsDeleteClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment f = this.fragment;
        Context context = f.getContext();
        SettingsConfirmListener listener = new SettingsConfirmListener(f);
        DismissDialogListener3 listener2 = DismissDialogListener3.INSTANCE;
        // getContext returns null once the fragment is detached; in that case this check throws
        // before a dialog is built.
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.gdpr_confirm_decline_title).setMessage(R.string.gdpr_confirm_withdraw_message)
                .setCancelable(false).setPositiveButton(R.string.delete, listener)
                .setNegativeButton(android.R.string.cancel, listener2);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();
        // Buttons exist only after show, so the colouring must follow it. -1 and -2 are the
        // platform's positive and negative button ids, coloured red and gray.
        dialog.getButton(-1).setTextColor(context.getResources().getColor(R.color.cydario_red));
        dialog.getButton(-2).setTextColor(context.getResources().getColor(R.color.cydario_gray));
    }
}
