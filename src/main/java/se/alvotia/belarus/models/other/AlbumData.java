/*
 * Holds one photo album, its images and a cover image, and can be passed through a Parcel. Images
 * are appended or prepended as they are found, then sortImagesByTimeDesc orders them newest first
 * and picks the newest as cover; writeToParcel and readFromParcel must keep the same field order.
 */
package se.alvotia.belarus.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import se.alvotia.belarus.utils.ParcelableUtils;

public class AlbumData implements Parcelable {

    private int id;
    private String name;
    private ImageData coverImage;
    /**
     * A LinkedList so addFirstPhoto can prepend in constant time; getImages hands out this same
     * list, so a caller's edits change the album.
     */
    private LinkedList<ImageData> images = new LinkedList<>();
    private boolean isExternal;

    public void addPhoto(ImageData photo) {
        images.add(photo);
    }
    public void addFirstPhoto(ImageData photo) {
        images.addFirst(photo);
    }

    public AlbumData(int id, String name, boolean isExternal) {
        this.id = id;
        this.name = name;
        this.isExternal = isExternal;
    }

    public AlbumData(Parcel in) {
        readFromParcel(in);
    }

    public static final Parcelable.Creator<AlbumData> CREATOR = new Parcelable.Creator<AlbumData>() {
        @Override
        public AlbumData createFromParcel(Parcel in) {
            return new AlbumData(in);
        }

        @Override
        public AlbumData[] newArray(int size) {
            return new AlbumData[size];
        }
    };

    public void sortImagesByTimeDesc() {
        Collections.sort(images, new Comparator<ImageData>() {
            @Override
            public int compare(ImageData lhs, ImageData rhs) {
                // Newest first: for dates 100 and 250, compare(the 100 entry, the 250 entry)
                // returns 150, which places the 250 entry ahead.
                return (int) ( (rhs.getDateAdded() - lhs.getDateAdded()) );
            }
        });

        // An empty album keeps whatever cover was set before.
        if (images.size() > 0) {
            coverImage = images.get(0);
        }
    }

    public int getAlbumImagesCount() {
        return images.size();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ImageData> getImages() {
        return images;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public void setExternal(boolean external) {
        isExternal = external;
    }

    /**
     * A null list leaves the current images untouched; otherwise the list is replaced and each
     * element is cast, so a non-ImageData entry throws ClassCastException.
     */
    public void setImages(List<Parcelable> imageDataList) {
        if (imageDataList != null) {
            images = new LinkedList<>();
            for (Parcelable imageData : imageDataList) {
                images.add((ImageData) imageData);
            }
        }
    }

    public ImageData getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(ImageData coverImage) {
        this.coverImage = coverImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, name, cover, images, external flag; readFromParcel reads back in this
        // exact order, so both must change together.
        ParcelableUtils.write(dest, this.getId());
        ParcelableUtils.write(dest, this.getName());
        ParcelableUtils.writeParcelable(dest, getCoverImage(), flags);
        ParcelableUtils.writeParcelableList(dest, getImages());
        ParcelableUtils.write(dest, this.isExternal);
    }

    private void readFromParcel(Parcel in) {
        setId(ParcelableUtils.readInteger(in));
        setName(ParcelableUtils.readString(in));
        setCoverImage((ImageData) ParcelableUtils.readParcelable(in));
        setImages(ParcelableUtils.readParcelableList(in, ImageData.CREATOR));
        setExternal(ParcelableUtils.readBoolean(in));
    }
}
