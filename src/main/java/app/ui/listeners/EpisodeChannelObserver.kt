package app.ui.listeners

import androidx.lifecycle.Observer
import com.cydario.data.database.entities.ChannelEntity
import app.home.content.BaseActivity

class EpisodeChannelObserver<T>(val fragment: EpisodeContextFragment) : Observer<T> {

    /**
     * Each value is cast to ChannelEntity?, so the observed LiveData must emit channel entities.
     * The sheet closes after the channel is shown.
     */
    override fun onChanged(channelEntity: T) {
        // On channel change we have to rebind the main activity too
        (fragment.activity as BaseActivity).onEntityOptionsClicked(channelEntity as ChannelEntity, fragment.viewBinding.root, null)

        fragment.dismiss()
    }
}
