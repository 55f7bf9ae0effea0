package com.cydario.base.interfaces.storage;

/**
 * A named key-value store kept in private preferences. The stores come from
 * {@code ServiceLocator.getHandle(name)} (a {@code SharedPrefsStore} for each name).
 */
public interface KeyValueStore {
    void remove(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key);

    int getIntWithDefault(String key, int defaultValue);

    long getLong(String key);

    String getString(String key);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    /** Same as getString (the contact form's name for it). */
    default String get(String key) {
        return getString(key);
    }

    /** Same as putString (the contact form's name for it). */
    default void put(String key, String value) {
        putString(key, value);
    }
}
