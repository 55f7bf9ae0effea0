/*
 * Turns each URL given to this observer into a plain-text share chooser for a
 * ChannelCollectionFragment, or shows an error toast when the URL is null or empty.
 */
package app.ui.listeners

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.cydario.nativeapp.R
import app.deeplink.ChannelSearchViewModel as ChannelCollectionViewModel

class ShareUrlObserver<T>(val fragment: ChannelCollectionFragment) : Observer<T> {

    override fun onChanged(url: T) {
        // When we have a share url
        onShareUrlChanged(url as String?)
    }

    private fun onShareUrlChanged(url: String?) {
        val context = fragment.context
        // A detached fragment has no context, and the URL is then dropped.
        if (context != null) {
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(context, context.getString(R.string.share_error_message), Toast.LENGTH_SHORT).show()
            } else {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                // NEW_DOCUMENT lets the chosen target open as its own document in the recent
                // tasks.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                val collection = (fragment.viewModel as ChannelCollectionViewModel).channelCollection
                // When the view model holds no collection, null is passed as the format argument.
                val title = String.format(context.getString(R.string.listen_on_cydario_app_format), collection?.title)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(sendIntent, title))
            }
        }
    }
}
