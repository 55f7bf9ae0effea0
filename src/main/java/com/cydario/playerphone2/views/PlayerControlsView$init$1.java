/*
 * Lifecycle observer that holds the controls view; init registers one on the fragment's lifecycle.
 */
package com.cydario.playerphone2.views;

import androidx.lifecycle.LifecycleObserver;

public final class PlayerControlsView$init$1 implements LifecycleObserver {
    public final PlayerControlsView view;

    public PlayerControlsView$init$1(PlayerControlsView playerControlsView) {
        this.view = playerControlsView;
    }
}
