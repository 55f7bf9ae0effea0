/*
 * Turns a row of six icon-text controls into sleep timer choices. The constructor builds six
 * position listeners that call back into onItemClick with positions 1 to 6. The first full bind
 * attaches these listeners and sets each control's label from a radio button id. A click
 * dispatches on the position and, if a controls view model is set, calls setSleepTimer with the
 * matching radio id and timer option. The view model is therefore read at click time rather than
 * bound, and nothing here is observed.
 */
package app.player.databinding;

import android.view.View;

import app.util.AppHelpers;
import app.ui.listeners3.ItemClickCallback;
import app.ui.listeners3.PositionClickListener;
import androidx.databinding.DataBindingComponent;

public class SleepTimerOptionsBindingImpl extends AbstractControlsBinding implements ItemClickCallback {

    // views
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback11;
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback15;
    public final android.view.View.OnClickListener mCallback17;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback7;

    public SleepTimerOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Reserves seven slots: the linear layout root goes to 0 and the six controls to 1 to 6.
        // All of them are found through binding tags because no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private SleepTimerOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no LiveData or observable is registered, which is why
        // onFieldChange always reports false.
        super(bindingComponent, root, 0
            , (com.cydario.playerphone2.widgets.CydarioIconText) bindings[4]
            , (com.cydario.playerphone2.widgets.CydarioIconText) bindings[6]
            , (com.cydario.playerphone2.widgets.CydarioIconText) bindings[5]
            , (com.cydario.playerphone2.widgets.CydarioIconText) bindings[3]
            , (com.cydario.playerphone2.widgets.CydarioIconText) bindings[2]
            , (com.cydario.playerphone2.widgets.CydarioIconText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skipBackButton.setTag(null);
        this.playButton.setTag(null);
        this.skipForwardButton.setTag(null);
        this.speedButton.setTag(null);
        this.shareButton.setTag(null);
        this.sleepButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback11 = new PositionClickListener(this, 5);
        mCallback13 = new PositionClickListener(this, 6);
        mCallback9 = new PositionClickListener(this, 3);
        mCallback17 = new PositionClickListener(this, 4);
        mCallback15 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 2);
        // The listeners are assigned before invalidateAll so that every bind it triggers attaches
        // these listeners rather than null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observed fields, so there is never a
        // change to react to.
        return false;
    }

