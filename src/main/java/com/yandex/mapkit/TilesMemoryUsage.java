/*
 * Wraps a native record of tile memory figures: ten long counts and sizes, plus five lists of
 * ZoomRangedMemoryUsage entries for geometry and building data. Every getter follows one pattern:
 * on first use, under the instance lock, it fetches its field from native code, stores it and sets
 * a matching flag so later calls skip native code. The fifteen-argument constructor rejects null
 * lists, creates the native record from all values, then fills every cache from its own arguments.
 * serialize moves the native state through an Archive as a byte buffer.
 */
package com.yandex.mapkit;

import androidx.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class TilesMemoryUsage implements Serializable {
    /**
     * Native handle read by all fifteen __Native getters; the no-argument constructor leaves it
     * unset.
     */
    @SuppressWarnings("unused")
    private NativeObject nativeObject;

    public TilesMemoryUsage() {}

    /**
     * Wraps an existing native handle with no values cached, so each getter fetches from native
     * code on its first call.
     */
    private TilesMemoryUsage(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();

    @Override
    public void serialize(Archive archive) {
        // Reading replaces nativeObject with one built by loadNative from the buffer that
        // archive.add(null) returns. Writing adds the buffer from saveNative.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    /**
     * Each value has a flag beside it because 0 and an empty list are real answers: once a
     * tilesCount of 0 is fetched, it is returned from the field with no further native call.
     */
    private boolean tilesCount__is_initialized = false;
    private long tilesCount;
    private boolean geometryRenderObjects__is_initialized = false;
    /**
     * The list fields hold whatever reference was fetched or passed in; nothing here copies them.
     */
    private List<ZoomRangedMemoryUsage> geometryRenderObjects;
    private boolean geometryRenderStates__is_initialized = false;
    private List<ZoomRangedMemoryUsage> geometryRenderStates;
    private boolean buildingRenderObjects__is_initialized = false;
    private List<ZoomRangedMemoryUsage> buildingRenderObjects;
    private boolean buildingRenderStates__is_initialized = false;
    private List<ZoomRangedMemoryUsage> buildingRenderStates;
    private boolean buildingIndices__is_initialized = false;
    private List<ZoomRangedMemoryUsage> buildingIndices;
    private boolean pointLabelsCount__is_initialized = false;
    private long pointLabelsCount;
    private boolean polylineLabelsCount__is_initialized = false;
    private long polylineLabelsCount;
    private boolean placemarksCount__is_initialized = false;
    private long placemarksCount;
    private boolean pointLabels__is_initialized = false;
    private long pointLabels;
    private boolean polylineLabels__is_initialized = false;
    private long polylineLabels;
    private boolean placemarks__is_initialized = false;
    private long placemarks;
    private boolean arena__is_initialized = false;
    private long arena;
    private boolean raster__is_initialized = false;
    private long raster;
    private boolean otherMemUsage__is_initialized = false;
    private long otherMemUsage;

    /**
     * Native reads, one per field; each is called only from its synchronized getter, which stops
     * calling it once the flag is set.
     */
    private native long getTilesCount__Native();

    private native List<ZoomRangedMemoryUsage> getGeometryRenderObjects__Native();

    private native List<ZoomRangedMemoryUsage> getGeometryRenderStates__Native();

    private native List<ZoomRangedMemoryUsage> getBuildingRenderObjects__Native();

    private native List<ZoomRangedMemoryUsage> getBuildingRenderStates__Native();

    private native List<ZoomRangedMemoryUsage> getBuildingIndices__Native();

    private native long getPointLabelsCount__Native();

    private native long getPolylineLabelsCount__Native();

    private native long getPlacemarksCount__Native();

    private native long getPointLabels__Native();

    private native long getPolylineLabels__Native();

    private native long getPlacemarks__Native();

    private native long getArena__Native();

    private native long getRaster__Native();

    private native long getOtherMemUsage__Native();

    /**
     * The flag is set only after the native call returns, so if the call throws, the field stays
     * unfetched and the next call tries again.
     */
    public synchronized long getTilesCount() {
        if (!tilesCount__is_initialized) {
            tilesCount = getTilesCount__Native();
            tilesCount__is_initialized = true;
        }
        return tilesCount;
    }

    /**
     * NonNull states the contract, but once the flag is set the stored reference is returned as
     * is, without another fetch.
     */
    @NonNull
    public synchronized List<ZoomRangedMemoryUsage> getGeometryRenderObjects() {
        if (!geometryRenderObjects__is_initialized) {
            geometryRenderObjects = getGeometryRenderObjects__Native();
            geometryRenderObjects__is_initialized = true;
        }
        return geometryRenderObjects;
    }

    @NonNull
    public synchronized List<ZoomRangedMemoryUsage> getGeometryRenderStates() {
        if (!geometryRenderStates__is_initialized) {
            geometryRenderStates = getGeometryRenderStates__Native();
            geometryRenderStates__is_initialized = true;
        }
        return geometryRenderStates;
    }

    /**
     * A list fetched here is cached by reference, so the same list object comes back on every
     * later call on this instance.
     */
    @NonNull
    public synchronized List<ZoomRangedMemoryUsage> getBuildingRenderObjects() {
        if (!buildingRenderObjects__is_initialized) {
            buildingRenderObjects = getBuildingRenderObjects__Native();
            buildingRenderObjects__is_initialized = true;
        }
        return buildingRenderObjects;
    }

    /**
     * The flag, not a null test on the field, decides whether native code is called.
     */
    @NonNull
    public synchronized List<ZoomRangedMemoryUsage> getBuildingRenderStates() {
        if (!buildingRenderStates__is_initialized) {
            buildingRenderStates = getBuildingRenderStates__Native();
            buildingRenderStates__is_initialized = true;
        }
        return buildingRenderStates;
    }

    @NonNull
    public synchronized List<ZoomRangedMemoryUsage> getBuildingIndices() {
        if (!buildingIndices__is_initialized) {
            buildingIndices = getBuildingIndices__Native();
            buildingIndices__is_initialized = true;
        }
        return buildingIndices;
    }

    /**
     * All getters lock on the same instance, so a slow native fetch in one blocks every other
     * getter on that object.
     */
    public synchronized long getPointLabelsCount() {
        if (!pointLabelsCount__is_initialized) {
            pointLabelsCount = getPointLabelsCount__Native();
            pointLabelsCount__is_initialized = true;
        }
        return pointLabelsCount;
    }

    public synchronized long getPolylineLabelsCount() {
        if (!polylineLabelsCount__is_initialized) {
            polylineLabelsCount = getPolylineLabelsCount__Native();
            polylineLabelsCount__is_initialized = true;
        }
        return polylineLabelsCount;
    }

    public synchronized long getPlacemarksCount() {
        if (!placemarksCount__is_initialized) {
            placemarksCount = getPlacemarksCount__Native();
            placemarksCount__is_initialized = true;
        }
        return placemarksCount;
    }

    /**
     * pointLabels is a separate native read from pointLabelsCount; fetching one does not fill the
     * other's cache.
     */
    public synchronized long getPointLabels() {
        if (!pointLabels__is_initialized) {
            pointLabels = getPointLabels__Native();
            pointLabels__is_initialized = true;
        }
        return pointLabels;
    }

    public synchronized long getPolylineLabels() {
        if (!polylineLabels__is_initialized) {
            polylineLabels = getPolylineLabels__Native();
            polylineLabels__is_initialized = true;
        }
        return polylineLabels;
    }

    public synchronized long getPlacemarks() {
        if (!placemarks__is_initialized) {
            placemarks = getPlacemarks__Native();
            placemarks__is_initialized = true;
        }
        return placemarks;
    }

    /**
     * As with every getter, an object built with values returns the constructor argument here and
     * never calls getArena__Native.
     */
    public synchronized long getArena() {
        if (!arena__is_initialized) {
            arena = getArena__Native();
            arena__is_initialized = true;
        }
        return arena;
    }

    public synchronized long getRaster() {
        if (!raster__is_initialized) {
            raster = getRaster__Native();
            raster__is_initialized = true;
        }
        return raster;
    }

    public synchronized long getOtherMemUsage() {
        if (!otherMemUsage__is_initialized) {
            otherMemUsage = getOtherMemUsage__Native();
            otherMemUsage__is_initialized = true;
        }
        return otherMemUsage;
    }

    /**
     * Returns the native type name string, which differs from the Java class name by an Idl
     * suffix.
     */
    public static String getNativeName() {
        return "yandex::maps::mapkit::TilesMemoryUsageIdl";
    }

    /**
     * Takes all fifteen values in the order the public constructor passes them and returns the new
     * native handle.
     */
    private native NativeObject init(long tilesCount, List<ZoomRangedMemoryUsage> geometryRenderObjects, List<ZoomRangedMemoryUsage> geometryRenderStates, List<ZoomRangedMemoryUsage> buildingRenderObjects, List<ZoomRangedMemoryUsage> buildingRenderStates, List<ZoomRangedMemoryUsage> buildingIndices, long pointLabelsCount, long polylineLabelsCount, long placemarksCount, long pointLabels, long polylineLabels, long placemarks, long arena, long raster, long otherMemUsage);

    public TilesMemoryUsage(final long tilesCount, @NonNull final List<ZoomRangedMemoryUsage> geometryRenderObjects, @NonNull final List<ZoomRangedMemoryUsage> geometryRenderStates, @NonNull final List<ZoomRangedMemoryUsage> buildingRenderObjects, @NonNull final List<ZoomRangedMemoryUsage> buildingRenderStates, @NonNull final List<ZoomRangedMemoryUsage> buildingIndices, final long pointLabelsCount, final long polylineLabelsCount, final long placemarksCount, final long pointLabels, final long polylineLabels, final long placemarks, final long arena, final long raster, final long otherMemUsage) {
        // The five list checks run before init, so the native side is never handed a null list,
        // and a failed check leaves no native record behind.
        if (geometryRenderObjects == null) {
            throw new IllegalArgumentException("Required field \"geometryRenderObjects\" cannot be null");
        }
        if (geometryRenderStates == null) {
            throw new IllegalArgumentException("Required field \"geometryRenderStates\" cannot be null");
        }
        if (buildingRenderObjects == null) {
            throw new IllegalArgumentException("Required field \"buildingRenderObjects\" cannot be null");
        }
        if (buildingRenderStates == null) {
            throw new IllegalArgumentException("Required field \"buildingRenderStates\" cannot be null");
        }
        if (buildingIndices == null) {
            throw new IllegalArgumentException("Required field \"buildingIndices\" cannot be null");
        }
        // init runs before any cache is filled, so if it throws, the constructor aborts and no
        // half-filled object exists.
        nativeObject = init(tilesCount, geometryRenderObjects, geometryRenderStates, buildingRenderObjects, buildingRenderStates, buildingIndices, pointLabelsCount, polylineLabelsCount, placemarksCount, pointLabels, polylineLabels, placemarks, arena, raster, otherMemUsage);
        this.tilesCount = tilesCount;
        tilesCount__is_initialized = true;
        // The caller's list is stored as is, so later changes the caller makes to it show through
        // getGeometryRenderObjects.
        this.geometryRenderObjects = geometryRenderObjects;
        geometryRenderObjects__is_initialized = true;
        this.geometryRenderStates = geometryRenderStates;
        geometryRenderStates__is_initialized = true;
        this.buildingRenderObjects = buildingRenderObjects;
        buildingRenderObjects__is_initialized = true;
        this.buildingRenderStates = buildingRenderStates;
        buildingRenderStates__is_initialized = true;
        this.buildingIndices = buildingIndices;
        buildingIndices__is_initialized = true;
        this.pointLabelsCount = pointLabelsCount;
        pointLabelsCount__is_initialized = true;
        this.polylineLabelsCount = polylineLabelsCount;
        polylineLabelsCount__is_initialized = true;
        this.placemarksCount = placemarksCount;
        placemarksCount__is_initialized = true;
        this.pointLabels = pointLabels;
        pointLabels__is_initialized = true;
        this.polylineLabels = polylineLabels;
        polylineLabels__is_initialized = true;
        this.placemarks = placemarks;
        placemarks__is_initialized = true;
        this.arena = arena;
        arena__is_initialized = true;
        this.raster = raster;
        raster__is_initialized = true;
        this.otherMemUsage = otherMemUsage;
        // Once this last flag is set, every getter serves its cached argument without touching
        // native code.
        otherMemUsage__is_initialized = true;
    }
}
