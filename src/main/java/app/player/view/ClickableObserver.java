/*
 * On every emission, a new ClickHandler built with this observer becomes the DynamicAudioView's
 * click listener; the emitted value is ignored.
 */
package app.player.view;

import com.cydario.playerphone2.views.DynamicAudioView;

import androidx.lifecycle.Observer;

import unnamed.ClickHandler;

public final class ClickableObserver<T> implements Observer {
    public final DynamicAudioView view;

    @Override
    public void onChanged(Object o) {
        view.setOnClickListener(new ClickHandler(14, this));
    }

    public ClickableObserver(DynamicAudioView view) {
        this.view = view;
    }
}
