package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.cydario.playerapi.util.ApiUrls;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

/**
 * Base of the tests that run the app against the backend stand-in (stubs/backend). The stand-in is
 * started once for the test JVM, and ApiUrls points every base URL the app builds at it before
 * Robolectric creates the Application.
 */
public abstract class BackendTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty(ApiUrls.BACKEND) == null) {
            BackendServer server = BackendServer.start(0);
            System.setProperty(ApiUrls.BACKEND, "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** The stand-in's root URL, e.g. to call its admin paths. */
    public static String backendUrl() {
        return System.getProperty(ApiUrls.BACKEND);
    }

    /**
     * Runs what the app posts to the main looper while replies come in on background threads, until
     * done holds or ten seconds have passed.
     */
    public static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
