/*
 * Wraps the show table's DAO taken from the entity database; a null database throws from the
 * parameter check before the DAO is fetched.
 */
package app.user.repository;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.ConsumableShowDao;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumableShowRepository {
    public final ConsumableShowDao consumableShowDao;

    public ConsumableShowRepository(EntityDatabase entityDatabase) {
        Intrinsics.checkNotNullParameter(entityDatabase, "entityDatabase");
        this.consumableShowDao = entityDatabase.consumableShowDao();
    }
}
