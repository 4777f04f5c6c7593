/*
 * Holds DragonFly BSD's single socket level, SOL_SOCKET, as a jnr-constants Constant with numeric
 * value 65535.
 */
package jnr.constants.platform.dragonflybsd;

import java.util.EnumMap;
import java.util.Map;

import jnr.constants.Constant;

public enum SocketLevel implements Constant {
    SOL_SOCKET(65535),
    ;

    /**
     * With one constant, the minimum and maximum are the same value.
     */
    public static final long MIN_VALUE = 65535;
    public static final long MAX_VALUE = 65535;
    
    SocketLevel(long value) { this.value = value; }
    public final boolean defined() { return true; }
    public final int intValue() { return (int) value; }
    public final long longValue() { return value; }
    public final int value() { return (int) value; }
    /**
     * The name comes from a one-entry map in the nested class, built the first time that class is
     * loaded.
     */
    public final String toString() { return a_2.a.get(this); }

    private final long value;

    public static final class a_2 {
        public static final Map<SocketLevel, String> a = a();

        public static final Map<SocketLevel, String> a() {
            Map<SocketLevel, String> m = new EnumMap(SocketLevel.class);
            m.put(SOL_SOCKET, "SOL_SOCKET");
            return m;
        }
    }
}
