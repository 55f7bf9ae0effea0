/*
 * Keeps a fixed reference to one CastAudioPlayer for code that needs it.
 */
package app.cast.audio;

public class PlayerHolder {
    public final CastAudioPlayer player;

    public PlayerHolder(CastAudioPlayer castAudioPlayer) {
        this.player = castAudioPlayer;
    }
}
