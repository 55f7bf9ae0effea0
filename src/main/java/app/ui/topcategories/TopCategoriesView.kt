/*
 * Module view that lists top categories in a vertical, non-scrolling RecyclerView under a title.
 * The adapter, layout manager and binding are built once at construction. Each setModel stores the
 * module, copies the inherited click listener and the module's children into the adapter, sets the
 * localized title and then attaches the adapter.
 */
package app.ui.topcategories

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.content.ContentListener
import app.ui.adapter.CategoryAdapter
import app.ui.databinding.RecyclerBinding
import com.cydario.app.modules.TopCategoryMoreList
import com.cydario.app.views.ModelBaseView
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R

@SuppressLint("ViewConstructor")
internal class TopCategoriesView(context: Context, viewController: ContentListener) : ModelBaseView(context, viewController) {

    val adapter: CategoryAdapter

    var model: TopCategoryMoreList? = null
    private val layoutManager: LinearLayoutManager

    private val viewBinding: RecyclerBinding

    init {
        adapter = CategoryAdapter(context, viewController, R.layout.entity_category_discover)

        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse.
        layoutManager = LinearLayoutManager(context, 1, false)
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.module_top_categories, this, true) as RecyclerBinding
        viewBinding.recyclerView.layoutManager = this.layoutManager
        // Turning off nested scrolling leaves scrolling to the parent container.
        viewBinding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun setModel(model: Model<*>?) {
        this.model = model as TopCategoryMoreList
        // The listener is copied again on every bind, so the adapter always uses the listener the
        // base view holds at bind time.
        adapter.clickListener = entityClickedListener
        adapter.divisions = model.moduleChildren
        viewBinding.titleView.text = model.getTitle(context)
        // The adapter is attached only after its divisions and listener are set, so the first
        // layout uses the new data.
        viewBinding.recyclerView.adapter = adapter
    }
}
