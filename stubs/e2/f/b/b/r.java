// Thin class: ExoPlayer's DefaultLoadControl under its obfuscated short name e2.f.b.b.r (see
// NAMES.md), with the 2.10 constructor and the builder's argument check that the project calls.
package e2.f.b.b;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Assertions;

public class r extends DefaultLoadControl {

    /**
     * The 2.10 constructor. 2.14 has one minimum buffer for audio and video: the audio one is
     * taken.
     */
    public r(DefaultAllocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferMs,
            int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes,
            boolean prioritizeTimeOverSizeThresholds, int backBufferDurationMs,
            boolean retainBackBufferFromKeyframe) {
        super(allocator, minBufferAudioMs, maxBufferMs, bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs, targetBufferBytes, prioritizeTimeOverSizeThresholds,
                backBufferDurationMs, retainBackBufferFromKeyframe);
    }

    /** assertGreaterOrEqual: private in 2.14, so the same check is made here. */
    public static void a(int value1, int value2, String name1, String name2) {
        Assertions.checkArgument(value1 >= value2, name1 + " cannot be less than " + name2);
    }
}
