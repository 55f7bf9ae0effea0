/*
 * Forwards Boolean values to a PlayerControlsView: id 0 sets the big play button's initial state,
 * and id 1 passes the value to showPlayerDialog.
 */
package unnamed;

import com.cydario.playerphone2.views.PlayerControlsView;
import com.cydario.playerphone2.widgets.PlayButtonBig;

import app.player.databinding.PlayerBindingBase;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class PlayerControlsObserver<T> implements Observer {
    public final int id;
    public final Object target;

    public PlayerControlsObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                Boolean bool = (Boolean) obj;
                PlayerBindingBase bindings = ((PlayerControlsView) this.target).viewBindings;
                // viewBindings must be set before the first emission; otherwise an
                // uninitialized-property exception is thrown.
                if (bindings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBindings");
                    throw null;
                }
                PlayButtonBig playButtonBig = bindings.playButton;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                playButtonBig.setInitialState(bool.booleanValue());
                return;
            // The value is passed as a Boolean object, with no null check here.
            case 1:
                ((PlayerControlsView) this.target).showPlayerDialog((Boolean) obj);
                return;
            default:
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
