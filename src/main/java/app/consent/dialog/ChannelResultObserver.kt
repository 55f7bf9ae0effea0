/*
 * Delivers each channel emitted by the import dialog's view model either to the hosting activity
 * or, as an activity result, to the dialog's target fragment.
 */
package app.consent.dialog

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.ui.databinding.AbstractFollowChannelBinding
import com.cydario.app.ChannelActivity
import com.cydario.app.SubscribeRssActivity
import app.settings.MarkerInterface
import com.cydario.data.database.entities.ChannelEntity

/**
 * Channel was created: let the hosting activity open it, or hand it
 * back to the target fragment.
 */
class ChannelResultObserver<T>(
        val fragment: RssImportDialogFragment,
        importShowBinding: AbstractFollowChannelBinding,
) : Observer<T> {

    override fun onChanged(channel: T) {
        if (fragment.activity is MarkerInterface) {

            // Any MarkerInterface host is cast to SubscribeRssActivity next, so another activity
            // implementing that interface would throw ClassCastException.
            val createdChannel = channel as ChannelEntity

            (fragment.activity as SubscribeRssActivity).let { rssActivity ->

                if (rssActivity.analytics.isChannelViewAfterImportEnabled()) {
                    // The channel screen opens only when the analytics flag is on; otherwise
                    // nothing happens.
                    val channelIntent = ChannelActivity.createIntent(rssActivity, createdChannel)
                    rssActivity.startActivity(channelIntent)
                }
            }
        } else {

            // The target fragment must match request code 888 and extra key "channel-entity"; with
            // no target fragment the result is dropped.
            fragment
                    .targetFragment
                    ?.onActivityResult(
                            888,
                            Activity.RESULT_OK,
                            Intent().putExtra("channel-entity", channel as ChannelEntity?)
                    )
        }
    }
}
