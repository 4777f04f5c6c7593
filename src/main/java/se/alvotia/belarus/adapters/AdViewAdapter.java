/*
 * Shows one ad as a scrolling list: a header with title, date, price, seller and controls, rows
 * built from label and value maps, and a footer with the body, link, company info, credit,
 * address, halva controls and a banner ad. The base adapter supplies the ad through getObject()
 * and the row maps. The three create methods inflate the layouts named by the layout-id overrides
 * and wrap them in holders, whose bindViewHolder methods fill the views. Clicks leave through
 * AdViewAdapterListener, while the favorite button state is driven from outside through the public
 * methods that reach the current header holder.
 */
package se.alvotia.belarus.adapters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import by.zalrezo.re.banner.BannerId;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconTextView;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.FavoriteButton;
import se.alvotia.belarus.models.convertor.AdImageConverter;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraAccountE;
import se.alvotia.belarus.models.entity.AdExtraParameterE;
import se.alvotia.belarus.models.enums.ImageType;
import se.alvotia.belarus.utils.BannerUtilsKt;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.DateUtil;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.ProfileDefIconUtil;
import se.alvotia.belarus.utils.TilingDrawable;

/**
 * The header, item and footer holders all share the base ViewHolder type, the bound object is an
 * AdE, and each row item is a Map<String, Object>.
 */
public class AdViewAdapter extends RecycleViewHeaderFooterAdapter<RecycleViewHeaderFooterAdapter.ViewHolder, RecycleViewHeaderFooterAdapter.ViewHolder, RecycleViewHeaderFooterAdapter.ViewHolder, AdE, Map<String, Object>> {

    /**
     * When false, the header always shows the all-user-ads button in its disabled state.
     */
    private boolean mIsShowAllUserAds;
    /**
     * If this is null, the link, halva, halva description and credit handlers skip their call.
     */
    private AdViewAdapterListener mListener;

    public AdViewAdapter(boolean isShowFavorite,
                         boolean showProfileController,
                         boolean isShowAllUserAds,
                         AdViewAdapterListener listener) {
        // Both favorite and profile flags go to the base adapter; only the all-user-ads flag and
        // the listener are kept here.
        super(null, isShowFavorite, showProfileController);
        this.mIsShowAllUserAds = isShowAllUserAds;
        this.mListener = listener;
    }

