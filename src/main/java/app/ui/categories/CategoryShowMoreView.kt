/*
 * Button-like view that keeps the last CategoryShowMore it was given and, on a tap anywhere on its
 * inflated root, passes that model to the entity-selected callback inherited from ModelBaseView;
 * setModel must run before a click so the model is set.
 */
package app.ui.categories

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.home.content.ContentListener
import app.ui.databinding.ButtonBinding
import com.cydario.app.model.entities.CategoryShowMore
import com.cydario.app.views.ModelBaseView
import com.cydario.data.database.entities.base.Entity
import com.cydario.data.database.entities.base.Model

@SuppressLint("ViewConstructor")
internal class CategoryShowMoreView(context: Context, layoutId: Int,
                                    viewController: ContentListener)
    : ModelBaseView(context, viewController), View.OnClickListener {

    private var model: CategoryShowMore? = null
    private val binding: ButtonBinding

    init {
        // The layout is chosen by the caller, and the cast throws ClassCastException unless that
        // layout's generated binding is a ButtonBinding.
        this.binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, this, true) as ButtonBinding
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The stored model goes out as an Entity, with this view as the source of the selection.
        entityClickedListener.onEntitySelected(model as Entity, this)
    }

    override fun setModel(model: Model<*>) {
        // Only stores the model; nothing in the layout is updated from it.
        this.model = model as CategoryShowMore
    }
}
