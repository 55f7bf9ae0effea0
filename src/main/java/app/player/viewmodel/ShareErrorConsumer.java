/*
 * Turns a failed share request into a null value on the view model's shareResponse, so observers
 * see null for a failure.
 */
package app.player.viewmodel;

public final class ShareErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final PlayerViewModel viewModel;

    @Override
    public final void accept(Throwable th) {
        this.viewModel.shareResponse.setValue(null);
    }

    public ShareErrorConsumer(PlayerViewModel playerViewModel, double position) {
        this.viewModel = playerViewModel;
    }
}
