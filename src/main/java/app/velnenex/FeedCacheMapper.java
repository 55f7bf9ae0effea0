package app.velnenex;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.FeedCydarioList;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FeedCacheMapper<T, R> implements Function<T, R> {

    public final ModuleListBuilder moduleListBuilder;

    public FeedCacheMapper(ModuleListBuilder moduleListBuilder) {
        this.moduleListBuilder = moduleListBuilder;
    }

    /**
     * Expects the first module to be a FeedCydarioList. An empty module list fails on get(0), and
     * any other type throws ClassCastException. Its episodes are written to the cache before the
     * response is returned.
     */
    @Override
    public Object apply(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        Object obj = apiResponse.getModules().get(0);
        Intrinsics.checkNotNullExpressionValue(obj, "response.modules[0]");
        ArrayList<CydarioEntity> moduleChildren = ((FeedCydarioList) obj).getModuleChildren();
        ModuleResponse moduleResponse = this.moduleListBuilder.toModuleResponse(apiResponse, 0);
        this.moduleListBuilder.cache.refreshEpisodes(moduleChildren);
        return moduleResponse;
    }
}
