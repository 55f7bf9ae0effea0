/*
 * A LiveData Observer used in two ways. With kind 0, it reacts to sign-in ImportState changes on a
 * LoginFragment. With kinds 1 to 7, it reacts to Boolean events on a ProfileFragment. Kind 0 sends
 * each state subtype to its own fragment callback, except the account-not-found case: that case is
 * handled inline by hiding the progress overlay, logging out of the Facebook SDK session and
 * showing a dialog that cannot be cancelled. Kinds 1 to 7 never read the Boolean; they refresh
 * experiments, navigate from the profile screen to another destination, or invalidate the options
 * menu. Kind 6 also builds the argument Bundle for the sign-up screen.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cydario.app.fragments.LoginFragment;
import com.cydario.app.fragments.ProfileFragment;
import com.cydario.nativeapp.R;

import app.home.content.ContentFragment;
import app.ui.databinding.LoginFormBinding;
import app.experiments.ExperimentManager;
import app.ui.listeners.LoginCompleteProfileListener;
import app.deeplink.AccountNotFound;
import app.deeplink.ConsentFailed;
import app.deeplink.ConsentFailed4;
import app.deeplink.EmptyState;
import app.deeplink.IdleImportState;
import app.deeplink.IdleState;
import app.deeplink.ImportState;
import app.deeplink.LoadingState;
import app.deeplink.SignInViewModel2;
import app.deeplink.Success;
import app.deeplink.UserIdChangedState;

import java.io.Serializable;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * An observer for the login state and the profile screen events; {@code kind} selects which one
 * is handled.
 *
 * @param <T> The type of the observed value
 */
public final class EventObserver<T> implements Observer<T> {

