/*
 * Forwards each successful share response to the view model's shareResponse LiveData. shareMoment
 * passes it to subscribe alongside ShareErrorConsumer.
 */
package app.player.viewmodel;

import com.cydario.playerapi.repositories.models.share.ShareResponse;
import io.reactivex.functions.Consumer;

public final class ShareResponseConsumer<T> implements Consumer<ShareResponse> {
    public final PlayerViewModel viewModel;

    @Override
    public final void accept(ShareResponse shareResponse) {
        viewModel.shareResponse.setValue(shareResponse);
    }

    public ShareResponseConsumer(PlayerViewModel playerViewModel, double position) {
        this.viewModel = playerViewModel;
    }
}
