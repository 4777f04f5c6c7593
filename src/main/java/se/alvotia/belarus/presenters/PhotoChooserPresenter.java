/*
 * Backs a photo picker. It loads all albums off the main thread, shows the photos of the selected
 * album and keeps the list of selected photo paths, reporting the list's size to the Ui after each
 * change. It also builds a camera Intent that writes to a new file exposed through a FileProvider.
 * After the shot, it adds that file to the selection and to the front of the first album. Selected
 * paths, the chosen album index and any pending camera path survive activity recreation through
 * onSaveInstanceState and onRestoreInstanceState.
 */
package se.alvotia.belarus.presenters;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.other.AlbumData;
import se.alvotia.belarus.models.other.ImageData;
import se.alvotia.belarus.utils.FileManagerUtil;
import se.alvotia.belarus.utils.ImageManagerUtil;

public class PhotoChooserPresenter extends BasePresenter<PhotoChooserPresenter.Ui> {
    private List<String> mCheckedItems;
    /**
     * A WeakReference does not keep the Context from being collected, so every get here may return
     * null.
     */
    private final WeakReference<Context> mContext;
    private final int mMaxImagesCount;
    private List<AlbumData> mAlbums;

    /**
     * Path of the file handed to the camera; prepareForTakePicture sets it, and it is cleared once
     * the picture has been inserted into an album.
     */
    private String mCurrentPhotoPath;

    /**
     * Index into mAlbums of the album shown; it can exceed the list size, which is why readers
     * compare it with mAlbums.size() first.
     */
    private int mCheckedAlbumIndex;

    public PhotoChooserPresenter(Context context, int maxImagesCount, Ui ui) {
        mUI = ui;
        mContext = new WeakReference<>(context);
        mMaxImagesCount = maxImagesCount;
        mCheckedItems = new ArrayList<>();
        mAlbums = new ArrayList<>();
    }

    public interface Ui extends BasePresenter.Ui {
        void initAlbums(Collection<AlbumData> albums);

        void initPhotos(Collection<ImageData> images);

        void updateCheckedCount(int checkedCount);

        void notifyAlbums();
    }

    @Override
    public void update() {
        super.update();
        readAlbums();
    }

    private void readAlbums() {
        unsubscribe();
        readAlbums(null);
    }

