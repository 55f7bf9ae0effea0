/*
 * Observes boolean live data to adjust a PlayerFeedView's pager. Case 0 reapplies the page
 * transformer, then moves the spring toward the view model's progress fraction when visible or
 * toward 0.4 when hidden, and refreshes the adapter. Case 1 passes the value to
 * updatePageTransformer.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.views.PlayerFeedView;

import app.player.viewmodel.PlayerViewModel2;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerFeedVisibilityObserver<T> implements Observer {
    public final int caseIndex;
    public final Object target;

    public PlayerFeedVisibilityObserver(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        int i = this.caseIndex;
        if (i == 0) {
            Boolean bool = (Boolean) t;
            // A null value throws here, so the live data must never hold null.
            Intrinsics.checkNotNullExpressionValue(bool, "isVisible");
            if (bool.booleanValue()) {
                ((ViewPager) ((PlayerFeedView) this.target)._$_findCachedViewById(R.id.viewPager)).setPageTransformer(true, ((PlayerFeedView) this.target).pageTransformer);
                PlayerFeedView visibleFeedView = (PlayerFeedView) this.target;
                com.facebook.rebound.Spring visibleSpring = visibleFeedView.spring;
                // spring and viewModel are set late. Reading either before it is assigned throws
                // UninitializedPropertyAccessException.
                if (visibleSpring == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spring");
                    throw null;
                }
                PlayerViewModel2 viewModel = visibleFeedView.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The spring's target follows playback. For example, a progressFraction of 0.25
                // sets the end value to 0.25.
                visibleSpring.setEndValue(viewModel.progressFraction);
                // The adapter is refreshed only after the spring target is set, on both the
                // visible and the hidden path.
                PlayerFeedView.access$getAdapter$p((PlayerFeedView) this.target).notifyDataSetChanged();
                return;
            }
            ViewPager viewPager = (ViewPager) ((PlayerFeedView) this.target)._$_findCachedViewById(R.id.viewPager);
            PlayerFeedView playerFeedView = (PlayerFeedView) this.target;
            // The hidden path reads only spring, so viewModel may still be unset here.
            viewPager.setPageTransformer(true, playerFeedView.pageTransformer);
            com.facebook.rebound.Spring springEvent = playerFeedView.spring;
            if (springEvent != null) {
                springEvent.setEndValue(0.4d);
                PlayerFeedView.access$getAdapter$p((PlayerFeedView) this.target).notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("spring");
            throw null;
        } else if (i == 1) {
            Boolean bool2 = (Boolean) t;
            PlayerFeedView playerFeedView2 = (PlayerFeedView) this.target;
            Intrinsics.checkNotNullExpressionValue(bool2, "it");
            // A null value throws before the transformer is updated.
            PlayerFeedView.updatePageTransformer(playerFeedView2, bool2.booleanValue());
        } else {
            // Any case index other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
