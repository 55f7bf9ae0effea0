/*
 * Forwards each marker it receives into the shared holder of the fragment it was built with, where
 * the markerFactory LiveData republishes it.
 */
package com.cydario.playerphone2.views;

import androidx.lifecycle.Observer;

import com.cydario.playerapi.player.timeline.BaseMarker;
import app.player.PlayerFragment;
import app.viewmodel.LazyHolder;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MarkerObserver<T> implements Observer {
    public final PlayerFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a BaseMarker fails the cast, and a null one fails the Kotlin null
        // check, so only actual markers reach setValue.
        BaseMarker baseMarker = (BaseMarker) obj;
        LazyHolder sharedViewModel = this.fragment.getViewObserver();
        Intrinsics.checkNotNullExpressionValue(baseMarker, "it");
        Objects.requireNonNull(sharedViewModel);
        Intrinsics.checkNotNullParameter(baseMarker, "marker");
        ((MutableLiveData) sharedViewModel.markerFactory.getValue()).setValue(baseMarker);
    }

    public MarkerObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }
}
