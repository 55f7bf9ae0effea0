/*
 * Runs the delete-account action when its button is clicked. When offline, it only shows a
 * network-error snackbar. When online, it requires the user to type the delete word and shows or
 * clears the input error. On a match it shows the progress layout, starts an RxJava request
 * through the fragment's UserProfileViewModel, and tells the fragment that a request has started.
 */
package app.ui.listeners;

import android.view.View;

import app.cast.audio.DeviceInfo;
import app.velnenex.UserRepositoryBase;
import app.service.ServiceLocator;
import app.onboarding.signin.UserProfileViewModel;

import com.cydario.app.fragments.DeleteAccountFragment;
import com.cydario.nativeapp.R;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class DeleteAccountClickListener implements View.OnClickListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountClickListener(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        DeleteAccountFragment fragment = this.fragment;
        // The snackbar is kept on the fragment in deleteSnackbar, and the input is not checked
        // while offline.
        if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            fragment.deleteSnackbar = app.util.AppHelpers.showNetworkErrorSnackbar(fragment.activity, fragment.getView());
        } else {
            String confirmation = fragment.confirmationCodeInput.getText().toString();
            // Besides the isNullOrEmpty check, the typed text must match the delete string, ignoring case.
            // For example, "DELETE" matches "delete".
            boolean confirmed = !app.util.AppHelpers.isNullOrEmpty(confirmation)
                    && confirmation.equalsIgnoreCase(fragment.getString(R.string.delete));
            if (confirmed) {
                fragment.confirmationCodeLayout.setError(null);
            } else {
                // The format string receives the delete word in lower case, so the hint shows it
                // in lower case whatever case the resource uses.
                fragment.confirmationCodeLayout.setError(String.format(
                        fragment.getString(R.string.invalid_delete_account_confirmation),
                        fragment.getString(R.string.delete).toLowerCase()));
            }
            if (confirmed) {
                fragment.progressLayout.setVisibility(View.VISIBLE);
                UserProfileViewModel viewModel = fragment.viewModel;
                // The subscription joins the view model's CompositeDisposable, so clearing that
                // composite cancels a request that is still running.
                CompositeDisposable disposables = viewModel.disposables;
                UserRepositoryBase userRepository = viewModel.userRepository;
                // The JWT is fetched on the IO scheduler and fed, with the repository, into
                // JwtAccountActionMapper. Results are delivered on the repository's main-thread
                // scheduler.
                Observable deleteRequest = userRepository.getUserJwt().subscribeOn(Schedulers.io())
                        .flatMap(new unnamed.JwtAccountActionMapper<>(2, userRepository))
                        .observeOn(userRepository.mainThread);
                // Success goes to PushSettingUpdater and errors go to ErrorConsumer3; both receive
                // the view model.
                disposables.add(deleteRequest.subscribe(new unnamed.PushSettingUpdater<>(2, viewModel),
                        new unnamed.ErrorConsumer3<>(0, viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                // Runs right after subscribing, and only when the confirmation matched.
                fragment.onRequestStarted();
            }
        }
    }
}
