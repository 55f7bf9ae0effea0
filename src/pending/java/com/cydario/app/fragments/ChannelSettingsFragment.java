/*
 * Lets the user toggle new-episode notifications for one subscribed channel. onCreateView loads
 * the subscription by the first id in the arguments, sets the switch, and only then attaches the
 * change listener, so the initial state does not trigger a save. A user toggle asks
 * ChannelSettingsPresenter to enable or disable. The presenter answers through onEnableSaved or
 * onDisableSaved, which store the outcome and revert the switch on failure. ignoreCheckChange
 * marks switch changes made by code so they are not sent again.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.presenters.ChannelSettingsPresenter;
import com.cydario.app.fragments.presenters.ChannelSettingsPresenter.ChannelSettingsView;
import com.cydario.base.network.ConnectivityChecker;
import com.cydario.data.database.entities.SubscribedChannel;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.messages.ActionNotifier;

import java.util.ArrayList;
import java.util.Collections;

public class ChannelSettingsFragment extends BaseFragment implements
        OnCheckedChangeListener,
        ChannelSettingsView {
    @BindView(R.id.notification_settings) SwitchCompat notificationSettings;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    /**
     * Holds the ids passed to the presenter; newInstance always stores a single id wrapped in a
     * list.
     */
    private ArrayList<String> entityIds = new ArrayList<>();
    private ChannelSettingsPresenter presenter;
    private SubscribedChannel subscribedChannel;
    /**
     * Set just before a programmatic revert, so the next onCheckedChanged skips the presenter
     * call.
     */
    private boolean ignoreCheckChange;

    public static ChannelSettingsFragment newInstance(String entityId) {
        Bundle arg = new Bundle();
        arg.putStringArrayList("entity_id", new ArrayList<>(Collections.singletonList(entityId)));
        ChannelSettingsFragment f = new ChannelSettingsFragment();
        f.setArguments(arg);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_show_settings, container, false);
        ButterKnife.bind(this, root);
        entityIds = getArguments().getStringArrayList("entity_id");

        // Only the first id is looked up. With no subscription the activity is finished and the
        // listener is never attached.
        subscribedChannel = (SubscribedChannel) dataManager.repository.getSubscribedChannel(entityIds.get(0));
        if(subscribedChannel != null) {
            notificationSettings.setChecked(subscribedChannel.isNewEpisodeNotificationEnabled());
            notificationSettings.setOnCheckedChangeListener(this);
        }
        else {
            activity.finish();
        }

        presenter = new ChannelSettingsPresenter(getActivity().getApplication(), this);

        return root;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(!ConnectivityChecker.getInstance().isConnected()){
            ActionNotifier.showNoConnection(getContext(), getView());
            // When offline, the switch is put back to its previous state and no request is made.
            notificationSettings.setChecked(!isChecked);
        }
        else {
            if (!ignoreCheckChange) {
                progressBar.setVisibility(View.VISIBLE);
                if (isChecked) {
                    presenter.enableNotifications(entityIds);
                } else {
                    presenter.disableNotifications(entityIds);
                }
            }
        }
        // Cleared after every change, so the flag covers only the one change that follows it.
        ignoreCheckChange = false;
    }

    @Override
    public final void onEnableSaved(boolean result) {
        // A successful enable stores true. A failed enable stores false and flips the switch back
        // off, with ignoreCheckChange set so the revert does not send a disable request.
        subscribedChannel.setNewEpisodeNotificationEnabled(result);
        dataManager.repository.updateSubscribedChannel(subscribedChannel);
        progressBar.setVisibility(View.GONE);
        if(!result) {
            ignoreCheckChange = true;
            notificationSettings.setChecked(false);
            ActionNotifier.showError(getView());
        }
    }

    @Override
    public final void onDisableSaved(boolean result) {
        // Inverted because this reports a disable: success (true) stores false, and failure stores
        // true and turns the switch back on.
        subscribedChannel.setNewEpisodeNotificationEnabled(!result);
        dataManager.repository.updateSubscribedChannel(subscribedChannel);
        progressBar.setVisibility(View.GONE);
        if(!result) {
            ignoreCheckChange = true;
            notificationSettings.setChecked(true);
            ActionNotifier.showError(getView());
        }
    }
}
