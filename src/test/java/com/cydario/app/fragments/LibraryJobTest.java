/*
 * Checks the library screens through the real UI. Shows are followed through the user manager and
 * confirmed on the backend. A listen-later item and a partly played episode are written straight
 * into the local database. Then the Library tab's Following, Listen later and Continue rows are
 * opened in turn and their visible texts compared. A second test narrows the Following list with
 * its search box. The static view-walking and follow helpers here are also used by
 * NotificationSettingsJobTest, and asynchronous steps wait on a condition through
 * PlayerHost.runUntil.
 */
package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.CydarioActivity;
import com.cydario.app.PlaylistActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;

import app.user.di.UserComponentImpl;
import com.cydario.user.User;
import com.cydario.user.network.models.FollowingResponse;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.app.repositories.models.inprogress.ContinueBody;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.app.modules.ContinueCydarioList;
import app.ui.modules.autoplaylist.AutoPlaylistModuleView;
import app.ui.listeners.BaseModuleFragment;
import app.cache.FavoritesRepository;
import com.cydario.data.database.entities.FavoriteItems;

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
import testing.PlayerHost;

/**
 * The library: from the launcher's Library tab the user's shows, the listen-later list and
 * the episodes to continue; from the discover page the automatic playlist.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LibraryJobTest extends BackendTest {

    /** The texts the user sees under view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Depth-first walk that adds each non-empty TextView text in child order. A view that is not
     * shown or has zero width is skipped together with its whole subtree, so text in a hidden or
     * not yet laid out part of the screen is never collected.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || view.getWidth() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown view of the class under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself is tested before its children, and the first match in
        // child order wins. Returns null when no shown view of the type exists.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Follows the shows as the follow button does, and waits until the stand-in keeps them. */
    public static void follow(CydarioApplication app, ChannelEntity... shows) throws InterruptedException {
        // Each show's follow is toggled rather than set, so passing a show that is already
        // followed would unfollow it. The wait ends only when an access token exists and the
        // backend lists every id given.
        List<String> ids = new ArrayList<>();
        for (ChannelEntity show : shows) {
            app.userManager.toggleFollow(show);
            ids.add(show.getId());
        }
        assertTrue(PlayerHost.runUntil(() -> app.user.getAccessToken() != null && followedAtBackend(app).containsAll(ids)));
    }

    /** The ids of the shows the stand-in has the app's user follow, read through the app's UserService. */
    public static List<String> followedAtBackend(CydarioApplication app) {
        // Without an access token this returns an empty list and makes no service call. That is
        // why follow also checks the token before trusting the result.
        List<String> ids = new ArrayList<>();
        if (app.user.getAccessToken() == null) {
            return ids;
        }
        FollowingResponse response = ((UserComponentImpl) User.getUserComponent()).userServiceProvider.get()
                .getUserFollowing(app.user.getAccessToken()).blockingFirst();
        for (FollowingResponse.UserFollowing following : response.getUser().getFollowing()) {
            // Entries marked deleted are left out, so a show that was unfollowed on the backend
            // does not count as followed.
            if (!following.getDeleted()) {
                ids.add(following.getChannelId());
            }
        }
        return ids;
    }

    /**
     * Same pre-order walk as find, but it keeps every shown match, with parents listed before
     * their children.
     */
    static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    @Test
    public void libraryShowsMyShowsListenLaterContinueAndThePlaylist() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        follow(app, new ChannelEntity("show-lab-notes", "Lab Notes"), new ChannelEntity("show-satire-desk", "The Satire Desk"));
        AppApiNetworkService v2 = app.appComponent.getNetworkService();
        // The repository is built on the app's own database, so what it writes is what the library
        // screens read.
        FavoritesRepository store = new FavoritesRepository(app.appComponent.databaseProvider.get());

        // Listen later: what the star on an episode's page stores (the episode, then its item at the end of the list)
        CydarioEntity later = v2.getCydarioMeta(null, "ep-notes-2", "show-lab-notes").blockingFirst();
        // The episode entity is stored before its favourite item, as the star on the episode page
        // does it.
        store.cydarioEntityDao.insertOrUpdate(later);
        store.favoritesDao.insertOrUpdate(new FavoriteItems(later.getId(), "show-lab-notes", false, 0));

        CydarioActivity activity = MeTab.start();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_library);
        // Waits for both the Library fragment and its row texts. The fragment can become primary
        // before its rows are filled.
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof LibraryFragment
                && texts(MeTab.shown(activity).getView()).containsAll(Arrays.asList("Following", "Listen later", "1", "Continue listening"))));

        // My shows: the followed shows as the stand-in lists them
        activity.findViewById(R.id.followingItem).performClick();
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof FollowingFragment
                && texts(MeTab.shown(activity).getView()).containsAll(Arrays.asList("Lab Notes", "The Satire Desk"))));
        // Each back press is followed by a wait for Library, so the next findViewById does not hit
        // a view of the screen being left.
        activity.onBackPressed();
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof LibraryFragment));

        activity.findViewById(R.id.favoritesItem).performClick();
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof FavoritesFragment
                && texts(MeTab.shown(activity).getView()).contains("Pipette Problems")));
        activity.onBackPressed();
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof LibraryFragment));

        // Continue listening: what playing a quarter of an episode leaves (the episode cached, its
        // position and percentage kept, the progress sent to the stand-in)
        CydarioEntity started = v2.getCydarioMeta(null, "ep-satire-1", "show-satire-desk").blockingFirst();
        store.cydarioEntityDao.insertOrUpdate(started);
        activity.userManager.user.setProgress(started.getIdentifiers(), 300, 25);
        activity.findViewById(R.id.continueItem).performClick();
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof ContinueFragment
                && texts(MeTab.shown(activity).getView()).contains("Breaking Bread")));
        List<String> continued = new ArrayList<>();
        // The continue list is read straight from the V3 service with an empty ContinueBody. It
        // must hold exactly the one episode given progress above.
        ApiResponse<ContinueCydarioList> box = app.appComponent.appApiNetworkServiceV3Provider.get()
                .getContinue(app.user.getAccessToken(), new ContinueBody(new ArrayList<>())).blockingFirst();
        for (CydarioEntity episode : box.getFirst().getModuleChildren()) {
            continued.add(episode.getId());
        }
        assertEquals(Arrays.asList("ep-satire-1"), continued);
        // A box the app finds malformed is reported back with what was received
        app.appComponent.appApiNetworkServiceV3Provider.get().reportMalformedData(app.user.getAccessToken(), box).blockingFirst();
        // recorded() is parsed as JSON, and its reports field must contain the reported episode
        // id.
        assertTrue(JsonParser.parseString(recorded()).getAsJsonObject().get("reports").toString().contains("ep-satire-1"));

        // The automatic playlist: a card on the discover page opens it with the newest episode of each followed show
        navigation.setSelectedItemId(R.id.navigation_discover);
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof DiscoverFragment));
        RecyclerView list = ((BaseModuleFragment) MeTab.shown(activity)).recyclerView;
        assertTrue(PlayerHost.runUntil(() -> find(list, AutoPlaylistModuleView.class) != null));
        AutoPlaylistModuleView card = find(list, AutoPlaylistModuleView.class);
        assertTrue(texts(card).contains("Your playlist"));
        // Drains the activities started so far, so the next started activity is the one the card's
        // click opens.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the launcher started before
        }
        ((ViewGroup) card).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), opened.getComponent().getClassName());
        // The playlist activity is built from the captured intent, so it sees the same extras the
        // card put in.
        Activity playlist = Robolectric.buildActivity(PlaylistActivity.class, opened).setup().get();
        assertTrue(PlayerHost.runUntil(() -> texts(playlist.getWindow().getDecorView())
                .containsAll(Arrays.asList("Your playlist", "Election of the Pigeons", "Robots at the Bench"))));
    }

    @Test
    public void myShowsSearchNarrowsTheListAndSaysWhenNothingMatches() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        // Three shows, two of whose names contain "lab", so a search for "lab" has a known answer.
        follow(app, new ChannelEntity("show-lab-notes", "Lab Notes"), new ChannelEntity("show-laugh-lab", "The Laugh Lab"),
                new ChannelEntity("show-byte-size", "Byte Size"));
        CydarioActivity activity = MeTab.start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_library);
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof LibraryFragment));
        activity.findViewById(R.id.followingItem).performClick();
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof FollowingFragment
                && texts(MeTab.shown(activity).getView()).containsAll(Arrays.asList("Lab Notes", "The Laugh Lab", "Byte Size"))));
        FollowingFragment following = (FollowingFragment) MeTab.shown(activity);

        // A part of a name keeps the shows whose names hold it
        following.searchView.setQuery("lab", false);
        assertTrue(PlayerHost.runUntil(() -> following.adapter.getItemCount() == 2));
        assertTrue(PlayerHost.runUntil(() -> texts(following.getView()).containsAll(Arrays.asList("Lab Notes", "The Laugh Lab"))
                && !texts(following.getView()).contains("Byte Size")));

        // Nothing matches: the search's empty text, with the search box still there
        following.searchView.setQuery("zzz", false);
        // "zzz" matches no name. The empty-search title must appear while searchContainer stays
        // visible, so the query can still be edited.
        assertTrue(PlayerHost.runUntil(() -> texts(following.getView()).contains(activity.getString(R.string.empty_search_title_generic))));
        assertEquals(View.VISIBLE, following.searchContainer.getVisibility());

        // The box cleared: all shows again
        following.searchView.setQuery("", false);
        // Clearing the query brings back all 3 followed shows.
        assertTrue(PlayerHost.runUntil(() -> following.adapter.getItemCount() == 3));
    }
}
