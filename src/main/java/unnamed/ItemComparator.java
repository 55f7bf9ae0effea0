/*
 * Compares two items by a value that depends on id: id 0 compares entities by publishing date, id
 * 1 search history items by timestamp, and id 2 constructors by parameter count. Any other id
 * throws a NullPointerException on the first comparison.
 */
package unnamed;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.SearchHistoryItem;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Sorts in descending order; {@code id} selects the compared value. */
public final class ItemComparator<T> implements Comparator<T> {
    public final int id;

    public ItemComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(T first, T second) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw null;
                }
                // The arguments are swapped, so a constructor with 3 parameters sorts before one
                // with 1: compare(one, three) gives compareValues(3, 1), which is positive.
                return ComparisonsKt.compareValues(((Constructor) second).getParameterTypes().length,
                        ((Constructor) first).getParameterTypes().length);
            }
            SearchHistoryItem searchHistoryItem = (SearchHistoryItem) first;
            SearchHistoryItem searchHistoryItem2 = (SearchHistoryItem) second;
            return ComparisonsKt.compareValues(searchHistoryItem2.getTimestamp(), searchHistoryItem.getTimestamp());
        }
        return ComparisonsKt.compareValues(((CydarioEntity) second).getPublishingDate(), ((CydarioEntity) first).getPublishingDate());
    }
}
