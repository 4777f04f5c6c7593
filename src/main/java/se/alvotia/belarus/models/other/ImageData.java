/*
 * Immutable record of one image: its file path, an integer ID and a timestamp, parcelable and
 * compared by path. New instances come only through the nested Builder, either from a raw path
 * with a generated negative ID or from a MediaStore cursor row, and the Parcel reader rebuilds
 * them the same way.
 */
package se.alvotia.belarus.models.other;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import se.alvotia.belarus.utils.ParcelableUtils;

public class ImageData implements Parcelable {

    private final String path;

    private final long dateAdded;

    private final int imageId;

    private ImageData(int imageId, String path, long added) {
        this.path = path;
        this.imageId = imageId;
        dateAdded = added;
    }

    @Override
    public boolean equals(Object obj) {
        // equals is paired with hashCode below, so equal images land in the same hash
        // bucket. A null path throws here.
        return (obj instanceof ImageData) && ((ImageData) obj).path.equals(path);
    }

    /**
     * Equality and hash use only the path, so two entries with the same path but a different ID or
     * date count as the same image.
     */
    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ImageEntry{" +
                "path='" + path + '\'' +
                '}';
    }

    public int getImageId() {
        return imageId;
    }

    public String getPath() {
        return path;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public static final Creator<ImageData> CREATOR = new Creator<ImageData>() {
        @Override
        public ImageData createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        // Reads path, ID and date in the order writeToParcel writes them.
        private ImageData readFromParcel(Parcel in) {
            return new ImageData.Builder(ParcelableUtils.readString(in))
                    .imageId(ParcelableUtils.readInteger(in))
                    .dateAdded(ParcelableUtils.readLong(in))
                    .build();
        }

        @Override
        public ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, this.getPath());
        ParcelableUtils.write(dest, this.getImageId());
        ParcelableUtils.write(dest, this.getDateAdded());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Builder {
        /**
         * Shared by every Builder and decremented on each from(path) call, so successive path-only
         * images get IDs -1, -2, -3 and so on.
         */
        public static int count = -1;
        private final String mPath;
        private int mImageId;
        private long mDateAdded;

        public Builder(String path) {
            mPath = path;
        }

        public static Builder from(String path) {
            return new Builder(path).imageId(count--);
        }

        /**
         * Reads the cursor's current row, so it must be positioned on one; the DATE_MODIFIED
         * column, not DATE_ADDED, fills dateAdded.
         */
        public static Builder from(Cursor cursor) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int imageColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int dateColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
            int imageId = cursor.getInt(imageColumnIndex);
            String path = cursor.getString(columnIndex);
            long dateAdded = cursor.getLong(dateColumnIndex);
            return new Builder(path).imageId(imageId).dateAdded(dateAdded);
        }

        public Builder imageId(int imageId) {
            this.mImageId = imageId;
            return this;
        }

        public Builder dateAdded(long date) {
            this.mDateAdded = date;
            return this;
        }

        /**
         * Fields not set on the builder default to 0, for example the date of an image made with
         * from(path).
         */
        public ImageData build() {
            return new ImageData(mImageId, mPath, mDateAdded);
        }

    }
}
