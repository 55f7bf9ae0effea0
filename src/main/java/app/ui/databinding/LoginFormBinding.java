package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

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
  public final LoginButton facebookLoginButton;
  @NonNull
  public final CydarioTextView header;
  @NonNull
  public final TextInputLayout layoutEmail;
  @NonNull
  public final TextInputLayout layoutPassword;
  @NonNull
  public final RelativeLayout root;
  @NonNull
  public final TextInputEditText textEmail;
  @NonNull
  public final TextInputEditText textPassword;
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
    this.textEmail = textEmail;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.textPassword = textPassword;
    this.facebookLoginButton = facebookLoginButton;
    this.useEmailButton = useEmailButton;
    // The root field holds rootLayout, the RelativeLayout passed in, not the root view given to
    // the superclass.
    this.root = rootLayout;
    this.cancelButton = cancelButton;
  }

  // The app sets the binding's fields directly; nothing sets a variable by its id.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
