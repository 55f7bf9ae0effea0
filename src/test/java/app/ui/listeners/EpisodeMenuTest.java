/*
 * Runs the episode menu flow from the main screen against the backend test setup. It opens the
 * menu through the activity's entity click and reads and clicks the menu's dialog through
 * PlayerExtrasTest helpers. It then checks the results the app records: the share intents, the
 * played state in the follow manager, the show screen started from the header, and a finished
 * download in the store and database. Each step after the first reopens the menu, so the labels
 * reflect the state the earlier step left.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.di.AppComponentImpl;
import app.player.PlayerExtrasTest;

import com.cydario.app.ChannelActivity;
import com.cydario.app.CydarioActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.base.interfaces.user.IConsumable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BackendTest;
import testing.Downloads;

/** The episode menu that an episode's click opens on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeMenuTest extends BackendTest {

    @Test
    public void menuFromMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CydarioActivity main = launcher();
        AppComponentImpl component = ((CydarioApplication) context).appComponent;
        // The episode is fetched through the app's own network service and taken from the first
        // emission, so it matches what the screens receive.
        CydarioEntity entity = component.getNetworkService().getCydarioMeta(null, "ep-byte-2", "show-byte-size").blockingFirst();

        // An episode's click on the main screen opens its menu; nothing plays, so it offers no
        // queueing.
        EpisodeContextFragment menu = open(main, entity);
        // The dialog's visible texts in order, each followed by "|".
        assertEquals("Compilers Explained|12 Feb, 2024|Share|Download|Mark as played|", texts(menu));

        // Share: the V2 share URL of the episode goes to the system's share sheet.
        click(menu, "Share");
        // The share sheet is a chooser intent that carries the actual send intent under
        // EXTRA_INTENT.
        Intent chooser = started(main, Intent.ACTION_CHOOSER);
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.podcastapp.example/byte-size/compilers-explained", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Listen to Compilers Explained on Cydario", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // Mark as played: recorded for the user, the menu closes, and the next menu offers the
        // opposite.
        assertNull(component.getChannelFollowManager().getConsumedCydario(entity.getIdentifiers(), entity.getPublishingDate()));
        click(menu, "Mark as played");
        // The menu counts as closed once its dialog is gone or hidden.
        assertTrue(settle(() -> menu.getDialog() == null || !menu.getDialog().isShowing()));
        IConsumable played = component.getChannelFollowManager().getConsumedCydario(entity.getIdentifiers(), entity.getPublishingDate());
        assertEquals("ep-byte-2", played.getCydarioId());
        // A played episode is stored at 100 percent; the delta of 0 demands that value exactly.
        assertEquals(100, played.getProgressInPercent(), 0);
        // A fresh menu reads the new played state, so its last entry flips.
        EpisodeContextFragment again = open(main, entity);
        assertEquals("Compilers Explained|12 Feb, 2024|Share|Download|Mark as unplayed|", texts(again));

        // The episode's header opens its show.
        again.viewBinding.mContainer.performClick();
        // No action filter here; the next started activity is expected to be the show screen.
        Intent show = started(main, null);
        assertEquals(ChannelActivity.class.getName(), show.getComponent().getClassName());
        // The show travels as a parcelable ChannelEntity under "entity", and its id must be the
        // show id the episode was fetched with.
        assertEquals("show-byte-size", ((ChannelEntity) show.getParcelableExtra("entity")).getId());

        // Download: the episode's audio lands on disk and the episode is among the downloads.
        CydarioApplication app = (CydarioApplication) context;
        EpisodeContextFragment third = open(main, entity);
        Downloads.forgetStartedServices(app);
        Downloads.run(app, () -> click(third, "Download"));
        // Waits until the store's download status for the entity reaches 2; only then are the file
        // and the list checked.
        assertTrue(settle(() -> app.appStore.getDownloadStatus(entity) == 2));
        // The saved item is looked up by episode id and show id through the app component's entity
        // database.
        DownloadItem item = ((app.player.PlayerApplication) app).appComponent.getEntityDatabase().downloadItemDao().findDownloadItem("ep-byte-2", "show-byte-size");
        assertTrue(new File(item.getFilePath()).length() > 0);
        assertEquals("ep-byte-2", app.appStore.getDownloadedEpisodes().get(0).getId());
    }

    /**
     * Waits until the fragment tagged "EpisodeContextFragment" exists and has created its dialog,
     * because texts and click read that dialog's window. The settle result is not checked, so if
     * the menu never appears the caller's next use fails instead.
     */
    private static EpisodeContextFragment open(CydarioActivity main, CydarioEntity entity) throws Exception {
        main.onEntityClick(entity, null, null);
        settle(() -> main.getSupportFragmentManager().findFragmentByTag("EpisodeContextFragment") != null
                && ((EpisodeContextFragment) main.getSupportFragmentManager().findFragmentByTag("EpisodeContextFragment")).getDialog() != null);
        return (EpisodeContextFragment) main.getSupportFragmentManager().findFragmentByTag("EpisodeContextFragment");
    }

    private static String texts(EpisodeContextFragment menu) {
        // The dialog's decor view is handed to the shared helper, so only what that dialog's
        // window holds is read.
        return PlayerExtrasTest.texts(menu.getDialog().getWindow().getDecorView());
    }

    private static void click(EpisodeContextFragment menu, String label) {
        PlayerExtrasTest.click(menu.getDialog().getWindow().getDecorView(), label);
    }
}
