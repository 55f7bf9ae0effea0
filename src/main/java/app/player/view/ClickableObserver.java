package app.player.view;

import com.cydario.playerphone2.views.DynamicAudioView;

import d2.p.u;

import unnamed.ClickHandler;

public final class ClickableObserver<T> implements u {
    public final DynamicAudioView view;

    @Override
    public void d(Object o) {
        // The emitted value is ignored, and each emission installs a fresh ClickHandler.
        view.setOnClickListener(new ClickHandler(14, this));
    }

    public ClickableObserver(DynamicAudioView view) {
        this.view = view;
    }
}
