package com.cydario.playerapi.manager;

import android.app.Application;

import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;

import java.util.List;

import app.download3.DownloadControl;
import app.service.ServiceLocator;
import app.user.session.ChannelFollowManager;

/**
 * What the polled new-episode check reads: the followed shows, each show's notification
 * timestamp, and which episodes are downloaded or waiting to download.
 */
public final class ContentManager {
    public final ChannelFollowManager userManager;
    public final DownloadControl downloadControl;
    public final CydarioDatabase database;
    public final UserData userData;

    public ContentManager(Application application) {
        CydarioApplication app = (CydarioApplication) application;
        this.userManager = app.appComponent.getChannelFollowManager();
        this.downloadControl = app.appComponent.getDownloadControl();
        this.database = new CydarioDatabase(ServiceLocator.getHandle("bg-notification-manager"));
        this.userData = new UserData(downloadControl);
    }

    /**
     * The ids of the followed shows.
     */
    public List<String> getFollows() {
        return userManager.getFollowingChannels();
    }

    /**
     * The episode's pending download, or null when it is not waiting to download.
     */
    public DownloadItem getDownloadTask(String cydarioId) {
        for (DownloadItem item : downloadControl.getAllPendingEpisodes()) {
            if (cydarioId.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    public static final class UserData {
        public final DownloadControl downloadControl;

        public UserData(DownloadControl downloadControl) {
            this.downloadControl = downloadControl;
        }

        public boolean isDownloaded(String cydarioId) {
            for (CydarioEntity entity : downloadControl.getDownloadedEpisodes()) {
                if (cydarioId.equals(entity.getId())) {
                    return true;
                }
            }
            return false;
        }
    }
}
