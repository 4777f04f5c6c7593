/*
 * Mutable holder for everything an ad card shows: texts, colors, visibility flags, label type,
 * image source and placeholder, and an optional avatar view. It also records whether the card
 * should be shown and loaded as soon as it is built. The no-argument constructor, also reached
 * through getNewInstance, sets only the label type and placeholder and leaves the rest at Java
 * defaults. The long constructor fills most fields at once and applies fallbacks for a zero
 * placeholder and a null avatar. Plain getters and setters expose each field with no validation.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import android.net.Uri;
import android.view.View;

import com.oblera.android.rocket.northstarui.R;

public class AdCardParams {

    /**
     * Values stored in labelType. setLabelType accepts any int, but the builder only ever passes
     * these three.
     */
    public static final int LABEL_NONE = 100;
    public static final int LABEL_WARNING = 101;
    public static final int LABEL_ERROR = 102;

    private CardCompat.AdViewModel adViewModel;
    private boolean priceVisible;
    private boolean shortTitleVisible;
    private boolean adImageVisible;
    private boolean avatarVisible;
    private boolean badgeVisible;
    private boolean labelVisible;
    /**
     * Holds one of the LABEL_ constants and is LABEL_NONE unless set otherwise.
     */
    private int labelType;
    private String actionButtonText;

    private boolean isOwnAd;

    private String price;
    private String shortTitle;
    private String badgeText;
    private String labelText;
    private Uri imageUri;
    /**
     * Both start false, so a card built without show, load or withDefaults is hidden and not
     * loaded.
     */
    private boolean showInstantly = false;
    private boolean loadInstantly = false;
    private int imagePlaceholderRes;
    /**
     * Raw color ints, each defaulting to 0.
     */
    private int badgeTextColor = 0;
    private int badgeBackgroundColor = 0;
    private int labelTextColor = 0;
    private View avatarView;


    public AdCardParams() {
        // The label defaults to none and the placeholder to the library drawable, while every
        // visibility flag and isOwnAd stay false.
        labelType = LABEL_NONE;
        imagePlaceholderRes = R.drawable.ad_image_placeholder;
    }

    /**
     * showInstantly, loadInstantly, the three colors and labelVisible are not parameters here and
     * keep their field defaults.
     */
    public AdCardParams(CardCompat.AdViewModel adViewModel, boolean showPrice, boolean showShortTitle, boolean showAdImage, boolean showAvatar, boolean showBadge,
                        int labelType, boolean isOwnAd, String price, String shortTitle, String badgeText, String labelText, Uri imageUri, int imagePlaceholderRes,
                        View avatarView, String actionButtonText) {
        this.adViewModel = adViewModel;
        this.priceVisible = showPrice;
        this.shortTitleVisible = showShortTitle;
        this.adImageVisible = showAdImage;
        this.avatarVisible = showAvatar;
        this.badgeVisible = showBadge;
        this.labelType = labelType;
        this.isOwnAd = isOwnAd;
        this.price = price;
        this.shortTitle = shortTitle;
        this.imageUri = imageUri;
        this.badgeText = badgeText;
        this.labelText = labelText;

        // Zero means no placeholder was given, so the library's ad placeholder drawable is used.
        // Any other id is stored as passed.
        if (imagePlaceholderRes != 0) {
            this.imagePlaceholderRes = imagePlaceholderRes;
        } else {
            this.imagePlaceholderRes = R.drawable.ad_image_placeholder;
        }

        // Without an avatar view the avatar is forced hidden, overriding showAvatar. With one,
        // showAvatar is kept.
        if (avatarView != null) {
            setAvatarView(avatarView);
        } else {
            avatarVisible = false;
        }

        // Called from the constructor. It is declared final, as setAvatarView is, so a subclass
        // cannot change what construction does.
        setActionButtonText(actionButtonText);
    }

    public static AdCardParams getNewInstance() {
        return new AdCardParams();
    }

    public CardCompat.AdViewModel getAdViewModel() {
        return adViewModel;
    }

    public boolean isPriceVisible() {
        return priceVisible;
    }

    public boolean isShortTitleVisible() {
        return shortTitleVisible;
    }

    public boolean isAdImageVisible() {
        return adImageVisible;
    }

    public boolean isAvatarVisible() {
        return avatarVisible;
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public int getLabelType() {
        return labelType;
    }

    public boolean isOwnAd() {
        return isOwnAd;
    }

    public String getPrice() {
        return price;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public String getLabelText() {
        return labelText;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getImagePlaceholderRes() {
        return imagePlaceholderRes;
    }

    public void setAdViewModel(CardCompat.AdViewModel adViewModel) {
        this.adViewModel = adViewModel;
    }

    public void showPrice(boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    public void showShortTitle(boolean shortTitleVisible) {
        this.shortTitleVisible = shortTitleVisible;
    }

    public void showAdImage(boolean adImageVisible) {
        this.adImageVisible = adImageVisible;
    }

    public void showAvatar(boolean avatarVisible) {
        this.avatarVisible = avatarVisible;
    }

    public void showBadge(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setOwnAd(boolean isOwnAd) {
        this.isOwnAd = isOwnAd;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Unlike the long constructor, this stores 0 as given with no fallback to the default
     * drawable.
     */
    public void setPlaceholderRes(int placeholderRes) {
        this.imagePlaceholderRes = placeholderRes;
    }

    public int getBadgeTextColor() {
        return badgeTextColor;
    }

    public void setBadgeTextColor(int badgeTextColor) {
        this.badgeTextColor = badgeTextColor;
    }

    public int getBadgeBackgroundColor() {
        return badgeBackgroundColor;
    }

    public void setBadgeBackgroundColor(int badgeBackgroundColor) {
        this.badgeBackgroundColor = badgeBackgroundColor;
    }

    public int getLabelTextColor() {
        return labelTextColor;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public View getAvatarView() {
        return avatarView;
    }

    public final void setAvatarView(View avatarView) {
        this.avatarView = avatarView;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public final void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    /**
     * Read by AdCard.Builder.build to choose between show and hide.
     */
    public boolean showInstantly() {
        return showInstantly;
    }

    public void showInstantly(boolean showInstantly) {
        this.showInstantly = showInstantly;
    }

    /**
     * Read by build. When true, load is called on the new card right after it is shown or hidden.
     */
    public boolean loadInstantly() {
        return loadInstantly;
    }

    public void loadInstantly(boolean loadInstantly) {
        this.loadInstantly = loadInstantly;
    }
}
