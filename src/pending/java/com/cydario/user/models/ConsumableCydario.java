/*
 * Tracks one episode's playback position and session and reports progress to the server. init or
 * setPlayType sets the play type, and setProgress then decides whether a position change is worth
 * sending, switching PLAY or SEEK to PING after the first report. Each report goes through
 * sendProgressUpdate, whose callback sets progressSynced so that Consuming can find and resend
 * failed updates. isDoneListening derives the total length from position and percentage to decide
 * whether the episode counts as finished.
 */
package com.cydario.user.models;

import com.cydario.base.network.ProgressRequest;
import com.cydario.base.util.NetworkMonitor;
import com.cydario.base.interfaces.api.Callback;
import com.cydario.base.interfaces.api.JsonObject;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.PlayType;
import com.cydario.user.sync.ProgressUpdate;

import java.util.Objects;

import org.a.a.a_2;

public class ConsumableCydario implements IConsumable {
	private static final long DONE_LISTENING_TIME = 120; // Seconds before the end at which the cydario counts as listened
	/**
	 * Minimum distance between the current and the last reported progress before setProgress sends
	 * a PING.
	 */
	private static final long UPDATE_THRESHOLD = 600;

	private double progress = 0;
	private double progressInPercent = 0;
	private String cydarioId;
	private String session;
	private PlayType type;
	/**
	 * Progress at the last report or play-type change; setProgress measures drift from this value.
	 */
	private double lastUpdateProgress;
	/**
	 * Starts true and then follows each request's result; false marks an entry that Consuming.init
	 * resends.
	 */
	private boolean progressSynced = true;

	/**
	 * Resets the entry with a fresh session and PLAY type, so the next setProgress reports at
	 * once.
	 */
	public void init(String cydarioId) {
		this.type = PlayType.PLAY;
		this.session = createSession();
		progressSynced = true;

		this.cydarioId = cydarioId;
	}

	/**
	 * Returns true only for PAUSE or STOP, which report at once; PLAY and SEEK get a new session
	 * instead and wait for the next setProgress to report.
	 */
	boolean setPlayType(PlayType type) {
		this.type = type;

		boolean progressSent = false;
		// Resetting the baseline here makes the PING threshold count from the play-type change.
		lastUpdateProgress = progress;
		if (type == PlayType.PLAY || type == PlayType.SEEK) {
			session = createSession();
		}

		if (type == PlayType.PAUSE || type == PlayType.STOP) {
			sendProgressUpdate(type);
			progressSent = true;
		}
		return progressSent;
	}

	@Override
	public boolean isProgressSynced() {
		return progressSynced;
	}

	/**
	 * Sets the position without reporting and without moving the PING baseline.
	 */
	public void initProgress(double progress) {
		this.progress = progress;
	}

	/**
	 * Returns true when a report was sent.
	 */
	public boolean setProgress(double progress, double progressInPercent) {
		boolean progressUpdated = false;

		this.progress = progress;
		this.progressInPercent = progressInPercent;
		// The first progress after PLAY or SEEK is reported with that type, then the type becomes
		// PING so later calls fall to the threshold branch.
		if (type == PlayType.PLAY || type == PlayType.SEEK) {
			progressUpdated = true;
			sendProgressUpdate(type);
			lastUpdateProgress = progress;
			type = PlayType.PING;
		} else {
			// Example: with the last report at 1000, a call with 1599 sends nothing, while one
			// with 1600 sends a PING and moves the baseline to 1600; moving backwards counts too.
			if (Math.abs(progress - lastUpdateProgress) >= UPDATE_THRESHOLD) {
				progressUpdated = true;
				sendProgressUpdate(PlayType.PING);
				lastUpdateProgress = progress;
			}
		}
		return progressUpdated;
	}

	@Override
	public double getProgress() {
		return progress;
	}

	@Override
	public double getProgressInPercent() {
		return progressInPercent;
	}

	@Override
	public String getCydarioId() {
		return cydarioId;
	}

	@Override
	public String getSession() {
		return session;
	}

	public void setCydarioId(String cydarioId) {
		this.cydarioId = cydarioId;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setProgressInPercent(double progressInPercent) {
		this.progressInPercent = progressInPercent;
	}

	public void setProgressSynced(boolean progressSynced) {
		this.progressSynced = progressSynced;
	}

	/**
	 * Builds a string of number characters, each picked at random from the listed set with
	 * Math.random.
	 */
	private String getSegment(int number) {
		a_2<String> list = new a_2<>("a", "b", "c", "d", "e", "f", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
		String text = "";
		for (int i = 0; i < number; i++) {
			int randomNumber = (int) Math.floor(Math.random() * list.a());
			text += list.a(randomNumber);
		}
		return text;
	}

	/**
	 * Five segments of 8, 4, 4, 4 and 8 characters joined with hyphens, 36 characters in all.
	 */
	private String createSession() {
		return this.getSegment(8) + "-" + this.getSegment(4) + "-" + this.getSegment(4) + "-" + this.getSegment(4) + "-" + this.getSegment(8);
	}

	/**
	 * Estimates the full length as progress * 100 / progressInPercent; within 120 of that end, the
	 * position is snapped to it and the percent to 100. Example: progress 3500 at 97.2 percent
	 * gives about 3600.8, a gap of 100.8, so the episode is done. A percent of 0 yields an
	 * infinite or NaN length, so the comparison fails and nothing changes.
	 */
	boolean isDoneListening() {
		double progress = this.progress * 100 / progressInPercent;
		boolean doneListening = false;

		if (Math.abs(progress - this.progress) < DONE_LISTENING_TIME) {
			this.progress = progress;
			progressInPercent = 100;
			doneListening = true;
		}
		return doneListening;
	}

	/**
	 * Posts type, session, id, progress and percent as JSON to the episode's progress endpoint;
	 * progressSynced keeps its old value until the callback runs.
	 */
	void sendProgressUpdate(PlayType type) {
		ProgressUpdate progressUpdate = new ProgressUpdate(type, this);

		Callback callback = new Callback() {
			@Override
			public void onSuccess(String request) {
				progressSynced = true;
			}

			@Override
			public void onError(int code, String response) {
				progressSynced = false;
			}
		};
		String endPoint = "/acasts/" + progressUpdate.cydarioId + "/progress";

		JsonObject innerObject = NetworkMonitor.createJsonObject();
		innerObject.put("type", progressUpdate.type);
		innerObject.put("session", progressUpdate.session);
		innerObject.put("cydario", progressUpdate.cydarioId);
		innerObject.put("progress", progressUpdate.progress);
		innerObject.put("progressInPercent", progressUpdate.progressInPercent);

		String jsonObject = innerObject.toString();
		new ProgressRequest(endPoint, jsonObject).send(callback);
	}

	/**
	 * Copies only position and percentage; id, session and type stay as they are.
	 */
	void updateEpisode(IConsumable consumableCydario) {
		this.progress = consumableCydario.getProgress();
		this.progressInPercent = consumableCydario.getProgressInPercent();
	}

	/**
	 * Equality and hash use only cydarioId, so copies of one episode from different loads compare
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ConsumableCydario that = (ConsumableCydario) o;
		return Objects.equals(cydarioId, that.cydarioId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(cydarioId);
	}
}
