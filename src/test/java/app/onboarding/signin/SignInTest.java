/*
 * Exercises sign-up and sign-in flows in Robolectric against the HTTP backend from BackendTest:
 * email, Google and Facebook sign-ups, email and Google sign-ins, a taken address, and a password
 * reset. Most tests build LoginActivity with the extras the launcher would send, drive its
 * fragments by clicking views, and wait through settle for the backend's answers. Consent dialogs
 * and year pickers are found by scanning the fragment manager of the current fragment, and screens
 * are identified through the root NavController. Accounts the app must sign into are made
 * beforehand with direct POSTs via createAccount and post, and every email is made unique with
 * System.nanoTime().
 */
package app.onboarding.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.consent.dialog.UserConsentDialog;
import app.ui.databinding.ProfileMenuBinding;
import app.ui.yearpicker.YearPickerDialogFragment;

import com.cydario.app.CydarioActivity;
import com.cydario.app.LoginActivity;
import com.cydario.app.OnboardingActivity;
import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.app.fragments.LoginFragment;
import com.cydario.app.fragments.ProfileFragment;
import com.cydario.app.fragments.SignupFragment;
import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.nativeapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testing.BackendTest;

/**
 * Sign-up from the start-up prompt (email, through the consent the stand-in asks for) and
 * sign-in from the onboarding welcome screen, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {

    /**
     * A phone creates the manifest's init providers before the app; Robolectric leaves that to its
     * host. The Facebook SDK keeps the signed-in token in a static, which a new process starts without.
     */
    @Before
    public void createInitProviders() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        com.facebook.AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void signUpWithEmailFromThePromptAfterConsent() throws Exception {
        // With type_signup_option in the extras, the navigation graph opens on signUpFragment.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, signUpPrompt()).setup().get();
        assertEquals(R.id.signUpFragment, destination(activity));
        activity.findViewById(R.id.signupButton).performClick();
        assertTrue(settle(() -> current(activity) instanceof EmailSignUpFragment));
        EmailSignUpFragment signUp = (EmailSignUpFragment) current(activity);

        signUp.emailInput.setText("not-an-email");
        signUp.passwordInput.setText("123");
        // An invalid email and a three-character password show both errors at once. The progress
        // view stays hidden, so no request is made.
        signUp.signUpButton.performClick();
        assertEquals(activity.getString(R.string.invalid_email_address), signUp.emailLayout.getError().toString());
        assertEquals(activity.getString(R.string.invalid_password), signUp.passwordLayout.getError().toString());
        assertEquals(View.GONE, signUp.loginProgress.getVisibility());

        // The nanoTime suffix gives each run a new address, so this sign-up never hits the
        // taken-address path covered by signUpWithATakenEmailOffersSignIn.
        String email = "signup-" + System.nanoTime() + "@example.com";
        signUp.emailInput.setText(email);
        signUp.passwordInput.setText("secret123");
        signUp.ageInput.setText("1990");
        // Index 2 is checked further down as "female", with index 0 being the hint row.
        signUp.genderSpinner.setSelection(2);
        signUp.signUpButton.performClick();
        // The consent dialog only appears after the backend answers, and consentDialog looks for
        // it among the sibling fragments.
        assertTrue("the stand-in asks a new account for consent", settle(() -> consentDialog(signUp) != null));
        View consent = consentDialog(signUp).getView();
        assertEquals("I agree to the terms of use and the privacy policy.", ((TextView) consent.findViewById(R.id.message)).getText().toString());
        // Because a birth year was entered, the age checkbox is hidden, and so is the "not now"
        // button.
        assertEquals("the year was given, so no age check", View.GONE, consent.findViewById(R.id.confirmAgeCheckBox).getVisibility());
        assertEquals(View.GONE, consent.findViewById(R.id.notNowButton).getVisibility());
        consent.findViewById(R.id.positiveButton).performClick();

        assertTrue(settle(() -> activity.userManager.user.getProviders().getProviderType() == ProviderType.EMAIL));
        assertTrue(settle(() -> destination(activity) == R.id.profileFragment));
        // Logging in again through the API is an independent check that the account exists with
        // this user id and the profile values that were entered.
        JsonObject login = post("user/login/email", null, "{\"email\":\"" + email + "\",\"password\":\"secret123\"}");
        assertEquals("the stand-in signs the new account in", activity.userManager.user.getUserId(),
                login.getAsJsonObject("jwt").get("userId").getAsString());
        JsonObject profile = login.getAsJsonObject("user").getAsJsonObject("profile");
        assertEquals("the gender picked (after the hint row)", "female", profile.get("gender").getAsString());
        assertEquals("1990", profile.get("year").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMeTabsSignInAndSignUpOpenTheScreensTheyName() throws Exception {
        CydarioActivity main = launcher();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_me);
        // The wait covers both the profile destination and a shown, clickable "Sign in" label,
        // since the label can appear after the destination changes.
        assertTrue(settle(() -> destination(main) == R.id.profileFragment && button(main.getWindow().getDecorView(), main.getString(R.string.sign_in)) != null));
        // signed out, the signed-in user's account button is not shown
        assertNull(button(main.getWindow().getDecorView(), main.getString(R.string.account_settings)));
        button(main.getWindow().getDecorView(), main.getString(R.string.sign_in)).performClick();
        assertTrue(settle(() -> destination(main) == R.id.loginFragment));
        // Back returns from the login screen to the profile, where the sign-up button is then
        // looked up afresh.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settle(() -> destination(main) == R.id.profileFragment));
        button(main.getWindow().getDecorView(), main.getString(R.string.sign_up)).performClick();
        assertTrue(settle(() -> destination(main) == R.id.signUpFragment));
    }

    /** The shown button under view that carries the label, or null. */
    private static View button(View view, String label) {
        // A match must be shown, have a click listener, be a TextView and have exactly the given
        // text. contentEquals compares against any CharSequence, including styled text.
        if (view.isShown() && view.hasOnClickListeners() && view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order and returns the first match. For a view that is
        // not a ViewGroup, the loop condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void signInWithEmailFromOnboarding() throws Exception {
        String email = "signin-" + System.nanoTime() + "@example.com";
        // The account is created with its own API token, so the app starts signed out and has to
        // sign into this account.
        String accountId = createAccount(email, "secret123");

        CydarioActivity launcher = Robolectric.buildActivity(CydarioActivity.class).setup().get();
        ShadowActivity.IntentForResult onboardingStart = app.onboarding.OnboardingTest.startedFor(launcher, OnboardingActivity.class);
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, onboardingStart.intent).setup().get();
        onboarding.findViewById(R.id.signInButton).performClick();
        ShadowActivity.IntentForResult signIn = app.onboarding.OnboardingTest.startedFor(onboarding, LoginActivity.class);
        assertNotNull(signIn);
        // The welcome screen starts sign-in with request code 1000 and the type_sign_in extra, and
        // the login screen below is built from that intent.
        assertEquals(1000, signIn.requestCode);
        assertEquals("type_sign_in", signIn.intent.getStringExtra("type"));

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, signIn.intent).setup().get();
        assertEquals(R.id.loginFragment, destination(activity));
        LoginFragment login = (LoginFragment) current(activity);
        // a mistyped address, then a too short password: each click shows only the error that holds
        login.fragmentLoginBinding.inputEmail.setText("signin-at-example.com");
        activity.findViewById(R.id.signInButton).performClick();
        assertEquals(activity.getString(R.string.invalid_email_address), login.fragmentLoginBinding.inputLayoutEmail.getError().toString());
        login.fragmentLoginBinding.inputEmail.setText(email);
        login.fragmentLoginBinding.inputPassword.setText("abc");
        activity.findViewById(R.id.signInButton).performClick();
        // The second click clears the email error, which shows that errors are recomputed on each
        // click.
        assertNull(login.fragmentLoginBinding.inputLayoutEmail.getError());
        assertEquals(activity.getString(R.string.invalid_password), login.fragmentLoginBinding.inputLayoutPassword.getError().toString());
        login.fragmentLoginBinding.inputEmail.setText(email);
        login.fragmentLoginBinding.inputPassword.setText("wrong-password");
        activity.findViewById(R.id.signInButton).performClick();
        // A wrong password shows the failure dialog, hides the progress view, keeps the activity
        // open and leaves the user unauthenticated.
        assertTrue("a wrong password gets the failure dialog", settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sign_in_failed_description), ((TextView) failed.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, login.fragmentLoginBinding.loginProgress.getVisibility());
        assertFalse(activity.isFinishing());
        assertEquals(ProviderType.NOT_AUTHENTICATED, activity.userManager.user.getProviders().getProviderType());
        // The failure dialog is closed before the retry, so the correct password goes through a
        // fresh click.
        failed.findViewById(R.id.positive_button).performClick();

        login.fragmentLoginBinding.inputPassword.setText("secret123");
        activity.findViewById(R.id.signInButton).performClick();
        assertTrue(settle(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The signed-in user id must equal the one createAccount returned, so this is the existing
        // account and not a new one.
        assertEquals(accountId, activity.userManager.user.getUserId());
        assertEquals(ProviderType.EMAIL, activity.userManager.user.getProviders().getProviderType());
    }

    @Test
    public void signUpWithATakenEmailOffersSignIn() throws Exception {
        String email = "taken-" + System.nanoTime() + "@example.com";
        // The address is taken beforehand, so the sign-up below must be refused rather than asked
        // for consent.
        createAccount(email, "secret123");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, signUpPrompt()).setup().get();
        activity.findViewById(R.id.signupButton).performClick();
        assertTrue(settle(() -> current(activity) instanceof EmailSignUpFragment));
        EmailSignUpFragment signUp = (EmailSignUpFragment) current(activity);
        signUp.emailInput.setText(email);
        signUp.passwordInput.setText("other-secret");
        signUp.ageInput.setText("1985");
        signUp.genderSpinner.setSelection(1);
        signUp.signUpButton.performClick();
        // The refusal comes as the fragment's own dialog, with no consent dialog and no sign-in.
        // Its positive button then leads to the login screen.
        assertTrue(settle(() -> signUp.dialog != null && signUp.dialog.isShowing()));
        assertNull(consentDialog(signUp));
        assertEquals(ProviderType.NOT_AUTHENTICATED, activity.userManager.user.getProviders().getProviderType());
        signUp.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settle(() -> destination(activity) == R.id.loginFragment));
    }

    @Test
    public void forgottenPasswordIsResetFromTheSignInScreen() throws Exception {
        String email = "reset-" + System.nanoTime() + "@example.com";
        createAccount(email, "secret123");
        // This intent opens the login screen directly, without going through onboarding.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "type_sign_in");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        activity.findViewById(R.id.forgotPassword).performClick();
        assertTrue(settle(() -> current(activity) instanceof com.cydario.app.fragments.ChangePasswordFragment));
        com.cydario.app.fragments.ChangePasswordFragment reset = (com.cydario.app.fragments.ChangePasswordFragment) current(activity);

        reset.emailField.setText("nobody-" + System.nanoTime() + "@example.com");
        reset.getView().findViewById(R.id.reset_password_button).performClick();
        // An unknown address produces the failure text. The dialog is dismissed next, so
        // shownMessage returns "" until the success dialog appears.
        assertTrue("an unknown email gets the failure message", settle(() -> shownMessage().equals(activity.getString(R.string.reset_password_failed_message))));
        ShadowDialog.getLatestDialog().dismiss();

        reset.emailField.setText(email);
        reset.getView().findViewById(R.id.reset_password_button).performClick();
        assertTrue(settle(() -> shownMessage().equals(activity.getString(R.string.reset_password_success_message))));
    }

    /** The message of the dialog showing last, or "". */
    private static String shownMessage() {
        // shownMessage returns "" rather than null for no dialog, a hidden dialog or no message
        // view, so callers can compare with equals directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        TextView message = dialog.findViewById(R.id.message);
        if (message == null) {
            // Falls back to the platform's message id, so dialogs built by the platform's
            // AlertDialog are read too.
            message = dialog.findViewById(android.R.id.message);
        }
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void signUpWithGoogleCompletesTheProfile() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, signUpPrompt()).setup().get();
        activity.findViewById(R.id.loginGoogleButton).performClick();
        // The Google sign-in intent is taken from the queue and answered with RESULT_OK and data
        // built by GoogleSignInStandIn.answer for a new id.
        ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("Google's sign-in is asked", google);
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK, com.google.android.gms.auth.api.signin.GoogleSignInStandIn.answer(google.intent, "google-" + System.nanoTime()));
        assertTrue(settle(() -> current(activity) instanceof com.cydario.app.fragments.CompleteProfileFragment));
        com.cydario.app.fragments.CompleteProfileFragment profile = (com.cydario.app.fragments.CompleteProfileFragment) current(activity);
        profile.getView().findViewById(R.id.input_age).performClick();
        assertTrue(settle(() -> picker(profile) != null));
        app.ui.yearpicker.YearPickerDialogFragment picker = picker(profile);
        // The year is set on the picker and confirmed, and the age field then shows it as text.
        picker.yearPicker.setValue(1988);
        picker.getView().findViewById(R.id.confirm_button).performClick();
        assertEquals("1988", ((TextView) profile.getView().findViewById(R.id.input_age)).getText().toString());
        profile.getGenderOption().setSelection(2);
        settle(() -> true);
        profile.getView().findViewById(R.id.btn_signup).performClick();
        // The backend treats a new Google account like a new email account and asks for consent
        // before the activity finishes.
        assertTrue("a new Google account is asked for consent", settle(() -> consentDialog(profile) != null));
        consentDialog(profile).getView().findViewById(R.id.positiveButton).performClick();
        assertTrue(settle(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(ProviderType.GOOGLE, activity.userManager.user.getProviders().getProviderType());
    }

    private static app.ui.yearpicker.YearPickerDialogFragment picker(Fragment fragment) {
        // picker returns the first YearPickerDialogFragment managed alongside the given fragment,
        // or null if there is none.
        for (Fragment f : fragment.getParentFragmentManager().getFragments()) {
            if (f instanceof app.ui.yearpicker.YearPickerDialogFragment) {
                return (app.ui.yearpicker.YearPickerDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void signUpWithFacebookCompletesTheProfile() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, signUpPrompt()).setup().get();
        activity.findViewById(R.id.loginFacebookButton).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("Facebook's login is asked", facebook);
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK,
                com.facebook.login.FacebookLoginStandIn.answer(facebook.intent, "facebook-" + System.nanoTime()));
        assertTrue(settle(() -> current(activity) instanceof com.cydario.app.fragments.CompleteProfileFragment));
        com.cydario.app.fragments.CompleteProfileFragment profile = (com.cydario.app.fragments.CompleteProfileFragment) current(activity);
        // For a Facebook sign-up the gender option is hidden, so only the year is filled in.
        assertEquals("Facebook gives no gender to ask for", View.GONE, profile.getGenderOption().getVisibility());

        profile.getView().findViewById(R.id.input_age).performClick();
        assertTrue(settle(() -> picker(profile) != null));
        // A birth year ten years before YearPickerDialogFragment.currentYear is rejected on
        // sign-up: no consent dialog appears and the activity stays open.
        picker(profile).yearPicker.setValue(YearPickerDialogFragment.currentYear - 10);
        picker(profile).getView().findViewById(R.id.confirm_button).performClick();
        profile.getView().findViewById(R.id.btn_signup).performClick();
        settle(() -> true);
        assertNull("too young: nothing is sent", consentDialog(profile));
        assertFalse(activity.isFinishing());

        profile.getView().findViewById(R.id.input_age).performClick();
        // The wait also requires isAdded, so the reopened picker's view exists before its value is
        // set.
        assertTrue(settle(() -> picker(profile) != null && picker(profile).isAdded()));
        picker(profile).yearPicker.setValue(1970);
        picker(profile).getView().findViewById(R.id.confirm_button).performClick();
        profile.getView().findViewById(R.id.btn_signup).performClick();
        assertTrue("a new Facebook account is asked for consent", settle(() -> consentDialog(profile) != null));
        consentDialog(profile).getView().findViewById(R.id.positiveButton).performClick();
        assertTrue(settle(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(ProviderType.FACEBOOK, activity.userManager.user.getProviders().getProviderType());
    }

    @Test
    public void signUpWithFacebookFromTheMeTab() throws Exception {
        CydarioActivity activity = launcher();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_me);
        assertTrue(settle(() -> current(activity) instanceof ProfileFragment));
        ((ProfileMenuBinding) DataBindingUtil.getBinding(current(activity).getView())).secondaryButton.performClick();
        assertTrue(settle(() -> current(activity) instanceof SignupFragment));
        activity.findViewById(R.id.loginFacebookButton).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        // The launcher itself receives Facebook's result here, so this flow stays within the
        // launcher's navigation.
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK,
                com.facebook.login.FacebookLoginStandIn.answer(facebook.intent, "facebook-" + System.nanoTime()));
        assertTrue(settle(() -> current(activity) instanceof com.cydario.app.fragments.CompleteProfileFragment));
        com.cydario.app.fragments.CompleteProfileFragment profile = (com.cydario.app.fragments.CompleteProfileFragment) current(activity);
        profile.getView().findViewById(R.id.input_age).performClick();
        assertTrue(settle(() -> picker(profile) != null));
        picker(profile).yearPicker.setValue(1970);
        picker(profile).getView().findViewById(R.id.confirm_button).performClick();
        profile.getView().findViewById(R.id.btn_signup).performClick();
        assertTrue(settle(() -> consentDialog(profile) != null));
        consentDialog(profile).getView().findViewById(R.id.positiveButton).performClick();
        assertTrue("signed in at the stand-in", settle(() -> activity.userManager.user.getProviders().getProviderType() == ProviderType.FACEBOOK));
    }

    @Test
    public void signInWithFacebookAsksANewAccountForConsent() throws Exception {
        // A new Facebook id used for sign-in is still a new account for the backend, so consent is
        // asked before the activity finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "type_sign_in");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginFragment login = (LoginFragment) current(activity);
        activity.findViewById(R.id.loginFacebookButton).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK,
                com.facebook.login.FacebookLoginStandIn.answer(facebook.intent, "facebook-" + System.nanoTime()));
        assertTrue("a new Facebook account is asked for consent", settle(() -> consentDialog(login) != null));
        assertFalse(activity.isFinishing());
        consentDialog(login).getView().findViewById(R.id.positiveButton).performClick();
        assertTrue("the sign-in is repeated with the consent", settle(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(ProviderType.FACEBOOK, activity.userManager.user.getProviders().getProviderType());
    }

    @Test
    public void signInWithGoogleToAnExistingAccount() throws Exception {
        String googleId = "google-" + System.nanoTime();
        // The Google account is created with consent directly through the API. Signing in with the
        // same id then finishes with no dialog clicked.
        JsonObject existing = post("user/login/google", null, "{\"access_token\":\"google-id-token-" + googleId + "\",\"consented\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", "type_sign_in");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        activity.findViewById(R.id.loginGoogleButton).performClick();
        ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("Google's sign-in is asked", google);
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_OK, com.google.android.gms.auth.api.signin.GoogleSignInStandIn.answer(google.intent, googleId));
        assertTrue(settle(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The user id is compared with the id the direct login returned, so the app signed into
        // that account rather than creating a new one.
        assertEquals(existing.getAsJsonObject("jwt").get("userId").getAsString(), activity.userManager.user.getUserId());
        assertEquals(ProviderType.GOOGLE, activity.userManager.user.getProviders().getProviderType());
    }

    /** The intent CydarioActivity's sign-up prompt starts LoginActivity with. */
    private static Intent signUpPrompt() {
        // These extras match what OnboardingTest asserts on the launcher's sign-up prompt.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("type", "type_signup_option");
        intent.putExtra("on_boarding_flow", true);
        return intent;
    }

    /** An account of another device with an email sign-in and consent, made at the stand-in; returns its user id. */
    static String createAccount(String email, String password) throws Exception {
        // A new anonymous user is created first. Its token then authorizes connecting the email,
        // password, year and consent.
        JsonObject created = post("user/create", null, "{}");
        String token = created.getAsJsonObject("jwt").get("token").getAsString();
        JsonObject connected = post("user/connect/email", token,
                "{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"year\":\"1980\",\"consented\":true}");
        // The user id is read from the connect response.
        return connected.getAsJsonObject("jwt").get("userId").getAsString();
    }

    /** A POST to the stand-in's V2 API. */
    public static JsonObject post(String path, String token, String json) throws Exception {
        // Paths are relative to the V2 root of the backend's API host.
        return postTo("app-api.podcasts.example/v2/" + path, token, json);
    }

    /** A POST to one of the stand-in's admin paths. */
    public static JsonObject postAdmin(String path) throws Exception {
        // Admin calls send no token and an empty JSON object as their body.
        return postTo("admin/" + path, null, "{}");
    }

    private static JsonObject postTo(String path, String token, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The token, when given, is sent as the raw Authorization value without any scheme prefix.
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test with the path as its message, before
        // getInputStream could throw on an error response.
        assertEquals(path, 200, connection.getResponseCode());
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static UserConsentDialog consentDialog(Fragment fragment) {
        // consentDialog returns the first UserConsentDialog added to the same fragment manager as
        // the given fragment, or null.
        for (Fragment f : fragment.getParentFragmentManager().getFragments()) {
            if (f instanceof UserConsentDialog) {
                return (UserConsentDialog) f;
            }
        }
        return null;
    }

    private static int destination(Activity activity) {
        // This reads the current destination of the NavController hosted in
        // root_nav_host_fragment, and it throws if no destination is set yet.
        return Navigation.findNavController(activity, R.id.root_nav_host_fragment).getCurrentDestination().getId();
    }

    static Fragment current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.root_nav_host_fragment);
        // The NavHostFragment's primary navigation fragment is the destination fragment currently
        // shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
