/*
 * Tests the launcher start and the four bottom-navigation tabs of CydarioActivity against the
 * backend test setup. The activity is built from the package's launch intent, and the nav host's
 * primary fragment identifies the current tab. Visible texts are gathered by walking the view tree
 * and keeping only what is shown inside the window height. Expected content is fetched from the
 * same backend through the app's services: the discover modules and the feed episodes. The screens
 * are then compared against it. One test follows shows first, so the app opens on the feed; the
 * others start with no follows and open on discover.
 */
package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.fragments.LibraryJobTest;
import com.cydario.app.fragments.DiscoverFragment;
import com.cydario.app.fragments.FeedFragment;
import com.cydario.app.fragments.LibraryFragment;
import com.cydario.app.fragments.ProfileFragment;
import com.cydario.app.modules.RecommendedChannels;
import com.cydario.app.repositories.models.discover.DiscoverBody;
import com.cydario.app.repositories.models.following.FollowingBody;
import com.cydario.app.widgets.CydarioDrawerItem;
import com.cydario.base.interfaces.user.ISubscribedChannel;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.deeplink.DiscoverViewModel;
import app.velnenex.DiscoverRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.BackendTest;

/**
 * The start and the main screen: the launcher intent opens CydarioActivity up to RESUMED, and its
 * bottom navigation leads to Discover, Feed, Library and Me, each filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CydarioActivityTest extends BackendTest {

    /**
     * The launch intent is read from the package manager and checked to target CydarioActivity.
     * setup then drives the activity through create, start and resume, as a launcher start would.
     */
    private static CydarioActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(CydarioActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(CydarioActivity.class, launch).setup().get();
    }

    /** The tab's fragment that the nav host shows. */
    private static Fragment shown(CydarioActivity activity) {
        // The nav host's primary navigation fragment is the tab destination currently shown; it
        // may be null before the first navigation completes, which is why callers poll with
        // settle.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts the user sees under view: shown and laid out inside the window. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The root view's height bounds what counts as inside the window.
        collect(view, view.getRootView().getHeight(), texts);
        return texts;
    }

    private static void collect(View view, int windowHeight, List<String> texts) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view that is hidden, zero-wide, or whose top lies at or below the window's bottom edge
        // is dropped together with all its children. For example, with a window 2673 pixels high
        // (891dp at xxhdpi), a row whose top is at 2700 is skipped, while a row starting at 2600
        // is kept even though it runs off the bottom.
        if (!view.isShown() || view.getWidth() == 0 || at[1] >= windowHeight) {
            return;
        }
        // Empty texts are left out, so icons with blank labels add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in child order, so the list follows the layout
            // tree; the navigation label check relies on that order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), windowHeight, texts);
            }
        }
    }

    private static void openTab(CydarioActivity activity, int itemId) {
        // The tab switch is carried out by fragment work posted to the main looper, which idle
        // runs before the caller looks at the shown fragment.
        activity.findViewById(itemId).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Menu toolbarMenu(CydarioActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /** What the stand-in answers for the discover page of the app's user, asked through the app's V3 service. */
    private static List<Module> discoveryFromTheStandIn(DiscoverFragment discover) {
        // The view model's repository supplies the same user, follow list and country the fragment
        // used, so the direct call asks the backend exactly what the screen asked.
        DiscoverRepository repository = ((DiscoverViewModel) discover.viewModel).discoverRepository;
        List<ISubscribedChannel> follows = repository.user.getAllSubscribedChannels();
        // The user's token is taken from its first emission, and the discover body is built from
        // the follows and the country.
        return repository.networkServiceV3.getDiscover(repository.getUserJwt().blockingFirst(),
                DiscoverBody.Companion.create(follows, repository.country)).blockingFirst().getModuleResponse().getModules();
    }

    @Test
    public void launcherOpensDiscoverWithTheStandInsShowsAboveTheBottomNavigation() throws Exception {
        CydarioActivity activity = launch();
        // setup leaves the activity resumed; any earlier state would mean the start failed
        // partway.
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // A user who follows nothing starts on the discover root.
        assertTrue(settle(() -> shown(activity) instanceof DiscoverFragment && ((DiscoverFragment) shown(activity)).recyclerView.getChildCount() > 0));
        DiscoverFragment discover = (DiscoverFragment) shown(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_discover).getVisibility());
        // On discover its own toolbar is shown and the shared toolbar is gone; the third test
        // checks that the other tabs swap these back.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

        List<String> onScreen = texts(discover.getView());
        List<Module> served = discoveryFromTheStandIn(discover);
        // At least three modules must be served, or subList(0, 3) would throw before any screen
        // check.
        assertTrue(served.size() >= 3);
        for (Module module : served.subList(0, 3)) {
            assertTrue(onScreen + " lacks " + module.getTitle(activity), onScreen.contains(module.getTitle(activity)));
            Entity first = (Entity) module.getModuleChildren().get(0);
            // Each of the first three modules must show both its title and its first child's name.
            assertTrue(onScreen.contains(first.getName()));
        }

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        assertTrue(navigation.isShown());
        int[] at = new int[2];
        navigation.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        // The bar must have height and end at or above the window's bottom, so it is not pushed
        // off the screen.
        assertTrue(navigation.getHeight() > 0 && at[1] + navigation.getHeight() <= window.getHeight());
        // Only shown texts inside the window are collected, so the four labels must appear in
        // exactly this order and nothing else may be visible in the bar.
        assertEquals(Arrays.asList(activity.getString(R.string.page_discover_title), activity.getString(R.string.page_feed_title),
                activity.getString(R.string.my_library_title), activity.getString(R.string.page_profile_title)), texts(navigation));
        assertEquals(R.id.navigation_discover, navigation.getSelectedItemId());
    }

    @Test
    public void eachTabShowsTheStandInsContentForTheFollowedShows() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // Follows are toggled before launch so the app starts in the following state; each call is
        // for a different show, so both end up followed.
        app.userManager.toggleFollow(new ChannelEntity("show-byte-size", "Byte Size"));
        app.userManager.toggleFollow(new ChannelEntity("show-deep-field", "Deep Field"));
        // The launch waits until the backend lists both shows as followed, since the feed is
        // computed from the backend's follows.
        assertTrue(settle(() -> LibraryJobTest.followedAtBackend(app).containsAll(Arrays.asList("show-byte-size", "show-deep-field"))));

        // Following shows, the app opens on the feed: the followed shows' episodes as the stand-in
        // lists them, the first three, then shows to follow, then the rest.
        CydarioActivity activity = launch();
        // More than six adapter items means the six episodes plus the inserted block are present.
        // More than three laid-out rows makes getChildAt(3) below valid.
        assertTrue(settle(() -> shown(activity) instanceof FeedFragment && ((FeedFragment) shown(activity)).adapter.getItemCount() > 6
                && ((FeedFragment) shown(activity)).recyclerView.getChildCount() > 3));
        FeedFragment feed = (FeedFragment) shown(activity);
        List<String> served = new ArrayList<>();
        // The feed for the same two shows is requested directly, and its first module's children
        // are the episodes the screen should list.
        for (Object episode : app.appComponent.getNetworkService().getFeed(app.user.getAccessToken(), 0, 100,
                new FollowingBody(new ArrayList<>(Arrays.asList("show-byte-size", "show-deep-field")))).blockingFirst().getModules().get(0).getModuleChildren()) {
            served.add(((CydarioEntity) episode).getName());
        }
        assertEquals(6, served.size());
        List<String> listed = new ArrayList<>();
        for (Object item : feed.adapter.items) {
            // Non-episode items are recorded by their simple class name, so the inserted block
            // matches the name added to expected.
            listed.add(item instanceof CydarioEntity ? ((CydarioEntity) item).getName() : item.getClass().getSimpleName());
        }
        List<String> expected = new ArrayList<>(served.subList(0, 3));
        expected.add(RecommendedChannels.class.getSimpleName());
        // The expected order is three episodes, the recommendation block at index 3, then the
        // other three: with six served, indexes 0 to 2, the block, then 3 to 5.
        expected.addAll(served.subList(3, 6));
        assertEquals(expected, listed);
        RecyclerView list = feed.recyclerView;
        List<String> firstRow = texts(list.getChildAt(0));
        assertTrue(firstRow.contains(served.get(0)));
        // Row 3 is the recommendation block; it must show something, and none of it may be a show
        // already followed.
        List<String> recommended = texts(list.getChildAt(3));
        assertFalse(recommended.isEmpty());
        assertFalse(recommended.contains("Byte Size") || recommended.contains("Deep Field"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());

        // Library: the number of followed shows.
        openTab(activity, R.id.navigation_library);
        // The library's following count must read "2", one for each toggled show.
        assertTrue(settle(() -> shown(activity) instanceof LibraryFragment
                && "2".equals(((CydarioDrawerItem) activity.findViewById(R.id.followingItem)).countView.getText().toString())));

        // Me: the stand-in's user is anonymous, so sign in and sign up are offered, and settings.
        openTab(activity, R.id.navigation_me);
        assertTrue(settle(() -> shown(activity) instanceof ProfileFragment));
        List<String> me = texts(shown(activity).getView());
        // The backend's user is anonymous, so the profile offers both sign in and sign up.
        assertTrue(me.contains(activity.getString(R.string.sign_in)) && me.contains(activity.getString(R.string.sign_up)));
        assertTrue(settle(() -> toolbarMenu(activity).findItem(R.id.settings) != null && toolbarMenu(activity).findItem(R.id.settings).isVisible()));

        // Discover: new episodes of the followed shows first, as the stand-in computes them.
        openTab(activity, R.id.navigation_discover);
        // Waits for discover's adapter to have items and for the first module the backend now
        // serves to be titled on screen.
        assertTrue(settle(() -> shown(activity) instanceof DiscoverFragment && ((DiscoverFragment) shown(activity)).adapter.hasItems()
                && texts(shown(activity).getView()).contains(discoveryFromTheStandIn((DiscoverFragment) shown(activity)).get(0).getTitle(activity))));
        DiscoverFragment discover = (DiscoverFragment) shown(activity);
        Module fresh = discoveryFromTheStandIn(discover).get(0);
        List<String> discoverTexts = texts(discover.getView());
        // The first module's first child must appear, tying the top of discover to the followed
        // shows' new episodes.
        assertTrue(discoverTexts.contains(((Entity) fresh.getModuleChildren().get(0)).getName()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_discover).getVisibility());
    }

    @Test
    public void withoutFollowsTheFeedShowsItsTutorialAndEachTabBringsItsToolbar() throws Exception {
        CydarioActivity activity = launch();
        assertTrue(settle(() -> shown(activity) instanceof DiscoverFragment));

        openTab(activity, R.id.navigation_feed);
        // With no follows the feed shows its tutorial, whose see-trending button must be on
        // screen.
        assertTrue(settle(() -> shown(activity) instanceof FeedFragment && activity.findViewById(R.id.no_feed_see_trending) != null
                && activity.findViewById(R.id.no_feed_see_trending).isShown()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_discover).getVisibility());
        // The add-RSS action belongs only to the feed's toolbar menu; the Me tab's menu below must
        // no longer have it.
        assertTrue(settle(() -> toolbarMenu(activity).findItem(R.id.action_add_rss_type) != null));
        activity.findViewById(R.id.no_feed_see_trending).performClick();
        // The tutorial's button starts the charts screen as the next activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TrendingActivity.class.getName(), next.getComponent().getClassName());

        openTab(activity, R.id.navigation_me);
        assertTrue(settle(() -> toolbarMenu(activity).findItem(R.id.settings) != null));
        // Switching tabs rebuilds the menu, so the feed's action disappears while settings
        // appears.
        assertNull(toolbarMenu(activity).findItem(R.id.action_add_rss_type));

        openTab(activity, R.id.navigation_discover);
        assertTrue(settle(() -> shown(activity) instanceof DiscoverFragment));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_discover).getVisibility());
        // Returning to discover swaps the toolbars back again.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

        // Offline, a pull to refresh raises the offline banner; online again, the next one lowers it.
        DiscoverFragment discover = (DiscoverFragment) shown(activity);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is what the app sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        discover.onRefresh();
        assertTrue(settle(() -> discover.offlineBanner.getVisibility() == View.VISIBLE));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        discover.onRefresh();
        // The fragment's visible flag, not the view's visibility, signals that the banner was
        // lowered.
        assertTrue(settle(() -> !discover.offlineBanner.visible));
    }
}
