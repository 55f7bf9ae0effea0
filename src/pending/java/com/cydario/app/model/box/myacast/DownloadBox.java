/*
 * Shows the current downloads as one list module kept in sync with the download manager. The
 * constructor fills the list from manager.getDownloads(), marks the box as loaded and registers
 * the box as a queue listener. Added and removed episodes then update the list and tell the box
 * listener to refresh. destroy must be called to unregister.
 */
package com.cydario.app.model.box.myacast;

import android.content.Context;

import com.cydario.app.download.DownloadManager;
import com.cydario.app.download.queue.DownloadQueue;
import com.cydario.app.model.box.Box;
import com.cydario.app.modules.DownloadList;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.entities.CydarioEntity;
import com.cydario.query.Query;

public class DownloadBox extends Box implements DownloadQueue.Listener {

    // manager for listening to events from the downloading queue
    private DownloadManager downloadManager;
    private DownloadList downloadList;

    public DownloadBox(Context context, DownloadManager manager) {
        this.title = context.getString(R.string.page_download_title);
        this.type = "DownloadBox";
        this.downloadManager = manager;
        // Registering here keeps the manager holding this box until destroy removes it.
        this.downloadManager.addListener(this);
        this.downloadList = new DownloadList(manager.getDownloads());
        // The list is built in full at this point, so no query is ever needed for this box.
        this.hasBeenLoaded = true;
        this.modules.add(this.downloadList);
    }

    @Override
    public Query queryForPage(int page) {
        // no query will be done, all is done in constructor
        return null;
    }

    public void destroy() {
        this.downloadManager.removeListener(this);
    }

    @Override
    public void cydarioAdded(CydarioEntity cydario) {
        downloadList.addCydario(cydario);
        // The listener may not be set yet. The list is still updated, but no refresh is sent.
        if (boxContentChangedListener != null) {
            boxContentChangedListener.onBoxContentUpdated(true);
        }
    }

    @Override
    public void cydarioRemoved(CydarioEntity cydario) {
        downloadList.removeCydario(cydario);
        if (boxContentChangedListener != null) {
            boxContentChangedListener.onBoxContentUpdated(true);
        }
    }

    @Override
    public int getEmptyViewLayout() {
        return R.layout.tutorial_downloads;
    }
}
