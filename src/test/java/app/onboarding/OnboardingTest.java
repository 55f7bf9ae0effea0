/*
 * Drives the app's first-run onboarding and its later start-up prompts through Robolectric,
 * against the HTTP backend that backendUrl() from BackendTest points at. The first test follows
 * the launcher into the onboarding activity, picks a category, follows a suggested show, and
 * checks that the returned result switches the launcher's navigation graph. The second test skips
 * onboarding, then builds a fresh launcher activity for each start to see which single prompt that
 * start picks. The helpers lay out RecyclerViews so their rows exist, collect suggestion rows,
 * drain the queue of activities started for a result, and read the backend's following list
 * directly.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.audio.AppSettings;
import app.cast.audio.SharedPrefsStore;
import app.onboarding.spotlight.OnboardingState;
import app.service.ServiceLocator;
import app.ui.listeners.PickCategoryFragment;
import app.ui.listeners.SuggestedShowsFragment;
import app.ui.suggestedchannels.SuggestedChannelView;

import com.cydario.app.CydarioActivity;
import com.cydario.app.LoginActivity;
import com.cydario.app.OnboardingActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.fragments.LibraryJobTest;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testing.BackendTest;

/**
 * The first start runs onboarding from the launcher (welcome, categories, suggested shows
 * from the stand-in), and later starts pick at most one start-up prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends BackendTest {

    @Test
    public void firstStartRunsOnboardingAndFollowsSuggestedShows() throws Exception {
        // setup() runs create, start and resume, so the launcher has already chosen whether to
        // start onboarding before startedFor reads its queue.
        ActivityController<CydarioActivity> main = Robolectric.buildActivity(CydarioActivity.class).setup();
        CydarioActivity launcher = main.get();
        // startedFor empties the launcher's whole started-for-result queue, so a second check on
        // this launcher would find nothing.
        ShadowActivity.IntentForResult started = startedFor(launcher, OnboardingActivity.class);
        assertNotNull("the first start opens onboarding", started);
        // The same request code is passed back by hand to onActivityResult at the end of the test.
        assertEquals(3003, started.requestCode);

        // Building onboarding from the queued intent gives it the same extras the launcher sent.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, started.intent).setup().get();
        onboarding.findViewById(R.id.startButton).performClick();
        // The check goes through settle because the fragment swap need not have run when
        // performClick returns.
        assertTrue(settle(() -> top(onboarding) instanceof PickCategoryFragment));
        PickCategoryFragment pick = (PickCategoryFragment) top(onboarding);
        // Without measure and layout a RecyclerView has no child views, and getChildAt(2) below
        // would return null.
        RecyclerView categories = layOut(pick.recyclerView);
        assertEquals(16, pick.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, pick.fab.getVisibility());
        assertEquals(View.VISIBLE, pick.skipButton.getVisibility());
        // The child at index 2 is the category whose id the next line expects to be "comedy".
        categories.getChildAt(2).performClick();
        assertEquals("comedy", pick.selectedCategories.get(0).getId());
        // Selecting a category swaps the controls: the fab is shown and skip is hidden, the
        // reverse of the state checked just above.
        assertEquals(View.VISIBLE, pick.fab.getVisibility());
        assertEquals(View.GONE, pick.skipButton.getVisibility());

        pick.fab.performClick();
        assertTrue(settle(() -> top(onboarding) instanceof SuggestedShowsFragment));
        SuggestedShowsFragment suggested = (SuggestedShowsFragment) top(onboarding);
        // The suggestions are fetched from the backend for the picked category, so the rows only
        // fill in after the response arrives.
        assertTrue("suggested shows arrive from the stand-in", settle(() -> suggested.adapter.getItemCount() > 0));
        assertEquals(View.GONE, suggested.errorView.getVisibility());
        assertEquals(View.GONE, suggested.fab.getVisibility());
        // rows keeps only SuggestedChannelView children, so the list holds only the laid-out show
        // rows.
        List<SuggestedChannelView> rows = rows(layOut(suggested.getView().findViewById(R.id.recyclerView)));
        List<String> names = new ArrayList<>();
        for (SuggestedChannelView row : rows) {
            names.add(row.name.getText().toString());
        }
        assertTrue(names.toString(), names.contains("The Laugh Lab") && names.contains("The Satire Desk"));

        SuggestedChannelView row = rows.get(0);
        row.followButton.performClick();
        // The id is read from the row's bound channel, so it can be compared with what the backend
        // reports.
        String showId = row.channel.getId();
        assertTrue(settle(() -> suggested.fab.getVisibility() == View.VISIBLE));
        // followedAtBackend asks the backend rather than local state, so this proves the follow
        // request reached the server.
        assertTrue("the stand-in records the follow", settle(() -> LibraryJobTest.followedAtBackend((CydarioApplication) launcher.getApplication()).contains(showId)));

        suggested.fab.performClick();
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        // Robolectric does not route a finished activity's result back to its caller, so the
        // launcher still has the discover graph until onActivityResult is called by hand.
        assertEquals(R.id.root_nav_graph_discover, launcher.navController.getGraph().getId());
        launcher.onActivityResult(3003, Activity.RESULT_OK, null);
        assertEquals("with a show followed the feed root replaces discover", R.id.root_nav_graph, launcher.navController.getGraph().getId());
    }

    /**
     * Skipping onboarding keeps the discover root and onboarding is not offered again; later starts
     * in a new process choose the RSS banner once, then sign-up once two shows are followed, and a
     * newer privacy policy from Remote Config wins over both.
     */
    @Test
    public void laterStartsPickOnePromptAtMostOnce() throws Exception {
        // The survey flag is cleared before any launcher is built, so every start below decides
        // with the survey turned off.
        AppSettings.getInstance().isSurveyEnabled = false;
        CydarioActivity first = Robolectric.buildActivity(CydarioActivity.class).setup().get();
        ShadowActivity.IntentForResult started = startedFor(first, OnboardingActivity.class);
        ActivityController<OnboardingActivity> onboarding = Robolectric.buildActivity(OnboardingActivity.class, started.intent).setup();
        onboarding.get().findViewById(R.id.startButton).performClick();
        assertTrue(settle(() -> top(onboarding.get()) instanceof PickCategoryFragment));
        ((PickCategoryFragment) top(onboarding.get())).skipButton.performClick();
        assertTrue(onboarding.get().isFinishing());
        // Skipping finishes onboarding with result code 999, not RESULT_OK, and the launcher keeps
        // the discover graph after it is delivered.
        assertEquals(999, shadowOf(onboarding.get()).getResultCode());
        // Onboarding is torn down before the next launchers are built, so only the launchers' own
        // decisions are observed.
        onboarding.pause().stop().destroy();
        first.onActivityResult(3003, 999, null);
        assertEquals(R.id.root_nav_graph_discover, first.navController.getGraph().getId());

        // This is the store the app registered under "app-settings", read directly to watch the
        // banner flag change.
        SharedPrefsStore settings = (SharedPrefsStore) ServiceLocator.getHandle("app-settings");
        assertFalse(settings.getBoolean("key_import_rss_highlight_banner", false));
        CydarioActivity second = Robolectric.buildActivity(CydarioActivity.class).setup().get();
        // The first start already offered onboarding, so the second start opens neither onboarding
        // nor the login screen and sets the RSS banner flag instead.
        assertNull("onboarding is offered once", startedFor(second, OnboardingActivity.class));
        assertNull(startedFor(second, LoginActivity.class));
        assertTrue("the RSS banner is chosen", settings.getBoolean("key_import_rss_highlight_banner", false));

        // followed as the suggested-shows screen's follow button does: normal follows, no private feed's
        CydarioApplication app = (CydarioApplication) second.getApplication();
        // The two shows are followed through the app's follow job. normalFollowsAtBackend then
        // confirms that they are ordinary, non-private follows on the server.
        LibraryJobTest.follow(app, new ChannelEntity("show-byte-size", "Byte Size"), new ChannelEntity("show-deep-field", "Deep Field"));
        assertTrue(normalFollowsAtBackend(app).containsAll(List.of("show-byte-size", "show-deep-field")));
        // A new OnboardingState over the same store re-reads the saved counts, as a new process
        // would. That is why subscriptionCount reads 2 here.
        OnboardingState.sharedInstance = new OnboardingState(OnboardingState.getInstance().store);
        assertEquals(2, OnboardingState.getInstance().subscriptionCount);
        CydarioActivity third = Robolectric.buildActivity(CydarioActivity.class).setup().get();
        // The third start sees two followed shows and a signed-out user, so it starts
        // LoginActivity with the sign-up extras that SignInTest.signUpPrompt also builds.
        ShadowActivity.IntentForResult login = startedFor(third, LoginActivity.class);
        assertNotNull("two followed shows and no account offer sign-up", login);
        Intent signUp = login.intent;
        assertEquals("type_signup_option", signUp.getStringExtra("type"));
        assertTrue(signUp.getBooleanExtra("on_boarding_flow", false));
        CydarioActivity fourth = Robolectric.buildActivity(CydarioActivity.class).setup().get();
        assertNull("sign-up is offered once", startedFor(fourth, LoginActivity.class));

        // The privacy-policy update is given as a Remote Config default, so no fetch is involved.
        // The finally block sets it back to an empty string.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        try {
            com.google.android.gms.tasks.Task<Void> policy = config.setDefaultsAsync(
                    java.util.Collections.singletonMap("privacy_policy_update", "{\"isActive\":true,\"url\":\"https://www.podcastapp.example/privacy\",\"updated\":\"2099-01-01T00:00:00Z\"}"));
            assertTrue(settle(policy::isComplete));
            // Both flags are reset so sign-up would be eligible again. The null login check then
            // shows that the policy banner is picked ahead of it.
            OnboardingState.getInstance().dirty = false;
            OnboardingState.getInstance().hasShownSignUp = false;
            CydarioActivity fifth = Robolectric.buildActivity(CydarioActivity.class).setup().get();
            assertNull("the policy banner wins over sign-up", startedFor(fifth, LoginActivity.class));
            android.app.Dialog banner = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull(banner);
            assertTrue(banner.isShowing());
            String title = ((TextView) banner.findViewById(R.id.dialog_title)).getText().toString();
            assertTrue(title, title.contains(fifth.getString(R.string.new_privacy_policy_banner)));
            // The stored value is the policy's "updated" field. The sixth start finds it already
            // stored, so no new dialog replaces the one shown here.
            assertEquals("2099-01-01T00:00:00Z", settings.getString("key_did_show_new_privacy_policy_tooltip"));
            CydarioActivity sixth = Robolectric.buildActivity(CydarioActivity.class).setup().get();
            assertTrue("the same policy is not shown again", org.robolectric.shadows.ShadowDialog.getLatestDialog() == banner);
        } finally {
            // Firebase's instances outlive the test's app: the next tests start without the policy.
            com.google.android.gms.tasks.Task<Void> reset = config.setDefaultsAsync(java.util.Collections.singletonMap("privacy_policy_update", ""));
            // The reset result is not asserted, so a failed reset cannot hide the assertion that
            // actually failed in the try block.
            settle(reset::isComplete);
        }
    }

    /** The shows that the stand-in has the user follow, without the private-feed follows, as its user/following answers. */
    static List<String> normalFollowsAtBackend(CydarioApplication app) throws Exception {
        // This is a plain GET that sends the user's raw access token as Authorization, and it
        // reads the user.following array from the response.
        HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl() + "app-api.podcasts.example/v2/user/following").openConnection();
        connection.setRequestProperty("Authorization", app.user.getAccessToken());
        List<String> ids = new ArrayList<>();
        for (JsonElement follow : JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("user").getAsJsonArray("following")) {
            JsonObject f = follow.getAsJsonObject();
            // Entries marked deleted or privateFeed are dropped. An entry that lacks either field
            // throws here instead of being skipped.
            if (!f.get("deleted").getAsBoolean() && !f.get("privateFeed").getAsBoolean()) {
                ids.add(f.get("channelId").getAsString());
            }
        }
        return ids;
    }

    static RecyclerView layOut(RecyclerView list) {
        // Exact specs of 1080 by 4000 pixels make the list bind every row that fits. Rows past
        // that height are never created as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static List<SuggestedChannelView> rows(RecyclerView list) {
        List<SuggestedChannelView> rows = new ArrayList<>();
        // Only attached children are visited, so rows scrolled out or never laid out are not
        // returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof SuggestedChannelView) {
                rows.add((SuggestedChannelView) list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The activity of that class the given one started for a result (the newest), or null; empties the list. */
    public static ShadowActivity.IntentForResult startedFor(Activity from, Class<?> target) {
        // Only the first intent in the queue that matches is kept, but the loop still drains every
        // remaining entry.
        ShadowActivity.IntentForResult found = null;
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
            // Intents without an explicit component are ignored. The class name must equal the
            // target's binary name exactly.
            if (found == null && next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(target.getName())) {
                found = next;
            }
        }
        return found;
    }

    private static Fragment top(OnboardingActivity activity) {
        // Onboarding's screens are placed in R.id.container, and findFragmentById returns the
        // fragment currently added there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
