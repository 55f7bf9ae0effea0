/*
 * Static helpers that turn seconds into clock-style durations and turn a published date string
 * into "today", "yesterday" or a day-month-year label. They also map the current clock to a
 * time-of-day period or a weekend flag. formatDateAndDuration joins formatRelativeDate and
 * formatSeconds into one metadata line separated by a middle dot.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.cydario.nativeapp.R;

import app.json.DateParser;
import app.timeofday.TimeOfDay;
import app.util.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class TimeFormatter {
    /**
     * Used by formatRelativeDate for dates other than today and yesterday: day number, short month
     * name and four-digit year in the default locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM, yyyy", Locale.getDefault());

    public static String formatSeconds(double seconds) {
        // The cast drops the fraction, so 59.9 seconds becomes 59.
        return formatDuration((long)seconds);
    }

    public static String formatDuration(long seconds) {
        String formatted;
        // Zero or negative input gives "00:00".
        if (seconds > 0L) {
            long secs = seconds % 60L;
            long minutes = seconds / 60L % (long)60;
            // Example: 3725 gives secs 5, minutes 62 % 60 = 2 and hours 1, so "1:02:05". 125 gives
            // "02:05". Hours are neither padded nor capped.
            seconds /= (long)3600;
            if (seconds > 0L) {
                formatted = String.format(Locale.getDefault(), "%s:%02d:%02d", String.valueOf(seconds), minutes, secs);
            } else {
                formatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
            }
        } else {
            formatted = "00:00";
        }

        return formatted;
    }

    public static TimeOfDay currentPeriod() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is always 0–23, so the ranges below cover every hour.
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        TimeOfDay period;
        // Hours 0–11 are morning, 12–15 afternoon, 16–20 evening and 21–23 night.
        if (hourOfDay >= 0 && hourOfDay < 12) {
            period = TimeOfDay.MORNING;
        } else if (hourOfDay >= 12 && hourOfDay < 16) {
            period = TimeOfDay.AFTERNOON;
        } else if (hourOfDay >= 16 && hourOfDay < 21) {
            period = TimeOfDay.EVENING;
        } else if (hourOfDay >= 21 && hourOfDay < 24) {
            period = TimeOfDay.NIGHT;
        } else {
            period = TimeOfDay.UNKNOWN;
        }

        return period;
    }

    public static String formatDateAndDuration(Context context, String date, double seconds) {
        String formattedDateString = formatRelativeDate(context, date);
        String formattedDuration = formatSeconds(seconds);
        StringBuilder metaStringBuilder = e2.c.b.a.Outlined.newStringBuilder(formattedDateString);
        // A "00:00" duration (zero or negative seconds) is left out. The dot appears only between
        // a non-empty date and a duration, so the result may be the date alone, the duration
        // alone, both, or empty.
        if (!TextUtils.isEmpty(formattedDuration) && !"00:00".equals(formattedDuration)) {
            if (!TextUtils.isEmpty(formattedDateString)) {
                metaStringBuilder.append(" \u00b7 ");
            }

            metaStringBuilder.append(formattedDuration);
        }

        return metaStringBuilder.toString();
    }

    public static String formatRelativeDate(Context context, String published) {
        String result;
        // When AppHelpers.isNullOrEmpty(published) holds, the result is empty.
        if (!AppHelpers.isNullOrEmpty(published)) {
            try {
                Date day = DateParser.parseDate(published);
                Calendar dDate = Calendar.getInstance();
                dDate.setTime(day);
                Calendar calendar = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                // Subtracting one day from now lets the year and day-of-year check also match the
                // last day of the previous year.
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                if (dDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && dDate.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                    result = context.getString(R.string.today);
                } else if (dDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && dDate.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                    result = context.getString(R.string.yesterday);
                } else {
                    result = dateFormat.format(day);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                result = "";
            }
        } else {
            result = "";
        }

        return result;
    }

    public static boolean isWeekend() {
        Calendar calendar = Calendar.getInstance();
        boolean weekend;
        // Saturday and Sunday count as the weekend, per the default calendar.
        if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            weekend = false;
        } else {
            weekend = true;
        }

        return weekend;
    }
}
