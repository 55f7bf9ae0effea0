package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cydario.app.CydarioActivity;
import com.cydario.nativeapp.R;
import com.cydario.user.User;
import com.cydario.user.network.UserService;
import com.cydario.user.network.models.UserResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.di.UserComponentImpl;
import testing.BackendTest;

/**
 * Job 14: the account screens of a signed-in user (Me tab, the profile row): profile, e-mail and
 * password changes and account deletion, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest extends BackendTest {

    /** The stand-in's view of the signed-in user, through the app's own user service. */
    static UserResponse backendUser(User user) {
        UserService service = ((UserComponentImpl) User.getUserComponent()).userServiceProvider.get();
        return service.getUser(user.getAccessToken(), null).blockingFirst().getUser();
    }

    @Test
    public void accountFromTheMeTab() throws Exception {
        String email = "acc-" + System.nanoTime() + "@jb2.example";
        CydarioActivity activity = MeTab.start();
        MeTab.signUp(activity, email, "secret1");
        MeTab.openMe(activity);
        AccountSettingsFragment account = MeTab.tapTo(activity, MeTab.profileMenu(activity).signInButton, AccountSettingsFragment.class);
        User user = (User) account.userManager.user;

        // the gender given at sign-up is the one shown
        assertEquals(activity.getString(R.string.gender_female), account.genderSpinner.getSelectedItem());

        // a new first name and gender turn save on; saving sends them and shows the saved values
        account.firstNameInput.setText("Ada");
        assertTrue(account.hasUnsavedChanges());
        // (Robolectric lays no frame out here: the spinner's report of the chosen row is made as the
        // framework makes it, with the row's view)
        account.genderSpinner.setSelection(3);
        account.genderSpinner.getOnItemSelectedListener().onItemSelected(account.genderSpinner,
                account.genderSpinner.getAdapter().getView(3, null, account.genderSpinner), 3, 3);
        assertTrue(account.genderChanged);
        account.saveButton.performClick();
        assertTrue(settle(() -> !account.hasUnsavedChanges()));
        assertEquals("Ada", user.getProfile().getFirstName());
        assertEquals("Ada", backendUser(user).getProfile().getFirstName());
        assertEquals("male", backendUser(user).getProfile().getGender());
        assertEquals(activity.getString(R.string.gender_male), account.genderSpinner.getSelectedItem());

        // the e-mail page: the new address is sent with the password
        ChangeEmailFragment change = MeTab.tapTo(activity, account.getView().findViewById(R.id.change_email_section), ChangeEmailFragment.class);
        String newEmail = "new-" + email;
        change.emailInput.setText(newEmail);
        change.passwordInput.setText("secret1");
        change.getView().findViewById(R.id.update_email_button).performClick();
        assertTrue(settle(() -> newEmail.equals(change.currentEmailAddress.getText().toString())));
        assertEquals(newEmail, backendUser(user).getProfile().getEmail());

        // the password page sends a reset mail to a valid address only
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(() -> MeTab.shown(activity) instanceof AccountSettingsFragment);
        View accountView = MeTab.shown(activity).getView();
        ChangePasswordFragment password = MeTab.tapTo(activity, accountView.findViewById(R.id.change_password_section), ChangePasswordFragment.class);
        password.emailField.setText("no address");
        password.getView().findViewById(R.id.reset_password_button).performClick();
        assertEquals(activity.getString(R.string.invalid_email_address), password.emailLayout.getError().toString());
        password.emailField.setText(newEmail);
        password.getView().findViewById(R.id.reset_password_button).performClick();
        assertTrue(settle(() -> activity.getString(R.string.reset_password_success_message).equals(alertText())));
    }

    @Test
    public void requestMyDataFromTheSettings() throws Exception {
        CydarioActivity activity = MeTab.start();
        MeTab.signUp(activity, "data-" + System.nanoTime() + "@jb2.example", "secret1");
        MeTab.openMe(activity);
        SettingsFragment settings = MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        settings.requestProfileButton.performClick();
        settle(() -> true);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Button send = ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE);

        // a malformed address keeps the dialog open and sends nothing
        settings.editText.setText("me@");
        send.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, settings.requestProfileProgress.getVisibility());

        // a valid one sends the request; the stand-in takes it and the app confirms it
        settings.editText.setText("me@jb2.example");
        send.performClick();
        assertTrue(!dialog.isShowing());
        assertEquals(View.VISIBLE, settings.requestProfileProgress.getVisibility());
        assertTrue(settle(() -> settings.requestProfileProgress.getVisibility() == View.GONE));
        assertEquals(activity.getString(R.string.snackbar_request_user_profile), settings.snackbar.getView()
                .<android.widget.TextView>findViewById(com.google.android.material.R.id.snackbar_text).getText().toString());
    }

    @Test
    public void deleteAccountThenForcedLogout() throws Exception {
        CydarioActivity activity = MeTab.start();
        MeTab.signUp(activity, "del-" + System.nanoTime() + "@jb2.example", "secret1");
        MeTab.openMe(activity);
        AccountSettingsFragment account = MeTab.tapTo(activity, MeTab.profileMenu(activity).signInButton, AccountSettingsFragment.class);
        User user = (User) account.userManager.user;
        String token = user.getAccessToken();
        DeleteAccountFragment delete = MeTab.tapTo(activity, account.getView().findViewById(R.id.delete_account_section), DeleteAccountFragment.class);

        // the confirmation must be the word delete, in any case
        delete.confirmationCodeInput.setText("remove");
        delete.getView().findViewById(R.id.delete_account_button).performClick();
        assertEquals("Invalid delete account confirmation: delete", delete.confirmationCodeLayout.getError().toString());
        delete.confirmationCodeInput.setText("DELETE");
        delete.getView().findViewById(R.id.delete_account_button).performClick();

        // erased on the stand-in; the app signs out and shows the profile screen
        assertTrue(settle(() -> MeTab.shown(activity) instanceof ProfileFragment));
        assertTrue(settle(() -> !user.isAuthenticated()));
        activity.getComponent().getNetworkService().verifyDeleteAccount(token).blockingFirst();

        // an account erased elsewhere: the next request signs the user out with a notice
        MeTab.signUp(activity, "gone-" + System.nanoTime() + "@jb2.example", "secret1");
        assertTrue(user.isAuthenticated());
        activity.getComponent().getNetworkService().deleteAccount(user.getAccessToken()).blockingFirst();
        user.synchronizeUser(true);
        // (the interceptor acts after a delay on the main looper)
        assertTrue(settle(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return !user.isAuthenticated();
        }));
        assertTrue(settle(() -> activity.getString(R.string.remote_account_deletion_error_message).equals(alertText())));
    }

    /** The text of the app's alert dialog (DialogUtils.showAlertDialog) shown last. */
    static String alertText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return null;
        }
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        if (message == null) {
            message = dialog.findViewById(R.id.message);
        }
        return message == null ? null : message.getText().toString();
    }
}
