/*
 * Provides one shared TimelineMapper instance; the class holds no state or methods.
 */
package app.timeline;

public final class TimelineMapper {
    public static final TimelineMapper INSTANCE = new TimelineMapper();

    static {
        TimelineMapper.class.getSimpleName();
    }
}
