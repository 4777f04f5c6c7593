/*
 * Wraps a native memory-usage record split into tile usage, resource usage and a total. Each
 * getter fetches its value from native code on its first call, stores it in a field with a flag
 * marking it fetched, and returns the stored value after that. The argument constructor builds the
 * native record first and then fills every cache. serialize moves the native state through an
 * Archive as bytes.
 */
package com.yandex.mapkit;

import androidx.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class MemoryUsage implements Serializable {
    /**
     * Native handle that every __Native getter reads; it is set by the argument constructor, by
     * the private wrapping constructor or by serialize when reading.
     */
    @SuppressWarnings("unused")
    private NativeObject nativeObject;

    public MemoryUsage() {}

    private MemoryUsage(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // In reading mode, archive.add(null) yields the stored buffer, and loadNative builds a
            // fresh native handle from it that replaces the current one.
            nativeObject = loadNative(archive.add(null));
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    /**
     * Each flag separates "not yet fetched" from a fetched value, so a total of 0 is kept as a
     * real answer and is not fetched again.
     */
    private boolean tiles__is_initialized = false;
    private TilesMemoryUsage tiles;
    private boolean resources__is_initialized = false;
    private ResourcesMemoryUsage resources;
    private boolean total__is_initialized = false;
    private long total;

    private native TilesMemoryUsage getTiles__Native();

    private native ResourcesMemoryUsage getResources__Native();

    private native long getTotal__Native();

    /**
     * Under the instance lock, the check, the native fetch and the flag set happen as one step, so
     * two threads cannot both fetch. If the native call throws, the flag stays false and the next
     * call tries again.
     */
    @NonNull
    public synchronized TilesMemoryUsage getTiles() {
        if (!tiles__is_initialized) {
            tiles = getTiles__Native();
            tiles__is_initialized = true;
        }
        return tiles;
    }

    @NonNull
    public synchronized ResourcesMemoryUsage getResources() {
        if (!resources__is_initialized) {
            resources = getResources__Native();
            resources__is_initialized = true;
        }
        return resources;
    }

    public synchronized long getTotal() {
        if (!total__is_initialized) {
            total = getTotal__Native();
            total__is_initialized = true;
        }
        return total;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::MemoryUsage";
    }

    private native NativeObject init(TilesMemoryUsage tiles, ResourcesMemoryUsage resources, long total);

    /**
     * @param tiles is actually a required parameter
     * @param resources is actually a required parameter
     */
    public MemoryUsage(@NonNull final TilesMemoryUsage tiles, @NonNull final ResourcesMemoryUsage resources, final long total) {
        // Both checks run before init, so the native side is never handed a null part, and a
        // failed check creates no native record.
        if (tiles == null) {
            throw new IllegalArgumentException("Required field \"tiles\" cannot be null");
        }
        if (resources == null) {
            throw new IllegalArgumentException("Required field \"resources\" cannot be null");
        }
        nativeObject = init(tiles, resources, total);
        this.tiles = tiles;
        tiles__is_initialized = true;
        this.resources = resources;
        resources__is_initialized = true;
        this.total = total;
        total__is_initialized = true;
    }
}
