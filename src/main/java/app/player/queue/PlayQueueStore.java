/*
 * Gives the now-playing readers and writers direct access to the entity database's play-queue DAO,
 * the same DAO that the typed queues use.
 */
package app.player.queue;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.PlayQueueDao;

public class PlayQueueStore {

    public PlayQueueDao dao;

    public PlayQueueStore(EntityDatabase database) {
        this.dao = database.playQueueDao();
    }

}
