/*
 * Gives typed access to the views of the fragment_login layout, which the constructor stores as
 * final fields. inflate is the entry point that builds both the layout and its binding through
 * DataBindingUtil, and the class binds no variables.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public abstract class LoginFormBinding extends ViewDataBinding {

  public static final int sDefaultValue;

  static {
    sDefaultValue = 0;
  }

  // views
  @NonNull
  public final AppCompatButton signInButton;
  @NonNull
  public final LoginButton loginFacebookButton;
  @NonNull
  public final CydarioTextView forgotPassword;
  @NonNull
  public final TextInputLayout inputLayoutEmail;
  @NonNull
  public final TextInputLayout inputLayoutPassword;
  @NonNull
  public final RelativeLayout loginProgress;
  @NonNull
  public final TextInputEditText inputEmail;
  @NonNull
  public final TextInputEditText inputPassword;
  @NonNull
  public final AppCompatButton loginGoogleButton;

  /**
   * Thirteen views are passed in but only nine are kept, because dividerContainer, dividerTitle,
   * skipButton and toolbar are not stored. Several parameter names differ from their fields, for
   * example textEmail fills inputEmail and facebookLoginButton fills loginFacebookButton, so match
   * them by the assignment rather than by name.
   */
  public LoginFormBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    , @NonNull RelativeLayout dividerContainer
    , @NonNull CydarioTextView dividerTitle
    , @NonNull CydarioTextView forgotPassword
    , @NonNull TextInputEditText textEmail
    , @NonNull TextInputLayout layoutEmail
    , @NonNull TextInputLayout layoutPassword
    , @NonNull TextInputEditText textPassword
    , @NonNull LoginButton facebookLoginButton
    , @NonNull AppCompatButton loginGoogleButton
    , @NonNull RelativeLayout loginProgress
    , @NonNull AppCompatButton signInButton
    , @NonNull CydarioTextView skipButton
    , @NonNull Toolbar toolbar
    ) {
    super(bindingComponent, root, localFieldCount);
    this.forgotPassword = forgotPassword;
    this.inputEmail = textEmail;
    this.inputLayoutEmail = layoutEmail;
    this.inputLayoutPassword = layoutPassword;
    this.inputPassword = textPassword;
    this.loginFacebookButton = facebookLoginButton;
    this.loginGoogleButton = loginGoogleButton;
    // loginProgress holds the RelativeLayout passed in (the progress overlay), not the
    // root view given to the superclass.
    this.loginProgress = loginProgress;
    this.signInButton = signInButton;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, and when it is false root only
   * supplies layout parameters. The result type is inferred from this method's return type, so if
   * fragment_login's generated binding is not a LoginFormBinding the implicit cast fails at
   * runtime.
   */
  public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
