/*
 * Immutable back-linked chain of output pieces. Each append returns a new token pointing at this
 * one, so encoder states that branch from one token share it.
 */
package encoding;

import bits.BitWriter;

public abstract class Token {

  public static final Token EMPTY = new FixedBitsToken(null, 0, 0);
  public final Token previous;

  public Token(Token previous) {
    this.previous = previous;
  }

  public final Token appendBits(int value, int width) {
    return new FixedBitsToken(this, value, width);
  }

  public final Token appendShiftBack(int pos, int len) {
    return new ByteRunToken(this, pos, len);
  }

  public final Token getPrevious() {
    return previous;
  }

  public abstract void writeTo(BitWriter out, byte[] text);
}
