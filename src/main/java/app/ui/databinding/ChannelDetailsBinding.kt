/*
 * Data binding for the channel header: it maps the layout's views and tracks four LiveData fields
 * of the view model through dirty bits. onFieldChange sets a field's bit when its registered
 * LiveData changes. executeBindings takes and clears the bits under the lock, re-registers the
 * LiveData it reads and applies only the affected values. invalidateAll forces a full pass. Clicks
 * on the donate, follow and rating views come back through ItemClickListener to onItemClick by id.
 */
package app.ui.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R as BindingR
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import analytics.events.EventTracker
import app.deeplink.ChannelRatingData
import app.ui.listeners2.ItemClickCallback
import app.ui.listeners2.ItemClickListener
import com.cydario.app.widgets.ChannelImage
import com.cydario.app.widgets.ChannelRatingsView
import com.cydario.app.widgets.FollowButtonListBig
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.nativeapp.R
import com.google.android.material.button.MaterialButton

/**
 * In bindings, slot 0 is the root RelativeLayout, and slots 7 and 8 are the views with ids
 * container and buttonBar. The 4 is the number of observed LiveData fields, local ids 0 to 3.
 */
class ChannelDetailsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : ChannelHeaderBinding(
    component, view, 4,
    bindings[8] as LinearLayout?,
    bindings[1] as ChannelImage?,
    bindings[3] as TextView?,
    bindings[7] as LinearLayout?,
    bindings[6] as MaterialButton?,
    bindings[5] as FollowButtonListBig?,
    bindings[2] as ImageView?,
    bindings[4] as ChannelRatingsView?
), ItemClickCallback {

    /**
     * mapBindings fills nine slots and uses childIdsToFlags to place the two views found by id at
     * 7 and 8.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, childIdsToFlags))

    companion object {
        @JvmField
        val childIdsToFlags = SparseIntArray()

        init {
            childIdsToFlags.put(R.id.container, 7)
            childIdsToFlags.put(R.id.buttonBar, 8)
        }
    }

    val container: RelativeLayout
    val followingClickCallback: View.OnClickListener
    val donateClickCallback: View.OnClickListener
    val ratingClickCallback: View.OnClickListener
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for the four LiveData fields, and 0x20 for a full
     * invalidation; the field starts as all ones until invalidateAll in init replaces it.
     */
    var dirtyFlags: Long = -1L

    /**
     * The binding tags are cleared once the views are mapped, and the root view is tagged with
     * this binding so it can be looked up from that view.
     */
    init {
        channelImage.setTag(null)
        titleText.setTag(null)
        actionButton.setTag(null)
        followButton.setTag(null)
        this.container = bindings[0] as RelativeLayout
        container.setTag(null)
        imageView.setTag(null)
        ratingsView.setTag(null)
        view.setTag(BindingR.id.dataBinding, this)
        // Callback ids 1 to 3 must match the cases in onItemClick.
        followingClickCallback = ItemClickListener(this, 2)
        donateClickCallback = ItemClickListener(this, 3)
        ratingClickCallback = ItemClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Only a whole-value change (fieldId 0) counts; for example, channelLiveData at local id 2
     * sets 0x4. Returning true lets the base class schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val videoObservable = obj as MutableLiveData<Boolean>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1 }
                return true
            }
            1 -> {
                val mediatorObservable = obj as MediatorLiveData<ChannelRatingData>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2 }
                return true
            }
            2 -> {
                val videoObservable = obj as MutableLiveData<ChannelEntity>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4 }
                return true
            }
            3 -> {
                val videoObservable = obj as MutableLiveData<String>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8 }
                return true
            }
            else -> return false
        }
    }

    /**
     * Nothing happens without a view model. Rating logs the event and sets errorEvent, follow
     * delegates to onFollowClick, and donate logs the event and republishes the current paymentUrl
     * on paymentUrlEvent.
     */
    override fun onItemClick(id: Int, view: View) {
        val viewModel = mViewModel
        when (id) {
            1 -> if (viewModel != null) {
                EventTracker.instance.logRatingEvent(viewModel.channelLiveData.getValue())
                viewModel.errorEvent.setValue(true)
            }
            2 -> if (viewModel != null) {
                viewModel.onFollowClick(view)
            }
            3 -> if (viewModel != null) {
                EventTracker.instance.logDonationEvent(viewModel.channelLiveData.getValue())
                viewModel.paymentUrlEvent.setValue(viewModel.paymentUrl.getValue())
            }
        }
    }

    public override fun executeBindings() {
        // The bits are read and cleared under the same lock that onFieldChange uses, so a change
        // made during this pass stays pending for the next one.
        var dirty: Long = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val viewModel = mViewModel
        var flag = false
        var ratingData: ChannelRatingData? = null
        var channel: ChannelEntity? = null
        var name: String? = null
        var donateVisibility = 0
        var dimensionPixelSize = 0.0f
        var privateFeedVisibility = 0
        // Each mask is one field bit plus 0x10 and 0x20, so a full invalidation recomputes
        // everything. For example, if only paymentUrl changes, dirty is 0x8, and only the 0x38
        // branches run.
        if (dirty and 0x3fL != 0L) {
            if (dirty and 0x31L != 0L) {
                val isFollowing = viewModel?.isFollowing
                // Registration follows whichever LiveData the current view model holds; with no
                // view model, the slot is cleared and the default value false is used.
                updateLiveDataRegistration(0, isFollowing)
                flag = ViewDataBinding.safeUnbox(isFollowing?.value)
            }
            if (dirty and 0x32L != 0L) {
                val combinedState = viewModel?.combinedState
                updateLiveDataRegistration(1, combinedState)
                ratingData = combinedState?.value
            }
            if (dirty and 0x34L != 0L) {
                val channelLiveData = viewModel?.channelLiveData
                updateLiveDataRegistration(2, channelLiveData)
                channel = channelLiveData?.value
                name = channel?.name
            }
            if (dirty and 0x38L != 0L) {
                val paymentUrl = viewModel?.paymentUrl
                updateLiveDataRegistration(3, paymentUrl)
                // A null payment URL hides the donate button and gives the follow button a
                // null_margin right margin; otherwise the donate button is shown and the margin is
                // material_simple_margin.
                val noPaymentUrl = paymentUrl?.value == null
                dirty = if (noPaymentUrl) {
                    dirty or 0x80L or 0x200L
                } else {
                    dirty or 0x40L or 0x100L
                }
                donateVisibility = if (noPaymentUrl) View.GONE else View.VISIBLE
                dimensionPixelSize = if (noPaymentUrl) {
                    followButton.resources.getDimension(R.dimen.null_margin)
                } else {
                    followButton.resources.getDimension(R.dimen.material_simple_margin)
                }
            }
            if (dirty and 0x30L != 0L) {
                // isPrivateFeed is a plain call, not an observed field, so imageView is updated
                // only on 0x10 or 0x20, never when a LiveData field changes.
                val privateFeed = ViewDataBinding.safeUnbox(viewModel?.isPrivateFeed())
                dirty = dirty or if (privateFeed) 0x800L else 0x400L
                privateFeedVisibility = if (privateFeed) View.VISIBLE else View.GONE
            }
        }
        if (dirty and 0x34L != 0L) {
            channelImage.loadChannel(channel)
            TextViewBindingAdapter.setText(titleText, name)
        }
        // Listeners are attached only on a full invalidation, which the invalidateAll in init
        // triggers at least once.
        if (dirty and 0x20L != 0L) {
            actionButton.setOnClickListener(donateClickCallback)
            followButton.setOnClickListener(followingClickCallback)
            ratingsView.setOnClickListener(ratingClickCallback)
        }
        if (dirty and 0x38L != 0L) {
            actionButton.visibility = donateVisibility
            val view: View = followButton
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // The dimension is truncated to whole pixels.
            params.rightMargin = dimensionPixelSize.toInt()
            view.layoutParams = params
        }
        if (dirty and 0x31L != 0L) {
            followButton.setFollowing(flag)
        }
        if (dirty and 0x30L != 0L) {
            imageView.visibility = privateFeedVisibility
        }
        if (dirty and 0x32L != 0L) {
            ratingsView.setRatingData(ratingData)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces any pending bits with 0x20, which every mask includes, so no field is skipped.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x20L
        }
        requestRebind()
    }
}
