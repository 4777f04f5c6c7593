// Stand-in for the edmodo (ArthurHub) Android Image Cropper (not served by any registry): only the members this project calls, done for real but minimally.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {}

    public static ActivityBuilder activity(Uri uri) { return new ActivityBuilder(uri); }

    /** The result the crop screen put into its result intent, or null. */
    @SuppressWarnings("deprecation")
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        ActivityBuilder(Uri source) { this.source = source; }

        public ActivityBuilder setFixAspectRatio(boolean value) { options.setFixAspectRatio(value); return this; }
        public ActivityBuilder setAspectRatio(int x, int y) { options.setAspectRatioX(x); options.setAspectRatioY(y); options.setFixAspectRatio(true); return this; }
        public ActivityBuilder setRequestedSize(int width, int height) { options.setRequestedWidth(width); options.setRequestedHeight(height); return this; }
        public ActivityBuilder setGuidelines(CropImageView.Guidelines value) { options.setGuidelines(value); return this; }
        public ActivityBuilder setCropShape(CropImageView.CropShape value) { options.setCropShape(value); return this; }
        public ActivityBuilder setMinCropResultSize(int width, int height) { options.setMinWidth(width); options.setMinHeight(height); return this; }

        /**
         * Builds the intent without checking the options first, unlike the library, whose builder
         * validates them and throws an IllegalArgumentException on invalid values such as negative
         * sizes.
         */
        public Intent getIntent(Context context) {
            return new Intent(context, CropImageActivity.class)
                    .putExtra(CROP_IMAGE_EXTRA_SOURCE, source)
                    .putExtra(CROP_IMAGE_EXTRA_OPTIONS, options);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        @SuppressWarnings("deprecation")
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        @SuppressWarnings("deprecation")
        public void start(Context context, android.app.Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * Carries only the source uri, the cropped uri and the error, unlike the library's result,
     * which also holds the crop points, crop rectangle, rotation and sample size.
     */
    public static final class ActivityResult implements Parcelable {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        public ActivityResult(Uri originalUri, Uri uri, Exception error) { this.originalUri = originalUri; this.uri = uri; this.error = error; }

        public Uri getOriginalUri() { return originalUri; }
        public Uri getUri() { return uri; }
        public Exception getError() { return error; }
        public boolean isSuccessful() { return error == null; }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(originalUri, flags);
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        @Override public int describeContents() { return 0; }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @SuppressWarnings("deprecation")
            @Override public ActivityResult createFromParcel(Parcel p) {
                return new ActivityResult(p.readParcelable(Uri.class.getClassLoader()), p.readParcelable(Uri.class.getClassLoader()), (Exception) p.readSerializable());
            }
            @Override public ActivityResult[] newArray(int size) { return new ActivityResult[size]; }
        };
    }
}
