/*
 * Posts each successful module response into the view model's moduleResult; it is the counterpart
 * of ErrorClearConsumer, which posts null on error.
 */
package app.deeplink;

import com.cydario.app.model.ModuleResponse;

import io.reactivex.functions.Consumer;

public final class ModuleResponseConsumer implements Consumer<ModuleResponse> {
    public final /* synthetic */ BaseModuleViewModel this$0;

    public ModuleResponseConsumer(BaseModuleViewModel baseModuleViewModel) {
        this.this$0 = baseModuleViewModel;
    }

    @Override
    public final void accept(ModuleResponse moduleResponse) {
        this.this$0.moduleResult.setValue(moduleResponse);
    }
}
