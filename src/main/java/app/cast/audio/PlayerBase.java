/*
 * Shared base for audio players that sends playback events to a list of StitchedEpisode listeners
 * and manages one timeout runnable on the handler. Can-play and error events cancel that timeout
 * first; if the timeout runs instead, it reports error 408 through notifyError. Prepared fires at
 * most once per instance and only after a positive duration. destroy detaches the player from its
 * registry and drops the handler and all listeners.
 */
package app.cast.audio;

import android.content.Context;
import android.os.Handler;

import app.player.api.Player;

import com.cydario.playerapi.player.StitchedEpisode;

import java.util.ArrayList;
import timber.log.Timber;

public abstract class PlayerBase implements Player {
    public Context context;
    public Handler handler;
    public String mediaId;
    public String mediaUrl;
    public PlayerRegistry playerManager;
    public ArrayList<StitchedEpisode> listeners = new ArrayList<>();
    public ArrayList<StitchedEpisode> queuedEpisodes = new ArrayList<>();
    /**
     * Sent to listeners with every error; UrlResolvedCallback sets it when the resolved URL
     * differs from the requested one.
     */
    public boolean isStalled = false;
    /**
     * cancelTimeout removes this exact object from the handler, so this same instance is the one
     * that has to be posted.
     */
    public Runnable timeoutTask = new ErrorReportTask(this);
    public boolean canPlayNotified;
    public boolean isPrepared;

    public PlayerBase(Context context2, Handler handler2, String str) {
        this.context = context2;
        this.mediaId = str;
        this.handler = handler2;
        this.canPlayNotified = false;
    }

    /**
     * After destroy nulls the handler, this does nothing.
     */
    public final void cancelTimeout() {
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacks(this.timeoutTask);
        }
    }

    public void notifyCanPlay() {
        cancelTimeout();
        StringBuilder builder = new StringBuilder("triggerMediaCanPlay id= ");
        builder.append(this.mediaId);
        Timber.i(builder.toString(), new Object[0]);
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onAudioCanPlay();
        }
    }

    public void notifyCompletion() {
        StringBuilder builder = new StringBuilder("triggerMediaCompletion id= ");
        builder.append(this.mediaId);
        Timber.i(builder.toString(), new Object[0]);
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onAudioComplete();
        }
    }

    /**
     * Listeners get the code, the current isStalled flag and the throwable, which may be null.
     */
    public void notifyError(int i, Throwable th) {
        cancelTimeout();
        for (int i2 = 0; i2 < this.listeners.size(); i2++) {
            this.listeners.get(i2).onAudioError(i, this.isStalled, th);
        }
    }

    public void notifyStalled() {
        StringBuilder builder = new StringBuilder("triggerMediaStalled id= ");
        builder.append(this.mediaId);
        Timber.i(builder.toString(), new Object[0]);
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onAudioStalled();
        }
    }

    @Override // app.player.api.Player
    public void destroy() {
        // The timeout is cancelled while the handler is still set, because once the handler is
        // nulled cancelTimeout can no longer remove it.
        cancelTimeout();
        this.handler = null;
        PlayerRegistry playerRegistry = this.playerManager;
        if (playerRegistry != null) {
            // Removes this player's entry, keyed by mediaId, from the registry's players map.
            playerRegistry.players.remove(this.mediaId);
        }
        this.playerManager = null;
        ArrayList<StitchedEpisode> arrayList = this.listeners;
        if (arrayList != null) {
            arrayList.clear();
        }
        ArrayList<StitchedEpisode> arrayList2 = this.queuedEpisodes;
        if (arrayList2 != null) {
            arrayList2.clear();
        }
    }

    public void notifyPrepared() {
        // Needs a positive getDuration(); a call while the duration is 0 leaves canPlayNotified
        // false, so a later call can still fire.
        if (!this.canPlayNotified && getDuration() > 0.0d) {
            this.canPlayNotified = true;
            StringBuilder builder = new StringBuilder("triggerAudioPrepared id= ");
            builder.append(this.mediaId);
            Timber.i(builder.toString(), new Object[0]);
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).onAudioPrepared();
            }
        }
    }
}
