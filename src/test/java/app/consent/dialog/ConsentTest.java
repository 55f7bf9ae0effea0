/*
 * Tests the consent flow at app start against the test backend. signedInWithoutConsent signs the
 * app's user up by email, has the backend withdraw that user's consent, and clears lastSyncTime so
 * the next foreground sync runs. Building CydarioActivity then fetches the user, and that fetch
 * opens UserConsentDialog, which the dialog helper finds among the activity's fragments. Accepting
 * sends the consent to the backend and closes the dialog. Declining needs a second confirmation
 * and then finishes the activity, while the backend still shows no consent.
 */
package app.consent.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.cast.audio.PlayerSettings;
import app.onboarding.signin.SignInTest;
import app.player.PlayerApplication;
import app.user.di.UserComponentImpl;

import com.cydario.app.CydarioActivity;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.nativeapp.R;
import com.cydario.user.User;
import com.cydario.user.network.models.UserResponse;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.BackendTest;

/**
 * When the stand-in asks a signed-in user for consent, the start of the app shows the
 * consent dialog (BaseActivity.consentObserver) and the answer goes back to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest extends BackendTest {

    @Test
    public void startUpAsksForConsentAndSendsIt() throws Exception {
        // No year of birth is given, so the dialog must also ask the user to confirm their age.
        IUser user = signedInWithoutConsent(null);
        CydarioActivity activity = Robolectric.buildActivity(CydarioActivity.class).setup().get();
        assertTrue("the start-up user fetch brings the consent request", settle(() -> dialog(activity) != null));
        View view = dialog(activity).getView();
        assertEquals("I agree to the terms of use and the privacy policy.", ((TextView) view.findViewById(R.id.message)).getText().toString());
        CheckBox age = view.findViewById(R.id.confirmAgeCheckBox);
        View accept = view.findViewById(R.id.positiveButton);
        assertEquals("no year of birth known: the age is confirmed too", View.VISIBLE, age.getVisibility());
        // Accept stays disabled until the age box is ticked.
        assertFalse(accept.isEnabled());
        age.setChecked(true);
        assertTrue(accept.isEnabled());
        accept.performClick();

        assertTrue("the dialog closes once the consent is sent", settle(() -> dialog(activity) == null));
        // Reads the user back from the backend with the same access token; blockingFirst waits for
        // the first response.
        UserResponse atBackend = ((UserComponentImpl) User.getUserComponent()).userServiceProvider.get()
                .getUser(user.getAccessToken(), "").blockingFirst().getUser();
        assertNull("the stand-in no longer asks", atBackend.getUserConsent());
        // The profile now holds at least one consent entry.
        assertFalse(atBackend.getProfile().getConsented().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void decliningAtStartUpClosesTheAppAfterConfirming() throws Exception {
        // A known year of birth hides the age box, so accept is enabled at once.
        IUser user = signedInWithoutConsent("1975");
        CydarioActivity activity = Robolectric.buildActivity(CydarioActivity.class).setup().get();
        assertTrue(settle(() -> dialog(activity) != null));
        UserConsentDialog consent = dialog(activity);
        assertEquals("the year is known: no age check", View.GONE, consent.getView().findViewById(R.id.confirmAgeCheckBox).getVisibility());
        assertTrue(consent.getView().findViewById(R.id.positiveButton).isEnabled());

        // A second request while the dialog is up opens no second dialog.
        activity.consentObserver.onUserConsentRequested(new com.cydario.base.errors.UserConsentError(false, "Other terms"), true);
        settle(() -> true);
        long dialogs = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserConsentDialog).count();
        assertEquals(1, dialogs);

        // Declining doesn't close anything yet; it opens an AlertDialog asking for confirmation.
        consent.getView().findViewById(R.id.negativeButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The negative button there means going back to the consent dialog.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(settle(() -> !confirm.isShowing()));
        assertFalse(activity.isFinishing());
        assertNotNull("going back keeps the consent dialog", dialog(activity));

        consent.getView().findViewById(R.id.negativeButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("declining closes the app", settle(activity::isFinishing));
        // The backend's admin endpoint must still report no consent after the decline.
        assertFalse(SignInTest.postAdmin("consent?userId=" + user.getUserId()).get("consented").getAsBoolean());
    }

    /** The app's user, signed in with email at the stand-in, whose consent the stand-in then withdraws. */
    static IUser signedInWithoutConsent(String year) throws Exception {
        IUser user = ((PlayerApplication) RuntimeEnvironment.getApplication()).user;
        // The sign-up post needs the access token, so the test waits until the app holds a
        // non-empty one.
        assertTrue(settle(() -> user.getAccessToken() != null && !user.getAccessToken().isEmpty()));
        // nanoTime keeps the email unique, so each run signs up a fresh account.
        String email = "consent-" + System.nanoTime() + "@example.com";
        SignInTest.post("user/connect/email", user.getAccessToken(), "{\"email\":\"" + email + "\",\"password\":\"secret123\","
                + (year == null ? "" : "\"year\":\"" + year + "\",") + "\"consented\":true}");
        JsonObject withdrawn = SignInTest.postAdmin("consent?userId=" + user.getUserId() + "&withdraw=true");
        // The backend must confirm the withdrawal, or the app would see no consent request.
        assertFalse(withdrawn.get("consented").getAsBoolean());
        // The app synchronises the user when it comes to the foreground, at most once an hour.
        PlayerSettings.INSTANCE.lastSyncTime = 0;
        return user;
    }

    /**
     * Returns the first UserConsentDialog among the activity's fragments, or null; the tests use
     * null to tell that the dialog has closed.
     */
    static UserConsentDialog dialog(CydarioActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserConsentDialog) {
                return (UserConsentDialog) f;
            }
        }
        return null;
    }
}
