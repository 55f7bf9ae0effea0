/*
 * Displays a category button whose label comes from a string resource looked up by the category
 * id, falling back to the entity's own name. setModel stores the category, resolves the label
 * through a chain of resource lookups that can use mapCategoryName, and pushes both category and
 * label into the data binding. A tap passes the stored category to the inherited entity-selected
 * callback, so setModel must run before the first click.
 */
package app.ui.categories

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.home.content.ContentListener
import app.ui.databinding.CategoryButtonBinding
import app.ui.databinding.CategoryItemBinding
import com.cydario.app.model.entities.CategoryEntity
import com.cydario.app.views.ModelBaseView
import com.cydario.data.database.entities.base.Entity
import com.cydario.data.database.entities.base.Model

@SuppressLint("ViewConstructor")
internal class CategoryView(context: Context, layoutId: Int, viewController: ContentListener) : ModelBaseView(context, viewController), View.OnClickListener {

    private val binding: CategoryButtonBinding
    private var category: CategoryEntity? = null
    private var displayName: String? = null

    init {
        this.binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, this, true) as CategoryButtonBinding
        binding.root.setOnClickListener(this)
    }

    // Maps combined category ids to the single category key used for string resources
    fun mapCategoryName(category: String?): String {
        // Ids are compared exactly, so an id that is unlisted, differently cased or null falls to
        // the else branch; for example "newsandpolitics-technology" and "comedy-technology" both
        // give "technology".
        return when(category) {
            "comedy-societyandculture" -> "society_and_culture"
            "newsandpolitics-business" -> "business"
            "newsandpolitics-comedy" -> "comedy"
            "newsandpolitics-govorg" -> "govorg"
            "kidsandfamilies-health" -> "health"
            "newsandpolitics-technology", "comedy-technology" -> "technology"
            "tvandfilm-comedy" -> "comedy"
            "comedy-gamesandhobbies" -> "games_and_hobbies"
            "music-tvandfilm" -> "tv_and_film"
            "music-education" -> "education"
            "tvandfilm-societyandculture" -> "society_and_culture"
            "comedy-newsandpolitics" -> "news_and_politics"
            "music-societyandculture" -> "society_and_culture"
            "tvandfilm-arts" -> "arts"
            "kidsandfamilies-education" -> "education"
            "tvandfilm-music" -> "music"
            else -> ""
        }
    }

    override fun onClick(v: View) {
        entityClickedListener.onEntitySelected(category as Entity, this)
    }

    override fun setModel(model: Model<*>) {
        category = model as CategoryEntity
        val packageName = context.packageName
        val resources = context.resources
        // getIdentifier returns 0 when no resource of that name exists, so each later lookup runs
        // only if every earlier one found nothing: subcategory_ then category_ on the raw id, then
        // the same two prefixes on the mapped id.
        var mainResourceId = resources.getIdentifier("subcategory_" + category!!.id, "string", packageName)
        if (mainResourceId == 0)
            mainResourceId = resources.getIdentifier("category_" + category!!.id, "string", packageName)

        if (mainResourceId == 0) {
            // For example, with id "tvandfilm-music" and neither subcategory_tvandfilm-music nor
            // category_tvandfilm-music present, the id maps to "music" and subcategory_music is
            // tried, then category_music.
            mainResourceId = resources.getIdentifier("subcategory_" + mapCategoryName(category!!.id), "string", packageName)
            if (mainResourceId == 0)
                mainResourceId = resources.getIdentifier("category_" + mapCategoryName(category!!.id), "string", packageName)
        }

        // If all four lookups return 0, the label is the entity's name as stored on the model.
        displayName = if (mainResourceId == 0)
            category!!.name
        else
            resources.getString(mainResourceId)
        (binding as CategoryItemBinding).category = category
        binding.displayName = displayName
    }
}
