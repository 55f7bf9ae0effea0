/*
 * Runs the sign-in screen. onCreate builds the dependencies from the host BaseActivity's
 * component, and onCreateView then inflates the form, wires the email, Google and Facebook
 * presenters and input listeners, and observes the view model's sign-in state. Outcomes return by
 * several paths: presenter callbacks on this fragment, Facebook SDK callbacks, and
 * onActivityResult, which routes by request code to Google result parsing, a consent-dialog retry
 * or the Facebook CallbackManager. A missing consent opens a non-cancelable consent dialog whose
 * result replays the pending sign-in body. Success either finishes LoginActivity or navigates to
 * the profile screen.
 */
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
import app.ui.databinding.LoginFormBinding as FragmentLoginBinding
import app.di.MainComponentImpl
import app.consent.dialog.UserConsentDialog as UserConsentDialogFragment
import app.onboarding.contract.SourceProvider as GoogleSignInClientOwner
import app.onboarding.signin.SignInPresenter as EmailLoginPresenter
import app.onboarding.signin.FacebookSignInPresenter as FacebookLoginPresenter
import app.onboarding.signin.SignInView as GenericProgressListener
import app.onboarding.signin.GoogleSignInPresenter as GoogleLoginPresenter
import app.onboarding.signin.SignInView2 as LoginView
import app.home.content.BaseActivity
import app.di.AppComponentImpl
import app.deeplink.SignInViewModel2 as LoginViewModel
import app.ui.listeners.LoginEmailFocusListener
import app.ui.listeners.LoginPasswordFocusListener
import unnamed.EventObserver
import app.episodes.merge.viewmodel.MapViewModelFactory as LoginViewModelFactory
import com.cydario.app.repositories.models.gdpr.UserConsentSourceType
import com.cydario.app.repositories.models.signin.EmailSignInBody
import com.cydario.app.repositories.models.signin.FacebookSignInBody
import com.cydario.app.repositories.models.signin.GoogleSignInBody
import com.cydario.app.repositories.network.AppApiNetworkService
import com.cydario.base.errors.UserConsentError
import app.service.ServiceLocator as Services
import unnamed.LoginClickListener
import com.cydario.nativeapp.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.snackbar.Snackbar

import app.user.session.ChannelFollowManager
import androidx.navigation.Navigation
import app.util.AppHelpers

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * Results with this request code are parsed as Google sign-in results in onActivityResult.
 */
private const val GOOGLE_SIGN_IN_REQUEST_CODE = 99
/**
 * Target request code for consent dialogs; results carrying it are treated as a retry of the
 * returned sign-in body.
 */
private const val DIALOG_RESULT_CODE = 645

