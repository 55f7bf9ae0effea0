/*
 * Binds a detail layout made of a title, the channel name, an episode count text, the cover image
 * visibility, an HTML description web view and the play, star and download buttons. onFieldChange
 * turns each observed change into one bit of mDirtyFlags. executeBindings re-reads only the
 * flagged values from entityViewModel, re-registers them and writes them to their views. Clicks
 * reach onItemClick, which acts on playerViewModel rather than entityViewModel: it fires the play,
 * download and open-channel events or toggles the favorite.
 */
package app.ui.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.app.widgets.DownloadButtonView;
import com.cydario.app.widgets.PlayButtonMainBig;
import com.cydario.app.widgets.StarButton;
import com.cydario.data.database.dao.BaseDao;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.FavoriteItems;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.mediasession.PathBuilder;
import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import app.identifiers.Identifiers;
import app.velnenex.ListenLaterViewModel;
import app.cache.FavoritesRepository;
import app.ui.listeners2.ItemClickCallback;
import app.deeplink.EpisodeViewModel;
import app.deeplink.SingleEventLiveData;
import app.ui.search.SearchViewModel;
import app.common.text.util.StringFormatter;
import io.reactivex.ObservableEmitter;

/**
 * Binds the show detail layout. Ten observable fields of entityViewModel drive the text views, the
 * image, the web view and the play, star and download buttons. Four click listeners route back
 * into onItemClick by their id.
 */
