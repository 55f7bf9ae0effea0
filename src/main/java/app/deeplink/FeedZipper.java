/*
 * Zip function for the feed: it pairs one feed page with one recommended-channels result, rejects
 * a null in either, and lets FeedViewModel.getModuleResponse build the combined response.
 */
package app.deeplink;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.RecommendedChannels;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class FeedZipper<T1, T2, R> implements BiFunction {
    public final FeedViewModel viewModel;

    public FeedZipper(FeedViewModel feedViewModel) {
        viewModel = feedViewModel;
    }

    @Override
    public Object apply(Object moduleResponse, Object recommendedChannels) {
        ModuleResponse moduleResponse2 = (ModuleResponse) moduleResponse;
        RecommendedChannels recommendedChannels2 = (RecommendedChannels) recommendedChannels;
        Intrinsics.checkNotNullParameter(moduleResponse2, "feed");
        Intrinsics.checkNotNullParameter(recommendedChannels2, "recommendations");
        // The combining logic lives in the view model, so this class holds no state beyond that
        // reference.
        return viewModel.getModuleResponse(moduleResponse2, recommendedChannels2);
    }
}
