package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.CydarioActivity;
import com.cydario.app.SettingsLicensesActivity;
import com.cydario.app.repositories.models.status.KillSwitch;
import com.cydario.nativeapp.R;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;
import testing.BackendTest;

/**
 * Job 15: the settings screen (Me tab, settings row), its licences page and hidden sync-user
 * button, and the developer settings with their kill-switch check, log upload and onboarding reset.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest extends BackendTest {

    @Test
    public void settingsFromTheMeTab() throws Exception {
        CydarioActivity activity = MeTab.open();
        SettingsFragment settings = MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        View screen = settings.getView();

        // the autoplay switch is stored at once under its key
        boolean autoplay = PlayerSettings.INSTANCE.playQueueChecked;
        settings.autoPlaySwitch.switchView.performClick();
        assertEquals(!autoplay, PlayerSettings.INSTANCE.playQueueChecked);
        assertEquals(!autoplay, ((SharedPrefsStore) PlayerSettings.INSTANCE.store).getBoolean("key_play_queue_checked", autoplay));

        // the sync-user button shows on the seventh tap of the version, not before
        for (int i = 0; i < 6; i++) {
            screen.findViewById(R.id.version).performClick();
        }
        assertEquals(View.GONE, settings.synchronizeUserButton.getVisibility());
        screen.findViewById(R.id.version).performClick();
        assertEquals(View.VISIBLE, settings.synchronizeUserButton.getVisibility());
        settings.synchronizeUserButton.performClick();
        assertEquals("The user has been synchronized", MeTab.alertMessage());

        // the licences row opens the licences page, which lists the licence asset's dependencies
        screen.findViewById(R.id.licenses).performClick();
        Intent licences = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsLicensesActivity.class.getName(), licences.getComponent().getClassName());
        SettingsLicensesActivity page = Robolectric.buildActivity(SettingsLicensesActivity.class, licences).setup().get();
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void developerSettings() throws Exception {
        // the developer row is hidden in the Play store build; a build of another store shows it
        // (for a signed-in user)
        PlayerSettings.INSTANCE.storeFlavor = "amazon";
        CydarioActivity activity = MeTab.start();
        MeTab.signUp(activity, "dev-" + System.nanoTime() + "@jb2.example", "secret1");
        MeTab.openMe(activity);
        View developerRow = MeTab.profileMenu(activity).logoutItem;
        assertEquals(View.VISIBLE, developerRow.getVisibility());
        DevSettingsFragment dev = MeTab.tapTo(activity, developerRow, DevSettingsFragment.class);

        // the kill-switch check fetches the CDN status from the stand-in and validates it
        dev.killSwitchProdButton.performClick();
        assertTrue(settle(() -> MeTab.alertMessage() != null && MeTab.alertMessage().startsWith("Kill-Switch json")));
        assertEquals("Kill-Switch json is valid", MeTab.alertMessage());

        // the log export uploads the log file for this user: the stand-in records it
        String userId = dev.downloadManager.user.getUserId();
        dev.exportLogsButton.performClick();
        assertTrue(settle(() -> recorded().contains("\"userId\":\"" + userId + "\",\"platform\":\"android\"")));

        // the onboarding reset clears both flags
        SharedPrefsStore onboarding = (SharedPrefsStore) ServiceLocator.getHandle("store_cydario_on_boarding");
        onboarding.putBoolean("has_shown_on_boarding", true);
        onboarding.putBoolean("has_shown_sign_up_view", true);
        dev.getView().findViewById(R.id.clearOnBoardingButton).performClick();
        assertFalse(onboarding.getBoolean("has_shown_on_boarding", true));
        assertFalse(onboarding.getBoolean("has_shown_sign_up_view", true));

        // the kill-switch rules: the minimum and every blacklist item need a version, a
        // description and actions with names and targets
        String item = "{\"version\":\"1.0\",\"description\":{\"en\":\"Update\"},\"actions\":[{\"name\":\"Update\",\"target\":\"https://x.example\"}]}";
        String noActions = "{\"version\":\"1.0\",\"description\":{\"en\":\"Update\"},\"actions\":[]}";
        String noVersion = "{\"description\":{\"en\":\"Update\"},\"actions\":[{\"name\":\"Update\",\"target\":\"t\"}]}";
        String[][] cases = {
                {"{}", "valid"},
                {"{\"minimum\":" + item + "}", "valid"},
                {"{\"minimum\":" + noActions + "}", "NOT valid"},
                {"{\"minimum\":" + item + ",\"blacklist\":[" + item + "," + noVersion + "]}", "NOT valid"},
                {"{\"blacklist\":[" + noVersion + "," + item + "]}", "NOT valid"},
                {"{\"blacklist\":[" + item + "]}", "valid"},
        };
        for (String[] c : cases) {
            dev.validateKillSwitch(new Gson().fromJson(c[0], KillSwitch.class));
            assertEquals(c[0], "Kill-Switch json is " + c[1], MeTab.alertMessage());
        }
        dev.validateKillSwitch(null);
        assertEquals("Error when fetching the Kill-Switch json file", MeTab.alertMessage());
    }

    static String recorded() {
        try (InputStream in = new URL(backendUrl() + "admin/recorded").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
