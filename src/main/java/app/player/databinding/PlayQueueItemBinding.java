/*
 * Binds one play-queue item's popup to a PlayQueueViewModel and acts on its buttons. Five
 * observables on the model (a nested entity LiveData, loadingVisible, subtitle, playVisible and
 * title) each hold an observer slot. A change sets a dirty bit through onFieldChange, and
 * executeBindings updates only the views that bit reaches. Each button gets a
 * PositionClickListener carrying a fixed id that routes back to onItemClick. onItemClick then
 * plays, downloads, shares or removes the current queueItem through services on the view model,
 * and signals dismissal. invalidateAll must run before the listeners are attached, since they are
 * set only on a full refresh.
 */
package app.player.databinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.identifiers.Identifiers;
import app.playback.PlaybackManager;
import analytics.events.EventTracker;
import app.model2.ContentType;
import app.player.queue.QueueManager;
import app.player.queue.QueueRepository;
import app.download.stats.ShareRepository;
import app.download3.DownloadController;
import app.ui.ImageLoader;
import app.ui.listeners3.ItemClickCallback;
import app.ui.listeners3.PositionClickListener;
import app.player.viewmodel.PlayQueueViewModel;
import app.player.viewmodel.ShareErrorConsumer2;
import app.player.viewmodel.ShareResponseConsumer2;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.widgets.CydarioIconText;
import com.cydario.playerphone2.widgets.CydarioTextView;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

/**
 * Serves as its own ItemClickCallback, so every button's click ends up in onItemClick below.
 */
public class PlayQueueItemBinding extends PlayerControlsBinding2 implements ItemClickCallback {
    public static final android.util.SparseIntArray placeholderViewIds = new android.util.SparseIntArray();

    static {
        // The placeholder view has an id but no binding expression, so it is mapped by id into
        // slot 8.
        placeholderViewIds.put(R.id.placeholder, 8);
    }

    /**
     * Created once in the constructor and attached to the buttons only on a full invalidate. The
     * number each one carries selects a case in onItemClick.
     */
    public final View.OnClickListener downloadListener;
    public final View.OnClickListener playListener;
    public final View.OnClickListener removeListener;
    public final View.OnClickListener shareListener;

    /**
     * Bits 1 entity LiveData, 2 loadingVisible, 4 subtitle, 8 playVisible, 16 title and 256 full
     * invalidate. Bit 128 also appears in every data mask. Guarded by this object's lock.
     */
    public long dirtyFlags;
    public final android.widget.LinearLayout rootLayout;

