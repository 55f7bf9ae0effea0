/*
 * Shows a channel with a switch for new-episode notifications. A flip made while online writes the
 * value onto the entity, hands the entity to the navigator and shows a progress bar; the later
 * onChannelNotificationMutated callback hides the bar and sets the switch to the confirmed value.
 * A flip made while offline is reverted.
 */
package com.cydario.app.views.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.app.views.BaseCydarioView;
import com.cydario.app.widgets.ChannelImage;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.util.ActionNotifier;
import com.cydario.base.network.ConnectivityChecker;

public class NotificationChannelView extends BaseCydarioView implements CompoundButton.OnCheckedChangeListener,
    IObserveUser.NotificationChannelMutation {
  @BindView(R.id.channelImage) ChannelImage channelImage;
  @BindView(R.id.name) TextView nameTextView;
  @BindView(R.id.notification_settings) SwitchCompat switchCompat;
  @BindView(R.id.progressBar) ProgressBar progressBar;

  private ChannelEntity channelEntity;

  public NotificationChannelView(Context context, FollowManager followManager) {
    super(context, followManager);
    LayoutInflater.from(context).inflate(R.layout.entity_channel_notification_list, this);
    ButterKnife.bind(this);

    // Callbacks are matched to this view's channel by id in onChannelNotificationMutated.
    followManager.register(this);
  }

  @Override public void setModel(Model model) {
    this.channelEntity = (ChannelEntity) model;
    nameTextView.setText(channelEntity.getName());
    channelImage.setChannel(channelEntity);
    // The listener is detached while the switch is set from the model, so the binding is not taken
    // as a user flip that would write and navigate.
    switchCompat.setOnCheckedChangeListener(null);
    switchCompat.setChecked(channelEntity.isNewEpisodeNotificationEnabled());
    switchCompat.setOnCheckedChangeListener(this);
    // Resets the progress bar, which only an online flip shows.
    progressBar.setVisibility(GONE);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (ConnectivityChecker.getInstance().isConnected()) {
      channelEntity.setNewEpisodeNotificationEnabled(isChecked);
      entityNavigator.navigate(channelEntity, this);
      progressBar.setVisibility(VISIBLE);
    } else {
      ActionNotifier.show(getContext(), this);
      // Offline, the switch is flipped back to match the entity, which was left unchanged.
      switchCompat.setChecked(!isChecked);
    }
  }

  @Override public void onChannelNotificationMutated(String channelId, boolean isEnabled) {
    // Only callbacks for this view's channel apply; the same listener swap as in setModel keeps
    // the confirmed value from starting another write.
    if (channelId.equals(channelEntity.getId())) {
      progressBar.setVisibility(GONE);
      switchCompat.setOnCheckedChangeListener(null);
      switchCompat.setChecked(isEnabled);
      switchCompat.setOnCheckedChangeListener(this);
    }
  }
}
