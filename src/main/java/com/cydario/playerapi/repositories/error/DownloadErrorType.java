/*
 * Five kinds of download failure, ending with UNKNOWN.
 */
package com.cydario.playerapi.repositories.error;

public enum DownloadErrorType {
    FILE_NOT_FOUND_ERROR,
    DISC_ERROR,
    NETWORK_ERROR,
    PERMISSION_ERROR,
    UNKNOWN
}
