/*
 * Displays a module of channel cards in a horizontal list under an optional title and subtitle.
 * Each setModel saves the outgoing model's scroll position in its selectedPage and binds the
 * header texts. It then hands the new children to one adapter reused across binds and scrolls to
 * the incoming model's saved page. The layout manager and adapter are set up in init, which runs
 * with the property initializers at construction, before any setModel call.
 */
package app.ui.modules

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.content.ContentListener
import app.ui.adapter.ChannelListAdapter
import app.ui.databinding.RecyclerListBinding as ModuleHorizontalListDiscoverBinding
import app.ui.view.BaseEntityView
import com.cydario.app.modules.HorizontalMoreList
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R

@SuppressLint("ViewConstructor")
class HorizontalMoreListView(context: Context, viewController: ContentListener) : BaseEntityView(context, viewController) {

    private val viewBinding: ModuleHorizontalListDiscoverBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.module_horizontal_list_discover,
        this,
        true
    )

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private var model: HorizontalMoreList? = null
    private val scrollListener = HorizontalCydarioScrollListener(this)
    private val adapter: ChannelListAdapter

    override fun setModel(model: Model<*>?) {
        // findFirstVisibleItemPosition gives -1 when no item is laid out, and that value is stored
        // as is.
        this.model?.selectedPage = layoutManager.findFirstVisibleItemPosition()
        this.model = model as HorizontalMoreList
        val title = this.model!!.getTitle(context)
        // TextUtils.isEmpty treats null and empty alike, so a missing title collapses its row
        // instead of leaving blank space.
        if (TextUtils.isEmpty(title)) {
            viewBinding.title.visibility = View.GONE
        } else {
            viewBinding.title.visibility = View.VISIBLE
            viewBinding.title.text = title
        }

        val subTitle = this.model!!.getSubtitle(context)
        if (TextUtils.isEmpty(subTitle)) {
            viewBinding.subtitle.visibility = View.GONE
        } else {
            viewBinding.subtitle.visibility = View.VISIBLE
            viewBinding.subtitle.text = subTitle
        }

        // Removing the listener before adding it means repeated binds never register it twice.
        viewBinding.recyclerView.removeOnItemTouchListener(scrollListener)
        viewBinding.recyclerView.addOnItemTouchListener(scrollListener)

        adapter?.listener = entityClickedListener
        adapter?.channels = this.model!!.moduleChildren
        viewBinding.recyclerView.adapter = adapter

        layoutManager.scrollToPosition(this.model!!.selectedPage)
    }

    init {
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        adapter = ChannelListAdapter(context, viewController, R.layout.entity_channel_horizontal_card)
    }

}
