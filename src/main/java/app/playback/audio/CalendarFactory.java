package app.playback.audio;

import i2.n.b.e;
import i2.n.b.f;

import java.util.Calendar;

/**
 * Stateless, so the single shared INSTANCE serves every caller.
 */
public final class CalendarFactory extends f implements i2.n.a.a<Calendar> {
    public static final CalendarFactory INSTANCE = new CalendarFactory();

    @Override
    public Object a() {
        // Each call builds a new Calendar set to the current time, never a cached one.
        Calendar instance = Calendar.getInstance();
        e.d(instance, "Calendar.getInstance()");
        return instance;
    }

    public CalendarFactory() {
        super(0);
    }
}
