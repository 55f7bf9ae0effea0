/*
 * Observer that binds each non-null module response to the fragment, passing false as the second
 * argument of bindModules. Null values are ignored rather than triggering a reload.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.app.model.ModuleResponse;

import java.util.Objects;

public final class ModuleResponseRefreshObserver implements Observer {
    public final BaseModuleFragment target;

    public ModuleResponseRefreshObserver(BaseModuleFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        BaseModuleFragment this_ = this.target;
        ModuleResponse moduleResponse = (ModuleResponse) o;
        Objects.requireNonNull(this_);
        if (moduleResponse != null) {
            this_.bindModules(moduleResponse, false);
        }
    }
}
