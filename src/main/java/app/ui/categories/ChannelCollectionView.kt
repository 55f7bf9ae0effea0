/*
 * Row view for one collection item: it inflates the fixed channel-collection layout, takes its
 * click listener at construction, and on setModel stores the item, gives it to the binding as the
 * view model and makes the root clickable. A click reports the stored item as a selected module
 * rather than as an entity.
 */
package app.ui.categories

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.home.content.ContentListener
import app.ui.callback.ItemActionListener
import app.ui.databinding.EpisodeHeaderBinding
import app.ui.databinding.PodcastCardBinding
import com.cydario.app.views.ModelBaseView
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import collection.ContentItem as BaseCollection
import collection.ContentItemBase as Collection

@SuppressLint("ViewConstructor")
internal class ChannelCollectionView(context: Context,
                                     viewController: ContentListener,
                                     entityClickListener: ItemActionListener?)
    : ModelBaseView(context, viewController), View.OnClickListener {

    private val binding: EpisodeHeaderBinding
    private var model: BaseCollection? = null

    init {
        this.binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                R.layout.entity_channel_collection, this, true) as EpisodeHeaderBinding
        // The listener comes from the constructor, so it is fixed for the life of this view.
        setOnEntityClickListener(entityClickListener)

    }

    override fun onClick(view: View?) {
        // The stored item is cast to the ContentItemBase alias before it is reported.
        entityClickedListener.onModuleSelected(model as Collection)
    }

    override fun setModel(model: Model<*>?) {
        this.model = model as BaseCollection
        (binding as PodcastCardBinding).viewModel = model as Collection
        // The click listener is attached only when a model is set, so the root does not respond to
        // taps before its first bind.
        binding.root.setOnClickListener(this)
    }
}
