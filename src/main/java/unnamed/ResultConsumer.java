package unnamed;

import app.onboarding.signin.UserProfileViewModel;
import io.reactivex.functions.Consumer;

/**
 * A request's success, handled in the way chosen by kind; the response itself is not read.
 */
public final class ResultConsumer<T> implements Consumer {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultConsumer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // The e-mail change went through: the stored profile takes the new address and the
            // account screen is told the update succeeded.
            case 0:
                UserProfileViewModel viewModel = (UserProfileViewModel) target;
                viewModel.userManager.user.getProfile().setEmail((String) argument);
                viewModel.uiState.setValue(new UserProfileViewModel.UiState(true, 0, 2));
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
