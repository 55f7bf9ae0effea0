package testing;

import android.media.MediaFormat;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Stand-in for the phone's audio decoders, which Robolectric lacks: one for raw PCM (what the
 * backend stand-in serves as WAV) that hands its input on unchanged, and one for MPEG audio (the
 * stand-in's MP3s, whose frames are silent) that gives each frame's samples as silence, so that
 * ExoPlayer's audio renderer runs and the app's own player code plays through Robolectric's
 * AudioTrack. Robolectric resets its codec lists after each test, so each test that plays installs
 * it.
 */
public final class AudioDevice {
    private static final String NAME = "stand-in.audio.raw.decoder", MPEG = "stand-in.audio.mpeg.decoder";

    private AudioDevice() {
    }

    public static void install() {
        add(NAME, "audio/raw", (in, out) -> out.put(in));
        add(MPEG, "audio/mpeg", (in, out) -> {
            if (in.remaining() >= 4) {
                int header = in.getInt(in.position());
                // Layer III: 1152 samples a frame in MPEG-1, 576 in MPEG-2; channel mode 3 is mono
                int samples = (header >> 19 & 3) == 3 ? 1152 : 576;
                out.put(new byte[samples * 2 * ((header >> 6 & 3) == 3 ? 1 : 2)]);
            }
            in.position(in.limit());
        });
    }

    private static void add(String name, String mime, ShadowMediaCodec.CodecConfig.Codec codec) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(name)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
                .build());
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, codec));
    }
}
