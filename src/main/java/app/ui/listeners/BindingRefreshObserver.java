/*
 * Observes a Boolean stream for an EpisodeContextFragment; every emission, whatever its value,
 * shows the added-to-Up-Next message on the binding's root and then asks the fragment to refresh
 * its views.
 */
package app.ui.listeners;

import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class BindingRefreshObserver<T> implements Observer {
    public final EpisodeContextFragment fragment;

    public BindingRefreshObserver(EpisodeContextFragment episodeContextFragment) {
        this.fragment = episodeContextFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        FragmentActivity activity = this.fragment.getActivity();
        ViewDataBinding viewDataBinding = this.fragment.viewBinding;
        if (viewDataBinding != null) {
            // The message is anchored to the root view of the binding.
            AppUtils.showAddedToUpNext(activity, viewDataBinding.getRoot());
            this.fragment.refreshViews();
            return;
        }
        // Reached only when the fragment's viewBinding was never assigned; the helper throws, so
        // the trailing throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }
}
