/*
 * Reacts to three Boolean streams for the feed screen, chosen by id. Id 0 is a completion flag
 * that drives the swipe-refresh spinner and, once loading ends with nothing to show, the empty
 * view. Id 1 reloads content after an error, and id 2 toggles the offline banner.
 */
package unnamed;

import com.cydario.app.fragments.FeedFragment;

import app.ui.listeners.BaseModuleFragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class FeedFragmentObserver<T> implements Observer {
    public final int id;
    public final Object target;

    public FeedFragmentObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                Boolean bool = (Boolean) obj;
                SwipeRefreshLayout swipeToRefreshLayout = ((FeedFragment) this.target).swipeRefresh;
                Intrinsics.checkNotNullExpressionValue(swipeToRefreshLayout, "swipeToRefreshLayout");
                // The spinner shows while not completed: false shows it and true hides it.
                swipeToRefreshLayout.setRefreshing(!bool.booleanValue());
                Intrinsics.checkNotNullExpressionValue(bool, "completed");
                // The empty view needs all of these: completed is true, loadingState is not TRUE,
                // and either every adapter item is recommended or the adapter has none. For
                // example, completed=true, loadingState=false and an empty adapter pass this
                // check.
                if (bool.booleanValue() && !Intrinsics.areEqual((Boolean) FeedFragment.getFeedViewModel((FeedFragment) this.target).loadingState.getValue(), Boolean.TRUE) && (FeedFragment.getFeedViewModel((FeedFragment) this.target).allRecommended(((FeedFragment) this.target).adapter) || !((FeedFragment) this.target).adapter.hasItems())) {
                    // loading finished with nothing to list: pick the empty view by reason
                    int ordinal = FeedFragment.getFeedViewModel((FeedFragment) this.target).emptyReason().ordinal();
                    // Ordinal 0 shows the plain empty state and 1 the tutorial. Any other reason
                    // shows nothing.
                    if (ordinal == 0) {
                        ((FeedFragment) this.target).showEmptyState();
                    } else if (ordinal == 1) {
                        FeedFragment.showEmptyTutorial((FeedFragment) this.target);
                    }
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool2, "didError");
                // False is ignored, so content is refreshed only after an error is reported.
                if (bool2.booleanValue()) {
                    ((FeedFragment) this.target).updateContent();
                    return;
                }
                return;
            case 2:
                Boolean bool3 = (Boolean) obj;
                // Read through BaseModuleFragment because offlineBanner is accessed via that type.
                BaseModuleFragment fragment = (FeedFragment) this.target;
                Intrinsics.checkNotNullExpressionValue(bool3, "noConnection");
                boolean booleanValue = bool3.booleanValue();
                // True shows the banner and false hides it.
                fragment.offlineBanner.setBannerVisible(booleanValue);
                return;
            default:
                throw null;
        }
    }
}
