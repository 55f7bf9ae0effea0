/*
 * Header for the "more channels in category" list: it inflates a fixed layout once and, on each
 * setModel, fills the headline with a localized format string that includes the category name from
 * the header entity.
 */
package app.ui.channels

import android.content.Context
import android.view.LayoutInflater
import app.home.content.ContentListener
import com.cydario.app.modules.internal.CategoryTopChannelMoreListHeaderEntity
import com.cydario.app.views.ModelBaseView
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R
import com.cydario.playerphone2.widgets.CydarioTextView

internal class CategoryTopChannelMoreHeaderView(context: Context, viewController: ContentListener) : ModelBaseView(context, viewController) {

    init {
        LayoutInflater.from(context).inflate(R.layout.entity_category_top_channel_more_header, this, true)
    }

    override fun setModel(model: Model<*>?) {
        val topChannelMoreListHeaderEntity = model as CategoryTopChannelMoreListHeaderEntity
        val headLineTopMore = findViewById<CydarioTextView>(com.cydario.app.R.id.headLineTopMore)
        val stringToFormat = context.resources.getString(R.string.more_in_category_header_title)
        // The resource string is used as a String.format pattern, and the entity's name is its
        // only argument.
        headLineTopMore.text = String.format(stringToFormat, topChannelMoreListHeaderEntity.name)
    }
}
