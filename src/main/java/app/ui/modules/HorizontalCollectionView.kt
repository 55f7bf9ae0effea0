/*
 * Renders a collection module as a horizontally scrolling list, with one adapter created once and
 * refilled on each setModel. Because the view can be rebound to other collections, the first
 * visible position is written back into the outgoing collection's sortOrder and read from the
 * incoming one, so each collection resumes where it was scrolled.
 */
package app.ui.modules

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.content.ContentListener
import app.ui.adapter.CollectionAdapter
import app.ui.databinding.ListItemBinding as ModuleHorizontalListBinding
import app.ui.view.BaseEntityView
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import collection.CollectionModule as HorizontalCollection

@SuppressLint("ViewConstructor")
class HorizontalCollectionView(context: Context, viewController: ContentListener) : BaseEntityView(context, viewController) {

    private val viewBinding: ModuleHorizontalListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.module_horizontal_list, this, true
    )

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private var collection: HorizontalCollection? = null
    private val scrollListener = HorizontalChannelScrollListener(this)
    private val adapter: CollectionAdapter

    init {
        viewBinding.myRecyclerView.layoutManager = layoutManager
        viewBinding.myRecyclerView.isNestedScrollingEnabled = false
        adapter = CollectionAdapter(context, viewController)
    }

    override fun setModel(model: Model<*>?) {
        // This runs before the swap. For example, if item 4 is first visible, the old collection
        // keeps 4. When nothing is laid out, -1 is stored.
        collection?.sortOrder = layoutManager.findFirstVisibleItemPosition()
        collection = model as HorizontalCollection
        viewBinding.viewModel = collection
        // Removing the listener before adding it keeps it registered once across repeated binds.
        viewBinding.myRecyclerView.removeOnItemTouchListener(scrollListener)
        viewBinding.myRecyclerView.addOnItemTouchListener(scrollListener)
        adapter.items = collection!!.items
        adapter.listener = entityClickedListener
        viewBinding.myRecyclerView.adapter = adapter
        layoutManager.scrollToPosition(collection!!.sortOrder)
    }

}
