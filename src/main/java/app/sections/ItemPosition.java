/*
 * Immutable pair of a section number and an offset inside that section, with value equality and a
 * hash code built from the same two fields.
 */
package app.sections;

public class ItemPosition {
    public final int section;
    /**
     * Is -1 when the position is the section's header row itself.
     */
    public final int offset;

    public ItemPosition(final int section, final int offset) {
        this.section = section;
        this.offset = offset;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof ItemPosition) {
            ItemPosition other = (ItemPosition) o;
            return other.section == this.section && other.offset == this.offset;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: section 2, offset 5 hashes to 31 * 2 + 5 = 67.
        return 31 * section + offset;
    }

    @Override
    public String toString() {
        return section + ":" + offset;
    }
}
