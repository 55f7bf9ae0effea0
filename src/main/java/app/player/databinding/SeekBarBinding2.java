/*
 * Binds a seek bar and a time label to a PlaybackViewModel's progress, duration, title and
 * scrubbing LiveData. Each LiveData is observed in its own slot. A change sets a dirty bit through
 * onFieldChange, and executeBindings takes and clears the bits, updating only the views their
 * masks reach. Touch callbacks go through three small handler objects that are created once,
 * reused, and pointed at the current view model on each full refresh. invalidateAll sets the bit
 * present in every mask, forcing everything to rebind.
 */
package app.player.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.widgets.CydarioTextView;

import app.player.viewmodel.PlaybackViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class SeekBarBinding2 extends SeekBarBinding {
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The guideline carries no binding expression, so it is mapped by its id into slot 3.
        viewIds.put(R.id.guideline, 3);
    }

    /**
     * Bit 1 progress, 2 duration, 4 title, 8 scrubbing and 32 full invalidate. Bit 16 is also in
     * every mask. Guarded by this object's lock.
     */
    public long dirtyFlags;

    /**
     * Kept across passes so the same listener objects are reused. Their viewModel fields are reset
     * whenever mask 0x30 is hit with a view model present.
     */
    public StartTrackingHandler startHandler;
    public StopTrackingHandler stopHandler;
    public ViewModelHolder progressHandler;

    public final ConstraintLayout rootLayout;

    public SeekBarBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private SeekBarBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is the guideline, 1 the seek bar, 2 the time text and 0 the root. The 4 reserves
        // observer slots for the four LiveData.
        super(bindingComponent, view, 4,
                (Guideline) bindings[3],
                (SeekBar) bindings[1],
                (CydarioTextView) bindings[2]);
        this.dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.timeText.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelDuration((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelScrubbing((MutableLiveData) object, fieldId);
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long localFieldValues;
        // Copy and clear the flags under the lock, so a change arriving mid-pass sets a fresh bit
        // for the next pass.
        synchronized (this) {
            localFieldValues = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int currentDuration = 0;
        int currentProgress = 0;
        ViewModelHolder viewModelProgressHandler = null;
        int textVisibility = 0;
        PlaybackViewModel viewModel = this.viewModel;

        boolean scrubbing = false;
        String timeTextString = null;
        StartTrackingHandler startTracking = null;
        StopTrackingHandler stopTracking = null;

        if ((localFieldValues & ((0x3fL))) != 0) {
            if ((localFieldValues & ((0x31L))) != 0) {
                LiveData progress = viewModel != null ? viewModel.progress : null;
                updateLiveDataRegistration(0, progress);
                // safeUnbox turns a missing value into 0, so an unset progress or duration shows
                // as 0.
                currentProgress = ViewDataBinding.safeUnbox(
                        progress != null ? (Integer) progress.getValue() : null
                );
            }

            if ((localFieldValues & ((0x32L))) != 0) {
                LiveData duration = viewModel != null ? viewModel.duration : null;
                updateLiveDataRegistration(1, duration);
                currentDuration = ViewDataBinding.safeUnbox(
                        duration != null ? (Integer) duration.getValue() : null
                );
            }

            // With no view model all three handlers stay null, and the listener is cleared below.
            if ((localFieldValues & ((0x30L))) != 0 && viewModel != null) {
                viewModelProgressHandler = this.progressHandler;
                if (viewModelProgressHandler == null) {
                    viewModelProgressHandler = new ViewModelHolder();
                    this.progressHandler = viewModelProgressHandler;
                }
                viewModelProgressHandler.viewModel = viewModel;

                stopTracking = this.stopHandler;
                if (stopTracking == null) {
                    stopTracking = new StopTrackingHandler();
                    this.stopHandler = stopTracking;
                }
                stopTracking.viewModel = viewModel;

                startTracking = this.startHandler;
                if (startTracking == null) {
                    startTracking = new StartTrackingHandler();
                    this.startHandler = startTracking;
                }
                startTracking.viewModel = viewModel;
            }

            if ((localFieldValues & ((0x34L))) != 0) {
                LiveData title = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(2, title);
                timeTextString = (title != null) ? (String) title.getValue() : null;
            }

            long scrubbingFlags = localFieldValues & 0x38L;
            if (scrubbingFlags != 0) {
                LiveData scrubbingLiveData = viewModel != null ? viewModel.scrubbing : null;
                updateLiveDataRegistration(3, scrubbingLiveData);
                // A missing scrubbing value unboxes to false, which hides the label.
                scrubbing = ViewDataBinding.safeUnbox(
                        scrubbingLiveData != null ? (Boolean) scrubbingLiveData.getValue() : null
                );

                if (scrubbingFlags != 0) {
                    localFieldValues |= scrubbing ? 128L : 64L;
                }

                // INVISIBLE, not GONE, so the label keeps its layout space while hidden.
                textVisibility = scrubbing ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // Max is set before progress so a new progress is not clamped to an old max. With max 100,
        // duration 300 and progress 250 both dirty, the bar ends at 250 of 300; the other order
        // would clamp it to 100 first.
        if ((localFieldValues & ((0x32L))) != 0) {
            this.seekBar.setMax(currentDuration);
        }

        if ((localFieldValues & ((0x31L))) != 0) {
            SeekBar progressBar = this.seekBar;
            // only touch the bar when the value really changed
            if (currentProgress != progressBar.getProgress()) {
                progressBar.setProgress(currentProgress);
            }
        }

        if ((localFieldValues & ((0x30L))) != 0) {
            SeekBar progressBar = this.seekBar;
            // All three are null only when the view model is null, and the bar then has no
            // listener at all.
            if (startTracking == null && stopTracking == null && viewModelProgressHandler == null) {
                progressBar.setOnSeekBarChangeListener(null);
            } else {
                // The holder is passed as the progress-changed callback, and there is no
                // inverse-binding listener.
                SeekBarBindingAdapter.setOnSeekBarChangeListener(progressBar, startTracking, stopTracking, viewModelProgressHandler, null);
            }
        }

        if ((localFieldValues & ((0x34L))) != 0) {
            // The adapter leaves the label alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.timeText, timeTextString);
        }

        if ((localFieldValues & ((0x38L))) != 0) {
            this.timeText.setVisibility(textVisibility);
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
            // Assigns rather than ORs; 32 is in every mask, so the next pass refreshes all views
            // and handlers.
            this.dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    /**
     * Only fieldId 0 marks a change; other ids return false and trigger no rebind. The handlers
     * below follow the same rule with their own bits.
     */
    private boolean onChangeViewModelDuration(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelProgress(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelScrubbing(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }
}
