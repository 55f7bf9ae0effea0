/*
 * Fragment listing popular items. It plugs into its base class by supplying an adapter, a view
 * model and the empty and error views. createViewModel gets the trending view model from this
 * fragment's store, or builds it through the factory. It then observes both of the model's list
 * states and stamps the popular-page title on each list emitted. Because the observers are tied to
 * this fragment's lifecycle, they stop when the fragment is destroyed.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.BaseModuleViewModel;
import app.deeplink.TrendingViewModel;
import app.ui.adapter.ModuleAdapter;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;

import com.cydario.app.modules.PopularCydarioMoreList;
import com.cydario.app.modules.PopularChannelMoreList;
import com.cydario.nativeapp.R;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

public final class PopularListFragment extends FollowingBaseFragment {
    /**
     * Set to 0 in the static block and never changed here.
     */
    public static final int CLASS_INIT;
    public TrendingViewModel trendingViewModel;

    static {
        CLASS_INIT = 0;
    }

    @Override
    public ModuleAdapter createAdapter(ItemActionListener entityClickedListener, LoadingListener entityStateListener, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(entityClickedListener, "entityClickedListener");
        Intrinsics.checkNotNullParameter(entityStateListener, "entityStateListener");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        ModuleAdapter adapter = new ModuleAdapter(this.activity, entityClickedListener, this, entityStateListener, recyclerView);
        // Reordering by drag is turned off for this list.
        adapter.dragCallback.dragEnabled = false;
        return adapter;
    }

    @Override
    public BaseModuleViewModel createViewModel() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "activity");
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "activity.application");
        ViewModelProvider.Factory factory = new TrendingViewModel.TrendingViewModelFactory(application);
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = TrendingViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which cannot be used to
        // build the store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Reuse the stored view model for this key, or create one with the factory and store it
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // With this key, repeated calls on the same fragment return the same instance from the
        // store instead of creating a new one.
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, TrendingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …ingViewModel::class.java)");
        TrendingViewModel trendingViewModel = (TrendingViewModel) viewModel;
        this.trendingViewModel = trendingViewModel;
        // Each emitted channel list gets the popular title before it is displayed. The observer is
        // registered against this fragment's lifecycle.
        trendingViewModel.channelsState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                PopularChannelMoreList list = (PopularChannelMoreList) o;
                list.setViewTitle(PopularListFragment.this.activity.getString(R.string.page_popular_title));
            }
        });
        TrendingViewModel trendingViewModel2 = this.trendingViewModel;
        // The field was just assigned the cast result. These checks mirror non-null property
        // access, and each failure path throws.
        if (trendingViewModel2 != null) {
            trendingViewModel2.acastsState.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    PopularCydarioMoreList list = (PopularCydarioMoreList) o;
                    list.setViewTitle(PopularListFragment.this.activity.getString(R.string.page_popular_title));
                }
            });
            TrendingViewModel trendingViewModel3 = this.trendingViewModel;
            if (trendingViewModel3 != null) {
                return trendingViewModel3;
            }
            Intrinsics.throwUninitializedPropertyAccessException("trendingViewModel");
            // throwUninitializedPropertyAccessException always throws, so this statement only
            // completes the method for the compiler.
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trendingViewModel");
        throw null;
    }

    @Override
    public void onRetry() {
        // A retry simply shows the loading state again.
        showLoading();
    }

    @Override
    public void showTutorial() {
        // The empty layout is inflated straight into the container, with no tutorial content of
        // its own.
        LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, this.container);
    }

    @Override
    public View createNetworkErrorView() {
        // With a non-null root, inflate attaches the layout and returns the root, so the returned
        // view is the container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trending_network_error, this.container);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont…network_error, emptyView)");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Adds nothing beyond the base class's teardown.
        super.onDestroyView();
    }
}
