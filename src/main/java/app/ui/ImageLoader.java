package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.Images;
import com.cydario.playerphone2.R;

import app.cast.audio.AppSettings;
import app.storage.ImageUrls;
import app.util.AppHelpers;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads remote and downloaded images into image views, picking a sized variant of the url.
 */
public final class ImageLoader {

    public static final ImageLoader instance = new ImageLoader();

    public static final String defaultIcon;

    /**
     * url must not be null. An empty url maps to defaultIcon. Other urls either get AppHelpers.getDownloadFolderPath() and a
     * slash prefixed, or go through buildResizedUrl, depending on the check against "http".
     */
    public static final Uri buildImageUri(String url, int width, int height) {
        Uri uri;
        boolean isEmpty;
        if (url.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (isEmpty) {
            uri = Uri.parse(defaultIcon);
            return uri;
        } else {
            if (!kotlin.text.StringsKt.startsWith(url, "http", false)) {
                uri = Uri.parse(AppHelpers.getDownloadFolderPath() + "/" + url);
            } else {
                // buildResizedUrl takes height before width.
                uri = Uri.parse(ImageUrls.buildResizedUrl(url, height, width));
            }

            return uri;
        }
    }

    /**
     * Calls {@link #loadImageSized} with defaults for every argument whose bit is set in {@code mask}.
     */
    public static void loadImageSizedWithDefaults(ImageLoader loader, Context context, String url, ImageView target, int width, int height, Drawable placeHolder, boolean fallback, Images imageUrls, boolean resizeInGlide, int mask) {
        // Bits 1, 2 and 4 are ignored. For example, 344 = 256+64+16+8: width and height become -1,
        // fallback true and resizeInGlide false, while placeHolder and imageUrls pass through.
        loader.loadImageSized(context, url, target, (mask & 8) != 0 ? -1 : width, (mask & 16) != 0 ? -1 : height, (mask & 32) != 0 ? null : placeHolder, (mask & 64) != 0 ? true : fallback, (mask & 128) != 0 ? null : imageUrls, (mask & 256) != 0 ? false : resizeInGlide);
    }

    /**
     * Loads an image from a remote url directly. Urls of downloaded files are ignored.
     *
     * @param context the {@link android.content.Context context} in which the image will be loaded
     * @param url the url to load
     * @param image the {@link android.widget.ImageView} in which the image will be displayed
     */
    public static final void loadUrlImage(Context context, String url, ImageView image) {
        boolean isEmpty;
        if (url == null) {
            isEmpty = true;
        } else {
            if (url.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        }

        if (!isEmpty && !ImageUrls.isRelativeUrl(url)) {
            String fileLocation = ImageUrls.buildUrlWithDefaults$default(url, 0, 0, 0, false, 30);
            Picasso.with(context).load(fileLocation).into(image, null);
        }
    }

    /**
     * Loads an image (internal or http) into an {@link android.widget.ImageView}
     *
     * @param context   the {@link android.content.Context context} in which image will be loaded
     * @param entity    the {@link com.cydario.data.database.entities.CydarioEntity entity} containing the image url
     * @param image     the {@link android.widget.ImageView} in which the image will be displayed
     * @param placeHolder   a placeholder {@link android.graphics.drawable.Drawable drawable} to show while other resources are being loaded
     */
    public static final void loadEntityImage(Context context, CydarioEntity entity, ImageView image, Drawable placeHolder) {
        if (entity != null) {
            ImageLoader loader = instance;
            String url = entity.getImage();
            String channelImageUrl;
            boolean isEmpty;
            if (url == null) {
                isEmpty = true;
            } else {
                if (url.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
            }

            if (isEmpty) {
                ChannelEntity channel = entity.getChannel();
                if (channel != null) {
                    channelImageUrl = channel.getImage();
                } else {
                    channelImageUrl = null;
                }
            } else {
                channelImageUrl = entity.getImage();
            }

            // Which Images to use depends on getUrl(), not on getImage(). An entity with its own
            // image but no url still uses the channel's Images.
            url = entity.getUrl();
            Images channelImages;
            if (url == null) {
                isEmpty = true;
            } else {
                if (url.length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
            }

            if (!isEmpty) {
                channelImages = entity.getImages();
            } else {
                ChannelEntity channel = entity.getChannel();
                if (channel != null) {
                    channelImages = channel.getImages();
                } else {
                    channelImages = null;
                }
            }

            // 344 replaces the 0 sizes with -1, so the size comes from the view's layout.
            loadImageSizedWithDefaults(loader, context, channelImageUrl, image, 0, 0, placeHolder, false, channelImages, false, 344);
        } else {
            image.setImageResource(R.drawable.fallback_list);
        }
    }

    /**
     * Loads an image (internal or http) into an {@link android.widget.ImageView}
     *
     * @param context   the {@link android.content.Context context} in which the image will be loaded
     * @param entity    the {@link com.cydario.data.database.entities.ChannelEntity entity} containing the image url
     * @param image     the {@link android.widget.ImageView} in which the image will be displayed
     * @param width     the desired image width
     * @param height    the desired image height
     */
    public static final void loadChannelImage(Context context, ChannelEntity entity, ImageView image, int width, int height) {
        if (entity != null) {
            // 320 keeps the given width and height, forces fallback on and resizeInGlide off.
            loadImageSizedWithDefaults(instance, context, entity.getImage(), image, width, height, null, false, entity.getImages(), false, 320);
        } else {
            image.setImageResource(R.drawable.fallback_list);
        }
    }

    /**
     * Loads an image (internal or http) into an {@link android.widget.ImageView}, with the fallback image on error
     *
     * @param context   the {@link android.content.Context context} in which the image will be loaded
     * @param url       the url of the image to load
     * @param image     the {@link android.widget.ImageView} in which the image will be loaded
     */
    public static final void loadFallbackImage(Context context, String url, ImageView image) {
        // 280 replaces width and height with -1. fallback is passed as true anyway.
        loadImageSizedWithDefaults(instance, context, url, image, 0, 0, null, true, null, false, 280);
    }

    public final void loadImageSized(Context context, String url, ImageView target, int width, int height, Drawable placeHolder, boolean fallback, Images imageUrls, boolean resizeInGlide) {
        int requestedWidth;
        int requestedHeight;
        // Only -1 means "no size". A 0 width, as from loadChannelImage, is snapped to 150.
        if (width != -1 && height != -1) {
            requestedWidth = this.snapToBucket(width);
            requestedHeight = this.snapToBucket(height);
        } else {
            // Without an explicit size, use half of the view's layout size, at most 500.
            if (target == null) {
                width = 500;
                height = 500;
            } else {
                width = target.getLayoutParams().width / 2;
                height = target.getLayoutParams().height / 2;
            }

            // If either side is out of range, both become 500. A layout of 300×1200 halves to
            // 150×600, so both reset to 500. MATCH_PARENT (-1) halves to 0 and also resets.
            if (width <= 0 || width > 500) {
                width = 500;
                height = 500;
            }

            if (height <= 0 || height > 500) {
                width = 500;
                height = 500;
            }

            requestedWidth = this.snapToBucket(width);
            requestedHeight = this.snapToBucket(height);
        }

        boolean isEmpty;
        if (url == null) {
            isEmpty = true;
        } else {
            if (url.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        }

        RequestCreator request;
        if (isEmpty) {
            // An empty or null url shows the fallback drawable and makes no network request.
            Picasso.with(context).load(R.drawable.fallback_list).into(target, null);
        } else if (!ImageUrls.isRelativeUrl(url)) {
            String imageUrl;
            if (resizeInGlide) {
                imageUrl = ImageUrls.buildFitInUrl(url, requestedHeight, requestedWidth);
            } else {
                if (imageUrls != null && imageUrls.hasValue()) {
                    // requestedHeight is already a bucket, so this switch picks the stored size
                    // variant that matches it.
                    switch (this.snapToBucket(requestedHeight)) {
                    case 150:
                        imageUrl = imageUrls.getX150();
                        break;
                    case 350:
                        imageUrl = imageUrls.getX350();
                        break;
                    default:
                        imageUrl = imageUrls.getX500();
                    }
                } else {
                    imageUrl = ImageUrls.buildResizedUrl(url, requestedHeight, requestedWidth);
                }
            }

            request = Picasso.with(context).load(imageUrl);
            // A placeholder takes precedence. The fallback drawable is only set when none was
            // given.
            if (placeHolder != null) {
                request.placeholder(placeHolder);
                request.error(placeHolder);
            } else if (fallback) {
                request.placeholder(R.drawable.fallback_list);
            }

            // With no target, the request is built but never handed a view.
            if (target != null) {
                request.into(target, null);
            }
        } else {
            // Relative urls are local files under AppHelpers.getDownloadFileUrlPrefix(). They always get the fallback drawable
            // and the requested size.
            String filePath = AppHelpers.getDownloadFileUrlPrefix() + url;
            request = Picasso.with(context).load(filePath);
            request.placeholder(R.drawable.fallback_list);
            request.resize(requestedWidth, requestedHeight);
            request.into(target, null);
        }
    }

    /**
     * Up to 349 gives 150, 350–499 gives 350, and 500 or more gives 500. For example, 400 gives
     * 350. Zero and negatives give 150.
     */
    public final int snapToBucket(int value) {
        int bucket;
        if (value <= 349) {
            bucket = 150;
        } else if (value <= 499) {
            bucket = 350;
        } else {
            bucket = 500;
        }

        return bucket;
    }

    /**
     * Tag of the image loader's log lines.
     */
    public static final String TAG = "ImageLoader";

    /**
     * Loads an image (a remote url or a downloaded file's relative path) into an
     * {@link android.widget.ImageView}, showing the fallback image while it loads and when there is
     * no url.
     */
    public static final void loadImage(Context context, String url, ImageView image) {
        loadFallbackImage(context, url, image);
    }

    /**
     * Same as {@link #loadImage(Context, String, ImageView)}.
     */
    public static final void load(Context context, String url, ImageView image) {
        loadImage(context, url, image);
    }

    static {
        // Reading AppSettings.instance here ties the first use of ImageLoader to settings already
        // existing.
        StringBuilder builder = e2.c.b.a.Outlined.newStringBuilder("android.resource://");
        AppSettings settings = AppSettings.instance;
        defaultIcon = e2.c.b.a.Outlined.appendAndBuild(builder, settings.applicationId, "/drawable/fallback_list_car_48dp");
    }
}
