package com.cydario.app.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.cydario.app.LoginActivity
import com.cydario.app.base.BaseFragment
import com.cydario.app.databinding.FragmentLoginBinding
import com.cydario.app.di.components.DaggerAppComponent
import com.cydario.app.dialogs.UserConsentDialogFragment
import com.cydario.app.fragments.interfaces.GoogleSignInClientOwner
import com.cydario.app.fragments.presenters.EmailLoginPresenter
import com.cydario.app.fragments.presenters.FacebookLoginPresenter
import com.cydario.app.fragments.presenters.GenericProgressListener
import com.cydario.app.fragments.presenters.GoogleLoginPresenter
import com.cydario.app.fragments.presenters.LoginView
import com.cydario.app.fragments.viewmodels.ConsentError
import com.cydario.app.fragments.viewmodels.Error
import com.cydario.app.fragments.viewmodels.LoginViewModel
import com.cydario.app.fragments.viewmodels.Progress
import com.cydario.app.fragments.viewmodels.Reset
import com.cydario.app.fragments.viewmodels.Success
import com.cydario.app.fragments.viewmodels.factories.LoginViewModelFactory
import com.cydario.app.repositories.models.gdpr.UserConsentSourceType
import com.cydario.app.repositories.models.signin.EmailSignInBody
import com.cydario.app.repositories.models.signin.FacebookSignInBody
import com.cydario.app.repositories.models.signin.GoogleSignInBody
import com.cydario.base.errors.UserConsentError
import com.cydario.base.services.Services
import com.cydario.core.session.SessionManager
import com.cydario.nativeapp.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.snackbar.Snackbar

import d2.b.a.f0
import app.util.q0

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * The two request codes must stay distinct; any other request code falls through to the Facebook
 * callback manager in onActivityResult.
 */
private const val GOOGLE_SIGN_IN_REQUEST_CODE = 99
private const val DIALOG_RESULT_CODE = 645

