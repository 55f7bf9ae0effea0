package app.util.base64;

import static org.junit.Assert.assertEquals;

import java.util.Base64;

import org.junit.Test;

public class Base64EncoderTest {

    @Test
    public void encodesWholeGroupsAndPadsOneOrTwoLeftoverBytes() {
        // Lengths 0 to 7 cover no tail, a one-byte and a two-byte tail; negative bytes must not
        // sign-extend into their neighbours
        byte[] data = {(byte) 0xFB, (byte) 0xFF, (byte) 0x80, 77, 97, 110, (byte) 0xC3};
        for (int length = 0; length <= data.length; length++) {
            byte[] part = java.util.Arrays.copyOf(data, length);
            assertEquals("length " + length, Base64.getEncoder().encodeToString(part), Base64Encoder.encode(part));
        }
    }
}
