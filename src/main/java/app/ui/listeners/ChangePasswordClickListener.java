/*
 * Handles the change-password button tap. When the device reports itself offline, it shows a
 * network-error snackbar. Otherwise it checks the typed email against the platform email pattern.
 * If the email passes, it shows the progress layout and starts a request through the fragment's
 * view model and that model's user repository. The request fetches the user JWT on an IO thread,
 * maps it through a step built with the email, and delivers results to the view model's success
 * and error handlers on the repository's main-thread scheduler.
 */
package app.ui.listeners;

import android.util.Patterns;
import android.view.View;

import com.cydario.app.fragments.ChangePasswordFragment;
import com.cydario.nativeapp.R;

import java.util.Objects;

import app.cast.audio.DeviceInfo;
import app.velnenex.UserRepositoryBase;
import app.onboarding.signin.UserProfileViewModel;
import app.service.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorConsumer3;
import unnamed.JwtBodyMapper;
import unnamed.PushSettingUpdater;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

 public final class ChangePasswordClickListener implements View.OnClickListener {

    public final ChangePasswordFragment fragment;

    public ChangePasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The offline check comes first, so while offline no validation error is set and no
        // request is made.
        if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            fragment.snackbar = app.util.AppHelpers.showNetworkErrorSnackbar(fragment.getActivity(), fragment.getView());
        } else {

            String emailString = fragment.emailField.getText().toString();
            boolean validEmail = true;
            // An empty field also fails the pattern, so tapping with no email shows the
            // invalid-address error, unlike the focus listener, which skips empty text.
            if (!Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
                fragment.emailLayout.setError(fragment.getString(R.string.invalid_email_address));
                validEmail = false;
            }

            if (validEmail) {
                fragment.progressLayout.setVisibility(View.VISIBLE);
                UserProfileViewModel profileViewModel = fragment.viewModel;
                Objects.requireNonNull(profileViewModel);
                Intrinsics.checkNotNullParameter(emailString, "email");
                CompositeDisposable disposables = profileViewModel.disposables;
                UserRepositoryBase userRepository = profileViewModel.userRepository;
                Objects.requireNonNull(userRepository);
                Intrinsics.checkNotNullParameter(emailString, "email");

                Observable jwtObservable = userRepository.getUserJwt().subscribeOn(Schedulers.io())
                        .flatMap(new JwtBodyMapper<>(5, userRepository, emailString)).observeOn(userRepository.mainThread);
                Intrinsics.checkNotNullExpressionValue(jwtObservable, "userJwt\n                \u2026   .observeOn(mainThread)");

                // The subscription goes into the view model's CompositeDisposable, so clearing
                // that container disposes it. The completion and on-subscribe callbacks are
                // no-ops.
                disposables.add(jwtObservable.subscribe(new PushSettingUpdater<>(3, profileViewModel),
                        new ErrorConsumer3<>(2, profileViewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
        }
        // Runs on every path, including offline and invalid email.
        fragment.hideKeyboard();
    }
}