class LoginFragment : BaseFragment(), GenericProgressListener, LoginView, FacebookCallback<LoginResult>,
        FacebookLoginPresenter.FacebookSignInView {
    /**
     * onCreate also assigns this directly from the built component, and onCreateView reads it from
     * there.
     */
    @Inject
    lateinit var viewModelFactory: LoginViewModelFactory

    lateinit var viewModel: LoginViewModel
    lateinit var fragmentLoginBinding: FragmentLoginBinding
    /**
     * Created in onCreateView and registered with the Facebook button; it receives activity
     * results whose codes match neither constant above.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Kept so onDestroyView can dismiss the network-error snackbar shown from onActivityResult.
     */
    @JvmField var snackbar: Snackbar? = null

    lateinit var emailLoginPresenter: EmailLoginPresenter
    private lateinit var facebookLoginPresenter: FacebookLoginPresenter
    private lateinit var googleLoginPresenter: GoogleLoginPresenter

    lateinit var networkService: AppApiNetworkService
    lateinit var userManager: ChannelFollowManager
    private val activity_ get() = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component is built on the host activity's component, so the cast requires the host
        // to be a BaseActivity.
        val component = MainComponentImpl.builder()
                .apply { serviceComponent = (activity_ as BaseActivity).component }
                .build() as MainComponentImpl
        viewModelFactory = component.viewModelFactory
        // Both services come from the app component and are passed to all three presenters in
        // onCreateView.
        networkService = (component.serviceComponent.appComponent as AppComponentImpl).networkService
        userManager = (component.serviceComponent.appComponent as AppComponentImpl).channelFollowManager

        // Tied to this fragment's lifecycle. Back finishes a standalone LoginActivity; otherwise
        // it pops the root navigation graph.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity_ is LoginActivity) {
                    activity_.finish()
                } else {
                    Navigation.findNavController(activity_, R.id.root_nav_host_fragment).navigateUp()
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
        // Scoped to the fragment, so the view model outlives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        // The hosting context must implement the source-provider interface or this cast throws;
        // the view model keeps the reference.
        val googleSignInClientOwner = context as GoogleSignInClientOwner
        val genders = activity_.resources.getStringArray(R.array.gender_options)
        viewModel.googleSignInClientOwner = googleSignInClientOwner

        fragmentLoginBinding.apply {
            // The integer picks the action in LoginClickListener. The views wired here are
            // forgot-password (2), sign-in (0) and Google sign-in (1).
            forgotPassword.setOnClickListener(LoginClickListener(2, this@LoginFragment))
            signInButton.setOnClickListener(LoginClickListener(0, this@LoginFragment))
            loginGoogleButton.setOnClickListener(LoginClickListener(1, this@LoginFragment))
            // Each presenter receives this fragment as its view, the shared network service and
            // follow manager, and the main-thread scheduler.
            emailLoginPresenter = EmailLoginPresenter(this@LoginFragment, networkService, userManager, AndroidSchedulers.mainThread())
            facebookLoginPresenter = FacebookLoginPresenter(networkService, this@LoginFragment, userManager, AndroidSchedulers.mainThread())
            googleLoginPresenter = GoogleLoginPresenter(networkService, this@LoginFragment, userManager, AndroidSchedulers.mainThread())
            callbackManager = CallbackManager.Factory.create()
            // Permissions requested at Facebook login. registerCallback routes the SDK outcome to
            // onSuccess, onCancel or onError below.
            loginFacebookButton.setPermissions(listOf("public_profile", "email", "user_gender"))
            loginFacebookButton.registerCallback(callbackManager, this@LoginFragment)

            // Prefills the email when the fragment was opened with "key_email_input". A missing
            // key gives null, which leaves the field empty.
            arguments?.let {
                inputEmail.setText(it.getString("key_email_input"))
            }

            inputEmail.onFocusChangeListener = LoginEmailFocusListener(this@LoginFragment)
            inputPassword.onFocusChangeListener = LoginPasswordFocusListener(this@LoginFragment)
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.signInState.observe(viewLifecycleOwner, EventObserver(0, this))

        return fragmentLoginBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any network snackbar and disposes the email presenter's pending subscription
        // before hiding the keyboard.
        AppHelpers.dismissSnackbar(snackbar)
        emailLoginPresenter.disposable?.dispose()
        hideKeyboard()
    }

    /**
     * Uses the focused view's window token. Nothing happens when the fragment is detached or no
     * view has focus.
     */
    fun hideKeyboard() {
        activity?.apply {
            currentFocus?.let {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    /**
     * Sets RESULT_OK on the host for whoever started it, then finishes LoginActivity or navigates
     * from login to profile. oldUserId is not read.
     */
    fun navigateAfterLogin(oldUserId: String?) {
        activity_.setResult(Activity.RESULT_OK)
        if (activity_ !is LoginActivity) {
            Navigation.findNavController(activity_, R.id.root_nav_host_fragment).navigate(R.id.action_loginFragment_to_profileFragment, null, null)
        } else {
            activity_.finish()
        }
    }

    // FacebookSignInView's success: ConnectProviderHandler and EventObserver pass the user id from before sign-in
    override fun onSignInSuccess(oldUserId: String) {
        // Same steps as navigateAfterLogin. The passed user id is not used here either.
        activity_.setResult(Activity.RESULT_OK)
        if (activity_ !is LoginActivity) {
            Navigation.findNavController(activity_, R.id.root_nav_host_fragment).navigate(R.id.action_loginFragment_to_profileFragment, null, null)
        } else {
            activity_.finish()
        }
    }

    /**
     * The dialog arguments hold the pending body under "nextAction", the Google source ordinal,
     * the error and cancelable=false. Setting the target makes the dialog's result arrive in
     * onActivityResult with DIALOG_RESULT_CODE.
     */
    fun showGoogleConsentDialog(error: UserConsentError, body: GoogleSignInBody) {
        val bundle = Bundle()
        bundle.putParcelable("nextAction", body)
        bundle.putInt("source", UserConsentSourceType.GOOGLE.ordinal)
        bundle.putParcelable("error", error)
        bundle.putBoolean("cancelable", false)
        val dialog = UserConsentDialogFragment()
        dialog.arguments = bundle
        dialog.setTargetFragment(this, DIALOG_RESULT_CODE)
        dialog.show(parentFragmentManager, "")
    }

    /**
     * Facebook counterpart of showGoogleConsentDialog. A null body is stored as-is and comes back
     * the same way.
     */
    override fun onConsentFailed(error: UserConsentError, body: FacebookSignInBody?) {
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

    /**
     * Hides progress and shows an untitled, non-cancelable dialog with the failure text. Only its
     * positive button closes it.
     */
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
                    // The body type is picked from the extra's string form containing the class
                    // name. A null intent yields "null", which matches neither branch and falls to
                    // the email case, where the safe calls do nothing.
                    data?.extras?.get("nextAction").toString().contains("GoogleSignInBody") ->
                        data?.getParcelableExtra<GoogleSignInBody>("nextAction")?.let {
                            googleLoginPresenter.signInWithGoogleIdToken(it)
                        }
                    data?.extras?.get("nextAction").toString().contains("FacebookSignInBody") ->
                        facebookLoginPresenter.signInWithFacebookBody(data?.getParcelableExtra<FacebookSignInBody>("nextAction"))
                    else -> data?.getParcelableExtra<EmailSignInBody>("nextAction")?.let {
                        emailLoginPresenter.signInWithEmail(it)
                    }
                }
            }
            else -> if (Services.getSettings().isOnline()) {
                callbackManager.onActivityResult(requestCode, resultCode, data)
            } else {
                snackbar = AppHelpers.showNetworkErrorSnackbar(activity, view)
            }
        }
    }

    override fun onSignInFailed() {
        fragmentLoginBinding.loginProgress.isVisible = false
        // Clears the Facebook SDK login state so a later attempt starts from a logged-out session;
        // showSignInError hides the progress again.
        LoginManager.getInstance().logOut()
        showSignInError()
    }

    /**
     * Presenters pass a View visibility constant, applied unchanged to the progress indicator.
     */
    override fun onSignInProgress(visibility: Int) {
        fragmentLoginBinding.loginProgress.visibility = visibility
    }

    override fun onSuccess(loginResult: LoginResult) {
        val accessToken = loginResult.accessToken
        // With a token, the view model handles Facebook sign-in using the token and user id.
        // Without one, failure is reported through the presenter's view, which was constructed as
        // this fragment, so onSignInFailed runs.
        if (accessToken != null) {
            viewModel.handleFacebookSignInResult(accessToken.token, accessToken.userId)
        } else {
            facebookLoginPresenter.view.onSignInFailed()
        }
    }

    override fun onCancel() {
        // No need for implementation here
    }

    override fun onError(error: FacebookException) {
        // SDK errors take the same failure path: Facebook logout followed by the error dialog.
        facebookLoginPresenter.view.onSignInFailed()
    }
}
