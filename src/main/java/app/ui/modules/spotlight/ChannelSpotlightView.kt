/*
 * Shows a channel spotlight as a clickable row. setModel casts and stores the model, then writes
 * its subtitle, title and image into the binding. A tap forwards the spotlight's channel to the
 * listener, along with this view. A tap before setModel, or on a spotlight with no channel, does
 * nothing.
 */
package app.ui.modules.spotlight

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.home.content.ContentListener
import app.ui.databinding.ConstraintRowBinding
import app.ui.view.BaseEntityView
import com.cydario.app.modules.ChannelSpotlight
import com.cydario.data.database.entities.base.Model
import com.cydario.nativeapp.R

@SuppressLint("ViewConstructor")
class ChannelSpotlightView(context: Context, viewController: ContentListener) :
    BaseEntityView(context, viewController),
    View.OnClickListener {
    /**
     * Attached to this view on inflation, so the binding's views are ready before setModel.
     */
    private val viewBinding: ConstraintRowBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
               R.layout.module_spotlight,
               this,
               true)
    private var spotlight:ChannelSpotlight? = null

    override fun setModel(model: Model<*>?) {
        // A null or differently typed model throws instead of being skipped.
        spotlight = model as ChannelSpotlight
        viewBinding.subtitle.text = spotlight!!.getSubtitle(context)
        // The title goes into the duration view, and the image is assigned to the binding's
        // caption variable.
        viewBinding.duration.text = spotlight!!.getTitle(context)
        viewBinding.caption = spotlight!!.getImage()
    }

    override fun onClick(v: View?) {
        spotlight?.let { it ->
            it.getChannel()?.let { entityClickListener.onEntitySelected(it, this) }
        }
    }

    init {
        // The listener is set on the view itself, so a tap anywhere on the row reaches onClick.
        setOnClickListener(this)
        setBackgroundResource(R.drawable.transparent_grey_selector)
    }
}
