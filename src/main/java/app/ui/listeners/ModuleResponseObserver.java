/*
 * Observer that routes module responses to the fragment: a non-null response is shown, and a null
 * value triggers updateContent instead.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.app.model.ModuleResponse;

public final class ModuleResponseObserver implements Observer {
    public final BaseModuleFragment target;

    public ModuleResponseObserver(BaseModuleFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        BaseModuleFragment this_ = this.target;
        ModuleResponse moduleResponse = (ModuleResponse) o;
        if (o != null) {
            this_.showModules(moduleResponse);
        } else {
            this_.updateContent();
        }
    }
}
