// Stand-in for ExoPlayer 2.10's WavHeaderReader.ChunkHeader under its obfuscated short name
// e2.f.b.b.g1.h0.c (see NAMES.md). The class is private in ExoPlayer 2.14, so nothing can hand on to
// it; this does the same peek with the public ExtractorInput and ParsableByteArray.
package e2.f.b.b.g1.h0;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class c {
    /** The chunk's four-character id. */
    public final int a;
    /** The chunk's size in bytes, not counting its 8-byte header. */
    public final long b;

    public c(int id, long size) {
        this.a = id;
        this.b = size;
    }

    /** ChunkHeader.peek: reads the 8-byte header at the peek position into scratch and advances. */
    public static c a(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.peekFully(scratch.getData(), 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianUnsignedInt();
        return new c(id, size);
    }
}
