/*
 * Serializes the episode and channel share bodies to JSON; the two overloads are identical apart
 * from their parameter type. Each call builds a fresh Gson that sends boxed Double values through
 * NanSafeDoubleAdapter and permits NaN and infinite values.
 */
package com.cydario.playerapi.repositories.models.share;

import app.request.json.NanSafeDoubleAdapter;

import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShareCollectionBodyKt {
    public static final String toJsonString(ShareEpisodeCollectionBody $this$toJsonString) {
        // Gson configured with the custom Double adapter
        GsonBuilder builder = new GsonBuilder();
        NanSafeDoubleAdapter doubleAdapter = new NanSafeDoubleAdapter();
        $Gson$Preconditions.checkArgument(true);
        // The factory matches exactly Double.class, so primitive double fields keep Gson's
        // built-in handling.
        TypeToken doubleType = TypeToken.get(Double.class);
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(doubleType, doubleAdapter));
        // Without this, Gson's own adapters throw IllegalArgumentException when they meet NaN or
        // an infinity.
        builder.serializeSpecialFloatingPointValues();
        String json = builder.create().toJson($this$toJsonString);
        // Throws if toJson returned null; the second argument is only the label used in that
        // message.
        Intrinsics.checkNotNullExpressionValue(json, "JsonUtils().objectToJson(this)");
        return json;
    }

    public static final String toJsonString(ShareChannelCollectionBody $this$toJsonString) {
        // Gson configured with the custom Double adapter
        GsonBuilder builder = new GsonBuilder();
        NanSafeDoubleAdapter doubleAdapter = new NanSafeDoubleAdapter();
        $Gson$Preconditions.checkArgument(true);
        TypeToken doubleType = TypeToken.get(Double.class);
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(doubleType, doubleAdapter));
        builder.serializeSpecialFloatingPointValues();
        String json = builder.create().toJson($this$toJsonString);
        Intrinsics.checkNotNullExpressionValue(json, "JsonUtils().objectToJson(this)");
        return json;
    }
}
