/*
 * Dialog click handler that empties four tables of the settings fragment's file store, the entity,
 * channel, subscribed-channel and consumable-episode tables. It then asks the signed-in user to
 * synchronize with a true flag.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.cache.ContentCache;
import com.cydario.app.fragments.SettingsFragment;
import com.cydario.user.User;

public final class ClearDataDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ClearDataDialogClickListener(SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsFragment settingsFragment = fragment;
        ContentCache contentCache = settingsFragment.fileStore;
        contentCache.cydarioEntityDao.deleteAll();
        contentCache.channelEntityDao.deleteAll();
        contentCache.subscribedChannelDao.deleteAll();
        contentCache.consumableEpisodeDao.deleteAll();
        ((User) settingsFragment.userSession.user).synchronizeUser(true);
    }
}
