/*
 * Builds one Gson instance in which boxed Double values go through NanSafeDoubleAdapter, and
 * special floating-point values such as NaN are written instead of rejected.
 */
package app.cast.audio;

import app.request.json.NanSafeDoubleAdapter;

import com.google.gson.internal.bind.TypeAdapters;

import java.util.List;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.$Gson$Preconditions;

public class JsonParserHolder {
    public Gson gson;

    public JsonParserHolder() {
        GsonBuilder builder = new GsonBuilder();
        NanSafeDoubleAdapter nanSafeDoubleAdapter = new NanSafeDoubleAdapter();
        $Gson$Preconditions.checkArgument(true);
        // Double values are read and written through the NaN-safe adapter
        TypeToken doubleType = TypeToken.get(Double.class);
        // The factory matches only the exact Double type token, so primitive double fields keep
        // Gson's built-in handling.
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(doubleType, nanSafeDoubleAdapter));
        builder.serializeSpecialFloatingPointValues();
        this.gson = builder.create();
    }
}
