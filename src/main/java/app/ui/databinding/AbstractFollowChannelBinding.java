/*
 * Holds the views of a follow-channel list item and a channel view model field. The views are a
 * logo, name, status and play text, a follow button and the containers around them.
 * FollowChannelItemBinding passes these views from its mapped array and drives them from
 * viewModel's LiveData in executeBindings.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.widgets.FollowButtonListBig;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.deeplink.ChannelViewModel;

public abstract class AbstractFollowChannelBinding extends ViewDataBinding {
    public final CydarioTextView playView;
    public final ImageView logoView;
    public final CydarioTextView nameView;
    public final RelativeLayout followContainer;
    public final CoordinatorLayout coordinatorLayout ;
    public final CydarioTextView statusView;

    public final FollowButtonListBig followButton;
    /**
     * Not final: FollowChannelItemBinding reads it on each bind and each click and null-checks it,
     * so it can be swapped or cleared before a rebind.
     */
    public ChannelViewModel viewModel;

    /**
     * contentView and title are received in the argument order but not stored, so no field refers
     * to them.
     */
    public AbstractFollowChannelBinding(Object o, View root, int localFieldCount
            , CydarioTextView playView
            , ConstraintLayout contentView,
            ImageView logoView, CydarioTextView nameView,
            RelativeLayout followContainer,
            CoordinatorLayout coordinatorLayout,
            CydarioTextView statusView,
            FollowButtonListBig followButton,
            CydarioTextView title
    ) {
        super(o, root, localFieldCount);
        this.playView = playView;
        this.logoView = logoView;
        this.nameView = nameView;
        this.followContainer = followContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.statusView = statusView;
        this.followButton = followButton;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
