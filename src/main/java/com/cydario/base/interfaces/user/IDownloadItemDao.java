package com.cydario.base.interfaces.user;

/**
 * Counts downloads for a show id and cydario id pair.
 */
public interface IDownloadItemDao{

    int getDownloadCount(String showId, String cydarioId);

}
