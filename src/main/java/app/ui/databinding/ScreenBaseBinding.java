/*
 * Holds the views of a collapsing-header screen: the app bar, toolbar, cover image, content frame
 * and root coordinator layout, plus the binding of an included detail layout. It also has two
 * public model fields, entityViewModel and playerViewModel, which are set directly and read by a
 * subclass when it rebinds. The constructor only stores what the subclass located.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.deeplink.EpisodeViewModel;
import app.ui.search.SearchViewModel;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final com.cydario.playerphone2.widgets.SquareImageView coverImage;
    public final android.widget.FrameLayout contentFrame;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The included layout's own binding, kept so a subclass can forward lifecycle, invalidation
     * and variables to it.
     */
    public final DetailBaseBinding nestedScrollContent;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * EntityScreenBinding reads the entity LiveData behind the cover image from this field. The
     * field itself is not observed, so replacing it needs an invalidateAll to show.
     */
    public SearchViewModel entityViewModel;
    /**
     * Not observed either. EntityScreenBinding copies it, and its metadataState, into the included
     * binding on a rebind.
     */
    public EpisodeViewModel playerViewModel;
    public ScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , com.cydario.playerphone2.widgets.SquareImageView coverImage
        , android.widget.FrameLayout contentFrame
        , android.widget.RelativeLayout miniPlayerContainer
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , DetailBaseBinding nestedScrollContent
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coverImage = coverImage;
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.nestedScrollContent = nestedScrollContent;
        this.toolbar = toolbar;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
