/*
 * Shows the downloads list on top of the BaseModuleFragment machinery. onCreate builds a
 * MainComponentImpl from the activity's ServiceComponent and fills the inherited service fields.
 * It also stores the component's view-model factory, which createViewModel later uses with this
 * fragment's ViewModelStore. It registers a back-press callback, adds the ".lists.download" path
 * segment and tracks a page view, and onDestroy removes the segment again. The adapter has drag
 * reordering enabled, and onDragFinished passes the two drag positions to
 * playerApi.updateDownloadProgress. The adapter is refreshed whenever the fragment starts or is
 * made visible while an adapter exists.
 */
package com.cydario.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.SettingsDownloadActivity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import analytics.events.EventTracker;

import app.home.content.BaseActivity;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.deeplink.BaseModuleViewModel;
import app.deeplink.DownloadListViewModel;
import app.ui.listeners.BaseModuleFragment;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.ui.adapter.ModuleAdapter;
import app.download3.DownloadControl;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;

import java.util.Objects;

public class DownloadFragment extends BaseModuleFragment implements ModuleAdapter.Listener {

    public static final int NO_VALUE = 0;

    /**
     * Set in onCreate and read by createViewModel, so onCreate must have run before the view model
     * is requested.
     */
    public MapViewModelFactory downloadComponent;

    public DownloadFragment() {
    }

    @Override
    public ModuleAdapter createAdapter(ItemActionListener itemActionListener, LoadingListener loadingListener, RecyclerView recyclerView) {
        // The adapter receives this fragment both as a constructor argument and through its
        // listener field.
        ModuleAdapter moduleAdapter = new ModuleAdapter(this.activity, itemActionListener, this, loadingListener, recyclerView);
        moduleAdapter.listener = this;
        // Turns on drag reordering in the adapter's drag callback.
        moduleAdapter.dragCallback.dragEnabled = true;
        moduleAdapter.enablePlaylist(2);
        return moduleAdapter;
    }

    @Override
    public BaseModuleViewModel createViewModel() {
        // Gets the view model from the store or creates it, as ViewModelProvider.get() does.
        ViewModelProvider.Factory factory = this.downloadComponent;
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = DownloadListViewModel.class.getCanonicalName();
        // getCanonicalName() is null only for local and anonymous classes. DownloadListViewModel
        // is a named class, so this branch is not taken here.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<DownloadListViewModel> modelClass = DownloadListViewModel.class;

        String str = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
        // The key is the same one ViewModelProvider.get(Class) builds, so this instance is shared
        // with any plain get(DownloadListViewModel.class) on the same store.
        String key = str + canonicalName;

        // Returns the instance already in the store under this key, or creates one with the
        // factory and stores it, so it survives while the store does.
        ViewModel method = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
        return (BaseModuleViewModel) method;
    }

    @Override
    public void showTutorial() {
        // Because a root is given, inflate attaches the layout to container and returns container
        // itself, so the button is found within container.
        View tutorialView = LayoutInflater.from(getContext()).inflate(R.layout.tutorial_downloads, container);
        setTryAgainListener(tutorialView, R.id.no_download_see_trending);
    }

    @Override
    public View createNetworkErrorView() {
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDragFinished(int i, int i2) {
        // A local copy is null-checked, so a drag that ends before playerApi is set changes
        // nothing.
        DownloadControl downloadControl = this.playerApi;
        if (downloadControl != null) {
            downloadControl.updateDownloadProgress(i, i2);
        }
    }

    @Override
    public void onItemRemoved(Model item, int index, int position) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependencies come from the hosting activity's component.
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        // activity.getComponent() is read before activity is replaced by the component's
        // repository below.
        ServiceComponent serviceComponent = activity.getComponent();
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        MainComponentImpl component = (MainComponentImpl) builder.build();

        this.playerApi = component.serviceComponent.getPreferences();
        this.eventTracker = component.serviceComponent.getEventTracker();
        this.downloadManager = component.serviceComponent.getChannelFollowManager();
        this.preferences = component.serviceComponent.getConfigStore();
        this.apiService = component.serviceComponent.getNetworkService();
        component.serviceComponent.getScheduler();
        BaseActivity baseActivity = component.serviceComponent.getRepository();
        Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
        this.activity = baseActivity;
        this.viewModelProvider = component.serviceComponent.getFileStore();
        this.playerController = component.serviceComponent.getCacheStore();
        this.playerConfig = component.serviceComponent.getPlayerConfig();
        // Unlike the services above, the factory comes from the component itself rather than from
        // serviceComponent.
        this.downloadComponent = component.getViewModelFactory();

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };
        // Registered with the fragment as owner, so it is added once per instance and stays until
        // the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // onDestroy removes the last segment, which undoes this addition.
        preferences.addPathSegment(".lists.download");
        // The page view records the current screen orientation along with the page name.
        EventTracker.getInstance().trackPageView(R.string.event_page_downloads, this.getResources().getConfiguration().orientation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.preferences.removeLastSegment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than settings goes to the superclass. The settings item opens
        // SettingsDownloadActivity and returns true to mark the item as handled.
        if (item.getItemId() != R.id.action_settings) {
            return super.onOptionsItemSelected(item);
        }
        Intent launchSettings = new Intent(this.activity, SettingsDownloadActivity.class);
        this.activity.startActivity(launchSettings);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows are rebound only when the fragment is visible to the user and an adapter already exists.
        if (getUserVisibleHint()) {
            RecyclerView.Adapter<?> eVar = this.adapter;
            if (eVar != null) {
                eVar.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(false);
        // Without this, the fragment would receive no menu callbacks and onOptionsItemSelected
        // would never run.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same refresh as in onStart, run when the fragment becomes visible, so rows are
        // rebound with current data.
        if (isVisibleToUser) {
            RecyclerView.Adapter<?> eVar = this.adapter;
            if (eVar != null) {
                eVar.notifyDataSetChanged();
            }
        }
    }

}
