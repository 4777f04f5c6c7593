package com.oblera.android.rocket.northstarui;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Interface defining requirements for an externally implemented image loader.
 * To create an external image loader, wrap a previously integrated image loader within the implementation of this interface.
 */
public interface ImageLoader {

    interface Callback {
        void onSuccess();

        void onError();
    }

    /**
     * Contract an app implements to plug its own image library into Northstar components.
     */
    interface Client {

        void loadImage(ImageView imageView, Uri imageUri, int imagePlaceholderId, Callback callback);

    }

}
