/*
 * Uploads a batch of picked images one at a time and returns them with the ids the server assigns.
 * Each Uri becomes an AdImageE at construction. execute decodes each image, uploads it to the
 * ad-image or profile-image endpoint according to the module type, records the returned id and
 * reports each finished image to an optional progress listener. update then hands the whole list,
 * including images that failed to decode, to the update callback.
 */
package se.alvotia.belarus.persistence.job;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.utils.ImageManagerUtil;

public class UploadImageJob extends Job {

    /**
     * Keeps the order of the given Uris; entries are updated in place and never removed.
     */
    private List<AdImageE> mData = new ArrayList<>();
    private ModuleType mModuleType;
    /**
     * Must be set through setOnProgressListener before execute to receive per-image reports; when
     * null, no reports are sent.
     */
    private OnProgressListener onProgressListener;


    public UploadImageJob(List<Uri> uries, ModuleType moduleType, SCallback update, SCallback deleteCallBack) {
        super(null, update, deleteCallBack);
        for (Uri uri : uries){
            AdImageE image = new AdImageE();
            image.setImageUri(uri);
            mData.add(image);
        }
        this.mModuleType = moduleType;
    }

    @Override
    public void execute() {
        for (int i = 0; i < mData.size(); i++) {
            AdImageE image = mData.get(i);
            Bitmap bitmap;

            // Uris whose host contains com.google.android.apps are decoded straight from the Uri
            // and keep the Uri text as their URL; every other Uri is first resolved to a path and
            // then decoded from that path.
            if (image.getImageUri() != null && image.getImageUri().getHost() != null && image.getImageUri().getHost().contains("com.google.android.apps")) {
                bitmap = ImageManagerUtil.getInstance().getDecodedBitmap(image.getImageUri());
                image.setImageUrl(image.getImageUri().toString());
            } else {
                image.setImageUrl(ImageManagerUtil.getInstance().getPath(image.getImageUri()));
                bitmap = ImageManagerUtil.getInstance().getDecodedBitmap(image.getImageUrl());
            }

            // A null bitmap skips both the upload and the progress report, which leaves that image
            // without an id.
            if (bitmap != null) {
                // Module types other than these three still reach the progress report, but their
                // image gets no id.
                if (mModuleType.equals(ModuleType.INSERT_NEW_AD) || mModuleType.equals(ModuleType.EDIT_AD)) {
                    String response = ACBlocketConnection.sendImageForImageIdAdImage(ImageManagerUtil.getInstance().compressBitmapToStream(bitmap));
                    image.setImageID(response);
                } else if (mModuleType.equals(ModuleType.PROFILE)) {
                    String response = ACBlocketConnection.sendProfileImage(ImageManagerUtil.getInstance().compressBitmapToStream(bitmap));
                    image.setImageID(response);
                }
                mData.set(i, image);
                // Recycled only after it has been compressed into the upload stream, because a
                // recycled bitmap can no longer be used.
                bitmap.recycle();
                if (onProgressListener != null) {
                    onProgressListener.onProgressUpdated(image);
                }
            }
        }
    }

    @Override
    public void update() {
        if (updateCallback != null) {
            // Delivers the full list rather than just the uploaded images, so the callback has to
            // check each image's id.
            updateCallback.run(mData);
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener){
        this.onProgressListener = onProgressListener;
    }

    public interface OnProgressListener{
        void onProgressUpdated(AdImageE adImage);
    }
}