    /**
     * Kind 0 needs a LoginFragment target and ImportState values; kinds 1 to 7 need a
     * ProfileFragment and Boolean values. Any other kind throws a NullPointerException in
     * onChanged.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T t) {
        switch (kind) {
            case 0:
                var state = (ImportState) t;
                // IdleImportState is tested before every other state and is shown as a network
                // error; the snackbar is kept in the fragment's field.
                if (state instanceof IdleImportState) {
                    ((LoginFragment) target).snackbar =
                            app.util.AppHelpers.showNetworkErrorSnackbar(
                                    ((LoginFragment) target).activity,
                                    ((LoginFragment) target).getView());
                } else {
                    // The first matching type wins. A state that matches none of these types is
                    // ignored, with no callback and no error.
                    if (state instanceof LoadingState) {
                        ((LoginFragment) target).onSignInProgress(0);
                    } else if (state instanceof UserIdChangedState) {
                        ((LoginFragment) target).navigateAfterLogin(
                                ((UserIdChangedState) state).oldUserId);
                    } else if (state instanceof IdleState) {
                        ((LoginFragment) target).showSignInError();
                    } else if (state instanceof ConsentFailed) {
                        ((LoginFragment) target).showGoogleConsentDialog(
                                ((ConsentFailed) state).error,
                                ((ConsentFailed) state).body);
                    } else if (state instanceof Success) {
                        ((LoginFragment) target).onSignInSuccess(((Success) state).oldUserId);
                    } else if (state instanceof EmptyState) {
                        ((LoginFragment) target).onSignInFailed();
                    } else if (state instanceof ConsentFailed4) {
                        ((LoginFragment) target).onConsentFailed(
                                ((ConsentFailed4) state).consentError,
                                ((ConsentFailed4) state).signInBody);
                    } else if (state instanceof AccountNotFound) {
                        // Only this state is handled inline instead of by a single fragment
                        // method.
                        SignInViewModel2.LoginPlatform loginPlatform =
                                ((AccountNotFound) state).loginPlatform;
                        LoginFragment f = ((LoginFragment) target);
                        LoginFormBinding loginFormBinding = f.fragmentLoginBinding;
                        // The binding is a late-initialized property. Reading it before it is set
                        // throws UninitializedPropertyAccessException, so the following throw null
                        // is never reached.
                        if (loginFormBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentLoginBinding");
                            throw null;
                        }
                        RelativeLayout relativeLayout = loginFormBinding.loginProgress;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "fragmentLoginBinding.loginProgress");
                        // The progress overlay is hidden before the dialog appears, so it does not
                        // stay visible behind it.
                        relativeLayout.setVisibility(View.GONE);
                        // Ends the Facebook SDK login session, so a later attempt on that platform
                        // starts from a signed-out state.
                        com.facebook.login.LoginManager.getInstance().logOut();
                        Context context = f.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // The "yes" button hands control back to the fragment through this
                        // listener.
                        LoginCompleteProfileListener yesListener = new LoginCompleteProfileListener(f);
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(loginPlatform, "loginPlatform");
                        Intrinsics.checkNotNullParameter(yesListener, "yesListener");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The message resource takes the platform's display name as its format
                        // argument, which tells the user which platform found no account.
                        builder.setTitle(context.getString(R.string.error_user_not_found))
                                .setMessage(context.getString(R.string.user_not_found_dialog_message, loginPlatform.getDisplayName()))
                                .setCancelable(false)
                                .setPositiveButton(R.string.yes, yesListener)
                                .setNegativeButton(R.string.go_back, DialogDismissListener.variant6);
                        // Because the dialog is not cancellable, it can be closed only through
                        // "yes" or "go back"; the latter uses variant6, which dismisses it.
                        builder.create().show();
                    }
                }
                break;
            case 1:
                var it = (Boolean) t;
                // getContext returns null while the fragment is detached, and in that case the
                // experiment refresh is skipped.
                Context context = ((ProfileFragment) target).getContext();
                if (context != null) {
                    ExperimentManager experimentManager = ((ProfileFragment) target).experimentManager;
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    experimentManager.refreshExperiments(context);
                }
                break;
            case 2:
                var it0 = (Boolean) t;
                // Kinds 2 to 5 follow one pattern: they find the NavController hosting the
                // fragment and navigate by action id, with no arguments and no NavOptions.
                ProfileFragment $this$findNavController = ((ProfileFragment) target);
                Intrinsics.checkParameterIsNotNull($this$findNavController, "$this$findNavController");
                NavController navController = NavHostFragment.findNavController($this$findNavController);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                // Kind 2 opens the account settings destination.
                navController.navigate(R.id.action_profileFragment_to_accountSettingsFragment, null, null);
                break;
            case 3:
                var it1 = (Boolean) t;
                ProfileFragment $this$findNavController1 = ((ProfileFragment) target);
                Intrinsics.checkParameterIsNotNull($this$findNavController1, "$this$findNavController");
                NavController navController1 = NavHostFragment.findNavController($this$findNavController1);
                Intrinsics.checkExpressionValueIsNotNull(navController1, "NavHostFragment.findNavController(this)");
                // Kind 3 opens the settings destination.
                navController1.navigate(R.id.action_profileFragment_to_settingsFragment, null, null);
                break;
            case 4:
                var it2 = (Boolean) t;
                ProfileFragment $this$findNavController2 = ((ProfileFragment) target);
                Intrinsics.checkParameterIsNotNull($this$findNavController2, "$this$findNavController");
                NavController navController2 = NavHostFragment.findNavController($this$findNavController2);
                Intrinsics.checkExpressionValueIsNotNull(navController2, "NavHostFragment.findNavController(this)");
                // Kind 4 opens the developer settings destination.
                navController2.navigate(R.id.action_profileFragment_to_devSettingsFragment, null, null);
                break;
            case 5:
                var it3 = (Boolean) t;
                ProfileFragment $this$findNavController3 = ((ProfileFragment) target);
                Intrinsics.checkParameterIsNotNull($this$findNavController3, "$this$findNavController");
                NavController navController3 = NavHostFragment.findNavController($this$findNavController3);
                Intrinsics.checkExpressionValueIsNotNull(navController3, "NavHostFragment.findNavController(this)");
                // Kind 5 opens the login destination.
                navController3.navigate(R.id.action_profileFragment_to_loginFragment, null, null);
                break;
            case 6:
                var it4 = (Boolean) t;
                // Fails with NullPointerException before any work if the target is null.
                Objects.requireNonNull((ProfileFragment) target);
                // One key/value pair, on_boarding_flow = false, becomes the only navigation
                // argument.
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                Boolean onBoardingFlow = Boolean.FALSE;
                pairs[0] = new kotlin.Pair<>("on_boarding_flow", onBoardingFlow);
                Intrinsics.checkParameterIsNotNull(pairs, "pairs");
                // Builds the navigation arguments from the key/value pairs
                Bundle bundle = new Bundle(1);
                // The bound of 1 is the length of pairs, so the loop runs exactly once.
                for (int index = 0; index < 1; index++) {
                    kotlin.Pair pair = pairs[index];
                    String key = (String) pair.getFirst();
                    Object value = pair.getSecond();
                    // A null value is stored as a null String under its key.
                    if (value == null) {
                        bundle.putString(key, null);
                    } else if (value instanceof Boolean) {
                        // This branch handles the pair used here: Boolean.FALSE is stored as the
                        // primitive false, giving a Bundle of {on_boarding_flow: false}.
                        bundle.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Byte) {
                        bundle.putByte(key, ((Number) value).byteValue());
                    } else if (value instanceof Character) {
                        bundle.putChar(key, (Character) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble(key, ((Number) value).doubleValue());
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, ((Number) value).floatValue());
                    } else if (value instanceof Integer) {
                        bundle.putInt(key, ((Number) value).intValue());
                    } else if (value instanceof Long) {
                        bundle.putLong(key, ((Number) value).longValue());
                    } else if (value instanceof Short) {
                        bundle.putShort(key, ((Number) value).shortValue());
                    } else if (value instanceof Bundle) {
                        bundle.putBundle(key, (Bundle) value);
                    } else if (value instanceof CharSequence) {
                        bundle.putCharSequence(key, (CharSequence) value);
                    } else if (value instanceof Parcelable) {
                        bundle.putParcelable(key, (Parcelable) value);
                    } else if (value instanceof boolean[]) {
                        bundle.putBooleanArray(key, (boolean[]) value);
                    } else if (value instanceof byte[]) {
                        bundle.putByteArray(key, (byte[]) value);
                    } else if (value instanceof char[]) {
                        bundle.putCharArray(key, (char[]) value);
                    } else if (value instanceof double[]) {
                        bundle.putDoubleArray(key, (double[]) value);
                    } else if (value instanceof float[]) {
                        bundle.putFloatArray(key, (float[]) value);
                    } else if (value instanceof int[]) {
                        bundle.putIntArray(key, (int[]) value);
                    } else if (value instanceof long[]) {
                        bundle.putLongArray(key, (long[]) value);
                    } else if (value instanceof short[]) {
                        bundle.putShortArray(key, (short[]) value);
                    } else if (value instanceof Object[]) {
                        // Object arrays are dispatched on their element type. Because the String
                        // test comes before the CharSequence test, a String[] goes to
                        // putStringArray.
                        Class componentType = value.getClass().getComponentType();
                        if (componentType == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (Parcelable.class.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, (Parcelable[]) value);
                        } else if (String.class.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, (String[]) value);
                        } else if (CharSequence.class.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, (CharSequence[]) value);
                        } else {
                            // An array whose element type is not Parcelable, String, CharSequence
                            // or Serializable is rejected; the exception message names the element
                            // type and the key.
                            if (!Serializable.class.isAssignableFrom(componentType)) {
                                String canonicalName = componentType.getCanonicalName();
                                throw new IllegalArgumentException("Illegal value array type " + canonicalName
                                        + " for key \"" + key + "\"");
                            }
                            bundle.putSerializable(key, (Serializable) value);
                        }
                    } else if (value instanceof Serializable) {
                        // Serializable is tested before Binder and Size, so any value that is both
                        // reaches this branch instead.
                        bundle.putSerializable(key, (Serializable) value);
                    } else if (value instanceof Binder) {
                        bundle.putBinder(key, (IBinder) value);
                    } else if (value instanceof Size) {
                        bundle.putSize(key, (Size) value);
                    } else {
                        // SizeF is the last accepted type, and any other value type throws
                        // IllegalArgumentException naming its class.
                        if (!(value instanceof SizeF)) {
                            String canonicalName = value.getClass().getCanonicalName();
                            throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \""
                                    + key + "\"");
                        }
                        bundle.putSizeF(key, (SizeF) value);
                    }
                }
                ProfileFragment $this$findNavController4 = ((ProfileFragment) target);
                Intrinsics.checkParameterIsNotNull($this$findNavController4, "$this$findNavController");
                NavController navController4 = NavHostFragment.findNavController($this$findNavController4);
                Intrinsics.checkExpressionValueIsNotNull(navController4, "NavHostFragment.findNavController(this)");
                // The sign-up destination receives the Bundle built above as its arguments.
                navController4.navigate(R.id.action_profileFragment_to_signUpFragment, bundle, null);
                break;
            case 7:
                var it5 = (Boolean) t;
                // The ProfileFragment is used through its ContentFragment type to reach the
                // activity field, and the activity then rebuilds its options menu.
                ContentFragment fragment = (ProfileFragment) target;
                fragment.activity.invalidateOptionsMenu();
                break;
            // Reached for any kind outside 0 to 7.
            default:
                throw null;
        }
    }

    /**
     * Creates a new {@link EventObserver}.
     *
     * @param kind   Selects which event is handled.
     * @param target The fragment that handles the event.
     */
    public EventObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
