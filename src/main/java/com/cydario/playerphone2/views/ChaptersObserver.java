/*
 * Forwards each chapter list it receives into the shared holder of the fragment it was built with,
 * so the holder's listFactory LiveData republishes that list.
 */
package com.cydario.playerphone2.views;

import androidx.lifecycle.Observer;

import app.player.PlayerFragment;
import app.viewmodel.LazyHolder;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class ChaptersObserver<T> implements Observer {
    public final PlayerFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null ArrayList: another type fails the cast, and null fails the
        // Kotlin check and throws before anything is set.
        ArrayList arrayList = (ArrayList) obj;
        LazyHolder sharedViewModel = this.fragment.getViewObserver();
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        Objects.requireNonNull(sharedViewModel);
        Intrinsics.checkNotNullParameter(arrayList, "chapters");
        ((MutableLiveData) sharedViewModel.listFactory.getValue()).setValue(arrayList);
    }

    public ChaptersObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }
}
