/*
 * Holds the search-history DAO taken from the entity database; callers reach stored searches
 * through this field.
 */
package app.cache;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.SearchHistoryItemDao;

public final class SearchHistoryRepository {

    public final SearchHistoryItemDao searchHistoryDao;

    public SearchHistoryRepository(EntityDatabase appDatabase) {
        this.searchHistoryDao = appDatabase.searchHistoryDao();
    }
}
