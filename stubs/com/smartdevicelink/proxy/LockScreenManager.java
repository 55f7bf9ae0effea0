// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Keeps the lock screen icon that the head unit names by address, once downloaded.
 */
public class LockScreenManager {
    public interface OnLockScreenIconDownloadedListener {
        void onLockScreenIconDownloaded(Bitmap icon);

        void onLockScreenIconDownloadError(Exception e);
    }

    private volatile Bitmap lockScreenIcon;

    public Bitmap getLockScreenIcon() {
        return lockScreenIcon;
    }

    /** Downloads on a thread of its own and tells the listener there. */
    public void downloadLockScreenIcon(final String url, final OnLockScreenIconDownloadedListener listener) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap icon = BitmapFactory.decodeStream(in);
                if (icon == null) {
                    throw new IOException("Not an image: " + url);
                }
                lockScreenIcon = icon;
                listener.onLockScreenIconDownloaded(icon);
            } catch (Exception e) {
                listener.onLockScreenIconDownloadError(e);
            }
        }).start();
    }
}
