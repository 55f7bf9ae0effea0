package com.cydario.player.c;

/**
 * An ad bling, with the image and audio shown and played before and after the ad.
 */
public interface AdBling {

    String getPreAdAudio();

    String getPreAdImage();

    String getPostAdAudio();

    String getPostAdImage();
}
