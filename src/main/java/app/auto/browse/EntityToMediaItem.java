/*
 * Serves as an Rx mapping function from a browsed entity to a media item. Only entities whose
 * image is a relative URL are built here, and the rest are delegated to AppUtils.
 */
package app.auto.browse;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import com.cydario.data.database.entities.CydarioEntity;

import app.storage.ImageUrls;
import app.ui.ImageLoader;
import app.util.AppUtils;

import java.io.IOException;
import com.squareup.picasso.Picasso;
import io.reactivex.functions.Function;

/**
 * Turns an CydarioEntity into a playable MediaItem (flag 2). A relative image URL is resolved at
 * 400x400 and its bitmap loaded inline, and an IOException leaves the icon null.
 */
public final class EntityToMediaItem
implements Function {
    public final Context context;

    public EntityToMediaItem(Context context) {
        this.context = context;
    }

    @Override
    public final Object apply(Object object) {
        Context context = this.context;
        CydarioEntity entity = (CydarioEntity) object;
        MediaBrowserCompat.MediaItem mediaItem;
        if (ImageUrls.isRelativeUrl(entity.getImage())) {
            String string2 = ImageUrls.resolveUrl(entity.getImage(), 400, 400);
            String string3 = entity.getId();
            String string4 = entity.getName();
            String string5 = ImageLoader.defaultIcon;
            Bitmap bitmap = null;
            try {
                // Picasso's get() loads synchronously and refuses to run on the main thread, so
                // this mapping must be applied on a background scheduler. It blocks until the
                // image is fetched or fails.
                bitmap = Picasso.with(context).load(string2).get();
            }
            catch (IOException iOException) {
            }
            // The media id is the entity id, which onPlayFromMediaId later matches against the
            // browsed entities.
            String string6 = entity.getDescription();
            MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat.Builder().setMediaId(string3).setTitle(string4).setDescription(string6).setIconBitmap(bitmap).build();
            mediaItem = new MediaBrowserCompat.MediaItem(mediaDescriptionCompat, 2);
        } else {
            // Other image URLs go through AppUtils.cydarioToMediaItem instead.
            mediaItem = AppUtils.episodeToMediaItem(entity);
        }
        return mediaItem;
    }
}
