/*
 * Holds a queue entry's id, title, count, position and source list type. Static helpers read the
 * first id from several entity lists and test whether an entry has a given id.
 */
package app.nav.tabs;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.PlayQueueItem;

import app.auto.presenter.sdl.VrListType;

import java.util.ArrayList;
import java.util.List;

public class QueueEntry {

  public String id;
  public String title;
  public int count;
  public int position;
  public VrListType source;

  public QueueEntry(String id, String title, VrListType source) {
    this.id = id;
    this.title = title;
    this.source = source;
  }

  /**
   * Each first-id helper returns an empty string, not null, when the list is empty.
   */
  public static String firstQueueItemId(List<PlayQueueItem> entityList) {
    return entityList.size() > 0 ? entityList.get(0).getId() : "";
  }

  public static String firstEntityId(ArrayList<CydarioEntity> entityList) {
    return entityList.size() > 0 ? entityList.get(0).getId() : "";
  }

  public static String firstChannelId(ArrayList<ChannelEntity> entityList) {
    return entityList.size() > 0 ? entityList.get(0).getId() : "";
  }

  /**
   * A null entry gives false. entryId must not be null, since equals is called on it.
   */
  public static boolean hasId(QueueEntry queueEntry, String entryId) {
    return queueEntry != null && entryId.equals(queueEntry.id);
  }
}
