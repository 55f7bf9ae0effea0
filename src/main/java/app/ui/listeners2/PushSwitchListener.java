/*
 * Reacts to a switch change by sending the new choice through the view model's repository. It
 * reaches the view model through the owner, which must be a NotificationSettingsBinding, and does
 * nothing while that binding has no view model. When offline, it only reports an OFFLINE error.
 * When online, it mirrors the switch into the view model and subscribes to either a register or an
 * update call.
 */
package app.ui.listeners2;

import android.widget.CompoundButton;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import app.deeplink.NotificationSettingsViewModel;
import unnamed.ErrorConsumer;
import unnamed.ErrorHandler;
import unnamed.PushSettingUpdater;
import app.ui.databinding.NotificationSettingsBinding;

import androidx.databinding.ObservableBoolean;
import io.reactivex.internal.functions.Functions;

public final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ListenerMarker owner;


    public PushSwitchListener(ListenerMarker owner, int types) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        final NotificationSettingsViewModel viewModel = ((NotificationSettingsBinding) owner).mViewModel;
        if (viewModel != null) {
            // When offline, only the error state is set and no request is made.
            if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
                viewModel.getErrorState().setValue(NotificationSettingsViewModel.ErrorType.OFFLINE);
            } else {
                ObservableBoolean pushEnabled = viewModel.getProgressEvent();
                // Store the new state and notify observers only when it changed
                if (isChecked != pushEnabled.get()) {
                    pushEnabled.set(isChecked);
                }
                // Turning the switch on also raises the view model's refresh flag and registers
                // the current push token; turning it off calls updatePreferences instead.
                if (isChecked) {
                    viewModel.getRefreshEvent().set(true);
                    String token = app.util.AppHelpers.getPushToken();
                    // The subscription is added to the view model's disposables so it is cleared
                    // along with them; the completion and subscription callbacks do nothing.
                    viewModel.getDisposables().add(viewModel.getOfflineRepository().registerPushToken(token).subscribe(new PushSettingUpdater<>(7, viewModel), new ErrorConsumer<>(12, viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                } else {
                    viewModel.getDisposables().add(viewModel.getOfflineRepository().updatePreferences().subscribe(new PushSettingUpdater<>(8, viewModel), new ErrorConsumer<>(13, viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }
            }
        }
    }
}