    @Override
    public final void onItemClick(int index, android.view.View caller) {
        // index is the position given to the PositionClickListener
        switch (index) {
            // Position 1 turns the timer off by pairing the Off radio id with UNDEFINED. Every
            // branch copies mControlsViewModel into a local and checks it, so a click before the
            // view model is assigned does nothing instead of throwing.
            case 1: {
                app.player.viewmodel.PlayerViewModel controlsViewModel = mControlsViewModel;
                boolean controlsViewModelNotNull = (controlsViewModel) != (null);

                if (controlsViewModelNotNull) {
                    controlsViewModel.setSleepTimer(com.cydario.playerphone2.R.id.sleepTimerRadioButtonItemOff, app.preferences.SleepTimerOption.UNDEFINED);
                }
                break;
            }
            // Positions 2 to 6 each delegate to a helper that performs the same null check with
            // its own radio id and option; for example, 4 goes to _internalCallbackOnItemClick3
            // and sets FIFTEEN_MINUTES.
            case 2:
                _internalCallbackOnItemClick1(index, caller);
                break;
            case 3:
                _internalCallbackOnItemClick2(index, caller);
                break;
            case 4:
                _internalCallbackOnItemClick3(index, caller);
                break;
            case 5:
                _internalCallbackOnItemClick4(index, caller);
                break;
            case 6:
                _internalCallbackOnItemClick5(index, caller);
                break;
            // Any other position is ignored, and the constructor creates listeners only for
            // positions 1 to 6.
            default:
                break;
        }
    }
    private void _internalCallbackOnItemClick1(int index, android.view.View caller) {
        app.player.viewmodel.PlayerViewModel controlsViewModel = mControlsViewModel;
        boolean controlsViewModelNotNull = (controlsViewModel) != (null);

        if (controlsViewModelNotNull) {
            controlsViewModel.setSleepTimer(com.cydario.playerphone2.R.id.sleepTimerRadioButtonItemEndOfEpisode, app.preferences.SleepTimerOption.END_OF_EPISODE);
        }
    }
    private void _internalCallbackOnItemClick2(int index, android.view.View caller) {
        app.player.viewmodel.PlayerViewModel controlsViewModel = mControlsViewModel;
        boolean controlsViewModelNotNull = (controlsViewModel) != (null);

        if (controlsViewModelNotNull) {
            controlsViewModel.setSleepTimer(com.cydario.playerphone2.R.id.sleepTimerRadioButtonItem5, app.preferences.SleepTimerOption.FIVE_MINUTES);
        }
    }
    private void _internalCallbackOnItemClick3(int index, android.view.View caller) {
        app.player.viewmodel.PlayerViewModel controlsViewModel = mControlsViewModel;
        boolean controlsViewModelNotNull = (controlsViewModel) != (null);

        if (controlsViewModelNotNull) {
            controlsViewModel.setSleepTimer(com.cydario.playerphone2.R.id.sleepTimerRadioButtonItem15, app.preferences.SleepTimerOption.FIFTEEN_MINUTES);
        }
    }
    private void _internalCallbackOnItemClick4(int index, android.view.View caller) {
        app.player.viewmodel.PlayerViewModel controlsViewModel = mControlsViewModel;
        boolean controlsViewModelNotNull = (controlsViewModel) != (null);

        if (controlsViewModelNotNull) {
            controlsViewModel.setSleepTimer(com.cydario.playerphone2.R.id.sleepTimerRadioButtonItem30, app.preferences.SleepTimerOption.HALF_HOUR);
        }
    }
    /**
     * Position 6 selects one hour, using the same read-and-check pattern as the other helpers.
     */
    private void _internalCallbackOnItemClick5(int index, android.view.View caller) {
        app.player.viewmodel.PlayerViewModel controlsViewModel = mControlsViewModel;
        boolean controlsViewModelNotNull = (controlsViewModel) != (null);

        if (controlsViewModelNotNull) {
            controlsViewModel.setSleepTimer(com.cydario.playerphone2.R.id.sleepTimerRadioButtonItem1Hour, app.preferences.SleepTimerOption.ONE_HOUR);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so an invalidation that arrives
            // mid-bind sets fresh bits for the following pass.
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit 0x2 drives this block, so listeners and labels are set on
        // the first bind and after later invalidations, not when the view model changes. Following
        // the listener positions, skipBackButton sets 15 minutes, playButton one hour,
        // skipForwardButton half an hour, speedButton five minutes, shareButton end of episode and
        // sleepButton off. Each control is labelled from the same radio id it passes to
        // setSleepTimer.
        if ((dirtyFlags & 0x2L) != 0) {
                this.skipBackButton.setOnClickListener(mCallback17);
                AppHelpers.setSleepTimerText(this.skipBackButton, com.cydario.playerphone2.R.id.sleepTimerRadioButtonItem15);
                this.playButton.setOnClickListener(mCallback13);
                AppHelpers.setSleepTimerText(this.playButton, com.cydario.playerphone2.R.id.sleepTimerRadioButtonItem1Hour);
                this.skipForwardButton.setOnClickListener(mCallback11);
                AppHelpers.setSleepTimerText(this.skipForwardButton, com.cydario.playerphone2.R.id.sleepTimerRadioButtonItem30);
                this.speedButton.setOnClickListener(mCallback9);
                AppHelpers.setSleepTimerText(this.speedButton, com.cydario.playerphone2.R.id.sleepTimerRadioButtonItem5);
                this.shareButton.setOnClickListener(mCallback7);
                AppHelpers.setSleepTimerText(this.shareButton, com.cydario.playerphone2.R.id.sleepTimerRadioButtonItemEndOfEpisode);
                this.sleepButton.setOnClickListener(mCallback15);
                AppHelpers.setSleepTimerText(this.sleepButton, com.cydario.playerphone2.R.id.sleepTimerRadioButtonItemOff);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
