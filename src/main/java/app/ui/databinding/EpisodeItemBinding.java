/*
 * Binds one episode row to its view model. Changes are recorded as bits in a dirty mask guarded by
 * the object's monitor. invalidateAll sets bits, and so do changes to the view model's
 * selected-entity LiveData, which arrive through onFieldChange; either then requests a rebind.
 * executeBindings takes and clears the mask, recomputes the icon labels, visibilities, images and
 * texts, and writes only the views whose inputs changed. Each click on the seven icons or the
 * container goes through an ItemClickListener that calls onItemClick with a fixed source id.
 */
package app.ui.databinding;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.app.base.CydarioApplication;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioIconText;
import com.cydario.playerphone2.widgets.CydarioTextView;

import analytics.events.EventTracker;
import app.deeplink.VelneNexViewModel;
import app.deeplink.SingleEventLiveData;
import app.identifiers.Identifiers;
import app.model.Episode;
import app.player.queue.QueueManager;
import app.cast.audio.AppSettings;
import app.ui.ImageLoader;
import app.ui.TimeFormatter;
import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;
import unnamed.ErrorConsumer;
import unnamed.ShareUrlConsumer;

import java.util.Objects;
import io.reactivex.internal.functions.Functions;

public class EpisodeItemBinding extends IconMenuBinding implements ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The placeholder is found by its id and lands in slot 12 of the bindings array. Slots 0
        // to 11 hold the views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View.OnClickListener markAsUnplayedListener;
    @NonNull
    public final View.OnClickListener secondaryActionListener;
    @NonNull
    public final View.OnClickListener downloadActionListener;
    @NonNull
    public final View.OnClickListener primaryActionListener;
    @NonNull
    public final View.OnClickListener channelClickListener;
    @NonNull
    public final View.OnClickListener markAsPlayedListener;
    @NonNull
    public final View.OnClickListener downloadToggleListener;
    /**
     * Pending-change bits: 0x1 is set when the selected-entity LiveData changes and 0x4 by
     * invalidateAll. executeBindings treats 0x6 as view-model inputs and 0x7 as anything that
     * affects the shown entity.
     */
    public long dirtyFlags;

    public EpisodeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, for the selected-entity
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[10]
                , (CydarioIconText) bindings[7]
                , (CydarioIconText) bindings[8]
                , (CydarioIconText) bindings[9]
                , (CydarioIconText) bindings[5]
                , (CydarioIconText) bindings[4]
                , (CydarioIconText) bindings[6]
                , (ImageView) bindings[11]
                , (CydarioTextView) bindings[3]
                , (ImageView) bindings[1]
                , (CydarioTextView) bindings[2]
                , (View) bindings[12]
        );
        // invalidateAll replaces this all-ones mask at the end of the constructor, leaving only
        // 0x4. That bit lies inside both the 0x6 and 0x7 tests, so the first pass wires the
        // listeners and computes every value.
        this.dirtyFlags = 0xffffffffffffffffL;
        // The binding tags on the mapped views are cleared once mapBindings has used them to fill
        // the array.
        this.mContainer.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        this.iconSixth.setTag(null);
        this.avatar.setTag(null);
        this.name.setTag(null);
        this.badge.setTag(null);
        this.subTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onItemClick switches on each listener's id: 1 and 2 queue the episode, 3 shares it, 4
        // toggles its download, 5 and 6 mark it played or unplayed, and 7 opens its channel.
        this.markAsUnplayedListener = new ItemClickListener(this, 6);
        this.secondaryActionListener = new ItemClickListener(this, 2);
        this.downloadActionListener = new ItemClickListener(this, 3);
        this.primaryActionListener = new ItemClickListener(this, 1);
        this.channelClickListener = new ItemClickListener(this, 7);
        this.markAsPlayedListener = new ItemClickListener(this, 5);
        this.downloadToggleListener = new ItemClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped and only 0x4 remains. The
            // next executeBindings therefore reattaches the listeners and recomputes all values.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the selected-entity LiveData. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedEntity((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedEntity(MutableLiveData viewModelSelectedEntity, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                // Only bit 0x1 is set. The next pass refreshes the share icon, avatar, date, badge
                // and name, but not the download label or the played and queue icons, which need
                // 0x6.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VelneNexViewModel viewModel = this.mViewModel;
        ChannelEntity channel = null;
        String downloadLabel = null;
        int queueVisibility;
        int markAsUnplayedVisibility;
        int markAsPlayedVisibility;
        CydarioEntity selectedEntity;
        String image;
        String channelImage;
        String name;
        int shareVisibility;

        // Nothing is recomputed unless one of the three input bits is set; otherwise every value
        // takes its default below.
        if ((dirtyFlags & 0x7L) != 0) {
            // Values read only from the view model are recomputed for bit 0x2 or 0x4. A bare 0x1
            // from the LiveData skips them.
            long viewModelDirty = dirtyFlags & 0x6L;
            if (viewModelDirty != 0) {
                boolean canQueue;
                boolean notStarted;
                boolean finished;
                if (viewModel != null) {
                    QueueManager queue = viewModel.queue;
                    // queueing is offered while a player is active, unless the episode is queued or loaded already
                    if (!queue.isQueued(viewModel.entity) && viewModel.playerManager.getCurrentEntity() != null) {
                        // If the player has a current entity but its state holds no episode,
                        // queueing stays allowed. Example: loaded episode id a, row entity b, not
                        // queued: the ids differ, so canQueue is true and both queue icons show;
                        // with id b loaded they are hidden.
                        Episode current = viewModel.playerManager.state.episode;
                        if (current != null) {
                            canQueue = !Objects.equals(current.getId(), viewModel.entity.getId());
                        } else {
                            canQueue = true;
                        }
                    } else {
                        canQueue = false;
                    }

                    // notStarted holds when there is no consumed record and progress is absent or
                    // not above zero. Example: progress 0 gives true and hides the
                    // mark-as-unplayed icon; progress 35 gives false and shows it.
                    boolean played = viewModel.followManager.getConsumedCydario(viewModel.entity.getIdentifiers(),
                            viewModel.entity.getPublishingDate()) != null;
                    IConsumable consumable = viewModel.followManager.getConsumableCydario(viewModel.entity.getIdentifiers(),
                            viewModel.entity.getPublishingDate());
                    notStarted = !played && (consumable == null || !(consumable.getProgressInPercent() > 0));

                    // finished holds when a consumed record exists and progress is absent or at
                    // least 100. Example: consumed at 100 hides the mark-as-played icon; consumed
                    // at 60 keeps it visible.
                    boolean playedAgain = viewModel.followManager.getConsumedCydario(viewModel.entity.getIdentifiers(),
                            viewModel.entity.getPublishingDate()) != null;
                    IConsumable consumableAgain = viewModel.followManager.getConsumableCydario(viewModel.entity.getIdentifiers(),
                            viewModel.entity.getPublishingDate());
                    finished = playedAgain && (consumableAgain == null || !(consumableAgain.getProgressInPercent() < 100));

                    Application application = viewModel.getApplication();
                    // The application is cast to the app's Application subclass to get the
                    // resources for the label strings.
                    Resources resources = ((CydarioApplication) application).getResources();
                    // The download status picks the first icon's text: 0 gives the add label, 1
                    // and 4 the cancel label, 2 the remove label, 3 the incomplete-download title,
                    // and any other value an empty string.
                    int downloadState = viewModel.downloadControl.getDownloadStatus(viewModel.entity);
                    switch (downloadState) {
                        case 0:
                            downloadLabel = resources.getString(R.string.menu_download_add);
                            break;
                        case 1:
                        case 4:
                            downloadLabel = resources.getString(R.string.menu_download_cancel);
                            break;
                        case 2:
                            downloadLabel = resources.getString(R.string.menu_download_remove);
                            break;
                        case 3:
                            downloadLabel = resources.getString(R.string.dialog_incomplete_downloaded_episode_title);
                            break;
                        default:
                            downloadLabel = "";
                            break;
                    }
                } else {
                    downloadLabel = null;
                    notStarted = false;
                    finished = false;
                    canQueue = false;
                }
                if (viewModelDirty != 0) {
                    dirtyFlags |= canQueue ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= notStarted ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= finished ? 0x100L : 0x80L;
                }
                queueVisibility = canQueue ? View.VISIBLE : View.GONE;
                // The played icons are inverted: a finished episode hides mark-as-played, and an
                // unstarted one hides mark-as-unplayed.
                markAsUnplayedVisibility = notStarted ? View.GONE : View.VISIBLE;
                markAsPlayedVisibility = finished ? View.GONE : View.VISIBLE;
            } else {
                downloadLabel = null;
                markAsUnplayedVisibility = 0;
                markAsPlayedVisibility = 0;
                queueVisibility = 0;
            }

            LiveData<?> selectedEntityData;
            if (viewModel != null) {
                selectedEntityData = viewModel.selectedEntity;
            } else {
                selectedEntityData = null;
            }
            // This registers the LiveData in observable slot 0, so its later changes arrive
            // through onFieldChange. Passing null drops any earlier registration.
            updateLiveDataRegistration(0, selectedEntityData);
            if (selectedEntityData != null) {
                selectedEntity = (CydarioEntity) selectedEntityData.getValue();
            } else {
                selectedEntity = null;
            }
            if (selectedEntity != null) {
                image = selectedEntity.getImage();
                channelImage = selectedEntity.getChannelImage();
                name = selectedEntity.getName();
                channel = selectedEntity.getChannel();
            } else {
                image = null;
                channelImage = null;
                name = null;
            }
            boolean hidden;
            if (channel != null) {
                hidden = channel.isHidden();
            } else {
                hidden = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hidden ? 0x400L : 0x200L;
            }
            // Example: if the selected entity's channel reports hidden, the sixth icon, whose
            // listener shares the row entity, becomes GONE.
            shareVisibility = hidden ? View.GONE : View.VISIBLE;
        } else {
            shareVisibility = 0;
            markAsUnplayedVisibility = 0;
            markAsPlayedVisibility = 0;
            queueVisibility = 0;
            selectedEntity = null;
            image = null;
            channelImage = null;
            name = null;
        }

        // Listeners are attached only on a full invalidation (0x4). They are final fields, so
        // later passes have nothing new to attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mContainer.setOnClickListener(channelClickListener);
            this.iconFirst.setOnClickListener(downloadToggleListener);
            this.iconSecond.setOnClickListener(markAsPlayedListener);
            this.iconThird.setOnClickListener(markAsUnplayedListener);
            this.iconFourth.setOnClickListener(secondaryActionListener);
            this.iconFifth.setOnClickListener(primaryActionListener);
            this.iconSixth.setOnClickListener(downloadActionListener);
        }
        // Bits 0x2 and 0x4 refresh the view-model-derived views; a LiveData-only change leaves
        // them as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconFirst.setText(downloadLabel);
            this.iconSecond.setVisibility(markAsPlayedVisibility);
            this.iconThird.setVisibility(markAsUnplayedVisibility);
            this.iconFourth.setVisibility(queueVisibility);
            this.iconFifth.setVisibility(queueVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.iconSixth.setVisibility(shareVisibility);

            ImageView avatarView = this.avatar;
            Context avatarContext = avatarView.getContext();
            Context applicationContext = avatarContext.getApplicationContext();
            ImageLoader.loadImage(applicationContext, channelImage, avatarView);

            // name receives the relative publishing date; the name goes to subTitle.
            TextView dateView = this.name;
            Context dateContext = dateView.getContext();
            if (selectedEntity != null) {
                dateView.setText(TimeFormatter.formatRelativeDate(dateContext, selectedEntity.getPublishingDate()));
            } else {
                dateView.setText(null);
            }

            ImageView badgeView = this.badge;
            Context badgeContext = badgeView.getContext();
            ImageLoader.loadImage(badgeContext, image, badgeView);

            TextViewBindingAdapter.setText(this.subTitle, name);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean viewModelNull = false;

        switch (sourceId) {
            // Id 1 (fifth icon) inserts the entity at queue position 0, and id 2 (fourth icon)
            // passes -1. Both then remove it from queueCache, turn the play-queue setting on and
            // post true to addedToQueue.
            case 1: {
                VelneNexViewModel viewModel = mViewModel;
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    QueueManager queue = viewModel.queue;
                    queue.addEntity(0, viewModel.entity);
                    QueueManager queueCache = viewModel.queueCache;
                    queueCache.removeEntity(viewModel.entity);
                    AppSettings settings = AppSettings.instance;
                    settings.setPlayQueueChecked(true);
                    viewModel.addedToQueue.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                VelneNexViewModel viewModel = mViewModel;
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    QueueManager queue = viewModel.queue;
                    queue.addEntity(-1, viewModel.entity);
                    QueueManager queueCache = viewModel.queueCache;
                    queueCache.removeEntity(viewModel.entity);
                    AppSettings settings = AppSettings.instance;
                    settings.setPlayQueueChecked(true);
                    viewModel.addedToQueue.setValue(Boolean.TRUE);
                }
                break;
            }
            // Id 3 (sixth icon) requests a share link for the entity's episode and channel ids,
            // with null as the third argument. The subscription goes into the view model's
            // disposables, and results and errors go to two consumers, each given the view model.
            case 3: {
                VelneNexViewModel viewModel = mViewModel;
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    CydarioEntity entity = viewModel.entity;
                    Identifiers identifiers = entity.getIdentifiers();
                    String episodeId = identifiers.episodeId;
                    Identifiers channelIdentifiers = entity.getIdentifiers();
                    String channelId = channelIdentifiers.channelId;
                    viewModel.disposables.add(viewModel.shareRepository.share(episodeId, channelId, null)
                            .subscribe(new ShareUrlConsumer<>(4, viewModel), new ErrorConsumer<>(9, viewModel),
                                    Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }
                break;
            }
            case 4: {
                // Id 4 (first icon) posts whether the current download status differs from 3.
                // Example: status 3 posts false; status 0 or 2 posts true.
                VelneNexViewModel viewModel = mViewModel;
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    int downloadState = viewModel.downloadControl.getDownloadStatus(viewModel.entity);
                    viewModel.downloadToggled.setValue(downloadState != 3);
                }
                break;
            }
            case 5: {
                VelneNexViewModel viewModel = mViewModel;
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    // Id 5 (second icon): if the player's loaded episode has this row's
                    // identifiers, it is marked played and unloaded first. Any other loaded
                    // episode is left alone, and the cache, user record and analytics are updated
                    // either way.
                    Episode current = viewModel.playerManager.state.episode;
                    if (current != null) {
                        Identifiers identifiers = current.getIdentifiers();
                        if (Objects.equals(identifiers, viewModel.entity.getIdentifiers())) {
                            current.markAsPlayed();
                            current.unload();
                        }
                    }
                    viewModel.episodeCache.cacheEpisode(viewModel.entity);
                    IUser user = viewModel.followManager.user;
                    user.setPlayed(viewModel.entity.getIdentifiers());
                    EventTracker tracker = EventTracker.instance;
                    tracker.trackPlay(viewModel.entity, com.cydario.playerapi.R$string.event_type_mark_as_played,
                            R.string.source_context_menu, null);
                    viewModel.playedStateChanged.setValue(Boolean.TRUE);
                }
                break;
            }
            case 6: {
                VelneNexViewModel viewModel = mViewModel;
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    // Id 6 (third icon) mirrors id 5. A matching loaded episode is rewound to 0
                    // and unloaded, then the consuming record and the cached copy are removed and
                    // the unplayed event is tracked.
                    Episode current = viewModel.playerManager.state.episode;
                    if (current != null) {
                        Identifiers identifiers = current.getIdentifiers();
                        if (Objects.equals(identifiers, viewModel.entity.getIdentifiers())) {
                            current.seek(0.0);
                            current.unload();
                        }
                    }
                    IUser user = viewModel.followManager.user;
                    user.removeConsumingCydario(viewModel.entity.getIdentifiers());
                    viewModel.episodeCache.removeEpisode(viewModel.entity);
                    EventTracker tracker = EventTracker.instance;
                    tracker.trackPlay(viewModel.entity, com.cydario.playerapi.R$string.event_type_mark_as_unplayed,
                            R.string.source_context_menu, null);
                    viewModel.playedStateChanged.setValue(Boolean.TRUE);
                }
                break;
            }
            case 7: {
                VelneNexViewModel viewModel = mViewModel;
                viewModelNull = viewModel != null;
                if (viewModelNull) {
                    // Id 7 (the container) posts the entity's channel to openChannel.
                    SingleEventLiveData<ChannelEntity> openChannel = viewModel.openChannel;
                    openChannel.setValue(viewModel.entity.getChannel());
                }
                break;
            }
        }
    }
}
