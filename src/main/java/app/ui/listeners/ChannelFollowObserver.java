/*
 * Reacts to the channel follow result. True shows a long snackbar on the binding's coordinator
 * saying the channel was followed or unfollowed, with an undo action. False shows an offline-error
 * snackbar on the same coordinator. Either snackbar is stored in the fragment's snackbar field
 * before it is shown.
 */
package app.ui.listeners;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.cydario.app.fragments.ChannelFragment;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import app.ui.databinding.TabbedChannelBinding;
import app.deeplink.ChannelViewModel2;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelFollowObserver<T> implements Observer {
    public final ChannelFragment fragment;

    public ChannelFollowObserver(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        if ((Boolean) o) {
            ChannelFragment fragment = this.fragment;
            TabbedChannelBinding binding = fragment.viewBinding;
            // Both the binding and the view model are late-initialised properties. Reading either
            // one before it is set throws an uninitialized-property exception, and the throw null
            // only satisfies the compiler.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            CoordinatorLayout coordinator = binding.coordinator;
            Intrinsics.checkNotNullExpressionValue(coordinator, "it");
            ChannelViewModel2 channelViewModel = fragment.viewModel;
            if (channelViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The text follows the view model's state at the moment of the callback: true gives
            // the followed text, false the unfollowed text.
            String message = fragment.getStringSafely(channelViewModel.isChannelFollowed()
                    ? R.string.snackbar_followed : R.string.snackbar_unfollowed);
            String undoAction = fragment.getStringSafely(R.string.snackbar_undo_action);
            Snackbar snackbar = Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG);
            snackbar.setAction(undoAction, new ChannelFollowClickListener(fragment));
            fragment.snackbar = snackbar;
            snackbar.show();
        } else {
            // The false branch reaches the binding through a static accessor on the fragment class
            // rather than the null check used above.
            View view = ChannelFragment.getViewBinding(fragment).coordinator;
            ChannelFragment fragment = this.fragment;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Objects.requireNonNull(fragment);
            Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.offline_error_message), Snackbar.LENGTH_LONG);
            fragment.snackbar = snackbar;
            snackbar.show();
        }
    }
}
