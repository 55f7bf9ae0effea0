/*
 * Shows the lock screen layout and finishes itself when a "CLOSE_LOCK_SCREEN" broadcast arrives.
 * If the launch intent carries a non-null "LOCKSCREEN_BITMAP_EXTRA" bitmap, it replaces the
 * default logo. The static lockScreenShowing flag is set in onCreate and cleared in onDestroy, so
 * other code can tell whether the screen is up. LockScreenIconListener, the listener for
 * SmartDeviceLink icon downloads, only logs the outcome of each download.
 */
package com.cydario.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydario.nativeapp.R;
import com.smartdevicelink.proxy.LockScreenManager;
import timber.log.Timber;

public class LockScreenActivity extends AppCompatActivity {
    public static boolean lockScreenShowing = false;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LockScreenActivity.this.finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(this.closeReceiver, new IntentFilter("CLOSE_LOCK_SCREEN"));
        setContentView(R.layout.activity_lock_screen);
        Intent intent = getIntent();
        ImageView logo = (ImageView) findViewById(R.id.cydario_logo);
        if (intent.hasExtra("LOCKSCREEN_BITMAP_EXTRA")) {
            Bitmap bm = (Bitmap) intent.getParcelableExtra("LOCKSCREEN_BITMAP_EXTRA");
            // A null extra leaves the logo from the layout in place.
            if (bm != null) {
                logo.setImageBitmap(bm);
            }
        }
        lockScreenShowing = true;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, and the flag is cleared here whichever way the
        // screen closed.
        unregisterReceiver(this.closeReceiver);
        lockScreenShowing = false;
        super.onDestroy();
    }

    public static class LockScreenIconListener implements LockScreenManager.OnLockScreenIconDownloadedListener {
        /**
         * The Resources argument is not kept.
         */
        public LockScreenIconListener(Resources resources) {
        }

        @Override
        public void onLockScreenIconDownloadError(Exception e) {
            Timber.e("Couldn't download lock screen icon, resorting to default.", new Object[0]);
        }

        @Override
        public void onLockScreenIconDownloaded(Bitmap bm) {
            Timber.i("Lock screen icon downloaded successfully", new Object[0]);
        }
    }
}
