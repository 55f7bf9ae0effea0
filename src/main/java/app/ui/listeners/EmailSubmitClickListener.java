/*
 * Handles the submit button of an email dialog in settings. With no network it shows the
 * network-error snackbar and closes the dialog. An empty or malformed address only marks the field
 * with an error icon and leaves the dialog open. A valid address shows progress, starts a profile
 * request through the presenter's repository and closes the dialog, with results delivered on the
 * repository's main-thread scheduler to the presenter's success and error handlers.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Patterns;
import android.view.View;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

import java.util.Objects;

import app.velnenex.UserRepositoryBase;
import app.cast.audio.DeviceInfo;
import app.onboarding.signin.ProfileRequestErrorHandler;
import app.onboarding.signin.ProfileRequestSuccessHandler;
import app.onboarding.signin.SocialSignInPresenter;
import app.service.ServiceLocator;
import app.util.AppUtils;
import unnamed.JwtBodyMapper;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class EmailSubmitClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final Activity activity;
    public final DialogInterface dialog;

    public EmailSubmitClickListener(SettingsFragment settingsFragment, Activity activity, DialogInterface dialogInterface) {
        this.fragment = settingsFragment;
        this.activity = activity;
        this.dialog = dialogInterface;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        Activity activity = this.activity;
        DialogInterface dialogInterface = this.dialog;
        String email = settingsFragment.editText.getText().toString();
        if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
            settingsFragment.snackbar = AppUtils.showNetworkErrorSnackbar(activity, settingsFragment.getView());
            dialogInterface.dismiss();
        } else if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            settingsFragment.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_red, 0);
        } else {
            settingsFragment.requestProfileProgress.setVisibility(View.VISIBLE);
            SocialSignInPresenter socialSignInPresenter = settingsFragment.profilePresenter;
            UserRepositoryBase userRepositoryBase = socialSignInPresenter.profileRepository;
            Objects.requireNonNull(userRepositoryBase);
            Intrinsics.checkNotNullParameter(email, "email");
            // The JWT result is passed through JwtBodyMapper together with the repository and the
            // email; the chain subscribes on the io scheduler and delivers on mainThread.
            Observable request = userRepositoryBase.getUserJwt().flatMap(new JwtBodyMapper<>(3, userRepositoryBase, email)).subscribeOn(Schedulers.io()).observeOn(userRepositoryBase.mainThread);
            Intrinsics.checkNotNullExpressionValue(request, "userJwt\n                \u2026   .observeOn(mainThread)");
            // The new subscription is stored as the presenter's disposable, overwriting any
            // reference held there before.
            socialSignInPresenter.disposable = request.subscribe(new ProfileRequestSuccessHandler(socialSignInPresenter), new ProfileRequestErrorHandler(socialSignInPresenter), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            dialogInterface.dismiss();
        }
    }
}
