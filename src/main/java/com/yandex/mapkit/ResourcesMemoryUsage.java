/*
 * Wraps a native record of resource memory figures: a model count and model, texture and glyph
 * sizes as longs. Each getter fetches its figure from native code once and caches it behind a flag
 * for that field. The four-argument constructor creates the native record and fills all four
 * caches. serialize streams the native state through an Archive.
 */
package com.yandex.mapkit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class ResourcesMemoryUsage implements Serializable {
    @SuppressWarnings("unused")
    private NativeObject nativeObject;

    public ResourcesMemoryUsage() {}

    private ResourcesMemoryUsage(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();

    @Override
    public void serialize(Archive archive) {
        // A reader archive supplies the saved buffer for loadNative. A writer archive receives the
        // bytes from saveNative.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    /**
     * Flags rather than a sentinel mark what is cached: a glyphs size of 0 is a valid cached value
     * and is not fetched again.
     */
    private boolean modelsCount__is_initialized = false;
    private long modelsCount;
    private boolean models__is_initialized = false;
    private long models;
    private boolean textures__is_initialized = false;
    private long textures;
    private boolean glyphs__is_initialized = false;
    private long glyphs;

    private native long getModelsCount__Native();

    private native long getModels__Native();

    private native long getTextures__Native();

    private native long getGlyphs__Native();

    /**
     * synchronized makes the check, the native fetch and the flag set one step per instance. If
     * getModelsCount__Native throws, the flag stays false and the next call retries.
     */
    public synchronized long getModelsCount() {
        if (!modelsCount__is_initialized) {
            modelsCount = getModelsCount__Native();
            modelsCount__is_initialized = true;
        }
        return modelsCount;
    }

    public synchronized long getModels() {
        if (!models__is_initialized) {
            models = getModels__Native();
            models__is_initialized = true;
        }
        return models;
    }

    public synchronized long getTextures() {
        if (!textures__is_initialized) {
            textures = getTextures__Native();
            textures__is_initialized = true;
        }
        return textures;
    }

    public synchronized long getGlyphs() {
        if (!glyphs__is_initialized) {
            glyphs = getGlyphs__Native();
            glyphs__is_initialized = true;
        }
        return glyphs;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::ResourcesMemoryUsage";
    }

    private native NativeObject init(long modelsCount, long models, long textures, long glyphs);

    /**
     * Every argument is a primitive, so there is nothing to null-check. The native record is
     * created before the caches are filled, so if init throws, no object is built.
     */
    public ResourcesMemoryUsage(final long modelsCount, final long models, final long textures, final long glyphs) {
        nativeObject = init(modelsCount, models, textures, glyphs);
        this.modelsCount = modelsCount;
        modelsCount__is_initialized = true;
        this.models = models;
        models__is_initialized = true;
        this.textures = textures;
        textures__is_initialized = true;
        this.glyphs = glyphs;
        glyphs__is_initialized = true;
    }
}
