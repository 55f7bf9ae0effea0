/*
 * Shows a full-screen consent prompt built from the UserConsentError in its arguments and routes
 * the user's answer. Accepting at start-up asks SignUpPresenter to retry sign-in. From any other
 * source, accepting marks the stored sign-in body as consented, hands it straight to the target
 * fragment's onActivityResult and dismisses. The presenter reports back through the SignUpView
 * callbacks: success and failure dismiss the prompt, while retry and network problems raise an
 * alert whose Retry restarts the request. Arguments must be in place before onCreateView, and the
 * presenter lives from onCreate to onDestroy.
 */
package app.consent.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cydario.app.base.CydarioApplication
import com.cydario.app.repositories.models.gdpr.UserConsentSourceType
import com.cydario.app.repositories.models.signin.EmailSignInBody
import com.cydario.app.repositories.models.signin.FacebookSignInBody
import com.cydario.app.repositories.models.signin.GoogleSignInBody
import com.cydario.app.repositories.models.signin.NextAction
import com.cydario.app.repositories.network.AppApiNetworkService
import com.cydario.base.errors.UserConsentError
import com.cydario.nativeapp.R
import app.user.session.ChannelFollowManager
import app.di.AppComponentImpl
import app.onboarding.signin.SignUpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers

class UserConsentDialog : DialogFragment(), SignUpPresenter.SignUpView {

    /**
     * Filled from the application's component in onCreate; reading them earlier throws because
     * they are lateinit.
     */
    lateinit var networkService: AppApiNetworkService
    lateinit var analytics: ChannelFollowManager
    lateinit var presenter: SignUpPresenter
    /**
     * Null until onCreateView finds it, so the safe calls in startLoading and retrySignIn only
     * show the spinner once the view exists.
     */
    var loadingProgress: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Assumes the application is a CydarioApplication whose component is an AppComponentImpl;
        // either cast throws otherwise.
        val appComp = (requireActivity().applicationContext as CydarioApplication).appComponent as AppComponentImpl
        networkService = appComp.appApiNetworkServiceProvider.get()
        analytics = appComp.getChannelFollowManager()

