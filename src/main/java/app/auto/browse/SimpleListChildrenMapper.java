package app.auto.browse;

import com.cydario.app.modules.SimpleCydarioList;
import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleListChildrenMapper<T, R> implements Function {
    public static final SimpleListChildrenMapper INSTANCE = new SimpleListChildrenMapper<>();

    public SimpleListChildrenMapper() {
    }

    @Override
    public Object apply(Object o) {
        ApiResponse response = (ApiResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the first module is read, and it must be a SimpleCydarioList. An empty module list
        // makes get(0) throw.
        Object firstModule = response.getModules().get(0);
        Intrinsics.checkNotNullExpressionValue(firstModule, "response.modules[0]");
        return ((SimpleCydarioList)firstModule).getModuleChildren();
    }
}
