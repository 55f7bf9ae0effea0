package com.cydario.playerapi.util;

/**
 * The one setting through which every backend URL that the app names goes (V2, V3, CDN, user,
 * player, event tracking, Cast metadata). By default each URL is the code's own. When the system
 * property {@value #BACKEND} holds a server root such as {@code http://127.0.0.1:8080/} (the
 * backend stand-in in stubs/backend serves each original host under its first path segment),
 * {@code https://host/path} becomes {@code http://127.0.0.1:8080/host/path}. The start command and
 * the tests set it.
 */
public final class ApiUrls {
    public static final String BACKEND = "cydario.backend";

    private ApiUrls() {
    }

    /** The URL as the app requests it: the code's own, or under the backend root when one is set. */
    public static String url(String url) {
        String root = System.getProperty(BACKEND);
        int scheme = url.indexOf("://");
        if (root == null || root.isEmpty() || scheme < 0) {
            return url;
        }
        return (root.endsWith("/") ? root : root + "/") + url.substring(scheme + 3);
    }

    /** The base of the app API (V2), without a trailing slash. */
    public static String baseUrl() {
        return url("https://app-api.podcasts.example/v2");
    }
}
