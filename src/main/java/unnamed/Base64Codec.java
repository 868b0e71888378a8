/*
 * Converts between byte arrays and Base64 text that uses A–Z, a–z, 0–9, '+' and '/' with '='
 * padding. Both directions share two lookup tables filled by the static block: encodeTable maps a
 * 6-bit value to its character, and decodeTable maps an ASCII code back to its value or -1. encode
 * works in 3-byte groups and pads the last partial group. decode removes whitespace, requires a
 * multiple of four characters, and returns null instead of throwing on malformed input.
 */
package unnamed;

public final class Base64Codec {
    private static final char encodeTable[] = new char[64];

    private static boolean isPadding(char c) {
        return c == 61;
    }

    /**
     * Checks the code against 128 first, so a character outside ASCII is rejected instead of
     * indexing past decodeTable.
     */
    private static boolean isBase64Char(char c) {
        return c < '\200' && decodeTable[c] != -1;
    }

    /**
     * Returns null for null input and "" for an empty array; otherwise the output holds four
     * characters per started 3-byte group.
     */
    public static String encode(byte data[])
    {
        if(data != null) {
            int bits = data.length * 8;
            if(bits == 0)
                return "";
            // Example: 4 bytes are 32 bits, so groups is 1 and remainder is 8, giving 8 output
            // characters.
            int remainder = bits % 24;
            int groups = bits / 24;
            char out[] = new char[(remainder != 0 ? groups + 1 : groups) * 4];
            int in = 0;
            int pos = 0;
            for(int group = 0; group < groups; group++)
            {
                byte first = data[in++];
                byte second = data[in++];
                byte third = data[in++];
                byte secondLow = (byte)(second & 0xf);
                byte firstLow = (byte)(first & 3);
                // shift without carrying the sign bit
                byte firstHigh = (first & -128) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 0xc0);
                // A negative byte shifts in ones, and the XOR clears them. For 0xFF, -1 >> 4 ^
                // 0xf0 leaves 0x0F, which is 15; without the XOR the table index would be
                // negative.
                byte secondHigh = (second & -128) == 0 ? (byte)(second >> 4) : (byte)(second >> 4 ^ 0xf0);
                byte thirdHigh = (third & -128) == 0 ? (byte)(third >> 6) : (byte)(third >> 6 ^ 0xfc);
                // The three bytes split into four 6-bit indices: the first byte's top six bits,
                // its low two with the second's top four, the second's low four with the third's
                // top two, then the third's low six.
                out[pos++] = encodeTable[firstHigh];
                out[pos++] = encodeTable[secondHigh | firstLow << 4];
                out[pos++] = encodeTable[secondLow << 2 | thirdHigh];
                out[pos++] = encodeTable[third & 0x3f];
            }

            // One leftover byte gives two characters and "==". Example: 0x4D gives firstHigh 19
            // ('T') and firstLow 1, which is shifted to 16 ('Q'), ending "TQ==".
            if(remainder == 8)
            {
                byte first = data[in];
                byte firstLow = (byte)(first & 3);
                byte firstHigh = (first & -128) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 0xc0);
                out[pos++] = encodeTable[firstHigh];
                out[pos++] = encodeTable[firstLow << 4];
                out[pos] = '=';
                out[pos + 1] = '=';
            } else
            if(remainder == 16)
            {
                byte first = data[in];
                byte second = data[in + 1];
                byte secondLow = (byte)(second & 0xf);
                byte firstLow = (byte)(first & 3);
                byte firstHigh = (first & -128) == 0 ? (byte)(first >> 2) : (byte)(first >> 2 ^ 0xc0);
                byte secondHigh = (second & -128) == 0 ? (byte)(second >> 4) : (byte)(second >> 4 ^ 0xf0);
                out[pos++] = encodeTable[firstHigh];
                out[pos++] = encodeTable[secondHigh | firstLow << 4];
                out[pos] = encodeTable[secondLow << 2];
                out[pos + 1] = '=';
            }
            return new String(out);
        } else
        {
            return null;
        }
    }

    /**
     * Every quad but the last must be four alphabet characters; only the last may carry padding.
     */
    public static byte[] decode(String s) {
        byte result[];
        if (s != null) {
            char chars[] = s.toCharArray();
            int length;
            if (chars == null) {
                length = 0;
            } else {
                length = 0;
                // drop whitespace in place
                for (int n = 0; n < chars.length; n++) {
                    char c = chars[n];
                    if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                        chars[length++] = chars[n];
                    }
                }
            }
            // Counted after whitespace removal; "TQ=" has three characters and returns null.
            if (length % 4 != 0) {
                result = null;
            } else {
                int quads = length / 4;
                // Empty or all-whitespace input yields an empty array, not null.
                if (quads == 0) {
                    result = new byte[0];
                } else {
                    byte decoded[] = new byte[quads * 3];
                    int in = 0;
                    int out = 0;
                    int quad;
                    // Stops one short, leaving quad at quads - 1 and in at the last quad, which
                    // the code after the loop reads.
                    for (quad = 0; quad < quads - 1; quad++) {
                        char c1 = chars[in++];
                        if (!isBase64Char(c1)) {
                            return null;
                        }
                        char c2 = chars[in++];
                        if (!isBase64Char(c2)) {
                            return null;
                        }
                        char c3 = chars[in++];
                        if (!isBase64Char(c3)) {
                            return null;
                        }
                        char c4 = chars[in++];
                        if (!isBase64Char(c4)) {
                            return null;
                        }
                        byte v1 = decodeTable[c1];
                        byte v2 = decodeTable[c2];
                        byte v3 = decodeTable[c3];
                        byte v4 = decodeTable[c4];
                        decoded[out++] = (byte) (v1 << 2 | v2 >> 4);
                        decoded[out++] = (byte) ((v2 & 0xf) << 4 | v3 >> 2 & 0xf);
                        decoded[out++] = (byte) (v3 << 6 | v4);
                    }

                    char c1 = chars[in++];
                    if (!isBase64Char(c1)) {
                        return null;
                    }
                    char c2 = chars[in++];
                    if (!isBase64Char(c2)) {
                        return null;
                    }
                    byte v1 = decodeTable[c1];
                    byte v2 = decodeTable[c2];
                    char c3 = chars[in];
                    char c4 = chars[in + 1];
                    if (isBase64Char(c3) && isBase64Char(c4)) {
                        byte v3 = decodeTable[c3];
                        byte v4 = decodeTable[c4];
                        decoded[out] = (byte) (v1 << 2 | v2 >> 4);
                        decoded[out + 1] = (byte) ((v2 & 0xf) << 4 | v3 >> 2 & 0xf);
                        decoded[out + 2] = (byte) (v4 | v3 << 6);
                        return decoded;
                    }
                    // Two '=' mean one byte. v2's low four bits must be zero, as the encoder never
                    // sets them. Example: "TQ==" gives v1 19 and v2 16, and 16 >> 4 | 19 << 2 is
                    // 77, which is 0x4D.
                    if (isPadding(c3) && isPadding(c4)) {
                        if ((v2 & 0xf) != 0) {
                            return null;
                        }
                        result = new byte[quad * 3 + 1];
                        System.arraycopy(decoded, 0, result, 0, quad * 3);
                        result[out] = (byte) (v2 >> 4 | v1 << 2);
                        return result;
                    }
                    // One '=' means two bytes, and v3's low two bits must be zero.
                    if (!isPadding(c3) && isPadding(c4)) {
                        byte v3 = decodeTable[c3];
                        if ((v3 & 3) != 0) {
                            return null;
                        }
                        result = new byte[quad * 3 + 2];
                        System.arraycopy(decoded, 0, result, 0, quad * 3);
                        result[out] = (byte) (v1 << 2 | v2 >> 4);
                        result[out + 1] = (byte) (v3 >> 2 & 0xf | (v2 & 0xf) << 4);
                        return result;
                    }
                    return null;
                }
            }
        } else {
            result = null;
        }
        return result;
    }
	
    /**
     * Indexed by ASCII code, with -1 for characters outside the alphabet. '=' also keeps -1, so it
     * passes isPadding but not isBase64Char.
     */
    private static final byte decodeTable[] = new byte[128];
    
    static 
    {
        int j;
        for(j = 0; j < 128; j++)
            decodeTable[j] = -1;

        // Upper-case letters map to 0–25, lower-case letters to 26–51 and digits to 52–61,
        // mirrored in encodeTable below.
        for(j = 90; j >= 65; j--)
            decodeTable[j] = (byte)(j - 65);

        for(j = 122; j >= 97; j--)
            decodeTable[j] = (byte)(j - 97 + 26);

        for(j = 57; j >= 48; j--)
            decodeTable[j] = (byte)(j - 48 + 52);

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        for(j = 0; j <= 25; j++)
            encodeTable[j] = (char)(j + 65);

        int i = 26;
        for(j = 0; i <= 51; j++)
        {
            encodeTable[i] = (char)(j + 97);
            i++;
        }

        i = 52;
        for(j = 0; i <= 61; j++)
        {
            encodeTable[i] = (char)(j + 48);
            i++;
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
}
