package com.cydario.app.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.cydario.app.CydarioActivity;
import com.cydario.app.LockScreenActivity;
import com.cydario.app.auto.sdl.SdlService;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.CydarioEntity;
import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.rpc.Choice;
import com.smartdevicelink.proxy.rpc.CreateInteractionChoiceSet;
import com.smartdevicelink.proxy.rpc.Show;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

import app.cast.audio.PlayerSettings;
import app.core.player.media.PlatformType;
import app.timeofday.TimeOfDay;
import app.ui.TimeFormatter;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.smartdevicelink.proxy.rpc.enums.Language;

import java.util.HashMap;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import headunit.SdlHeadUnit;
import testing.BackendTest;
import testing.PlayerHost;
import testing.RealTimeAudioTrack;

/**
 * With the App link setting on, the launcher looks for a SmartDeviceLink head unit; the
 * app's SdlService connects to it, fills its menus and voice commands, shows the lock screen while
 * the car uses the app, and plays what the driver asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeAudioTrack.class)
public class SdlJobTest extends BackendTest {

    private final CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
    private SdlHeadUnit unit;

    @BeforeClass
    public static void realServices() {
        PlayerHost.bindRealServices();
    }

    @AfterClass
    public static void noRealServices() {
        PlayerHost.unbindRealServices();
    }

    @After
    public void unplug() {
        if (unit != null) {
            unit.unplug();
        }
        PlayerSettings.INSTANCE.appLinkEnabled = false;
    }

    /** The SdlService starts the app asked for, since the head unit was plugged in. */
    private Intent sdlServiceStarts() {
        Intent found = null;
        Intent start;
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            if (start.getComponent() != null && start.getComponent().getClassName().equals(SdlService.class.getName())) {
                found = start;
            }
        }
        return found;
    }

    private List<String> startedActivities() {
        List<String> started = new ArrayList<>();
        Intent start;
        while ((start = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(start.getComponent().getClassName());
        }
        return started;
    }

    private int appIconsSet() {
        int set = 0;
        for (RPCRequest request : unit.received) {
            set += request.getFunctionName().equals("SetAppIcon") ? 1 : 0;
        }
        return set;
    }

    private String appIconFile() {
        for (RPCRequest request : unit.received) {
            if (request.getFunctionName().equals("SetAppIcon")) {
                return request.getParameter("syncFileName");
            }
        }
        return null;
    }

    @Test
    public void launcherConnectsTheHeadUnitWhichShowsMenusLockScreenAndPlaysWhatTheDriverAsks() throws Exception {
        // The user has switched App link on in the settings
        PlayerSettings.INSTANCE.appLinkEnabled = true;
        unit = SdlHeadUnit.plugIn(app);
        shadowOf(Looper.getMainLooper()).idle();
        sdlServiceStarts();

        Robolectric.buildActivity(CydarioActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        startedActivities();
        Intent start = sdlServiceStarts();
        assertNotNull("the launcher looks for the head unit", start);
        ServiceController<SdlService> service = Robolectric.buildService(SdlService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.get().proxy.getIsConnected());
        // The app icon is uploaded, then set by the name it was uploaded under
        assertTrue(settle(() -> appIconFile() != null));
        assertTrue(unit.files.contains(appIconFile()));

        unit.open();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startedActivities().contains(LockScreenActivity.class.getName()));
        assertFalse(unit.requests(com.smartdevicelink.proxy.rpc.AddCommand.class).isEmpty());

        // "Play comedy": a comedy episode from the backend plays, and the car's screen names it
        List<String> played = PlayerHost.playedEpisodes(app.playerApi);
        unit.command(29, TriggerSource.TS_VR);
        assertTrue(PlayerHost.runUntil(() -> !played.isEmpty()));
        CydarioEntity episode = app.appComponent.appApiNetworkServiceProvider.get()
                .getCydarioMeta(null, played.get(0), null).blockingFirst();
        assertTrue(episode.getChannel().getCategories().contains("Comedy"));
        boolean shown = false;
        for (Show show : unit.requests(Show.class)) {
            shown |= episode.getName().equals(show.getMainField1()) && episode.getChannelName().equals(show.getMainField2());
        }
        assertTrue("the head unit shows " + episode.getName(), shown);
        service.destroy();
    }

    @Test
    public void withAppLinkOffTheLauncherDoesNotLookButTheCarStillConnectsAndEachDisconnectEndsTheTrip() throws Exception {
        unit = SdlHeadUnit.plugIn(app);
        shadowOf(Looper.getMainLooper()).idle();
        // The router's broadcast starts the service whatever the setting
        Intent fromRouter = sdlServiceStarts();
        assertNotNull(fromRouter);
        Robolectric.buildActivity(CydarioActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("App link is off", sdlServiceStarts());

        ServiceController<SdlService> first = Robolectric.buildService(SdlService.class, fromRouter).create().startCommand(0, 1);
        // Connected: the app has set its icon
        assertTrue(settle(() -> appIconsSet() == 1));
        assertEquals(PlatformType.APPLINK, PlayerSettings.INSTANCE.platformType);
        assertTrue(first.get().proxy.getIsConnected());

        // The driver picks another language: the service stops and asks to be started again
        unit.changeLanguage(Language.DE_DE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(first.get()).isStoppedBySelf());
        Intent again = sdlServiceStarts();
        assertNotNull(again);
        assertTrue(again.getBooleanExtra("force_connect", false));
        first.destroy();
        // The trip is kept for the drive-length commands, under the time of day it started in
        HashMap<TimeOfDay, Long> trips = AppUtils.loadSmartlinkRecords(new Gson());
        assertTrue(trips.containsKey(TimeFormatter.currentPeriod()));
        assertEquals(PlayerSettings.INSTANCE.initialPlatformType, PlayerSettings.INSTANCE.platformType);

        ServiceController<SdlService> second = Robolectric.buildService(SdlService.class, again).create().startCommand(0, 1);
        assertTrue(settle(() -> appIconsSet() == 2));
        assertTrue(second.get().proxy.getIsConnected());

        // Unplugged: the service stops, and nothing asks for it again
        unit.unplug();
        unit = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(second.get()).isStoppedBySelf());
        assertNull(sdlServiceStarts());
        second.destroy();
    }

    @Test
    public void myShowsMenuOffersTheFollowedShowsThenTheirEpisodesAndPlaysTheChosenOne() throws Exception {
        ChannelEntity show = app.appComponent.appApiNetworkServiceProvider.get().getChannel("show-deep-field").blockingFirst().get(0);
        // The follow button's call
        app.userManager.toggleFollow(show);
        try {
            unit = SdlHeadUnit.plugIn(app);
            shadowOf(Looper.getMainLooper()).idle();
            ServiceController<SdlService> service = Robolectric.buildService(SdlService.class, sdlServiceStarts()).create().startCommand(0, 1);
            unit.open();
            shadowOf(Looper.getMainLooper()).idle();

            // "My shows" from the menu: a list of the followed shows
            unit.command(20, TriggerSource.TS_MENU);
            assertTrue(settle(() -> unit.openInteraction() != null));
            Choice choice = lastChoices().get(0);
            assertEquals(1, lastChoices().size());
            assertEquals("Deep Field", choice.getMenuName());

            // The show: a list of its episodes; the chosen one plays
            unit.choose(choice.getChoiceID(), TriggerSource.TS_MENU);
            // (the my-shows list follows the followed shows in the database, and may come again)
            assertTrue(settle(() -> unit.openInteraction() != null && "Deep Field".equals(unit.openInteraction().getInitialText())));
            Choice episode = lastChoices().get(0);
            List<String> played = PlayerHost.playedEpisodes(app.playerApi);
            unit.choose(episode.getChoiceID(), TriggerSource.TS_MENU);
            assertTrue(PlayerHost.runUntil(() -> !played.isEmpty()));
            assertEquals(episode.getMenuName(), app.playerApi.getCurrentEntity().getName());
            service.destroy();
        } finally {
            app.userManager.toggleFollow(show);
        }
    }

    private List<Choice> lastChoices() {
        List<CreateInteractionChoiceSet> sets = unit.requests(CreateInteractionChoiceSet.class);
        return sets.get(sets.size() - 1).getChoiceSet();
    }
}
