// Thin class: the short name of androidx.room.util.TableInfo, which reads, compares and describes
// the tables. The generated databases build the expected shape of each table from a (Column),
// b_2 (ForeignKey) and c (Index); those hold the real objects, which this class hands to TableInfo
// (TableInfo.Column.equals compares classes, so only the real classes can match what read finds).
package d2.x.k0;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b extends TableInfo {
    public b(String name, Map<String, a> columns, Set<b_2> foreignKeys, Set<c> indices) {
        super(name, columns(columns), foreignKeys(foreignKeys), indices(indices));
    }

    private b(TableInfo info) {
        super(info.name, info.columns, info.foreignKeys, info.indices);
    }

    public static b a(SupportSQLiteDatabase database, String tableName) {
        return new b(TableInfo.read(database, tableName));
    }

    private static Map<String, TableInfo.Column> columns(Map<String, a> columns) {
        Map<String, TableInfo.Column> result = new HashMap<>(columns.size());
        for (Map.Entry<String, a> entry : columns.entrySet()) {
            result.put(entry.getKey(), entry.getValue().column);
        }
        return result;
    }

    private static Set<TableInfo.ForeignKey> foreignKeys(Set<b_2> foreignKeys) {
        Set<TableInfo.ForeignKey> result = new HashSet<>(foreignKeys.size());
        for (b_2 foreignKey : foreignKeys) {
            result.add(foreignKey.foreignKey);
        }
        return result;
    }

    private static Set<TableInfo.Index> indices(Set<c> indices) {
        Set<TableInfo.Index> result = new HashSet<>(indices.size());
        for (c index : indices) {
            result.add(index.index);
        }
        return result;
    }

    public static class a {
        final TableInfo.Column column;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static class b_2 {
        final TableInfo.ForeignKey foreignKey;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    public static class c {
        final TableInfo.Index index;

        public c(String name, boolean unique, List<String> columns) {
            index = new TableInfo.Index(name, unique, columns);
        }
    }
}
