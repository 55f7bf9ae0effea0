/*
 * Player controls panel that binds its layout and its embedded seek bar to fragment-scoped view
 * models, reacts to their LiveData through observer objects, and opens the share and sleep timer
 * dialogs. init must run before the dialog methods, because they read the viewModel and fragment
 * that init sets. destroy undoes init: it removes the observers registered with the fragment and
 * dismisses any dialog still referenced. The dialogs are kept in fields so that destroy can reach
 * them.
 */
package com.cydario.playerphone2.views;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.playerphone2.R;
import com.cydario.playerphone2.R$string;
import app.player.databinding.PlayerBindingBase;
import app.dialogs2.ShareMomentDialog;
import app.dialogs2.SleepTimerDialog;
import app.player.view.DismissClickListener;
import app.player.viewmodel.PlayerViewModel;
import app.player.PlayerApplication;
import app.player.PlayerFragment;
import app.player.view.EntityObserver;
import app.player.view.PlaybackSpeedObserver;
import app.player.view.PlaystateObserver;
import app.player.view.SeekBarObserver;
import app.player.view.ShareObserver;
import app.player.viewmodel.PlaybackViewModel;
import androidx.lifecycle.ViewModelProvider;
import unnamed.PlayerControlsObserver;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionObserver;

public final class PlayerControlsView extends ConstraintLayout {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * The last share-error dialog shown. Each new one replaces it, and destroy dismisses it.
     */
    public Dialog alertDialog;
    public PlayerBindingBase viewBindings;
    /**
     * Set by init. showPlayerDialog uses it as the lifecycle owner of the sleep timer observer and
     * throws if it is still null.
     */
    public Fragment fragment;
    /**
     * The last sleep timer dialog from showPlayerDialog. destroy detaches its observer and
     * dismisses it.
     */
    public SleepTimerDialog viewerDialog;
    public PlayerViewModel viewModel;