    public PlayQueueItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: eight views found by binding tag, plus the placeholder found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, placeholderViewIds));
    }

    private PlayQueueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes backButton, 4 forwardButton, 7 playButton, 6 closeButton, 1 artwork, 2
        // title text, 8 placeholder and 3 subtitle text. The 5 reserves observer slots 0 to 4,
        // matching onFieldChange's cases.
        super(bindingComponent, root, 5,
                (CydarioIconText) bindings[5],
                (CydarioIconText) bindings[4],
                (CydarioIconText) bindings[7],
                (CydarioIconText) bindings[6],
                (ImageView) bindings[1],
                (CydarioTextView) bindings[2],
                (View) bindings[8],
                (CydarioTextView) bindings[3]);
        this.dirtyFlags = -1L;

        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.playButton.setTag(null);
        this.closeButton.setTag(null);
        this.artworkView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids: 1 plays, 2 downloads, 3 shares and 4 removes, matching the cases of onItemClick.
        this.downloadListener = new PositionClickListener(this, 2);
        this.removeListener = new PositionClickListener(this, 4);
        this.shareListener = new PositionClickListener(this, 3);
        this.playListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    /**
     * The slot numbers come from the updateRegistration and updateLiveDataRegistration calls in
     * executeBindings.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntityLiveData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeLoadingVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangePlayVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField) object, fieldId);
        }

        return false;
    }

    /**
     * position is the id stored in the PositionClickListener, not a list position. Every case does
     * nothing when playerViewModel is null, and every case sets the dismiss event to true.
     */
    @Override
    public final void onItemClick(int position, View clickedView) {
        switch (position) {
            case 1: {
                final PlayQueueViewModel viewModel = this.playerViewModel;
                final PlayQueueItem item = this.queueItem;

                boolean flag = (viewModel != null);
                if (flag) {
                    CydarioEntity entity = new CydarioEntity(item);
                    PlaybackManager playerApi = viewModel.playerApi;
                    // The item is removed from the queue for its type before it is played, with
                    // play_source set to play-queue in the metadata bundle.
                    playerApi.queueController.queueAt(item.getType()).removeEntity(entity);
                    PlaybackManager playbackApi = viewModel.playerApi;
                    Bundle bundle = new Bundle();
                    bundle.putString("play_source", "play-queue");
                    playbackApi.playWithMetadata(entity, bundle, true);
                    viewModel.getDismissEvent().setValue(Boolean.TRUE);
                }

                break;
            }

            case 2: {
                final Activity activity = this.hostActivity;
                final PlayQueueViewModel viewModel = this.playerViewModel;
                final PlayQueueItem item = this.queueItem;

                boolean flag = (viewModel != null);
                if (flag) {
                    CydarioEntity entity = new CydarioEntity(item);
                    // The download controller comes from the view model's settings field and
                    // receives the host activity together with the entity.
                    DownloadController downloadManager = viewModel.settings;
                    downloadManager.downloadEpisode(activity, entity);
                    viewModel.getDismissEvent().setValue(Boolean.TRUE);
                }

                break;
            }

            case 3: {
                final PlayQueueViewModel viewModel = this.playerViewModel;
                final PlayQueueItem item = this.queueItem;

                boolean flag = (viewModel != null);
                if (flag) {
                    // Here the dismiss event fires before the share request starts, while the
                    // other cases dismiss last.
                    viewModel.getDismissEvent().setValue(Boolean.TRUE);
                    CompositeDisposable disposables = viewModel.disposables;
                    ShareRepository shareRepository = viewModel.queueStore;
                    String id = item.getId();
                    String channelId = item.getChannelId();
                    // The share is tracked as an episode right away, before shareEpisode's
                    // Observable emits any response.
                    Observable shareLink = shareRepository.shareEpisode(id, channelId, null);
                    EventTracker eventTracker = EventTracker.instance;
                    eventTracker.trackShare(new CydarioEntity(item), ContentType.EPISODE);
                    // Responses and errors go to consumers built on the view model. The
                    // subscription joins the model's CompositeDisposable so it can be disposed
                    // with the rest.
                    disposables.add(shareLink.subscribe(new ShareResponseConsumer2<>(viewModel), new ShareErrorConsumer2<>(viewModel),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }

                break;
            }

            case 4: {
                final PlayQueueViewModel viewModel = this.playerViewModel;
                final PlayQueueItem item = this.queueItem;

                boolean flag = (viewModel != null);
                if (flag) {
                    PlaybackManager playerApi = viewModel.playerApi;
                    QueueManager queueManager = playerApi.queueController.queueAt(item.getType());
                    CydarioEntity entity = new CydarioEntity(item);
                    QueueRepository repository = queueManager.queue;
                    Identifiers identifiers = entity.getIdentifiers();
                    // The item's stored position is read before removal. It is -1 when the DAO
                    // returns no matching row.
                    PlayQueueItem queuedItem = repository.dao.findEpisodeWithId(identifiers.episodeId,
                            identifiers.channelId, repository.type);
                    int queuePosition = queuedItem != null ? queuedItem.getPosition() : -1;
                    // The removed event carries the type, entity and old position, and is posted
                    // only when removeEntity reports true. The dismiss event is set either way.
                    if (queueManager.removeEntity(entity)) {
                        viewModel.getRemovedEvent().setValue(new PlayQueueViewModel.RemovedItem(item.getType(), entity, queuePosition));
                    }
                    viewModel.getDismissEvent().setValue(Boolean.TRUE);
                }

                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long localFieldValues;
        synchronized (this) {
            localFieldValues = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PlayQueueViewModel viewModel = this.playerViewModel;
        CydarioEntity localImageViewEntity;
        int localBackButtonVisibility;
        String localTitleText;
        String localSubtitleText;
        int localPlayButtonVisibility;

        // Worked case: title changes and the flags are 16. The test 16 & 0x19f passes, but of the
        // inner masks only 0x190 matches, so only titleText is set.
        if ((localFieldValues & 0x19fL) != 0L) {
            if ((localFieldValues & 0x181L) != 0L) {
                // entityLiveData holds another LiveData. The inner one is observed in slot 0, and
                // its value is the entity whose image is drawn.
                LiveData entityLiveData = viewModel != null ? (MutableLiveData) viewModel.entityLiveData.getValue() : null;
                updateLiveDataRegistration(0, entityLiveData);
                localImageViewEntity = entityLiveData != null ? (CydarioEntity) entityLiveData.getValue() : null;
            } else {
                localImageViewEntity = null;
            }

            long loadingFlags = localFieldValues & 0x182L;
            if (loadingFlags != 0L) {
                ObservableBoolean loadingVisible = viewModel != null ? viewModel.loadingVisible : null;
                updateRegistration(1, loadingVisible);
                // A true loadingVisible makes backButton visible; false or missing makes it gone.
                boolean loadingHidden = loadingVisible != null ? loadingVisible.get() : false;

                if (loadingFlags != 0L) {
                    localFieldValues |= loadingHidden ? 4096L : 2048L;
                }

                localBackButtonVisibility = loadingHidden ? View.VISIBLE : View.GONE;
            } else {
                localBackButtonVisibility = 0;
            }

            if ((localFieldValues & 0x184L) != 0L) {
                ObservableField subtitle = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(2, subtitle);
                localSubtitleText = subtitle != null ? (String) subtitle.get() : null;
            } else {
                localSubtitleText = null;
            }

            long playFlags = localFieldValues & 0x188L;
            if (playFlags != 0L) {
                ObservableBoolean playVisible = viewModel != null ? viewModel.playVisible : null;
                updateRegistration(3, playVisible);
                // Likewise, a true playVisible makes closeButton visible; false or missing makes
                // it gone.
                boolean playHidden = playVisible != null ? playVisible.get() : false;

                if (playFlags != 0L) {
                    localFieldValues |= playHidden ? 1024L : 512L;
                }

                localPlayButtonVisibility = playHidden ? View.VISIBLE : View.GONE;
            } else {
                localPlayButtonVisibility = 0;
            }

            if ((localFieldValues & 0x190L) != 0L) {
                ObservableField title = viewModel != null ? viewModel.title : null;
                updateRegistration(4, title);
                localTitleText = title != null ? (String) title.get() : null;
            } else {
                localTitleText = null;
            }
        } else {
            localTitleText = null;
            localImageViewEntity = null;
            localBackButtonVisibility = 0;
            localPlayButtonVisibility = 0;
            localSubtitleText = null;
        }

        // Attached only on a full invalidate (bit 256). The back button downloads, forward plays,
        // the play button removes and the close button shares.
        if ((localFieldValues & ((0x100L))) != 0) {
            this.backButton.setOnClickListener(this.downloadListener);
            this.forwardButton.setOnClickListener(this.playListener);
            this.playButton.setOnClickListener(this.removeListener);
            this.closeButton.setOnClickListener(this.shareListener);
        }

        if ((localFieldValues & ((0x182L))) != 0) {
            this.backButton.setVisibility(localBackButtonVisibility);
        }

        if ((localFieldValues & ((0x188L))) != 0) {
            this.closeButton.setVisibility(localPlayButtonVisibility);
        }

        if ((localFieldValues & ((0x181L))) != 0) {
            ImageView imageView = this.artworkView;
            Context context = imageView.getContext();
            Context applicationContext = context.getApplicationContext();
            // The loader gets the application context taken from the artwork view. A null entity
            // is passed through as is.
            ImageLoader.loadEntityImage(applicationContext, localImageViewEntity, imageView, null);
        }

        if ((localFieldValues & ((0x190L))) != 0) {
            this.titleText.setText(localTitleText);
        }

        if ((localFieldValues & ((0x184L))) != 0) {
            this.subtitleText.setText(localSubtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 256 is in every mask, so the next pass reattaches listeners
            // and redoes every view.
            this.dirtyFlags = 256L;
        }

        requestRebind();
    }

    /**
     * Only fieldId 0 marks a change; other ids return false and trigger no rebind. The four
     * handlers below follow the same rule with their own bits.
     */
    private boolean onChangeEntityLiveData(MutableLiveData entityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangePlayVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeLoadingVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeSubtitle(ObservableField observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeTitle(ObservableField observableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        }

        return false;
    }
}
