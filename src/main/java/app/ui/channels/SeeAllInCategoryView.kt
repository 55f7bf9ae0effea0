/*
 * Row that shows a "see all in category" label for a category entity. Click handling is given to a
 * ClickHandler created with this view at construction, and setModel stores the entity and fills in
 * the label by formatting a resource string with the entity's name.
 */
package app.ui.channels

import android.content.Context
import android.view.LayoutInflater
import app.home.content.ContentListener
import com.cydario.app.modules.internal.CategoryTopChannelMoreEntity
import com.cydario.app.views.ModelBaseView
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import com.cydario.playerphone2.widgets.CydarioTextView
import unnamed.ClickHandler

internal class SeeAllInCategoryView(context: Context, viewController: ContentListener) : ModelBaseView(context, viewController) {
    lateinit var entity: CategoryTopChannelMoreEntity

    init {

        val layoutInflater = LayoutInflater.from(context)
        // With a non-null root and no attach flag, this inflate overload attaches the layout to
        // this view.
        layoutInflater.inflate(R.layout.entity_see_all_in_category, this)
        setOnClickListener(ClickHandler(4, this))
    }

    override fun setModel(model: Model<*>?) {
        // The entity is lateinit, so reading it before the first setModel throws.
        this.entity = model as CategoryTopChannelMoreEntity
        val textView = findViewById<CydarioTextView>(com.cydario.app.R.id.see_all_in_category)
        val stringToFormat = resources.getString(R.string.see_all_in_category)
        // The entity's name is passed as the single format argument to the localized pattern.
        textView.text = String.format(stringToFormat, entity.name)
    }
}
