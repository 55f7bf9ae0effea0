/*
 * Connects the player to the persisted play queue. On construction it moves leftover queue rows
 * from the player database into the entity database. It then subscribes so that each unload
 * accepted by PlaystateConsumer pops the next entity from the now queue, or else from the up-next
 * queue, and posts it to the player. Both QueueManagers and the PlayQueueStore share one
 * play-queue DAO, split by type 0 and type 1 plus a now-playing row. Database writes run on the
 * computation scheduler, and results come back on the main thread.
 */
package app.player.queue;

import android.database.Cursor;
import android.os.Handler;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.playerapi.database.CydarioAppDatabase;

import app.playback.PlaybackManager;
import app.cast.audio.PlayerSettings;
import app.mediasession.ListenerHub;
import app.playqueue.PlayQueueDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import androidx.room.util.DBUtil;

/**
 * `QueueController` is the main class used to interact with the Episode queue.
 *
 * Queued episodes are kept in two `QueueManager`s, the now queue and the up-next queue.
 */

public class QueueController {
    /**
     * When set, the next startPlayback call plays nothing; every call clears it, so it suppresses
     * exactly one advance.
     */
    public boolean pending;
    public Handler handler;
    /**
     * Holds the playstate, now-playing and playEntity subscriptions, and every playEntity call
     * adds one more.
     */
    public CompositeDisposable disposables;
    public QueueManager nowQueue;
    public PlayQueueStore store;
    public QueueManager upNextQueue;
    public PlaybackManager player;
    public ListenerHub playState;

