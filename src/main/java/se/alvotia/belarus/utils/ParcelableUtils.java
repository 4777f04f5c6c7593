package se.alvotia.belarus.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe Parcel helpers of the older models: every value is written after a one-byte flag
 * (1 = present, 0 = null), and read back the same way, so nullable boxed fields survive a parcel.
 */
public final class ParcelableUtils {

    private ParcelableUtils() {
    }

    private static boolean writeFlag(Parcel dest, Object value) {
        dest.writeByte((byte) (value == null ? 0 : 1));
        return value != null;
    }

    private static boolean readFlag(Parcel source) {
        return source.readByte() == 1;
    }

    public static void write(Parcel dest, String value) {
        if (writeFlag(dest, value)) dest.writeString(value);
    }

    public static void write(Parcel dest, Long value) {
        if (writeFlag(dest, value)) dest.writeLong(value);
    }

    public static void write(Parcel dest, Integer value) {
        if (writeFlag(dest, value)) dest.writeInt(value);
    }

    public static void write(Parcel dest, Boolean value) {
        if (writeFlag(dest, value)) dest.writeByte((byte) (value ? 1 : 0));
    }

    public static String readString(Parcel source) {
        return readFlag(source) ? source.readString() : null;
    }

    public static Long readLong(Parcel source) {
        return readFlag(source) ? source.readLong() : null;
    }

    public static Integer readInteger(Parcel source) {
        return readFlag(source) ? source.readInt() : null;
    }

    public static Boolean readBoolean(Parcel source) {
        return readFlag(source) ? source.readByte() == 1 : null;
    }

    public static void writeParcelable(Parcel dest, Parcelable value, int flags) {
        if (writeFlag(dest, value)) dest.writeParcelable(value, flags);
    }

    /** The callers cast the result to the type they wrote. */
    public static Parcelable readParcelable(Parcel source) {
        return readFlag(source) ? source.readParcelable(ParcelableUtils.class.getClassLoader()) : null;
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel dest, List<T> value) {
        if (writeFlag(dest, value)) dest.writeTypedList(value);
    }

    /** The items are built by the creator of their type; the callers keep them as Parcelable. */
    public static <T extends Parcelable> List<Parcelable> readParcelableList(Parcel source, Parcelable.Creator<T> creator) {
        if (!readFlag(source)) return null;
        List<T> list = new ArrayList<>();
        source.readTypedList(list, creator);
        return new ArrayList<Parcelable>(list);
    }
}
