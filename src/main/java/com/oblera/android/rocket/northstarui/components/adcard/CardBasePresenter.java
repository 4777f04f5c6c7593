/*
 * Holds an ad card's display data and state, and drives a CardContract.View from them. The
 * constructor links itself to the view, fills its fields from the config's view model or from the
 * config's own values, then pushes text, colors, label style and visibility into the view. Most
 * setters only store a field; the view's setters call them and then update their widgets, so both
 * sides stay in step. setState(100) shows the loading look and starts an image load whose callback
 * moves the card to the normal state, and each change is reported to an optional listener.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.oblera.android.rocket.northstarui.ImageLoader;
import com.oblera.android.rocket.northstarui.R;

public abstract class CardBasePresenter implements CardContract.Presenter {
    /**
     * May be null, in which case setupProperties does nothing and setupView skips its visibility
     * calls.
     */
    protected AdCardParams config;
    /**
     * Set only by from(); the constructor path reads the config's model but does not store it
     * here.
     */
    protected CardCompat.AdViewModel adViewModel;

    protected CardListener.OnAdCardClickListener clickListener;
    protected CardListener.OnStateChangeListener stateChangeListener;
    protected CardListener.OnActionButtonClickListener actionButtonClickListener;
    protected CardListener.OnImageLoadListener imageLoadListener;

    private CardContract.View view;
    private ImageLoader.Client imageLoaderClient;

    protected String price;
    protected String shortTitle;
    protected String badgeText;
    /**
     * Badge and label colors are color resource ids, which the view resolves through
     * getResources().getColor; 0 means unset, and setupView then leaves the view's color alone.
     */
    private int badgeTextColor;
    private int badgeBackgroundColor;
    protected String labelText;
    private int labelTextColor;
    protected String actionButtonText;
    /**
     * 101 is warning, 102 is error and hideLabel stores 100; any value other than 101 or 102,
     * including the default 0, makes setupView hide the label.
     */
    private int labelType;
    protected boolean isOwnAd;

    protected Uri imageUri;
    protected int placeholderRes;
    /**
     * Starts at 100 (loading). Only setState writes it, so changes made by doStateChange from the
     * image callback or a missing URI leave it as is: getState still returns 100 after the image
     * loads.
     */
    protected int state = 100;

    protected boolean badgeVisible;
    protected boolean labelVisible;
    protected boolean priceVisible;
    protected boolean shortTitleVisible;
    protected boolean adImageVisible;
    protected boolean avatarVisible;

    protected int imageRes;

    /**
     * Derived from the URI and placeholder when loaded from config, copied as reported when loaded
     * from a view model.
     */
    protected boolean hasImage;
    protected boolean hasPlaceholderImage;

    /**
     * Success and failure both end in the normal state (200), not the error state (300); only the
     * image-load listener learns which one happened.
     */
    protected ImageLoader.Callback imageLoaderCallback = new ImageLoader.Callback() {
        @Override
        public void onSuccess() {
            doStateChange(200);
            notifyImageLoadListenerOnSuccess();
        }

        @Override
        public void onError() {
            doStateChange(200);
            notifyImageLoadListenerOnError();
        }
    };

    /**
     * view must be non-null, because init calls view.attachPresenter before any null check, so
     * setupView then writes into a view already bound to this presenter.
     */
    public CardBasePresenter(CardContract.View view, AdCardParams config, ImageLoader.Client imageLoader) {
        this.view = view;
        this.config = config;
        this.imageLoaderClient = imageLoader;
        init();
    }

    private void init() {
        view.attachPresenter(this);
        setupProperties();
        setupView();
    }

    private void setupProperties() {
        // Returning here leaves every field at its default; setupView still runs afterwards and
        // hides the label, since labelType stays 0.
        if (view == null || config == null) return;
        // A view model in the config wins over the config's own text and image values; colors,
        // label type, visibility and button text come from config in both cases.
        if (config.getAdViewModel() != null) {
            loadFromViewModel(config.getAdViewModel());
        } else {
            loadFromConfig();
        }
        badgeTextColor = config.getBadgeTextColor();
        badgeBackgroundColor = config.getBadgeBackgroundColor();
        badgeVisible = config.isBadgeVisible();
        labelTextColor = config.getLabelTextColor();
        labelType = config.getLabelType();
        badgeVisible = config.isBadgeVisible();
        labelVisible = config.isLabelVisible();
        priceVisible = config.isPriceVisible();
        shortTitleVisible = config.isShortTitleVisible();
        avatarVisible = config.isAvatarVisible();
        adImageVisible = config.isAdImageVisible();
        actionButtonText = config.getActionButtonText();
        // A null avatar leaves the view's own avatar view in place.
        setupAvatarView(config.getAvatarView());
    }

    private void setupView() {
        // Each view setter calls straight back into this presenter's matching setter, so these
        // calls also write the same values back into the fields.
        view.setPrice(price);
        view.setShortTitle(shortTitle);
        view.setBadgeText(badgeText);
        view.setLabelText(labelText);

        // 0 means no placeholder was given; the default stored here is what startLoadingImage
        // later hands to the image loader.
        if (placeholderRes == 0) {
            placeholderRes = R.drawable.ad_image_placeholder;
        }
        if (badgeTextColor != 0) {
            view.setBadgeTextColor(badgeTextColor);
        }

        if (badgeBackgroundColor != 0) {
            view.setBadgeBackgroundColor(badgeBackgroundColor);
        }

        if (labelTextColor != 0) {
            view.setLabelTextColor(labelTextColor);
        }

        // 102 = error label, 101 = warning label
        if (labelType == 102) {
            view.setErrorLabel();
        } else if (labelType == 101) {
            view.setWarningLabel();
        } else {
            view.hideLabel();
        }

        // When config is present, the view's visibility setters write these config values back
        // into the presenter's flags, overriding what applyDefaults set in from().
        if (config != null) {
            view.setBadgeVisible(config.isBadgeVisible());
            view.setLabelVisible(config.isLabelVisible());
            view.setPriceVisible(config.isPriceVisible());
            view.setShortTitleVisible(config.isShortTitleVisible());
            view.setAdImageVisible(config.isAdImageVisible());
            view.setAvatarVisible(config.isAvatarVisible());
        }
    }

    /**
     * Values are copied as the model reports them; a placeholder of 0 is replaced with the default
     * in setupView.
     */
    private void loadFromViewModel(CardCompat.AdViewModel adViewModel) {
        price = adViewModel.getPrice();
        shortTitle = adViewModel.getShortTitle();
        badgeText = adViewModel.getBadgeText();
        labelText = adViewModel.getLabelText();
        isOwnAd = adViewModel.isOwnAd();
        hasImage = adViewModel.hasImage();
        hasPlaceholderImage = adViewModel.hasPlaceholder();
        imageUri = adViewModel.getImageUrl();
        placeholderRes = adViewModel.getImagePlaceholder();
    }

    private void loadFromConfig() {
        price = config.getPrice();
        shortTitle = config.getShortTitle();
        badgeText = config.getBadgeText();
        labelText = config.getLabelText();
        isOwnAd = config.isOwnAd();
        imageUri = config.getImageUri();
        // For example, a null URI gives false, and startLoadingImage will later hide the image.
        hasImage = imageUri != null;
        placeholderRes = config.getImagePlaceholderRes();
        hasPlaceholderImage = placeholderRes != 0;
    }

    /**
     * Only four flags are reset; badge and label keep theirs, because their getters also need
     * non-empty text.
     */
    protected void applyDefaults() {
        priceVisible = true;
        shortTitleVisible = true;
        avatarVisible = true;
        adImageVisible = true;
    }

    // 100 = loading, 200 = normal, 300 = error
    protected void doStateChange(int state) {
        switch (state) {
            case 100:
                view.showLoadingState();
                break;
            case 200:
                view.showNormalState();
                break;
            case 300:
                view.showErrorState();
                break;
        }

        // The listener is called for every code, including ones the switch ignores.
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(state);
        }

        // The image load starts after the listener is told, so a card with no URI reports 100 and
        // then, from startLoadingImage, 200.
        if (state == 100) {
            startLoadingImage();
        }
    }

    /**
     * With a URI, the loader draws into the view's ad image view and reports through
     * imageLoaderCallback; a loader that never calls back leaves the card in the loading state.
     */
    protected void startLoadingImage() {
        if (imageUri != null) {
            imageLoaderClient.loadImage(
                    view.getAdImageView(), imageUri, placeholderRes, imageLoaderCallback);
        } else {
            // Without a URI, loading finishes at once and the placeholder is shown; hideAdImage
            // also clears adImageVisible through the view.
            doStateChange(200);
            view.hideAdImage();
        }
    }

    private void notifyImageLoadListenerOnSuccess() {
        if (imageLoadListener != null) {
            imageLoadListener.onSuccess();
        }
    }

    private void notifyImageLoadListenerOnError() {
        if (imageLoadListener != null) {
            imageLoadListener.onError();
        }
    }

    private void setupAvatarView(View avatarView) {
        if (avatarView != null) {
            view.setAvatarView(avatarView);
        }
    }

    @Override
    public final void setView(CardContract.View view) {
        // This only rebinds; nothing is pushed to the new view until setupView runs again through
        // from().
        this.view = view;
    }

    @Override
    public void setImageLoader(ImageLoader.Client imageLoader) {
        // Used on the next startLoadingImage; an image load that was already requested is not
        // redone.
        this.imageLoaderClient = imageLoader;
    }

    /**
     * Unlike the constructor path, this stores the model and resets the visibility defaults before
     * pushing to the view; colors and label type keep their last stored values.
     */
    @Override public void from(CardCompat.AdViewModel model) {
        this.adViewModel = model;
        loadFromViewModel(model);
        applyDefaults();
        setupView();
    }

    @Override
    public void setState(int state) {
        // Stored before doStateChange, so a listener that calls getState sees the new code.
        this.state = state;
        doStateChange(state);
    }

    @Override public int getState() {
        return state;
    }

    @Override public void setPrice(String price) {
        this.price = price;
    }

    @Override public String getPrice() {
        return price;
    }

    @Override public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    @Override public String getShortTitle() {
        return shortTitle;
    }

    @Override public void setAdImage(Uri adImage) {
        // Only stored; the image is fetched on the next loading state.
        this.imageUri = adImage;
    }

    @Override public void setAdPlaceholderImage(int adPlaceholderImage) {
        this.placeholderRes = adPlaceholderImage;
    }

    @Override public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    @Override public String getBadgeText() {
        return badgeText;
    }

    @Override public void setBadgeTextColor(int badgeTextColor) {
        this.badgeTextColor = badgeTextColor;
    }

    @Override public void setBadgeBackgroundColor(int badgeBackgroundColor) {
        this.badgeBackgroundColor = badgeBackgroundColor;
    }

    @Override public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    @Override public String getLabelText() {
        return labelText;
    }

    @Override public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    @Override public void setWarningLabel() {
        // Only records the type; the view's setWarningLabel restyles the widget, and setupView
        // applies it again later.
        this.labelType = 101;
    }

    @Override public void setErrorLabel() {
        this.labelType = 102;
    }

    @Override public void hideLabel() {
        this.labelType = 100;
    }

    @Override public void setOwnAd(boolean isMine) {
        this.isOwnAd = isMine;
    }

    @Override public boolean isOwnAd() {
        return isOwnAd;
    }

    @Override public boolean hasImage() {
        return hasImage;
    }

    @Override public void setOnClickListener(CardListener.OnAdCardClickListener listener) {
        this.clickListener = listener;
    }

    @Override public void setOnActionButtonClickListener(CardListener.OnActionButtonClickListener listener) {
        this.actionButtonClickListener = listener;
    }

    @Override public void setOnStateChangeListener(CardListener.OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    @Override public void setOnImageLoadListener(CardListener.OnImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    @Override public boolean isPriceVisible() {
        return priceVisible;
    }

    @Override public boolean isShortTitleVisible() {
        return shortTitleVisible;
    }

    @Override public boolean isBadgeVisible() {
        // TextUtils.isEmpty is true for both null and "", so a badge with no text reports hidden
        // even when its flag is true.
        return !TextUtils.isEmpty(badgeText) && badgeVisible;
    }

    @Override public boolean isLabelVisible() {
        return !TextUtils.isEmpty(labelText) && labelVisible;
    }

    @Override public boolean isAdImageVisible(){
        return adImageVisible;
    }

    @Override public boolean isAvatarVisible() {
        return avatarVisible;
    }

    @Override public void setPriceVisibile(boolean visible) {
        priceVisible = visible;
    }

    @Override public void setShortTitleVisibile(boolean visible) {
        shortTitleVisible = visible;
    }

    @Override public void setBadgeVisible(boolean visible) {
        badgeVisible = visible;
    }

    @Override public void setLabelVisible(boolean visible) {
        labelVisible = visible;
    }

    @Override public void setAdImageVisible(boolean visible) {
        adImageVisible = visible;
    }

    @Override public void setAvatarVisible(boolean visible) {
        avatarVisible = visible;
    }

    @Override public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    @Override public String getActionButtonText() {
        return actionButtonText;
    }

}
