/*
 * Observes a share URL. When the fragment is attached and the URL is not empty, it opens a chooser
 * for a plain-text send intent, using a subject formatted with the collection title. A null or
 * empty URL shows an error toast instead.
 */
package app.ui.listeners

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import app.deeplink.ShareViewModel as CydarioCollectionViewModel
import com.cydario.nativeapp.R

class ShareTextObserver2<T>(val fragment: CollectionFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The emitted value must be a String or null; any other type makes this cast fail.
        val shareUrl = value as String?
        val context = fragment.context
        // When the fragment is detached, its context is null and the value is ignored.
        if (null != context) {
            if (!TextUtils.isEmpty(shareUrl)) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // NEW_DOCUMENT lets the share target open as its own recents entry.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                val mainText = String.format(context.getString(R.string.listen_on_cydario_app_format),
                        (fragment.viewModel as CydarioCollectionViewModel).cydarioCollection?.title)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mainText)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
                // The same formatted text is used as the subject and as the chooser title.
                context.startActivity(Intent.createChooser(shareIntent, mainText))
            } else {
                Toast.makeText(context, context.getString(R.string.share_error_message), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
