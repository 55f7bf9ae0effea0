/*
 * Maps follow view states onto the suggested shows screen. The idle state hides the progress view
 * and shows the error view. The success state hides both and loads the response's modules into the
 * adapter.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.cydario.app.model.ModuleResponse;

import java.util.Objects;

import app.deeplink.FollowingViewModel2;
import android.view.View;

public final class ViewStateObserver implements Observer {
    public final SuggestedShowsFragment target;

    public ViewStateObserver(SuggestedShowsFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        SuggestedShowsFragment this_ = this.target;
        FollowingViewModel2.FollowState followState = (FollowingViewModel2.FollowState) o;
        Objects.requireNonNull(this_);
        // Any other state leaves both views and the adapter unchanged.
        if (followState instanceof FollowingViewModel2.FollowState.IdleFollowState) {
            this_.progressView.setVisibility(View.GONE);
            this_.errorView.setVisibility(View.VISIBLE);
        } else if (followState instanceof FollowingViewModel2.FollowState.SuccessFollowState) {
            ModuleResponse response_ = ((FollowingViewModel2.FollowState.SuccessFollowState) followState).moduleResponse;
            this_.progressView.setVisibility(View.GONE);
            this_.errorView.setVisibility(View.GONE);
            this_.adapter.setModules(response_.getModules());
        }
    }
}
