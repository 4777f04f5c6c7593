/*
 * Card view for a single ad whose contents come from a presenter held by the base view.
 * showNormalState first resets the price and short title to their default look, then copies texts
 * and visibility flags from the presenter, so the presenter's flags win over the reset. The nested
 * Builder collects options in an AdCardParams. build then creates the card, gives it the image
 * loader, creates and attaches a presenter when none was supplied, and finally shows or hides the
 * card and optionally starts loading it.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.oblera.android.rocket.northstarui.ImageLoader;
import com.oblera.android.rocket.northstarui.R;

public class AdCard extends CardBaseView {

    /**
     * Kept for setTextAppearance, which takes a context alongside the style.
     */
    Context context;

    public AdCard(Context context) {
        super(context);
        this.context = context;
    }

    public AdCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AdCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_adcard_view;
    }

    @Override
    public void showNormalState() {
        // The reset runs first because it makes the placeholder image visible.
        // getPropertiesFromPresenter then chooses between the ad image and the placeholder.
        switchToDefaultAppearance();
        getPropertiesFromPresenter();
        avatarView.setVisibility(VISIBLE);
        errorIndicator.setVisibility(GONE);
        circleContainer.setBackgroundResource(android.R.color.transparent);
    }

    private void getPropertiesFromPresenter() {
        priceTextView.setText(presenter.getPrice());
        shortTitleTextView.setText(presenter.getShortTitle());
        badgeTextView.setText(presenter.getBadgeText());
        labelTextView.setText(presenter.getLabelText());

        // Visibility is applied after the texts, with each flag mapping true to VISIBLE and false
        // to GONE, so hidden fields take no space.
        priceTextView.setVisibility(presenter.isPriceVisible() ? VISIBLE : GONE);
        shortTitleTextView.setVisibility(presenter.isShortTitleVisible() ? VISIBLE : GONE);
        badgeTextView.setVisibility(presenter.isBadgeVisible() ? VISIBLE : GONE);
        labelTextView.setVisibility(presenter.isLabelVisible() ? VISIBLE : GONE);

        // Exactly one of the ad image and its placeholder ends up visible: when the presenter
        // reports the ad image hidden, the placeholder takes its place.
        if (!presenter.isAdImageVisible()) {
            adImageView.setVisibility(GONE);
            adPlaceholderImageView.setVisibility(VISIBLE);
        } else {
            adImageView.setVisibility(VISIBLE);
            adPlaceholderImageView.setVisibility(GONE);
        }

        // When isOwnAd holds, the circle container and badge are hidden and the action button is
        // shown only if its text is non-empty. Otherwise the circle container shows and the action
        // button never does. This runs after the badge flag was applied, so for own ads the badge
        // stays hidden whatever isBadgeVisible returns.
        if (presenter.isOwnAd()) {

            circleContainer.setVisibility(GONE);
            actionButton.setVisibility(TextUtils.isEmpty(getActionButtonText()) ? GONE : VISIBLE);
            actionButton.setText(presenter.getActionButtonText());
            badgeTextView.setVisibility(GONE);

        } else {
            circleContainer.setVisibility(VISIBLE);
            actionButton.setVisibility(GONE);
        }
    }

    @Override
    public void switchToDefaultAppearance() {
        priceTextView.setVisibility(VISIBLE);
        shortTitleTextView.setVisibility(VISIBLE);

        // Hides the loading variants of the price and short title, then restores the default text
        // styles and transparent backgrounds on the real fields.
        loadingPriceTextView.setVisibility(GONE);
        loadingShortTitleTextView.setVisibility(GONE);

        priceTextView.setTextAppearance(context, DEFAULT_PRICE_STYLE);
        shortTitleTextView.setTextAppearance(context, DEFAULT_SHORT_TITLE_STYLE);

        priceTextView.setBackgroundResource(android.R.color.transparent);
        shortTitleTextView.setBackgroundResource(android.R.color.transparent);

        adPlaceholderImageView.setVisibility(VISIBLE);
    }

    /**
     * Fluent builder in which every option method writes into params or a builder field and
     * returns this, so calls chain in any order before build. Later calls overwrite earlier ones.
     * setParams swaps the whole params object, so options set before it are lost.
     */
    public static class Builder {

        AdCardParams params;
        ImageLoader.Client imageLoader;
        private CardContract.Presenter presenter;
        /**
         * Default client that ignores every load request, used until setImageLoader supplies
         * another.
         */
        ImageLoader.Client emptyImageLoader = new ImageLoader.Client() {
            @Override
            public void loadImage(ImageView imageView, Uri imageUri, int imagePlaceholderId, ImageLoader.Callback callback) {

            }
        };
        private Context context;

        public Builder(Context context) {
            this.context = context;
            // A fresh params object starts with no label, the default placeholder and every
            // visibility flag false. Nothing is shown or loaded instantly until withDefaults or
            // the setters change it.
            params = AdCardParams.getNewInstance();
            imageLoader = emptyImageLoader;
        }

        public Builder from(CardCompat.AdViewModel adViewModel) {
            params.setAdViewModel(adViewModel);
            return this;
        }

        public Builder setPresenter(CardContract.Presenter presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder setParams(AdCardParams params) {
            this.params = params;
            return this;
        }

        /**
         * Turns on price, short title, badge, avatar and ad image, selects the error label, and
         * makes build both show and load the card.
         */
        public Builder withDefaults() {
            params.showPrice(true);
            params.showShortTitle(true);
            params.showBadge(true);
            params.setLabelType(AdCardParams.LABEL_ERROR);
            params.showAvatar(true);
            params.showAdImage(true);
            params.showInstantly(true);
            params.loadInstantly(true);
            return this;
        }

        public Builder showPrice(boolean showPrice) {
            params.showPrice(showPrice);
            return this;
        }

        public Builder showShortTitle(boolean showShortTitle) {
            params.showShortTitle(showShortTitle);
            return this;
        }

        public Builder showAdImage(boolean showAdImage) {
            params.showAdImage(showAdImage);
            return this;
        }

        public Builder showAvatar(boolean showAvatar) {
            params.showAvatar(showAvatar);
            return this;
        }

        public Builder showBadge(boolean showBadge) {
            params.showBadge(showBadge);
            return this;
        }

        public Builder isOwnAd(boolean isOwnAd) {
            params.setOwnAd(isOwnAd);
            return this;
        }

        public Builder setPrice(String price) {
            params.setPrice(price);
            return this;
        }

        public Builder setShortTitle(String shortTitle) {
            params.setShortTitle(shortTitle);
            return this;
        }

        public Builder setBadgeText(String badgeText) {
            params.setBadgeText(badgeText);
            return this;
        }

        public Builder setBadgeTextColor(int color) {
            params.setBadgeTextColor(color);
            return this;
        }

        public Builder setBadgeBackgroundColor(int color) {
            params.setBadgeBackgroundColor(color);
            return this;
        }

        public Builder setLabelText(String labelText) {
            params.setLabelText(labelText);
            return this;
        }

        public Builder setLabelTextColor(int color) {
            params.setLabelTextColor(color);
            return this;
        }

        public Builder setWarningLabel() {
            params.setLabelType(AdCardParams.LABEL_WARNING);
            return this;
        }

        public Builder setErrorLabel() {
            params.setLabelType(AdCardParams.LABEL_ERROR);
            return this;
        }

        public Builder hideLabel() {
            params.setLabelType(AdCardParams.LABEL_NONE);
            return this;
        }

        public Builder setImageUri(Uri uri) {
            params.setImageUri(uri);
            return this;
        }

        public Builder setPlaceholderRes(int placeHolderRes) {
            params.setPlaceholderRes(placeHolderRes);
            return this;
        }

        public Builder setAvatarView(View avatarView) {
            params.setAvatarView(avatarView);
            return this;
        }

        public Builder setActionButtonText(String text) {
            params.setActionButtonText(text);
            return this;
        }

        /**
         * The same client is passed to the card and to any presenter that build creates.
         */
        public Builder setImageLoader(ImageLoader.Client imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder show(boolean visible) {
            params.showInstantly(visible);
            return this;
        }

        public Builder load(boolean load) {
            params.loadInstantly(load);
            return this;
        }

        public AdCard build() {
            AdCard adCard = new AdCard(context);
            adCard.setImageLoader(this.imageLoader);
            // A presenter is built from params and the image loader and attached to the card only
            // when none was supplied through setPresenter.
            if (this.presenter == null) {
                this.presenter = new AdCardPresenter(adCard, params, imageLoader);
                adCard.attachPresenter(presenter);
            }

            // show or hide runs before load, so the card's visibility is settled before any
            // loading starts.
            if (params.showInstantly()) {
                adCard.show();
            } else {
                adCard.hide();
            }

            if (params.loadInstantly()) {
                adCard.load();
            }

            return adCard;
        }

    }

}
