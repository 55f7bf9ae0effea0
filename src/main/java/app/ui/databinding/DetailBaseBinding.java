/*
 * Holds the views of a detail panel: channel and episode-count text, a description web view, play,
 * download and star buttons, a next-item preview, and the scroll view around them. It also carries
 * two public model references, entityViewModel and playerViewModel. Callers assign these directly,
 * as EntityScreenBinding does for its included detail binding. The constructor only stores views
 * that a subclass has located and passed in.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.deeplink.EpisodeViewModel;
import app.ui.search.SearchViewModel;

public abstract class DetailBaseBinding extends ViewDataBinding {
    public final com.cydario.playerphone2.widgets.CydarioTextView channelName;
    public final android.webkit.WebView descriptionWebView;
    public final com.cydario.app.widgets.DownloadButtonView downloadButton;
    public final com.cydario.playerphone2.widgets.CydarioTextView episodesCount;
    public final com.cydario.app.widgets.PlayButtonMainBig playButton;
    public final android.widget.ImageView previewCoverImage;
    public final com.cydario.playerphone2.widgets.CydarioTextView previewNextTitle;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.cydario.app.widgets.StarButton starButton;
    /**
     * Assigned directly rather than through setVariable. EntityScreenBinding stores its
     * playerViewModel's metadataState here, not its own entityViewModel.
     */
    public SearchViewModel entityViewModel;
    /**
     * EntityScreenBinding sets this from its own playerViewModel whenever its 0x18 flags are
     * dirty, which includes every invalidateAll.
     */
    public EpisodeViewModel playerViewModel;
    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cydario.playerphone2.widgets.CydarioTextView channelName
        , android.widget.RelativeLayout detailHeader
        , android.webkit.WebView descriptionWebView
        , com.cydario.app.widgets.DownloadButtonView downloadButton
        , com.cydario.playerphone2.widgets.CydarioTextView episodesCount
        , com.cydario.app.widgets.PlayButtonMainBig playButton
        , android.widget.LinearLayout previewContainer
        , android.widget.ImageView previewCoverImage
        , com.cydario.playerphone2.widgets.CydarioTextView previewNextTitle
        , androidx.core.widget.NestedScrollView scrollView
        , com.cydario.app.widgets.StarButton starButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelName = channelName;
        this.descriptionWebView = descriptionWebView;
        this.downloadButton = downloadButton;
        this.episodesCount = episodesCount;
        this.playButton = playButton;
        this.previewCoverImage = previewCoverImage;
        this.previewNextTitle = previewNextTitle;
        this.scrollView = scrollView;
        this.starButton = starButton;
    }

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
