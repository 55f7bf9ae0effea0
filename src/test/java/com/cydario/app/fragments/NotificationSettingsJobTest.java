/*
 * Checks new-episode notification settings against the backend. openNotificationSettings reaches
 * the global notifications screen through the profile's settings row. notifiesOnTheStandIn reads a
 * show's flag from the V3 following list, and row finds a show's row by its visible name. The
 * first test turns notifications on for the device, which lists the followed shows, then flips one
 * show's switch off and on. Each change is checked both on the backend and in the locally kept
 * subscribed channel. The second test shows a show's settings page offering a tutorial until
 * device notifications are on, and a working switch after the app starts again.
 */
package com.cydario.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.cydario.app.CydarioActivity;
import com.cydario.app.GlobalNotificationsActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;

import app.ui.categories.NotificationChannelView;
import app.ui.listeners.NotificationSettingsFragment;
import app.ui.listeners.TutorialNotificationsFragment;

import android.app.Activity;

import com.cydario.app.ChannelSettingsActivity;
import com.cydario.app.modules.FollowingChannelList;
import com.cydario.app.repositories.models.following.FollowingBodyV3;
import com.cydario.data.database.entities.SubscribedChannel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.BackendTest;
import testing.FcmTokenAvailable;
import testing.PlayServicesAvailable;
import testing.PlayerHost;