    @Override
    protected ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflateView(parent, getHeaderLayoutResID());
        return new HeaderViewHolder(view);
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = inflateView(parent, getItemLayoutResID());
        return new ItemViewHolder(view);
    }

    @Override
    protected ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = inflateView(parent, getFooterLayoutResID());
        return new FooterViewHolder(view);
    }

    /**
     * Each favorite method below works only once the base adapter has a header holder; before that
     * they do nothing, and isFavoriteButtonChecked returns false.
     */
    public void showFavorite(boolean show) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) getHeaderView();
        if (viewHolder != null && viewHolder.btnFavorite != null) {
            viewHolder.btnFavorite.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void checkFavoriteButton(boolean isChecked) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) getHeaderView();
        if (viewHolder != null && viewHolder.btnFavorite != null) {
            viewHolder.btnFavorite.setChecked(isChecked);
        }
    }

    public void setFavoriteButtonEnable(boolean enabled) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) getHeaderView();
        if (viewHolder != null && viewHolder.btnFavorite != null) {
            viewHolder.btnFavorite.setEnabled(enabled);
        }
    }

    public boolean isFavoriteButtonChecked() {
        HeaderViewHolder viewHolder = (HeaderViewHolder) getHeaderView();
        if (viewHolder != null && viewHolder.btnFavorite != null) {
            return viewHolder.btnFavorite.isChecked();
        }
        return false;
    }

    /**
     * The listener goes on the current header's button only; a header holder created after this
     * call gets no listener from this code.
     */
    public void setOnFavoriteClickListener(View.OnClickListener listener) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) getHeaderView();
        if (viewHolder != null && viewHolder.btnFavorite != null) {
            viewHolder.btnFavorite.setOnClickListener(listener);
        }
    }

    /**
     * Builds the targeting parameters for the banner request. The ad from getObject() is read with
     * no null check, so an ad must already be set when this runs, which is when a footer holder is
     * constructed. Example: a signed-in user gives adf_puid32 "L" and a signed-out user gives "N".
     */
    private Map<String, String> getBannerParams() {
        Map<String, String> params = new HashMap<>();

        params.put("adf_ownerid", "YOUR_ADFOX_OWNER_ID");
        params.put("adf_p1", "YOUR_ADFOX_P1");
        params.put("adf_p2", "YOUR_ADFOX_P2");
        params.put("adf_pt", "b");

        params.put("adf_puid16", getObject().getCategoryGroupID().toString());
        params.put("adf_puid17", getObject().getCategoryID().toString());
        params.put("adf_puid30", getObject().getRegion());
        params.put("adf_puid31", getObject().getArea());
        params.put("adf_puid32", PreferencesUtils.isSignIn() ? "L" : "N");

        params.put("adf_puid34", BannerUtilsKt.getPriceLetter(Controller.getPriceForAd(getObject().getPrice())));

        // adf_puid35 is added only for category IDs 3060 and 3040. If several extra parameters
        // match furniture_type or appliances_type, the last one in the list wins, because put
        // overwrites the earlier value.
        if (getObject().getCategoryID() == 3060 || getObject().getCategoryID() == 3040) {
            for (AdExtraParameterE parameter : getObject().getExtraParameters()) {
                if (parameter.getParameterID().equals("furniture_type") || parameter.getParameterID().equals("appliances_type")) {
                    params.put("adf_puid35", parameter.getParam());
                }
            }
        }

        return params;
    }

    /**
     * Null text is skipped, so the view keeps what it showed before; an empty string is still
     * applied.
     */
    private void setText(TextView view, String text) {
        if (text != null) {
            view.setText(text);
        }
    }

    /**
     * layout id
     */
    @Override
    protected int getHeaderLayoutResID() {
        return R.layout.section_header_ad_galery_and_title;
    }

    @Override
    protected int getItemLayoutResID() {
        return R.layout.section_extra_parameter_card_item;
    }

    @Override
    protected int getFooterLayoutResID() {
        return R.layout.section_footer_ad_body;
    }

    /**
     * Shows the ad's title, date, price and seller, and holds the favorite and all-user-ads
     * controls.
     */
    class HeaderViewHolder extends ViewHolder {
        @BindView(R.id.header_space)
        View headerSpace;
        @BindView(R.id.title)
        TextView titleView;
        @BindView(R.id.date)
        TextView dateView;
        @BindView(R.id.price_new)
        TextView priceNewView;
        @BindView(R.id.user_name)
        TextView userNameView;
        @BindView(R.id.user_icon)
        ImageView userIconView;
        @BindView(R.id.user_button)
        LinearLayout allUserAdsButton;
        @BindView(R.id.btn_favorite)
        FavoriteButton btnFavorite;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewHolder(Map<String, Object> viewHolder) {
            // The map argument is ignored; all data comes from the adapter's ad, and a null ad
            // leaves every view unchanged.
            AdE ad = getObject();
            if (ad != null) {
                final AdExtraAccountE account = ad.getExtraAccount();

                if (ad.getDate() != null) {
                    // Formatted with the date_plus_time_format resource; a null date leaves the
                    // previous date text in place.
                    setText(dateView, DateUtil.getDateByDateOrToday(ad.getDate(), R.string.date_plus_time_format));
                }

                setText(titleView, ad.getSubject());

                // TextUtils.isEmpty treats both null and "" as empty, so either case hides the
                // price view.
                if (TextUtils.isEmpty(ad.getSplitedPrice())) {
                    priceNewView.setVisibility(View.GONE);
                } else {
                    priceNewView.setVisibility(View.VISIBLE);
                    priceNewView.setText(ad.getSplitedPrice());
                }
                priceNewView.setText(ad.getSplitedPrice());


                if (account != null) {
                    // The name is parsed as HTML, so markup in it renders as styled text; a null
                    // name shows as empty.
                    userNameView.setText(account.getName() != null ? Html.fromHtml(account.getName()) : "");
                    if (!TextUtils.isEmpty(account.getPhotoID())) {

                        // The DEFAULT path segment in the photo URL is swapped for the GALLERY one
                        // before loading. The center-cropped bitmap is then wrapped in a circular
                        // drawable in setResource, so the icon is shown round rather than square.
                        Glide.with(userIconView.getContext())
                                .asBitmap()
                                .load(Uri.parse(AdImageConverter.getImageUrl(account.getPhotoID()).replace(ImageType.DEFAULT.getPath(), ImageType.GALLERY.getPath())))
                                .apply(new RequestOptions().centerCrop())
                                .into(new BitmapImageViewTarget(userIconView) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(MApplication.getInstance().getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        userIconView.setImageDrawable(circularBitmapDrawable);
                                    }
                                });

                    } else {
                        // Without a photo ID, the icon is a letter tile built from the account
                        // email at the medium icon and letter sizes.
                        userIconView.setImageBitmap(ProfileDefIconUtil.getLetterTile(account.getEmail(), R.dimen.medium_profile_icon_size, R.dimen.medium_profile_letter_size));
                    }
                }

                // A null or 0 account ID is treated as nobody signed in.
                Long accountID = PreferencesUtils.getAccountID();

                // The button is enabled when the flag is on and either nobody is signed in, or the
                // ad belongs to someone else by both its uid and its account's ID. Example: signed
                // in as 5, with ad uid 7 and account ID 7, the button is enabled; with uid 5 or
                // account ID 5 it is disabled. A null accountID always makes the first clause true
                // when the flag is on, so equals is never called on it.
                if (mIsShowAllUserAds && (accountID == null || accountID == 0) ||
                        mIsShowAllUserAds && (ad.getUid() == null || !accountID.equals(ad.getUid())) &&
                                (account == null || account.getAccountID() == null || !account.getAccountID().equals(accountID))) {
                    allUserAdsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onClickAllUserAds();
                        }
                    });
                } else {
                    // Disabled state: the listener is removed, the background turns gray, and the
                    // title and arrow inside the button are hidden.
                    allUserAdsButton.setOnClickListener(null);
                    allUserAdsButton.setBackgroundResource(R.color.light_gray);
                    allUserAdsButton.findViewById(R.id.all_user_ads_title).setVisibility(View.GONE);
                    allUserAdsButton.findViewById(R.id.arrow).setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * One row per map from the base adapter, showing the String values under "label" and "value".
     * A missing key gives null and therefore empty text, and a value of any other type throws
     * ClassCastException.
     */
    class ItemViewHolder extends ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.value)
        TextView value;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViewHolder(Map<String, Object> viewHolder) {
            if (viewHolder != null) {
                title.setText((String) viewHolder.get("label"));
                value.setText((String) viewHolder.get("value"));
            }
        }
    }

    /**
     * Shows the body, link, company info, credit, address and halva controls plus a banner ad, and
     * forwards their clicks to the listener.
     */
    class FooterViewHolder extends ViewHolder {

        @BindView(R.id.body)
        TextView bodyView;
        @BindView(R.id.company_info)
        TextView companyInfoView;
        @BindView(R.id.link)
        TextView linkView;
        @BindView(R.id.address)
        TextView addressView;
        @BindView(R.id.address_button)
        LinearLayout addressButtonView;
        @BindView(R.id.credit_button)
        LinearLayout calculateCreditButton;
        @BindView(R.id.banner_view)
        AdView adView;
        @BindView(R.id.halva_button)
        LinearLayout halvaButton;
        @BindView(R.id.arrow)
        IconTextView arrowView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // The banner is set up and requested once per holder, at construction rather than on
            // each bind, so its parameters reflect the ad current at that moment.
            setupAdView();
        }

        private void setupAdView() {
            adView.setBlockId(BannerId.BANNER_BLOCK_ID_GENERAL);
            adView.setAdSize(AdSize.BANNER_300x300);

            final AdRequest request = AdRequest.builder()
                    .withParameters(getBannerParams())
                    .build();

            adView.loadAd(request);
        }

        @Override
        public void bindViewHolder(Map<String, Object> viewHolder) {
            // Like the header, this reads only the adapter's ad and does nothing for a null ad. It
            // only ever makes views visible and never hides them.
            AdE ad = getObject();
            if (ad != null) {
                final AdExtraAccountE account = ad.getExtraAccount();

                setText(bodyView, ad.getBody());
                setText(linkView, ad.getLink());

                // The null check on getIsCompanyAd comes before unboxing, and only true shows the
                // company info; true also keeps the halva button hidden below.
                boolean showCompanyInfo = account != null && account.getIsCompanyAd() != null && account.getIsCompanyAd();
                if (showCompanyInfo) {
                    companyInfoView.setText(Html.fromHtml(Controller.getCompanyInfo(account)));
                    companyInfoView.setVisibility(View.VISIBLE);
                }

                String creditLink = ad.getCreditLink();
                // The lambda captures creditLink, so each click sends the link that was read at
                // bind time.
                if (!TextUtils.isEmpty(creditLink)) {
                    calculateCreditButton.setVisibility(View.VISIBLE);
                    calculateCreditButton.setOnClickListener(view -> {
                        if (mListener != null) {
                            mListener.onClickCalculateCredit(creditLink);
                        }
                    });
                }

                // An empty address counts as absent. Otherwise the address button gets a tiled map
                // pattern background.
                if (ad.getAddress() != null && ad.getAddress().length() > 0) {
                    addressView.setText(ad.getAddress());
                    TilingDrawable backgroundDrawable = new TilingDrawable(itemView.getContext().getResources().getDrawable(R.drawable.adview_ic_map_pattern));
                    // setBackground exists only from API 16; older versions fall back to
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT > 15) {
                        addressButtonView.setBackground(backgroundDrawable);
                    } else {
                        addressButtonView.setBackgroundDrawable(backgroundDrawable);
                    }

                    addressButtonView.setVisibility(View.VISIBLE);

                    // The arrow appears and the button opens the map only when the coordinates are
                    // non-empty.
                    if (ad.getCoordinates() != null && ad.getCoordinates().length() > 0) {
                        arrowView.setVisibility(View.VISIBLE);
                        addressButtonView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListener.onClickMap();
                            }
                        });
                    }

                }

                // Halva is offered only for ads that are not company ads and whose getHalva() is
                // true; null counts as false.
                if (!showCompanyInfo && ad.getHalva() != null && ad.getHalva()) {
                    halvaButton.setVisibility(View.VISIBLE);
                }

            }
        }

        @OnClick(R.id.link)
        void onLinkClick() {
            // Sends whatever text linkView currently holds, which is the link set in
            // bindViewHolder.
            if (mListener != null && linkView != null) {
                mListener.onClickLink(linkView.getText().toString());
            }
        }

        @OnClick(R.id.halva_button)
        void onHalvaClick() {
            if (mListener != null) {
                mListener.onClickHalva();
            }
        }

        @OnClick(R.id.halva_description)
        void onHalvaDescriptionClick() {
            if (mListener != null) {
                mListener.onClickHalvaDescription();
            }
        }
    }

    /**
     * Callbacks from the holders to the hosting screen, one per control. onClickLink gets the link
     * text and onClickCalculateCredit gets the ad's credit link.
     */
    public interface AdViewAdapterListener {
        void onClickMap();

        void onClickLink(String link);

        void onClickDelivery();

        void onClickHalva();

        void onClickHalvaDescription();

        void onClickAllUserAds();

        void onClickCalculateCredit(String url);
    }
}
