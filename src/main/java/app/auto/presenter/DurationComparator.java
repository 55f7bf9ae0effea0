/*
 * Orders entities by duration: shortest first for ASCEND, longest first for any other order.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.CydarioEntity;

import java.util.Comparator;

public final class DurationComparator implements Comparator {
    public final SortOrder sortOrder;

    public DurationComparator(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The duration difference is cast to int, so durations 90 and 30 give 60 ascending and -60
        // descending.
        return this.sortOrder == SortOrder.ASCEND ? (int) (((CydarioEntity) obj).getDuration() - ((CydarioEntity) obj2).getDuration()) : (int) (((CydarioEntity) obj2).getDuration() - ((CydarioEntity) obj).getDuration());
    }
}
