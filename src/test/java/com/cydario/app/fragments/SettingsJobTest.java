package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.CommonActivity;
import com.cydario.app.CydarioActivity;
import com.cydario.app.SettingsLicensesActivity;
import com.cydario.app.views.common.SimpleMenuItem;
import com.cydario.app.repositories.models.status.KillSwitch;
import com.cydario.nativeapp.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cast.audio.DeviceInfo;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.service.ServiceLocator;
import app.ui.SkipController;
import testing.BackendTest;

/**
 * The settings screen (Me tab, settings row), its licences page and hidden sync-user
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

        // a picked region becomes the device's region and is kept; the settings show it again
        // (the spinner's report of the picked row is made as the framework makes it)
        android.widget.Spinner regions = settings.regionSpinner.spinner;
        regions.setSelection(4);
        regions.getOnItemSelectedListener().onItemSelected(regions, null, 4, 4);
        assertEquals("FR", ((DeviceInfo) ServiceLocator.getSettings()).getRegion());
        assertEquals("FR", ServiceLocator.getHandle("app-settings").getString("keyRegion"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(() -> MeTab.shown(activity) instanceof ProfileFragment);
        settings = MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        screen = settings.getView();
        assertEquals(4, settings.regionSpinner.getSelectedId());

        // the skip interval: a choice is stored with OK and dropped with cancel
        String seconds = activity.getString(R.string.seconds_short);
        settings.rewindSkipSetting.performClick();
        androidx.appcompat.app.AlertDialog skip = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        skip.getListView().performItemClick(null, 0, 0);
        skip.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> true);
        assertEquals(0, PlayerSettings.INSTANCE.getPlaybackSettings());
        assertEquals("10 " + seconds, settings.rewindSkipSetting.messageView.getText().toString());
        settings.rewindSkipSetting.performClick();
        skip = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        skip.getListView().performItemClick(null, 2, 2);
        skip.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> true);
        assertEquals(0, PlayerSettings.INSTANCE.getPlaybackSettings());
        assertEquals(SkipController.SkipInterval.TEN_SECONDS, settings.secondsFormatter.interval);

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

        // another language is stored and offers a restart; going back keeps the previous one
        String before = PlayerSettings.INSTANCE.getLanguageCode();
        int other = "sv".equals(before) ? 0 : 1;
        String picked = activity.getResources().getStringArray(R.array.app_languages_code)[other];
        android.widget.Spinner languages = settings.appLanguage.spinner;
        languages.setSelection(other);
        languages.getOnItemSelectedListener().onItemSelected(languages, null, other, other);
        assertEquals(picked, PlayerSettings.INSTANCE.getLanguageCode());
        androidx.appcompat.app.AlertDialog restart = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.change_language_message),
                ((android.widget.TextView) restart.findViewById(android.R.id.message)).getText().toString());
        restart.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> true);
        assertEquals(before, PlayerSettings.INSTANCE.getLanguageCode());
        assertTrue(MeTab.shown(activity) instanceof ProfileFragment);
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
        assertEquals(activity.getString(R.string.action_dev_settings), ((SimpleMenuItem) developerRow).viewBindings.itemText.getText().toString());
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

    @Test
    public void theSettingsHostShowsTheScreenItIsAskedFor() throws Exception {
        String[][] cases = {{"type_settings", SettingsFragment.class.getName()},
                {"type_dev_settings", DevSettingsFragment.class.getName()}, {"type_unknown", null}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                    .putExtra("arg_type", c[0]).putExtra("arg_title", "Title " + c[0]);
            CommonActivity host = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
            settle(() -> true);
            androidx.fragment.app.Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
            assertEquals(c[0], c[1], shown == null ? null : shown.getClass().getName());
        }
    }
}
