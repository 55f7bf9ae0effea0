package app.player;

import k2.e0;

public abstract class ApiConstants {
	/**
	 * Shared content type for JSON bodies in UTF-8, built once.
	 */
	public static final e0 JSON_MEDIA_TYPE = e0.c("application/json; charset=utf-8");
}
