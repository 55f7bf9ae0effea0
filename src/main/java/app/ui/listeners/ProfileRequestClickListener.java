/*
 * On click, builds a dialog with an email field that cannot be cancelled, stores the field on the
 * settings fragment, and shows the dialog. The send button gets no listener here.
 * SettingsDialogShowListener receives the fragment and activity when the dialog appears. The
 * cancel button uses DismissDialogListener2.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.home.content.BaseActivity;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

public final class ProfileRequestClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ProfileRequestClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        BaseActivity activity = settingsFragment.activity;
        View inflate = View.inflate(activity, R.layout.dialog_user_request_profile, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(inflate);
        // The field is stored on the fragment so code outside this listener can read the typed
        // email.
        settingsFragment.editText = (AppCompatEditText) inflate.findViewById(R.id.enter_email_edit_text);
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so it
        // closes only through its buttons.
        builder.setCancelable(false).setPositiveButton(R.string.send_button_title, (DialogInterface.OnClickListener) null).setNegativeButton(R.string.cancel, DismissDialogListener2.INSTANCE);
        Dialog create = builder.create();
        // An AlertDialog's buttons exist only after show, so any handling they need is attached
        // through the show listener.
        create.setOnShowListener(new SettingsDialogShowListener(settingsFragment, activity));
        create.show();
    }
}
