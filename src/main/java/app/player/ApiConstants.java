/*
 * Holds the shared OkHttp media type for UTF-8 JSON request bodies.
 */
package app.player;

import okhttp3.MediaType;

public abstract class ApiConstants {
	public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
}
