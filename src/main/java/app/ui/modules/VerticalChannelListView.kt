/*
 * Lists a channel module's children vertically, reusing one adapter and restoring each model's
 * scroll position like the horizontal module views. setModel stores the current first visible
 * position in the outgoing model's selectedPage. It then binds the new model to the layout, swaps
 * in its children and scrolls to its saved page.
 */
package app.ui.modules

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.content.ContentListener
import app.ui.adapter.ChannelListAdapter
import app.ui.databinding.ChannelListBinding as ModuleVerticalListBinding
import app.ui.view.BaseEntityView
import com.cydario.app.modules.VerticalChannelList
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R

@SuppressLint("ViewConstructor")
class VerticalChannelListView(context: Context, viewController: ContentListener) : BaseEntityView(context, viewController) {

    private val viewBinding: ModuleVerticalListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.module_vertical_list, this, true
    )

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    private var model: VerticalChannelList? = null
    private val adapter: ChannelListAdapter

    init {
        viewBinding.recyclerView.layoutManager = layoutManager
        // With nested scrolling off, the list does not pass its scroll events to a
        // nested-scrolling parent.
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        adapter = ChannelListAdapter(context, viewController, R.layout.entity_channel_vertical_list)
    }

    override fun setModel(model: Model<*>?) {
        this.model?.selectedPage = layoutManager.findFirstVisibleItemPosition()
        this.model = model as VerticalChannelList
        viewBinding.channelList = this.model
        adapter?.listener = entityClickedListener
        adapter?.channels = this.model!!.moduleChildren
        viewBinding.recyclerView.adapter = adapter
        // This tells the RecyclerView that changes to the adapter's content do not alter its own
        // size, so it can skip a full relayout.
        viewBinding.recyclerView.setHasFixedSize(true)

        layoutManager.scrollToPosition(this.model!!.selectedPage)
    }
}
