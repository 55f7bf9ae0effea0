// Stand-in for ExoPlayer 2.10's WavHeader under its obfuscated short name e2.f.b.b.g1.h0.b (see
// NAMES.md). The class is package-private in ExoPlayer 2.14, so nothing can hand on to it; this holds
// the same six values that the 2.10 constructor took.
package e2.f.b.b.g1.h0;

public final class b {
    public final int numChannels;
    public final int sampleRateHz;
    public final int averageBytesPerSecond;
    public final int blockAlignment;
    public final int bitsPerSample;
    public final int encoding;

    public b(int numChannels, int sampleRateHz, int averageBytesPerSecond, int blockAlignment,
            int bitsPerSample, int encoding) {
        this.numChannels = numChannels;
        this.sampleRateHz = sampleRateHz;
        this.averageBytesPerSecond = averageBytesPerSecond;
        this.blockAlignment = blockAlignment;
        this.bitsPerSample = bitsPerSample;
        this.encoding = encoding;
    }
}
