/*
 * Turns a byte array into a padded Base64 string using the ALPHABET table. Each full three-byte
 * group is packed into a 24-bit int and split into four 6-bit table indexes. A trailing one or two
 * bytes are zero-filled, and the missing characters are replaced with the pad byte. The output
 * buffer is sized up front and converted to a String in one step.
 */
package app.util.base64;

/**
 * Utility class for Base64 binary-to-text encoding.
 */
public abstract class Base64Encoder {

    /**
     * Encodes binary data using the base64 algorithm.
     *
     * @param binaryData Array containing binary data to encode.
     * @return Base64-encoded data.
     */
    public static String encode(final byte[] binaryData) {
        // A null array throws NullPointerException here; an empty one yields an empty string.
        final int length = binaryData.length;
        final byte[] encodeTable = ALPHABET;

        // Every started group of three bytes becomes four characters: 4 bytes give ((4 + 2) / 3) *
        // 4 = 8.
        int encodedDataLength = ((length + 2) / 3) * 4;
        // Extra room for line separators; lines are only broken after Integer.MAX_VALUE chars.
        int encodedDataTotalLength = encodedDataLength / Integer.MAX_VALUE + encodedDataLength;
        byte[] encodedData = new byte[encodedDataTotalLength];

        // The loop runs while at least three unread bytes remain; for length 4 it runs once at
        // index 0, leaving one byte for the tail.
        final int lastTripletStart = length - 2;
        int dataIndex = 0;
        int encodedIndex = 0;
        int lineLengthCounter = 0;

        while (dataIndex < lastTripletStart) {
            // Shifting left 24 and then unsigned right discards the sign extension of Java's
            // signed byte: byte -1 becomes 0xFF000000, then 0x00FF0000 after >>> 8, so each byte
            // lands cleanly in its own 8-bit slot.
            int triplet = ((binaryData[dataIndex] << 24) >>> 8)
                    | ((binaryData[dataIndex + 1] << 24) >>> 16)
                    | ((binaryData[dataIndex + 2] << 24) >>> 24);

            // The triplet has only 24 bits, so >>> 18 already lies in 0 to 63 and needs no mask.
            encodedData[encodedIndex] = encodeTable[triplet >>> 18];
            encodedData[encodedIndex + 1] = encodeTable[(triplet >>> 12) & MASK6BITS];
            encodedData[encodedIndex + 2] = encodeTable[(triplet >>> 6) & MASK6BITS];
            encodedData[encodedIndex + 3] = encodeTable[triplet & MASK6BITS];

            lineLengthCounter += 4;
            if (lineLengthCounter == Integer.MAX_VALUE) {
                encodedData[encodedIndex + 4] = NEW_LINE;
                encodedIndex++;
                lineLengthCounter = 0;
            }
            dataIndex += 3;
            encodedIndex += 4;
        }

        if (dataIndex < length) {
            int remaining = length - dataIndex;
            // Missing bytes count as zero, so the last index holds only the leftover high bits:
            // one byte 0x4D gives 0x4D0000, which yields indexes 19 and 16.
            int bits = (remaining > 0 ? (binaryData[dataIndex] << 24) >>> 8 : 0)
                    | (remaining > 1 ? (binaryData[dataIndex + 1] << 24) >>> 16 : 0)
                    | (remaining > 2 ? (binaryData[dataIndex + 2] << 24) >>> 24 : 0);

            switch (remaining) {
                // One byte fills two characters and two bytes fill three; the rest of the
                // four-character group is padding.
                case 1:
                    encodedData[encodedIndex] = encodeTable[bits >>> 18];
                    encodedData[encodedIndex + 1] = encodeTable[(bits >>> 12) & MASK6BITS];
                    encodedData[encodedIndex + 2] = PAD;
                    encodedData[encodedIndex + 3] = PAD;
                    break;
                case 2:
                    encodedData[encodedIndex] = encodeTable[bits >>> 18];
                    encodedData[encodedIndex + 1] = encodeTable[(bits >>> 12) & MASK6BITS];
                    encodedData[encodedIndex + 2] = encodeTable[(bits >>> 6) & MASK6BITS];
                    encodedData[encodedIndex + 3] = PAD;
                    break;
                case 3:
                    encodedData[encodedIndex] = encodeTable[bits >>> 18];
                    encodedData[encodedIndex + 1] = encodeTable[(bits >>> 12) & MASK6BITS];
                    encodedData[encodedIndex + 2] = encodeTable[(bits >>> 6) & MASK6BITS];
                    encodedData[encodedIndex + 3] = encodeTable[bits & MASK6BITS];
                    break;
            }

            lineLengthCounter += 4;
            if (lineLengthCounter == Integer.MAX_VALUE) {
                encodedData[encodedIndex + 4] = NEW_LINE;
            }
        }
        // The buffer holds only ASCII bytes, which Android's default UTF-8 charset maps to the
        // same characters.
        return new String(encodedData, 0, encodedDataTotalLength);
    }

    // Standard Base64 Alphabet

    /**
     * Bit mask for the 6 right-most bits in an integer.
     */
    private static final int MASK6BITS = 0x3F;
    /**
     * Padding byte used to round off unfilled space in the last encoded group.
     */
    private static final byte PAD = (byte) '=';
    /**
     * Line separator byte.
     */
    private static final byte NEW_LINE = (byte) '\n';
    /**
     * Mapping table from 6-bit nibbles to BASE64 characters.
     */
    public static final byte[] ALPHABET = {
        (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
        (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N',
        (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U',
        (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z',
        (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g',
        (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
        (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u',
        (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z',
        (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5',
        (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+', (byte) '/'
    };
}
