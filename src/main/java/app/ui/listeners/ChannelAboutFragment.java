/*
 * Shows a channel's details on an about page. The channel comes from the "channel_entity"
 * argument. Owner, categories and episode count fill title/value pairs that are hidden when empty.
 * The description goes to a SearchViewModel, whose result is delivered through WebContentObserver.
 * For deep-link channels a ChannelViewModel2 also loads the channel and reports to
 * ChannelDescriptionObserver. onCreate must run before onCreateView, because it sets
 * viewModelFactory and replaces activity.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.deeplink.ChannelViewModel2;
import app.deeplink.SearchViewModel;
import app.di.ServiceComponent;
import app.di.MainComponentImpl;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.common.text.util.StringFormatter;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.Objects;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public class ChannelAboutFragment extends ContentFragment {

    /**
     * Used only to create the ChannelViewModel2 for deep-link channels.
     */
    public MapViewModelFactory viewModelFactory;

    /**
     * Each value view is paired with a title view, and setTextOrHide shows or hides the pair
     * together.
     */
    public CydarioTextView authorTitleView;
    public CydarioTextView authorView;
    public ChannelEntity channel;

    public CydarioTextView categoryTitleView;
    public CydarioTextView categoryView;

    public CydarioTextView catalogueTitleView;
    public CydarioTextView catalogueView;

    public WebView descriptionView;

    /**
     * Requires channel and all six text views to be set, so it is called only after the lookups in
     * onCreateView.
     */
    public final void bindChannelInfo() {
        String ownerName = this.channel.getOwnerName();
        CydarioTextView[] cydarioTextViewArr = new CydarioTextView[2];
        cydarioTextViewArr[0] = this.authorTitleView;
        cydarioTextViewArr[1] = this.authorView;
        setTextOrHide(ownerName, cydarioTextViewArr);
        String categoriesAsString = this.channel.getCategoriesAsString();
        CydarioTextView[] cydarioTextViewArr2 = new CydarioTextView[2];
        cydarioTextViewArr2[0] = this.categoryTitleView;
        cydarioTextViewArr2[1] = this.categoryView;
        setTextOrHide(categoriesAsString, cydarioTextViewArr2);
        // The catalogue text stays empty when the count is zero or negative, which hides the
        // catalogue pair.
        String str = "";
        int acastsCount = this.channel.getAcastsCount();
        if (acastsCount > 0) {
            // The count is joined into the format string and %s takes the localized episodes
            // string. For 12 episodes the result is "12", a space, then the R.string.episodes
            // text.
            str = String.format(acastsCount + " %s", new Object[]{this.activity.getString(R.string.episodes)});
        }
        CydarioTextView[] cydarioTextViewArr3 = new CydarioTextView[2];
        cydarioTextViewArr3[0] = this.catalogueTitleView;
        cydarioTextViewArr3[1] = this.catalogueView;
        setTextOrHide(str, cydarioTextViewArr3);
    }

    /**
     * Views are read by position: index 0 is the title and index 1 is the value. Extra views are
     * ignored and fewer than two throws. Null or empty content hides both views and leaves the old
     * value text in place.
     */
    public final void setTextOrHide(String content, CydarioTextView... views) {
        if (app.util.AppHelpers.isNullOrEmpty(content)) {
            views[0].setVisibility(View.GONE);
            views[1].setVisibility(View.GONE);
            return;
        }
        views[0].setVisibility(View.VISIBLE);
        views[1].setVisibility(View.VISIBLE);
        views[1].setText(content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        ServiceComponent baseComponent = activity.getComponent();
        Objects.requireNonNull(baseComponent);
        builder.serviceComponent = baseComponent;
        MainComponentImpl injector = (MainComponentImpl) builder.build();
        settings = injector.serviceComponent.getPreferences();
        playerManager = injector.serviceComponent.getEventTracker();
        downloadService = injector.serviceComponent.getChannelFollowManager();
        analytics = injector.serviceComponent.getConfigStore();
        apiService = injector.serviceComponent.getNetworkService();
        injector.serviceComponent.getScheduler();
        BaseActivity baseActivity = injector.serviceComponent.getRepository();
        Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
        activity = baseActivity;
        downloadManager = injector.serviceComponent.getFileStore();
        userStore = injector.serviceComponent.getCacheStore();
        playbackState = injector.serviceComponent.getPlayerConfig();
        viewModelFactory = injector.getViewModelFactory();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment manager.
        View view = layoutInflater.inflate(R.layout.fragment_channel_about, viewGroup, false);
        this.descriptionView = (WebView) view.findViewById(R.id.description);
        this.authorView = (CydarioTextView) view.findViewById(R.id.author);
        this.categoryView = (CydarioTextView) view.findViewById(R.id.category);
        this.authorTitleView = (CydarioTextView) view.findViewById(R.id.author_title);
        this.categoryTitleView = (CydarioTextView) view.findViewById(R.id.category_title);
        this.catalogueView = (CydarioTextView) view.findViewById(R.id.catalogue);
        this.catalogueTitleView = (CydarioTextView) view.findViewById(R.id.catalogue_title);

        // The arguments must hold a parcelable under "channel_entity". Without arguments
        // getArguments returns null and this line throws. Without the key, channel is null and
        // bindChannelInfo throws.
        channel = (ChannelEntity) getArguments().getParcelable("channel_entity");
        bindChannelInfo();

        // This view model lives in the fragment's own store, so it lasts as long as this fragment
        // rather than the activity.
        SearchViewModel.Factory searchFactory = new SearchViewModel.Factory(activity.getApplication());
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = SearchViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SearchViewModel> searchClass = SearchViewModel.class;
        // Reuse the stored view model for this key, or create one and replace the old entry
        String searchKey = StringFormatter.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel searchModel = new ViewModelProvider(viewModelStore, searchFactory).get(searchKey, searchClass);
        SearchViewModel searchViewModel = (SearchViewModel) searchModel;
        // A newly created view model may not have its LiveData yet. Creating it here gives observe
        // a target.
        if (searchViewModel.searchResult == null) {
            searchViewModel.searchResult = new MutableLiveData<>();
        }
        // WebContentObserver receives each search result while this view is alive.
        searchViewModel.searchResult.observe(getViewLifecycleOwner(), new WebContentObserver(this));
        searchViewModel.search(channel.getDescription());

        // Only deep-link entities are reloaded through ChannelViewModel2. Other channels are shown
        // from the arguments alone.
        if (channel.isDeepLinkEntity()) {
            MapViewModelFactory channelFactory = this.viewModelFactory;
            ViewModelStore channelViewModelStore = getViewModelStore();
            String channelCanonicalName = ChannelViewModel2.class.getCanonicalName();
            if (channelCanonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            Class<ChannelViewModel2> channelClass = ChannelViewModel2.class;
            String channelKey = StringFormatter.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", channelCanonicalName);
            ViewModel channelModel = new ViewModelProvider(channelViewModelStore, channelFactory).get(channelKey, channelClass);
            ChannelViewModel2 channelViewModel = (ChannelViewModel2) channelModel;
            channelViewModel.loadChannel(channel);
            // The observer is given the search view model created above along with this fragment.
            channelViewModel.getChannelLiveData().observe(getViewLifecycleOwner(), new ChannelDescriptionObserver(this, searchViewModel));
        }

        return view;
    }
}