class LoginFragment : BaseFragment(), GenericProgressListener, LoginView, FacebookCallback<LoginResult>,
        FacebookLoginPresenter.FacebookLoginView {
    @Inject
    lateinit var viewModelFactory: LoginViewModelFactory

    private lateinit var viewModel: LoginViewModel
    private lateinit var fragmentLoginBinding: FragmentLoginBinding
    private lateinit var callbackManager: CallbackManager
    private var snackbar: Snackbar? = null

    private lateinit var emailLoginPresenter: EmailLoginPresenter
    private lateinit var facebookLoginPresenter: FacebookLoginPresenter
    private lateinit var googleLoginPresenter: GoogleLoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerAppComponent.builder()
                .activityComponent(activity_.activityComponent)
                .build()
                .injectInto(this)

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. Inside LoginActivity, back finishes the activity; elsewhere it is
        // handed to the root_nav_host_fragment call.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity_ is LoginActivity) {
                    activity_.finish()
                } else {
                    f0.y(activity_, R.id.root_nav_host_fragment).navigateUp()
                }
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        fragmentLoginBinding = FragmentLoginBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        // The host context must implement GoogleSignInClientOwner, or this cast throws
        // ClassCastException.
        val googleSignInClientOwner = context as GoogleSignInClientOwner
        val genders = activity_.resources.getStringArray(R.array.gender_options)
        viewModel.setUp(googleSignInClientOwner, genders)

        fragmentLoginBinding.apply {
            forgotPasswordTextView.setOnClickListener { goToForgotPassword() }
            createAccountTextView.setOnClickListener { goToSignUp() }
            continueGoogle.setOnClickListener { signInWithGoogle() }
            emailLoginPresenter = EmailLoginPresenter(this@LoginFragment, networkService, userManager, AndroidSchedulers.mainThread())
            facebookLoginPresenter = FacebookLoginPresenter(networkService, this@LoginFragment, userManager, AndroidSchedulers.mainThread())
            googleLoginPresenter = GoogleLoginPresenter(networkService, this@LoginFragment, userManager, AndroidSchedulers.mainThread())
            // A new callback manager is created on every view creation, and onActivityResult
            // forwards to this latest one.
            callbackManager = CallbackManager.Factory.create()
            loginFacebookButton.setPermissions(listOf("public_profile", "email", "user_gender"))
            loginFacebookButton.registerCallback(callbackManager, this@LoginFragment)
            loginFacebookButton.setFragment(this@LoginFragment)

            // A missing "key_email_input" argument gives null, which leaves the email field empty.
            arguments?.let {
                inputEmail.setText(it.getString("key_email_input"))
            }

            inputEmail.onFocusChangeListener = onFocusChangeListener(viewModel.emailValidation)
            inputPassword.onFocusChangeListener = onFocusChangeListener(viewModel.passwordValidation)
        }

        // Observed with viewLifecycleOwner so results stop arriving once the view is destroyed.
        viewModel.loginResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Progress -> {
                    fragmentLoginBinding.loginProgress.isVisible = result.show
                }
                is Success<*> -> {
                    // The success payload is the user id from before sign-in. It is used only when
                    // networkService reports a logged-in user.
                    if (networkService.isLoggedIn()) navigateAfterLogin(result.data as String?)
                }
                is ConsentError -> {
                    val nextAction = result.nextAction
                    // Only Facebook and Google bodies can be retried through the consent dialog;
                    // any other pending action shows the generic error.
                    when (nextAction) {
                        is FacebookSignInBody -> showFacebookConsentDialog(result.error, nextAction)
                        is GoogleSignInBody -> showGoogleConsentDialog(result.error, nextAction)
                        else -> showSignInError()
                    }
                }
                is Error -> showSignInError()
                Reset -> {
                    hideKeyboard()
                }
                else -> Unit
            }
        })

        return fragmentLoginBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        q0.X(snackbar)
        emailLoginPresenter.onCleared()
        hideKeyboard()
    }

    fun hideKeyboard() {
        activity?.apply {
            currentFocus?.let {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    fun navigateAfterLogin(oldUserId: String?) {
        // True when the signed-in user differs from the previous one, including when there was no
        // previous user (null against an id).
        val userChanged = userManager.userId != oldUserId
        SessionManager.instance.onSignIn(userChanged)
        // Set before finishing so the activity that started LoginActivity receives RESULT_OK.
        activity_.setResult(Activity.RESULT_OK)
        if (activity_ !is LoginActivity) {
            f0.y(activity_, R.id.root_nav_host_fragment).navigate(R.id.action_loginFragment_to_profileFragment, null, null)
        } else {
            activity_.finish()
        }
    }

    override fun onSignInSuccess(oldUserId: String) {
        val userChanged = userManager.userId != oldUserId
        SessionManager.instance.onSignIn(userChanged)
        activity_.setResult(Activity.RESULT_OK)
        if (activity_ !is LoginActivity) {
            f0.y(activity_, R.id.root_nav_host_fragment).navigate(R.id.action_loginFragment_to_profileFragment, null, null)
        } else {
            activity_.finish()
        }
    }

    fun showGoogleConsentDialog(error: UserConsentError, body: GoogleSignInBody) {
        val bundle = Bundle()
        bundle.putParcelable("nextAction", body)
        // Sent as the enum ordinal, so reordering UserConsentSourceType changes the value the
        // dialog receives.
        bundle.putInt("source", UserConsentSourceType.GOOGLE.ordinal)
        bundle.putParcelable("error", error)
        bundle.putBoolean("cancelable", false)
        val dialog = UserConsentDialogFragment()
        dialog.arguments = bundle
        // DIALOG_RESULT_CODE is the request code matched in onActivityResult, where the returned
        // body is retried.
        dialog.setTargetFragment(this, DIALOG_RESULT_CODE)
        dialog.show(parentFragmentManager, "")
    }

    override fun showFacebookConsentDialog(error: UserConsentError, body: FacebookSignInBody?) {
        val bundle = Bundle()
        bundle.putParcelable("nextAction", body)
        bundle.putInt("source", UserConsentSourceType.FACEBOOK.ordinal)
        bundle.putParcelable("error", error)
        bundle.putBoolean("cancelable", false)
        val dialog = UserConsentDialogFragment()
        dialog.arguments = bundle
        dialog.setTargetFragment(this, DIALOG_RESULT_CODE)
        dialog.show(parentFragmentManager, "")
    }

    fun showSignInError() {
        fragmentLoginBinding.loginProgress.isVisible = false
        val messageStr = activity_.getString(R.string.sign_in_failed_description)
        val dialog = Dialog(activity_)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert_without_title)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.message).text = messageStr
        val positiveButton = dialog.findViewById<Button>(R.id.positive_button)
        positiveButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GOOGLE_SIGN_IN_REQUEST_CODE -> {
                val result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                viewModel.handleGoogleSignInResult(result)
            }
            DIALOG_RESULT_CODE -> {
                // The consent dialog hands back the sign-in body that is retried here
                when {
                    // The branch is chosen by whether the extra's string form contains the class
                    // name. Renaming GoogleSignInBody or FacebookSignInBody changes which branch
                    // runs, and anything unmatched is read as an EmailSignInBody.
                    data?.extras?.get("nextAction").toString().contains("GoogleSignInBody") ->
                        data?.getParcelableExtra<GoogleSignInBody>("nextAction")?.let {
                            googleLoginPresenter.signInWithGoogleIdToken(it)
                        }
                    data?.extras?.get("nextAction").toString().contains("FacebookSignInBody") ->
                        facebookLoginPresenter.signInWithFacebookBody(data?.getParcelableExtra<FacebookSignInBody>("nextAction"))
                    else -> data?.getParcelableExtra<EmailSignInBody>("nextAction")?.let {
                        emailLoginPresenter.signInWithEmailBody(it)
                    }
                }
            }
            else -> if (Services.getCore().isOnline()) {
                callbackManager.onActivityResult(requestCode, resultCode, data)
            } else {
                snackbar = q0.a0(activity, view)
            }
        }
    }

    override fun onSignInStarted() {
        fragmentLoginBinding.loginProgress.isVisible = false
        LoginManager.getInstance().logOut()
        showSignInError()
    }

    override fun onSignInProgress(visibility: Int) {
        fragmentLoginBinding.loginProgress.visibility = visibility
    }

    /**
     * A success without an access token goes through the same error path as a Facebook exception,
     * with null as the error.
     */
    override fun onSuccess(loginResult: LoginResult) {
        val accessToken = loginResult.accessToken
        if (accessToken != null) {
            viewModel.handleFacebookSignInResult(accessToken.token, accessToken.userId)
        } else {
            facebookLoginPresenter.onFacebookError(null)
        }
    }

    /**
     * Cancelling the Facebook flow leaves the screen as it is, with no message.
     */
    override fun onCancel() {
        // No need for implementation here
    }

    override fun onError(error: FacebookException) {
        facebookLoginPresenter.onFacebookError(error)
    }
}