    /**
     * Replaces mAlbums only with a non-null result and shows the selected album's photos only when
     * the index is in range. actionOnSuccess runs only after that; errors are only printed.
     */
    private void readAlbums(Runnable actionOnSuccess) {
        unsubscribe();

        mDisposable = findAllAlbums()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<List<AlbumData>>() {
                            @Override
                            public void accept(List<AlbumData> albums) throws Exception {
                                if (albums != null) {
                                    mAlbums = albums;
                                    mUI.initAlbums(mAlbums);
                                    if (mAlbums.size() > mCheckedAlbumIndex) {
                                        mUI.initPhotos(mAlbums.get(mCheckedAlbumIndex).getImages());
                                        mUI.updateCheckedCount(mCheckedItems.size());
                                    }

                                    if (actionOnSuccess != null) {
                                        actionOnSuccess.run();
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    /**
     * The album query sits inside map over a dummy item, so it runs at subscription time on the io
     * scheduler chosen by the caller. Once the Context is gone, an empty stream is returned, so
     * neither the success handler nor its follow-up action runs.
     */
    private Observable findAllAlbums() {
        if (mContext.get() != null) {
            return Observable.just("")
                    .map(new Function() {
                        @Override
                        public Collection<AlbumData> apply(Object o) throws Exception {
                            return ImageManagerUtil.getInstance()
                                    .getAllAlbums(mContext.get());
                        }
                    });
        } else {
            return Observable.empty();
        }
    }

    public List<String> getCheckedItems() {
        return mCheckedItems;
    }

    public int getCheckedAlbumIndex() {
        return mCheckedAlbumIndex;
    }

    /**
     * Keeps the given list itself rather than a copy; a null list is stored, but no count is
     * reported for it.
     */
    public void setCheckedItems(ArrayList<String> checkedPhotos) {
        mCheckedItems = checkedPhotos;
        if (mCheckedItems != null) {
            mUI.updateCheckedCount(mCheckedItems.size());
        }
    }

    public void addCheckedItem(String item) {
        mCheckedItems.add(item);
        mUI.updateCheckedCount(mCheckedItems.size());
    }

    public void removeCheckedItem(String item) {
        // Removes the first equal path if present; the count is reported even when nothing was
        // removed.
        mCheckedItems.remove(item);
        mUI.updateCheckedCount(mCheckedItems.size());
    }

    /**
     * The stored index is what getCheckedAlbumName and later album reloads use to pick the album.
     */
    public void onPrepareForShowPhotos(AlbumData album, int checkedAlbumIndex) {
        mCheckedAlbumIndex = checkedAlbumIndex;
        mUI.initPhotos(album.getImages());
    }

    /**
     * Returns null when no app can handle image capture or no file could be created, so callers
     * must check before starting the Intent.
     */
    public Intent prepareForTakePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(
                MApplication.getInstance().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile =
                    FileManagerUtil.getInstance().getNewImageFile("photo_");

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored before the camera is launched, so that addTookPictureToChecked, possibly
                // after a state restore, knows which file the camera wrote.
                mCurrentPhotoPath = photoFile.getAbsolutePath();
                // The authority string must match a FileProvider declared in the app manifest,
                // otherwise getUriForFile throws IllegalArgumentException.
                Uri photoURI =
                        FileProvider.getUriForFile(mContext.get(),
                                "se.alvotia.belarus.imagesprovider",
                                photoFile);

                final Context context = mContext.get();
                if (context != null) {
                    context.grantUriPermission(
                            "com.android.gallery3d", photoURI,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                // On these versions the output URI is also attached as ClipData with read and
                // write grant flags, so the receiving camera app is granted access to the file.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                return takePictureIntent;
            }
        }

        return null;
    }

    /**
     * Selects album 0 and adds the pending path to the selection unless it is already there. It
     * then inserts a photo record at the front of the first album and makes it the cover; the
     * record's ID is the path's hashCode and its date is the current time.
     */
    public void addTookPictureToChecked() {
        addTookPictureToGallery();
        mCheckedAlbumIndex = 0;
        if (!isCheckedItem(mCurrentPhotoPath)) {
            addCheckedItem(mCurrentPhotoPath);
        }

        if (mAlbums != null && mAlbums.size() > 0) {
            AlbumData album = mAlbums.get(0);

            ImageData tookPicture =
                    ImageData.Builder.from(mCurrentPhotoPath)
                            .imageId(mCurrentPhotoPath.hashCode())
                            .dateAdded(Calendar.getInstance().getTimeInMillis())
                            .build();

            album.addFirstPhoto(tookPicture);
            album.setCoverImage(tookPicture);
            mUI.initPhotos(album.getImages());
            mUI.notifyAlbums();
            mCurrentPhotoPath = null;
        } else {
            // With no albums loaded, reloads them and calls this method again once at least one
            // album exists; the pending path is kept until then, and the isCheckedItem test keeps
            // it from being selected twice.
            readAlbums(() -> {
                if (mAlbums != null && mAlbums.size() > 0) {
                    addTookPictureToChecked();
                }
            });
        }
    }

    public String getCheckedAlbumName() {
        if (mAlbums != null && mAlbums.size() > mCheckedAlbumIndex) {
            return mAlbums.get(mCheckedAlbumIndex).getName();
        }
        // Reached when the albums were cleared or the stored index is out of range.
        return "";
    }

    private void addTookPictureToGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Without a pending path there is no file to scan, so no broadcast is sent.
        if (TextUtils.isEmpty(mCurrentPhotoPath)) {
            return;
        }
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        // Asks the media scanner to index the new file so that later album queries can find it.
        MApplication.getInstance().sendBroadcast(mediaScanIntent);
    }

    public boolean checkCheckedItemsSize() {
        // True while another photo may be added: with a maximum of 5, four selected gives true and
        // five gives false.
        return mCheckedItems.size() < mMaxImagesCount;
    }

    public boolean checkIsAlbumChecked(int index) {
        return mCheckedAlbumIndex == index;
    }

    public boolean isCheckedItem(String item) {
        return mCheckedItems.contains(item);
    }

    /* Saves the state of this presenter when the activity was temporarily destroyed. */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The cast relies on mCheckedItems being an ArrayList, as created in the constructor or
        // passed to setCheckedItems.
        savedInstanceState.putStringArrayList("checked_photos", (ArrayList<String>) mCheckedItems);
        savedInstanceState.putInt("checked_album_index", mCheckedAlbumIndex);

        if (mCurrentPhotoPath != null) {
            savedInstanceState.putString("mImagePhotoPath", mCurrentPhotoPath);
        }
    }

    /* Restores the state of this presenter when the activity was restored. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Appends the saved paths to the current list instead of replacing it; update then reloads
        // the albums with the restored index.
        mCheckedItems.addAll(savedInstanceState.getStringArrayList("checked_photos"));
        mCheckedAlbumIndex = savedInstanceState.getInt("checked_album_index");

        if (savedInstanceState.containsKey("mImagePhotoPath")) {
            mCurrentPhotoPath = savedInstanceState.getString("mImagePhotoPath");
        }
        update();
    }

    /**
     * After this, setCheckedItems must supply a new list before any method that reads or changes
     * the selection is called.
     */
    public void clearData() {
        mCheckedItems = null;
        mCurrentPhotoPath = null;
        mAlbums = null;
    }
}
