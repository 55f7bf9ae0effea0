/*
 * Handles clicks on the login screen and casts the target to the login fragment in every branch.
 * Before doing anything else, the email and Google branches check the connectivity setting. When
 * offline, they only show a network error snackbar and keep it on the fragment. Email sign-in
 * validates both fields, shows progress and hands a body to the fragment's presenter. Google
 * sign-in starts the client's intent for a result, and the third branch navigates to the password
 * change screen.
 */
package unnamed

import android.util.Patterns
import android.view.View
import app.service.ServiceLocator as Services
import com.cydario.app.fragments.LoginFragment
import app.onboarding.contract.SourceProvider as GoogleSignInClientOwner
import com.cydario.app.repositories.models.signin.EmailSignInBody
import com.cydario.nativeapp.R
import androidx.navigation.Navigation
import app.util.AppHelpers

// kind selects the handler: 0 email sign-in, 1 Google sign-in, 2 change password
class LoginClickListener(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    /**
     * A target that is not the login fragment makes the cast throw, and any kind outside 0 to 2
     * throws NullPointerException.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val owner = target as LoginFragment
                if (!Services.getSettings().isOnline) {
                    owner.snackbar = AppHelpers.showNetworkErrorSnackbar(owner.activity, owner.view)
                } else {
                    val email = owner.fragmentLoginBinding.inputEmail.text.toString()
                    val password = owner.fragmentLoginBinding.inputPassword.text.toString()
                    var isValid = true
                    // Email is checked first, so a bad email skips the password check: "a@b" with
                    // password "x" sets only the email error.
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        owner.fragmentLoginBinding.inputLayoutEmail.error = owner.getString(R.string.invalid_email_address)
                        isValid = false
                    } else if (AppHelpers.isNullOrEmpty(password) || password.length < 6) {
                        owner.fragmentLoginBinding.inputLayoutEmail.error = null
                        owner.fragmentLoginBinding.inputLayoutPassword.error = owner.getString(R.string.invalid_password)
                        isValid = false
                    }
                    if (isValid) {
                        // The password error is cleared only when both fields pass, so an invalid
                        // email leaves any earlier password error in place.
                        owner.fragmentLoginBinding.inputLayoutEmail.error = null
                        owner.fragmentLoginBinding.inputLayoutPassword.error = null
                        owner.fragmentLoginBinding.loginProgress.visibility = View.VISIBLE
                        // The fields are read again here instead of reusing the validated values.
                        val emailSignInBody = EmailSignInBody(owner.fragmentLoginBinding.inputEmail.text.toString(), owner.fragmentLoginBinding.inputPassword.text.toString())
                        owner.emailLoginPresenter.signInWithEmail(emailSignInBody)
                    }
                    // The keyboard is hidden after every online attempt, whether or not validation
                    // passed.
                    owner.hideKeyboard()
                }
            }
            1 -> {
                val owner = target as LoginFragment
                if (!Services.getSettings().isOnline) {
                    owner.snackbar = AppHelpers.showNetworkErrorSnackbar(owner.activity, owner.view)
                } else {
                    // The fragment's host context must provide the sign-in client, or this cast
                    // throws.
                    val clientOwner = owner.context as GoogleSignInClientOwner
                    // 99 is the request code of the Google sign-in result
                    owner.startActivityForResult(clientOwner.source.signInIntent, 99)
                }
            }
            2 -> {
                val owner = target as LoginFragment
                val navController = Navigation.findNavController(owner.activity, R.id.root_nav_host_fragment)
                navController.navigate(R.id.action_loginFragment_to_changePasswordFragment, null, null)
            }
            else -> throw NullPointerException()
        }
    }
}
