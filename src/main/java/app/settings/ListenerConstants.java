/*
 * Holds one shared int constant, DEFAULT_VALUE, which a static initializer sets to zero.
 */
package app.settings;

public abstract class ListenerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
