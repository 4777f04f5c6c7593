/*
 * Serializable value that pairs a Maneuver and a LaneSign with an optional DirectionSign, backed
 * by a native object. The public constructor checks the required fields, passes all three to
 * native init and marks them cached. Objects made by the no-argument or handle constructor, or
 * loaded through serialize, fetch each field on first access through its __Native getter. Each
 * value is then cached under a per-field flag. Getters are synchronized, so the fetch-and-flag
 * step for a field cannot interleave between threads.
 */
package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.directions.driving.DirectionSign;
import com.yandex.mapkit.directions.driving.LaneSign;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class ManeuverWithLaneSignBalloon implements Serializable {
    /**
     * Each __is_initialized flag records whether its field already holds a cached value; a null
     * directionSign with its flag set counts as cached.
     */
    private boolean maneuver__is_initialized;
    @NonNull
    private Maneuver maneuver;
    private boolean laneSign__is_initialized;
    @NonNull
    private LaneSign laneSign;
    private boolean directionSign__is_initialized;
    @Nullable
    private DirectionSign directionSign;
    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::navigation_layer::ManeuverWithLaneSignBalloon";
    }

    @Nullable
    public synchronized DirectionSign getDirectionSign() {
        // Testing the flag rather than null keeps an absent sign from being fetched again on every
        // call.
        if (!directionSign__is_initialized) {
            directionSign = getDirectionSign__Native();
            directionSign__is_initialized = true;
        }
        return directionSign;
    }

    @NonNull
    public synchronized LaneSign getLaneSign() {
        if (!laneSign__is_initialized) {
            laneSign = getLaneSign__Native();
            laneSign__is_initialized = true;
        }
        return laneSign;
    }

    @NonNull
    public synchronized Maneuver getManeuver() {
        if (!maneuver__is_initialized) {
            maneuver = getManeuver__Native();
            maneuver__is_initialized = true;
        }
        return maneuver;
    }

    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();

    @Override
    public void serialize(Archive archive) {
        // Reading loads a new native handle from the archive's buffer; writing hands the buffer
        // saved by the native side to the archive.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        } else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    public ManeuverWithLaneSignBalloon(
        @NonNull final Maneuver maneuver,
        @NonNull final LaneSign laneSign,
        @Nullable final DirectionSign directionSign)
    {
        // Required fields are checked before native init, so a null maneuver or laneSign never
        // reaches it; directionSign may be null.
        if (maneuver ==  null) {
            throw new IllegalArgumentException("Required field \"maneuver\" cannot be null");
        }
        if (laneSign ==  null) {
            throw new IllegalArgumentException("Required field \"laneSign\" cannot be null");
        }
        nativeObject = init(maneuver,laneSign,directionSign);
        this.maneuver = maneuver;
        this.maneuver__is_initialized = true;
        this.laneSign = laneSign;
        this.laneSign__is_initialized = true;
        this.directionSign = directionSign;
        this.directionSign__is_initialized = true;
    }

    private native NativeObject init(
        @NonNull final Maneuver maneuver,
        @NonNull final LaneSign laneSign,
        @Nullable final DirectionSign directionSign);

    /**
     * Leaves nativeObject null and every flag false, so each first getter call goes to its native
     * getter.
     */
    public ManeuverWithLaneSignBalloon() {
    }

    private native DirectionSign getDirectionSign__Native();

    private native LaneSign getLaneSign__Native();

    private native Maneuver getManeuver__Native();

    private ManeuverWithLaneSignBalloon(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private NativeObject nativeObject;
}
