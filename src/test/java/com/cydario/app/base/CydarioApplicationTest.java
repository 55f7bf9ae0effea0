package com.cydario.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.events.EventTracker;
import app.auto.presenter.SortOrder;
import app.cast.audio.PlayerSettings;
import app.di.AppComponentImpl;
import app.di.component.AppComponent;
import app.mediasession.CastManager;
import app.mediasession.MediaSessionHolder;
import app.onboarding.spotlight.OnboardingState;
import app.player.PlayerApplication;
import app.player.notification.PlayerMediaSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BackendTest;

/**
 * The Application of the manifest starts: PlayerApplication builds the player graph and loads the
 * settings, CydarioApplication builds the app graph on it, and both hand out one instance of each
 * singleton that the services and screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class CydarioApplicationTest extends BackendTest {

    @Test
    public void onCreateBuildsTheGraphTheServicesRead() {
        CydarioApplication app = (CydarioApplication) RuntimeEnvironment.getApplication();
        AppComponentImpl component = app.appComponent;
        AppComponent playerComponent = ((PlayerApplication) app).appComponent;

        assertSame(app.playerApi, component.getPlaybackManager());
        assertSame(app.playerApi, playerComponent.playerApiProvider.get());
        assertSame(app.userManager, component.getChannelFollowManager());
        assertSame(app.user, app.userManager.user);
        // DownloadService and the play queue read the controller under the player-manager name.
        assertSame(app.appStore, playerComponent.playerManagerProvider.get());
        assertSame(app.pathManager, component.getPathBuilder());
        assertSame(app.settings, component.getDownloadControl());
        assertSame(component.statusRepositoryProvider.get(), component.statusRepositoryProvider.get());
        assertSame(component.getExperimentManager(), component.getExperimentManager());

        assertNotNull(EventTracker.instance);
        assertNotNull(MediaSessionHolder.instance);
        assertNotNull(CastManager.instance);
        assertNotNull(PlayerMediaSession.instance);
        assertNotNull(OnboardingState.getInstance());

        // A first start without a stored user: the settings come from the empty app-settings store.
        PlayerSettings settings = PlayerSettings.INSTANCE;
        assertNotNull(settings.store);
        assertEquals("release", settings.buildType);
        assertTrue(settings.firstAppStart);
        assertEquals(SortOrder.ASCEND, settings.pickerSettings);
        assertTrue(settings.isWifiOnly);
        assertEquals(1.0f, settings.playbackSpeed, 0f);
    }
}
