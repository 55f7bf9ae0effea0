package app.cast.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.BackendTest.settle;

import android.app.Application;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.delivery.DeliveryRecord;
import app.delivery.DeliveryStore;
import app.player.api.Tracker;
import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequesterTest {
    private BackendServer server;
    private DeliveryStore store;
    private String base;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        base = "http://127.0.0.1:" + server.port() + "/";
        store = new DeliveryStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HttpRequester requester() {
        return new HttpRequester(new Handler(Looper.getMainLooper()), store, new OkHttpClient());
    }

    private List<DeliveryRecord> stored() {
        Cursor cursor = store.dbHelper.getReadableDatabase().query("assure_delivery", store.columns, null, null, null, null, null);
        List<DeliveryRecord> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            records.add(store.readRecord(cursor));
        }
        cursor.close();
        return records;
    }

    /** Answers the outcome of one request: "ok:" + body, or "error:" + status. */
    private static final class Outcome implements Tracker {
        final List<String> outcomes = new ArrayList<>();

        @Override
        public void trackEvent(int statusCode, String body) {
            outcomes.add("error:" + statusCode);
        }

        @Override
        public void trackScreen(String body) {
            outcomes.add("ok:" + body);
        }
    }

    @Test
    public void aPostedEventReachesTheBackendAndIsAnsweredOnTheMainThread() throws Exception {
        HttpRequester requester = requester();
        String url = base + "api.player.example/v2/events/track";
        requester.requestBuilder.url(url);
        requester.requestBuilder.method("POST", RequestBody.create(HttpRequester.JSON_TYPE, "{\"event_name\":\"play\"}"));
        Outcome outcome = new Outcome();
        requester.sendRequest(requester.requestBuilder.build(), url, outcome);

        assertTrue(settle(() -> !outcome.outcomes.isEmpty()));
        assertEquals("ok:", outcome.outcomes.get(0).substring(0, 3));
        String recorded = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(base + "admin/recorded").build())
                .execute().body().string();
        assertTrue(recorded, recorded.contains("\"event_name\":\"play\""));
        assertEquals(0, stored().size());
    }

    @Test
    public void failedDeliveriesAreStoredAgainWithOneMoreAttemptUpToFive() throws Exception {
        String url = base + "api.player.example/v2/no-such-path";

        // a get that fails on its fourth attempt is stored for a fifth
        HttpRequester get = requester();
        get.requestBuilder.url(url);
        get.sendRequest(get.requestBuilder.build(), url, new RetryCallback(get, 4, url));
        assertTrue(settle(() -> stored().size() == 1));
        DeliveryRecord record = stored().get(0);
        assertEquals("get", record.type);
        assertEquals(url, record.url);
        assertEquals(5, record.retry);

        // a post keeps its body; the fifth failed attempt is the last one
        HttpRequester post = requester();
        post.requestBuilder.url(url);
        post.requestBuilder.method("POST", RequestBody.create(HttpRequester.JSON_TYPE, "{}"));
        post.sendRequest(post.requestBuilder.build(), url, new RetryingCallback(post, 1, url, "{}"));
        HttpRequester last = requester();
        last.sendErrorCallback(-1, url, new RetryingCallback(last, 5, url, "{}"), null);
        assertTrue(settle(() -> stored().size() == 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, stored().size());
        record = stored().get(1);
        assertEquals("post", record.type);
        assertEquals("{}", record.body);
        assertEquals(2, record.retry);
    }
}
