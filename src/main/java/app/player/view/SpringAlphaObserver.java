/*
 * Drives the view's spring from a pressed flag: true sets the spring's target to 0.3 and false
 * sets it back to 0, and the spring animates toward that target. The value must be a non-null
 * Boolean.
 */
package app.player.view;

import com.cydario.playerphone2.views.DynamicAudioView;

import androidx.lifecycle.Observer;

public final class SpringAlphaObserver<T> implements Observer {
    public final DynamicAudioView view;

    @Override
    public void onChanged(Object o) {
        Boolean pressed = (Boolean) o;
        view.spring.setEndValue(pressed.booleanValue() ? 0.3 : 0.0);
    }

    public SpringAlphaObserver(DynamicAudioView view) {
        this.view = view;
    }
}
