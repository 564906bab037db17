package com.ixdaren.mibo.thirdparty.alipay.util;

/**
 * 程序名：Base64 <br>
 * 说明: Base64编码和译码 <br>
 */
public final class Base64 {

  private static final char padChar = '=';

  private static final byte[] decodeTable = new byte[128];

  private static final char[] encodeTable = new char[64];

  static {
    // -1 marks a char that is not in the alphabet; isBase64Char relies on it.
    for (int i = 0; i < 128; i++) {
      decodeTable[i] = -1;
    }
    for (int i = 'Z'; i >= 'A'; i--) {
      decodeTable[i] = (byte) (i - 'A');
    }
    for (int i = 'z'; i >= 'a'; i--) {
      decodeTable[i] = (byte) (i - 'a' + 26);
    }
    for (int i = '9'; i >= '0'; i--) {
      decodeTable[i] = (byte) (i - '0' + 52);
    }
    decodeTable['+'] = 62;
    decodeTable['/'] = 63;
    for (int i = 0; i <= 25; i++) {
      encodeTable[i] = (char) ('A' + i);
    }
    for (int i = 26, j = 0; i <= 51; i++, j++) {
      encodeTable[i] = (char) ('a' + j);
    }
    for (int i = 52, j = 0; i <= 61; i++, j++) {
      encodeTable[i] = (char) ('0' + j);
    }
    encodeTable[62] = '+';
    encodeTable[63] = '/';
  }

  /**
   * <p>
   * Checks if the argument is a whitespace character.
   * </p>
   * 
   * @param ch The character to check
   * @return true if it is a whitespace character
   */
  private static boolean isWhiteSpace(char ch) {
    return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
  }

  /**
   * <p>
   * Checks if the argument is a pad (or padding) character.
   * </p>
   * 
   * @param ch The character to check
   * @return true if it is a pad character
   */
  private static boolean isPadChar(char ch) {
    return ch == padChar;
  }

  /**
   * <p>
   * Checks if the argument is a valid char in the Base64 encoding.
   * </p>
   * 
   * @param ch The character to check
   * @return true if it is a valid Base64 character
   */
  private static boolean isBase64Char(char ch) {
    // The ch < 128 check keeps decodeTable indexing in range for non-ASCII chars.
    return ch < 128 && decodeTable[ch] != -1;
  }

  // Encoding
  // ----------------------------------------------------------------------
  /**
   * <p>
   * Encodes a byte array into a Base64 string.
   * </p>
   * 
   * @param binaryData The binary data to encode
   * @return The Base64 string, an empty string for empty input, or null if the input is null
   */
  public static String encode(final byte[] binaryData) {
    String retval = null;
    if (binaryData == null) {
      return null;
    }

    final int lengthDataBits = binaryData.length * 8;
    if (lengthDataBits == 0) {
      return "";
    }

    // Bytes left over after the full 3-byte groups: 8 or 16 bits, or 0. Example: 5 bytes are 40
    // bits, so one triplet plus 16 bits, which encode to 8 chars with one '='.
    final int fewerThan24bits = lengthDataBits % 24;
    final int numberTriplets = lengthDataBits / 24;
    final char encodedData[] =
        new char[(fewerThan24bits != 0) ? (numberTriplets + 1) * 4 : numberTriplets * 4];

    int encodedIndex = 0;
    int dataIndex = 0;

    for (int i = 0; i < numberTriplets; i++) {

      final byte k, l, m;
      final byte d1 = binaryData[dataIndex++];
      final byte d2 = binaryData[dataIndex++];
      final byte d3 = binaryData[dataIndex++];

      l = (byte) (d2 & 0x0f);
      k = (byte) (d1 & 0x03);

      // For a negative byte, >> copies the sign bit into the top bits; the XOR clears those two
      // bits, giving the unsigned d1 >>> 2. Example: 0x80 gives -32 (0xE0), and 0xE0 ^ 0xC0 = 0x20
      // = 32.
      final byte val1 =
          (d1 & ~0x7f) == 0 ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xc0);
      // Same sign correction for the top 4 bits of d2, so val2 stays in 0..15.
      final byte val2 =
          (d2 & ~0x7f) == 0 ? (byte) (d2 >> 4) : (byte) ((d2 >> 4) ^ 0xf0);
      // Same sign correction for the top 2 bits of d3, so val3 stays in 0..3.
      final byte val3 =
          (d3 & ~0x7f) == 0 ? (byte) (d3 >> 6) : (byte) ((d3 >> 6) ^ 0xfc);

      encodedData[encodedIndex++] = encodeTable[val1];
      // The low 2 bits of d1 sit above the top 4 bits of d2, making a 6-bit index.
      encodedData[encodedIndex++] = encodeTable[val2 | (k << 4)];
      encodedData[encodedIndex++] = encodeTable[(l << 2) | val3];
      encodedData[encodedIndex++] = encodeTable[d3 & 0x3f];

    }

