package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.cast.audio.AppSettings;
import app.cast.audio.PlayerSettings;
import app.player.PlayerApplication;

import backend.BackendServer;

import com.cydario.app.CydarioActivity;
import com.cydario.playerapi.util.ApiUrls;
import com.cydario.user.User;

import io.intercom.android.sdk.Injector;
import io.intercom.android.sdk.Intercom;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /**
     * Each test's app starts as on a new phone: a new user, made by the stand-in. The app's start-up
     * sync of that user is let finish before the test goes on, so that its reply (the user as the
     * stand-in had it then, following nothing) lands before what the test does for the user, not
     * over it.
     */
    @Before
    public void startUpUserSynced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (app instanceof PlayerApplication && ((PlayerApplication) app).user instanceof User) {
            User user = (User) ((PlayerApplication) app).user;
            assertTrue("the start-up user sync", settle(() -> !user.userModel.getStartDate().isEmpty()));
        }
    }

    /**
     * The app's settings are a static object that each new process makes anew; the next test's app
     * gets new ones too, so that it inherits nothing from this test's (such as the time of the last
     * user sync).
     */
    @After
    public void newSettings() throws Exception {
        Constructor<AppSettings> settings = AppSettings.class.getDeclaredConstructor();
        settings.setAccessible(true);
        PlayerSettings.INSTANCE = settings.newInstance();
    }

    /**
     * Intercom's client is made once a process too, for that process's Application, so each test's
     * app (made anew) makes its own, not one of an earlier test's app, which would open the
     * messenger from that app. Also before a class's first test, after tests of other classes.
     */
    @BeforeClass
    public static void newIntercom() throws Exception {
        for (Class<?> type : new Class<?>[] {Intercom.class, Injector.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void newIntercomNextTest() throws Exception {
        newIntercom();
    }

    /** The launcher activity, started as the phone's launcher starts it. */
    public static CydarioActivity launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(CydarioActivity.class, launch).setup().get();
    }

    /** The stand-in's root URL, e.g. to call its admin paths. */
    public static String backendUrl() {
        return System.getProperty(ApiUrls.BACKEND);
    }

    /** What the stand-in recorded of the app's requests (its admin/recorded page), or "" if it cannot be read. */
    public static String recorded() {
        try (InputStream in = new URL(backendUrl() + "admin/recorded").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The next activity that the given one starts with the action (null: with a component and no
     * action), waited for while the app's replies come in; null if none.
     */
    public static Intent started(Activity activity, String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (action == null ? next.getComponent() != null && next.getAction() == null : action.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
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
