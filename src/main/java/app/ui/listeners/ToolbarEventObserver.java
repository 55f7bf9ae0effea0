/*
 * Maps the profile view model's UiState onto the BaseToolbarFragment's progress overlay. A loading
 * state calls hideLoader. Any other state calls hideLoading with the state's error code. A null
 * state throws on the field access.
 */
package app.ui.listeners;

import app.onboarding.signin.UserProfileViewModel;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class ToolbarEventObserver implements Observer {
    public final BaseToolbarFragment fragment;

    public ToolbarEventObserver(BaseToolbarFragment baseToolbarFragment) {
        this.fragment = baseToolbarFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseToolbarFragment baseToolbarFragment = this.fragment;
        UserProfileViewModel.UiState uiState = (UserProfileViewModel.UiState) obj;
        Objects.requireNonNull(baseToolbarFragment);
        if (uiState.isLoading) {
            baseToolbarFragment.hideLoader();
        } else {
            baseToolbarFragment.hideLoading(uiState.errorCode);
        }
    }
}
