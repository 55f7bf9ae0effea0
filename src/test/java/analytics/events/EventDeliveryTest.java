package analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cydario.app.CydarioActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.dao.AssureDeliveryItemDao;
import com.cydario.data.database.entities.AssureDeliveryItem;
import com.cydario.data.database.entities.AssureDeliveryRequestType;
import com.cydario.playerphone2.AssureDeliveryService;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BackendTest;
import testing.Jobs;

/** Job 25: analytics events and their sure delivery, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class EventDeliveryTest extends BackendTest {

    static String recorded() throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(backendUrl() + "admin/recorded").build()).execute().body().string();
    }

    @Test
    public void theAppStartEventIsQueuedAndDeliveredByTheDeliveryJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CydarioActivity activity = Robolectric.buildActivity(CydarioActivity.class, launch).setup().get();
        AssureDeliveryItemDao dao = ((app.player.PlayerApplication) app).appComponent.getEntityDatabase().assureDeliveryItemDao();
        assertTrue(settle(() -> !dao.getTrackingEventsSync().isEmpty()));
        AssureDeliveryItem queued = dao.getTrackingEventsSync().get(0);
        assertEquals(AssureDeliveryRequestType.TRACKING, queued.getType());
        assertTrue(queued.getBody(), queued.getBody().contains("\"event_name\":\"" + app.getString(com.cydario.nativeapp.R.string.event_name_app_start) + "\""));
        assertNotNull(Jobs.pending(activity, AssureDeliveryService.ASSURE_DELIVERY_JOB_ID));

        AssureDeliveryService service = Robolectric.setupService(AssureDeliveryService.class);
        assertTrue(service.onStartJob(Jobs.params(AssureDeliveryService.ASSURE_DELIVERY_JOB_ID)));
        assertTrue(settle(() -> shadowOf(service).getIsJobFinished()));
        List<AssureDeliveryItem> left = dao.getAllSync();
        assertTrue(left.toString(), left.isEmpty());
        String recorded = recorded();
        assertTrue(recorded, recorded.contains(app.getString(com.cydario.nativeapp.R.string.event_name_app_start)));
    }
}