    /**
     * Moves the queue items left in the player database into the entity database and
     * subscribes to playstate and now-playing updates.
     *
     */
    public QueueController(PlaybackManager playbackManager, Handler handler, EntityDatabase entityDatabase, CydarioAppDatabase database) {
        pending = false;
        disposables = new CompositeDisposable();
        player = playbackManager;
        this.handler = handler;
        playState = playbackManager.listenerHub;

        PlayQueueDatabase playerDao = database.getPlayerDao();

        // Reads every row of the player database's queue table on the calling thread;
        // assertNotSuspendingTransaction throws if the thread is inside a suspending Room
        // transaction.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlayQueueItem", 0);
        playerDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(playerDao.database, query, false, null);
        ArrayList<PlayQueueItem> playQueueItemArrayList;
        try {
            // Column indexes are looked up once by name, so a missing column throws before any row
            // is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nowPlayingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nowPlaying");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int publishingDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publishingDate");
            int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
            int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            int channelImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelImage");
            int contentLengthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            playQueueItemArrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PlayQueueItem playQueueItem = new PlayQueueItem();
                playQueueItem.setId(cursor.getString(idColumn));
                playQueueItem.setType(cursor.getInt(typeColumn));
                // nowPlaying is stored as an integer, and any non-zero value reads as true.
                playQueueItem.setNowPlaying(cursor.getInt(nowPlayingColumn) != 0);
                playQueueItem.setName(cursor.getString(nameColumn));
                playQueueItem.setImage(cursor.getString(imageColumn));
                playQueueItem.setPublishingDate(cursor.getString(publishingDateColumn));
                playQueueItem.setPosition(cursor.getInt(positionColumn));
                playQueueItem.setDuration(cursor.getDouble(durationColumn));
                playQueueItem.setDescription(cursor.getString(descriptionColumn));
                playQueueItem.setChannelName(cursor.getString(channelNameColumn));
                playQueueItem.setChannelId(cursor.getString(channelIdColumn));
                playQueueItem.setChannelImage(cursor.getString(channelImageColumn));
                playQueueItem.setContentLength(cursor.getDouble(contentLengthColumn));
                playQueueItemArrayList.add(playQueueItem);
            }
        } finally {
            // The cursor and the query are released even when a column lookup or a read throws.
            cursor.close();
            query.release();
        }
        // Rows are copied into the entity database before the source table is cleared, so if the
        // insert throws, the clear never runs and the rows stay where they were.
        if (playQueueItemArrayList.size() > 0) {
            entityDatabase.playQueueDao().insert(playQueueItemArrayList);
            playerDao = database.getPlayerDao();
            playerDao.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = playerDao.clearQuery.acquire();
            // Without setTransactionSuccessful the delete would be rolled back at endTransaction.
            playerDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                playerDao.database.setTransactionSuccessful();
            } finally {
                playerDao.database.endTransaction();
                playerDao.clearQuery.release(statement);
            }
        }
        // Each accepted playstate change advances the queue. Errors are not handled here and go to
        // RxJava's global error handler.
        this.disposables.add(this.player.state.playstate.subscribe(new PlaystateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // Type 0 is the now queue and type 1 the up-next queue; queueAt and
        // PlayQueueInsertConsumer rely on these values.
        this.nowQueue = new QueueManager(entityDatabase, 0);
        this.upNextQueue = new QueueManager(entityDatabase, 1);
        this.store = new PlayQueueStore(entityDatabase);
        NowPlayingEmitter nowPlayingEmitter = new NowPlayingEmitter(this.store);

        // Reads the stored now-playing row off the main thread and hands it to
        // DeepLinkInsertConsumer on the main thread; when no row is stored, nothing is emitted.
        this.disposables.add(new ObservableCreate<>(nowPlayingEmitter).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeepLinkInsertConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

    }

    /**
     * Provide the `nowQueue` if index is `0` or `upNextQueue` otherwise
     *
     */
    public QueueManager queueAt(int index) {
        if (index == 0) {
            return nowQueue;
        }
        return upNextQueue;
    }

    /**
     * Checks for the count of the items in the queues
     *
     */
    public boolean hasItems() {
        // Each size() call is a synchronous count query on the calling thread, and the up-next
        // count is skipped when the now queue has items.
        return this.nowQueue.size() > 0 || this.upNextQueue.size() > 0;
    }

    /**
     * Starts a play episode session within the PQ
     *
     */
    public void startPlayback(boolean appNotInBackground) {
        CydarioEntity episode;
        // playQueueChecked is a global setting; when it is off, or pending is set, nothing is
        // popped.
        if (!pending && PlayerSettings.INSTANCE.playQueueChecked) {
            // Both lookups ask for position 0, which renumbering after each delete keeps as the
            // head; the now queue is emptied before the up-next queue is used.
            episode = nowQueue.popAt(0);
            if (episode == null) {
                episode = upNextQueue.popAt(0);
            }
            if (episode != null) {
                // appNotInBackground becomes the play flag passed to playWithMetadata.
                handler.post(new PlaySourceRunnable(this, episode, appNotInBackground));
            }
        }
        // This reset runs on every path, including when nothing was popped.
        pending = false;
    }

    /**
     * Marks `cydarioEntity` as now playing and, unless `data` is set, puts the previous
     * now-playing item back at the front of the now queue
     *
     */
    public void playEntity(CydarioEntity cydarioEntity, boolean data) {

        // The swap runs on the computation scheduler, and any displaced item arrives on the main
        // thread. For example, with B now playing, playEntity(A, false) stores A and inserts B at
        // now-queue position 0, while playing A again emits nothing.
        disposables.add(new ObservableCreate<>(new SetNowPlayingOnSubscribe(store, cydarioEntity)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayQueueInsertConsumer(this, data), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

    }

    /**
     * Fills the up-next queue with the entities that `queue1` places around the given entity.
     *
     */
    public void updateQueueFrom(CydarioEntity entities, EntityQueue queue1) {
        QueueManager queueManager = this.upNextQueue;
        // queueAfter leaves out the given entity, consumed entities and entities already in the
        // now queue and caps the result at ten; toItems numbers the rest from 0.
        List<PlayQueueItem> items = queueManager.toItems((queue1.queueAfter(entities, QueueController.this)).entities);
        // save deletes every up-next row and then writes the new list asynchronously, so the old
        // contents are replaced rather than merged; an entity missing from queue1 empties the
        // up-next queue.
        queueManager.queue.save(items);

    }
}
