/*
 * Immutable value describing one delete result: item id, list position and success flag. equals,
 * hashCode and toString cover all three fields.
 */
package app.ui.search;

import java.util.Objects;

public final class DeleteProgress {

    public final String itemId;
    public final int    position;
    public final boolean success;


    /**
     * For example, defaults 4 makes success true whatever was passed, defaults 0 keeps the given
     * flag, and any other bit is ignored.
     */
    public DeleteProgress(String itemId, int position, boolean success, int defaults) {
        // Bit 4 in defaults selects the default value true for success
        this(itemId, position, (defaults & 4) != 0 ? true : success);
    }

    public DeleteProgress(String itemId, int position, boolean success) {
        super();
        this.itemId = itemId;
        this.position = position;
        this.success = success;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeleteProgress) {
                DeleteProgress other = (DeleteProgress) o;
                if (Objects.equals(itemId, other.itemId) && position == other.position && success == other.success) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With itemId null, position 2 and success true, the hash is (0 * 31 + 2) * 31 + 1 = 63.
        int result = ((itemId != null ? itemId.hashCode() : 0) * 31 + position) * 31;
        return result + (success ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DeleteProgress(itemId=" + itemId + ", position=" + position + ", success=" + success + ")";
    }
}
