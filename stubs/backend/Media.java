// Stand-in for the app's backend, for development and tests: the audio and image files that the
// stand-in server (BackendServer) hands out, generated in memory rather than read from disk.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {

    static final int WAV_RATE = 8000;
    /** MPEG-2 Layer III, 16 kHz mono, 8 kbit/s: 576 samples and 36 bytes a frame. */
    static final int MP3_RATE = 16000, MP3_FRAME_SAMPLES = 576, MP3_FRAME_BYTES = 36;

    private Media() {
    }

    /** A mono 16-bit PCM WAV of the given length: a soft tone that fades in and out. */
    static byte[] wav(double seconds, double frequency) {
        int samples = (int) (seconds * WAV_RATE);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2);
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
        b.putInt(WAV_RATE).putInt(WAV_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1, Math.min(i, samples - i) / (0.1 * WAV_RATE));
            b.putShort((short) (6000 * fade * Math.sin(2 * Math.PI * frequency * i / WAV_RATE)));
        }
        return b.array();
    }

    /** Seconds of sound in a WAV made by {@link #wav}, read from its header. */
    static double wavSeconds(byte[] wav) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        return (double) b.getInt(40) / b.getInt(28);
    }

    /**
     * A silent MP3 whose ID3v2.4 tag holds one CHAP frame per chapter (start and end in ms, a TXXX
     * sub-frame with the description and the title), the form in which players read chapters.
     */
    static byte[] mp3(double seconds, List<double[]> chapterTimes, List<String[]> chapterTexts) {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (int i = 0; i < chapterTimes.size(); i++) {
            ByteArrayOutputStream chap = new ByteArrayOutputStream();
            writeText(chap, "ch" + i, false);
            ByteBuffer times = ByteBuffer.allocate(16);
            times.putInt((int) (chapterTimes.get(i)[0] * 1000)).putInt((int) (chapterTimes.get(i)[1] * 1000)).putInt(-1).putInt(-1);
            chap.writeBytes(times.array());
            ByteArrayOutputStream txxx = new ByteArrayOutputStream();
            txxx.write(3);
            writeText(txxx, chapterTexts.get(i)[1], false);
            writeText(txxx, chapterTexts.get(i)[0], true);
            writeFrame(chap, "TXXX", txxx.toByteArray());
            writeFrame(frames, "CHAP", chap.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {'I', 'D', '3', 4, 0, 0});
        out.writeBytes(syncSafe(frames.size()));
        out.writeBytes(frames.toByteArray());
        byte[] frame = new byte[MP3_FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF3;
        frame[2] = (byte) 0x18;
        frame[3] = (byte) 0xC0;
        long count = Math.round(seconds * MP3_RATE / MP3_FRAME_SAMPLES);
        for (long i = 0; i < count; i++) {
            out.writeBytes(frame);
        }
        return out.toByteArray();
    }

    /** Seconds of sound in an MP3 made by {@link #mp3}: its frames after the tag. */
    static double mp3Seconds(byte[] mp3) {
        int tag = 10 + ((mp3[6] & 0x7F) << 21 | (mp3[7] & 0x7F) << 14 | (mp3[8] & 0x7F) << 7 | (mp3[9] & 0x7F));
        return (double) (mp3.length - tag) / MP3_FRAME_BYTES * MP3_FRAME_SAMPLES / MP3_RATE;
    }

    private static void writeText(ByteArrayOutputStream out, String text, boolean last) {
        out.writeBytes(text.getBytes(StandardCharsets.UTF_8));
        if (!last) {
            out.write(0);
        }
    }

    private static void writeFrame(ByteArrayOutputStream out, String id, byte[] body) {
        out.writeBytes(id.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(syncSafe(body.length));
        out.writeBytes(new byte[2]);
        out.writeBytes(body);
    }

    private static byte[] syncSafe(int n) {
        return new byte[] {(byte) (n >> 21 & 0x7F), (byte) (n >> 14 & 0x7F), (byte) (n >> 7 & 0x7F), (byte) (n & 0x7F)};
    }

    /** A plain square PNG of one colour ("#RRGGBB"), with a lighter band across the middle. */
    static byte[] png(int size, String color) {
        int rgb = Integer.parseInt(color.substring(1), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            boolean band = y > size * 2 / 5 && y < size * 3 / 5;
            for (int x = 0; x < size; x++) {
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = rgb >> shift & 0xFF;
                    raw.write(band ? (c + 255) / 2 : c);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            zipped.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2);
        writeChunk(out, "IHDR", header.array());
        writeChunk(out, "IDAT", zipped.toByteArray());
        writeChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
