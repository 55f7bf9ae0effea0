package app.ui.modules.autoplaylist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.home.content.ContentListener
import app.storage.ImageUrls
import app.ui.ImageLoader
import app.ui.databinding.CollageBaseBinding
import app.ui.view.BaseEntityView
import com.cydario.app.modules.AutoPlaylistEpisodeList
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import com.squareup.picasso.Picasso

@SuppressLint("ViewConstructor")
class AutoPlaylistModuleView(context: Context, viewController: ContentListener) :
    BaseEntityView(context, viewController),
    View.OnClickListener {
    /**
     * Inflated straight into this view (attachToRoot true), so every child view exists before init
     * and setModel run.
     */
    private val viewBinding: CollageBaseBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.module_auto_generated_playlist,
            this,
            true
        )
    /**
     * Stays null until setModel; until then onClick does nothing.
     */
    private var playlist: AutoPlaylistEpisodeList? = null

    override fun setModel(model: Model<*>?) {
        // Any model of another type, or null, throws here rather than being ignored.
        playlist = model as AutoPlaylistEpisodeList

        viewBinding.root.setOnClickListener(this)

        viewBinding.title.text = playlist!!.getTitle(context)
        viewBinding.subtitle.text = playlist!!.getSubtitle(context)

        val entities = playlist!!.moduleChildren
        if (entities != null) {
            // Only the first child's image is used; an empty list gives null and skips the
            // prefetch.
            var cover = entities.firstOrNull()?.channelImage
            val placeholder = ImageLoader.defaultIcon
            // Empty or relative URLs are not expanded or prefetched.
            if (!cover.isNullOrEmpty() && !ImageUrls.isRelativeUrl(cover)) {
                cover = ImageUrls.buildUrlWithDefaults(cover, 20, 7, 100)
                // Prefetch the first channel's artwork
                Picasso.with(context).load(cover).fetch()
            }
            // A null child list leaves the background's entities as they were.
            viewBinding.tiledBackground.setEntities(entities)
        }
        // Checked even when the child list is null, for example 7 unique images show the dark
        // gradient and 6 show the light one.
        if (viewBinding.tiledBackground.numUniqueImages > 6) {
            viewBinding.playlistGradientDark.visibility = View.VISIBLE
            viewBinding.playlistGradientLight.visibility = View.GONE
        } else {
            viewBinding.playlistGradientDark.visibility = View.GONE
            viewBinding.playlistGradientLight.visibility = View.VISIBLE
        }

    }

    init {
        setOnEntityClickListener(entityClickListener)
    }

    override fun onClick(v: View) {
        // The whole playlist is reported, not a single child.
        playlist?.let { entityClickListener.onModuleChanged(it) }
    }
}
