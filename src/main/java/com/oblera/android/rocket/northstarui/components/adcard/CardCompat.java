/*
 * Declares the read-only data an ad card is filled from; CardBasePresenter.loadFromViewModel
 * copies every getter except getId and getAvatarView into its fields.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import android.net.Uri;
import android.view.View;

public interface CardCompat {

    interface AdViewModel {
        String getId();

        String getPrice();

        String getShortTitle();

        String getBadgeText();

        String getLabelText();

        boolean hasImage();

        boolean hasPlaceholder();

        boolean isOwnAd();

        Uri getImageUrl();

        int getImagePlaceholder();

        View getAvatarView();
    }

}
