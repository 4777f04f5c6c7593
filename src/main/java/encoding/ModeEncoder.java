/*
 * Finds a low-bit encoding of a byte array by keeping a set of EncodingState candidates at each
 * input position. encode walks the input and expands every state by each way of writing the next
 * byte, or the next two-byte PUNCT pair. It then drops any candidate that another dominates, and
 * finally renders the cheapest state. The three tables are filled once by static initialisers.
 */
package encoding;

import bits.BitWriter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ModeEncoder {

  public static final String[] MODE_NAMES = {
    "UPPER", 
    "LOWER", 
    "DIGIT", 
    "MIXED", 
    "PUNCT",
  };

  // Each entry holds the latch code in the low 16 bits and its bit count in the high 16 bits.
  public static final int[][] LATCH_COSTS = {
      {0, 327708, 327710, 327709, 656318},
      {590318, 0, 327710, 327709, 656318},
      {262158, 590300, 0, 590301, 932798},
      {327709, 327708, 656318, 0, 327710},
      {327711, 656380, 656382, 656381, 0},
  };

  // Code of each byte value in each mode; 0 means the byte has no code there.
  public static final int[][] CHAR_VALUES = new int[5][256];

  static {
    // Space is 1 in the first three modes. Letters are offset so that 'A' (65) becomes 2 and 'Z'
    // becomes 27; LOWER does the same from 'a', and DIGIT maps '0' to 2 through '9' to 11.
    CHAR_VALUES[0][' '] = 1;
    for (int c = 'A'; c <= 'Z'; c++) {
      CHAR_VALUES[0][c] = c - 63;
    }
    CHAR_VALUES[1][' '] = 1;
    for (int c = 'a'; c <= 'z'; c++) {
      CHAR_VALUES[1][c] = c - 95;
    }
    CHAR_VALUES[2][' '] = 1;
    for (int c = '0'; c <= '9'; c++) {
      CHAR_VALUES[2][c] = c - 46;
    }
    CHAR_VALUES[2][','] = 12;
    CHAR_VALUES[2]['.'] = 13;
    int[] mixedTable = {
      '\0',  ' ',   1,     2,    3,    4,    5,    6,
      7,     8,     9,    10,   11,   12,   13,   27,
      28,    29,    30,    31,   '@', '\\',  '^',  '_',
      '`',  '|',  '~', 0x7f,
    };
    for (int i = 0; i < 28; i++) {
      CHAR_VALUES[3][mixedTable[i]] = i;
    }
    int[] punctTable = {
      '\0', '\r',  0,   0,    0,    0,   '!', '\'',
      '#',  '$',  '%', '&', '\'', '(',  ')',  '*',
      '+',  ',',  '-', '.',  '/',  ':',  ';',  '<',
      '=',  '>',  '?', '[',  ']',  '{',  '}',
    };
    // The zero slots at indexes 2 to 5 get no byte. encode uses exactly those numbers as the codes
    // of its two-byte pairs.
    for (int i = 0; i < 31; i++) {
      int value = punctTable[i];
      if (value > 0) {
        CHAR_VALUES[4][value] = i;
      }
    }
  }

  public static final int[][] LATCH_SIZES = new int[6][6];

  static {
    // Any pair without a shift stays -1, which addCharCandidates tests before offering a shift.
    // Every mode except PUNCT has a shift into PUNCT.
    for (int[] row : LATCH_SIZES) {
      Arrays.fill(row, -1);
    }
    LATCH_SIZES[0][4] = 0;  
    LATCH_SIZES[1][4] = 0;  
    LATCH_SIZES[1][0] = 28; 
    LATCH_SIZES[3][4] = 0;  
    LATCH_SIZES[2][4] = 0;  
    LATCH_SIZES[2][0] = 15; 
  }

  public final byte[] input;

  public ModeEncoder(byte[] inputBytes) {
    input = inputBytes;
  }

  // Drops every state that another state in the collection dominates.
  public static Collection<EncodingState> pruneDominated(
      Iterable<EncodingState> states) {
    List<EncodingState> pruned = new LinkedList<EncodingState>();
    // Each candidate is compared with the kept list. The first kept state that dominates it drops
    // the candidate and stops the scan, and kept states the candidate dominates are removed as
    // they are met. Between equal states, the earlier one stays.
    for (EncodingState candidate : states) {
      boolean dominated = false;
      Iterator<EncodingState> iterator = pruned.iterator();
      while (iterator.hasNext()) {
        EncodingState existing = iterator.next();
        
        if (existing.dominates(candidate)) {
          dominated = true;
          break;
        }
        
        if (candidate.dominates(existing)) {
          iterator.remove();
        }
      }
      if (!dominated) {
        pruned.add(candidate);
      }
    }
    return pruned;
  }

  /**
   * Offers up to four ways to write the pair at position: latch to PUNCT and write its pair code;
   * shift into PUNCT for one code when not already there; for '. ' and ', ', two DIGIT codes; and,
   * when a run is open, add both bytes to the run.
   */
  public static void addLatchCandidates(EncodingState state, int position,
                                        int targetMode,
                                        Collection<EncodingState> candidates) {
    EncodingState base = state.closeShift(position);
    candidates.add(base.latch(4, targetMode));
    if (state.getMode() != 4) {
      candidates.add(base.shift(4, targetMode));
    }
    if (targetMode == 3 || targetMode == 4) {
      // 16 minus the pair code gives the DIGIT code of the first byte, 13 for '.' and 12 for ',';
      // the second latch stays in DIGIT and writes 1, the space.
      candidates.add(state.closeShift(position).latch(2, 16 - targetMode).latch(2, 1));
    }
    if (state.getShiftLength() > 0) {
      candidates.add(state.advanceChar(position).advanceChar(position + 1));
    }
  }

  public static Collection<EncodingState> collectCandidates(
      Iterable<EncodingState> states,
      int position, int targetMode) {
    LinkedList<EncodingState> candidates = new LinkedList<EncodingState>();
    for (EncodingState state : states) {
      addLatchCandidates(state, position, targetMode, candidates);
    }
    return pruneDominated(candidates);
  }

  public BitWriter encode() {
    
    // Starts from one state: UPPER mode, no open run, zero bits. Empty input skips the loop and
    // yields only the empty token.
    Collection<EncodingState> states = Collections.singletonList(EncodingState.INITIAL);

    int position = 0;
    while (position < input.length) {
      
      byte currentByte = input[position];
      byte nextByte = 0;
      if (position + 1 < input.length) {
        nextByte = input[position + 1];
      }

      // Two-byte sequences that have a single PUNCT code.
      int targetMode = 0;
      switch (currentByte) {
        case '.':
          targetMode = nextByte == ' ' ? 3 : 0; 
          break;
        case ',':
          targetMode = nextByte == ' ' ? 4 : 0; 
          break;
        case ':':
          targetMode = nextByte == ' ' ? 5 : 0; 
          break;
        case '\r':
          targetMode = nextByte == '\n' ? 2 : 0; 
          break;
        default:
      }

      // A matched pair consumes two bytes: this increment plus the one at the end of the loop
      // moves past both.
      if (targetMode > 0) {
        
        states = collectCandidates(states, position, targetMode);
        position++;
      } else {
        states = stepCandidates(states, position);
      }
      position++;
    }

    EncodingState minState = Collections.min(
        states, new Comparator<EncodingState>() {
          @Override public int compare(EncodingState a, EncodingState b) {
            return a.getBits() - b.getBits();
          }
        });
    return minState.toBits(input);
  }

  public final void addCharCandidates(EncodingState state, int position,
                                      Collection<EncodingState> candidates) {
    
    
    // The byte is read unsigned, so values 128 to 255 index the tables. requireShift is true when
    // the current mode already has a code for the byte.
    char currentChar = (char) (input[position] & 0xFF);
    boolean requireShift = CHAR_VALUES[state.getMode()][currentChar] > 0;
    EncodingState base = null;
    for (int target = 0; target <= 4; target++) {
      if (CHAR_VALUES[target][currentChar] > 0) {
        if (base == null) {
          base = state.closeShift(position);
        }
        // If the current mode has the byte, only staying in that mode or latching to DIGIT is
        // offered. Otherwise every mode with a code gets a latch, plus a shift where LATCH_SIZES
        // allows one. For example, 'a' in UPPER yields a LOWER latch but no shift, since that pair
        // is -1.
        if (!requireShift || target == state.getMode() || target == 2) {
          candidates.add(base.latch(target, CHAR_VALUES[target][currentChar]));
        }
        if (!requireShift && LATCH_SIZES[state.getMode()][target] >= 0) {
          candidates.add(
              base.shift(target, CHAR_VALUES[target][currentChar]));
        }
      }
    }
    // Extending the run is offered while a run is open or when the current mode cannot code the
    // byte, so a byte with no code in any mode still gets a candidate.
    if (state.getShiftLength() > 0 || CHAR_VALUES[state.getMode()][currentChar] == 0) {
      candidates.add(state.advanceChar(position));
    }
  }

  public final Collection<EncodingState> stepCandidates(Iterable<EncodingState> states,
                                                        int position) {
    LinkedList<EncodingState> candidates = new LinkedList<EncodingState>();
    for (EncodingState state : states) {
      addCharCandidates(state, position, candidates);
    }
    return pruneDominated(candidates);
  }

}
