/*
 * Sets each suggested-channel module's header title from a list of categories, then turns the
 * response into a ModuleResponse wrapped in a one-item Observable for use inside a flatMap.
 * Modules are matched to categories by id, and the first matching category wins. Titles are
 * written into the modules in place, before the conversion copies them.
 */
package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.modules.SuggestedChannelMoreList;
import com.cydario.app.repositories.models.ApiResponse;

import java.util.ArrayList;
import java.util.Iterator;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryTitleMapper<T, R> implements Function {
    /**
     * Every element must be a CategoryEntity, or apply throws ClassCastException when it reaches
     * that element.
     */
    public final ArrayList categories;
    public final SuggestedChannelsRepository parent;

    public CategoryTitleMapper(SuggestedChannelsRepository suggestedChannelsRepository, ArrayList arrayList) {
        this.parent = suggestedChannelsRepository;
        this.categories = arrayList;
    }

    @Override
    public Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // Every module in the response must be a SuggestedChannelMoreList, or the loop throws
        // ClassCastException.
        for (SuggestedChannelMoreList suggestedChannelMoreList : (ArrayList<SuggestedChannelMoreList>) apiResponse.getModules()) {
            ArrayList arrayList = this.categories;
            Intrinsics.checkNotNullExpressionValue(suggestedChannelMoreList, "module");
            String id = suggestedChannelMoreList.getId();
            Intrinsics.checkNotNullExpressionValue(id, "module.id");
            // The header title is the name of the category with the module's id, or empty if none matches
            String name = "";
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CategoryEntity entity = (CategoryEntity) it.next();
                Intrinsics.checkNotNullExpressionValue(entity, "entity");
                // areEqual accepts null on either side. Example: module id "a" with categories
                // [("b","Music"), ("a","News")] skips the first entry, matches the second and sets
                // the title to "News".
                if (Intrinsics.areEqual(id, entity.getId())) {
                    name = entity.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "entity.name");
                    break;
                }
            }
            suggestedChannelMoreList.setHeaderTitle(name);
        }
        // Page index 0 is always passed, so the response is treated as the first page whatever the
        // request was.
        ModuleResponse moduleResponse = this.parent.toModuleResponse(apiResponse, 0);
        return new ObservableJust<>(moduleResponse);
    }
}
