/*
 * Integer codes for an episode's download state (idle, started, completed, error, waiting for
 * Wi-Fi), plus a key string.
 */
package com.cydario.base.interfaces.user;

public class EpisodeDownloadState {
    public static final int IDLE = 0;
    public static final int STARTED = 1;
    public static final int COMPLETED = 2;
    public static final int ERROR = 3;
    public static final int WAITING_FOR_WIFI = 4;

    public static final String KEY_DOWNLOAD_STATE = "downloadState";
}
