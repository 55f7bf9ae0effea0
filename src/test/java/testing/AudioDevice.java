package testing;

import android.media.MediaFormat;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Stand-in for the phone's audio decoder, which Robolectric lacks: one decoder for raw PCM (what the
 * backend stand-in serves as WAV) that hands its input on unchanged, so that ExoPlayer's audio
 * renderer runs and the app's own player code plays through Robolectric's AudioTrack. Robolectric
 * resets its codec lists after each test, so each test that plays installs it.
 */
public final class AudioDevice {
    private static final String NAME = "stand-in.audio.raw.decoder";

    private AudioDevice() {
    }

    public static void install() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/raw");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(NAME)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
                .build());
        ShadowMediaCodec.addDecoder(NAME, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> out.put(in)));
    }
}
