/*
 * Tests that analytics events reach the app's assure-delivery queue and that
 * AssureDeliveryService's job drains it, run under Robolectric against the backend that
 * BackendTest sets up. Each test reaches the queue through the DAO of the application component's
 * entity database, then waits with settle until the expected rows appear. Next it starts the
 * service's job by hand and waits for the job to report itself finished. Finally it checks which
 * rows are left: delivered items are gone, failed ones stay with a higher attempt count, and items
 * that have already failed five times are removed.
 */
package analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.cast.audio.PlayerSettings;

import com.cydario.app.CydarioActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.dao.AssureDeliveryItemDao;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.AssureDeliveryItem;
import com.cydario.data.database.entities.AssureDeliveryRequestType;
import com.cydario.playerphone2.AssureDeliveryService;

import java.net.ServerSocket;
import java.util.List;

import app.download.stats.StatsRepository;
import app.player.PlayerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BackendTest;
import testing.Jobs;

/** Analytics events and their sure delivery, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EventDeliveryTest extends BackendTest {

    @Test
    public void theAppStartEventIsQueuedAndDeliveredByTheDeliveryJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CydarioActivity activity = launcher();
        // The same DAO the app writes to, so rows the app queues during start-up are visible here.
        AssureDeliveryItemDao dao = ((app.player.PlayerApplication) app).appComponent.getEntityDatabase().assureDeliveryItemDao();
        // The needle includes the key, quotes and colon, so it matches only the event_name field
        // and not the same word anywhere else in a body; the name comes from the string resource,
        // so it follows whatever that resource holds.
        String appStart = "\"event_name\":\"" + app.getString(com.cydario.nativeapp.R.string.event_name_app_start) + "\"";
        // the page view of the first screen may be queued before it
        assertTrue(settle(() -> {
            for (AssureDeliveryItem queued : dao.getTrackingEventsSync()) {
                if (queued.getBody().contains(appStart)) {
                    return true;
                }
            }
            return false;
        }));
        // Launching must also have scheduled the delivery job under its fixed id, or the queued
        // event would never be sent outside this test.
        assertNotNull(Jobs.pending(activity, AssureDeliveryService.ASSURE_DELIVERY_JOB_ID));

        AssureDeliveryService service = Robolectric.setupService(AssureDeliveryService.class);
        // For a JobService, true from onStartJob means the work goes on in the background and
        // jobFinished is called later, which the next line waits for.
        assertTrue(service.onStartJob(Jobs.params(AssureDeliveryService.ASSURE_DELIVERY_JOB_ID)));
        assertTrue(settle(() -> shadowOf(service).getIsJobFinished()));
        List<AssureDeliveryItem> left = dao.getAllSync();
        // The list's text is the failure message, so any rows left over are shown.
        assertTrue(left.toString(), left.isEmpty());
        String recorded = recorded();
        // Delivery is proven from the backend side too: the event name must appear among the
        // requests the backend recorded.
        assertTrue(recorded, recorded.contains(app.getString(com.cydario.nativeapp.R.string.event_name_app_start)));
    }

    @Test
    public void aPlayEventCarriesTheAppVersionAsAppAndPlayerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launcher();
        AssureDeliveryItemDao dao = ((PlayerApplication) app).appComponent.getEntityDatabase().assureDeliveryItemDao();
        EventTracker.instance.trackPlay(new CydarioEntity("ep-satire-1"), com.cydario.playerapi.R$string.event_type_mark_as_played,
                com.cydario.nativeapp.R.string.source_continue, null);
        String play = "\"event_name\":\"" + app.getString(com.cydario.nativeapp.R.string.event_name_play) + "\"";
        // A one-element array, because the lambda can only capture effectively final locals; it
        // carries the matched body out of settle.
        String[] body = new String[1];
        assertTrue(settle(() -> {
            for (AssureDeliveryItem queued : dao.getTrackingEventsSync()) {
                if (queued.getBody().contains(play)) {
                    // If several rows match, the last one in the list is kept.
                    body[0] = queued.getBody();
                }
            }
            return body[0] != null;
        }));
        // Quoting the version makes it match only as a JSON string value, e.g. "app_version":"1.2"
        // and not a longer version that starts the same way.
        String version = "\"" + PlayerSettings.INSTANCE.versionName + "\"";
        assertTrue(body[0], body[0].contains("\"" + app.getString(com.cydario.nativeapp.R.string.key_app_version) + "\":" + version));
        // The player version is expected to equal the app's versionName too, the same as the app
        // version.
        assertTrue(body[0], body[0].contains("\"" + app.getString(com.cydario.nativeapp.R.string.key_player_version) + "\":" + version));
    }

    /**
     * Linear search that returns the first item whose URL equals url exactly, or null when none
     * does; the tests use null to prove that an item was removed from the queue.
     */
    static AssureDeliveryItem find(List<AssureDeliveryItem> items, String url) {
        for (AssureDeliveryItem item : items) {
            if (item.getUrl().equals(url)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void requestsThatFailStayQueuedWithTheirAttemptsAndAreDroppedAfterFive() throws Exception {
        PlayerApplication app = (PlayerApplication) RuntimeEnvironment.getApplication();
        AssureDeliveryItemDao dao = app.appComponent.getEntityDatabase().assureDeliveryItemDao();
        int closedPort;
        // Binding to port 0 takes a free port, and try-with-resources closes the socket, which
        // leaves that port without a listener, so requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // nanoTime makes the URL unique, so find can't pick up a row left by another test.
        String unreachable = "http://127.0.0.1:" + closedPort + "/stats?id=" + System.nanoTime();

        // a stats call that can't be sent is queued; it carried no Authorization, so none is needed
        StatsRepository.executeCall(app.statsRepository, app.appComponent.playerNetworkServiceProvider.get().sendPlainUrl(unreachable));
        AssureDeliveryItem queued = find(dao.getStatsRequestsSync(), unreachable);
        assertEquals("GET", queued.getMethod());
        assertFalse(queued.getRequireJwt());
        // No delivery attempt has been made yet, so the attempt count starts at zero.
        assertEquals(0, queued.getCount());
        // one that has already failed five times
        AssureDeliveryItem tired = new AssureDeliveryItem(unreachable + "&old", "GET", "application/json; charset=UTF-8", false, AssureDeliveryRequestType.STATS, "");
        // Already at the limit, so the next failed attempt must drop it instead of retrying it.
        tired.setCount(5);
        dao.insert(tired);
        // a rating whose earlier upload failed, sent again with the user's token
        assertTrue(settle(() -> app.user.getUserId() != null));
        String rating = backendUrl() + "app-api.podcasts.example/v2/users/" + app.user.getUserId() + "/ratings";
        // requireJwt is true here, so delivery has to attach the user's token.
        dao.insert(new AssureDeliveryItem(rating, "POST", "application/json; charset=UTF-8", true, AssureDeliveryRequestType.GENERIC, "{\"showId\":\"show-byte-size\",\"rating\":5}"));

        AssureDeliveryService service = Robolectric.setupService(AssureDeliveryService.class);
        service.onStartJob(Jobs.params(AssureDeliveryService.ASSURE_DELIVERY_JOB_ID));
        assertTrue(settle(() -> shadowOf(service).getIsJobFinished()));
        List<AssureDeliveryItem> left = dao.getAllSync();
        // One failed attempt by the job raises the count from 0 to 1, and the row stays queued.
        assertEquals(1, find(left, unreachable).getCount());
        assertNull(find(left, unreachable + "&old"));
        // The rating was accepted, so its row is gone.
        assertNull(find(left, rating));
    }
}
