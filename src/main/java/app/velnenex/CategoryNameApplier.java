/*
 * Writes a fixed category name onto the modules of an ApiGenericResponse, and for one module type
 * also the category id. It then emits the response's ModuleResponse as a one-item observable.
 * Modules are changed in place, so the object emitted is the same ModuleResponse the response
 * held.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.CategoryTopChannelList;
import com.cydario.app.modules.CategoryTopChannelMoreList;
import com.cydario.app.modules.SubcategoryList;
import com.cydario.app.repositories.models.ApiGenericResponse;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

public final class CategoryNameApplier implements Function {
    public final String categoryId;
    public final String categoryName;

    /**
     * The arguments come name first, then id, which is the reverse of the order the fields are
     * declared in.
     */
    public CategoryNameApplier(String categoryName, String categoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ModuleResponse moduleResponse = ((ApiGenericResponse) obj).getModuleResponse();
        ArrayList<Module> modules = moduleResponse.getModules();
        // Indexed pass over every module; types other than the three checked below are left alone,
        // and an empty list just emits the response unchanged.
        for (int i = 0; i < modules.size(); i++) {
            Module module = modules.get(i);
            // Only CategoryTopChannelMoreList also gets the category id; SubcategoryList and
            // CategoryTopChannelList get the name alone.
            if (module instanceof SubcategoryList) {
                ((SubcategoryList) module).setCategoryName(this.categoryName);
            } else if (module instanceof CategoryTopChannelList) {
                ((CategoryTopChannelList) module).setCategoryName(this.categoryName);
            } else if (module instanceof CategoryTopChannelMoreList) {
                ((CategoryTopChannelMoreList) module).setCategoryId(this.categoryId);
                ((CategoryTopChannelMoreList) module).setCategoryName(this.categoryName);
            }
        }
        return new ObservableJust<>(moduleResponse);
    }
}
