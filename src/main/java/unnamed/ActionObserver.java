/*
 * One LiveData observer class serves several unrelated dialogs, and the integer type fixed at
 * construction chooses what it does; target is the dialog it acts on, and argument, where used, is
 * the fragment that owns the observer. Types 0, 2 and 3 close a dialog. Types 2 and 3 first detach
 * every observer that the fragment registered on the triggering LiveData, so later values no
 * longer reach it. Type 1 records an import event and expands the import bottom sheet. The value
 * passed to onChanged is never read.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.consent.dialog.RssImportDialogFragment;
import analytics.events.EventTracker;
import app.dialogs2.PlayQueueDialog;
import app.dialogs2.SleepTimerDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ActionObserver<T> implements Observer {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The type must be 0 to 3; any other value makes every onChanged call throw.
     */
    public ActionObserver(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0:
                ((RssImportDialogFragment) this.target).dismiss();
                return;
            case 1:
                // The tracker singleton must be initialised before a value arrives; otherwise an
                // UninitializedPropertyAccessException names "instance".
                EventTracker eventTracker = EventTracker.instance;
                if (eventTracker != null) {
                    eventTracker.trackImport("show_added");
                    BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = ((RssImportDialogFragment) this.target).bottomSheetBehavior;
                    // If the sheet behaviour has not been set yet, the event is still tracked but
                    // the sheet is left as it is.
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            case 2:
                ((PlayQueueDialog) this.target).viewModel.getDismissEvent().removeObservers((Fragment) this.argument);
                ((PlayQueueDialog) this.target).dismiss();
                return;
            case 3:
                ((SleepTimerDialog) this.target).controlsViewModel.sleepTimerActive.removeObservers((Fragment) this.argument);
                ((SleepTimerDialog) this.target).dismiss();
                return;
            // An unknown type reaches throw null, which throws a NullPointerException.
            default:
                throw null;
        }
    }
}
