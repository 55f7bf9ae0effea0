package app.common.text.util;

import java.util.Arrays;

/**
 * String building helpers that the compiler's outlining pulled out of toString methods and
 * formatting code.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    /**
     * The text and then the suffix, in a new builder.
     */
    public static StringBuilder startBuilder(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }

    /**
     * Appends the value and the suffix and gives the builder's text.
     */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * String.format with the first count arguments; the label is the Kotlin expression it came
     * from.
     */
    public static String format(Object[] args, int count, String format, String label) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
