package app.json;

import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateParser {

  public static final SimpleDateFormat utcFormat =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
  public static final SimpleDateFormat localFormat =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

  /**
   * Convert a UTC date string to a Date. This supports both timestamps
   * ("1489069322990") and date strings in "2017-11-23T12:55:59.543+0000" format.
   *
   * @param date The date to convert.
   * @return The parsed date, or the current date for a null or empty string.
   */
  public static Date parseDate(String date) {
    // For null or empty input this current time is what gets returned.
    Date d = new Date();
    if (!AppUtils.isNullOrEmpty(date)) {
      int index = date.indexOf(".");
      String utc;
      // Everything from the dot on is dropped and the zone is forced to +0000:
      // "2017-11-23T12:55:59.543+0000" becomes "2017-11-23T12:55:59+0000".
      if (index > 0) {
        utc = date.substring(0, index) + "+0000";
      } else {
        // A trailing Z becomes +0000 to fit localFormat's Z zone pattern.
        utc = date.replace("Z", "+0000");
      }
      try {
        synchronized (localFormat) {
          d = localFormat.parse(utc);
        }
      } catch (ParseException e) {
        // Input that fails as a date is read as epoch milliseconds, for example "1489069322990". A
        // non-numeric string throws NumberFormatException.
        d = new Date();
        d.setTime(Long.parseLong(utc));
      }
    }
    return d;
  }
}
