package com.cydario.app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydario.app.CydarioActivity;
import com.cydario.nativeapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.di.ServiceComponent;
import app.player.api.Request;
import app.home.content.BaseActivity;
import app.ui.databinding.ProfileMenuBinding;
import app.user.session.ChannelFollowManager;
import app.velnenex.SignInRepository;
import com.cydario.app.repositories.models.signin.EmailSignInBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.JwtRequestMapper;
import unnamed.ResponseMapper;
import testing.BackendTest;

/**
 * The way a user reaches the profile screens in the tests: the launcher activity, then the Me tab
 * of its bottom navigation.
 */
final class MeTab {

    private MeTab() {
    }

    /** Starts the launcher activity as the launcher does and opens the Me tab. */
    static CydarioActivity open() throws InterruptedException {
        CydarioActivity activity = start();
        openMe(activity);
        return activity;
    }

    /** Starts the launcher activity as the launcher does. */
    static CydarioActivity start() throws InterruptedException {
        CydarioActivity activity = Robolectric.buildActivity(CydarioActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        BackendTest.settle(() -> shown(activity) != null);
        return activity;
    }

    /** Opens the Me tab of the bottom navigation. */
    static void openMe(CydarioActivity activity) throws InterruptedException {
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_me);
        BackendTest.settle(() -> shown(activity) instanceof ProfileFragment);
    }

    /** The fragment the root navigation host shows. */
    static Fragment shown(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.root_nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The profile screen's menu rows. */
    static ProfileMenuBinding profileMenu(FragmentActivity activity) {
        return DataBindingUtil.getBinding(shown(activity).getView());
    }

    /** Taps a view and lets the screen settle until the given screen shows. */
    static <T extends Fragment> T tapTo(FragmentActivity activity, View view, Class<T> screen) throws InterruptedException {
        view.performClick();
        BackendTest.settle(() -> screen.isInstance(shown(activity)));
        return screen.cast(shown(activity));
    }

    /**
     * Signs the app's user up with an email and a password through the app's own sign-in
     * repository (the e-mail sign-up screen's request), as a precondition of the signed-in screens.
     */
    static void signUp(BaseActivity activity, String email, String password) throws InterruptedException {
        ServiceComponent component = activity.getComponent();
        ChannelFollowManager userManager = component.getChannelFollowManager();
        SignInRepository repository = new SignInRepository(component.getNetworkService(), userManager, AndroidSchedulers.mainThread());
        EmailSignInBody body = new EmailSignInBody(email, password, "1990", "female", email);
        body.setConsented(true);
        Object[] result = new Object[1];
        repository.getUserJwt()
                .flatMap(new JwtRequestMapper<>(1, repository, body))
                .flatMap(new ResponseMapper<>(0, repository))
                .subscribeOn(Schedulers.io())
                .observeOn(repository.mainThread)
                .subscribe(request -> {
                    userManager.user.connectProvider((Request) request);
                    result[0] = request;
                }, error -> result[0] = error);
        BackendTest.settle(() -> result[0] != null);
        if (!(result[0] instanceof Request)) {
            throw new AssertionError("sign-up failed: " + result[0]);
        }
    }

    /** The message of the alert shown last (an AlertDialog, or the app's own from DialogUtils), or null. */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message == null) {
            message = dialog.findViewById(R.id.message);
        }
        return message == null ? null : message.getText().toString();
    }
}
