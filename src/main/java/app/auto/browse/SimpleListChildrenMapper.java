package app.auto.browse;

import com.cydario.app.modules.SimpleCydarioList;
import com.cydario.app.repositories.models.ApiResponse;

public final class SimpleListChildrenMapper<T, R> implements g2.b.w.d {
    public static final SimpleListChildrenMapper INSTANCE = new SimpleListChildrenMapper<>();

    public SimpleListChildrenMapper() {
    }

    @Override
    public Object apply(Object o) {
        ApiResponse response = (ApiResponse) o;
        i2.n.b.e.e(response, "response");
        // Only the first module is read, and it must be a SimpleCydarioList. An empty module list
        // makes get(0) throw.
        Object firstModule = response.getModules().get(0);
        i2.n.b.e.d(firstModule, "response.modules[0]");
        return ((SimpleCydarioList)firstModule).getModuleChildren();
    }
}
