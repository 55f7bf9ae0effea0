/*
 * Routes clicks on the account settings screen to an AccountSettingsFragment action picked by an
 * integer id fixed at construction. Id 0 saves the profile. Ids 1 to 3 each navigate from the
 * account settings destination to another screen. When the fragment reports unsaved changes, they
 * first show a discard-changes dialog whose OK button runs a listener built with that fragment,
 * and they return without navigating. Id 4 shows a sign-out confirmation dialog on every click.
 * Every handled id casts the target to AccountSettingsFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.cydario.app.fragments.AccountSettingsFragment;
import com.cydario.nativeapp.R;

import app.ui.listeners.ChangeEmailClickListener;
import app.ui.listeners.ChangePasswordClickListener2;
import app.ui.listeners.DeleteAccountDialogListener;
import app.ui.listeners.DisconnectProviderListener;
import app.ui.listeners.NoOpDialogListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

public final class AccountSettingsClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 0 to 4 are handled; any other value makes onClick throw a
     * NullPointerException on click.
     */
    public final int id;
    /**
     * Held as Object and cast in each branch, so a target of the wrong type fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    public AccountSettingsClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            ((AccountSettingsFragment) this.target).saveProfile();
        } else if (i == 1) {
            AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) this.target;
            // ask before leaving the screen with unsaved changes
            if (accountSettingsFragment.hasUnsavedChanges()) {
                Activity activity = accountSettingsFragment.activity;
                // Fails fast if the fragment's activity is null, before any listener or dialog is
                // built.
                Intrinsics.checkNotNullExpressionValue(activity, "activity");
                DeleteAccountDialogListener deleteAccountClickListener = new DeleteAccountDialogListener(accountSettingsFragment);
                Intrinsics.checkNotNullParameter(activity, "activity");
                Resources resources = activity.getResources();
                // Cancel uses the shared DialogClickListener.DISMISS. OK hands control to the
                // listener, so whether navigation happens after discarding is up to that listener,
                // not this method.
                new AlertDialog.Builder(activity).setMessage(R.string.discard_changes_alert_message)
                        .setPositiveButton(resources.getString(R.string.alert_ok), deleteAccountClickListener)
                        .setNegativeButton(resources.getString(R.string.cancel), DialogClickListener.DISMISS).show();
                // This return keeps the direct navigation below from running while the dialog is
                // open. Without it the user would leave the screen before choosing.
                return;
            }
            // Reached only when there are no unsaved changes. It resolves the NavController from
            // the activity's root nav host and navigates with no arguments or options.
            Navigation.findNavController(accountSettingsFragment.activity, R.id.root_nav_host_fragment).navigate(R.id.action_accountSettingsFragment_to_deleteAccountFragment, null, null);
        } else if (i == 2) {
            AccountSettingsFragment accountSettingsFragment2 = (AccountSettingsFragment) this.target;
            // Same guard as id 1: the discard prompt comes first, otherwise control goes directly
            // to the change-password destination.
            if (accountSettingsFragment2.hasUnsavedChanges()) {
                Activity activity2 = accountSettingsFragment2.activity;
                Intrinsics.checkNotNullExpressionValue(activity2, "activity");
                ChangePasswordClickListener2 changePasswordClickListener2 = new ChangePasswordClickListener2(accountSettingsFragment2);
                Intrinsics.checkNotNullParameter(activity2, "activity");
                Resources resources2 = activity2.getResources();
                new AlertDialog.Builder(activity2).setMessage(R.string.discard_changes_alert_message)
                        .setPositiveButton(resources2.getString(R.string.alert_ok), changePasswordClickListener2)
                        .setNegativeButton(resources2.getString(R.string.cancel), DialogClickListener.DISMISS).show();
                return;
            }
            Navigation.findNavController(accountSettingsFragment2.activity, R.id.root_nav_host_fragment).navigate(R.id.action_accountSettingsFragment_to_changePasswordFragment, null, null);
        } else if (i == 3) {
            AccountSettingsFragment accountSettingsFragment3 = (AccountSettingsFragment) this.target;
            // Same guard again, with the change-email listener and destination.
            if (accountSettingsFragment3.hasUnsavedChanges()) {
                Activity activity3 = accountSettingsFragment3.activity;
                Intrinsics.checkNotNullExpressionValue(activity3, "activity");
                ChangeEmailClickListener changeEmailClickListener = new ChangeEmailClickListener(accountSettingsFragment3);
                Intrinsics.checkNotNullParameter(activity3, "activity");
                Resources resources3 = activity3.getResources();
                new AlertDialog.Builder(activity3).setMessage(R.string.discard_changes_alert_message)
                        .setPositiveButton(resources3.getString(R.string.alert_ok), changeEmailClickListener)
                        .setNegativeButton(resources3.getString(R.string.cancel), DialogClickListener.DISMISS).show();
                return;
            }
            Navigation.findNavController(accountSettingsFragment3.activity, R.id.root_nav_host_fragment).navigate(R.id.action_accountSettingsFragment_to_changeEmailFragment, null, null);
        } else if (i == 4) {
            AccountSettingsFragment accountSettingsFragment4 = (AccountSettingsFragment) this.target;
            // Unlike ids 1 to 3, this branch does not check for unsaved changes. Cancel uses
            // NoOpDialogListener.INSTANCE rather than DialogClickListener.DISMISS.
            DisconnectProviderListener disconnectProviderListener = new DisconnectProviderListener(accountSettingsFragment4);
            NoOpDialogListener noOpDialogListener = NoOpDialogListener.INSTANCE;
            Activity activity4 = accountSettingsFragment4.activity;
            Intrinsics.checkNotNullExpressionValue(activity4, "activity");
            Intrinsics.checkNotNullParameter(activity4, "activity");
            Resources resources = activity4.getResources();
            // The shown dialog is only checked for null and is not kept, so nothing here can
            // dismiss it later.
            Intrinsics.checkNotNullExpressionValue(new AlertDialog.Builder(activity4).setMessage(resources.getString(R.string.sign_out_confirmation_dialog_message)).setPositiveButton(resources.getString(R.string.alert_ok), disconnectProviderListener).setNegativeButton(resources.getString(R.string.alert_cancel), noOpDialogListener).show(), "builder.setMessage(res.g\u2026                  .show()");
        } else {
            // Unknown ids end here; throwing null raises a NullPointerException.
            throw null;
        }
    }
}
