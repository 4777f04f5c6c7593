package encoding;

import bits.BitWriter;

/**
 * A run of {@code len} raw bytes of the text from {@code pos}, written after a binary-shift code
 * (31 in 5 bits) and its length: 5 bits for up to 31 bytes, 5 + 5 bits split at byte 31 for 32..62
 * bytes, and 16 bits (len - 31) for longer runs.
 */
public final class ByteRunToken extends Token {

  public final int pos;
  public final int len;

  public ByteRunToken(Token previous, int pos, int len) {
    super(previous);
    this.pos = pos;
    this.len = len;
  }

  @Override
  public void writeTo(BitWriter out, byte[] text) {
    for (int i = 0; i < len; i++) {
      if (i == 0 || (i == 31 && len <= 62)) {
        out.writeBits(31, 5);
        if (len > 62) {
          out.writeBits(len - 31, 16);
        } else if (i == 0) {
          out.writeBits(Math.min(len, 31), 5);
        } else {
          out.writeBits(len - 31, 5);
        }
      }
      out.writeBits(text[pos + i], 8);
    }
  }

  @Override
  public String toString() {
    return "<" + pos + "::" + (pos + len - 1) + '>';
  }
}
