/*
 * Shows a channel's owner, categories, episode count and HTML description. onCreateView reads the
 * ChannelEntity from the arguments, fills the text rows, and feeds the description through
 * ChannelAboutViewModel, whose live data calls loadDescription. For deep-link entities it also
 * observes an activity-scoped DeepLinkViewModel; each non-null entity it delivers replaces the
 * channel and rebinds the rows and description. Links tapped inside the description open through
 * UrlUtils, and the channel's buy link gets an access token appended.
 */
package com.cydario.app.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.viewmodels.ChannelAboutViewModel;
import com.cydario.app.fragments.viewmodels.ChannelAboutViewModel.ChannelAboutViewModelFactory;
import com.cydario.app.fragments.viewmodels.DeepLinkViewModel;
import com.cydario.app.fragments.viewmodels.DeepLinkViewModel.DeepLinkViewModelFactory;
import com.cydario.app.links.UrlUtils;
import com.cydario.base.text.StringUtils;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

/**
 * A fragment for presenting the details and description of a channel.
 */

public class ChannelAboutFragment extends BaseFragment {

    @BindView(R.id.description) WebView description;
    @BindView(R.id.author) CydarioTextView author;
    @BindView(R.id.category) CydarioTextView category;
    @BindView(R.id.author_title) CydarioTextView authoTitle;
    @BindView(R.id.category_title) CydarioTextView categoryTitle;
    @BindView(R.id.catalogue) CydarioTextView catalogue;
    @BindView(R.id.catalogue_title) CydarioTextView catalogueTitle;
    /**
     * Set from the arguments and replaced by updateChannel. The WebView link handler reads it at
     * click time, so it matches against the latest channel.
     */
    private ChannelEntity channel;

    public static ChannelAboutFragment newInstance() { return new ChannelAboutFragment(); }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_channel_about, container, false);
        ButterKnife.bind(this, root);
        // Requires arguments that hold a "channel_entity" parcelable; without arguments
        // getArguments() is null and this line throws.
        channel = getArguments().getParcelable("channel_entity");

        bindChannelInfo();

        ChannelAboutViewModelFactory factory = new ChannelAboutViewModelFactory(activity.getApplication());
        ChannelAboutViewModel model = ViewModelProviders.of(this, factory)
                .get(ChannelAboutViewModel.class);

        // The view model can outlive the view, so an existing live data is reused and only a
        // missing one is created.
        if(model.descriptionData == null)
            model.descriptionData = new MutableLiveData<>();

        // The observer is tied to the view's lifecycle, so it is dropped when the view is
        // destroyed and a rebuilt view does not stack observers.
        model.descriptionData.observe(getViewLifecycleOwner(), this::loadDescription);
        model.setDescription(channel.getDescription());

        if(channel.isDeepLinkEntity()){
            DeepLinkViewModelFactory deepLinkFactory =
                    new DeepLinkViewModelFactory(activity.getApplication(), channel, dataManager);
            DeepLinkViewModel deepLink = ViewModelProviders
                    .of(activity, deepLinkFactory).get(DeepLinkViewModel.class);
            deepLink.getEntity().observe(getViewLifecycleOwner(), e -> updateChannel(model, e));
        }
        return root;
    }

    private void updateChannel(ChannelAboutViewModel model, ChannelEntity channel){
        // A null entity is ignored, so the channel from the arguments stays on screen.
        if(channel != null){
            this.channel = channel;
            bindChannelInfo();
            model.setDescription(this.channel.getDescription());
        }
    }

    private void bindChannelInfo(){
        bindTextRow(channel.getOwnerName(), authoTitle, author);
        bindTextRow(channel.getCategoriesAsString(), categoryTitle, category);
        // For example, a count of 12 gives "12 " followed by the episodes string. A count of zero
        // or less gives an empty string, which hides the catalogue row.
        int episodeCount = channel.getAcastsCount();
        bindTextRow(episodeCount > 0
                        ? String.format(episodeCount + " %s", activity.getString(R.string.episodes))
                        : "",
                catalogueTitle, catalogue);
    }

    // views[0] is the row title, views[1] the value; both are hidden when the value is empty
    private static void bindTextRow(String content, CydarioTextView... views) {
        if(StringUtils.isEmpty(content)) {
            views[0].setVisibility(View.GONE);
            views[1].setVisibility(View.GONE);

        } else {
            views[0].setVisibility(View.VISIBLE);
            views[1].setVisibility(View.VISIBLE);
            // Only the value view gets the text; the title keeps whatever text the layout gives
            // it. At least two views must be passed, or indexing fails.
            views[1].setText(content);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadDescription(String data) {
        // A new client is installed on every description load, replacing the previous one.
        description.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view,
                                                              WebResourceRequest request) {
                Uri uri = request.getUrl();
                String url = uri.toString();
                // Only an exact string match with the buy link gets the token, with the "Bearer "
                // prefix stripped. A link with no query gets "?accessToken=…", and one that
                // already has parameters gets "&accessToken=…".
                if(url.equals(channel.getBuyLink())) {
                    url += (uri.getQueryParameterNames().size() > 0 ? "&" : "?") + "accessToken=" +
                            dataManager.repository.getAccessToken().replace("Bearer ", "");
                }

                UrlUtils.openUrl(activity, url);
                // Returning true stops the WebView from navigating itself, so every tapped link
                // leaves through UrlUtils.
                return true;
            }
        });
        description.getSettings().setJavaScriptEnabled(true);
        description.setBackgroundColor(getResources().getColor(R.color.bg_browse));
        // The asset base URL lets relative references in the HTML resolve against the app's assets
        // folder.
        description.loadDataWithBaseURL("file:///android_asset/",
                data, "text/html", "UTF-8", null);
    }
}
