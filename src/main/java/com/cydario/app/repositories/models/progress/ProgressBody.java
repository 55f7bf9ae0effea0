/*
 * Carries one progress event for an item: a type tag, a session string, three ids, two progress
 * values and a private-feed flag. The factories fill it from a CydarioEntity's identifiers and
 * differ only in type, session and percent.
 */
package com.cydario.app.repositories.models.progress;

import com.cydario.data.database.entities.CydarioEntity;

import java.util.UUID;

/**
 * In every factory below, cydario and rssGuid both get the cydario id, and progress is 0.
 */
public class ProgressBody {
    /**
     * Set to "delete" or "stop" by the factories here; the public constructor accepts any string.
     */
    private String type;
    private String session;
    private String cydario;
    private String rssGuid;
    private String showId;
    private double progress;
    private double progressInPercent;
    private boolean privateFeed;

    public ProgressBody(String type,
                        String session,
                        String cydario,
                        String rssGuid,
                        String showId,
                        double progress,
                        double progressInPercent,
                        boolean privateFeed) {
        this.type = type;
        this.session = session;
        this.cydario = cydario;
        this.rssGuid = rssGuid;
        this.showId = showId;
        this.progress = progress;
        this.progressInPercent = progressInPercent;
        this.privateFeed = privateFeed;
    }

    /**
     * Uses the fixed session "0" and zero percent, so repeated deletes for one entity yield
     * identical field values.
     */
    public static ProgressBody createDeleteProgress(CydarioEntity entity) {
        return new ProgressBody(
            "delete",
            "0",
            entity.getIdentifiers().cydarioId,
            entity.getIdentifiers().cydarioId,
            entity.getIdentifiers().showId,
            0,
            0,
            entity.isPrivateFeed());
    }

    /**
     * A stop event at 100 percent with a new random UUID session, so each call carries a distinct
     * session.
     */
    public static ProgressBody createMarkAsPlayedBody(CydarioEntity entity) {
        return new ProgressBody(
                "stop",
                UUID.randomUUID().toString(),
                entity.getIdentifiers().cydarioId,
                entity.getIdentifiers().cydarioId,
                entity.getIdentifiers().showId,
                0,
                100,
                entity.isPrivateFeed());
    }

    /**
     * Same as the played body except percent is 0, so unplayed is sent as a stop at the start.
     */
    public static ProgressBody createMarkAsUnPlayedBody(CydarioEntity entity) {
        return new ProgressBody(
                "stop",
                UUID.randomUUID().toString(),
                entity.getIdentifiers().cydarioId,
                entity.getIdentifiers().cydarioId,
                entity.getIdentifiers().showId,
                0,
                0,
                entity.isPrivateFeed());
    }
}
