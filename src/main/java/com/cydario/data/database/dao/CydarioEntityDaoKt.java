/*
 * Holds the numeric caps used when pruning the episode table.
 */
package com.cydario.data.database.dao;

public final class CydarioEntityDaoKt {
    private static final int MAX_CONTINUE_EPISODES = 100;
    public static final int MAX_FEED_EPISODES = 500;
}
