/*
 * Shows a bottom sheet for one entity and binds its layout to an EntityViewModel shared through
 * the activity's ViewModelProvider. onCreate inflates and installs the binding, then gets the view
 * model. It routes each of four views' clicks to a ClickHandler built with its own integer and
 * this dialog, and then sets the view model's loading and playable flags. A touch that ends where
 * no view handles it dismisses the sheet.
 */
package app.dialogs2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.playerphone2.R
import com.cydario.playerphone2.views.PlayerControlsView
import app.player.databinding.AbstractChannelItemBinding
import app.player.databinding.ChannelItemBinding
import app.player.viewmodel.EntityViewModel
import app.player.viewmodel.EntityViewModelFactory
import app.user.session.ChannelFollowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.databinding.DataBindingUtil
import unnamed.ClickHandler

class PlayerMenuDialog(
    @JvmField val activity: Activity,
    @JvmField val userManager: ChannelFollowManager,
    @JvmField val entity: CydarioEntity,
    @JvmField val playerControlsView: PlayerControlsView
) :
    BottomSheetDialog(
        activity,
        R.style.AppBottomSheetDialogTheme
    ) {
    private lateinit var viewModel: EntityViewModel

    private lateinit var viewBindings: AbstractChannelItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated with no parent and not attached, so its root only joins the
        // window through setContentView below.
        viewBindings = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_player_menu,
            null,
            false
        )
        setContentView(viewBindings.root)
        super.onCreate(savedInstanceState)

        val viewModelFactory = EntityViewModelFactory(activity.application, entity)
        // The activity must be an AppCompatActivity and the binding a ChannelItemBinding, or these
        // casts throw. It is scoped to the activity and keyed by the entity, so each item gets its
        // own EntityViewModel.
        viewModel = ViewModelProvider(activity as AppCompatActivity, viewModelFactory)
            .get("${EntityViewModel::class.java.name}:${entity.hashCode()}", EntityViewModel::class.java)
        (viewBindings as ChannelItemBinding).itemViewModel = viewModel

        viewBindings.followButton.setOnClickListener {
            ClickHandler(7, this).onClick(it)
        }

        viewBindings.shareButton.setOnClickListener {
            ClickHandler(8, this).onClick(it)
        }

        viewBindings.sleepButton.setOnClickListener {
            ClickHandler(9, this).onClick(it)
        }

        // The listener goes to the show and makes the container clickable, so touches on it never
        // reach the dismiss in onTouchEvent.
        viewBindings.containerView.setOnClickListener {
            ClickHandler(10, this).onClick(it)
        }

        viewModel.isLoading.set(
            userManager.isFollowingChannel(entity.channelId)
        )
        // callingActivity is non-null only when the activity was started for a result, so the
        // sheet is marked playable only in that case.
        if (activity.callingActivity != null) {
            viewModel.isPlayable.set(true)
        } else {
            viewModel.isPlayable.set(false)
        }
    }

    /**
     * The dialog only receives touches that no view in its window consumed, such as those off the
     * clickable container. An ACTION_UP there dismisses the sheet, and the event still goes to the
     * base class, whose result is returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            dismiss()
        }
        return super.onTouchEvent(event)
    }
}
