/*
 * Binds the playlist screen layout and handles the click on its follow button. The constructor
 * maps the layout's views once, hands them to the base class and builds one click listener, and
 * executeBindings attaches that listener after a full invalidation. A click reads the view model
 * and bumps a stored play counter. It then picks the first episode whose getConsumedCydario lookup
 * returns null, or else the first episode. It calls updateQueueFrom with that episode and posts it
 * to the view model's survey state.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.app.modules.CydarioList;
import com.cydario.app.widgets.TiledCollageImageView;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import app.deeplink.PlaylistSurveyViewModel;
import app.deeplink.SingleEventLiveData;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.player.queue.EntityQueue;
import app.user.session.ChannelFollowManager;
import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public class PlaylistHeaderBinding extends PodcastHeaderBinding implements ItemClickCallback {

    /**
     * Assigns layout ids to slots 2 to 12 of the 13-slot bindings array. Slot 0 is the root
     * CoordinatorLayout and slot 1 the follow button, and neither is in this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final CoordinatorLayout rootLayout;
    public final View.OnClickListener playClickListener;
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.toolbarContainer, 2);
        viewIdMap.put(R.id.collapsing_toolbar, 3);
        viewIdMap.put(R.id.tiledcollage, 4);
        viewIdMap.put(R.id.cover_gradient_light, 5);
        viewIdMap.put(R.id.cover_gradient_dark, 6);
        viewIdMap.put(R.id.title, 7);
        viewIdMap.put(R.id.subtitle, 8);
        viewIdMap.put(R.id.name, 9);
        viewIdMap.put(R.id.toolbar, 10);
        viewIdMap.put(R.id.moduleRecyclerView, 11);
        viewIdMap.put(R.id.miniPlayerContainer, 12);
    }

    public PlaylistHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    // Views are mapped from the layout once and shared by all fields
    private PlaylistHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (CollapsingToolbarLayout) bindings[3],
                (View) bindings[6],
                (View) bindings[5],
                (MaterialButton) bindings[1],
                (RelativeLayout) bindings[12],
                (RecyclerView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TiledCollageImageView) bindings[4],
                (TextView) bindings[7],
                (Toolbar) bindings[10],
                (AppBarLayout) bindings[2]);
        this.followButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once with this callback and id 1; the same instance is attached to followButton on
        // each full rebind.
        this.playClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2, which invalidateAll sets, re-attaches the listener; this class sets no other
        // bit.
        if ((2L & dirtyFlags) != 0) {
            followButton.setOnClickListener(playClickListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * The id i and the view are not read, so every listener built with this callback behaves the
     * same. With no view model set, the click does nothing.
     */
    @Override
    public final void onItemClick(int i, View view) {
        PlaylistSurveyViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            PlayerSettings settings = PlayerSettings.INSTANCE;
            // The count is read and written back plus one before the playlist is checked. It
            // therefore grows on every click that has a view model, even one that then returns
            // early or throws.
            int playCount = ((SharedPrefsStore) settings.store).getInt("key_number_playlist_plays");
            ((SharedPrefsStore) settings.store).putInt("key_number_playlist_plays", playCount + 1);
            CydarioList playlist = viewModel.playlist;
            Object obj;
            if (playlist != null) {
                ArrayList<CydarioEntity> episodes = playlist.getModuleChildren();
                Intrinsics.checkNotNullExpressionValue(episodes, "episodes");
                // Walks the episodes in list order and stops at the first one whose consumed
                // lookup is null. For [A consumed, B not, C not], obj ends as B; if all are
                // consumed, obj is null.
                Iterator<CydarioEntity> it = episodes.iterator();
                // Start from the first episode the user has not consumed yet
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        CydarioEntity it2 = (CydarioEntity) obj;
                        ChannelFollowManager userManager = viewModel.userManager;
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        if (userManager.getConsumedCydario(it2.getIdentifiers(), it2.getPublishingDate()) == null) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                CydarioEntity cydario = (CydarioEntity) obj;

                // When no unconsumed episode is found, cydario comes from CollectionsKt.first(episodes)
                // instead.
                if (cydario == null) {
                    // CollectionsKt.first throws NoSuchElementException on an empty list, so an
                    // empty playlist ends the click here with nothing queued.
                    if (episodes.isEmpty()) {
                        return;
                    }
                    cydario = kotlin.collections.CollectionsKt.first(episodes);
                }
                // The full episode list goes into the new EntityQueue, and the chosen episode is
                // passed as the one to update from.
                viewModel.playerApi.queueController.updateQueueFrom(cydario, new EntityQueue(episodes, viewModel.userManager, 2));
                // surveyState must already hold a SingleEventLiveData; a null value makes the next
                // line throw NullPointerException.
                SingleEventLiveData singleEventLiveData = (SingleEventLiveData) viewModel.surveyState.getValue();
                singleEventLiveData.setValue(cydario);
            } else {
                // A view model whose cydarioList is still null makes the click throw; throw null
                // raises NullPointerException if the call above returns.
                Intrinsics.throwUninitializedPropertyAccessException("playlist");
                throw null;
            }
        }
    }

}