        // The dialog passes itself as the view, so the presenter's results arrive through the
        // SignUpView overrides below; the presenter is also given the main-thread scheduler.
        presenter = SignUpPresenter(this, networkService, analytics, AndroidSchedulers.mainThread())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter know its view is gone, after the fragment's own teardown has run.
        presenter.onDestroy()
    }

    /**
     * Keeps the accept button in step with the age checkbox: enabled at full opacity when checked,
     * and disabled at 0.4 opacity when not, which matches the state set before the listener is
     * attached.
     */
    class AcceptCheckListener(val button: Button) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            button.isEnabled = isChecked
            button.alpha = if (isChecked) 1f else 0.4f
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_user_consent, container)

        // Arguments must carry "error"; "nextAction" is absent at start-up, where none is retried.
        // "source" holds a UserConsentSourceType ordinal.
        val args = arguments
        val consentErrorToShow = args?.get("error") as UserConsentError
        val nextAction = args!!["nextAction"] as NextAction?
        val sourceType = UserConsentSourceType.fromOrdinal(args.getInt("source"))

        val message = rootView.findViewById<TextView>(R.id.message)
        val positiveButton = rootView.findViewById<Button>(R.id.positiveButton)
        val confirmAgeCheckBox = rootView.findViewById<CheckBox>(R.id.confirmAgeCheckBox)
        this.loadingProgress = rootView.findViewById(R.id.loadingProgress)

        // The consent text is HTML and is rendered into styled text here.
        message.text = Html.fromHtml(consentErrorToShow.consentText)

        val privacyPolicyButton = rootView.findViewById<View>(R.id.privacyPolicyButton)

        privacyPolicyButton.setOnClickListener {
            // Go to privacy policy
            val url = "https://privacy.example"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }

        // When age confirmation is required, accept starts disabled and faded and only turns on
        // through AcceptCheckListener; otherwise the checkbox is removed from the layout and
        // accept stays enabled.
        if (consentErrorToShow.showAgeConfirmation) {
            positiveButton.isEnabled = false
            positiveButton.alpha = 0.4f
            confirmAgeCheckBox.visibility = View.VISIBLE
            confirmAgeCheckBox.setOnCheckedChangeListener(
                    UserConsentDialog.AcceptCheckListener(positiveButton)
            )
        } else {
            confirmAgeCheckBox.visibility = View.GONE
        }

        positiveButton.setOnClickListener {
            // Coming from launch, so the sign in routine is run again
            if (sourceType == UserConsentSourceType.START_UP) {
                retrySignIn()
            } else {
                // The result goes directly to the target fragment as RESULT_OK with 645 as the
                // request code, not through the fragment manager; dismiss then closes the prompt.
                val result = buildResultIntent(sourceType, nextAction)
                targetFragment?.onActivityResult(645, Activity.RESULT_OK, result)
                // Close dialog to pass the message to source
                dismiss()
            }
        }

        val negativeButton = rootView.findViewById<View>(R.id.negativeButton)
        negativeButton.setOnClickListener {
            // At start-up, confirming the decline finishes the whole activity, while cancel only
            // closes this alert.
            if (sourceType == UserConsentSourceType.START_UP) {
                // Just close the app, we won't add them
                val context = requireContext()
                val builder = AlertDialog.Builder(context).apply {
                    setTitle(R.string.gdpr_confirm_decline_title)
                    setMessage(R.string.gdpr_confirm_decline_message)
                    setCancelable(false)
                    setPositiveButton(R.string.delete) { _, _ ->
                        requireActivity().finish()
                    }
                    setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                val alert = builder.create()
                alert.show()
                // Button colours are set after show because AlertDialog creates its buttons only
                // when shown, and getButton returns null before that.
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        context.resources.getColor(R.color.cydario_red)
                )
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        context.resources.getColor(R.color.cydario_gray)
                )
            } else {
                // Confirm if the user really wants to not accept the GDPR
                val context = requireContext()
                val title = context.getString(R.string.gdpr_login_signup_decline_title)
                val msg = context.getString(R.string.gdpr_login_signup_decline_message)
                val builder = AlertDialog.Builder(context).apply {
                    setTitle(title)
                    setMessage(msg)
                    setCancelable(false)
                    // Dismisses the consent dialog itself, not just the alert, so no result is
                    // sent to the target.
                    setPositiveButton(R.string.yes) { _, _ ->
                        // Close the dialog since the consent is declined
                        this@UserConsentDialog.dismiss()
                    }
                    setNegativeButton(R.string.go_back) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                builder.create().show()
            }
        }

        // Defaults to true when the argument is absent, so the prompt can be dismissed unless the
        // caller forbids it.
        val cancelable = args.getBoolean("cancelable", true)

        val notNowButton = rootView.findViewById<View>(R.id.notNowButton)
        // A non-cancelable prompt also hides "not now", which leaves accept or decline as the only
        // exits.
        notNowButton.visibility = if (!cancelable) View.GONE else View.VISIBLE
        notNowButton.setOnClickListener {
            this.dismiss()
        }

        // Block the back button when the dialog may not be cancelled
        this.isCancelable = cancelable
        return rootView
    }

    /**
     * Used by the network-error retry; unlike retrySignIn, it restarts the presenter's onSignIn
     * request.
     */
    private fun startLoading() {
        loadingProgress?.visibility = View.VISIBLE
        presenter.onSignIn()
    }

    /**
     * Used by the start-up accept and by the retry alert; it shows the spinner, then asks the
     * presenter to repeat sign-in.
     */
    private fun retrySignIn() {
        loadingProgress?.visibility = View.VISIBLE
        presenter.retrySignIn()
    }

    override fun onSignUpSuccess() {
        // The consent was sent: the prompt has done its part.
        dismiss()

    }

    // Reached only through the presenter's consent withdrawal, which this dialog does not start.
    override fun onSignUpStarted() {
    }

    /**
     * Offers to repeat the sign-in through retrySignIn, while cancel dismisses the consent dialog
     * as well; the alert is not cancelable, so one of the two buttons must be chosen.
     */
    override fun onSignUpRetry() {
        val context = context
        val positiveClickListener = DialogInterface.OnClickListener { _, _ ->
            retrySignIn()
        }
        val negativeClickListener = DialogInterface.OnClickListener { _, _ ->
            dismiss()
        }
        val builder = AlertDialog.Builder(context!!).apply {
            setTitle(R.string.gdpr_network_error_title)
            setMessage(R.string.gdpr_network_error_message)
            setCancelable(false)
            setPositiveButton(R.string.alert_retry, positiveClickListener)
            setNegativeButton(R.string.cancel, negativeClickListener)
        }
        builder.create().show()
    }

    /**
     * Uses the same texts as onSignUpRetry, but Retry goes through startLoading and so calls
     * presenter.onSignIn instead of retrySignIn.
     */
    override fun onNetworkError() {
        val context = context
        val positiveClickListener = DialogInterface.OnClickListener { _, _ ->
            startLoading()
        }
        val negativeClickListener = DialogInterface.OnClickListener { _, _ ->
            dismiss()
        }
        val builder = AlertDialog.Builder(context!!).apply {
            setTitle(R.string.gdpr_network_error_title)
            setMessage(R.string.gdpr_network_error_message)
            setCancelable(false)
            setPositiveButton(R.string.alert_retry, positiveClickListener)
            setNegativeButton(R.string.cancel, negativeClickListener)
        }
        builder.create().show()
    }

    /**
     * Sets consented on the sign-in body matching the source and puts it under "nextAction". When
     * nextActions is null, a nested call uses the stored "nextAction" argument and delivers its
     * intent to the target at once, and the returned intent carries a null extra. For example,
     * ordinal 1 with null: the stored body is cast to FacebookSignInBody, marked consented and
     * sent, and the outer intent comes back with "nextAction" null.
     */
    fun buildResultIntent(
            sourceType: UserConsentSourceType,
            nextActions: NextAction?
    ): Intent {
        val intent = Intent()
        if (nextActions == null) {
            // Without an action the stored one is sent to the target right away
            val storedAction = requireArguments()["nextAction"] as NextAction
            val result = buildResultIntent(sourceType, storedAction)
            targetFragment?.onActivityResult(645, Activity.RESULT_OK, result)
        }

        // Ordinal 0 expects a GoogleSignInBody, 1 a FacebookSignInBody and 2 an EmailSignInBody; a
        // body of another type makes the cast throw, and any other ordinal returns an intent
        // without extras.
        when (sourceType.ordinal) {
            0 -> {
                val body = nextActions as GoogleSignInBody?
                body?.consented = true
                intent.putExtra("nextAction", body)
            }
            1 -> {
                val body = nextActions as FacebookSignInBody?
                body?.consented = true
                intent.putExtra("nextAction", body)
            }
            2 -> {
                val body = nextActions as EmailSignInBody?
                body?.consented = true
                intent.putExtra("nextAction", body)
            }
            else -> {
            }
        }
        return intent
    }

    /**
     * A failed sign-up also closes the prompt without sending a result.
     */
    override fun onSignUpFailed() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
