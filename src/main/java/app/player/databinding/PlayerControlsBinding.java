package app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.app.MediaRouteButton;

import app.ui.listeners3.ItemClickCallback;
import app.ui.listeners3.PositionClickListener;
import app.ui.SkipController.SkipInterval;
import app.player.viewmodel.PlayerViewModel;

import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.views.TimelineSeekBar2;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.cydario.playerphone2.widgets.PlayButtonBig;
import com.cydario.playerphone2.widgets.ScrollingCydarioTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppHelpers;
import androidx.databinding.DataBindingComponent;

/**
 * Binds ten LiveData fields of PlayerViewModel to the player controls and routes view clicks back
 * through onItemClick by listener id. Every observed change sets one dirty bit, and executeBindings() reads and
 * applies only the groups whose bits are set.
 */
public class PlayerControlsBinding extends PlayerBindingBase implements ItemClickCallback {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions are found through this table. Their slots 13 to 15 follow
    // the 0 to 12 used by bound views, and the constructor casts bindings[13], [14] and [15] to
    // match.
    sViewsWithIds.put(R.id.seekBar, 13);
    sViewsWithIds.put(R.id.view, 14);
    sViewsWithIds.put(R.id.media_route_button, 15);
  }

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener playPauseListener;

  public final View.OnClickListener rewindListener;

  public final View.OnClickListener skipForwardListener;

  public final View.OnClickListener playbackSpeedListener;

  public final View.OnClickListener shareListener;

  public final View.OnClickListener sleepTimerListener;

  public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
    // 16 is the slot count, covering indices 0 to 15 read by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 10 is the number of watched LiveData fields, matching local field ids 0 to 9 handled in onFieldChange().
    super(bindingComponent, root, 10, (ScrollingCydarioTextView) bindings[11], (TextView) bindings[4],
        (ScrollingCydarioTextView) bindings[12], (ImageView) bindings[3], (MediaRouteButton) bindings[15],
        (PlayButtonBig) bindings[1], (ImageButton) bindings[8], (CydarioTextView) bindings[9],
        (ImageView) bindings[2], (TimelineSeekBar2) bindings[13], (ImageView) bindings[10],
        (ImageView) bindings[6], (CydarioTextView) bindings[7], (TextView) bindings[5], (View) bindings[14]);
    this.titleView.setTag(null);
    this.elapsedText.setTag(null);
    this.subtitleText.setTag(null);
    this.skipForwardButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.playButton.setTag(null);
    this.playbackSpeedText.setTag(null);
    this.dividerOrSpeedText.setTag(null);
    this.speedOrRewindButton.setTag(null);
    this.rewindOrShareButton.setTag(null);
    this.shareOrSleepTimerButton.setTag(null);
    this.sleepTimerTimeText.setTag(null);
    this.remainingText.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.playPauseListener = new PositionClickListener(this, 1);
    this.rewindListener = new PositionClickListener(this, 2);
    this.skipForwardListener = new PositionClickListener(this, 3);
    this.playbackSpeedListener = new PositionClickListener(this, 5);
    this.shareListener = new PositionClickListener(this, 6);
    this.sleepTimerListener = new PositionClickListener(this, 4);
    // Bit 0x800 is part of every mask in executeBindings(), so the first pass reads every field and attaches the
    // click listeners.
    invalidateAll();
  }

  // a watched LiveData changed: mark its flag dirty
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the slot numbers passed with each field in executeBindings() and the flag mapping
    // below. An id outside 0 to 9 returns false and sets no bit.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelEpisodeTitle((MutableLiveData) object, fieldId);
      }
      case 1: {
        return onChangeViewModelSpeedText((MutableLiveData) object, fieldId);
      }
      case 2: {
        return onChangeViewModelChannelName((MutableLiveData) object, fieldId);
      }
      case 3: {
        return onChangeViewModelPositionText((MutableLiveData) object, fieldId);
      }
      case 4: {
        return onChangeViewModelRemainingText((MutableLiveData) object, fieldId);
      }
      case 5: {
        return onChangeViewModelSpeedAlpha((MutableLiveData) object, fieldId);
      }
      case 6: {
        return onChangeViewModelEpisodeLoaded((MutableLiveData) object, fieldId);
      }
      case 7: {
        return onChangeViewModelRewindAlpha((MutableLiveData) object, fieldId);
      }
      case 8: {
        return onChangeViewModelSleepTimerText((MutableLiveData) object, fieldId);
      }
      case 9: {
        return onChangeViewModelSkipTimeOption((MutableLiveData) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelEpisodeTitle(MutableLiveData ViewModelEpisodeTitle,
      int fieldId) {
    // Only fieldId 0 marks the value dirty. Every handler below follows the same pattern with its
    // own bit, for example speedText sets 0x2 and skipTimeOption sets 0x200.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSpeedText(MutableLiveData ViewModelSpeedText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChannelName(MutableLiveData ViewModelChannelName,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPositionText(MutableLiveData ViewModelPositionText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRemainingText(MutableLiveData ViewModelRemainingText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSpeedAlpha(MutableLiveData ViewModelSpeedAlpha,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEpisodeLoaded(MutableLiveData ViewModelEpisodeLoaded,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRewindAlpha(MutableLiveData ViewModelRewindAlpha,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSleepTimerText(MutableLiveData ViewModelSleepTimerText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSkipTimeOption(
      MutableLiveData ViewModelSkipTimeOption, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PlayerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x400 is in every read mask, so a new view model re-reads all ten fields on the next
        // pass.
        mDirtyFlags |= 0x400L;
    }
    // notify the viewModel property and request a rebind
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final void onItemClick(int position, View callbackView) {
    switch(position) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        PlayerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.togglePlayback();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        PlayerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.currentEpisode
        StitchedEpisode viewModelCurrentEpisode = null;
        // viewModel.currentEpisode != null
        boolean viewModelCurrentEpisodeJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Rewind and skip also need a current episode; without one the click is ignored.
          viewModelCurrentEpisode = viewModel.currentEpisode;

          viewModelCurrentEpisodeJavaLangObjectNull = (viewModelCurrentEpisode) != (null);
          if (viewModelCurrentEpisodeJavaLangObjectNull) {




            viewModelCurrentEpisode.rewind();
          }
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        PlayerViewModel viewModel = this.viewModel;
        // viewModel.currentEpisode
        StitchedEpisode viewModelCurrentEpisode = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.currentEpisode != null
        boolean viewModelCurrentEpisodeJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModelCurrentEpisode = viewModel.currentEpisode;

          viewModelCurrentEpisodeJavaLangObjectNull = (viewModelCurrentEpisode) != (null);
          if (viewModelCurrentEpisodeJavaLangObjectNull) {




            viewModelCurrentEpisode.skip();
          }
        }
        break;
      }
      case 6: {
        PlayerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.refreshCurrentEntity();
        }
        break;
      }
      case 5: {
        PlayerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.refreshPlaybackSpeed();
        }
        break;
      }
      case 4: {
        PlayerViewModel viewModel = this.viewModel;
        // viewModel.currentEpisode
        StitchedEpisode viewModelCurrentEpisode = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModelCurrentEpisode = viewModel.currentEpisode;

          // The sleep timer is asked for (loading) only while an episode is present. Otherwise
          // loading is left unchanged.
          if (viewModelCurrentEpisode != null) {




            viewModel.loading.setValue(Boolean.TRUE);
          }
        }
        break;
      }
    }
  }

  // pushes the changed view model values into the views
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the same lock the change handlers use. A change arriving
    // during this pass therefore sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    PlayerViewModel viewModel = this.viewModel;
    // viewModel.episodeTitle
    LiveData viewModelEpisodeTitle = null;
    // viewModel.episodeTitle.getValue()
    String viewModelEpisodeTitleGetValue = null;
    // viewModel.speedText
    LiveData viewModelSpeedText = null;
    // viewModel.speedText.getValue()
    String viewModelSpeedTextGetValue = null;
    // viewModel.channelName
    LiveData viewModelChannelName = null;
    // viewModel.channelName.getValue()
    String viewModelChannelNameGetValue = null;
    // viewModel.positionText
    LiveData viewModelPositionText = null;
    // viewModel.positionText.getValue()
    String viewModelPositionTextGetValue = null;
    // viewModel.remainingText
    LiveData viewModelRemainingText = null;
    // viewModel.remainingText.getValue()
    String viewModelRemainingTextGetValue = null;
    // viewModel.speedAlpha
    LiveData viewModelSpeedAlpha = null;
    // viewModel.speedAlpha.getValue(), 0 when null
    float viewModelSpeedAlphaFloat = 0f;
    // viewModel.episodeLoaded
    LiveData viewModelEpisodeLoaded = null;
    // viewModel.episodeLoaded.getValue(), false when null
    boolean viewModelEpisodeLoadedGetValue = false;
    // viewModel.rewindAlpha
    LiveData viewModelRewindAlpha = null;
    // viewModel.rewindAlpha.getValue(), 0 when null
    float viewModelRewindAlphaFloat = 0f;
    // viewModel.sleepTimerText
    LiveData viewModelSleepTimerText = null;
    // viewModel.sleepTimerText.getValue()
    String viewModelSleepTimerTextGetValue = null;
    // viewModel.skipTimeOption
    LiveData viewModelSkipTimeOption = null;
    // viewModel.skipTimeOption.getValue()
    SkipInterval viewModelSkipTimeOptionGetValue = null;


    // 0xfff covers bits 0 to 11. Each mask below is one field bit plus 0x400 and 0x800, for
    // example 0xc01 is episodeTitle, a new view model or a full rebind.
    if ((dirtyFlags & 0xfffL) != 0) {


        if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.episodeTitle
                    viewModelEpisodeTitle = viewModel.episodeTitle;
                }
                // Slot 0 here and case 0 in onFieldChange both mean episodeTitle. The slot numbers in these
                // calls must stay aligned with onFieldChange() and the flag mapping.
                updateLiveDataRegistration(0, viewModelEpisodeTitle);


                // With no view model or no LiveData the value stays null, and the text view below
                // receives null.
                if (viewModelEpisodeTitle != null) {
                    // read viewModel.episodeTitle.getValue()
                    viewModelEpisodeTitleGetValue = (String) viewModelEpisodeTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.speedText
                    viewModelSpeedText = viewModel.speedText;
                }
                updateLiveDataRegistration(1, viewModelSpeedText);


                if (viewModelSpeedText != null) {
                    // read viewModel.speedText.getValue()
                    viewModelSpeedTextGetValue = (String) viewModelSpeedText.getValue();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.channelName;
                }
                updateLiveDataRegistration(2, viewModelChannelName);


                if (viewModelChannelName != null) {
                    // read viewModel.channelName.getValue()
                    viewModelChannelNameGetValue = (String) viewModelChannelName.getValue();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.positionText
                    viewModelPositionText = viewModel.positionText;
                }
                updateLiveDataRegistration(3, viewModelPositionText);


                if (viewModelPositionText != null) {
                    // read viewModel.positionText.getValue()
                    viewModelPositionTextGetValue = (String) viewModelPositionText.getValue();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.remainingText
                    viewModelRemainingText = viewModel.remainingText;
                }
                updateLiveDataRegistration(4, viewModelRemainingText);


                if (viewModelRemainingText != null) {
                    // read viewModel.remainingText.getValue()
                    viewModelRemainingTextGetValue = (String) viewModelRemainingText.getValue();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.speedAlpha
                    viewModelSpeedAlpha = viewModel.speedAlpha;
                }
                updateLiveDataRegistration(5, viewModelSpeedAlpha);


                // read viewModel.speedAlpha.getValue()
                viewModelSpeedAlphaFloat = ViewDataBinding.safeUnbox(viewModelSpeedAlpha != null ? (Float) viewModelSpeedAlpha.getValue() : null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.episodeLoaded
                    viewModelEpisodeLoaded = viewModel.episodeLoaded;
                }
                updateLiveDataRegistration(6, viewModelEpisodeLoaded);


                // read viewModel.episodeLoaded.getValue()
                viewModelEpisodeLoadedGetValue = ViewDataBinding.safeUnbox(viewModelEpisodeLoaded != null ? (Boolean) viewModelEpisodeLoaded.getValue() : null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rewindAlpha
                    viewModelRewindAlpha = viewModel.rewindAlpha;
                }
                updateLiveDataRegistration(7, viewModelRewindAlpha);


                // read viewModel.rewindAlpha.getValue()
                viewModelRewindAlphaFloat = ViewDataBinding.safeUnbox(viewModelRewindAlpha != null ? (Float) viewModelRewindAlpha.getValue() : null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sleepTimerText
                    viewModelSleepTimerText = viewModel.sleepTimerText;
                }
                updateLiveDataRegistration(8, viewModelSleepTimerText);


                if (viewModelSleepTimerText != null) {
                    // read viewModel.sleepTimerText.getValue()
                    viewModelSleepTimerTextGetValue = (String) viewModelSleepTimerText.getValue();
                }
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.skipTimeOption
                    viewModelSkipTimeOption = viewModel.skipTimeOption;
                }
                updateLiveDataRegistration(9, viewModelSkipTimeOption);


                if (viewModelSkipTimeOption != null) {
                    // read viewModel.skipTimeOption.getValue()
                    viewModelSkipTimeOptionGetValue = (SkipInterval) viewModelSkipTimeOption.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xc04L) != 0) {

        TextViewBindingAdapter.setText(this.titleView, viewModelChannelNameGetValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

        TextViewBindingAdapter.setText(this.elapsedText, viewModelPositionTextGetValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

        TextViewBindingAdapter.setText(this.subtitleText, viewModelEpisodeTitleGetValue);
    }
    // Listeners are set only on a full rebind. They read viewModel at click time, so swapping the
    // view model needs no re-attachment.
    if ((dirtyFlags & 0x800L) != 0) {

        this.skipForwardButton.setOnClickListener(this.skipForwardListener);
        this.playButton.setOnClickListener(this.playPauseListener);
        this.speedOrRewindButton.setOnClickListener(this.rewindListener);
    }
    // Both skip views are configured from the same interval, which is null when no view model is
    // set.
    if ((dirtyFlags & 0xe00L) != 0) {

        AppHelpers.setForwardIcon(this.skipForwardButton, viewModelSkipTimeOptionGetValue);
        AppHelpers.setReplayIcon(this.speedOrRewindButton, viewModelSkipTimeOptionGetValue);
    }
    // setAlpha needs API 11
    if ((dirtyFlags & 0xc20L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

        this.playbackSpeedText.setAlpha(viewModelSpeedAlphaFloat);
        this.dividerOrSpeedText.setAlpha(viewModelSpeedAlphaFloat);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

        this.playbackSpeedText.setFocusable(viewModelEpisodeLoadedGetValue);
        // setClickable must come after setOnClickListener, because attaching a listener makes a
        // view clickable. This order keeps all three views unclickable while episodeLoaded is
        // false.
        this.playbackSpeedText.setOnClickListener(this.playbackSpeedListener);
        this.playbackSpeedText.setClickable(viewModelEpisodeLoadedGetValue);
        this.rewindOrShareButton.setFocusable(viewModelEpisodeLoadedGetValue);
        this.rewindOrShareButton.setOnClickListener(this.shareListener);
        this.rewindOrShareButton.setClickable(viewModelEpisodeLoadedGetValue);
        this.shareOrSleepTimerButton.setFocusable(viewModelEpisodeLoadedGetValue);
        this.shareOrSleepTimerButton.setOnClickListener(this.sleepTimerListener);
        this.shareOrSleepTimerButton.setClickable(viewModelEpisodeLoadedGetValue);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

        TextViewBindingAdapter.setText((TextView) this.dividerOrSpeedText, viewModelSpeedTextGetValue);
    }
    if ((dirtyFlags & 0xc80L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

        this.rewindOrShareButton.setAlpha(viewModelRewindAlphaFloat);
        this.shareOrSleepTimerButton.setAlpha(viewModelRewindAlphaFloat);
    }
    if ((dirtyFlags & 0xd00L) != 0) {

        TextViewBindingAdapter.setText(this.sleepTimerTimeText, viewModelSleepTimerTextGetValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {

        TextViewBindingAdapter.setText(this.remainingText, viewModelRemainingTextGetValue);
    }
  }

  // true while some binding is still dirty
  @Override
  public boolean hasPendingBindings() {
    // This reads under the same lock as the writers. True means a pass of executeBindings() is still pending.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  // marks every binding dirty and requests a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough, because 0x800 alone triggers every group in executeBindings().
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.episodeTitle
      flag 1 (0x2L): viewModel.speedText
      flag 2 (0x4L): viewModel.channelName
      flag 3 (0x8L): viewModel.positionText
      flag 4 (0x10L): viewModel.remainingText
      flag 5 (0x20L): viewModel.speedAlpha
      flag 6 (0x40L): viewModel.episodeLoaded
      flag 7 (0x80L): viewModel.rewindAlpha
      flag 8 (0x100L): viewModel.sleepTimerText
      flag 9 (0x200L): viewModel.skipTimeOption
      flag 10 (0x400L): viewModel
      flag 11 (0x800L): full rebind (listeners)
    flag mapping end*/
}
