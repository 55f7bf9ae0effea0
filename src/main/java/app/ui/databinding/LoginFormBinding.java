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

/**
 * Base class for the login form. It exposes the inputs and buttons, including the Facebook
 * LoginButton.
 */
@SuppressWarnings("unchecked")
public abstract class LoginFormBinding extends ViewDataBinding {

  public static final int sDefaultValue;

  static {
    sDefaultValue = 0;
  }

  // views
  @NonNull
  public final AppCompatButton cancelButton;
  @NonNull
  public final LoginButton loginFacebookButton;
  @NonNull
  public final CydarioTextView header;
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
  public final AppCompatButton useEmailButton;

  public LoginFormBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    , @NonNull RelativeLayout logoView
    , @NonNull CydarioTextView title
    , @NonNull CydarioTextView header
    , @NonNull TextInputEditText textEmail
    , @NonNull TextInputLayout layoutEmail
    , @NonNull TextInputLayout layoutPassword
    , @NonNull TextInputEditText textPassword
    , @NonNull LoginButton facebookLoginButton
    , @NonNull AppCompatButton useEmailButton
    , @NonNull RelativeLayout rootLayout
    , @NonNull AppCompatButton cancelButton
    , @NonNull CydarioTextView footer
    , @NonNull Toolbar toolbar
    ) {
    // The root view goes to the superclass and is not the same as the root field.
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.inputEmail = textEmail;
    this.inputLayoutEmail = layoutEmail;
    this.inputLayoutPassword = layoutPassword;
    this.inputPassword = textPassword;
    this.loginFacebookButton = facebookLoginButton;
    this.useEmailButton = useEmailButton;
    // loginProgress holds rootLayout, the RelativeLayout passed in (the progress overlay), not the
    // root view given to the superclass.
    this.loginProgress = rootLayout;
    this.cancelButton = cancelButton;
  }

  public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
