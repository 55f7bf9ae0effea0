/*
 * Copies each Boolean emitted by an observed LiveData into the defaultList MutableLiveData of the
 * fragment's view-observer holder, so observers of that list see the same flag.
 */
package app.player.view;

import app.player.PlayerFragment;
import app.viewmodel.LazyHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayQueueFragmentObserver<T> implements Observer {

    public final PlayerFragment fragment;

    public PlayQueueFragmentObserver(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean value = (Boolean)it;
        LazyHolder holder = this.fragment.getViewObserver();
        Intrinsics.checkNotNullExpressionValue(value, "it");
        // A null emission throws at the check above. The unboxed flag is boxed again and passed to
        // setValue, which LiveData requires to run on the main thread.
        boolean enabled = value.booleanValue();
        ((MutableLiveData)holder.defaultList.getValue()).setValue(Boolean.valueOf(enabled));
    }
}
