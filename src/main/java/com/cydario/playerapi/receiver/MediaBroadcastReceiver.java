package com.cydario.playerapi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import timber.log.Timber;

/**
 * Receives broadcasted media buttons defined in {@link KeyEvent} and sends a local intent
 * when a headset hook or play/pause key is released
 *
 */
public class MediaBroadcastReceiver extends BroadcastReceiver {

    /**
     * Action of the local broadcast sent for a released headset hook or play/pause key; in-app
     * listeners register for this string.
     */
    static final String ACTION_MEDIA_BUTTON_UP = "cydario_action_media_button_up";
    /**
     * Checks whether or not the received Intent is a media button and perform the
     * correct action accordingly
     * @param context The Context in which the receiver is running
     * @param intent The Intent being received
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      if(Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
          // The media button intent is expected to carry a KeyEvent extra; without it the next
          // line throws.
          KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

          int keyCode = event.getKeyCode();
          int action = event.getAction();

          Timber.i("keyCode= " + keyCode , new Object[0]);

          boolean needToSendBroadcast = (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                  || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);

          // Only the key release is forwarded, so one press produces one broadcast instead of
          // separate down and up events.
          if( action == KeyEvent.ACTION_UP && needToSendBroadcast) {
              Intent customEvent = new Intent(ACTION_MEDIA_BUTTON_UP);
              LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
              localBroadcastManager.sendBroadcastSync(customEvent);
          }
      }
    }
}
