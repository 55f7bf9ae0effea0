/*
 * Playback event kinds that IUser.setPlaying takes with episode ids.
 */
package com.cydario.base.interfaces.user;

public enum  PlayType
{
	PLAY, PAUSE, STOP,SEEK,PING
}
