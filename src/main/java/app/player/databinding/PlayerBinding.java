/*
 * Binds a player screen's views to a PlayerViewModel through the Android data binding library, and
 * sends the screen's button clicks back to that view model. Twelve LiveData sources on the view
 * model each own one bit of mDirtyFlags. onFieldChange sets a source's bit when it changes, and
 * setViewModel and invalidateAll set the two higher bits. executeBindings takes and clears the
 * flags under the object lock, then re-registers and reads only the sources whose masks match. It
 * writes those values into text, alpha, icon, focus and click state. Six PositionClickListener
 * instances carry click ids into onItemClick, which calls the view model or its current episode
 * after null checks.
 */
package app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.views.TimelineSeekBar2;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.cydario.playerphone2.widgets.PlayButtonBig;
import com.cydario.playerphone2.widgets.ScrollingCydarioTextView;

import app.ui.SkipController.SkipInterval;
import app.ui.listeners3.ItemClickCallback;
import app.ui.listeners3.PositionClickListener;
import app.player.viewmodel.PlayerViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import app.util.AppUtils;

/**
 * The binding is its own ItemClickCallback, so all six button listeners report to onItemClick and
 * are told apart only by the position id each was built with.
 */
public class PlayerBinding extends PlayerBindingBase implements ItemClickCallback {
    /**
     * Maps the ids of views that have no bound expressions to their slots in the 16-entry array
     * that mapBindings fills, so those views still reach the base class.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.seekBar, 13);
        sViewIds.put(R.id.view, 14);
        sViewIds.put(R.id.media_route_button, 15);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Each listener is created once in the constructor and reused on every binding pass; none is
     * rebuilt when the view model changes.
     */
    public final View.OnClickListener mShareCallback;
    public final View.OnClickListener mRewindCallback;
    public final View.OnClickListener mSpeedCallback;
    public final View.OnClickListener mPlayPauseCallback;
    public final View.OnClickListener mSleepTimerCallback;
    public final View.OnClickListener mSkipCallback;
    /**
     * Bits 0 to 11 mark live data sources 0 to 11, 4096 a new view model and 8192 a full rebind.
     * The all-ones start value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and collects the bound views into a 16-slot array, which
        // the private constructor then unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewIds));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observed fields and matches local field ids 0 to 11 handled in onFieldChange and
        // registered in executeBindings. Slots 13 to 15 come from sViewIds.
        super(bindingComponent, root, 12, (ScrollingCydarioTextView) bindings[11], (android.widget.TextView) bindings[4], (ScrollingCydarioTextView) bindings[12], (android.widget.ImageView) bindings[3], (androidx.mediarouter.app.MediaRouteButton) bindings[15], (PlayButtonBig) bindings[1], (ImageButton) bindings[8], (CydarioTextView) bindings[9], (ImageView) bindings[2], (TimelineSeekBar2) bindings[13], (ImageView) bindings[10], (ImageView) bindings[6], (CydarioTextView) bindings[7], (android.widget.TextView) bindings[5], (View) bindings[14]);
        // Clears each bound view's tag now that the view is held in a field.
        this.titleView.setTag(null);
        this.elapsedText.setTag(null);
        this.subtitleText.setTag(null);
        this.skipForwardButton.setTag(null);
        // Slot 0 is the root layout; it is kept here rather than passed to the base constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.speedOrRewindButton.setTag(null);
        this.playbackSpeedText.setTag(null);
        this.rewindOrShareButton.setTag(null);
        this.shareOrSleepTimerButton.setTag(null);
        this.sleepTimerButton.setTag(null);
        this.sleepTimerTimeText.setTag(null);
        this.remainingText.setTag(null);
        // Storing the binding under the dataBinding tag lets the library find this binding again
        // from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The numbers are the click ids handled in onItemClick
        this.mShareCallback = new PositionClickListener(this, 6);
        this.mRewindCallback = new PositionClickListener(this, 2);
        this.mSpeedCallback = new PositionClickListener(this, 5);
        this.mPlayPauseCallback = new PositionClickListener(this, 1);
        this.mSleepTimerCallback = new PositionClickListener(this, 4);
        this.mSkipCallback = new PositionClickListener(this, 3);
        // Runs last, after all six listener fields are set, because the first pass attaches those
        // listeners.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        // Each case maps local field id n to dirty bit 1 << n, and only fieldId 0 marks it dirty.
        // For example, a change to source 5 with fieldId 0 ORs in 32 and returns true, so the base
        // class asks for a rebind. Any other fieldId returns false and leaves the flags as they
        // were.
        switch (localFieldId) {
            case 0:
                MutableLiveData temp1 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    // Uses the same lock as executeBindings, hasPendingBindings and invalidateAll, which read or reset these flags.
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                }
                return result;
            case 1:
                MutableLiveData temp2 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                }
                return result;
            case 2:
                MutableLiveData temp3 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                }
                return result;
            case 3:
                MutableLiveData temp4 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                }
                return result;
            case 4:
                MutableLiveData temp5 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                }
                return result;
            case 5:
                MutableLiveData temp6 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                }
                return result;
            case 6:
                MutableLiveData temp7 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                }
                return result;
            case 7:
                MutableLiveData temp8 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                }
                return result;
            case 8:
                MutableLiveData temp9 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                    }
                }
                return result;
            case 9:
                MutableLiveData temp10 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 512L;
                    }
                }
                return result;
            case 10:
                MutableLiveData temp11 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024L;
                    }
                }
                return result;
            case 11:
                MutableLiveData temp12 = (MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048L;
                    }
                }
                return result;
            // Ids outside 0 to 11 are not sources of this binding, so they are ignored and change
            // no flags.
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(PlayerViewModel viewModel) {
        // The field is written outside the lock. executeBindings copies it into a local once, so a
        // pass already running keeps working on the view model it started with.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4096 is part of every source mask in executeBindings, so a new view model, even a null one,
            // re-registers all twelve sources.
            this.mDirtyFlags |= 4096L;
        }
        // Notifies property-change listeners of property id 14 before scheduling the pass that
        // will apply bit 4096.
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The flag is reused across cases. In case 4 it is overwritten to mean that the current
        // episode is present.
        boolean viewModelJavaLangObjectNull;
        switch (position) {
            // Id 1 comes from playButton and toggles playback on the view model.
            case 1:
                viewModelJavaLangObjectNull = this.viewModel == null;
                if (!viewModelJavaLangObjectNull) {
                    this.viewModel.togglePlayback();
                }
                break;
            // Id 2 comes from rewindOrShareButton. It needs both the view model and its
            // currentEpisode to be non-null, or the click does nothing.
            case 2:
                viewModelJavaLangObjectNull = this.viewModel == null;
                if (!viewModelJavaLangObjectNull) {
                    StitchedEpisode currentEpisodeCurrentEpisode1 = this.viewModel.currentEpisode;
                    if (currentEpisodeCurrentEpisode1 != null) {
                        currentEpisodeCurrentEpisode1.rewind();
                    }
                }
                break;
            // Id 3 comes from skipForwardButton and calls skip on the current episode, with the
            // same two null guards as rewind.
            case 3:
                viewModelJavaLangObjectNull = this.viewModel == null;
                if (!viewModelJavaLangObjectNull) {
                    StitchedEpisode currentEpisodeCurrentEpisode = this.viewModel.currentEpisode;
                    if (currentEpisodeCurrentEpisode != null) {
                        currentEpisodeCurrentEpisode.skip();
                    }
                }
                break;
            // Id 4 comes from sleepTimerButton. It sets the view model's loading value to TRUE
            // only when a current episode exists.
            case 4:
                viewModelJavaLangObjectNull = this.viewModel == null;
                if (!viewModelJavaLangObjectNull) {
                    viewModelJavaLangObjectNull = this.viewModel.currentEpisode != null;
                    if (viewModelJavaLangObjectNull) {
                        this.viewModel.loading.setValue(Boolean.TRUE);
                    }
                }
                break;
            // Id 5 comes from speedOrRewindButton and calls refreshPlaybackSpeed. Id 6, from
            // shareOrSleepTimerButton, calls refreshCurrentEntity. Any other id falls through with
            // no action.
            case 5:
                viewModelJavaLangObjectNull = this.viewModel == null;
                if (!viewModelJavaLangObjectNull) {
                    this.viewModel.refreshPlaybackSpeed();
                }
                break;
            case 6:
                viewModelJavaLangObjectNull = this.viewModel == null;
                if (!viewModelJavaLangObjectNull) {
                    this.viewModel.refreshCurrentEntity();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags inside one lock means a source that changes during this
        // pass sets a fresh bit for the next pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are never written to a view unless the matching bit was set. Each view
        // update below uses exactly the same mask as the load that fills its local.
        float viewModelFastForwardAlphaFloatViewDataBindingSDKINT11 = 0.0f;
        float viewModelSpeedAlphaFloatViewDataBindingSDKINT11 = 0.0f;
        String viewModelEpisodeTitleD = null;
        boolean viewModelShareEnabledBooleanOptional = false;
        String viewModelSpeedTextD = null;
        // Every source is read from this one local, so a null view model gives null for all twelve
        // sources in this pass.
        PlayerViewModel viewModel = this.viewModel;
        String viewModelSleepTimerTextD = null;
        float viewModelRewindAlphaFloatViewDataBindingSDKINT11 = 0.0f;
        SkipInterval viewModelSkipTimeOptionD = null;
        String viewModelChannelNameD = null;
        String viewModelRemainingTextD = null;
        String viewModelPositionTextD = null;
        boolean viewModelEpisodeLoadedBooleanOptional = false;
        // Each dirty bit refreshes one live data source; 0x2000 marks a full rebind
        boolean viewModelJavaLangObjectNull = (dirtyFlags & 16383L) != 0;
        if (viewModelJavaLangObjectNull) {
            // The mask 12289 is 8192 + 4096 + 1, so episodeTitle is reloaded on a full rebind, on
            // a new view model, or when bit 0 was set by onFieldChange. Each mask below follows
            // the same pattern with its own source bit.
            if ((dirtyFlags & 12289L) != 0) {
                LiveData episodeTitle = viewModel != null ? viewModel.episodeTitle : null;
                // Registering slot 0 with the current LiveData replaces any observer left on a
                // previous view model's source. With a null view model the slot is registered with
                // null.
                this.updateLiveDataRegistration(0, episodeTitle);
                viewModelEpisodeTitleD = (episodeTitle != null ? (String) episodeTitle.getValue() : null);
            }
            if ((dirtyFlags & 12290L) != 0) {
                LiveData speedText = viewModel != null ? viewModel.speedText : null;
                this.updateLiveDataRegistration(1, speedText);
                viewModelSpeedTextD = (speedText != null ? (String) speedText.getValue() : null);
            }
            if ((dirtyFlags & 12292L) != 0) {
                LiveData channelName = viewModel != null ? viewModel.channelName : null;
                this.updateLiveDataRegistration(2, channelName);
                viewModelChannelNameD = (channelName != null ? (String) channelName.getValue() : null);
            }
            if ((dirtyFlags & 12296L) != 0) {
                LiveData positionText = viewModel != null ? viewModel.positionText : null;
                this.updateLiveDataRegistration(3, positionText);
                viewModelPositionTextD = (positionText != null ? (String) positionText.getValue() : null);
            }
            if ((dirtyFlags & 12304L) != 0) {
                LiveData fastForwardAlpha = viewModel != null ? viewModel.fastForwardAlpha : null;
                this.updateLiveDataRegistration(4, fastForwardAlpha);
                // safeUnbox turns a null Float into 0.0f. A missing fastForwardAlpha value
                // therefore makes shareOrSleepTimerButton fully transparent.
                viewModelFastForwardAlphaFloatViewDataBindingSDKINT11 = safeUnbox(fastForwardAlpha != null ? (Float) fastForwardAlpha.getValue() : null);
            }
            if ((dirtyFlags & 12320L) != 0) {
                LiveData remainingText = viewModel != null ? viewModel.remainingText : null;
                this.updateLiveDataRegistration(5, remainingText);
                viewModelRemainingTextD = (remainingText != null ? (String) remainingText.getValue() : null);
            }
            if ((dirtyFlags & 12352L) != 0) {
                LiveData speedAlpha = viewModel != null ? viewModel.speedAlpha : null;
                this.updateLiveDataRegistration(6, speedAlpha);
                viewModelSpeedAlphaFloatViewDataBindingSDKINT11 = safeUnbox(speedAlpha != null ? (Float) speedAlpha.getValue() : null);
            }
            if ((dirtyFlags & 12416L) != 0) {
                LiveData shareEnabled = viewModel != null ? viewModel.shareEnabled : null;
                this.updateLiveDataRegistration(7, shareEnabled);
                // A null value gives false, which leaves shareOrSleepTimerButton neither focusable nor
                // clickable.
                viewModelShareEnabledBooleanOptional = safeUnbox(shareEnabled != null ? (Boolean) shareEnabled.getValue() : null);
            }
            if ((dirtyFlags & 12544L) != 0) {
                LiveData episodeLoaded = viewModel != null ? viewModel.episodeLoaded : null;
                this.updateLiveDataRegistration(8, episodeLoaded);
                // A false or null value leaves speedOrRewindButton and sleepTimerButton neither focusable
                // nor clickable.
                viewModelEpisodeLoadedBooleanOptional = safeUnbox(episodeLoaded != null ? (Boolean) episodeLoaded.getValue() : null);
            }
            if ((dirtyFlags & 12800L) != 0) {
                LiveData rewindAlpha = viewModel != null ? viewModel.rewindAlpha : null;
                this.updateLiveDataRegistration(9, rewindAlpha);
                viewModelRewindAlphaFloatViewDataBindingSDKINT11 = safeUnbox(rewindAlpha != null ? (Float) rewindAlpha.getValue() : null);
            }
            if ((dirtyFlags & 13312L) != 0) {
                LiveData sleepTimerText = viewModel != null ? viewModel.sleepTimerText : null;
                this.updateLiveDataRegistration(10, sleepTimerText);
                viewModelSleepTimerTextD = (sleepTimerText != null ? (String) sleepTimerText.getValue() : null);
            }
            if ((dirtyFlags & 14336L) != 0) {
                LiveData skipTimeOption = viewModel != null ? viewModel.skipTimeOption : null;
                this.updateLiveDataRegistration(11, skipTimeOption);
                viewModelSkipTimeOptionD = (skipTimeOption != null ? (SkipInterval) skipTimeOption.getValue() : null);
            }
        }
        // titleView shows channelName, while subtitleText below shows episodeTitle.
        if ((dirtyFlags & 12292L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelChannelNameD);
        }
        if ((dirtyFlags & 12296L) != 0) {
            TextViewBindingAdapter.setText(this.elapsedText, viewModelPositionTextD);
        }
        if ((dirtyFlags & 12289L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelEpisodeTitleD);
        }
        // Only these three listeners are attached on the full-rebind bit alone, because their
        // targets do not depend on any source. The other three are reattached whenever their
        // button's state mask fires.
        if ((dirtyFlags & 8192L) != 0) {
            this.skipForwardButton.setOnClickListener(this.mSkipCallback);
            this.playButton.setOnClickListener(this.mPlayPauseCallback);
            this.rewindOrShareButton.setOnClickListener(this.mRewindCallback);
        }
        // One skipTimeOption value drives both icons. When skipTimeOption changes,
        // skipForwardButton and rewindOrShareButton are updated in the same pass.
        if ((dirtyFlags & 14336L) != 0) {
            AppUtils.setForwardIcon(this.skipForwardButton, viewModelSkipTimeOptionD);
            AppUtils.setReplayIcon(this.rewindOrShareButton, viewModelSkipTimeOptionD);
        }
        if ((dirtyFlags & 12352L) != 0) {
            // The alpha is applied only when ViewDataBinding.getBuildSdkInt() is at least 11; otherwise the views
            // keep their current alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.speedOrRewindButton.setAlpha(viewModelSpeedAlphaFloatViewDataBindingSDKINT11);
                this.playbackSpeedText.setAlpha(viewModelSpeedAlphaFloatViewDataBindingSDKINT11);
            }
        }
        // Focus and click state follow episodeLoaded, and the listener is set again each time. For
        // example, with episodeLoaded false, both buttons keep their listeners but are not
        // clickable.
        if ((dirtyFlags & 12544L) != 0) {
            this.speedOrRewindButton.setFocusable(viewModelEpisodeLoadedBooleanOptional);
            this.speedOrRewindButton.setOnClickListener(this.mSpeedCallback);
            this.speedOrRewindButton.setClickable(viewModelEpisodeLoadedBooleanOptional);
            this.sleepTimerButton.setFocusable(viewModelEpisodeLoadedBooleanOptional);
            this.sleepTimerButton.setOnClickListener(this.mSleepTimerCallback);
            this.sleepTimerButton.setClickable(viewModelEpisodeLoadedBooleanOptional);
        }
        if ((dirtyFlags & 12290L) != 0) {
            TextViewBindingAdapter.setText(this.playbackSpeedText, viewModelSpeedTextD);
        }
        // shareEnabled alone decides whether shareOrSleepTimerButton can be focused and clicked.
        // Its alpha comes from a different source, fastForwardAlpha, below.
        if ((dirtyFlags & 12416L) != 0) {
            this.shareOrSleepTimerButton.setFocusable(viewModelShareEnabledBooleanOptional);
            this.shareOrSleepTimerButton.setOnClickListener(this.mShareCallback);
            this.shareOrSleepTimerButton.setClickable(viewModelShareEnabledBooleanOptional);
        }
        // shareOrSleepTimerButton takes its alpha from fastForwardAlpha, so its look and its click
        // state can change on separate passes.
        if ((dirtyFlags & 12304L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.shareOrSleepTimerButton.setAlpha(viewModelFastForwardAlphaFloatViewDataBindingSDKINT11);
            }
        }
        // sleepTimerButton takes its alpha from rewindAlpha, independent of the episodeLoaded
        // value that sets its click state.
        if ((dirtyFlags & 12800L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.sleepTimerButton.setAlpha(viewModelRewindAlphaFloatViewDataBindingSDKINT11);
            }
        }
        // Both remaining text updates run only on their own source bit or the two shared high
        // bits. A change to remainingText alone (bit 32) touches only remainingText.
        if ((dirtyFlags & 13312L) != 0) {
            TextViewBindingAdapter.setText(this.sleepTimerTimeText, viewModelSleepTimerTextD);
        }
        if ((dirtyFlags & 12320L) != 0) {
            TextViewBindingAdapter.setText(this.remainingText, viewModelRemainingTextD);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, since invalidateAll leaves bit 8192 set.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing the all-ones start value. Every mask in executeBindings
            // includes 8192, so the first pass loads every source and attaches the click
            // listeners.
            this.mDirtyFlags = 8192L;
        }
        // Schedules the pass that consumes the flags just set; nothing is bound until that pass
        // runs.
        this.requestRebind();
    }
}
