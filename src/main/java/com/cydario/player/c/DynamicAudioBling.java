package com.cydario.player.c;

/**
 * A bling whose audio length is known only once its player has it, so its duration can change
 * after load and shift the blings behind it.
 */
public interface DynamicAudioBling {
}
