/*
 * Converts each list emitted by the cached feed into a ModuleResponse through buildModuleResponse;
 * an empty list gives a response with no modules.
 */
package app.velnenex;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleListMapper<T, R> implements Function<T, R> {

    public final ModuleListBuilder moduleListBuilder;

    public ModuleListMapper(ModuleListBuilder moduleListBuilder) {
        this.moduleListBuilder = moduleListBuilder;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return this.moduleListBuilder.buildModuleResponse(list);
    }
}
