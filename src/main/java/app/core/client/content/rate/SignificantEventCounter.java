/*
 * Counts loaded episodes for the rate prompt. RateDialogHelper subscribes it to the playstate
 * stream, and each LOADED change adds one to an integer in the rate preference file. Other change
 * types leave the count as it is.
 */
package app.core.client.content.rate;

import android.content.Context;

import com.cydario.playerapi.player.EpisodePlaystate;

import app.download.EpisodePlaystateChange;

import io.reactivex.functions.Consumer;

public final class SignificantEventCounter implements Consumer<EpisodePlaystateChange> {
	/**
	 * Used only for its application context, which RateDialogHelper takes from
	 * getApplicationContext.
	 */
	public final RateDialogHelper host;

    @Override
    public final void accept(EpisodePlaystateChange data) {
        // Every loaded episode counts as one significant event
        if (data.change == EpisodePlaystate.PlaystateType.LOADED) {
            Context appContext = host.appContext;
            // A missing count reads as 0, so the first LOADED event stores 1 and the tenth stores
            // 10.
            int count = appContext.getSharedPreferences(
                "android_rate_pref_file", Context.MODE_PRIVATE).getInt(
                "android_rate_significant_events", 0) + 1;
            appContext.getSharedPreferences("android_rate_pref_file",
                Context.MODE_PRIVATE).edit().putInt("android_rate_significant_events", count).apply();
        }
    }

    public SignificantEventCounter(RateDialogHelper host) {
        this.host = host;
    }
}
