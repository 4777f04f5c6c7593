// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.runtime.bindings;

import java.nio.ByteBuffer;

/** Reads or writes a Serializable; the stand-in only passes values through. */
public abstract class Archive {
    public abstract boolean isReader();

    public ByteBuffer add(ByteBuffer buffer) { return buffer; }
    public <T> T add(T value, boolean optional, Class<T> cls) { return value; }
    public <T> T add(T value, boolean optional) { return value; }
    public boolean add(boolean value) { return value; }
    public int add(int value) { return value; }
    public long add(long value) { return value; }
    public float add(float value) { return value; }
    public double add(double value) { return value; }
    public String add(String value, boolean optional) { return value; }
}
