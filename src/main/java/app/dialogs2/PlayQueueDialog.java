/*
 * Shows one play-queue item in a bottom sheet, with a data-binding layout bound to a
 * PlayQueueViewModel. The constructor only stores the activity, item and view model. onCreate
 * inflates and binds the layout, then fills the view model from a CydarioEntity built from the
 * item: title, relative-date subtitle, entity live data, loading visibility from the download
 * status, and play visibility from the channel. setInterface is separate; it hooks the view
 * model's dismiss event to a fragment so the sheet can be closed from outside.
 */
package app.dialogs2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.playerphone2.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.download3.DownloadController;
import app.player.databinding.PlayerControlsBinding2;
import app.player.viewmodel.PlayQueueViewModel;
import app.ui.TimeFormatter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.player.PlayerFragment;
import unnamed.ActionObserver;

public final class PlayQueueDialog extends BottomSheetDialog {
    public PlayerControlsBinding2 bindings;
    public final Activity activity;
    public final PlayQueueItem item;
    public final PlayQueueViewModel viewModel;

    public PlayQueueDialog(Activity activity, PlayQueueItem item, PlayQueueViewModel viewModel) {
        super(activity, R.style.AppBottomSheetDialogTheme);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.activity = activity;
        this.item = item;
        this.viewModel = viewModel;
    }

    /**
     * The fragment whose lifetime the sheet follows: an action taken in the sheet closes it.
     */
    public final void setInterface(PlayerFragment fragment) {
        // The observer is registered with the fragment as lifecycle owner, so events reach this
        // sheet only while that fragment's lifecycle allows it.
        this.viewModel.getDismissEvent().observe(fragment, new ActionObserver<>(2, this, fragment));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the root is attached to the dialog by
        // setContentView below instead.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_play_queue, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…_play_queue, null, false)");
        PlayerControlsBinding2 $this$apply = (PlayerControlsBinding2) binding;

        // The view model, item and activity are bound before the root becomes content, so the
        // layout's expressions already have their variables.
        $this$apply.setViewModel(this.viewModel);
        $this$apply.setQueueItem(this.item);
        $this$apply.setHostActivity(this.activity);
        bindings = $this$apply;
        if ($this$apply == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindings");
            throw null;
        }
        setContentView(($this$apply).getRoot());
        super.onCreate(savedInstanceState);
        PlayQueueViewModel vm = this.viewModel;
        Activity context = this.activity;
        PlayQueueItem item = this.item;
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(item, "item");
        // All later view model values come from this one entity: its name, its publishing date,
        // its download status and its channel.
        CydarioEntity episode = new CydarioEntity(item);
        vm.title.set(episode.getName());
        ObservableField<String> mVar = vm.subtitle;
        // The subtitle is the publishing date formatted relative to now, using the activity for
        // resources.
        mVar.set(TimeFormatter.formatRelativeDate(context, episode.getPublishingDate()));
        vm.getEntityLiveData().setValue(episode);
        DownloadController downloadController = vm.settings;
        if (downloadController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
            throw null;
        }
        // Loading shows only when the download status for this entity is exactly 0. The view
        // model's settings field must already hold a DownloadController, or this throws.
        vm.loadingVisible.set(downloadController.getDownloadStatus(episode) == 0);
        ChannelEntity channel = episode.getChannel();
        // With no channel, playVisible is not written and keeps whatever value the view model
        // already had.
        if (channel != null) {
            vm.playVisible.set(!channel.isHidden());
        }
    }
}
