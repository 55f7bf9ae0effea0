/*
 * Mutable holder for one download record; only showId is fixed after construction, and every other
 * field can be replaced through its setter.
 */
package com.cydario.data.database.entities;

public final class DownloadItem {

    private String id;
    /**
     * Not set by the constructor, so it stays 0 until setPosition is called.
     */
    private int position;
    private int status;
    private final String showId;
    private String filePath;
    private boolean oldEpisodeFormat;
    private long created;

    /**
     * Takes every field except position; the status code is stored as given, with no checks.
     */
    public DownloadItem(String id, String showId, int status, String filePath, boolean oldEpisodeFormat, long created) {
        this.id = id;
        this.showId = showId;
        this.status = status;
        this.filePath = filePath;
        this.oldEpisodeFormat = oldEpisodeFormat;
        this.created = created;
    }

    public final long getCreated() {
        return this.created;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Boolean getter named with a get prefix; it returns the flag passed to the constructor or the
     * setter.
     */
    public final boolean getOldEpisodeFormat() {
        return this.oldEpisodeFormat;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getShowId() {
        return this.showId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setCreated(long created) {
        this.created = created;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setOldEpisodeFormat(boolean oldEpisodeFormat) {
        this.oldEpisodeFormat = oldEpisodeFormat;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