public class ShowDetailBinding extends DetailBaseBinding implements ItemClickCallback {
    /**
     * Views with an id but no expression: container at slot 9 and infoContainer at slot 10. Slots
     * 0 to 8 hold the bound views passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so the binding reports pending work before the constructor's
     * invalidateAll narrows the flags to 0x1000.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries the id that onItemClick switches on: mCallback1 is 3 for play,
     * mCallback90 is 1 for the channel name, mCallback92 is 4 for download and mCallback89 is 2
     * for the star.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback90;
    public final View.OnClickListener mCallback92;
    public final View.OnClickListener mCallback89;

    static {
        ShowDetailBinding.sViewsWithIds.put(R.id.container, 9);
        ShowDetailBinding.sViewsWithIds.put(R.id.infoContainer, 10);
    }

    public ShowDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, ShowDetailBinding.sViewsWithIds));
    }

    // The views are mapped once and handed over from the public constructor.
    private ShowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 scroll view, 1 episodes count, 2 cover image, 3 channel name, 4 next
        // title, 5 star, 6 play, 7 download, 8 web view. localFieldCount 10 gives one registration
        // slot to each observed value.
        super(bindingComponent, root, 10, (CydarioTextView) bindings[3], (RelativeLayout) bindings[9], (WebView) bindings[8], (DownloadButtonView) bindings[7], (CydarioTextView) bindings[1], (PlayButtonMainBig) bindings[6], (LinearLayout) bindings[10], (ImageView) bindings[2], (CydarioTextView) bindings[4], (NestedScrollView) bindings[0], (StarButton) bindings[5]);
        this.channelName.setTag(null);
        this.descriptionWebView.setTag(null);
        this.downloadButton.setTag(null);
        this.episodesCount.setTag(null);
        this.playButton.setTag(null);
        this.previewCoverImage.setTag(null);
        this.previewNextTitle.setTag(null);
        this.scrollView.setTag(null);
        this.starButton.setTag(null);
        // Tagging the root lets this binding be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are created before invalidateAll, so the first pass, which runs on bit
        // 0x1000, finds them ready to attach.
        this.mCallback1 = new app.ui.listeners2.ItemClickListener(this, 3);
        this.mCallback90 = new app.ui.listeners2.ItemClickListener(this, 1);
        this.mCallback92 = new app.ui.listeners2.ItemClickListener(this, 4);
        this.mCallback89 = new app.ui.listeners2.ItemClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnValue = true;
        // Slot numbers match the first argument of the registration calls in executeBindings, and
        // each handler sets bit 1 << slot: slot 0 sets 0x1 and slot 9 sets 0x200. Unknown slots
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0: {
                returnValue = this.onChangePlayerViewModelStarred(((ObservableBoolean) object), fieldId);
                break;
            }
            case 1: {
                returnValue = this.onChangePlayerViewModelTitle(((ObservableField<String>) object), fieldId);
                break;
            }
            case 2: {
                returnValue = this.onChangePlayerViewModelShowImage(((MutableLiveData) object), fieldId);
                break;
            }
            case 3: {
                returnValue = this.onChangePlayerViewModelStalled(((ObservableBoolean) object), fieldId);
                break;
            }
            case 4: {
                returnValue = this.onChangePlayerViewModelDescription(((ObservableField<String>) object), fieldId);
                break;
            }
            case 5: {
                returnValue = this.onChangePlayerViewModelSubtitle(((ObservableField<String>) object), fieldId);
                break;
            }
            case 6: {
                returnValue = this.onChangePlayerViewModelDownloadState(((MutableLiveData) object), fieldId);
                break;
            }
            case 7: {
                returnValue = this.onChangePlayerViewModelPlaying(((ObservableBoolean) object), fieldId);
                break;
            }
            case 8: {
                returnValue = this.onChangePlayerViewModelCaption(((ObservableField<String>) object), fieldId);
                break;
            }
            case 9: {
                returnValue = this.onChangePlayerViewModelDownloadProgress(((MutableLiveData) object), fieldId);
                break;
            }
            default: {
                returnValue = false;
                break;
            }
        }
        return returnValue;
    }

    private boolean onChangePlayerViewModelStarred(ObservableBoolean PlayerViewModelStarred, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty and returns true to
        // request a rebind; property-specific ids are ignored. Bit 0x1 redraws the star button.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelTitle(ObservableField<String> PlayerViewModelTitle, int fieldId) {
        // Bit 0x2 refreshes the previewNextTitle text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelShowImage(MutableLiveData PlayerViewModelShowImage, int fieldId) {
        // Bit 0x4 recomputes the cover image visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelStalled(ObservableBoolean PlayerViewModelStalled, int fieldId) {
        // Bit 0x8 updates the play button's stalled look.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelDescription(ObservableField<String> PlayerViewModelDescription, int fieldId) {
        // Bit 0x10 reloads the description web view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelSubtitle(ObservableField<String> PlayerViewModelSubtitle, int fieldId) {
        // Bit 0x20 refreshes the episodesCount text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelDownloadState(MutableLiveData PlayerViewModelDownloadState, int fieldId) {
        // Bit 0x40 updates the download button's state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelPlaying(ObservableBoolean PlayerViewModelPlaying, int fieldId) {
        // Bit 0x80 updates the play button's playing state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelCaption(ObservableField<String> PlayerViewModelCaption, int fieldId) {
        // Bit 0x100 refreshes the channelName text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerViewModelDownloadProgress(MutableLiveData PlayerViewModelDownloadProgress, int fieldId) {
        // Bit 0x200 updates the download button's progress.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index1, View index2) {
        // index1 is the id given to each ItemClickListener; index2, the clicked view, is not used.
        // Ids outside 1 to 4 do nothing.
        switch (index1) {
            case 1: {
                // Each case reads playerViewModel when the click happens and does nothing while it
                // is null. This case posts the entity's channel to the open-channel event, which
                // requires that holder's value to be a SingleEventLiveData.
                EpisodeViewModel viewModel = this.playerViewModel;
                if (viewModel != null) {
                    ((SingleEventLiveData) viewModel.openChannelEvent.getValue()).setValue(viewModel.entity.getChannel());
                }
                break;
            }
            case 2: {
                EpisodeViewModel viewModel = this.playerViewModel;
                if (viewModel != null) {
                    // added stays false on the removal path, so starred ends up false after a
                    // removal and true after an add.
                    boolean added = false;
                    ListenLaterViewModel favorites = viewModel.favoriteRepository;
                    CydarioEntity entity = viewModel.entity;
                    // The favorite check decides which way the toggle goes: an existing favorite
                    // is removed by its identifiers, and anything else is added.
                    if (favorites.entityStore.isFavorite(entity)) {
                        FavoritesRepository repository = favorites.entityStore;
                        Identifiers identifiers = entity.getIdentifiers();
                        repository.removeFavorite(identifiers);
                        // A null statusRelay skips the notification; otherwise true is emitted to
                        // signal that the favorites changed.
                        ObservableEmitter<Boolean> changes = favorites.statusRelay;
                        if (changes != null) {
                            Boolean changed = Boolean.TRUE;
                            changes.onNext(changed);
                        }
                    } else {
                        FavoritesRepository repository = favorites.entityStore;
                        // The entity itself is written before its favorite entry.
                        repository.cydarioEntityDao.insertOrUpdate(entity);
                        // The new entry's position is the current number of favorites, so it lands
                        // after the last one: with 3 favorites stored it gets position 3.
                        int position = repository.favoritesDao.getFavoriteItems().size();
                        BaseDao favoritesDao = repository.favoritesDao;
                        Identifiers identifiers = entity.getIdentifiers();
                        String cydarioId = identifiers.cydarioId;
                        String showId = entity.getIdentifiers().showId;
                        boolean privateFeed = entity.isPrivateFeed();
                        // The entry holds the two ids from the entity's identifiers, its
                        // private-feed flag and that position.
                        favoritesDao.insertOrUpdate(new FavoriteItems(cydarioId, showId, privateFeed, position));
                        // An analytics event for the add is built from string-resource keys and
                        // passed to the tracker's event sink. The removal path sends no event.
                        EventTracker tracker = EventTracker.instance;
                        String listenProgress = tracker.getListenProgressLabel(entity);
                        Resources res = tracker.resources;
                        PathBuilder paths = tracker.preferences;
                        EventBuilder event = new EventBuilder(res, paths);
                        event.setEventNames(com.cydario.playerapi.R$string.event_name_favorites, com.cydario.playerapi.R$string.event_type_favorite_added);
                        String showIdKey = tracker.resources.getString(com.cydario.playerapi.R$string.key_show_id);
                        String channelId = entity.getChannelId();
                        event.putString(showIdKey, channelId);
                        String showNameKey = tracker.resources.getString(com.cydario.playerapi.R$string.key_show_name);
                        // getChannel() must be non-null here, because getName is called on it
                        // directly.
                        Entity channel = entity.getChannel();
                        String name = channel.getName();
                        event.putString(showNameKey, name);
                        String episodeIdKey = tracker.resources.getString(com.cydario.playerapi.R$string.key_episode_id);
                        event.putString(episodeIdKey, entity.getId());
                        event.putString(tracker.resources.getString(com.cydario.playerapi.R$string.event_property_listen_progress),
                                listenProgress);
                        String downloadedKey = tracker.resources.getString(com.cydario.playerapi.R$string.key_downloaded);
                        // The downloaded flag comes from the tracker's user store, looked up by
                        // the entity's identifiers.
                        event.putBoolean(downloadedKey, tracker.user.isDownloaded(entity.getIdentifiers()));
                        tracker.eventSink.handleEvent(event.build());
                        ObservableEmitter<Boolean> changes = favorites.statusRelay;
                        if (changes != null) {
                            Boolean changed = Boolean.TRUE;
                            changes.onNext(changed);
                        }
                        added = true;
                    }
                    // Both branches end here, writing the new favorite state into metadataState.
                    viewModel.metadataState.starred.set(added);
                }
                break;
            }
            case 3: {
                // Hands the entity to the play event; nothing happens while the view model is
                // null.
                EpisodeViewModel viewModel = this.playerViewModel;
                if (viewModel != null) {
                    ((SingleEventLiveData) viewModel.playEvent.getValue()).setValue(viewModel.entity);
                }
                break;
            }
            case 4: {
                // Hands the entity to the download event; nothing happens while the view model is
                // null.
                EpisodeViewModel viewModel = this.playerViewModel;
                if (viewModel != null) {
                    ((SingleEventLiveData) viewModel.downloadEvent.getValue()).setValue(viewModel.entity);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change during this pass sets fresh bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every value is read from entityViewModel. A null model gives null strings, false, 0 and
        // 0f, and unregisters each slot it reaches.
        SearchViewModel entityViewModel = this.entityViewModel;
        String noDescription = null;
        float downloadProgressValue = 0.0F;
        int imageVisibility;
        boolean stalledValue;
        String captionValue;
        boolean playingValue;
        boolean starredValue;
        String titleValue;
        int downloadStateValue;
        String subtitleValue;
        ObservableField descriptionField;
        // 0x17FF covers the ten field bits 0x1 to 0x200 plus 0x400 and 0x1000. If none is set,
        // every value keeps its default and no write below runs, because each write mask lies
        // inside 0x17FF.
        if ((0x17FFL & dirtyFlags) != 0L) {
            // Each value is re-read when its own bit, 0x400 or 0x1000 is set. For example, a title
            // change leaves the flags at 0x2: only the 0x1402 test passes, the title is read and
            // re-registered, and at the end only previewNextTitle is written.
            if ((dirtyFlags & 0x1401L) != 0L) {
                ObservableBoolean starred;
                if (entityViewModel != null) {
                    starred = entityViewModel.starred;
                } else {
                    starred = null;
                }
                // Re-registering slot 0 with the current field moves observation to it, or drops
                // it when the model is null.
                this.updateRegistration(0, starred);
                if (starred != null) {
                    starredValue = starred.get();
                } else {
                    starredValue = false;
                }
            } else {
                starredValue = false;
            }
            if ((dirtyFlags & 0x1402L) != 0L) {
                ObservableField title;
                if (entityViewModel != null) {
                    title = entityViewModel.title;
                } else {
                    title = null;
                }
                this.updateRegistration(1, title);
                if (title != null) {
                    titleValue = (String) title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            long showImageDirty = dirtyFlags & 0x1404L;
            if (showImageDirty != 0L) {
                LiveData showImage;
                if (entityViewModel != null) {
                    showImage = entityViewModel.showImage;
                } else {
                    showImage = null;
                }
                this.updateLiveDataRegistration(2, showImage);
                // safeUnbox turns a missing or null value into false, so with no image value the
                // cover is hidden.
                boolean showImageValue = ViewDataBinding.safeUnbox(showImage != null ? (Boolean) showImage.getValue() : null);
                if (showImageDirty != 0L) {
                    dirtyFlags |= showImageValue ? 0x4000L : 0x2000L;
                }
                // A false flag gives 8 (View.GONE) and a true flag gives 0 (View.VISIBLE). When
                // the image bits are clean the default 0 is never applied, because the matching
                // write is skipped.
                if (!showImageValue) {
                    imageVisibility = 8;
                } else {
                    imageVisibility = 0;
                }
            } else {
                imageVisibility = 0;
            }
            if ((dirtyFlags & 0x1408L) != 0L) {
                ObservableBoolean stalled;
                if (entityViewModel != null) {
                    stalled = entityViewModel.stalled;
                } else {
                    stalled = null;
                }
                this.updateRegistration(3, stalled);
                if (stalled != null) {
                    stalledValue = stalled.get();
                } else {
                    stalledValue = false;
                }
            } else {
                stalledValue = false;
            }
            // Only the field is kept here; the web view write below reads its string again when it
            // loads.
            if ((dirtyFlags & 0x1410L) != 0L) {
                if (entityViewModel != null) {
                    descriptionField = entityViewModel.description;
                } else {
                    descriptionField = null;
                }
                this.updateRegistration(4, descriptionField);
                if (descriptionField != null) {
                    String descriptionValue = (String) descriptionField.get();
                }
            } else {
                descriptionField = null;
            }
            if ((dirtyFlags & 0x1420L) != 0L) {
                ObservableField subtitle;
                if (entityViewModel != null) {
                    subtitle = entityViewModel.subtitle;
                } else {
                    subtitle = null;
                }
                this.updateRegistration(5, subtitle);
                if (subtitle != null) {
                    subtitleValue = (String) subtitle.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x1440L) != 0L) {
                LiveData downloadState;
                if (entityViewModel != null) {
                    downloadState = entityViewModel.downloadState;
                } else {
                    downloadState = null;
                }
                this.updateLiveDataRegistration(6, downloadState);
                // A missing download state unboxes to 0.
                downloadStateValue = ViewDataBinding.safeUnbox(downloadState != null ? (Integer) downloadState.getValue() : null);
            } else {
                downloadStateValue = 0;
            }
            if ((dirtyFlags & 0x1480L) != 0L) {
                ObservableBoolean playing;
                if (entityViewModel != null) {
                    playing = entityViewModel.playing;
                } else {
                    playing = null;
                }
                this.updateRegistration(7, playing);
                if (playing != null) {
                    playingValue = playing.get();
                } else {
                    playingValue = false;
                }
            } else {
                playingValue = false;
            }
            if ((dirtyFlags & 0x1500L) != 0L) {
                ObservableField caption;
                if (entityViewModel != null) {
                    caption = entityViewModel.caption;
                } else {
                    caption = null;
                }
                this.updateRegistration(8, caption);
                if (caption != null) {
                    captionValue = (String) caption.get();
                } else {
                    captionValue = null;
                }
            } else {
                captionValue = null;
            }
            if ((dirtyFlags & 0x1600L) != 0L) {
                LiveData downloadProgress;
                if (entityViewModel != null) {
                    downloadProgress = entityViewModel.downloadProgress;
                } else {
                    downloadProgress = null;
                }
                this.updateLiveDataRegistration(9, downloadProgress);
                // A missing progress unboxes to 0f. When bit 0x200 is clean, the value keeps its
                // initial 0f and the progress write is skipped.
                downloadProgressValue = ViewDataBinding.safeUnbox(downloadProgress != null ? (Float) downloadProgress.getValue() : null);
            }
        } else {
            // No relevant bit is set, so only defaults are kept and every write below is skipped.
            titleValue = null;
            descriptionField = null;
            subtitleValue = null;
            captionValue = null;
            downloadProgressValue = 0.0F;
            playingValue = false;
            downloadStateValue = 0;
            imageVisibility = 0;
            stalledValue = false;
            starredValue = false;
        }
        // Bit 0x1000 comes from invalidateAll and never from a field handler. The listeners and
        // the web view background, which depend on no data, are therefore set once per full
        // invalidate.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.channelName.setOnClickListener(this.mCallback90);
            WebView webView = this.descriptionWebView;
            // Context.getColor(int) requires API level 23 or higher.
            int color = webView.getContext().getColor(R.color.bg_browse);
            webView.setBackgroundColor(color);
            this.downloadButton.setOnClickListener(this.mCallback92);
            this.playButton.setOnClickListener(this.mCallback1);
            this.starButton.setOnClickListener(this.mCallback89);
        }
        if ((0x1500L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.channelName, captionValue);
        }
        if ((0x1410L & dirtyFlags) != 0L) {
            WebView webView = this.descriptionWebView;
            webView.loadDataWithBaseURL("file:///android_asset/", descriptionField != null ? (String) descriptionField.get() : noDescription, "text/html", "UTF-8", null);
        }
        if ((0x1600L & dirtyFlags) != 0L) {
            // Progress and state have separate bits and separate writes, so a progress tick
            // (0x200) does not reset the button's state.
            this.downloadButton.setProgress(downloadProgressValue);
        }
        if ((dirtyFlags & 0x1440L) != 0L) {
            this.downloadButton.setState(downloadStateValue);
        }
        if ((dirtyFlags & 0x1420L) != 0L) {
            TextViewBindingAdapter.setText(this.episodesCount, subtitleValue);
        }
        if ((dirtyFlags & 0x1480L) != 0L) {
            // Playing and stalled also update independently, on bits 0x80 and 0x8.
            this.playButton.setPlaying(playingValue);
        }
        if ((dirtyFlags & 0x1408L) != 0L) {
            this.playButton.setStalled(stalledValue);
        }
        if ((0x1404L & dirtyFlags) != 0L) {
            this.previewCoverImage.setVisibility(imageVisibility);
        }
        if ((0x1402L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.previewNextTitle, titleValue);
        }
        // The star shows entityViewModel.starred, which is observed in slot 0, so it redraws
        // whenever that field changes.
        if ((dirtyFlags & 0x1401L) != 0L) {
            this.starButton.setStarred(starredValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1000 from invalidateAll, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000. It passes every mask in executeBindings, so the next pass reads all
            // ten values, re-registers them and attaches the listeners.
            this.mDirtyFlags = 4096;
        }
        this.requestRebind();
    }
}
