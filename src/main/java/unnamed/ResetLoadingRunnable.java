/*
 * Completion action that clears loading state. Case 0 posts false to
 * NotificationSettingsViewModel's loading live data and resets its refresh event. Case 1 sets
 * InstantPlaylistViewModel's loading to false with setValue, which must run on the main thread,
 * unlike postValue in case 0.
 */
package unnamed;

import app.deeplink.NotificationSettingsViewModel;
import app.ui.instantplay.InstantPlaylistViewModel;
import io.reactivex.functions.Action;

public final class ResetLoadingRunnable implements Action {
    public final int caseIndex;
    public final Object target;

    public ResetLoadingRunnable(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.caseIndex;
        if (i == 0) {
            ((NotificationSettingsViewModel) this.target).isLoading().postValue(Boolean.FALSE);
            ((NotificationSettingsViewModel) this.target).getRefreshEvent().set(false);
        } else if (i == 1) {
            ((InstantPlaylistViewModel) this.target).loading.setValue(Boolean.FALSE);
        } else {
            // Any case index other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