    public PlayerControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        ViewDataBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.player_controls_view, this, true);
        Intrinsics.checkNotNullExpressionValue(bind, "DataBindingUtil.inflate(…ontrols_view, this, true)");
        PlayerBindingBase playerBindingBase = (PlayerBindingBase) bind;
        this.viewBindings = playerBindingBase;
    }

    /**
     * Binds the controls to the fragment's PlayerViewModel and the seek bar to its
     * PlaybackViewModel, and routes the view model's events to the observers of this view. All
     * observers live as long as the fragment.
     */
    public final void init(PlayerApplication application, PlayerFragment fragment) {
        this.fragment = fragment;
        // Scoped to the fragment, so any other request to the same fragment for a PlayerViewModel
        // gets this same instance.
        PlayerViewModel playerViewModel = new ViewModelProvider(fragment, new PlayerViewModel.Factory(application)).get(PlayerViewModel.class);
        this.viewModel = playerViewModel;
        this.viewBindings.setViewModel(playerViewModel);
        // With the fragment as lifecycle owner, LiveData used in the layout's expressions updates
        // the views while the fragment is active.
        this.viewBindings.setLifecycleOwner(fragment);
        fragment.getLifecycle().addObserver(new PlayerControlsView$init$1(this));
        TimelineSeekBar2 seekBar = this.viewBindings.seekBar;
        PlaybackViewModel playbackViewModel = new ViewModelProvider(fragment, new PlaybackViewModel.Factory(application)).get(PlaybackViewModel.class);
        // Stored on the seek bar so that destroy can later reach this model's speed LiveData
        // through viewBindings.seekBar.
        seekBar.timelineModel = playbackViewModel;
        seekBar.viewBindings.viewModel = playbackViewModel;
        seekBar.viewBindings.invalidateAll();
        seekBar.viewBindings.setLifecycleOwner(fragment);
        playbackViewModel.speed.observe(fragment, new SeekBarObserver<>(seekBar));
        // playing and loading both use PlayerControlsObserver with this view, constructed with 0
        // for playing and 1 for loading.
        playerViewModel.playing.observe(fragment, new PlayerControlsObserver<>(0, this));
        playerViewModel.loading.observe(fragment, new PlayerControlsObserver<>(1, this));
        playerViewModel.playState.observe(fragment, new PlaystateObserver<>(this));
        playerViewModel.playbackSpeedLive.observe(fragment, new PlaybackSpeedObserver<>(this));
        playerViewModel.episodeEntity.observe(fragment, new EntityObserver<>(this));
        playerViewModel.shareResponse.observe(fragment, new ShareObserver<>(this));
    }

    /**
     * Closes the dialogs this view opened and removes its observers, before the fragment's view
     * goes away.
     */
    public final void destroy(PlayerFragment fragment) {
        // removeObservers(fragment) drops every observer on that LiveData that has this fragment
        // as owner, not only the ones this view added.
        if (this.viewerDialog != null) {
            this.viewerDialog.controlsViewModel.sleepTimerActive.removeObservers(fragment);
            this.viewerDialog.dismiss();
        }
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
        // A null viewModel means init never ran, so no observers were added. The seek bar's model
        // is set in the same init call, which is why its removal sits inside this check.
        if (this.viewModel != null) {
            this.viewModel.playing.removeObservers(fragment);
            this.viewModel.loading.removeObservers(fragment);
            this.viewModel.playState.removeObservers(fragment);
            this.viewModel.playbackSpeedLive.removeObservers(fragment);
            this.viewModel.episodeEntity.removeObservers(fragment);
            this.viewModel.shareResponse.removeObservers(fragment);
            this.viewBindings.seekBar.timelineModel.speed.removeObservers(fragment);
        }
    }

    /**
     * Accessor that throws Kotlin's UninitializedPropertyAccessException, instead of returning
     * null, when init has not run.
     */
    public static final /* synthetic */ PlayerViewModel getViewModel(PlayerControlsView playerControlsView) {
        PlayerViewModel playerViewModel = playerControlsView.viewModel;
        if (playerViewModel != null) {
            return playerViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void showShareDialog(CydarioEntity cydarioEntity) {
        // A null entity is ignored. If the entity's channel is hidden or a private feed, only an
        // error alert with an OK button is shown. With no channel, or a visible public one, the
        // share dialog opens instead.
        if (cydarioEntity != null) {
            ChannelEntity channel = cydarioEntity.getChannel();
            if (channel != null && (channel.isHidden() || channel.isPrivateFeed())) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                int titleRes = R$string.share_hidden_show_error_title;
                int messageRes = R$string.share_hidden_show_error_message;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(titleRes);
                builder.setMessage(messageRes);
                String okText = context.getString(R$string.alert_ok);
                Intrinsics.checkNotNullExpressionValue(okText, "context.getString(R.string.alert_ok)");
                builder.setPositiveButton(okText, DismissClickListener.instance);
                Dialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                // Kept so that destroy can dismiss it if it is still open when the view goes away.
                this.alertDialog = dialog;
                dialog.show();
                return;
            }
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            PlayerViewModel playerViewModel = this.viewModel;
            if (playerViewModel != null) {
                // The share dialog is handed the view model and its position field, read at this
                // call.
                new ShareMomentDialog(context2, playerViewModel, playerViewModel.position).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public final void showPlayerDialog(Boolean bool) {
        // Only a null value is ignored; true and false both open a new sleep timer dialog.
        if (bool != null) {
            bool.booleanValue();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            PlayerViewModel playerViewModel = this.viewModel;
            if (playerViewModel != null) {
                SleepTimerDialog sleepTimerDialog = new SleepTimerDialog(context, playerViewModel);
                // Each call creates a new dialog, replaces viewerDialog and replaces the
                // observer.
                this.viewerDialog = sleepTimerDialog;
                sleepTimerDialog.show();
                SleepTimerDialog sleepTimerDialog2 = this.viewerDialog;
                if (sleepTimerDialog2 != null) {
                    Fragment fragment2 = this.fragment;
                    if (fragment2 != null) {
                        Intrinsics.checkNotNullParameter(fragment2, "fragment");
                        // Removing before observing leaves the dialog's ActionObserver as the only
                        // observer of sleepTimerActive owned by this fragment, so repeated opens
                        // don't stack observers. This also drops any other observer with the same
                        // owner.
                        sleepTimerDialog2.controlsViewModel.sleepTimerActive.removeObservers(fragment2);
                        sleepTimerDialog2.controlsViewModel.sleepTimerActive.observe(fragment2, new ActionObserver<>(3, sleepTimerDialog2, fragment2));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
