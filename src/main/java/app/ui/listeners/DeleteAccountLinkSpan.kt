/*
 * A clickable text span that, when tapped, asks the given fragment's view model to open customer
 * support with a prepared message, an event name and one metadata entry, all read from string
 * resources.
 */
package app.ui.listeners

import android.text.style.ClickableSpan
import android.view.View
import com.cydario.app.CydarioActivity
import com.cydario.app.fragments.DeleteAccountFragment
import com.cydario.nativeapp.R
import java.util.HashMap

open class DeleteAccountLinkSpan(val fragment: DeleteAccountFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val activity = fragment.activity
        // getString needs an attached fragment, so the click does nothing unless the fragment is
        // added and its host is a CydarioActivity that is not finishing.
        if (activity != null && activity is CydarioActivity && !activity.isFinishing && fragment.isAdded) {
            val metadata = HashMap<String, String>()
            metadata[fragment.getString(R.string.intercom_event_delete_cydario_plus_metadata_key)] =
                    fragment.getString(R.string.intercom_event_delete_cydario_plus_metadata_content)
            fragment.viewModel.openCustomerSupport(
                    fragment.getString(R.string.delete_paid_account_customer_support_message),
                    fragment.getString(R.string.intercom_event_delete_cydario_plus),
                    metadata
            )
        }
    }
}