/**
 * New-episode notification settings: for all followed shows from the settings' notifications
 * row, and for one show from its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = {PlayServicesAvailable.class, FcmTokenAvailable.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.iid"})
public class NotificationSettingsJobTest extends BackendTest {

    static GlobalNotificationsActivity openNotificationSettings() throws InterruptedException {
        CydarioActivity activity = MeTab.open();
        SettingsFragment settings = MeTab.tapTo(activity, MeTab.profileMenu(activity).settingsItem, SettingsFragment.class);
        // Drains earlier starts, so the next started activity is the one the notifications row
        // launches.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the launcher started before
        }
        settings.getView().findViewById(R.id.notificationSettings).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GlobalNotificationsActivity.class.getName(), opened.getComponent().getClassName());
        // setup drives the activity to resumed, so its content layout and switches exist when the
        // test reads them.
        return Robolectric.buildActivity(GlobalNotificationsActivity.class, opened).setup().get();
    }

    /** Whether the stand-in sends new-episode notifications for the show to the app's user, read through the app's V3 service. */
    static Boolean notifiesOnTheStandIn(CydarioApplication app, String showId) {
        // Reads the backend's followed shows with an empty FollowingBodyV3 and returns the flag of
        // the matching id. It returns null when the show is not listed, which is why callers
        // compare with Boolean.TRUE or Boolean.FALSE instead of unboxing.
        FollowingChannelList followed = app.appComponent.appApiNetworkServiceV3Provider.get()
                .getFollowingChannels(app.user.getAccessToken(), new FollowingBodyV3(new ArrayList<>())).blockingFirst().getFirst();
        for (ChannelEntity show : followed.getModuleChildren()) {
            if (show.getId().equals(showId)) {
                return show.isNewEpisodeNotificationEnabled();
            }
        }
        return null;
    }

    static NotificationChannelView row(Activity screen, String name) {
        View list = screen.findViewById(R.id.contentLayout);
        // findAll returns only shown rows, so a row that exists but is hidden counts as absent and
        // the result is null.
        for (NotificationChannelView row : LibraryJobTest.findAll(list, NotificationChannelView.class)) {
            if (name.contentEquals(row.name.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void newEpisodeNotificationsForTheFollowedShows() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        LibraryJobTest.follow(app, new ChannelEntity("show-byte-size", "Byte Size"), new ChannelEntity("show-morning-brief", "Morning Brief"));
        GlobalNotificationsActivity screen = openNotificationSettings();

        // Notifications for this phone are off: the shows are not listed until they are turned on
        SwitchCompat all = LibraryJobTest.find(screen.findViewById(R.id.contentLayout), SwitchCompat.class);
        // With device notifications off, the list shows no show rows. After the switch is tapped
        // the rows appear asynchronously, hence the wait.
        assertFalse(all.isChecked());
        assertTrue(row(screen, "Byte Size") == null);
        all.performClick();
        assertTrue(PlayerHost.runUntil(() -> row(screen, "Byte Size") != null && row(screen, "Morning Brief") != null));
        assertTrue(app.user.isNewEpisodePushEnableForThisDevice());
        // A new follow notifies
        assertEquals(Boolean.TRUE, notifiesOnTheStandIn(app, "show-byte-size"));
        assertTrue(row(screen, "Byte Size").notificationSwitch.isChecked());

        // A show's switch turns its notifications off, then on again, on the stand-in
        NotificationChannelView byteSize = row(screen, "Byte Size");
        // Each tap is checked on both sides, the backend flag and the local SubscribedChannel.
        // Morning Brief stays TRUE, so one switch changes only its own show.
        byteSize.notificationSwitch.performClick();
        assertTrue(PlayerHost.runUntil(() -> Boolean.FALSE.equals(notifiesOnTheStandIn(app, "show-byte-size"))
                && !((SubscribedChannel) app.user.getSubscribedChannel("show-byte-size")).isNewEpisodeNotificationEnabled()));
        assertFalse(byteSize.notificationSwitch.isChecked());
        assertEquals(Boolean.TRUE, notifiesOnTheStandIn(app, "show-morning-brief"));
        byteSize.notificationSwitch.performClick();
        assertTrue(PlayerHost.runUntil(() -> Boolean.TRUE.equals(notifiesOnTheStandIn(app, "show-byte-size"))
                && ((SubscribedChannel) app.user.getSubscribedChannel("show-byte-size")).isNewEpisodeNotificationEnabled()));
        assertTrue(byteSize.notificationSwitch.isChecked());
    }

    @Test
    public void oneShowsNotificationsFromItsSettings() throws Exception {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        LibraryJobTest.follow(app, new ChannelEntity("show-deep-field", "Deep Field"));
        // The show page's settings action opens the show's settings with its id
        Intent showSettings = new Intent(app, ChannelSettingsActivity.class).putExtra("entity_id", "show-deep-field");

        // Before notifications are turned on for this phone, the show's settings explain how
        GlobalNotificationsActivity screen = openNotificationSettings();
        // Built while device notifications are still off, so the show's settings hold the tutorial
        // fragment instead of the switch.
        ChannelSettingsActivity before = Robolectric.buildActivity(ChannelSettingsActivity.class, showSettings).setup().get();
        assertTrue(before.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof TutorialNotificationsFragment);

        // Turned on (the push token reaches the stand-in), and the app started again: the show's switch
        LibraryJobTest.find(screen.findViewById(R.id.contentLayout), SwitchCompat.class).performClick();
        assertTrue(PlayerHost.runUntil(() -> row(screen, "Deep Field") != null));
        MeTab.start();
        // The result of this wait is not asserted here. The fragment check below fails if push
        // never became enabled for the user.
        PlayerHost.runUntil(() -> app.appComponent.getExperimentManager().isPushEnabledForUser(app));
        ChannelSettingsActivity settings = Robolectric.buildActivity(ChannelSettingsActivity.class, showSettings).setup().get();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof NotificationSettingsFragment);
        SwitchCompat show = settings.findViewById(R.id.notification_settings);
        // The switch starts checked because the new follow notifies. The two taps then turn the
        // backend flag off and back on.
        assertTrue(show.isChecked());
        show.performClick();
        assertTrue(PlayerHost.runUntil(() -> Boolean.FALSE.equals(notifiesOnTheStandIn(app, "show-deep-field"))));
        show.performClick();
        assertTrue(PlayerHost.runUntil(() -> Boolean.TRUE.equals(notifiesOnTheStandIn(app, "show-deep-field"))));
    }
}
