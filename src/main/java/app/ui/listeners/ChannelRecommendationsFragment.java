/*
 * Shows channels similar to the channel passed in the fragment arguments, on top of
 * BaseModuleFragment. onCreate builds a component from the activity's ServiceComponent and fills
 * the base-class services and the view-model factory. onCreateView reads the channel before
 * calling super.onCreateView, because the base class calls createViewModel there and that reads
 * channel.getId(). The list uses a HeaderListAdapter with a title header and dragging turned off.
 * Both pull-to-refresh and the try-again buttons reload through showLoading.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.BaseModuleViewModel;
import app.deeplink.SimilarChannelsViewModel;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.home.content.BaseActivity;
import app.ui.adapter.HeaderListAdapter;
import app.ui.adapter.ModuleAdapter;
import app.ui.callback.ItemActionListener;
import app.ui.callback.LoadingListener;
import com.cydario.app.widgets.RecyclerViewTitle;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.Objects;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public class ChannelRecommendationsFragment extends BaseModuleFragment {
    public ChannelEntity channel;
    public MapViewModelFactory factory;

    @Override
    public ModuleAdapter createAdapter(ItemActionListener itemActionListener, LoadingListener loadingListener, RecyclerView recyclerView) {
        // The header uses swipeRefresh only for layout params and is not attached, because the
        // adapter places it in the list.
        RecyclerViewTitle recyclerViewTitle = (RecyclerViewTitle) LayoutInflater.from(activity).inflate(R.layout.simple_recycler_view_header, swipeRefresh, false);
        recyclerViewTitle.titleView.setText(recyclerViewTitle.getResources().getString(R.string.similar_channels_title));
        ModuleAdapter headerListAdapter = new HeaderListAdapter(getActivity(), recyclerViewTitle, this, this, null, recyclerView);
        // Dragging is turned off, so recommendation items cannot be reordered.
        headerListAdapter.dragCallback.dragEnabled = false;
        return headerListAdapter;
    }

    @Override
    public BaseModuleViewModel createViewModel() {
        ViewModelProvider.Factory viewModelFactory = factory;
        ViewModelStore viewModelStore = getViewModelStore();
        // This reproduces the key that ViewModelProvider.get(Class) builds, so one instance per
        // fragment ViewModelStore is reused across view recreation; local and anonymous classes
        // have no canonical name and are rejected.
        String canonicalName = SimilarChannelsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = new ViewModelProvider(viewModelStore, viewModelFactory).get(key, SimilarChannelsViewModel.class);
        SimilarChannelsViewModel similarChannelsViewModel = (SimilarChannelsViewModel) viewModel;
        String channelId = channel.getId();
        // The channel id is written on every call, including when an existing instance is reused
        // from the store.
        similarChannelsViewModel.channelId = channelId;
        // The model is marked as loading before the base class registers its loading observer.
        similarChannelsViewModel.setLoading(true);
        return similarChannelsViewModel;
    }

    @Override
    public View createNetworkErrorView() {
        // Inflating into container returns container, and try_again is wired here; updateContent
        // later sets the same listener again.
        View viewInflate = LayoutInflater.from(getActivity()).inflate(R.layout.channel_recommendations_network_error, container);
        ((CydarioTextView) viewInflate.findViewById(R.id.try_again)).setOnClickListener(this);
        return viewInflate;
    }

    @Override
    public View createOfflineView() {
        View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.network_error_offline_channel, container);
        ((CydarioTextView) viewInflate.findViewById(R.id.try_again)).setOnClickListener(this);
        return viewInflate;
    }

    @Override
    public void showTutorial() {
        // The tutorial goes straight into container, which showEmptyState then makes the
        // recycler's empty view.
        LayoutInflater.from(getContext()).inflate(R.layout.tutorial_channel_recommendations, container);
    }

    @Override
    public void onRefresh() {
        showLoading();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The activity must supply a ServiceComponent; requireNonNull throws NullPointerException
        // before any field is filled.
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent component = activity.getComponent();
        Objects.requireNonNull(component);
        builder.serviceComponent = component;
        MainComponentImpl mainComponentImpl = (MainComponentImpl) builder.build();
        playerApi = mainComponentImpl.serviceComponent.getPreferences();
        eventTracker = mainComponentImpl.serviceComponent.getEventTracker();
        downloadManager = mainComponentImpl.serviceComponent.getChannelFollowManager();
        preferences = mainComponentImpl.serviceComponent.getConfigStore();
        apiService = mainComponentImpl.serviceComponent.getNetworkService();
        mainComponentImpl.serviceComponent.getScheduler();
        BaseActivity baseActivity = mainComponentImpl.serviceComponent.getRepository();
        Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
        // The base-class activity reference is replaced by the component's repository value, which
        // must not be null.
        activity = baseActivity;
        viewModelProvider = mainComponentImpl.serviceComponent.getFileStore();
        playerController = mainComponentImpl.serviceComponent.getCacheStore();
        playerConfig = mainComponentImpl.serviceComponent.getPlayerConfig();
        // createViewModel needs this factory, so onCreate must run before onCreateView, as the
        // fragment lifecycle guarantees.
        factory = mainComponentImpl.getViewModelFactory();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Arguments must be present and hold a ChannelEntity under "channel_entity"; if the key is
        // missing, channel is null and createViewModel fails on getId.
        channel = (ChannelEntity) getArguments().getParcelable("channel_entity");
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }
}
