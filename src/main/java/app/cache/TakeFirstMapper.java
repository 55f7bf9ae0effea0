/*
 * An RxJava mapping function that orders a list with ItemComparator and cuts it down to a maximum
 * length fixed at construction.
 */
package app.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import unnamed.ItemComparator;
import kotlin.collections.CollectionsKt;

public final class TakeFirstMapper<T, R> implements Function {
    /**
     * Must be zero or more; a negative value makes apply throw IllegalArgumentException.
     */
    public final int limit;

    public TakeFirstMapper(int limit) {
        this.limit = limit;
    }

    // Sorts the items and keeps at most the first limit of them.
    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // sortedWith returns a new list and leaves the input in its order.
        List sorted = kotlin.collections.CollectionsKt.sortedWith(list, new ItemComparator<>(1));
        int count = this.limit;
        // A limit of 0 gives an empty list, one at or above the size copies the whole sorted list,
        // and 1 gives a single-item list.
        if (count >= 0) {
            if (count == 0) {
                return kotlin.collections.CollectionsKt.emptyList();
            }
            if (count >= sorted.size()) {
                return kotlin.collections.CollectionsKt.toList(sorted);
            }
            if (count != 1) {
                ArrayList taken = new ArrayList<>(count);
                Iterator iterator = sorted.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    taken.add(iterator.next());
                    // Example: a limit of 3 on five items stops after the third add, when index
                    // reaches 3.
                    if (++index == count) break;
                }
                return kotlin.collections.CollectionsKt.optimizeReadOnlyList(taken);
            }
            return CollectionsKt.listOf(kotlin.collections.CollectionsKt.first(sorted));
        }
        StringBuilder message = new StringBuilder();
        message.append("Requested element count ");
        message.append(count);
        message.append(" is less than zero.");
        throw new IllegalArgumentException(message.toString());
    }
}
