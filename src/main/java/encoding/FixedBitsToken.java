/*
 * Token for a literal bit field: writeTo emits value in width bits and ignores the text.
 */
package encoding;

import bits.BitWriter;

public final class FixedBitsToken extends Token {

  public final short value;
  public final short width;

  public FixedBitsToken(Token previous, int value, int width) {
    super(previous);
    this.value = (short) value;
    this.width = (short) width;
  }

  @Override
  public void writeTo(BitWriter out, byte[] text) {
    out.writeBits(value, width);
  }

  @Override
  public String toString() {
    // ORing in a 1 just above the field and then dropping it keeps the leading zeros; value 5 with
    // width 5 gives <00101>.
    return '<' + Integer.toBinaryString(
        value & ((1 << width) - 1) | (1 << width) | (1 << width))
        .substring(1) + '>';
  }
}
