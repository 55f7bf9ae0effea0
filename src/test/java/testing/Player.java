package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.cydario.app.player.stitched.StitchedPlayerService;
import com.cydario.data.database.entities.CydarioEntity;

import app.player.PlayerApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays an episode through the app's PlaybackManager the way a phone does: the player service that
 * the app starts is created once the episode is current, and its binder is what the app's bind
 * gets.
 */
public final class Player {

    private Player() {
    }

    public static StitchedPlayerService play(Application app, CydarioEntity episode) {
        Intent intent = new Intent(app, StitchedPlayerService.class);
        ServiceController<StitchedPlayerService> service = Robolectric.buildService(StitchedPlayerService.class, intent);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StitchedPlayerService.class), service.get().onBind(intent));
        ((PlayerApplication) app).playerApi.play(episode);
        return service.create().get();
    }
}
