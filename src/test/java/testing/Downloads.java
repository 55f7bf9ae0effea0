package testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydario.playerphone2.downloads.DownloadService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Runs the DownloadService that the app starts and binds, as the system would. */
public final class Downloads {

    private Downloads() {
    }

    /** Puts the phone on Wi-Fi, or on a mobile network. */
    @SuppressWarnings("deprecation")
    public static void network(Application app, boolean wifi) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Forgets the services started so far (the start's own), so the next one is the test's. */
    public static void forgetStartedServices(Application app) {
        while (shadowOf(app).getNextStartedService() != null) {
            // dropped
        }
    }

    /** Runs start (which makes the app start and bind DownloadService), then the service it asked for. */
    public static DownloadService run(Application app, Runnable start) {
        Intent bind = new Intent(app, DownloadService.class);
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.get().onBind(bind));
        start.run();
        Intent started = shadowOf(app).getNextStartedService();
        // other services started on the way (the screen's own) are passed over
        while (started != null && (started.getComponent() == null || !DownloadService.class.getName().equals(started.getComponent().getClassName()))) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("DownloadService was not started", started);
        return service.withIntent(started).create().startCommand(0, 1).get();
    }
}
