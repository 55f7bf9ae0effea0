package app.ui.listeners;

import app.onboarding.signin.UserProfileViewModel;

import java.util.Objects;

public final class ToolbarEventObserver implements d2.p.u {
    public final BaseToolbarFragment fragment;

    public ToolbarEventObserver(BaseToolbarFragment baseToolbarFragment) {
        this.fragment = baseToolbarFragment;
    }

    /**
     * Each value must be a UserProfileViewModel.UiState. With BaseToolbarFragment's own methods,
     * both branches end with the progress overlay hidden.
     */
    @Override
    public final void d(Object obj) {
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
