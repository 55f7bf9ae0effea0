/*
 * Defines the abstract base binding for a header screen with a collapsing toolbar, collage image,
 * texts, follow button and episode list. The constructor passes the binding component, root and
 * observable count to ViewDataBinding and stores the views a subclass will bind. mViewModel holds
 * the bindable view model.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.widgets.TiledCollageImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import app.deeplink.PlaylistSurveyViewModel;

public abstract class PodcastHeaderBinding extends ViewDataBinding {

    @Bindable
    public PlaylistSurveyViewModel mViewModel;
    /**
     * These fields are final and annotated non-null, so each stored constructor argument is
     * expected to be a real view.
     */
    @NonNull
    public final View headerBackground;
    @NonNull
    public final View headerScrim;
    @NonNull
    public final MaterialButton followButton;
    @NonNull
    public final RecyclerView episodesList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TiledCollageImageView collageImage;
    @NonNull
    public final TextView descriptionText;

    public PodcastHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CollapsingToolbarLayout headerContainer
    , View headerBackground
    , View headerScrim
    , MaterialButton followButton
    , RelativeLayout episodesContainer
    , RecyclerView episodesList
    , TextView titleText
    , TextView subtitleText
    , TiledCollageImageView collageImage
    , TextView descriptionText
    , Toolbar toolbar
    , AppBarLayout header
    ) {
        // _localFieldCount sizes the base class's table of observed fields, so it has to match the
        // number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBackground = headerBackground;
        this.headerScrim = headerScrim;
        this.followButton = followButton;
        this.episodesList = episodesList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.collageImage = collageImage;
        this.descriptionText = descriptionText;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
