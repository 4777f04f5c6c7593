package com.oblera.android.rocket.northstarui;

import android.net.Uri;
import android.widget.ImageView;

public class Northstar {

    /**
     * Static and shared by the whole process; the last initImageLoader call wins, and passing null
     * restores the no-op fallback.
     */
    private static ImageLoader.Client imageLoaderClient;

    public static void initImageLoader(ImageLoader.Client client) {
        imageLoaderClient = client;
    }

    /**
     * Returns an instance of ImageLoader
     * It will load the default implementation of an Empty Image Loader if no custom one has been specified
     *
     * @return an instance of ImageLoader.Client
     */
    public static ImageLoader.Client getImageLoaderInstance() {
        // Without a registered client, each call returns a fresh no-op loader, so images never
        // load and no callback ever fires.
        if (imageLoaderClient != null) {
            return imageLoaderClient;
        } else {
            return new EmptyImageLoader();
        }
    }

    /**
     * Never invokes the callback, so callers waiting for onSuccess or onError wait forever.
     */
    private static final class EmptyImageLoader implements ImageLoader.Client {

        @Override
        public void loadImage(ImageView imageView, Uri imageUri, final int imagePlaceholderId, ImageLoader.Callback callback) {
            // NOOP
        }

    }

}
