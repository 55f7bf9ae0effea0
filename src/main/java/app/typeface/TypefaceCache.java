/*
 * Applies one of two sans-serif-light typefaces to TextViews through a shared cache that maps each
 * requested name to the Typeface built for it. The static applyTypeface creates the instance on
 * its first call and hands off to the instance method. That method looks the name up, and on a
 * miss builds a typeface, stores it and applies it.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache of typefaces for TextViews, reusing already loaded typefaces.
 */
public class TypefaceCache {

    public static TypefaceCache instance;
    public Map<String, Typeface> typefaces;

    public TypefaceCache() {
        this.typefaces = new HashMap<>();
    }

    public static void applyTypeface(Context context, TextView textView, String typefaceName) {
        if (instance == null) {
            instance = new TypefaceCache();
        }
        instance.applyTypefaceInternal(context, textView, typefaceName);
    }

    private void applyTypefaceInternal(Context context, TextView textView, String typefaceName) {
        // Layout previews in edit mode return before the cache is touched.
        if (textView.isInEditMode()) {
            return;
        }

        Typeface typeface;
        if (typefaces.containsKey(typefaceName)) {
            typeface = typefaces.get(typefaceName);
        } else {
            // Only this exact name gets the normal style. Any other name, null included, gets bold
            // and is cached under its own key, so "a" and "b" become two separate bold entries.
            final String LIGHT_NORMAL = "sans-serif-light-normal";
            if (LIGHT_NORMAL.equals(typefaceName)) {
                typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
            } else {
                typeface = Typeface.create("sans-serif-light", Typeface.BOLD);
            }
            typefaces.put(typefaceName, typeface);
        }
        textView.setTypeface(typeface);
    }
}
