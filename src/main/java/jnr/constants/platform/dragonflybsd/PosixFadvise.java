/*
 * Lists DragonFly BSD's posix_fadvise advice codes as jnr-constants Constant values, each holding
 * its numeric code and reporting its own name from toString.
 */
package jnr.constants.platform.dragonflybsd;

import java.util.EnumMap;
import java.util.Map;

import jnr.constants.Constant;

public enum PosixFadvise implements Constant {
    POSIX_FADV_NORMAL(0),
    POSIX_FADV_SEQUENTIAL(1),
    POSIX_FADV_RANDOM(2),
    /**
     * Declared before WILLNEED and DONTNEED although its code is 5, so ordinal order differs from
     * numeric order. MAX_VALUE is 5 to match.
     */
    POSIX_FADV_NOREUSE(5),
    POSIX_FADV_WILLNEED(3),
    POSIX_FADV_DONTNEED(4),
    ;

    public static final long MIN_VALUE = 0;
    public static final long MAX_VALUE = 5;
    
    PosixFadvise(long value) { this.value = value; }
    public final boolean defined() { return true; }
    public final int intValue() { return (int) value; }
    public final long longValue() { return value; }
    public final int value() { return (int) value; }
    /**
     * Looks the name up in the nested class's map. That map is built when the class is first
     * loaded, so it exists by the first call, and it holds all six constants.
     */
    public final String toString() { return a_2.a.get(this); }

    private final long value;

    public static final class a_2 {
        public static final Map<PosixFadvise, String> a = a();

        public static final Map<PosixFadvise, String> a() {
            Map<PosixFadvise, String> m = new EnumMap(PosixFadvise.class);
            m.put(POSIX_FADV_NORMAL, "POSIX_FADV_NORMAL");
            m.put(POSIX_FADV_SEQUENTIAL, "POSIX_FADV_SEQUENTIAL");
            m.put(POSIX_FADV_RANDOM, "POSIX_FADV_RANDOM");
            m.put(POSIX_FADV_NOREUSE, "POSIX_FADV_NOREUSE");
            m.put(POSIX_FADV_WILLNEED, "POSIX_FADV_WILLNEED");
            m.put(POSIX_FADV_DONTNEED, "POSIX_FADV_DONTNEED");
            return m;
        }
    }
}
