package app.player.view;

import app.player.PlayerFragment;
import app.viewmodel.LazyHolder;

import d2.p.u;
import kotlin.jvm.internal.Intrinsics;

public final class PlayQueueFragmentObserver<T> implements u {

    public final PlayerFragment fragment;

    public PlayQueueFragmentObserver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies each Boolean into the view observer's defaultList holder. A null emission fails
     * before anything is forwarded.
     */
    @Override
    public final void d(Object it) {
        Boolean value = (Boolean)it;
        LazyHolder holder = this.fragment.getViewObserver();
        Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean enabled = value.booleanValue();
        ((d2.p.t)holder.defaultList.getValue()).m(Boolean.valueOf(enabled));
    }
}
