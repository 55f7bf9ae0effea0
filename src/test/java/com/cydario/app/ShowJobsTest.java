/*
 * Runs the show screen end to end under Robolectric. Each test reaches ChannelActivity through
 * Screens.openShow: from the launcher, through search, to a tap on the first result. It then acts
 * on the screen and checks both what it draws and what the backend recorded. Follow and rating
 * changes are read back through the app's own user service with the user's JWT. Share checks read
 * either the chooser intent the screen starts or the alert dialog it shows instead.
 */
package com.cydario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.ui.listeners.ChannelRatingDialog;
import com.cydario.app.fragments.LibraryJobTest;
import com.cydario.app.widgets.ChannelRatingsView;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.app.widgets.FollowButtonListBig;
import com.cydario.nativeapp.R;
import com.cydario.user.network.models.FollowingResponse;
import com.cydario.user.network.models.UserResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.BackendTest;

/**
 * A show as the user reaches it: the launcher, a search, a tap on the show found,
 * then the show screen's episodes, follow button, rating and share action, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowJobsTest extends BackendTest {

    @Test
    public void openingAShowFromSearchShowsItsDetailsAndEpisodesNewestFirst() throws Exception {
        // openShow returns only once the screen shows the name and more than twelve texts, so the
        // episode list is drawn before the texts are read.
        ChannelActivity show = Screens.openShow("laugh", "The Laugh Lab");
        List<String> texts = Screens.texts(show);
        assertTrue(texts.toString(), texts.contains("Mira Okafor"));
        assertTrue(texts.contains("3 Episodes"));
        // Order is checked by position in the drawn texts. A missing title gives -1, which either
        // newest >= 0 or the strict chain below rejects.
        int newest = texts.indexOf("Improv in the Greenhouse");
        int middle = texts.indexOf("Cactus Callback");
        int oldest = texts.indexOf("Pilot Puns");
        assertTrue(texts.toString(), newest >= 0 && newest < middle && middle < oldest);
        assertFalse(texts.contains(show.getString(R.string.list_no_episodes)));
    }

    @Test
    public void theShowChosenInThePlayersMenuOpensWhenThePlayerReturnsToAShow() throws Exception {
        ChannelActivity show = Screens.openShow("laugh", "The Laugh Lab");
        // Drains the starts openShow left behind, so the lookup after onActivityResult sees only
        // the start caused by the result.
        Screens.started(show, ChannelActivity.class.getName());
        // The player's menu sets result 7789 with the episode's show before it closes.
        Intent result = new Intent().putExtra("channel", new ChannelEntity("show-deep-field", "Deep Field"));
        // Request code 7788 comes back with result 7789 and a different show. The screen must
        // start ChannelActivity for that show, whose id is checked below.
        show.onActivityResult(7788, 7789, result);
        Intent opened = Screens.started(show, ChannelActivity.class.getName());
        assertNotNull(opened);
        assertEquals("show-deep-field", ((ChannelEntity) opened.getParcelableExtra("entity")).getId());
    }

    @Test
    public void followThenUndoReachTheUsersFollowingOnTheBackendAndOfflineFollowsNothing() throws Exception {
        ChannelActivity show = Screens.openShow("byte", "Byte Size");
        FollowButtonListBig follow = LibraryJobTest.find(show.getWindow().getDecorView(), FollowButtonListBig.class);
        // The JWT is taken once and reused for every backend read in this test.
        String jwt = Screens.jwt();

        // Offline the tap changes nothing and says why.
        ConnectivityManager connectivity = (ConnectivityManager) show.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline check. Setting
        // null makes the manager report no active network.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        follow.performClick();
        assertTrue(settle(() -> Screens.texts(show).contains(show.getString(R.string.offline_error_message))));
        // Both the app's local state and the backend are checked; null from following means the
        // backend has no entry for the show at all.
        assertFalse(Screens.app().user.isFollowingChannel("show-byte-size"));
        assertNull(following(jwt, "show-byte-size"));
        shadowOf(connectivity).setActiveNetworkInfo(network);

        follow.performClick();
        assertTrue(settle(() -> Screens.texts(show).contains(show.getString(R.string.snackbar_followed))));
        assertTrue(Screens.app().user.isFollowingChannel("show-byte-size"));
        // The backend side is polled with settle because it may update after the local state
        // already shows the follow.
        assertTrue(settle(() -> following(jwt, "show-byte-size") == Boolean.TRUE));

        // The snackbar's undo unfollows again.
        Screens.withText(show.getWindow().getDecorView(), show.getString(R.string.snackbar_undo_action)).performClick();
        assertTrue(settle(() -> following(jwt, "show-byte-size") == Boolean.FALSE));
        assertFalse(Screens.app().user.isFollowingChannel("show-byte-size"));
    }

    /** TRUE while the stand-in lists the show as followed, FALSE once it lists it deleted, else null. */
    private static Boolean following(String jwt, String showId) {
        // Each call fetches the following list afresh, so settle can poll it. The first entry with
        // the show's id decides the result.
        for (FollowingResponse.UserFollowing f : Screens.userService().getUserFollowing(jwt).blockingFirst().getUser().getFollowing()) {
            if (f.getChannelId().equals(showId)) {
                // An entry marked deleted gives FALSE, the state the undo check waits for; no
                // entry at all gives null.
                return !f.getDeleted();
            }
        }
        return null;
    }

    @Test
    public void ratingAShowSendsItsStarsToTheBackendAndShowsThemNoStarsAreRefused() throws Exception {
        ChannelActivity show = Screens.openShow("deep", "Deep Field");
        // Tapping the ratings view adds ChannelRatingDialog as a fragment. The wait needs both the
        // fragment and its view, because its binding is used right after.
        LibraryJobTest.find(show.getWindow().getDecorView(), ChannelRatingsView.class).performClick();
        assertTrue(settle(() -> dialog(show) != null && dialog(show).getView() != null));
        ChannelRatingDialog dialog = dialog(show);
        assertTrue(Screens.texts(show).toString(), Screens.withText(dialog.getDialog().getWindow().getDecorView(),
                show.getString(R.string.channel_rating_rate_this_show)) != null);

        // Submitting before choosing any star: the backend refuses it and the dialog says so.
        dialog.viewBinding.secondaryButton.performClick();
        // The refusal shows only as a toast with the generic error text, and the next line checks
        // that the backend holds no rating.
        assertTrue(settle(() -> show.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.userService().getUser(Screens.jwt(), null).blockingFirst().getUser().getShowRatings().isEmpty());

        // The 4f set on the bar comes back as the integer 4 stored by the backend and the "4" in
        // the your-rating text.
        dialog.viewBinding.ratingBar.setRating(4f);
        dialog.viewBinding.secondaryButton.performClick();

        String yourRating = show.getString(R.string.channel_rating_your_rating, "4");
        assertTrue(settle(() -> Screens.texts(show).contains(yourRating)));
        String jwt = Screens.jwt();
        UserResponse user = Screens.userService().getUser(jwt, null).blockingFirst().getUser();
        // Exactly one rating also shows that the refused submit left no entry behind.
        assertEquals(1, user.getShowRatings().size());
        assertEquals("show-deep-field", user.getShowRatings().get(0).getId());
        assertEquals(4, user.getShowRatings().get(0).getRating());
    }

    /**
     * Finds the dialog among the activity's fragments; null until the screen has added it.
     */
    private static ChannelRatingDialog dialog(ChannelActivity show) {
        for (Fragment fragment : show.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChannelRatingDialog) {
                return (ChannelRatingDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void sharingAShowOffersTheLinkTheBackendMade() throws Exception {
        // openShow taps the first card, so "lab notes" must put that show first in the results.
        ChannelActivity show = Screens.openShow("lab notes", "Lab Notes");
        show.findViewById(R.id.action_share).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser starts only after the backend answers, so it is polled for. The one-slot
        // array lets the lambda hand out the intent it found.
        assertTrue(settle(() -> (chooser[0] = Screens.started(show, Intent.ACTION_CHOOSER)) != null));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text sent must be the backend's link on the app's site, with the show's slug in it.
        assertTrue(link, link.startsWith("https://www.podcastapp.example/") && link.contains("lab-notes"));
    }

    @Test
    public void aPrivateFeedSharesItsHomepageAndAShowWithoutALinkSaysWhy() throws Exception {
        ChannelActivity show = Screens.openShow("satire", "The Satire Desk");
        // Share acts on whatever this LiveData holds, so each case below is set up by replacing
        // its value.
        MutableLiveData<ChannelEntity> channel = show.channelFragment.viewModel.getChannelLiveData();
        ChannelEntity shown = channel.getValue();

        // Copies of the shown entity keep every other field and change only the one under test.
        ChannelEntity privateFeed = new ChannelEntity(shown);
        privateFeed.setPrivateFeed(true);
        privateFeed.setHomepage("https://feeds.example/satire");
        channel.setValue(privateFeed);
        show.findViewById(R.id.action_share).performClick();
        Intent chooser = Screens.started(show, Intent.ACTION_CHOOSER);
        assertEquals("https://feeds.example/satire", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A private feed with an empty homepage has nothing to share, and gets the same message as
        // a hidden show.
        privateFeed.setHomepage("");
        assertEquals(show.getString(R.string.share_hidden_show_error_message), shareFails(show));

        ChannelEntity hidden = new ChannelEntity(shown);
        hidden.setHidden(true);
        channel.setValue(hidden);
        assertEquals(show.getString(R.string.share_hidden_show_error_message), shareFails(show));

        // A show the backend does not know gets no link: the share error, and no chooser.
        Screens.started(show, Intent.ACTION_CHOOSER);
        channel.setValue(new ChannelEntity("show-not-in-the-catalogue", "Gone"));
        assertEquals(show.getString(R.string.share_error_message), shareFails(show));
        // The queue was emptied just before, so a chooser found here could only come from this
        // share.
        assertNull(Screens.started(show, Intent.ACTION_CHOOSER));
    }

    /** Taps share and returns the message of the alert that comes instead of the chooser. */
    private static String shareFails(ChannelActivity show) throws InterruptedException {
        // The latest dialog before the tap is kept so the wait can tell a new alert from one left
        // by an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        show.findViewById(R.id.action_share).performClick();
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        Dialog alert = ShadowDialog.getLatestDialog();
        // The text is read from the alert's android.R.id.message view, then the alert is dismissed
        // so it does not linger into the next share.
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.dismiss();
        return message;
    }
}
