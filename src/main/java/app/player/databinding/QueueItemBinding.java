/*
 * Binds a PlayerViewModel2 to a chapter navigator made of a title text, two image views that act
 * as previous and next controls, and a root layout whose visibility follows the ad-free flag. Five
 * LiveData values of the view model are observed as local fields 0 to 4: chapter count, position,
 * ad-free flag, chapter list and current chapter. onFieldChange turns each change into a dirty
 * bit, and executeBindings reads and clears those bits, recomputes only the affected values and
 * writes them to the views. Clicks come back through PositionClickListener into onItemClick, which
 * moves the position, updates the current chapter and seeks the episode to that chapter's start.
 */
package app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.cast.audio.Chapter;
import app.ui.listeners3.ItemClickCallback;
import app.ui.listeners3.PositionClickListener;
import app.player.viewmodel.PlayerViewModel2;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public class QueueItemBinding extends ArtworkPagerBinding implements ItemClickCallback {

    /**
     * Maps views that have no binding tag to their slot in the array that mapBindings returns.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 count, 2 position, 4 ad-free, 8 markers, 16 current marker, 64 full invalidation.
     * Bits 32 and 64 are part of every mask below, so either one rebinds everything. The initial
     * -1 is replaced by 64 in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener previousClickListener;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener titleClickListener;

    static {
        // The view pager is found by its id and placed in slot 4 of the five-slot array.
        viewsWithIds.put(R.id.viewPager, 4);
    }

    public QueueItemBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private QueueItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings){
        super(bindingComponent, view, 5, (CydarioTextView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (ViewPager) bindings[4]);
        // Clears the layout tags that mapBindings used to locate each view, freeing them for other
        // use.
        titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artworkView.setTag(null);
        this.thumbnailView.setTag(null);
        // Registers this binding on the root view so data-binding lookups on that view return it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries the source id that onItemClick switches on. executeBindings
        // attaches the previous listener to thumbnailView and the next listener to artworkView.
        this.previousClickListener = new PositionClickListener(this, 2);
        this.nextClickListener = new PositionClickListener(this, 3);
        this.titleClickListener = new PositionClickListener(this, 1);
        // Sets bit 64 and requests the first bind, so every view receives its initial state.
        invalidateAll();
    }

    /**
     * Local field ids 0 to 4 match the registrations in executeBindings, and field n sets bit 1
     * shifted left by n; for example, field 3 (markers) sets 8. Only change id 0 marks the binding
     * dirty and returns true. Any other change id, or an unknown field id, returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i){
        MutableLiveData liveData;
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        liveData = (MutableLiveData) obj;
                        if (i == 0) {
                            // Dirty bits are updated under the same lock that executeBindings uses
                            // when it reads and clears them.
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                            }
                            changed = true;
                        }
                        return changed;
                    }
                    liveData = (MutableLiveData) obj;
                    if (i == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        changed = true;
                    }
                    return changed;
                }
                liveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    changed = true;
                }
                return changed;
            } else {
                liveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    changed = true;
                }
                return changed;
            }
        } else {
            liveData = (MutableLiveData) obj;
            if (i == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                changed = true;
            }
            return changed;
        }
    }

    // Source ids: 1 = title, 2 = previous chapter, 3 = next chapter
    @Override
    public final void onItemClick(int sourceId, View view){
        // A null view model ignores every click, and source ids other than 1, 2 and 3 do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    PlayerViewModel2 playerViewModel = this.viewModel;
                    if ((playerViewModel != null ? 1 : 0) != 0) {
                        Integer currentPosition = playerViewModel.positionLiveData.getValue();
                        if (currentPosition == null) {
                            currentPosition = 0;
                        }
                        // Next moves position up by one from the current value, or from 0 when
                        // none is set. h() makes next clickable only while position < count - 1;
                        // with count 5 that allows positions 0 to 3.
                        // This check matches it, so a second quick tap stops at the last chapter.
                        Integer count = playerViewModel.countLiveData.getValue();
                        if (count == null || currentPosition >= count - 1) {
                            return;
                        }
                        // Example: position 3 with count 5 passes the check, position becomes 4,
                        // the fifth chapter becomes current, and the episode seeks to its start
                        // time.
                        int nextPosition = currentPosition;
                        nextPosition++;
                        playerViewModel.positionLiveData.setValue(Integer.valueOf(nextPosition));
                        // Position is set before the marker, and the marker before the seek,
                        // because the seek reads its time back from currentMarkerLiveData.
                        MutableLiveData<Chapter> currentMarkerLiveData = playerViewModel.currentMarkerLiveData;
                        ArrayList<Chapter> markers = playerViewModel.markersLiveData.getValue();
                        currentMarkerLiveData.setValue(markers != null ? markers.get(nextPosition) : null);
                        StitchedEpisode playerEpisode = playerViewModel.episode;
                        if (playerEpisode != null) {
                            Chapter marker = playerViewModel.currentMarkerLiveData.getValue();
                            // A null current marker seeks to 0.0, the start of the episode.
                            playerEpisode.seek(marker != null ? marker.startTime : 0.0d);
                            return;
                        } else {
                            // If episode was never set, this throws
                            // UninitializedPropertyAccessException after position and current
                            // marker have already changed. The throw null after it is never
                            // reached.
                            Intrinsics.throwUninitializedPropertyAccessException("episode");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            PlayerViewModel2 playerViewModel = this.viewModel;
            if ((playerViewModel == null ? 0 : 1) != 0) {
                Integer currentPosition = playerViewModel.positionLiveData.getValue();
                if (currentPosition == null) {
                    currentPosition = 0;
                }
                int position = currentPosition;
                // h() makes previous clickable only while position > 0, which matches this
                // check.
                if (position > 0) {
                    // Example: position 2 becomes 1, the second chapter becomes current, and the
                    // episode seeks to its start. At position 0 the click is ignored.
                    int previousPosition = position - 1;
                    playerViewModel.positionLiveData.setValue(Integer.valueOf(previousPosition));
                    MutableLiveData<Chapter> currentMarkerLiveData = playerViewModel.currentMarkerLiveData;
                    ArrayList<Chapter> markers = playerViewModel.markersLiveData.getValue();
                    currentMarkerLiveData.setValue(markers != null ? markers.get(previousPosition) : null);
                    StitchedEpisode playerEpisode = playerViewModel.episode;
                    if (playerEpisode != null) {
                        Chapter marker = playerViewModel.currentMarkerLiveData.getValue();
                        playerEpisode.seek(marker != null ? marker.startTime : 0.0d);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("episode");
                        throw null;
                    }
                }
                return;
            }
            return;
        }
        PlayerViewModel2 playerViewModel = this.viewModel;
        if ((playerViewModel != null ? 1 : 0) != 0) {
            // A title click republishes the current chapter list, which may be null, on
            // markersEvent without changing position.
            playerViewModel.markersEvent.setValue(playerViewModel.markersLiveData.getValue());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 64 is part of every mask in executeBindings, so
            // any earlier bits would add nothing.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings(){
        long j;
        boolean nextClickable;
        int rootVisibility;
        String str;
        float nextAlpha;
        int navigationVisibility;
        int titleVisibility;
        float previousAlpha;
        boolean previousClickable;
        synchronized (this) {
            // Bits are copied and cleared under the lock. A LiveData change during the bind sets
            // new bits, and onFieldChange returning true requests another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayerViewModel2 playerViewModel2 = this.viewModel;
        // 127 covers bits 1 through 64; with none of them set, none of the apply steps below runs
        // either.
        if ((127 & j) != 0) {
            int lastIndex;
            if ((99 & j) != 0) {
                LiveData countLiveData = playerViewModel2 != null ? playerViewModel2.countLiveData : null;
                // Registering the current LiveData under field id 0 makes later count changes
                // arrive in onFieldChange; a null view model registers null.
                updateLiveDataRegistration(0, countLiveData);
                int count = ViewDataBinding.safeUnbox(countLiveData != null ? (Integer) countLiveData.getValue() : null);
                if ((97 & j) != 0) {
                    boolean hasCount = count > 0;
                    if ((97 & j) != 0) {
                        // Bits from 128 upward only record which branch was taken, and no mask
                        // tested later reaches them.
                        j |= hasCount ? 256 : 128;
                    }
                    // Both arrow views are VISIBLE (0) when count is above 0 and INVISIBLE (4)
                    // otherwise, so they keep their space in the layout.
                    navigationVisibility = hasCount ? 0 : 4;
                } else {
                    navigationVisibility = 0;
                }
                // With count 0, lastIndex is -1, so next stays unclickable at every position from
                // 0 up.
                lastIndex = count - 1;
            } else {
                lastIndex = 0;
                navigationVisibility = 0;
            }
            int position;
            if ((107 & j) != 0) {
                LiveData positionLiveData = playerViewModel2 != null ? playerViewModel2.positionLiveData : null;
                updateLiveDataRegistration(1, positionLiveData);
                position = ViewDataBinding.safeUnbox(positionLiveData != null ? (Integer) positionLiveData.getValue() : null);
                // nextClickable is applied only under mask 99, where lastIndex comes from the
                // count just read, so the default of 0 set above is never applied.
                nextClickable = (99 & j) != 0 && lastIndex > position;
                if ((98 & j) != 0) {
                    previousClickable = position > 0;
                    boolean isFirst = position == 0;
                    if ((98 & j) != 0) {
                        j |= isFirst ? 4096 : 2048;
                    }
                    // The previous view is dimmed to half opacity at the first chapter and is
                    // fully opaque at any other position.
                    previousAlpha = isFirst ? 0.5f : 1.0f;
                } else {
                    previousAlpha = 0.0f;
                    previousClickable = false;
                }
            } else {
                nextClickable = false;
                position = 0;
                previousAlpha = 0.0f;
                previousClickable = false;
            }
            if ((100 & j) != 0) {
                LiveData adFreeLiveData = playerViewModel2 != null ? playerViewModel2.adFreeLiveData : null;
                updateLiveDataRegistration(2, adFreeLiveData);
                boolean adFree = ViewDataBinding.safeUnbox(adFreeLiveData != null ? (Boolean) adFreeLiveData.getValue() : null);
                if ((100 & j) != 0) {
                    j |= adFree ? 65536 : 32768;
                }
                // The whole layout shows only when adFree is true and is GONE (8) otherwise, so it
                // takes no space.
                rootVisibility = adFree ? 0 : 8;
            } else {
                rootVisibility = 0;
            }
            if ((106 & j) != 0) {
                LiveData markersLiveData = playerViewModel2 != null ? playerViewModel2.markersLiveData : null;
                updateLiveDataRegistration(3, markersLiveData);
                ArrayList markers = markersLiveData != null ? (ArrayList) markersLiveData.getValue() : null;
                // Mask 106 lies inside 107, so position here is always the value just read. isLast
                // uses the marker list size, not count: with 5 markers, position 4 dims next to
                // 0.5, while a null or empty list gives -1, which no position of 0 or more
                // matches.
                boolean isLast = position == (markers != null ? markers.size() : 0) - 1;
                if ((106 & j) != 0) {
                    j |= isLast ? 1024 : 512;
                }
                nextAlpha = isLast ? 0.5f : 1.0f;
                if ((104 & j) != 0) {
                    boolean hasMarkers = (markers != null ? markers.size() : 0) > 0;
                    if ((104 & j) != 0) {
                        j |= hasMarkers ? 16384 : 8192;
                    }
                    // The title is shown only when at least one marker exists; otherwise it is
                    // INVISIBLE.
                    titleVisibility = hasMarkers ? 0 : 4;
                } else {
                    titleVisibility = 0;
                }
            } else {
                nextAlpha = 0.0f;
                titleVisibility = 0;
            }
            if ((112 & j) != 0) {
                LiveData currentMarkerLiveData = playerViewModel2 != null ? playerViewModel2.currentMarkerLiveData : null;
                updateLiveDataRegistration(4, currentMarkerLiveData);
                Chapter value = currentMarkerLiveData != null ? (Chapter) currentMarkerLiveData.getValue() : null;
                if (value != null) {
                    // The title text is the current chapter's title, or null when there is no
                    // current chapter.
                    str = value.title;
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            nextAlpha = 0.0f;
            nextClickable = false;
            navigationVisibility = 0;
            previousAlpha = 0.0f;
            titleVisibility = 0;
            rootVisibility = 0;
            previousClickable = false;
            str = null;
        }
        // From here on, each view property is written only when one of its source bits is dirty,
        // so an unrelated change leaves the other views alone.
        if ((112 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if ((j & 104) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((j & 64) != 0) {
            // The listeners are final, so they are attached only on a full invalidation.
            this.titleView.setOnClickListener(this.titleClickListener);
        }
        if ((j & 100) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((j & 106) != 0) {
            // View.setAlpha needs API 11, so older builds keep the default opacity.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.artworkView.setAlpha(nextAlpha);
            }
        }
        if ((j & 99) != 0) {
            this.artworkView.setFocusable(nextClickable);
            // artworkView acts as the next control. Its listener is reattached on each count or
            // position change, while its focus and clicks follow nextClickable.
            this.artworkView.setOnClickListener(this.nextClickListener);
            this.artworkView.setClickable(nextClickable);
        }
        if ((j & 97) != 0) {
            this.artworkView.setVisibility(navigationVisibility);
            this.thumbnailView.setVisibility(navigationVisibility);
        }
        if ((98 & j) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.thumbnailView.setAlpha(previousAlpha);
            }
            // thumbnailView acts as the previous control and is enabled only after the first
            // chapter.
            this.thumbnailView.setFocusable(previousClickable);
            this.thumbnailView.setOnClickListener(this.previousClickListener);
            this.thumbnailView.setClickable(previousClickable);
        }
    }

}
