/*
 * Shows a category's top channels in a three-column grid inside a module view. The layout and the
 * adapter are created once at construction; each setModel stores the module, rebinds the adapter
 * to it with the inherited click listener, and attaches the adapter to the grid. The click handler
 * builds a "more" list from the module's children and raises an options click with the category
 * name, so it depends on setModel having initialized the lateinit module field.
 */
package app.ui.channels

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.content.ContentListener
import app.ui.adapter.ChannelListAdapter
import com.cydario.app.model.entities.ChannelShowMore
import com.cydario.app.modules.CategoryTopChannelList
import com.cydario.app.modules.CategoryTopChannelMoreList
import com.cydario.app.views.ModelBaseView
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R

@SuppressLint("ViewConstructor")
internal class CategoryTopChannelListView(context: Context, viewController: ContentListener?) : ModelBaseView(context, viewController), View.OnClickListener {

    private val adapter: ChannelListAdapter
    private lateinit var module: CategoryTopChannelList

    init {

        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.module_category_top_channel_list, this, true)

        val topCategoryRecyclerView = findViewById<RecyclerView>(com.cydario.app.R.id.topCategoryRecyclerView)
        // Three columns: for example, seven channels fill two full rows and one item of a third.
        topCategoryRecyclerView.layoutManager = GridLayoutManager(getContext(), 3)
        // With nested scrolling off, the grid does not scroll by itself, and scrolling is left to
        // the enclosing scroll container.
        topCategoryRecyclerView.isNestedScrollingEnabled = false
        this.adapter = ChannelListAdapter(context, viewController, R.layout.entity_channel_top_category)
    }

    override fun onClick(view: View?) {
        // Reading module before setModel has run throws UninitializedPropertyAccessException.
        val moreList = CategoryTopChannelMoreList(module.moduleChildren)
        entityClickedListener.onEntityOptionsClicked(ChannelShowMore(moreList, module.categoryName), view,null)
    }

    override fun setModel(model: Model<*>?) {
        this.module = model as CategoryTopChannelList
        // The adapter is bound to data before it is attached below, so the grid is laid out with
        // the current channels.
        adapter.bindChannels(model, entityClickedListener)
        val recyclerView = findViewById<RecyclerView>(com.cydario.app.R.id.topCategoryRecyclerView)
        recyclerView.adapter = adapter
    }
}
