/*
 * A single shared Function0, INSTANCE, that returns a new Calendar on each invoke, set to the
 * current time in the default time zone and locale.
 */
package app.playback.audio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import kotlin.jvm.functions.Function0;

public final class CalendarFactory extends Lambda<Calendar> implements Function0<Calendar> {
    public static final CalendarFactory INSTANCE = new CalendarFactory();

    @Override
    public Calendar invoke() {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
        return instance;
    }

    public CalendarFactory() {
        super(0);
    }
}
