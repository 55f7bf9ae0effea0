/*
 * Maps social sign-in states for the complete-profile screen onto that fragment's UI. Loading
 * shows the progress overlay, two failure states hide it and show a sign-in-failed dialog, and
 * missing consent opens a consent dialog for Google or Facebook. Success or merge records a
 * sign-in event and either finishes the login activity or navigates to the profile screen, while
 * IdleState3 shows a network-error snackbar. Branches that touch loginProgress need that view
 * already bound, or the Kotlin uninitialized-property exception is thrown. States matching no
 * branch are ignored.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.cydario.app.LoginActivity;
import com.cydario.app.fragments.CompleteProfileFragment;
import com.cydario.app.repositories.models.gdpr.UserConsentSourceType;
import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.models.signin.GoogleSignInBody;
import com.cydario.base.errors.UserConsentError;
import com.cydario.nativeapp.R;

import analytics.events.EventTracker;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.consent.dialog.UserConsentDialog;
import app.deeplink.ConsentFailed2;
import app.deeplink.ConsentFailed3;
import app.deeplink.ConsentNotRequired;
import app.deeplink.IdleState3;
import app.deeplink.IdleState2;
import app.deeplink.LoadingState2;
import app.deeplink.MergeSuccess;
import app.deeplink.SocialSignInState;
import app.deeplink.Success2;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteProfileStateObserver<T> implements Observer {
    public final CompleteProfileFragment fragment;

    public CompleteProfileStateObserver(CompleteProfileFragment completeProfileFragment) {
        this.fragment = completeProfileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast assumes the LiveData only carries SocialSignInState values; any other type
        // fails here with a ClassCastException.
        SocialSignInState state = (SocialSignInState) obj;
        if (!(state instanceof IdleState3)) {
            // Loading only reveals the overlay; a later state must hide it again, as the two
            // failure branches do.
            if (state instanceof LoadingState2) {
                FrameLayout frameLayout = this.fragment.loginProgress;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginProgress");
                    throw null;
                }
            } else if (state instanceof ConsentNotRequired) {
                CompleteProfileFragment completeProfileFragment = this.fragment;
                FrameLayout frameLayout2 = completeProfileFragment.loginProgress;
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(View.GONE);
                    BaseActivity activity = completeProfileFragment.activity;
                    // The text comes from the sign-in-failed string resource of the fragment's
                    // activity and goes into a title-less alert layout whose positive button is
                    // looked up for the dismiss handling.
                    String message = e2.c.b.a.Outlined.getString(activity, "activity", activity, "activity", R.string.sign_in_failed_description, "activity.getString(messageId)", activity, "activity", "messageStr");
                    Dialog dialog = e2.c.b.a.Outlined.newDialog(activity, 1, R.layout.dialog_alert_without_title, false);
                    e2.c.b.a.Outlined.setDismissListenerAndShow(0, dialog, activity, false, (Button) e2.c.b.a.Outlined.setMessageAndFindView((TextView) dialog.findViewById(R.id.message), "message", message, dialog, R.id.positive_button));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginProgress");
                throw null;
            } else if (state instanceof Success2) {
                ContentFragment contentFragment = this.fragment;
                String oldUserId = ((Success2) state).oldUserId;
                // userChanged is true when the current user ID differs from the one recorded
                // before sign-in. For example, old "a1" and current "b2" gives true, and equal IDs
                // give false. Intrinsics.areEqual treats two nulls as equal.
                boolean userChanged = true ^ Intrinsics.areEqual(contentFragment.downloadService.user.getUserId(), oldUserId);
                EventTracker instance = EventTracker.instance;
                if (instance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // EventTracker.instance must be set before any success arrives, otherwise the
                // uninitialized-property exception is thrown and neither the result nor the
                // navigation happens.
                instance.trackSignIn(userChanged);
                // RESULT_OK is set before finishing so a caller that started this activity for a
                // result sees success.
                contentFragment.activity.setResult(Activity.RESULT_OK);
                Activity activity = contentFragment.activity;
                // Inside LoginActivity the flow ends by finishing that activity; in any other host
                // the root nav graph moves from complete-profile to profile.
                if (!(activity instanceof LoginActivity)) {
                    Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigate(R.id.action_completeProfileFragment_to_profileFragment, null, null);
                } else {
                    activity.finish();
                }
            } else if (state instanceof MergeSuccess) {
                ContentFragment contentFragment2 = this.fragment;
                String oldUserId2 = ((MergeSuccess) state).oldUserId;
                boolean userChanged2 = true ^ Intrinsics.areEqual(contentFragment2.downloadService.user.getUserId(), oldUserId2);
                EventTracker instance2 = EventTracker.instance;
                if (instance2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                instance2.trackSignIn(userChanged2);
                contentFragment2.activity.setResult(Activity.RESULT_OK);
                Activity activity2 = contentFragment2.activity;
                if (!(activity2 instanceof LoginActivity)) {
                    Navigation.findNavController(activity2, R.id.root_nav_host_fragment).navigate(R.id.action_completeProfileFragment_to_profileFragment, null, null);
                } else {
                    activity2.finish();
                }
            } else if (state instanceof ConsentFailed3) {
                Fragment fragment = this.fragment;
                ConsentFailed3 consentFailed3 = (ConsentFailed3) state;
                UserConsentError consentError = consentFailed3.consentError;
                GoogleSignInBody nextAction = consentFailed3.signInBody;
                // this.fragment is final and set in the constructor, so a null here means the
                // observer was built without a fragment and a NullPointerException is thrown.
                if (fragment != null) {
                    Intrinsics.checkNotNullParameter(consentError, "error");
                    Bundle args = new Bundle();
                    // The blocked Google sign-in body goes into the arguments under "nextAction".
                    // "source" stores the GOOGLE ordinal, so reordering UserConsentSourceType
                    // changes the value the dialog reads.
                    args.putParcelable("nextAction", nextAction);
                    args.putInt("source", UserConsentSourceType.GOOGLE.ordinal());
                    UserConsentDialog fragment2 = e2.c.b.a.Outlined.newUserConsentDialog(args, "error", consentError, "cancelable", false);
                    fragment2.setArguments(args);
                    // Request code 645 tags the consent dialog's result when it is delivered back
                    // to this fragment.
                    fragment2.setTargetFragment(fragment, 645);
                    fragment2.show(fragment.getParentFragmentManager(), "");
                    return;
                }
                throw null;
            } else if (state instanceof ConsentFailed2) {
                Fragment fragment3 = this.fragment;
                ConsentFailed2 consentFailed2 = (ConsentFailed2) state;
                UserConsentError consentError2 = consentFailed2.error;
                FacebookSignInBody nextAction2 = consentFailed2.body;
                if (fragment3 != null) {
                    Intrinsics.checkNotNullParameter(consentError2, "error");
                    Bundle args2 = new Bundle();
                    args2.putParcelable("nextAction", nextAction2);
                    args2.putInt("source", UserConsentSourceType.FACEBOOK.ordinal());
                    UserConsentDialog fragment4 = e2.c.b.a.Outlined.newUserConsentDialog(args2, "error", consentError2, "cancelable", false);
                    fragment4.setArguments(args2);
                    fragment4.setTargetFragment(fragment3, 645);
                    fragment4.show(fragment3.getParentFragmentManager(), "");
                    return;
                }
                throw null;
            } else if (state instanceof IdleState2) {
                CompleteProfileFragment completeProfileFragment2 = this.fragment;
                FrameLayout frameLayout3 = completeProfileFragment2.loginProgress;
                if (frameLayout3 != null) {
                    frameLayout3.setVisibility(View.GONE);
                    BaseActivity activity3 = completeProfileFragment2.activity;
                    String message2 = e2.c.b.a.Outlined.getString(activity3, "activity", activity3, "activity", R.string.sign_in_failed_description, "activity.getString(messageId)", activity3, "activity", "messageStr");
                    Dialog c = e2.c.b.a.Outlined.newDialog(activity3, 1, R.layout.dialog_alert_without_title, false);
                    e2.c.b.a.Outlined.setDismissListenerAndShow(0, c, activity3, false, (Button) e2.c.b.a.Outlined.setMessageAndFindView((TextView) c.findViewById(R.id.message), "message", message2, c, R.id.positive_button));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginProgress");
                throw null;
            }
        } else {
            // The returned snackbar is kept on the fragment, replacing any earlier reference.
            CompleteProfileFragment completeProfileFragment3 = this.fragment;
            completeProfileFragment3.snackbar = app.util.AppHelpers.showNetworkErrorSnackbar(completeProfileFragment3.activity, completeProfileFragment3.getView());
        }
    }
}
