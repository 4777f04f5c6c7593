/*
 * Base card widget: it inflates the subclass's layout into itself, keeps references to its parts
 * and pairs itself with an AdCardPresenter built with no config. Most setters write the value into
 * the presenter first and then update the matching widget, while getters read back from the
 * presenter, which therefore holds the card's data. The card starts in the loading look; load()
 * asks the presenter for state 100, and image loading goes through a no-op loader until
 * setImageLoader supplies another. The loading and error looks are built here from visibility,
 * text and color changes on the bound parts.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.oblera.android.rocket.northstarui.ImageLoader;
import com.oblera.android.rocket.northstarui.R;

public abstract class CardBaseView extends LinearLayout implements CardContract.View {
    protected static final int DEFAULT_PRICE_STYLE = R.style.NorthstarH2TextStyle;
    protected static final int DEFAULT_SHORT_TITLE_STYLE = R.style.NorthstarSmallTextStyle;

    /**
     * Set by attachPresenter; every data getter and most setters go through it.
     */
    protected CardContract.Presenter presenter;

    protected View rootView;
    protected TextView priceTextView;
    protected TextView shortTitleTextView;
    protected TextView badgeTextView;
    protected TextView labelTextView;
    protected ImageView adImageView;
    protected ImageView adPlaceholderImageView;
    protected View avatarView;
    protected ConstraintLayout circleContainer;
    protected Button actionButton;
    protected TextView loadingPriceTextView;
    protected TextView loadingShortTitleTextView;
    protected ImageView errorIndicator;
    protected View mediaContainerView;
    protected ConstraintLayout bottomContainer;

    /**
     * Kept only as a record; loading goes through the presenter's own copy, which setImageLoader
     * also updates.
     */
    private ImageLoader.Client imageLoader;
    /**
     * Field initializers run after the LinearLayout constructor returns and before init(), so this
     * loader is ready when init hands it over. Its loadImage never invokes the callback.
     */
    private ImageLoader.Client emptyImageLoader =
            new ImageLoader.Client() {
                @Override public void loadImage(ImageView imageView, Uri image, int placeholderRes,
                        ImageLoader.Callback callback) {
                }
            };

    public CardBaseView(Context context) {
        this(context, null);
    }

    public CardBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so every card is built and bound the same way.
     */
    public CardBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This must come first: showLoadingState and the presenter's setup touch the widget
        // fields, which stay null until createView binds them.
        createView();
        showLoadingState();
        // Assigned before the presenter is built so the presenter gets the no-op loader.
        // setImageLoader() later hands the new loader to the presenter as well.
        imageLoader = emptyImageLoader;
        // The presenter gets this view and a null config, and attachPresenter then links both
        // sides and shows the loading look.
        CardContract.Presenter presenter = new AdCardPresenter(this, null, imageLoader);
        attachPresenter(presenter);
    }

    /**
     * The layout must contain every id bound in createView; a missing id leaves its field null.
     */
    protected abstract int getLayoutResource();

    private void createView() {
        // Inflating with this as the root attaches the layout's views to the card and returns the
        // card itself, so rootView is this view.
        rootView = inflate(getContext(), getLayoutResource(), this);
        priceTextView = rootView.findViewById(R.id.adcard_price);
        shortTitleTextView = rootView.findViewById(R.id.adcard_short_title);
        adPlaceholderImageView = rootView.findViewById(R.id.adcard_ad_placeholder_image);
        adImageView = rootView.findViewById(R.id.adcard_ad_image);
        badgeTextView = rootView.findViewById(R.id.adcard_badge);
        labelTextView = rootView.findViewById(R.id.adcard_label);
        bottomContainer = rootView.findViewById(R.id.adcard_bottom_container);
        actionButton = rootView.findViewById(R.id.adcard_action_button);
        circleContainer = rootView.findViewById(R.id.adcard_circle_container);
        errorIndicator = rootView.findViewById(R.id.adcard_error_indicator);
        loadingPriceTextView = rootView.findViewById(R.id.loading_price);
        loadingShortTitleTextView = rootView.findViewById(R.id.loading_short_title);
        mediaContainerView = rootView.findViewById(R.id.adcard_media_container);
        // A detached view, so that visibility calls work before setAvatarView supplies the real
        // avatar.
        avatarView = new View(getContext());
    }

    @Override public void load() {
        // Enters the presenter's loading state (100).
        presenter.setState(100);
    }

    @Override public final void showLoadingState() {
        // showing
        switchToLoadingAppearance();

        circleContainer.setBackgroundResource(R.drawable.adcard_indicator_transparent);
        avatarView.setVisibility(GONE);
        badgeTextView.setVisibility(GONE);
        labelTextView.setVisibility(GONE);
        actionButton.setVisibility(GONE);
        adPlaceholderImageView.setVisibility(VISIBLE);
        adImageView.setVisibility(GONE);
        errorIndicator.setVisibility(GONE);
    }

    @Override public final void switchToLoadingAppearance() {
        // showing
        loadingPriceTextView.setVisibility(VISIBLE);
        loadingShortTitleTextView.setVisibility(VISIBLE);

        // hiding
        priceTextView.setVisibility(GONE);
        shortTitleTextView.setVisibility(GONE);
    }

    @Override public void showErrorState() {
        // showing
        switchToErrorAppearance();
        // Overwrites the widget text with the error messages; the presenter's price and title
        // fields keep their values, so getPrice still returns the ad's price.
        priceTextView.setText(R.string.adcard_error_message);
        shortTitleTextView.setText(R.string.adcard_error_submessage);
        priceTextView.setVisibility(VISIBLE);
        shortTitleTextView.setVisibility(VISIBLE);
        circleContainer.setBackgroundResource(R.drawable.adcard_indicator_white);
        errorIndicator.setVisibility(VISIBLE);

        adImageView.setVisibility(GONE);
        adPlaceholderImageView.setVisibility(VISIBLE);
        avatarView.setVisibility(GONE);
        actionButton.setVisibility(GONE);
        badgeTextView.setVisibility(GONE);
        labelTextView.setVisibility(GONE);
        circleContainer.setVisibility(VISIBLE);
    }

    @Override public void switchToErrorAppearance() {
        loadingPriceTextView.setVisibility(GONE);
        loadingShortTitleTextView.setVisibility(GONE);
        // These error colors stay after the error state ends, since no method here sets the text
        // colors back.
        shortTitleTextView.setTextColor(getResources().getColor(R.color.adCardError));
        priceTextView.setTextColor(getResources().getColor(R.color.adCardError));
        // Transparent backgrounds replace whatever the layout gave these text views.
        priceTextView.setBackgroundResource(android.R.color.transparent);
        shortTitleTextView.setBackgroundResource(android.R.color.transparent);
    }

    @Override public final void attachPresenter(CardContract.Presenter presenter) {
        // Links both ways: this view delegates to the presenter and the presenter drives this
        // view. An earlier presenter is simply replaced.
        this.presenter = presenter;
        presenter.setView(this);
        // Resets to the loading look, so attaching a presenter hides the data parts until the
        // state changes.
        showLoadingState();
    }

    @Override public void from(CardCompat.AdViewModel adViewModel) {
        // The presenter loads the model, resets its visibility defaults and pushes the values back
        // through this view's setters.
        presenter.from(adViewModel);
    }

    @Override public void show() {
        // Changes only this card's visibility, not the rest of the view hierarchy.
        this.setVisibility(VISIBLE);
    }

    @Override public void hide() {
        // GONE also frees the card's layout space, unlike INVISIBLE.
        this.setVisibility(GONE);
    }

    @Override public void setState(int state) {
        // Delegates so that the presenter records the code and notifies its listener.
        presenter.setState(state);
    }

    @Override public int getState() {
        return presenter.getState();
    }

    @Override public void hideAdImage() {
        // startLoadingImage calls this when there is no image URI; the flag is recorded in the
        // presenter so isAdImageVisible matches what is shown.
        presenter.setAdImageVisible(false);
        adImageView.setVisibility(GONE);
        adPlaceholderImageView.setVisibility(VISIBLE);
    }

    @Override public void showAdImage() {
        presenter.setAdImageVisible(true);
        adImageView.setVisibility(VISIBLE);
        adPlaceholderImageView.setVisibility(GONE);
    }

    /**
     * The same pattern repeats for price, title, avatar, badge and label: the presenter flag is
     * set first, then the widget's visibility.
     */
    @Override public void setAdImageVisible(boolean visible) {
        if (visible) {
            showAdImage();
        } else {
            hideAdImage();
        }
    }

    @Override public void hidePrice() {
        presenter.setPriceVisibile(false);
        priceTextView.setVisibility(GONE);
    }

    @Override public void showPrice() {
        presenter.setPriceVisibile(true);
        priceTextView.setVisibility(VISIBLE);
    }

    @Override public void setPriceVisible(boolean visible) {
        if (visible) {
            showPrice();
        } else {
            hidePrice();
        }
    }

    @Override public void hideShortTitle() {
        presenter.setShortTitleVisibile(false);
        shortTitleTextView.setVisibility(GONE);
    }

    @Override public void showShortTitle() {
        presenter.setShortTitleVisibile(true);
        shortTitleTextView.setVisibility(VISIBLE);
    }

    @Override public void setShortTitleVisible(boolean visible) {
        if (visible) {
            showShortTitle();
        } else {
            hideShortTitle();
        }
    }

    @Override
    public void hideAvatar() {
        presenter.setAvatarVisible(false);
        // Acts on whichever avatar view is current, which is the detached one until setAvatarView
        // replaces it.
        avatarView.setVisibility(GONE);
    }

    @Override
    public void showAvatar() {
        presenter.setAvatarVisible(true);
        avatarView.setVisibility(VISIBLE);
    }

    @Override public void setAvatarVisible(boolean visible) {
        if (visible) {
            showAvatar();
        } else {
            hideAvatar();
        }
    }

    @Override public void hideBadge() {
        presenter.setBadgeVisible(false);
        badgeTextView.setVisibility(GONE);
    }

    @Override public void showBadge() {
        // Shows the widget even when the badge text is empty, while the presenter's isBadgeVisible
        // then still reports false.
        presenter.setBadgeVisible(true);
        badgeTextView.setVisibility(VISIBLE);
    }

    @Override public void setBadgeVisible(boolean visible) {
        if (visible) {
            showBadge();
        } else {
            hideBadge();
        }
    }

    @Override public void hideLabel() {
        presenter.setLabelVisible(false);
        labelTextView.setVisibility(GONE);
    }

    @Override public void showLabel() {
        presenter.setLabelVisible(true);
        labelTextView.setVisibility(VISIBLE);
    }

    @Override public void setLabelVisible(boolean visible) {
        if (visible) {
            showLabel();
        } else {
            hideLabel();
        }
    }

    /**
     * Passed to the image loader as the target it draws into.
     */
    @Override public ImageView getAdImageView() {
        return adImageView;
    }

    @Override public View getPriceView() {
        return priceTextView;
    }

    @Override public View getShortTitleView() {
        return shortTitleTextView;
    }

    @Override public View getBadgeView() {
        return badgeTextView;
    }

    @Override public View getLabelView() {
        return labelTextView;
    }

    @Override public void setPrice(String price) {
        // The presenter's setupView calls this too, so the presenter writes its own value back to
        // itself.
        presenter.setPrice(price);
        priceTextView.setText(price);
    }

    @Override public String getPrice() {
        return presenter.getPrice();
    }

    @Override public void setShortTitle(String shortTitle) {
        presenter.setShortTitle(shortTitle);
        shortTitleTextView.setText(shortTitle);
    }

    @Override public String getShortTitle() {
        return presenter.getShortTitle();
    }

    @Override public void setAdImage(Uri uri) {
        // Only stored; nothing is fetched until load() puts the card into the loading state.
        presenter.setAdImage(uri);
    }

    @Override public void setAdPlaceholderImage(int res) {
        presenter.setAdPlaceholderImage(res);
        // Shown at once, and also passed to the image loader as the placeholder on the next load.
        adPlaceholderImageView.setImageResource(res);
    }

    @Override public String getBadgeText() {
        return presenter.getBadgeText();
    }

    @Override public String getLabelText() {
        return presenter.getLabelText();
    }

    @Override public void setBadgeText(String title) {
        presenter.setBadgeText(title);
        badgeTextView.setText(title);
    }

    @Override public void setBadgeTextColor(int color) {
        presenter.setBadgeTextColor(color);
        // color is a color resource id resolved here, not an ARGB value; an id that does not exist
        // makes getColor throw Resources.NotFoundException.
        badgeTextView.setTextColor(getResources().getColor(color));
    }

    @Override public void setBadgeBackgroundColor(int color) {
        presenter.setBadgeBackgroundColor(color);
        badgeTextView.setBackgroundColor(getResources().getColor(color));
    }

    @Override public void setLabelText(String title) {
        presenter.setLabelText(title);
        labelTextView.setText(title);
    }

    @Override public void setLabelTextColor(int color) {
        presenter.setLabelTextColor(color);
        labelTextView.setTextColor(getResources().getColor(color));
    }

    @Override public void setWarningLabel() {
        presenter.setWarningLabel();
        // The presenter records the label type, and the widget gets the warning background now.
        labelTextView.setBackgroundDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.adcard_label_background_warning));
    }

    @Override public void setErrorLabel() {
        presenter.setErrorLabel();
        labelTextView.setBackgroundDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.adcard_label_background_error));
    }

    @Override public void setOwnAd(boolean isMine) {
        presenter.setOwnAd(isMine);
    }

    @Override public boolean isOwnAd() {
        return presenter.isOwnAd();
    }

    @Override public void setAvatarView(View avatarView) {
        this.avatarView = avatarView;
        // Index 0 draws the avatar beneath the container's other children. The view must have no
        // parent yet, since addView throws otherwise; the placeholder from createView was never
        // added, so it needs no removal.
        circleContainer.addView(avatarView, 0);
    }

    @Override public void setActionButtonText(String actionButtonText) {
        presenter.setActionButtonText(actionButtonText);
        // Only sets the text; the loading and error looks hide the button.
        actionButton.setText(actionButtonText);
    }

    @Override public String getActionButtonText() {
        return presenter.getActionButtonText();
    }

    @Override public void setOnClickListener(CardListener.OnAdCardClickListener listener) {
        presenter.setOnClickListener(listener);
        // rootView is this card, so a tap on the card that no child consumes reaches the listener;
        // the presenter also keeps a copy.
        rootView.setOnClickListener(listener);
    }

    @Override
    public void setOnStateChangeListener(CardListener.OnStateChangeListener listener) {
        // Only the presenter holds this listener, and it hears every code passed to the state
        // change.
        presenter.setOnStateChangeListener(listener);
    }

    @Override
    public void setOnActionButtonClickListener(CardListener.OnActionButtonClickListener listener) {
        presenter.setOnActionButtonClickListener(listener);
        // The same listener is stored in the presenter and set on the button.
        actionButton.setOnClickListener(listener);
    }

    @Override public void setOnImageLoadListener(CardListener.OnImageLoadListener listener) {
        presenter.setOnImageLoadListener(listener);
    }

    public void setImageLoader(ImageLoader.Client imageLoader) {
        this.imageLoader = imageLoader;
        // An image load that is already in progress is not restarted; the new loader is used from
        // the next load.
        presenter.setImageLoader(imageLoader);
    }

    public void setHighlighted(boolean value){
        // true gives the media container the image background; false clears it to transparent.
        mediaContainerView.setBackgroundResource(
                value ? R.drawable.adcard_image_background : android.R.color.transparent
        );
    }

}
