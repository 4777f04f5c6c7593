/*
 * Immutable search state for a mode-switching bit encoder. It holds the token chain written so
 * far, the current mode (an index into ModeEncoder.MODE_NAMES), the length of an open raw byte
 * run, and the total bit cost. Every transition returns a new state that shares the old token
 * chain. ModeEncoder branches many candidates from one state, prunes them with dominates, and then
 * toBits renders the winner.
 */
package encoding;

import bits.BitWriter;

import java.util.Deque;
import java.util.LinkedList;

public final class EncodingState {

  public static final EncodingState INITIAL = new EncodingState(Token.EMPTY, 0, 0, 0);
  public final Token token;
  public final int mode;
  public final int shiftLength;
  public final int bits;

  public EncodingState(Token token, int mode, int length, int bits) {
    this.token = token;
    this.mode = mode;
    this.shiftLength = length;
    this.bits = bits;
  }

  // Adds one byte to the shift run, first latching from PUNCT or DIGIT back to UPPER.
  public EncodingState advanceChar(int position) {
    Token newToken = token;
    int newMode = mode;
    int newBits = bits;

    if (newMode == 4 || newMode == 2) {
      int latchUpperMode = ModeEncoder.LATCH_COSTS[newMode][0];
      int latchUpperBits = latchUpperMode >> 16;
      newToken = newToken.appendBits(latchUpperMode & 0xFFFF, latchUpperBits);
      newBits += latchUpperBits;
      newMode = 0;
    }
    int newShiftLength = shiftLength;
    // The cost of each byte depends on the run length so far: the 1st and 32nd bytes cost 18 bits,
    // the 63rd costs 9, and all others cost 8. For example, three bytes added to an empty run cost
    // 18+8+8 = 34 bits.
    int bitsPerSymbol =
        (newShiftLength == 0 || newShiftLength == (1 << 5) - 1)
            ? 18 : (newShiftLength == (1 << 6) - 2) ? 9 : 8;
    newShiftLength++;
    newBits += bitsPerSymbol;
    EncodingState advancedState =
        new EncodingState(newToken, newMode, newShiftLength, newBits);
    // A run that reaches 2078 bytes is closed right after the current byte, so the next byte
    // starts a new run at the 18-bit cost.
    if (advancedState.shiftLength == 2078) {
      return advancedState.closeShift(position + 1);
    }
    return advancedState;
  }

  public EncodingState closeShift(int position) {
    if (shiftLength == 0) {
      return this;
    }
    // The run ends just before position and covers the preceding shiftLength bytes; for example, a
    // 3-byte run closed at 10 covers bytes 7 to 9. Its bits were already counted byte by byte, so
    // bits stays unchanged.
    Token newToken = token.appendShiftBack(position - shiftLength, shiftLength);
    return new EncodingState(newToken, mode, 0, bits);
  }

  public int getShiftLength() {
    return shiftLength;
  }

  public int getBits() {
    return bits;
  }

  public int getMode() {
    return mode;
  }

  public boolean dominates(EncodingState state) {
    // This state wins if, after paying to latch into the other state's mode, it costs no more.
    // Equal bits, mode and run length therefore dominate in both directions.
    int latchBits = bits + (ModeEncoder.LATCH_COSTS[mode][state.mode] >> 16);
    if (state.shiftLength > 0 && (shiftLength == 0 || shiftLength > state.shiftLength)) {
      latchBits += 5 + 5;  
    }
    return latchBits <= state.bits;
  }

  public EncodingState latch(int targetMode, int value) {
    Token newToken = token;
    int newModeBits = bits;
    if (targetMode != mode) {
      int latch = ModeEncoder.LATCH_COSTS[mode][targetMode];
      int latchBits = latch >> 16;
      newToken = newToken.appendBits(latch & 0xFFFF, latchBits);
      newModeBits += latchBits;
    }
    int valueBits = (targetMode == 2) ? 4 : 5;
    newToken = newToken.appendBits(value, valueBits);
    return new EncodingState(newToken, targetMode, 0, newModeBits + valueBits);
  }

  public EncodingState shift(int targetMode, int value) {
    int shift = (mode == 2) ? 4 : 5;
    Token newToken = token.appendBits(ModeEncoder.LATCH_SIZES[mode][targetMode], shift);
    newToken = newToken.appendBits(value, 5);
    return new EncodingState(newToken, mode, 0, bits + shift + 5);
  }

  public BitWriter toBits(byte[] text) {
    Deque<Token> tokens = new LinkedList<Token>();
    Token last = closeShift(text.length).token;
    while (last != null) {
      tokens.addFirst(last);
      last = last.getPrevious();
    }
    BitWriter out = new BitWriter();
    for (Token token : tokens) {
      token.writeTo(out, text);
    }
    return out;
  }

  @Override
  public String toString() {
    return String.format("%s bits=%d bytes=%d", ModeEncoder.MODE_NAMES[mode], bits, shiftLength);
  }
}
