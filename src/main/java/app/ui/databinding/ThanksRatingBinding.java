/*
 * Drives a rating and thanks screen from four LiveData values on a ChannelPlaybackViewModel:
 * loading, position, buffering and playing. Changes to these set bits 0x1 to 0x8, and
 * invalidateAll sets 0x20. executeBindings turns the snapshot into the progress bar's visibility,
 * a rating, the secondary button's enabled state and the visibility of two groups. Because the
 * groups depend on two values, the pass adds temporary bits to its local copy of the flags to link
 * those steps, and clicking the primary button resets the view model's state.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cydario.app.widgets.CydarioButton;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.deeplink.ChannelPlaybackViewModel;
import app.ui.listeners2.ItemClickCallback;
import app.ui.listeners2.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

@SuppressWarnings("unchecked")
public class ThanksRatingBinding extends AbstractEpisodeActionsBinding implements ItemClickCallback {

  /**
   * The six views that have no binding expression are placed at indices 7 to 12, while indices 1
   * to 6 hold the views whose tags the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.clap_emoji, 8);
    sViewsWithIds.put(R.id.sparkle_emoji, 9);
    sViewsWithIds.put(R.id.tada_emoji, 10);
    sViewsWithIds.put(R.id.thanks, 11);
    sViewsWithIds.put(R.id.guideline, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout mRoot;
  // listeners
  @Nullable
  public final View.OnClickListener mPrimaryButtonClickListener;

  public ThanksRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ThanksRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of LiveData slots handled in onFieldChange. The entries follow the
    // superclass parameter order rather than index order, and the last argument receives null.
    super(bindingComponent, root, 4
        , (CydarioButton) bindings[3]
        , (CydarioTextView) bindings[8]
        , (Group) bindings[6]
        , (Guideline) bindings[12]
        , (ProgressBar) bindings[4]
        , (RatingBar) bindings[1]
        , (Group) bindings[5]
        , (CydarioTextView) bindings[9]
        , (CydarioButton) bindings[2]
        , (CydarioTextView) bindings[10]
        , (CydarioTextView) bindings[11]
        , (CydarioTextView) bindings[7]
        , null
        );
    this.primaryButton.setTag(null);
    this.firstGroup.setTag(null);
    this.progressBar.setTag(null);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.ratingBar.setTag(null);
    this.secondGroup.setTag(null);
    this.secondaryButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mPrimaryButtonClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34 and 0x39), so a full
        // refresh recomputes every output and attaches the click listener.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is isLoading, slot 1 is currentPosition, slot 2 is isBuffering and slot 3 is
    // isPlaying, which match the registration ids in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoaded((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelLoadTime((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelIsBuffering((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelIsPlaying((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoaded(MutableLiveData<java.lang.Boolean> ViewModelIsLoaded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadTime(MutableLiveData<java.lang.Integer> ViewModelLoadTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsBuffering(MutableLiveData<java.lang.Boolean> ViewModelIsBuffering, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsPlaying(MutableLiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * sourceId is ignored, so any view wired to this callback resets the view model, and nothing
   * happens while viewModel is null.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ChannelPlaybackViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.resetState();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits that a change adds during the pass end up in mDirtyFlags for the next pass, while the
    // bits this method adds later go only into the local copy.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    ChannelPlaybackViewModel viewModel = this.viewModel;
    // viewModel.isLoaded
    MutableLiveData<java.lang.Boolean> viewModelIsLoaded = null;
    // viewModel.isLoaded.getValue()
    java.lang.Boolean viewModelIsLoadedGetValue = null;
    boolean viewModelIsLoadedB = false;
    int progressBarVisibility = 0;
    int viewModelLoadTime = 0;
    boolean viewModelIsBufferingB = false;
    boolean viewModelIsPlayingB = false;

    if ((dirtyFlags & 0x3fL) != 0) {
        // The progress bar is visible while the isLoading value is true, and a null value unboxes
        // to false, which hides the bar.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoaded
                    viewModelIsLoaded = viewModel.isLoading;
                }
                updateLiveDataRegistration(0, viewModelIsLoaded);
                if (viewModelIsLoaded != null) {
                    // read viewModel.isLoaded.getValue()
                    viewModelIsLoadedGetValue = viewModelIsLoaded.getValue();
                }
                viewModelIsLoadedB = ViewDataBinding.safeUnbox(viewModelIsLoadedGetValue);
                if(viewModelIsLoadedB) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                progressBarVisibility = viewModelIsLoadedB ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x32L) != 0) {
                LiveData<java.lang.Integer> viewModelLoadTimeData = null;
                if (viewModel != null) {
                    // read viewModel.loadTime
                    viewModelLoadTimeData = viewModel.currentPosition;
                }
                updateLiveDataRegistration(1, viewModelLoadTimeData);
                // The position becomes the rating after a cast to float, and null is read as 0.
                viewModelLoadTime = ViewDataBinding.safeUnbox(viewModelLoadTimeData != null ? viewModelLoadTimeData.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsBuffering = null;
                if (viewModel != null) {
                    // read viewModel.isBuffering
                    viewModelIsBuffering = viewModel.isBuffering;
                }
                updateLiveDataRegistration(2, viewModelIsBuffering);
                viewModelIsBufferingB = ViewDataBinding.safeUnbox(viewModelIsBuffering != null ? viewModelIsBuffering.getValue() : null);
        }
        // 0x39 includes 0x1 as well as 0x8, so a change to loading or to playing recomputes both
        // groups. Either 0x80 or 0x100 is always added here, which means the 0x180 block runs
        // whenever this block runs.
        if ((dirtyFlags & 0x39L) != 0) {
                LiveData<java.lang.Boolean> viewModelIsPlaying = null;
                if (viewModel != null) {
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying;
                }
                updateLiveDataRegistration(3, viewModelIsPlaying);
                viewModelIsPlayingB = ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? viewModelIsPlaying.getValue() : null);
                if(viewModelIsPlayingB) {
                        dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L;
                }
        }
    }
    // batch finished
    int secondGroupVisibility = 0;
    boolean firstGroupShown = false;
    // isLoading is read again here because the 0x31 block is skipped when only playing changed
    // (0x8). Registering the same LiveData again keeps the observer it already has.
    if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoaded
                    viewModelIsLoaded = viewModel.isLoading;
                }
                updateLiveDataRegistration(0, viewModelIsLoaded);
                if (viewModelIsLoaded != null) {
                    // read viewModel.isLoaded.getValue()
                    viewModelIsLoadedGetValue = viewModelIsLoaded.getValue();
                }
                viewModelIsLoadedB = ViewDataBinding.safeUnbox(viewModelIsLoadedGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                dirtyFlags |= viewModelIsLoadedB ? 0x2000L : 0x1000L;
            }
            if((dirtyFlags & 0x80L) != 0) {
                // This is set only while playing (0x80), and otherwise firstGroupShown stays
                // false.
                firstGroupShown = !viewModelIsLoadedB;
            }
    }
    int firstGroupVisibility = 0;
    if ((dirtyFlags & 0x39L) != 0) {
                // the first group needs isPlaying, the second one is hidden by isPlaying or isLoaded
                firstGroupShown = viewModelIsPlayingB && firstGroupShown;
                boolean secondGroupHidden = viewModelIsPlayingB || viewModelIsLoadedB;
                dirtyFlags |= firstGroupShown ? 0x8000L : 0x4000L;
                dirtyFlags |= secondGroupHidden ? 0x800L : 0x400L;
                firstGroupVisibility = firstGroupShown ? View.VISIBLE : View.GONE;
                secondGroupVisibility = secondGroupHidden ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full refresh, because the LiveData bits never
            // include 0x20.
            this.primaryButton.setOnClickListener(mPrimaryButtonClickListener);
    }
    if ((dirtyFlags & 0x39L) != 0) {
            this.firstGroup.setVisibility(firstGroupVisibility);
            this.secondGroup.setVisibility(secondGroupVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
    }
    if ((dirtyFlags & 0x32L) != 0) {
            RatingBar bar = this.ratingBar;
            float rating = (float) viewModelLoadTime;
            // Comparing first leaves the bar alone when it already shows the value, for example a
            // position of 3 with the bar at 3.0.
            if (bar.getRating() != rating) {
                bar.setRating(rating);
            }
    }
    if ((dirtyFlags & 0x34L) != 0) {
            // The button is enabled only while the isBuffering value is true, and null unboxes to
            // false, which disables it.
            this.secondaryButton.setEnabled(viewModelIsBufferingB);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
