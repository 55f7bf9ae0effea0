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
import org.robolectric.annotation.GraphicsMode;

import app.player.PlayerExtrasTest;
import app.user.di.UserComponentImpl;
import app.user.repository.UserRepository;
import app.user.repository.UserSync;
import com.cydario.app.repositories.network.AppApiNetworkService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.observers.TestObserver;
import testing.BackendTest;

/**
 * The account screens of a signed-in user (Me tab, the profile row): profile, e-mail and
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountFromTheMeTab() throws Exception {
        String email = "acc-" + System.nanoTime() + "@jb2.example";
        CydarioActivity activity = MeTab.start();
        MeTab.signUp(activity, email, "secret1");
        MeTab.openMe(activity);
        // a user with no picture gets the image loader's fallback as avatar
        android.widget.ImageView avatar = MeTab.shown(activity).getView().findViewById(R.id.profile_avatar);
        assertTrue(testing.PlayerHost.runUntil(() -> avatar.getDrawable() != null));
        // signed in, the Me tab offers the account, no longer sign in and sign up
        String me = PlayerExtrasTest.texts(MeTab.shown(activity).getView());
        assertTrue(me, !me.contains(activity.getString(R.string.sign_in) + "|") && !me.contains(activity.getString(R.string.sign_up) + "|"));
        PlayerExtrasTest.click(MeTab.shown(activity).getView(), activity.getString(R.string.account_settings));
        assertTrue(settle(() -> MeTab.shown(activity) instanceof AccountSettingsFragment));
        AccountSettingsFragment account = (AccountSettingsFragment) MeTab.shown(activity);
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
        assertTrue(settle(() -> activity.getString(R.string.reset_password_success_message).equals(MeTab.alertMessage())));

        // leaving with an unsaved edit asks first; cancel stays
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(() -> MeTab.shown(activity) instanceof AccountSettingsFragment);
        AccountSettingsFragment edited = (AccountSettingsFragment) MeTab.shown(activity);
        edited.lastNameInput.setText("Lovelace");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(activity.getString(R.string.discard_changes_alert_message), MeTab.alertMessage());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> true);
        assertTrue(MeTab.shown(activity) == edited);

        // signing out asks first, then leaves a signed-out user on the profile screen
        edited.getView().findViewById(R.id.sign_out_section).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sign_out_confirmation_dialog_message), MeTab.alertMessage());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> MeTab.shown(activity) instanceof ProfileFragment));
        assertTrue(!user.isAuthenticated());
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
    public void requestsThatCannotReachTheServerEndInTheirError() throws Exception {
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        retrofit2.Retrofit unreachable = new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:" + closedPort + "/")
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();

        // the profile data request: the progress ends and the failure is told
        CydarioActivity activity = MeTab.start();
        MeTab.signUp(activity, "off-" + System.nanoTime() + "@jb2.example", "secret1");
        MeTab.openMe(activity);
        SettingsFragment settings = MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        settings.profilePresenter.profileRepository = new app.velnenex.ProfileRepository(
                unreachable.create(AppApiNetworkService.class), settings.userSession, AndroidSchedulers.mainThread());
        settings.requestProfileButton.performClick();
        settle(() -> true);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        settings.editText.setText("me@jb2.example");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> settings.requestProfileProgress.getVisibility() == View.GONE));
        assertEquals(activity.getString(R.string.request_user_profile_failed_description), MeTab.alertMessage());

        // the user sync: its subscriber gets the failure
        UserRepository repository = new UserRepository();
        repository.userService = unreachable.create(UserService.class);
        TestObserver<UserResponse> sync = new ObservableCreate<>(new UserSync(repository, "")).test();
        assertTrue(settle(() -> sync.errorCount() == 1));
        assertTrue(sync.errors().get(0) instanceof java.io.IOException);
    }

    @Test
    public void withdrawingConsentAnonymisesTheAccount() throws Exception {
        CydarioActivity activity = MeTab.start();
        String email = "anon-" + System.nanoTime() + "@jb2.example";
        MeTab.signUp(activity, email, "secret1");
        MeTab.openMe(activity);
        SettingsFragment settings = MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        User user = (User) settings.userSession.user;
        String token = user.getAccessToken();
        assertEquals(email, backendUser(user).getProfile().getEmail());
        // offered to a signed-in user who consented; it asks first
        assertEquals(View.VISIBLE, settings.revokeConsentButton.getVisibility());
        settings.revokeConsentButton.performClick();
        assertEquals(activity.getString(R.string.gdpr_confirm_withdraw_message), MeTab.alertMessage());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the stand-in drops the account's personal data and the app signs out
        assertTrue(settle(() -> !user.isAuthenticated()));
        UserService service = ((UserComponentImpl) User.getUserComponent()).userServiceProvider.get();
        UserResponse anonymous = service.getUser(token, null).blockingFirst().getUser();
        assertTrue(android.text.TextUtils.isEmpty(anonymous.getProfile().getEmail()));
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
        // the stand-in knows no paid subscription of the user: the screen offers the deletion
        View form = delete.getView().findViewById(R.id.verify_delete_success);
        assertTrue(settle(() -> form.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, delete.getView().findViewById(R.id.verify_delete_error).getVisibility());

        // the confirmation must be the word delete, in any case
        delete.confirmationCodeInput.setText("remove");
        delete.getView().findViewById(R.id.delete_account_button).performClick();
        assertEquals("Type delete to confirm.", delete.confirmationCodeLayout.getError().toString());
        delete.confirmationCodeInput.setText("DELETE");
        delete.getView().findViewById(R.id.delete_account_button).performClick();

        // erased on the stand-in; the app signs out and shows the profile screen
        assertTrue(settle(() -> MeTab.shown(activity) instanceof ProfileFragment));
        assertTrue(settle(() -> !user.isAuthenticated()));

        // an account erased elsewhere: the next request signs the user out with a notice
        // (what the deletion left queued runs first)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        org.robolectric.shadows.ShadowDialog.reset();
        MeTab.signUp(activity, "gone-" + System.nanoTime() + "@jb2.example", "secret1");
        assertTrue(user.isAuthenticated());
        // the profile screen the deletion led to signs no one out when its view comes back
        MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settle(() -> MeTab.shown(activity) instanceof ProfileFragment && MeTab.shown(activity).getView() != null));
        assertTrue(user.isAuthenticated());
        activity.getComponent().getNetworkService().deleteAccount(user.getAccessToken()).blockingFirst();
        user.synchronizeUser(true);
        // (the interceptor acts after a delay on the main looper)
        assertTrue(settle(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return !user.isAuthenticated();
        }));
        assertTrue(settle(() -> activity.getString(R.string.remote_account_deletion_error_message).equals(MeTab.alertMessage())));

        // the account deleted on the screen is erased: its token gets the deleted-user reply
        try {
            activity.getComponent().getNetworkService().verifyDeleteAccount(token).blockingFirst();
            throw new AssertionError("the account was not erased");
        } catch (retrofit2.HttpException erased) {
            assertEquals(470, erased.code());
        }
    }
}
