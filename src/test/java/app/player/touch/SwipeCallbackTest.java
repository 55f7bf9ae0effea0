/*
 * Checks that the queue's swipe callback turns a drag into one finished move and passes swipes and
 * drop checks to the adapter. The Queue adapter records each call it receives as a string. The
 * test then drives the callback by hand against a RecyclerView that has been measured and laid
 * out. The recorded events are compared in order against the expected list.
 */
package app.player.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeCallbackTest {

    /** Records what the callback reports, as the play queue's adapter receives it. */
    static class Queue extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchListener {
        /**
         * The test compares this whole list in order, so a missing, extra or repeated report fails
         * it.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Becomes the answer of canDropOver; the test sets it to false before the last drag to see
         * onMove pass a refusal back.
         */
        boolean acceptDrops = true;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps a bare TextView row.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Four rows fit in the 800-pixel list, so layout creates holders for positions 0 to 2,
            // which the test fetches.
            return 4;
        }

        @Override
        public void onItemMoved(int fromPosition, int toPosition) {
            events.add("moved " + fromPosition + " " + toPosition);
        }

        @Override
        public void onItemSwiped(int position, int direction) {
            events.add("swiped " + position + " " + direction);
        }

        @Override
        public boolean canDropOver(int fromPosition, int toPosition) {
            // Every drop check is logged, refused ones too, which is why "drop 1 0" is expected
            // although that move is refused.
            events.add("drop " + fromPosition + " " + toPosition);
            return acceptDrops;
        }

        @Override
        public void onItemSwipeProgress(RecyclerView.ViewHolder viewHolder, float dX, float alpha) {
        }
    }

    @Test
    public void reportsDropsSwipesAndOneFinishedMovePerDrag() {
        Context context = RuntimeEnvironment.getApplication();
        Queue queue = new Queue();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(queue);
        // Without an exact measure and a layout the list creates no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder third = list.findViewHolderForAdapterPosition(2);

        SwipeCallback callback = new SwipeCallback(queue);
        // With swipes limited to END, the expected flags combine vertical dragging with an
        // END-only swipe.
        callback.swipeDirections = ItemTouchHelper.END;
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.END),
                callback.getMovementFlags(list, first));

        // A drag over two rows reports one move, from where it started to where it ended.
        assertTrue(callback.onMove(list, first, second));
        // The second step still reports from 0, the drag's start, because the dragged holder's
        // position has not changed.
        assertTrue(callback.onMove(list, first, third));
        // clearView ends the drag and reports it as the single "moved 0 2". The repeat call must
        // report nothing, so the callback has to forget the finished drag.
        callback.clearView(list, third);
        callback.clearView(list, third);
        queue.acceptDrops = false;
        // The refused drop returns false, and with no clearView afterwards no move is reported.
        assertFalse(callback.onMove(list, second, first));
        // A swipe is reported with the holder's adapter position, 1, and the direction unchanged.
        callback.onSwiped(second, ItemTouchHelper.END);

        List<String> expected = new ArrayList<>();
        expected.add("drop 0 1");
        expected.add("drop 0 2");
        expected.add("moved 0 2");
        expected.add("drop 1 0");
        expected.add("swiped 1 " + ItemTouchHelper.END);
        assertEquals(expected, queue.events);
    }
}
