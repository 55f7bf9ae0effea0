/*
 * Queue footer that inflates its data-bound layout. When the fragment has an activity, it also
 * gets a SharingViewModel from the fragment's store and observes that model's hasError LiveData to
 * toggle its own visibility. It then binds the view model into the layout with the fragment as
 * lifecycle owner. If getActivity() returns null, none of this setup runs and viewModel stays
 * null.
 */
package app.player.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cydario.playerphone2.R;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.player.PlayerFragment;
import app.player.databinding.TextItemBinding2;
import app.player.databinding.TextItemBindingImpl;
import app.player.viewmodel.SharingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class QueueFooterView extends ConstraintLayout {

    public final TextItemBinding2 binding;
    /**
     * Null when the fragment had no activity at construction. Otherwise it is the instance held in
     * the fragment's ViewModelStore under the default key.
     */
    public SharingViewModel viewModel;

    public QueueFooterView(Context context, PlayerFragment fragment) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // With attachToParent set to true, the inflated layout becomes a child of this view. The
        // cast below relies on the binding class generated for this layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.entity_queue_footer, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026queue_footer, this, true)");
        this.binding = (TextItemBinding2)binding;

        // getActivity() returns null while the fragment is not attached, and then the whole
        // view-model setup is skipped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "it");
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "it.application");
            ViewModelProvider.Factory factory = new SharingViewModel.SharingViewModelFactory(application);
            ViewModelStore store = fragment.getViewModelStore();
            // The canonical name is null for local or anonymous classes. Once it exists, the key
            // built from it matches the one ViewModelProvider.get(Class) uses, so a caller asking
            // for the class alone gets the same instance from this store.
            String canonicalName = SharingViewModel.class.getCanonicalName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            } else {
                String keyz = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                ViewModel viewModel = new ViewModelProvider(store, factory).get(keyz, SharingViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(fragme\u2026terViewModel::class.java)");
                this.viewModel = (SharingViewModel)viewModel;
                (this.viewModel.hasError).observe(fragment, new FooterVisibilityObserver<Object>(this, fragment));
                this.binding.setLifecycleOwner(fragment);
                SharingViewModel sharedViewModel = this.viewModel;
                if(sharedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // The view model is written straight into the binding's field, then dirty bit 2 is
                // set under the binding's own lock, property 14 is notified, and every expression
                // is invalidated. Setting the field first means the rebind that follows reads the
                // new model.
                TextItemBindingImpl localTextItemBindingLocal = (TextItemBindingImpl)this.binding;
                localTextItemBindingLocal.mViewModel = sharedViewModel;
                synchronized (localTextItemBindingLocal) {
                    localTextItemBindingLocal.mDirtyFlags |= 2L;
                }
                localTextItemBindingLocal.notifyPropertyChanged(14);
                // invalidateAll marks every binding expression dirty and requests a rebind, so the
                // whole footer layout refreshes.
                localTextItemBindingLocal.invalidateAll();
            }
        }

    }

}
