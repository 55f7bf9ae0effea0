/*
 * Abstract base for the tabbed channel screen binding. It stores the app bar, collapsing toolbar,
 * coordinator, tabs, toolbar, view pager and the included header binding. ChannelFragmentBinding
 * passes its mapped views into this constructor and reads viewModel and upperPart when it binds.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.deeplink.ChannelViewModel2;

public abstract class TabbedChannelBinding extends ViewDataBinding {
    /**
     * Read by ChannelFragmentBinding.executeBindings on each pass. Assigning the field does not
     * schedule a pass by itself, so the change shows only once a pass runs.
     */
    public ChannelViewModel2 viewModel;
    public final AppBarLayout appBar;
    /**
     * The included header's binding; ChannelFragmentBinding forwards the lifecycle owner,
     * invalidation, pending checks and execution to it.
     */
    public final ChannelHeaderBinding upperPart;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public TabbedChannelBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ChannelHeaderBinding upperPart, CollapsingToolbarLayout collapsingToolbar, RelativeLayout miniPlayerContainer, CoordinatorLayout coordinator, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.upperPart = upperPart;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
