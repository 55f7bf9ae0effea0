/*
 * Holds a parcelable list of entities, an order code and an optional follow filter, and derives
 * from them the entities to queue after a chosen one. queueAfter wraps around the list, reading
 * forward when order is 2 and backward otherwise. It then drops entries that are consumed or
 * already in the now queue and keeps the first ten. Each constructor that takes a list builds a
 * new CydarioEntity from every source entity it keeps.
 */
package app.player.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Model;

import app.user.session.ChannelFollowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntityQueue implements Parcelable {

    public static final Parcelable.Creator<EntityQueue> CREATOR = new ParcelCreator();
    /**
     * A value of 2 selects forward wrap-around in queueAfter and any other value selects backward;
     * the filter-only constructor defaults to 2.
     */
    public int order;
    /**
     * The (order, filter) constructor leaves this null; queueAfter assigns a list on both of its
     * branches.
     */
    public List<CydarioEntity> entities = null;
    /**
     * When null, queueAfter skips the consumed check; the Parcel constructor leaves it null.
     */
    public ChannelFollowManager filter;

    public EntityQueue(ChannelFollowManager channelFollowManager) {
        this.filter = channelFollowManager;
        this.order = 2;
        this.entities = new ArrayList<>();
    }

    /**
     * Builds a queue of at most ten entities around `entity` in this queue's order, leaving out
     * the ones matched by the filter and the ones already in the now queue.
     */
    public EntityQueue queueAfter(CydarioEntity entity, QueueController queueController) {
        EntityQueue queue = new EntityQueue(order, this.filter);
        // Lookup uses equals, so the first equal entity becomes the pivot, and the pivot itself
        // never appears in the result.
        int indexOf = this.entities.indexOf(entity);
        if (indexOf != -1) {
            // These are the entries after the pivot, and the end bound reduces to size(); for
            // example, [A,B,C,D,E] with pivot C gives [D,E].
            List<CydarioEntity> subList = this.entities.subList(indexOf + 1, (this.entities.size() - (indexOf + 1)) + (indexOf + 1));
            // These are the entries before the pivot, [A,B] in the example.
            List<CydarioEntity> subList2 = this.entities.subList(0, indexOf);
            // Order 2 gives [D,E,A,B]; any other order walks backward from the pivot and gives
            // [B,A,D,E].
            if (this.order == 2) {
                // New lists are built because subList returns views backed by this queue's list,
                // and the removals below must not reach it.
                queue.entities = new ArrayList<>(subList);
                queue.entities.addAll(subList2);
            } else {
                queue.entities = new ArrayList<>(subList2);
                Collections.reverse(queue.entities);
                queue.entities.addAll(subList);
            }
            QueueManager nowQueue = null;
            if (queueController != null) {
                // Only the now queue is consulted, so an entity already in the up-next queue is
                // not dropped here.
                nowQueue = queueController.queueAt(0);
            }
            // Iterating from the end keeps each removal from shifting the indexes still to be
            // visited.
            int i = queue.entities.size() - 1;
            while (i >= 0) {
                CydarioEntity candidate = queue.entities.get(i);
                // isQueued runs a DAO query for each candidate on the calling thread.
                if ((this.filter != null &&  this.filter.getConsumedCydario(candidate.getIdentifiers(), candidate.getPublishingDate()) != null) || (nowQueue != null &&  nowQueue.isQueued(candidate))) {
                    queue.entities.remove(i);
                }
                --i;
            }
            if (queue.entities.size() > 10) {
                // The list is truncated after filtering, so up to ten surviving entries are kept;
                // the result is a view over the filtered list.
                queue.entities = queue.entities.subList(0, 10);
            }
        } else {
            // A pivot that is not in the list yields an empty queue.
            queue.entities = new ArrayList<>();
        }
        return queue;
    }

    public CydarioEntity entityAt(int position) {
        // Positions out of range, negative ones included, return null instead of throwing.
        if (position >= 0 && position < this.entities.size()) {
            return this.entities.get(position);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads entities and then order, so this write order has to match
        // it; the filter is not written.
        parcel.writeTypedList(entities);
        parcel.writeInt(order);
    }

    public EntityQueue(int order, ChannelFollowManager channelFollowManager) {
        this.order = order;
        this.filter = channelFollowManager;
    }

    /**
     * Only CydarioEntity items are kept, each copied; a null list gives an empty queue.
     */
    public EntityQueue(ArrayList<Model> items, int n, ChannelFollowManager channelFollowManager) {
        this.order = n;
        this.filter = channelFollowManager;
        entities = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Model item = items.get(i);
                if (item instanceof CydarioEntity) {
                    CydarioEntity cydarioEntity = (CydarioEntity) item;
                    entities.add(new CydarioEntity(cydarioEntity));
                }
            }
        }
    }

    /**
     * n is stored in order before it is reused as the loop bound; swapping those steps would set
     * order to the list size.
     */
    public EntityQueue(ArrayList<CydarioEntity> items, ChannelFollowManager channelFollowManager, int n) {
        this.order = n;
        this.filter = channelFollowManager;
        this.entities = new ArrayList<>();
        if (items != null) {
            n = items.size();
            for (int i = 0; i < n; ++i) {
                this.entities.add(new CydarioEntity(items.get(i)));
            }
        }
    }

    public EntityQueue(Parcel parcel) {
        this.entities = parcel.createTypedArrayList(CydarioEntity.CREATOR);
        this.order = parcel.readInt();
    }
}
