package bits;

/**
 * A growing sequence of bits that the encoder's tokens ({@code encoding.Token#writeTo}) append to,
 * most significant bit of each value first.
 */
public final class BitWriter {

  private int[] words = new int[1];
  private int size;

  /** Appends the lowest {@code width} bits of {@code value} (0..32), highest of them first. */
  public void writeBits(int value, int width) {
    if (width < 0 || width > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    for (int bit = width - 1; bit >= 0; bit--) {
      writeBit(((value >> bit) & 1) == 1);
    }
  }

  public void writeBit(boolean bit) {
    if (size == words.length * 32) {
      int[] grown = new int[words.length * 2];
      System.arraycopy(words, 0, grown, 0, words.length);
      words = grown;
    }
    if (bit) {
      words[size / 32] |= 1 << (size & 31);
    }
    size++;
  }

  /** The number of bits written. */
  public int getSize() {
    return size;
  }

  public boolean get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(String.valueOf(index));
    }
    return (words[index / 32] & (1 << (index & 31))) != 0;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + size / 8);
    for (int i = 0; i < size; i++) {
      if (i > 0 && (i & 7) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
