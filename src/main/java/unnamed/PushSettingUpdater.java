/*
 * Handles the empty success response of push and profile requests for one of eleven cases, writing
 * the outcome to the target. Cases 0 and 1 set the device push flag on an IUser. Cases 2 to 4
 * update the onboarding profile view model, and cases 5 and 6 set result flags on PushViewModel.
 * Cases 7 and 8 update the user flag and progress on NotificationSettingsViewModel, and cases 9
 * and 10 set the user flag and pushFailed on UserProfileViewModel.
 */
package unnamed;

import com.cydario.app.repositories.models.EmptyResponse;
import com.cydario.base.interfaces.user.IUser;

import app.deeplink.NotificationSettingsViewModel;
import app.deeplink.PushViewModel;
import app.deeplink.UserProfileViewModel;
import io.reactivex.functions.Consumer;

public final class PushSettingUpdater<T> implements Consumer {
    public final int caseIndex;
    public final Object target;

    public PushSettingUpdater(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Never reassigned, so case 2 posts the same UiState(true, 0, 2) as case 3.
        boolean z = true;
        EmptyResponse response;
        switch (this.caseIndex) {
            case 0:
                response = (EmptyResponse) obj;
                ((IUser) this.target).setNewEpisodePushEnabledForThisDevice(true);
                return;
            case 1:
                response = (EmptyResponse) obj;
                ((IUser) this.target).setNewEpisodePushEnabledForThisDevice(false);
                return;
            case 2:
                response = (EmptyResponse) obj;
                ((app.onboarding.signin.UserProfileViewModel) this.target).uiState.setValue(new app.onboarding.signin.UserProfileViewModel.UiState(z, 0, 2));
                return;
            case 3:
                response = (EmptyResponse) obj;
                ((app.onboarding.signin.UserProfileViewModel) this.target).uiState.setValue(new app.onboarding.signin.UserProfileViewModel.UiState(true, 0, 2));
                return;
            case 4:
                response = (EmptyResponse) obj;
                ((app.onboarding.signin.UserProfileViewModel) this.target).loading.setValue(Boolean.FALSE);
                ((app.onboarding.signin.UserProfileViewModel) this.target).subscriptions.setValue(new app.onboarding.signin.UserProfileViewModel.UiEvent.HasSubscriptions(kotlin.collections.CollectionsKt.emptyList()));
                return;
            case 5:
                response = (EmptyResponse) obj;
                ((PushViewModel) this.target).pushSettingResult.setValue(Boolean.TRUE);
                return;
            case 6:
                response = (EmptyResponse) obj;
                ((PushViewModel) this.target).pushTokenResult.setValue(Boolean.TRUE);
                return;
            case 7:
                response = (EmptyResponse) obj;
                ((NotificationSettingsViewModel) this.target).getUserManager().user.setNewEpisodePushEnabledForThisDevice(true);
                ((NotificationSettingsViewModel) this.target).getProgressEvent().set(true);
                ((NotificationSettingsViewModel) this.target).fetchSubscriptions();
                return;
            case 8:
                response = (EmptyResponse) obj;
                ((NotificationSettingsViewModel) this.target).getUserManager().user.setNewEpisodePushEnabledForThisDevice(false);
                ((NotificationSettingsViewModel) this.target).getProgressEvent().set(false);
                return;
            case 9:
                response = (EmptyResponse) obj;
                ((UserProfileViewModel) this.target).userManager.user.setNewEpisodePushEnabledForThisDevice(true);
                ((UserProfileViewModel) this.target).pushFailed.setValue(Boolean.TRUE);
                return;
            case 10:
                response = (EmptyResponse) obj;
                ((UserProfileViewModel) this.target).userManager.user.setNewEpisodePushEnabledForThisDevice(true);
                ((UserProfileViewModel) this.target).pushFailed.setValue(Boolean.TRUE);
                return;
            default:
                // Any case index above 10 throws a NullPointerException.
                throw null;
        }
    }
}
