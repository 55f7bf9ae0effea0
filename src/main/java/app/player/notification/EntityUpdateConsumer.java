/*
 * Handles each entity from the playback state's entityAdded stream for one PlayerViewModel. It
 * copies the entity's validity, name and image into the view model's live data and records the
 * entity as the current one. It then restores saved listening progress if the user manager knows
 * the item.
 */
package app.player.notification;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.data.database.entities.CydarioEntity;

import androidx.lifecycle.MutableLiveData;

import app.user.session.ChannelFollowManager;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class EntityUpdateConsumer<T> implements Consumer {
    public final PlayerViewModel viewModel;

    public EntityUpdateConsumer(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override
    public void accept(Object obj) {
        CydarioEntity cydarioEntity = (CydarioEntity) obj;
        MutableLiveData<Boolean> valid = this.viewModel.valid;
        Intrinsics.checkNotNullExpressionValue(cydarioEntity, "entity");
        valid.setValue(cydarioEntity.isValid());
        PlayerViewModel playerViewModel = this.viewModel;
        playerViewModel.currentEntity = cydarioEntity;
        playerViewModel.title.setValue(cydarioEntity.getName());
        this.viewModel.image.setValue(cydarioEntity.getImage());
        ChannelFollowManager userManager = this.viewModel.userManager;
        // Throws if the view model has no user manager.
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
        // The lookup uses the entity's identifiers and publishing date. When it returns null, the
        // progress ratio and remaining time keep their previous values.
        IConsumable consumableOrConsumed = userManager.getConsumableOrConsumed(cydarioEntity.getIdentifiers(), cydarioEntity.getPublishingDate());
        if (consumableOrConsumed != null) {
            PlayerViewModel.updateProgress(this.viewModel, consumableOrConsumed.getProgress(), cydarioEntity.getDuration());
        }
    }
}
