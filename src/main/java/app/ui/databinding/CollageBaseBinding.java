/*
 * Holds the views of a collage header or card: a tiled image background, two gradient overlays,
 * and title and subtitle text. The constructor stores views that a subclass has already located.
 * Because the fields are final, each binding keeps the same views for its whole life.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CollageBaseBinding extends ViewDataBinding {
    public final android.view.View playlistGradientDark;
    public final android.view.View playlistGradientLight;
    public final android.widget.TextView subtitle;
    public final com.cydario.app.widgets.TiledCollageImageView tiledBackground;
    public final android.widget.TextView title;
    /**
     * Takes the located views in a fixed order. The first three arguments go straight to
     * ViewDataBinding, where the local field count tells it how many observable slots the subclass
     * uses.
     */
    public CollageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View playlistGradientDark
        , android.view.View playlistGradientLight
        , android.widget.TextView subtitle
        , com.cydario.app.widgets.TiledCollageImageView tiledBackground
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistGradientDark = playlistGradientDark;
        this.playlistGradientLight = playlistGradientLight;
        this.subtitle = subtitle;
        this.tiledBackground = tiledBackground;
        this.title = title;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