    // form integral number of 6-bit groups
    if (fewerThan24bits == 8) {

      final byte d1 = binaryData[dataIndex];
      final byte k = (byte) (d1 & 0x03);
      final byte val1 =
          (d1 & ~0x7f) == 0 ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xc0);
      encodedData[encodedIndex++] = encodeTable[val1];
      // One leftover byte gives two chars and two pads; the low 2 bits of d1 are padded with
      // zeros.
      encodedData[encodedIndex++] = encodeTable[k << 4];
      encodedData[encodedIndex++] = padChar;
      encodedData[encodedIndex++] = padChar;

    }
    else if (fewerThan24bits == 16) {

      final byte d1 = binaryData[dataIndex];
      final byte d2 = binaryData[dataIndex + 1];
      final byte l = (byte) (d2 & 0x0f);
      final byte k = (byte) (d1 & 0x03);
      final byte val1 =
          (d1 & ~0x7f) == 0 ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xc0);
      final byte val2 =
          (d2 & ~0x7f) == 0 ? (byte) (d2 >> 4) : (byte) ((d2 >> 4) ^ 0xf0);
      encodedData[encodedIndex++] = encodeTable[val1];
      encodedData[encodedIndex++] = encodeTable[val2 | (k << 4)];
      encodedData[encodedIndex++] = encodeTable[l << 2];
      encodedData[encodedIndex++] = padChar;

    }

    retval = new String(encodedData);

    return retval;

  }

  // Decoding
  // ----------------------------------------------------------------------
  /**
   * <p>
   * Decodes a Base64 string into octets.
   * </p>
   * 
   * @param encoded string containing Base64 data
   * @return Array containing decoded data, or null if the input is null or not valid Base64.
   */
  public static byte[] decode(final String encoded) {
    byte[] retval = null;

    if (encoded == null) {
      return null;
    }

    final char[] base64Data = encoded.toCharArray();
    // remove white spaces
    final int len = removeWhiteSpace(base64Data);

    // The length is counted after whitespace is removed. It must be a multiple of 4; an empty or
    // all-whitespace string returns an empty array.
    if (len % 4 != 0) {
      return null;
      // should be divisible by four
    }

    final int numberQuadruple = (len / 4);

    if (numberQuadruple == 0) {
      return new byte[0];
    }

    final byte decodedData[] = new byte[numberQuadruple * 3];

    char d1, d2, d3, d4;
    byte b1, b2, b3, b4;

    int i = 0;
    int encodedIndex = 0;
    int dataIndex = 0;

    // The last quadruple is handled after the loop because only it may hold '=' padding. A '=' in
    // an earlier group fails isBase64Char and returns null.
    for (i = 0; i < numberQuadruple - 1; i++) {

      d1 = base64Data[dataIndex++];
      d2 = base64Data[dataIndex++];
      d3 = base64Data[dataIndex++];
      d4 = base64Data[dataIndex++];

      if (!isBase64Char(d1) || !isBase64Char(d2) || !isBase64Char(d3)
          || !isBase64Char(d4)) {
        return null;
        // if found "no data" just return null
      }

      b1 = decodeTable[d1];
      b2 = decodeTable[d2];
      b3 = decodeTable[d3];
      b4 = decodeTable[d4];

      decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);

      decodedData[encodedIndex++] = (byte) ((b2 & 0xf) << 4
          | ((b3 >> 2) & 0xf));

      decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);

    }// end for: each piece of 4

    d1 = base64Data[dataIndex++];
    d2 = base64Data[dataIndex++];

    if (!isBase64Char(d1) || !isBase64Char(d2)) {
      return null;
    }// if found "no data" just return null

    b1 = decodeTable[d1];
    b2 = decodeTable[d2];

    d3 = base64Data[dataIndex++];
    d4 = base64Data[dataIndex++];

    if (!isBase64Char(d3) || !isBase64Char(d4)) {
      if (isPadChar(d3) && isPadChar(d4)) {
        // With two pads, the second char carries only 2 data bits. Its low 4 bits must be zero, or
        // the input is rejected.
        if ((b2 & 0xf) != 0) {
          return null;
        }// last 4 bits should be zero

        // i is numberQuadruple - 1 here, so i * 3 bytes are complete and encodedIndex equals i *
        // 3.
        final byte tmp[] = new byte[i * 3 + 1];
        System.arraycopy(decodedData, 0, tmp, 0, i * 3);
        tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
        retval = tmp;
      }
      else if (!isPadChar(d3) && isPadChar(d4)) {
        b3 = decodeTable[d3];
        // Example: "TWE=" gives 'M' (77) and 'a' (97), because E is 4 and 4 & 3 is 0.
        if ((b3 & 3) != 0) {
          return null;
        }// last 2 bits should be zero

        final byte tmp[] = new byte[i * 3 + 2];
        System.arraycopy(decodedData, 0, tmp, 0, i * 3);
        tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
        tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
        retval = tmp;
      }
      else {
        return null;
      }
    }
    else {
      // No PAD e.g 3cQl
      b3 = decodeTable[d3];
      b4 = decodeTable[d4];
      decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
      decodedData[encodedIndex++] = (byte) ((b2 & 0xf) << 4
          | ((b3 >> 2) & 0xf));
      decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
      retval = decodedData;

    }

    return retval;
  }

  /**
   * remove WhiteSpace from MIME containing encoded Base64 data.
   * 
   * @param data the byte array of base64 data (with WS)
   * @return the new length
   */
  private static int removeWhiteSpace(final char[] data) {
    if (data == null) {
      return 0;
    }

    // count characters that's not whitespace
    int newSize = 0;
    final int len = data.length;
    // Compacts the array in place. Chars after the returned length are left as they were and must
    // be ignored.
    for (int i = 0; i < len; i++) {
      if (!isWhiteSpace(data[i])) {
        data[newSize++] = data[i];
      }
    }
    return newSize;
  }
}
