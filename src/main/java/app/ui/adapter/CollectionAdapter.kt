/*
 * Shows a nullable list of collection items in a RecyclerView, creating a ChannelCollectionView
 * for every row whatever the view type and passing each row its item through setModel. The items
 * field is read on every count and bind, but listener is read only when a row view is created, so
 * a listener assigned after rows exist does not reach those rows.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.content.ContentListener
import app.ui.callback.ItemActionListener
import app.ui.categories.ChannelCollectionView
import com.cydario.app.views.ModelBaseView
import collection.ContentItem as BaseCollection

internal class CollectionAdapter(private val context: Context, private val viewController: ContentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<BaseCollection>? = null
    var listener: ItemActionListener? = null

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound until items is assigned.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val model = items?.get(position)
        val v = holder.itemView as ModelBaseView
        v.setModel(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val j1 = ChannelCollectionView(context, viewController, listener)
        return ItemViewHolder(j1)
    }

}
