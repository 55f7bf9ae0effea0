package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cydario.app.CydarioActivity;
import com.cydario.app.SubscribeRssActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.nativeapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.consent.dialog.RssImportDialogFragment;
import com.cydario.app.widgets.FollowButtonListBig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testing.BackendTest;
import testing.PlayerHost;

/**
 * Subscribe by RSS address: the feed's add action asks for the address, the import sheet
 * shows the show the stand-in read from it, and its follow button subscribes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RssImportJobTest extends BackendTest {

    static final String FEED = "https://cdn.podcasts.example/feeds/garden-shed.rss";

    /** Opens the feed tab and its add-by-address dialog, types the address and continues. */
    static RssImportDialogFragment importFrom(CydarioActivity activity, String address) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_feed);
        assertTrue(PlayerHost.runUntil(() -> MeTab.shown(activity) instanceof FeedFragment));
        shadowOf(activity).clickMenuItem(R.id.action_add_rss_type);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.import_rss_title), ((TextView) ask.findViewById(R.id.alertTitle)).getText().toString());
        ((EditText) ask.findViewById(R.id.editText)).setText(address);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerHost.runUntil(() -> sheet(activity) != null);
        return sheet(activity);
    }

    static RssImportDialogFragment sheet(CydarioActivity activity) {
        return (RssImportDialogFragment) MeTab.shown(activity).getParentFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void aShowAddedByItsFeedAddressIsFollowed() throws Exception {
        CydarioActivity activity = MeTab.start();
        RssImportDialogFragment sheet = importFrom(activity, FEED);
        assertNotNull(sheet);
        assertTrue(PlayerHost.runUntil(() -> LibraryJobTest.texts(sheet.getView()).contains("Garden Shed Radio")));
        assertTrue(LibraryJobTest.texts(sheet.getView()).contains("3 Episodes"));

        // Follow: the stand-in keeps the show among the user's follows, and the app counts it as followed
        LibraryJobTest.find(sheet.getView(), FollowButtonListBig.class).performClick();
        assertTrue(PlayerHost.runUntil(() -> LibraryJobTest.followedAtBackend((CydarioApplication) activity.getApplication()).contains("show-garden-shed")));
        assertTrue(activity.userManager.isFollowingChannel("show-garden-shed"));
    }

    @Test
    public void addressesThatAreNoFeedAreRefusedAndALinkOpensTheSheetAlone() throws Exception {
        CydarioActivity activity = MeTab.start();
        // An address with a user name and password is refused before any request
        importFrom(activity, "https://me:secret@cdn.podcasts.example/feeds/garden-shed.rss");
        assertTrue(PlayerHost.runUntil(() -> message() != null));
        assertEquals(activity.getString(R.string.import_rss_auth_url_error_message), message());
        ShadowDialog.getLatestDialog().dismiss();
        sheet(activity).dismiss();
        PlayerHost.runUntil(() -> sheet(activity) == null);

        // An address where no feed is found brings the import error
        importFrom(activity, "https://cdn.podcasts.example/feeds/no-such-show.rss");
        assertTrue(PlayerHost.runUntil(() -> activity.getString(R.string.import_rss_error_message).equals(message())));
        ShadowDialog.getLatestDialog().dismiss();

        // A subscribe link opens only the sheet, for the link's feed; closing it ends the screen
        Intent link = new Intent(activity, SubscribeRssActivity.class).putExtra("feed_url", FEED);
        SubscribeRssActivity subscribe = Robolectric.buildActivity(SubscribeRssActivity.class, link).setup().get();
        RssImportDialogFragment sheet = (RssImportDialogFragment) subscribe.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(PlayerHost.runUntil(() -> LibraryJobTest.texts(sheet.getView()).contains("Garden Shed Radio")));
        sheet.dismiss();
        PlayerHost.runUntil(() -> subscribe.isFinishing());
        assertTrue(subscribe.isFinishing());
    }

    /** The message of the alert on top, or null. */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
