/*
 * Exposes a marker row's image view, type icon view and description view, together with a public
 * marker field that the concrete subclass reads when it binds.
 */
package app.player.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cydario.playerapi.player.timeline.BaseMarker;
import com.cydario.playerphone2.widgets.CydarioTextView;

public abstract class MarkerItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ImageView typeIconView;

    public final CydarioTextView descriptionView;

    /**
     * Setting this field alone schedules nothing, so the row shows the new marker only after a
     * later rebind is executed.
     */
    public BaseMarker mMarker;

    public MarkerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView,
        ImageView typeIconView,
        CydarioTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.typeIconView = typeIconView;
        this.descriptionView = descriptionView;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
