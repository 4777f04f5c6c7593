/*
 * Backs a RecyclerView of listing rows mixed with native banner slots. The adapter keeps its own
 * copy of the items, and a null entry becomes a banner slot. Every other item is drawn with a card
 * layout chosen from the saved list view preference and the item's thumbnail and highlight state,
 * and that layout id also serves as the view type. Row holders fill in text, price, ribbon,
 * favorite star and image and forward clicks to the listener. Banner holders build a request from
 * the BannerDataProvider, which must be set before any banner binds, and load through a per-holder
 * loader that is cancelled on recycle.
 */
package se.alvotia.belarus.adapters;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.zalrezo.re.banner.BannerId;
import by.zalrezo.re.core.backend.Images;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.GsonBuilder;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAdView;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;
import com.yandex.mobile.ads.nativeads.NativeImageAd;
import com.yandex.mobile.ads.nativeads.NativeImageAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.FavoriteButton;
import se.alvotia.belarus.mediator.di.AppProviderAndroid;
import se.alvotia.belarus.models.ImageBannerModel;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.ListViewType;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.DateUtil;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.RoundedBackgroundSpan;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.BaseViewHolder> {

    /**
     * Sentinel view type for banners; it cannot clash with the other view types, which are
     * positive layout resource ids.
     */
    private static final int BANNER_VIEW_TYPE = -1;

    /**
     * Owned by the adapter: the constructor copies the caller's elements in, so later changes to
     * the caller's list do not reach it.
     */
    private final List<AdE> mAdsList = new ArrayList<>();
    private final AdsAdapterListener mListener;
    private final Long mRootedListID;
    /**
     * Set by bindViewHolder to the first bound item whose list id equals mRootedListID. It stays
     * null until that row is bound, and it stays null for good when the rooted id is null.
     */
    private AdE mRootedAd = null;
    private Activity activity;
    private RibbonDecorator ribbonDecorator;

    private BannerDataProvider bannerDataProvider;

    public interface AdsAdapterListener {
        void onItemClick(AdE ad);

        void onStartClick(int position);
    }

    public interface BannerDataProvider {
        String provideCategoryId();

        String provideSubCategoryId();

        String provideRegionId();

        String provideAreaId();

        String provideTypeParam();
    }

    /**
     * Builds the ribbon decorator shared by every row holder, wiring the ribbons API over the
     * network call factory for the current locale, then copies the given items.
     */
    public AdsAdapter(
            Activity activity,
            List<AdE> list,
            Long rootedListID,
            AdsAdapterListener list_listener) {
        mListener = list_listener;
        mRootedListID = rootedListID;
        this.activity = activity;

        RibbonsInteractor ribbonsInteractor = new RibbonsInteractor(RibbonsApi.Companion.get(
                NetworkApi.Companion.get(AppLocale.Companion.get(), new AppProviderAndroid(activity)).getCallFactory()
        ));

        this.ribbonDecorator = new RibbonDecorator(
                ribbonsInteractor,
                new SchedulersProvider(),
                AppLocale.Companion.get()
        );
        mAdsList.clear();
        mAdsList.addAll(list);
    }

    /**
     * With no rooted id, Long.equals(null) is false for every row, so mRootedAd is never set and
     * isRootedAdAddedToFavorite keeps returning null.
     */
    public AdsAdapter(
            Activity activity,
            List<AdE> list, AdsAdapterListener list_listener) {
        this(activity, list, null, list_listener);
    }

    /**
     * Each banner holder loads through its own loader, so banners do not affect one another.
     */
    private NativeAdLoader createAdLoader() {
        // Configured with the general native block id and medium image sizes.
        final NativeAdLoaderConfiguration configuration = new NativeAdLoaderConfiguration.Builder(BannerId.NATIVE_BLOCK_ID_GENERAL, true)
                .setImageSizes("medium").build();

        return new NativeAdLoader(activity, configuration);
    }

    public void setBannerDataProvider(BannerDataProvider bannerDataProvider) {
        this.bannerDataProvider = bannerDataProvider;
    }

    /**
     * Adds the items at the end. The notified start is the old size; for a list of 5 plus 3 new
     * items it reports 3 inserted at 5. An empty list reports from 0. A null argument notifies a
     * zero-sized insert.
     */
    public void append(List<AdE> AdEs) {
        int index = mAdsList.size();

        int add = 0;
        if (AdEs != null) {
            add = AdEs.size();
            mAdsList.addAll(AdEs);
        }
        if (hasObservers()) {
            notifyItemRangeInserted(index < 0 ? 0 : index, add);
        }
    }

    /**
     * An index past the end is clamped to the end: index 9 in a list of 4 inserts at 4. A negative
     * index reaches List.add and throws IndexOutOfBoundsException. Observers are not notified, so
     * callers must refresh the view themselves.
     */
    public void add(AdE AdE, int index) {
        index = index > mAdsList.size() ? mAdsList.size() : index;
        mAdsList.add(index, AdE);
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException before any notification is sent.
     */
    public void remove(int index) {
        mAdsList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Reports a full data change because every position becomes invalid at once.
     */
    public void clear() {
        mAdsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy; changes made through it are not reported to
     * the RecyclerView.
     */
    public List<AdE> getAdsList() {
        return mAdsList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType != BANNER_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_item_view, parent, false);
            holder = new BannerViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int pos) {

        AdE AdE = getItem(pos);

        if (holder.getItemViewType() != BANNER_VIEW_TYPE) {
            final AdViewHolder adViewHolder = (AdViewHolder) holder;
            adViewHolder.bindViewHolder(AdE);
            adViewHolder.image.setTag(R.id.ad, AdE);
        } else {
            final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.loadAd();
        }
    }

    /**
     * Returns null for any position outside 0..size-1 as well as for a stored null, and
     * getItemViewType treats both as a banner.
     */
    public AdE getItem(int position) {
        if (mAdsList.size() > position && position > -1) {
            return mAdsList.get(position);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        AdE AdE = getItem(position);
        // a null item is shown as a banner
        if (AdE == null) return BANNER_VIEW_TYPE;

        // The preference is read on every call, so a change takes effect as rows are rebound.
        // Every type other than BIG maps to card layout type 2.
        ListViewType typeByIndex = ListViewType.getTypeByIndex(PreferencesUtils.getIntegerFromSharedPreferences("key_list_view_type"));

        switch (typeByIndex) {
            // In BIG mode an item with a non-empty thumbnail or a true highlight flag uses layout
            // type 1, and any other item uses type 3. For example, a plain item without a
            // thumbnail gets type 3.
            case BIG: {
                if ((AdE.getThumb() != null && AdE.getThumb().length() > 0)
                        || (AdE.getIsHighlighted() != null && AdE.getIsHighlighted())) {
                    return R.layout.section_ads_card_type_1;
                } else {
                    return R.layout.section_ads_card_type_3;
                }
            }
            default:
                return R.layout.section_ads_card_type_2;
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Resets state first; for banners this cancels the pending load on the holder's loader so a
        // late result is not bound into a recycled view.
        holder.clear();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mAdsList.size();
    }

    /**
     * Null means no row matching the rooted id has been bound yet; otherwise it returns that
     * item's own favorite flag, which may itself be null.
     */
    public Boolean isRootedAdAddedToFavorite() {
        if (mRootedAd != null) {
            return mRootedAd.getIsFavorite();
        }
        return null;
    }

    /**
     * Common base that lets onViewRecycled reset any holder through clear without knowing which
     * kind it is.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void clear();
    }

    /**
     * Shows one native ad at a time. Whichever load callback fires reveals its own ad view and
     * hides the other two, then registers the matching child views of its container and binds the
     * ad into it.
     */
    class BannerViewHolder extends BaseViewHolder implements NativeAdLoader.OnImageAdLoadListener {

        @BindView(R.id.content_ad_content)
        View contentAdContent;
        @BindView(R.id.install_ad_content)
        View installAdContent;
        @BindView(R.id.image_ad_content)
        View imageAdContent;
        @BindView(R.id.content_ad)
        NativeContentAdView contentAdView;
        @BindView(R.id.app_install_ad)
        NativeAppInstallAdView appInstallAdView;
        @BindView(R.id.image_ad)
        NativeImageAdView imageAdView;

        /**
         * One loader per holder, created with the holder and never replaced, so cancelling it
         * affects only this row's banner.
         */
        private final NativeAdLoader holderAdLoader;

        BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            holderAdLoader = createAdLoader();
        }

        /**
         * Fixed account parameters are combined with targeting values from the BannerDataProvider
         * and the sign-in state. bannerDataProvider must be non-null and provideCategoryId must
         * return non-null, or this throws NullPointerException.
         */
        private AdRequest buildAdRequest() {
            final Map<String, String> params = new HashMap<>();

            params.put("adf_ownerid", "274487");
            params.put("adf_p1", "ccvhq");
            params.put("adf_p2", "fksh");

            params.put("adf_puid16", bannerDataProvider.provideCategoryId());
            params.put("adf_puid17", bannerDataProvider.provideSubCategoryId());
            params.put("adf_puid30", bannerDataProvider.provideRegionId());
            params.put("adf_puid31", bannerDataProvider.provideAreaId());

            params.put("adf_puid32", PreferencesUtils.isSignIn() ? "L" : "N");

            // The type parameter is sent only for category ids "3060" and "3040"; for any other
            // category, adf_puid35 is left out of the request.
            if (bannerDataProvider.provideCategoryId().equals("3060") || bannerDataProvider.provideCategoryId().equals("3040")) {
                params.put("adf_puid35", bannerDataProvider.provideTypeParam());
            }

            return AdRequest.builder().withParameters(params).build();
        }

        /**
         * The listener is set again on every load because clear removes it on recycle; without
         * this step a rebound holder would receive no results.
         */
        void loadAd() {
            holderAdLoader.setOnLoadListener(this);
            holderAdLoader.loadAd(buildAdRequest());
        }

        @Override
        void clear() {
            // Because the listener is detached as well as the load cancelled, loadAd must run
            // again before this holder can show anything.
            holderAdLoader.cancelLoading();
            holderAdLoader.setOnLoadListener(null);
        }

        @Override
        public void onAdFailedToLoad(AdRequestError adRequestError) {
            Log.e("NATIVE BANNER", "Failed to load");
        }

        @Override
        public void onContentAdLoaded(NativeContentAd nativeContentAd) {
            appInstallAdView.setVisibility(View.GONE);
            imageAdView.setVisibility(View.GONE);
            contentAdView.setVisibility(View.VISIBLE);

            contentAdView.setImageView((ImageView) contentAdContent.findViewById(R.id.content_icon));
            contentAdView.setTitleView((TextView) contentAdContent.findViewById(R.id.content_title));
            contentAdView.setBodyView((TextView) contentAdContent.findViewById(R.id.content_body));
            contentAdView.setSponsoredView((TextView) contentAdContent.findViewById(R.id.content_sponsored));
            contentAdView.setWarningView((TextView) contentAdContent.findViewById(R.id.content_warning));
            contentAdView.setAgeView((TextView) contentAdContent.findViewById(R.id.content_age));
            // For content ads the call-to-action button is hidden and not registered with the ad
            // view, unlike the app-install path.
            Button button = contentAdContent.findViewById(R.id.content_call_to_action);
            button.setVisibility(View.GONE);

            // A bind failure is printed and swallowed, and the content ad view stays visible.
            try {
                nativeContentAd.bindContentAd(contentAdView);
            } catch (NativeAdException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onImageAdLoaded(NativeImageAd imageAd) {
            contentAdView.setVisibility(View.GONE);
            appInstallAdView.setVisibility(View.GONE);
            imageAdView.setVisibility(View.VISIBLE);

            // Only the image is registered with the image ad view; the texts come from the parsed
            // info instead.
            imageAdView.setImageView((ImageView) imageAdContent.findViewById(R.id.content_icon));
            // The ad's info string is parsed as JSON into ImageBannerModel, and its title, body
            // and price are written straight into the container's text views, with the price going
            // into the call-to-action view. These writes are skipped when parsing yields null.
            ImageBannerModel imageBanner = new GsonBuilder().create().fromJson(imageAd.getInfo(), ImageBannerModel.class);
            if (imageBanner != null) {
                ((TextView) imageAdContent.findViewById(R.id.content_title)).setText(imageBanner.getTitle());
                ((TextView) imageAdContent.findViewById(R.id.content_sponsored)).setText(imageBanner.getBody());
                ((TextView) imageAdContent.findViewById(R.id.content_call_to_action)).setText(imageBanner.getPrice());
            }

            try {
                imageAd.bindImageAd(imageAdView);
            } catch (NativeAdException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
            contentAdView.setVisibility(View.GONE);
            imageAdView.setVisibility(View.GONE);
            appInstallAdView.setVisibility(View.VISIBLE);

            appInstallAdView.setIconView((ImageView) installAdContent.findViewById(R.id.content_icon));
            appInstallAdView.setTitleView((TextView) installAdContent.findViewById(R.id.content_title));
            appInstallAdView.setBodyView((TextView) installAdContent.findViewById(R.id.content_body));
            appInstallAdView.setSponsoredView((TextView) installAdContent.findViewById(R.id.content_sponsored));
            appInstallAdView.setWarningView((TextView) installAdContent.findViewById(R.id.content_warning));
            appInstallAdView.setAgeView((TextView) installAdContent.findViewById(R.id.content_age));
            // Unlike content ads, the button is registered as the call-to-action view and shown.
            Button button = installAdContent.findViewById(R.id.content_call_to_action);
            appInstallAdView.setCallToActionView(button);
            button.setVisibility(View.VISIBLE);
            try {
                appInstallAd.bindAppInstallAd(appInstallAdView);
            } catch (NativeAdException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row holder for all three card layouts; each layout must contain every bound id, since the
     * bindings are required.
     */
    class AdViewHolder extends BaseViewHolder {

        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.param_title)
        TextView paramTitle;
        @BindView(R.id.category_and_region_and_area)
        TextView categoryAndRegionAndArea;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.price_new)
        TextView priceNew;
        @BindView(R.id.star_button)
        FavoriteButton star;
        @BindView(R.id.listing_halva_view)
        View halvaView;
        @BindView(R.id.ribbon)
        TextView ribbonView;

        AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindViewHolder(final AdE AdE) {

            // A missing date shows as empty text; otherwise DateUtil formats it with the
            // date-plus-time pattern.
            date.setText((AdE.getDate() != null) ? DateUtil.getDateByDateOrToday(AdE.getDate(), R.string.date_plus_time_format) : "");

            final String text = AdE.getSubject() != null ? AdE.getSubject() : "";

            // VIP rows prefix the subject with a space, the VIP label and two spaces, then style
            // the first five characters with the VIP appearance and a rounded background. For
            // example, with a two-character label the prefix is exactly five characters long.
            if (AdE.getVip() != null && AdE.getVip()) {
                String vipRegion = " " + title.getContext().getString(R.string.vip) + "  ";
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(vipRegion);
                ssb.append(text);

                ssb.setSpan(new TextAppearanceSpan(title.getContext(), R.style.VipTextAppearance), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RoundedBackgroundSpan(title.getContext()), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                title.setText(ssb);
            } else {
                title.setText(text);
            }

            // INVISIBLE rather than GONE keeps the price's space in the layout when there is no
            // price.
            if (TextUtils.isEmpty(AdE.getSplitedPrice())) {
                priceNew.setVisibility(View.INVISIBLE);
            } else {
                priceNew.setVisibility(View.VISIBLE);
                priceNew.setText(AdE.getSplitedPrice());
            }

            // The halva badge and the ribbon are only ever made visible here. clear hides them on
            // recycle, so a reused holder does not keep a previous row's badge or ribbon.
            if (AdE.getHalva() != null && AdE.getHalva()) {
                halvaView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(AdE.getRibbon())) {
                ribbonView.setVisibility(View.VISIBLE);
                ribbonDecorator.decorateRibbon(AdE.getRibbon(), ribbonView);
            }

            // The location and parameter texts are trimmed, and a null location text shows as
            // empty.
            this.categoryAndRegionAndArea.setText(AdE.getCategoryAndRegionAndAreaText() != null ? AdE.getCategoryAndRegionAndAreaText().trim() : "");
            this.paramTitle.setText(Controller.getAdParams(AdE.getExtraParameters()).trim());
            // A null favorite flag shows as unchecked.
            this.star.setChecked(AdE.getIsFavorite() != null ? AdE.getIsFavorite() : false);
            this.star.setEnabled(AdE.getIsEnableStar());

            // Only the first matching row is remembered; later rows with the same list id do not
            // replace it.
            if (mRootedAd == null && AdE.getAdListID() != null && AdE.getAdListID().equals(mRootedListID)) {
                mRootedAd = AdE;
            }

            // The URL is built only for a non-empty thumbnail, and both branches below load it
            // only in that case, so a null URL never reaches Glide.
            String fullPhotoUrl = null;
            if (!TextUtils.isEmpty(AdE.getThumb())) {
                fullPhotoUrl = Images.formatImageUrl(AdE.getThumb(), Images.Format.MOBILE_THUMBS, ".jpg", AdE.getYamsStorage());
            }

            // Highlighted rows get the highlight card color and the rest get white. In both cases
            // a missing thumbnail shows the camera icon fitted on light gray, and a present
            // thumbnail loads the URL center-cropped on a transparent background.
            if (AdE.getIsHighlighted() != null && AdE.getIsHighlighted()) {
                card.setCardBackgroundColor(MApplication.getInstance().getResources().getColor(R.color.highlight));
                if (TextUtils.isEmpty(AdE.getThumb())) {
                    image.setBackgroundColor(MApplication.getInstance().getResources().getColor(R.color.light_gray));
                    Glide.with(image.getContext()).load(R.drawable.ic_cam).apply(new RequestOptions().fitCenter()).into(image);
                } else {
                    image.setBackgroundColor(MApplication.getInstance().getResources().getColor(android.R.color.transparent));
                    Glide.with(image.getContext()).load(fullPhotoUrl).apply(new RequestOptions().centerCrop()).into(image);
                }
            } else {
                card.setCardBackgroundColor(MApplication.getInstance().getResources().getColor(R.color.white));
                if (AdE.getThumb() == null || !(AdE.getThumb().length() > 0)) {
                    image.setBackgroundColor(MApplication.getInstance().getResources().getColor(R.color.light_gray));
                    Glide.with(image.getContext()).load(R.drawable.ic_cam).apply(new RequestOptions().fitCenter()).into(image);
                } else {
                    image.setBackgroundColor(MApplication.getInstance().getResources().getColor(android.R.color.transparent));
                    Glide.with(image.getContext()).load(fullPhotoUrl).apply(new RequestOptions().centerCrop()).into(image);
                }
            }

            initListeners(AdE);
        }

        private void initListeners(AdE AdE) {
            // Listeners are reinstalled on every bind so a click delivers the item currently
            // bound, not one from an earlier use of this holder.
            itemView.setOnClickListener(view -> mListener.onItemClick(AdE));

            star.setOnClickListener(view -> {
                // The star stays disabled until the next bind sets it from the item's enable flag,
                // which blocks repeated taps. The listener gets the holder's current adapter
                // position rather than the item.
                star.setEnabled(false);
                mListener.onStartClick(getAdapterPosition());
            });
        }

        @Override
        public void clear() {
            image.setImageBitmap(null);
            title.setText(null);
            paramTitle.setText(null);
            categoryAndRegionAndArea.setText(null);
            date.setText(null);
            priceNew.setText(null);
            card.setCardBackgroundColor(ContextCompat.getColor(card.getContext(), R.color.white));
            star.setVisibility(View.VISIBLE);
            halvaView.setVisibility(View.GONE);
            ribbonView.setVisibility(View.GONE);
        }
    }
}
