package app.ui.listeners2;

import android.widget.CompoundButton;

import app.base.core.Core;
import app.base.service.Services;
import app.deeplink.NotificationSettingsViewModel;
import app.player.core.PlayerCore;
import unnamed.ErrorHandler;
import unnamed.PushSettingUpdater;
import app.push.PushUtils;
import app.ui.databinding.NotificationSettingsBinding;

import d2.l.j;
import io.reactivex.internal.functions.Functions;

public final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ListenerMarker owner;


    /**
     * The types argument is not stored or used.
     */
    public PushSwitchListener(ListenerMarker owner, int types) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Owner must be a NotificationSettingsBinding, otherwise the cast throws
        // ClassCastException.
        final NotificationSettingsViewModel viewModel = ((NotificationSettingsBinding) owner).viewModel;
        if (viewModel != null) {
            Core core = Services.getCore();
            // Offline, only the OFFLINE status is set; the switch state is not stored and no
            // request is made.
            if (!((PlayerCore) core).isOnline()) {
                viewModel.status.m(NotificationSettingsViewModel.Status.OFFLINE);
            } else {
                j pushEnabled = viewModel.pushEnabled;
                // Store the new state and notify observers only when it changed
                if (isChecked != pushEnabled.get()) {
                    pushEnabled.set(isChecked);
                }
                // Progress is shown only for registering; unregistering sends its request without
                // it. Each request is added to viewModel.disposables.
                if (isChecked) {
                    viewModel.showProgress.m(Boolean.TRUE);
                    String token = PushUtils.getPushToken();
                    viewModel.disposables.c(viewModel.pushRepository.register(token).subscribe(new PushSettingUpdater<>(7, viewModel), ErrorHandler.onRegisterError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                } else {
                    viewModel.disposables.c(viewModel.pushRepository.unregister().subscribe(new PushSettingUpdater<>(8, viewModel), ErrorHandler.onUnregisterError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }
            }
        }
    }
}
