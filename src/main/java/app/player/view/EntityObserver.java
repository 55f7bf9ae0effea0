package app.player.view;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerphone2.views.PlayerControlsView;

import androidx.lifecycle.Observer;

public final class EntityObserver<T> implements Observer {
    public final PlayerControlsView view;

    @Override
    public void onChanged(Object o) {
        // o must be an CydarioEntity. Each emission opens the share dialog for that entity.
        CydarioEntity entity = (CydarioEntity) o;
        view.showShareDialog(entity);
    }

    public EntityObserver(PlayerControlsView view) {
        this.view = view;
    }
}
