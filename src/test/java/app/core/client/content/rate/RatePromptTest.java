package app.core.client.content.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cydario.app.CydarioActivity;
import com.cydario.app.player.stitched.StitchedPlayerService;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.player.EpisodePlaystate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.download.EpisodePlaystateChange;
import app.identifiers.Identifiers;
import testing.BackendTest;

/**
 * The "rate this app" prompt that the launcher activity shows once the app is at least
 * seven days installed, launched ten times and has loaded ten episodes.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest extends BackendTest {

    static final long DAY = 24L * 60 * 60 * 1000;

    SharedPreferences prefs;

    @Before
    public void freshHelper() {
        // the helper is kept for the process; each test's application starts without one
        RateDialogHelper.instance = null;
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    static CydarioActivity launch() throws InterruptedException {
        ShadowDialog.reset();
        CydarioActivity activity = Robolectric.buildActivity(CydarioActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        settle(() -> true);
        return activity;
    }

    /** The rate prompt, if the last launch showed it. */
    static Dialog ratePrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.neutralButton) != null ? dialog : null;
    }

    @Test
    public void promptAfterAWeekTenLaunchesAndTenEpisodes() throws Exception {
        prefs.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 8 * DAY)
                .putInt("android_rate_launch_times", 8).putInt("android_rate_significant_events", 9).apply();

        // the ninth launch: too few launches
        CydarioActivity activity = launch();
        assertNull(ratePrompt());

        // a loaded episode counts as a significant event; other play states don't (the player
        // service that a play state starts is bound as the system would bind it)
        StitchedPlayerService player = Robolectric.buildService(StitchedPlayerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, StitchedPlayerService.class), player.onBind(new Intent()));
        Identifiers episode = new Identifiers("rate-episode", "rate-show");
        activity.playerApi.state.playstateSubject.onNext(new EpisodePlaystateChange(episode, EpisodePlaystate.PlaystateType.UNSET, 1));
        activity.playerApi.state.playstateSubject.onNext(new EpisodePlaystateChange(episode, EpisodePlaystate.PlaystateType.LOADED, 2));
        assertTrue(settle(() -> prefs.getInt("android_rate_significant_events", 0) == 10));

        // the tenth launch shows it; rating opens the store page and ends the prompts
        activity = launch();
        Dialog prompt = ratePrompt();
        assertTrue(prompt != null);
        prompt.findViewById(R.id.positiveButton).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(prompt.isShowing());
        launch();
        assertNull(ratePrompt());
    }

    @Test
    public void laterWaitsEightDaysAndNoEndsIt() throws Exception {
        prefs.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 30 * DAY)
                .putInt("android_rate_launch_times", 20).putInt("android_rate_significant_events", 20).apply();
        // too recently installed: no prompt
        prefs.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 6 * DAY).apply();
        launch();
        assertNull(ratePrompt());

        prefs.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 30 * DAY).apply();
        launch();
        ratePrompt().findViewById(R.id.neutralButton).performClick();
        // "later": not again within the eight reminder days, again after them
        launch();
        assertNull(ratePrompt());
        prefs.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 9 * DAY).apply();
        launch();
        ratePrompt().findViewById(R.id.negativeButton).performClick();
        // "no": never again
        prefs.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 90 * DAY).apply();
        launch();
        assertNull(ratePrompt());
    }
}
