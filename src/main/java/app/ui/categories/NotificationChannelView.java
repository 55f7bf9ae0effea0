/*
 * Shows a channel row with a switch for new-episode notifications and a progress bar for a pending
 * change. setModel fills the views and sets the switch quietly. When the user flips the switch,
 * onCheckedChanged writes the new flag into the entity, hands the channel to entityClickListener
 * and shows the progress bar. onChannelNotificationMutated, received through the user observer
 * registered in the constructor, hides the bar and sets the switch to the confirmed value. The
 * listener must be a ContentFragment, and all four views are used without null checks, so the
 * layout must contain them.
 */
package app.ui.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.cydario.app.widgets.ChannelImage;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import app.util.AppHelpers;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import app.home.content.ContentFragment;
import app.home.content.ContentListener;
import app.ui.view.BaseEntityView;

public class NotificationChannelView extends BaseEntityView implements CompoundButton.OnCheckedChangeListener, IObserveUser.NotificationChannelMutation {

    public ChannelImage channelImage;
    public TextView name;
    public SwitchCompat notificationSwitch;
    public ProgressBar progressBar;
    public ChannelEntity channel;

    /**
     * Registering in the constructor means the row hears notification changes from the moment it
     * is built, before any model is bound.
     */
    public NotificationChannelView(Context context, int layoutID, ContentListener listener) {
        super(context, listener);
        LayoutInflater.from(context).inflate(layoutID, this);

        channelImage = (ChannelImage) findViewById(R.id.channelImage);
        name = (TextView) findViewById(R.id.name);
        notificationSwitch = (SwitchCompat) findViewById(R.id.notification_settings);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        ((ContentFragment)listener).downloadService.user.registerObserver(this);
        ((ContentFragment)listener).observers.add(this);
    }

    @Override
    public void onChannelNotificationMutated(String channelId, boolean enabled) {
        // Requires a non-null channelId and a channel already bound by setModel; an update for a
        // different channel is ignored.
        if (channelId.equals(channel.getId())) {
            progressBar.setVisibility(GONE);
            // The listener is detached around setChecked so applying the confirmed value does not
            // fire onCheckedChanged and send another change.
            notificationSwitch.setOnCheckedChangeListener(null);
            notificationSwitch.setChecked(enabled);
            notificationSwitch.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void setModel(Model model) {
        channel = (ChannelEntity) model;
        name.setText(channel.getName());
        channelImage.loadChannel(channel);

        // Detach the listener so restoring the state does not count as a user change
        notificationSwitch.setOnCheckedChangeListener(null);
        // The switch starts from the flag stored on the entity.
        notificationSwitch.setChecked(channel.isNewEpisodeNotificationEnabled());
        notificationSwitch.setOnCheckedChangeListener(this);

        progressBar.setVisibility(GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        // When offline, the switch is set back to !value to undo the user's flip, and the entity
        // and listener are not touched.
        if (!((DeviceInfo)ServiceLocator.getSettings()).isOnline()) {
            AppHelpers.showNetworkErrorSnackbarForContext(getContext(), this);
            notificationSwitch.setChecked(!value);
        } else {
            // The flag is written before onEntitySelected, so the listener receives the channel
            // already holding the new value. The progress bar then stays up until
            // onChannelNotificationMutated hides it.
            channel.setNewEpisodeNotificationEnabled(value);
            entityClickListener.onEntitySelected(channel, this);

            progressBar.setVisibility(VISIBLE);
        }
    }
}
