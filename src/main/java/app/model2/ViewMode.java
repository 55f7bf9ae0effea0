package app.model2;

/**
 * Layout of the followed shows, stored as its ordinal under key_subscription_layout_type: 0 list,
 * 1 small grid, 2 large grid.
 */
public enum ViewMode {
    LIST, GRID_SMALL, GRID_LARGE;

    /**
     * An ordinal outside the values gives LIST.
     */
    public static ViewMode fromOrdinal(int ordinal) {
        ViewMode[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : LIST;
    }
}
