/*
 * Shows the sleep-timer options as a bottom sheet bound to the player's PlayerViewModel. On
 * creation it reads the currently selected option from the player's event bus and recolours that
 * option's view. A touch-up the sheet does not consume closes it.
 */
package app.dialogs2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.databinding.ViewDataBinding;

import com.cydario.playerphone2.R;
import com.cydario.playerphone2.widgets.CydarioIconText;

import androidx.databinding.DataBindingUtil;

import app.mediasession.ListenerHub;
import app.player.databinding.AbstractControlsBinding;
import app.player.viewmodel.PlayerViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SleepTimerDialog extends BottomSheetDialog {
    public final PlayerViewModel controlsViewModel;
    public AbstractControlsBinding bindings;

    public SleepTimerDialog(Context context, PlayerViewModel playerControlsViewModel) {
        super(context, R.style.AppBottomSheetDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playerControlsViewModel, "playerControlsViewModel");
        this.controlsViewModel = playerControlsViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated unattached; the root is then set as the sheet's content before super.onCreate
        // runs.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.dialog_sleeptimer, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…_sleeptimer, null, false)");
        AbstractControlsBinding $this$apply = (AbstractControlsBinding) binding;
        this.bindings = $this$apply;
        if ($this$apply == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindings");
            throw null;
        }
        this.setContentView(($this$apply).getRoot());
        ($this$apply).setControlsViewModel(this.controlsViewModel);
        super.onCreate(savedInstanceState);
        ListenerHub player = this.controlsViewModel.getPlayerApi();
        Intrinsics.checkNotNullExpressionValue(player, "sleepTimerManager");
        // The stored value is the view id of the selected option, 0 when the timer is off
        int minutes = player.eventBus.selectedItemId;
        // The stored value is used directly as a view id. For example, 0 looks up the off option,
        // and any other id is looked up as is. findViewById returns null when that id is not in
        // this layout.
        CydarioIconText button = (CydarioIconText)this.findViewById(minutes == 0 ? R.id.sleepTimerRadioButtonItemOff : minutes);
        // With no matching view, for instance an id from another layout, nothing is highlighted
        // and no error is raised.
        if (button != null) {
            button.setTextColor(R.color.cydario_blue);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Dismisses on masked action 1 and still passes the event to the superclass, whose result
        // is returned.
        if (event.getActionMasked() == 1) {
            this.dismiss();
        }

        return super.onTouchEvent(event);
    }
}
