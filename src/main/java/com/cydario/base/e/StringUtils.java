package com.cydario.base.e;

/**
 * String helpers of the player and model code.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * The items' strings with the separator between them: [a, b, c] and ':' give "a:b:c"; no items
     * give "".
     */
    public static String join(Iterable<?> items, char separator) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
