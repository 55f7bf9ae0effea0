package app.storage;

import app.util.AppUtils;

/**
 * Builds the urls of sized images. A web url gets the size as query parameters (w, h, and
 * fit=in to fit inside the box instead of filling it); a relative url is the path of a downloaded
 * file in the download folder.
 */
public final class ImageUrls {

    private ImageUrls() {
    }

    /**
     * True for null, "" and every url that is not a web url.
     */
    public static boolean isRelativeUrl(String url) {
        return url == null || !url.startsWith("http");
    }

    /**
     * The url, ready for "&name=value" parameters to be added.
     */
    public static String toResizeUrl(String url) {
        return url.indexOf('?') < 0 ? url + "?" : url;
    }

    /**
     * The url with a blur of that radius and sigma (none for 0), that jpeg quality (none for 0)
     * and, with fitIn, the image fitted inside its box.
     */
    public static String buildUrl(String url, int blurRadius, int blurSigma, int quality, boolean fitIn) {
        if (url == null || url.length() == 0) {
            return url;
        }
        StringBuilder builder = new StringBuilder(toResizeUrl(url));
        if (blurRadius > 0) {
            builder.append("&blur=").append(blurRadius).append(',').append(blurSigma);
        }
        if (quality > 0) {
            builder.append("&q=").append(quality);
        }
        if (fitIn) {
            builder.append("&fit=in");
        }
        return builder.toString();
    }

    public static String buildUrlWithDefaults(String url, int blurRadius, int blurSigma, int quality) {
        return buildUrl(url, blurRadius, blurSigma, quality, false);
    }

    /**
     * buildUrl with the defaults (no blur, no quality, no fit) for the arguments whose bit (1 for
     * the radius, 2 sigma, 4 quality, 8 fitIn; shifted one up, the url being bit 0) is set in mask.
     */
    public static String buildUrlWithDefaults$default(String url, int blurRadius, int blurSigma, int quality, boolean fitIn, int mask) {
        return buildUrl(url, (mask & 2) != 0 ? 0 : blurRadius, (mask & 4) != 0 ? 0 : blurSigma, (mask & 8) != 0 ? 0 : quality,
                (mask & 16) == 0 && fitIn);
    }

    /**
     * The url of the image at that size, filling the box. Height comes before width.
     */
    public static String buildResizedUrl(String url, int height, int width) {
        if (url == null || url.length() == 0) {
            return url;
        }
        return toResizeUrl(url) + "&w=" + width + "&h=" + height;
    }

    /**
     * The url of the image fitted inside the box. Height comes before width.
     */
    public static String buildFitInUrl(String url, int height, int width) {
        if (url == null || url.length() == 0) {
            return url;
        }
        return buildResizedUrl(url, height, width) + "&fit=in";
    }

    public static String resized(String url, int width, int height) {
        return buildResizedUrl(url, height, width);
    }

    public static String resize(String url, int width, int height) {
        return buildResizedUrl(url, height, width);
    }

    public static String formatUrl(String url, int width, int height) {
        return buildResizedUrl(url, height, width);
    }

    /**
     * A web url at that size, or the file url of a downloaded image.
     */
    public static String resolveUrl(String url, int width, int height) {
        if (url == null || url.length() == 0) {
            return url;
        }
        if (isRelativeUrl(url)) {
            return AppUtils.getDownloadFileUrlPrefix() + url;
        }
        return buildResizedUrl(url, height, width);
    }
}
