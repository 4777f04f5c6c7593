/*
 * Declares the two sides of an ad card that talk through interfaces only: a View that draws the
 * card and a Presenter that holds its data and visibility logic. Both sides take the same
 * event-listener setters and property setters and getters from Internal.Events and
 * Internal.Properties. Each is handed the other, the presenter through attachPresenter and the
 * view through setView. Visibility toggles sit only on the view, and the is…Visible queries sit
 * only on the presenter.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.oblera.android.rocket.northstarui.ImageLoader;

public interface CardContract {

    /**
     * The drawing side. Besides the shared members it has visibility toggles, three appearance
     * switches and three state displays. It also exposes its child views and Context so a
     * presenter can reach them directly.
     */
    interface View extends Internal.Visibility, Internal.Events, Internal.Properties {

        void switchToDefaultAppearance();

        void switchToLoadingAppearance();

        void switchToErrorAppearance();

        void attachPresenter(Presenter presenter);

        void showNormalState();

        void showLoadingState();

        void showErrorState();

        void load();

        ImageView getAdImageView();

        Context getContext();

        void setAvatarView(android.view.View avatarView);

        android.view.View getBadgeView();

        android.view.View getShortTitleView();

        android.view.View getPriceView();

        android.view.View getLabelView();
    }

    /**
     * The controlling side. It gets its view and an image loader client, answers hasImage, and
     * carries the visibility setters and is…Visible queries that the view interface does not
     * declare.
     */
    interface Presenter extends Internal.Logic, Internal.Events, Internal.Properties {

        void setView(View view);

        void setImageLoader(ImageLoader.Client imageLoader);

        boolean hasImage();
    }

    /**
     * Member sets that View and Presenter share or split: Events and Properties go into both,
     * Logic only into Presenter, and Visibility only into View.
     */
    interface Internal {

        interface Events {

            void setOnStateChangeListener(CardListener.OnStateChangeListener onStateChangeListener);

            void setOnImageLoadListener(CardListener.OnImageLoadListener onImageLoadListener);

            void setOnActionButtonClickListener(CardListener.OnActionButtonClickListener onActionButtonClickListener);

            void setOnClickListener(CardListener.OnAdCardClickListener onClickListener);
        }

        interface Properties {

            void setErrorLabel();

            void setWarningLabel();

            void setShortTitle(String shortTitle);

            void setLabelTextColor(int labelTextColor);

            void setLabelText(String labelText);

            void setBadgeText(String badgeText);

            void setBadgeBackgroundColor(int badgeBackgroundColor);

            void setPrice(String price);

            void setAdPlaceholderImage(int adPlaceHolderImage);

            void setAdImage(Uri adImage);

            void setActionButtonText(String actionButtonText);

            void setBadgeTextColor(int badgeTextColor);

            String getLabelText();

            String getPrice();

            String getShortTitle();

            String getActionButtonText();

            void setOwnAd(boolean isOwnAd);

            boolean isOwnAd();

            /**
             * hideLabel is declared here and again in Visibility, so one method in a View
             * implementation satisfies both.
             */
            void hideLabel();

            String getBadgeText();

            void setState(int state);

            int getState();

            void from(CardCompat.AdViewModel adViewModel);
        }

        interface Logic {

            void setAdImageVisible(boolean visible);

            boolean isAvatarVisible();

            void setPriceVisibile(boolean isPriceVisible);

            void setShortTitleVisibile(boolean isShortTitleVisible);

            void setLabelVisible(boolean isLabelVisible);

            boolean isAdImageVisible();

            boolean isShortTitleVisible();

            void setBadgeVisible(boolean isShowingBadge);

            boolean isLabelVisible();

            boolean isPriceVisible();

            boolean isBadgeVisible();

            void setAvatarVisible(boolean visible);
        }

        interface Visibility {

            void showAdImage();

            void showPrice();

            void showShortTitle();

            void showAvatar();

            void hideBadge();

            void setLabelVisible(boolean visible);

            void showLabel();

            void hide();

            void hideShortTitle();

            void showBadge();

            void hideAdImage();

            void hideAvatar();

            void setBadgeVisible(boolean visible);

            void setPriceVisible(boolean visible);

            void setShortTitleVisible(boolean visible);

            void setAdImageVisible(boolean visible);

            void hidePrice();

            void hideLabel();

            void setAvatarVisible(boolean visible);

            void show();
        }
    }
}
