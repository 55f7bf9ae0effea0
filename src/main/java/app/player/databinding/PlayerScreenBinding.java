/*
 * Keeps the player screen's header image view and coordinator layout, plus a public play-queue
 * view model field that the concrete subclass reads to load the header image.
 */
package app.player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.playerphone2.views.OfflineBannerView;
import com.cydario.playerphone2.widgets.CloseButton;
import com.cydario.playerphone2.widgets.MoreButtonBig;

import app.player.viewmodel.PlayQueueViewModel;

public abstract class PlayerScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageView imageView;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Assigning this field by itself schedules no rebind; the subclass reads it only during
     * executeBindings.
     */
    public PlayQueueViewModel mViewModel;

    public PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView,
        CloseButton closeButton,
        MoreButtonBig menuButton,
        OfflineBannerView offlineBanner,
        NestedScrollView playerContent,
        RecyclerView playerRecyclerView,
        CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.coordinatorLayout = coordinatorLayout;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
