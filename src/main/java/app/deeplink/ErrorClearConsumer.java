/*
 * On a module load error, sets the view model's moduleResult to null, so observers receive an
 * empty result instead of an error.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

public final class ErrorClearConsumer implements Consumer<Throwable> {
    public final /* synthetic */ BaseModuleViewModel this$0;

    public ErrorClearConsumer(BaseModuleViewModel baseModuleViewModel) {
        this.this$0 = baseModuleViewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.this$0.moduleResult.setValue(null);
    }
}
