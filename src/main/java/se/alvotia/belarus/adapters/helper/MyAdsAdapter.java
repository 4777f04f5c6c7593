/*
 * Feeds a RecyclerView with a user's ads, one card per AdE, and drives each card's status label,
 * counters, image and action buttons. onBindViewHolder hands each ad and the current
 * ButtonRemoteConfig to ViewHolder.bindData, which derives a menu id from the ad's statuses and
 * builds the manage, promote and spinner menus from it. Clicks go back to the
 * MyAdsAdapterListener. Ads with a request still running are tracked in two sets, and
 * showManageProgress or showPromoteProgress updates a set and rebinds only the affected button
 * through a payload.
 */
package se.alvotia.belarus.adapters.helper;

import static se.alvotia.belarus.models.enums.Status.active;
import static se.alvotia.belarus.models.enums.Status.deactivated;
import static se.alvotia.belarus.models.enums.Status.pending_review;
import static se.alvotia.belarus.models.enums.Status.pending_review_after_activation;
import static se.alvotia.belarus.models.enums.Status.pending_review_after_edit;
import static se.alvotia.belarus.models.enums.Status.refused;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalyticsAndroid;
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid;
import by.zalrezo.main.analytics.MyAdsTracker;
import by.zalrezo.re.core.backend.Images;
import by.zalrezo.remoteconfig.ButtonRemoteConfig;
import by.zalrezo.remoteconfig.InfoRemoteConfig;
import by.zalrezo.ribbons.ui.RibbonDecorator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.MenuAdapter;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.component.ButtonWithImageEx;
import se.alvotia.belarus.component.CounterViewEx;
import se.alvotia.belarus.component.InfoButtonEx;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.AnalyticsAdvertConverter;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.DateUtil;
import se.alvotia.belarus.utils.MenuUtil;

public class MyAdsAdapter extends RecyclerView.Adapter<MyAdsAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor, not copied, and changed in place by append, clear
     * and remove, so the caller's list changes too.
     */
    private List<AdE> mAdsList;
    private MyAdsAdapterListener mListener;
    /**
     * Defaults to active and is replaced by the constructor; bindData only checks it for null, and
     * null hides the status label.
     */
    private Status mTabType = active;
    private Context mContext;
    /**
     * Null until setRemoteConfig is called, and null makes setUpSeparateManageButton hide the
     * separate button. Setting it does not notify, so rows already bound keep the old config until
     * they are rebound.
     */
    private ButtonRemoteConfig remoteConfig = null;

    /**
     * Ads whose manage request is still running, matched by AdE's equals and hashCode. Rebinding
     * reads this set so a reused row shows the right progress state; promoteProgress does the same
     * for the promote button.
     */
    private final Set<AdE> manageProgress = new HashSet<>();
    private final Set<AdE> promoteProgress = new HashSet<>();

    final private MyAdsTracker myAdsTracker;
    private RibbonDecorator ribbonDecorator;

    public MyAdsAdapter (Context context, List<AdE> items, Status tabType, MyAdsAdapterListener listener) {
        super();
        mContext = context;
        mTabType = tabType;
        mListener = listener;
        // One tracker per adapter, built from the AppsFlyer and Pulse singletons; it logs the
        // manage, promote and separate-button clicks.
        this.myAdsTracker = new MyAdsTracker(AppsFlyerAnalyticsAndroid.INSTANCE, PulseAnalyticsAndroid.INSTANCE);
        // Each adapter instance builds its own ribbons client and decorator from the given
        // context.
        // The program's ribbon decorator (the application graph's, as the listing uses it).
        this.ribbonDecorator = app.di2.AppComponent.ComponentHolder.get(MApplication.getInstance()).getRibbons();
        mAdsList = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type is itself a layout resource id, because getItemViewType returns one, so it
        // is inflated directly. attachToRoot is false because RecyclerView attaches the view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(type
                , parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(getItem(position), this.remoteConfig);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // bindData can only show the VIP badge, ribbon and installment container, never hide them,
        // so they are hidden here before the holder is reused for another ad.
        holder.clear();
        super.onViewRecycled(holder);
    }

    public void setRemoteConfig(ButtonRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public void append(List<AdE> items) {
        if (items != null) {
            mAdsList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mAdsList.clear();
        notifyDataSetChanged();
    }

    public void remove(AdE item) {
        // The index is taken before removal, because afterwards indexOf would return -1. If the ad
        // is not present, remove returns false and nothing is notified.
        int position = mAdsList.indexOf(item);
        if (mAdsList.remove(item)) {
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.section_my_ads_list_item;
    }

    public int getItemCount() {
        return mAdsList.size();
    }

    public AdE getItem(int position) {
        return mAdsList.get(position);
    }

    /**
     * Reports whether the row for the given child view shows the separate manage button. Views of
     * other holder types give false.
     */
    public boolean isSeparateVasEnabled(RecyclerView recyclerView, View view) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder instanceof ViewHolder) {
            return ((ViewHolder) holder).isManageButtonVisible();
        }
        return false;
    }

    /**
     * Payload markers passed to notifyItemChanged. They are boxed to Integer, so contains and the
     * equality checks below match them by value.
     */
    private static class Payload {
        static final int PROGRESS_MANAGE = 0;
        static final int PROGRESS_PROMOTE = 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // If any progress marker is present, only the progress spinners are updated and the rest
        // of the row is left as is. Otherwise the base call falls through to the full two-argument
        // bind.
        if (payloads.contains(Payload.PROGRESS_MANAGE) || payloads.contains(Payload.PROGRESS_PROMOTE)) {
            for (Object payload : payloads) {
                if (position < 0 || position >= mAdsList.size()) {
                    continue;
                }
                // Each marker re-reads its progress set, so the spinner reflects the latest show
                // call rather than the payload alone. Example: showManageProgress(ad, true) with
                // ad at index 3 adds ad to manageProgress and sends PROGRESS_MANAGE, and here row
                // 3 shows its manage spinner.
                if (payload instanceof Integer && (Integer) payload == Payload.PROGRESS_MANAGE) {
                    AdE adItem = mAdsList.get(position);
                    holder.showProgressButtonManage(manageProgress.contains(adItem));
                } else if (payload instanceof Integer && (Integer) payload == Payload.PROGRESS_PROMOTE) {
                    AdE adItem = mAdsList.get(position);
                    holder.showProgressButtonPromote(promoteProgress.contains(adItem));
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Callbacks the rows use to reach the screen: gating of menus, lazy loading of manage and
     * promote buttons, and item, menu and separate-button actions.
     */
    public interface MyAdsAdapterListener {
        boolean canShowMenu();

        boolean isNeedLoadManageButtons();

        void onLoadManageButtons(AdE adItem);

        boolean isNeedCheckPromoteButtons(AdE adItem);

        void onCheckPromoteButtons(AdE adItem);

        void onItemClick(Long first, AdE adItem);

        void onClickItem(AdE adItem);

        void onClickBumpItem(AdE adItem);

        void onClickHighlightItem(AdE adItem);

        void onClickDeleteItem(AdE adItem);

        void onClickEditItem(AdE adItem);

        void onClickActivateItem(AdE adItem);

        void onClickDeactivateItem(AdE adItem);

        void onClickVipItem(AdE adItem);

        void onClickInstallment(AdE adItem);

        void onClickRibbonItem(AdE adItem);

        void onProlongClick(AdE adItem);

        void onProlongInfoClick(AdE adItem);

        void onInfoClick(String title, String description);
    }

    /**
     * Ignored if the ad is not in the list. Otherwise the set is updated first, and only then is
     * that row's manage button rebound through PROGRESS_MANAGE.
     */
    public void showManageProgress(AdE adItem, boolean isShowProgress) {
        int index = getPosition(adItem);
        if (index >= 0) {
            if (!isShowProgress) {
                manageProgress.remove(adItem);
            } else {
                manageProgress.add(adItem);
            }
            notifyItemChanged(index, Payload.PROGRESS_MANAGE);
        }
    }

    public void showPromoteProgress(AdE adItem, boolean isShowProgress) {
        int index = getPosition(adItem);
        if (index >= 0) {
            if (!isShowProgress) {
                promoteProgress.remove(adItem);
            } else {
                promoteProgress.add(adItem);
            }
            notifyItemChanged(index, Payload.PROGRESS_PROMOTE);
        }
    }

    /**
     * Rebuilds the row's manage menu for menuId and opens it. Nothing happens when the ad's row is
     * not currently bound, because no holder is found. The call depends on the holder's
     * managePopup, which setUpButtons creates only for a positive menu id.
     */
    public void showManageMenu(RecyclerView recyclerView, AdE adItem, int menuId) {
        ViewHolder holder = findAdViewHolder(recyclerView, adItem);
        if (holder != null) {
            holder.setUpButtonManageAdapter(adItem, menuId);
            holder.showManageMenu();
        }
    }

    /**
     * Rebuilds the promote menu with payloadID as its menu id and opens it, under the same
     * conditions as showManageMenu.
     */
    public void showPromoteMenu(RecyclerView recyclerView, AdE adItem, int payloadID) {
        ViewHolder holder = findAdViewHolder(recyclerView, adItem);
        if (holder != null) {
            holder.setUpButtonPromoteAdapter(adItem, payloadID);
            holder.showPromoteMenu();
        }
    }

    @Nullable
    private ViewHolder findAdViewHolder(RecyclerView recyclerView, AdE adItem) {
        int index = getPosition(adItem);
        if (index >= 0) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
            if (holder instanceof ViewHolder) {
                return (ViewHolder) holder;
            }
        }
        return null;
    }

    private int getPosition(AdE adItem) {
        return mAdsList.indexOf(adItem);
    }

    /**
     * Holds one card's views. bindData sets them for each new ad, using the adapter's listener,
     * progress sets and tracker.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card)
        CardView cardView;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price_new)
        TextView priceNewView;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.status_line)
        ImageView statusLine;
        @BindView(R.id.views)
        CounterViewEx views;
        @BindView(R.id.phone_views)
        CounterViewEx phoneViews;
        @BindView(R.id.favourites)
        CounterViewEx favourites;
        @BindView(R.id.statistics_panel)
        LinearLayout statisticsPanel;
        @BindView(R.id.spinner_layout)
        LinearLayout spinnerLayout;
        @BindView(R.id.spinner)
        Spinner spinner;
        @BindView(R.id.button_activation)
        ButtonWithImageEx buttonActivationAndBumping;
        @BindView(R.id.btn_manage)
        Button btnManage;
        @BindView(R.id.btnManageProgress)
        View btnManagerProgress;
        @BindView(R.id.btnPromoteContainer)
        View btnPromoteContainer;
        @BindView(R.id.btnProlongContainer)
        View btnProlongContainer;
        @BindView(R.id.btn_prolong)
        View btnProlong;
        @BindView(R.id.prolong_info)
        View prolongInfo;
        @BindView(R.id.btn_promote)
        Button btnPromote;
        @BindView(R.id.vip_badge)
        TextView vipBadge;
        @BindView(R.id.btnPromoteProgress)
        View btnPromoteProgress;
        @BindView(R.id.vg_upselling)
        ViewGroup vgUpselling;
        /**
         * Rebuilt on every setUpButtons call; promoteAdapter's item count decides whether the
         * promote container is shown.
         */
        private MenuAdapter promoteAdapter;
        private MenuAdapter menuAdapter;
        private MenuAdapter manageAdapter;
        @BindView(R.id.ribbon)
        TextView ribbonView;
        @BindView(R.id.manageButton)
        InfoButtonEx manageButton;

        /**
         * Created anew in setUpButtons, so they exist only after a bind with a positive menu id.
         * The manage and promote adapter setup methods attach their menus to them.
         */
        private ListPopupWindow managePopup;
        private ListPopupWindow promotePopup;
        @BindView(R.id.installmentContainer)
        View installmentContainer;
        /**
         * Set by setUpSeparateManageButton and by setUpButtons, and read by the adapter's
         * isSeparateVasEnabled.
         */
        private boolean isManageButtonVisible = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onViewRecycled.
         */
        public void clear() {
            vipBadge.setVisibility(View.GONE);
            ribbonView.setVisibility(View.GONE);
            installmentContainer.setVisibility(View.GONE);
        }

        /**
         * Card taps reach the listener only for ads whose stored status is active or deactivated;
         * other cards ignore them. The spinner layout passes its click on to the hidden spinner.
         */
        private void initListeners(boolean isActiveOrDeactive, AdE item) {
            cardView.setOnClickListener(v -> {
                if (isActiveOrDeactive) {
                    mListener.onClickItem(item);
                }
            });
            buttonActivationAndBumping.setOnClickListener(v -> mListener.onClickBumpItem(item));
            spinnerLayout.setOnClickListener(v -> spinner.performClick());
        }

        void bindData(AdE item, ButtonRemoteConfig remoteConfig) {
            // A null date gives an empty string; otherwise DateUtil formats it with the
            // date-plus-time format.
            String statusDate = item.getDate() != null ? DateUtil.getDateByDateOrToday(item.getDate(), R.string.date_plus_time_format) : "";

            // Two statuses are used: the ad's current status, and the stored status string parsed
            // by Status.getStatusByStr. A null parse result counts as neither active nor
            // deactivated.
            Status status = item.getAdStatus();
            Status dbStatus = Status.getStatusByStr(item.getDbStatus());
            boolean isActiveOrDeactive = dbStatus != null && (dbStatus.equals(active) ||
                    dbStatus.equals(deactivated));

            initListeners(isActiveOrDeactive, item);

            Boolean isHighlight = item.getIsHighlighted();
            // The Boolean is checked for null before unboxing, so null counts as not highlighted
            // and gives a white card.
            cardView.setCardBackgroundColor(MApplication.getInstance()
                    .getResources()
                    .getColor(isHighlight != null && isHighlight ? R.color.highlight : android.R.color.white));

            String reTitle = item.getSubject();
            title.setText(reTitle);

            // Only shown, never hidden here; clear() resets it on recycling. The same holds for
            // the VIP badge and ribbon below.
            if (item.getHalva() != null && item.getHalva()) {
                installmentContainer.setVisibility(View.VISIBLE);
            }

            if (item.getVip() != null && item.getVip()) {
                vipBadge.setVisibility(View.VISIBLE);
            }

            // isAddRibbon is true when there is no ribbon (null, empty or "0"), so the ribbon view
            // is shown and decorated only when a real ribbon is set. Example: ribbon "0" leaves it
            // hidden.
            if (!isAddRibbon(item)) {
                String ribbon = item.getRibbon();
                ribbonView.setVisibility(View.VISIBLE);
                ribbonDecorator.decorateRibbon(ribbon, ribbonView, false);
            }

            // The images are copied into a new list and only the first is shown, as a
            // centre-cropped thumbnail whose URL Images.formatImageUrl builds with the image's
            // getYamsStorage value. With no images, a camera placeholder is shown fit-centred
            // instead.
            List<AdImageE> images = new ArrayList<>(item.getImages());

            if (images.size() > 0) {
                AdImageE adImageE = images.get(0);
                String imageId = adImageE.getImageID();
                String imageUrl = Images.formatImageUrl(imageId, Images.Format.MOBILE_GALLERY_THUMBS, ".jpg", adImageE.getYamsStorage());
                Glide.with(image.getContext())
                        .load(imageUrl)
                        .apply(new RequestOptions().centerCrop())
                        .into(image);
            } else {
                Glide.with(image.getContext())
                        .load(R.drawable.ic_cam)
                        .apply(new RequestOptions().fitCenter())
                        .into(image);
            }

            String splitedPrice = item.getSplitedPrice();
            priceNewView.setText(splitedPrice);

            // The date and counters appear only for active or deactivated ads; a missing count
            // displays as 0.
            if (isActiveOrDeactive) {
                date.setVisibility(View.VISIBLE);
                statisticsPanel.setVisibility(View.VISIBLE);
                date.setText(statusDate);
                views.setCount(item.getViews() != null ? item.getViews().intValue() : 0);
                phoneViews.setCount(item.getPhoneViews() != null ? item.getPhoneViews().intValue() : 0);
                favourites.setCount(item.getFavourites() != null ? item.getFavourites().intValue() : 0);
            } else {
                date.setVisibility(View.GONE);
                statisticsPanel.setVisibility(View.GONE);
            }

            // The status label needs dbStatus, status and mTabType all non-null. The status line
            // is made transparent in both branches.
            if (dbStatus != null && status != null && mTabType != null) {
                statusLine.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

                // The label is shown when the stored status is active and the current one is any
                // pending-review state, or when a refused ad is pending review after edit. It uses
                // the current status's text and colour. Example: dbStatus refused with status
                // pending_review hides the label.
                if (dbStatus.equals(active) && (status.equals(pending_review_after_activation)
                        || status.equals(pending_review_after_edit) || status.equals(pending_review))
                        || (dbStatus.equals(refused) && status.equals(pending_review_after_edit))) {
                    this.status.setVisibility(View.VISIBLE);
                    this.status.setText(status.getStatusResID());

                    this.status.setTextColor(mContext.getResources().getColor(status.getColorResId()));
                } else {
                    this.status.setVisibility(View.GONE);
                }
            } else {
                this.status.setVisibility(View.GONE);
                statusLine.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
            }

            // Every pending-review status maps to menu id 0, which hides all buttons in
            // setUpButtons. A null status or dbStatus is tolerated here, as in the block above.
            int menuId = pending_review_after_activation.equals(status) || pending_review_after_edit.equals(status) || pending_review.equals(status) ?
                    0 :
                    MenuUtil.getMenuIDByStatus(dbStatus, isHighlight);

            setUpButtons(item, menuId, remoteConfig);

            // Prolongation is offered only for ads whose stored status is deactivated and that
            // have the prolong permission. Otherwise its container is hidden, so a reused row does
            // not keep it.
            if (deactivated.equals(dbStatus) && item.getProlongPerm()) {
                setupProlongation(item);
            } else {
                btnProlongContainer.setVisibility(View.GONE);
            }
        }

        /**
         * TextUtils.isEmpty returns true for null, so the equals call is never made on a null
         * ribbon.
         */
        private boolean isAddRibbon(AdE item) {
            return TextUtils.isEmpty(item.getRibbon()) || item.getRibbon().equals("0");
        }

        /**
         * Order matters: both popups are created before the adapter setup calls, because
         * setUpButtonManageAdapter and setUpButtonPromoteAdapter attach menus to them.
         */
        public void setUpButtons(AdE adItem, int menuId, ButtonRemoteConfig remoteConfig) {
            if (menuId > 0) {
                vgUpselling.setVisibility(View.VISIBLE);
                managePopup = new ListPopupWindow(mContext);
                promotePopup = new ListPopupWindow(mContext);
                setUpButtonManageAdapter(adItem, menuId);
                setUpButtonPromoteAdapter(adItem, menuId);
                setUpMenuAdapter(adItem, menuId);
                setUpSeparateManageButton(adItem, remoteConfig, menuId);

                managePopup.setModal(true);
                managePopup.setOnItemClickListener((parent, view, position, id) -> managePopup.dismiss());
                // Each click is logged first, then ignored unless the listener allows menus and no
                // manage request is running for this ad. If buttons must be loaded first, the
                // listener is asked to load them; otherwise the popup opens at once.
                btnManage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAdsTracker.logManageButtonClick(AnalyticsAdvertConverter.INSTANCE.toAnalyticsAdvert(adItem));
                        if (mListener.canShowMenu() && !manageProgress.contains(adItem)) {
                            if (mListener.isNeedLoadManageButtons()) {
                                mListener.onLoadManageButtons(adItem);
                            } else {
                                showManageMenu();
                            }
                        }
                    }
                });

                // An empty promote menu hides its container. Otherwise btnPromoteContainer is made
                // visible again, so a recycled row does not keep it hidden.
                if (promoteAdapter.getCount() == 0) {
                    btnPromoteContainer.setVisibility(View.GONE);
                } else {
                    promotePopup.setModal(true);
                    promotePopup.setOnItemClickListener((parent, view, position, id) -> promotePopup.dismiss());
                    btnPromote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myAdsTracker.logPromotionClick(AnalyticsAdvertConverter.INSTANCE.toAnalyticsAdvert(adItem));
                            if (mListener.canShowMenu() && !promoteProgress.contains(adItem)) {
                                if (mListener.isNeedCheckPromoteButtons(adItem)) {
                                    mListener.onCheckPromoteButtons(adItem);
                                } else {
                                    showPromoteMenu();
                                }
                            }
                        }
                    });
                    btnPromote.setVisibility(View.VISIBLE);
                    btnPromoteContainer.setVisibility(View.VISIBLE);
                }

                // The spinner keeps menuAdapter but is hidden; clicks on spinnerLayout still open
                // it through performClick.
                spinner.setAdapter(menuAdapter);
                spinner.setVisibility(View.GONE);

                // Restores the spinner states from the per-ad sets, in case a request is still
                // running when the row is rebound.
                showProgressButtonManage(manageProgress.contains(adItem));
                showProgressButtonPromote(promoteProgress.contains(adItem));
            } else {
                this.isManageButtonVisible = false;
                manageButton.setVisibility(View.GONE);
                vgUpselling.setVisibility(View.GONE);
                spinner.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Shows the remote-configured button only when the ad's stored status is active and a
         * config is set and marked shown. The label, text colour and info callback come from the
         * config, and its id picks the icon and action. Example: id "vip" with menuId 902 hides
         * the button, and an unknown id hides it and clears the visibility flag.
         */
        void setUpSeparateManageButton(AdE adItem, @Nullable ButtonRemoteConfig remoteConfig, int menuId) {
            if (!active.equals(Status.getStatusByStr(adItem.getDbStatus())) || remoteConfig == null || !remoteConfig.isShown()) {
                this.isManageButtonVisible = false;
                manageButton.setVisibility(View.GONE);
                return;
            }
            this.isManageButtonVisible = true;
            manageButton.setVisibility(View.VISIBLE);
            manageButton.setText(remoteConfig.getLabel());
            manageButton.setupTextColor(remoteConfig.getTextColor());
            manageButton.setOnInfoClickListener(v -> {
                InfoRemoteConfig infoRemoteConfig = remoteConfig.getInfo();
                if (infoRemoteConfig != null) {
                    mListener.onInfoClick(infoRemoteConfig.getTitle(), infoRemoteConfig.getDescription());
                }
            });
            // Each branch's click handler logs the click with the config id, then calls the
            // matching listener method.
            switch (remoteConfig.getId()) {
                case "bump":
                    manageButton.setIcon(R.drawable.ic_bump);
                    manageButton.setOnButtonClickListener(v -> {
                        myAdsTracker.logSeparateVasClick(AnalyticsAdvertConverter.INSTANCE.toAnalyticsAdvert(adItem), remoteConfig.getId());
                        mListener.onClickBumpItem(adItem);
                    });
                    break;
                case "vip":
                    if (menuId == 902) {
                        manageButton.setVisibility(View.GONE);
                        return;
                    }
                    manageButton.setIcon(R.drawable.ic_vip);
                    manageButton.setOnButtonClickListener(v -> {
                        myAdsTracker.logSeparateVasClick(AnalyticsAdvertConverter.INSTANCE.toAnalyticsAdvert(adItem), remoteConfig.getId());
                        mListener.onClickVipItem(adItem);
                    });
                    break;
                case "highlight":
                    Boolean isHighlighted = adItem.getIsHighlighted();
                    if (isHighlighted != null && isHighlighted) {

                        manageButton.setVisibility(View.GONE);
                        return;
                    }
                    manageButton.setIcon(R.drawable.ic_highlight);
                    manageButton.setOnButtonClickListener(v -> {
                        myAdsTracker.logSeparateVasClick(AnalyticsAdvertConverter.INSTANCE.toAnalyticsAdvert(adItem), remoteConfig.getId());
                        mListener.onClickHighlightItem(adItem);
                    });
                    break;
                // ribbon and season are offered only when the ad has no ribbon. season shows no
                // icon but calls the same ribbon listener.
                case "ribbon":
                    if (!isAddRibbon(adItem)) {
                        manageButton.setVisibility(View.GONE);
                        return;
                    }
                    manageButton.setIcon(R.drawable.ic_ribbon);
                    manageButton.setOnButtonClickListener(v -> {
                        myAdsTracker.logSeparateVasClick(AnalyticsAdvertConverter.INSTANCE.toAnalyticsAdvert(adItem), remoteConfig.getId());
                        mListener.onClickRibbonItem(adItem);
                    });
                    break;
                case "season":
                    if (!isAddRibbon(adItem)) {
                        manageButton.setVisibility(View.GONE);
                        return;
                    }
                    manageButton.setIcon(null);
                    manageButton.setOnButtonClickListener(v -> {
                        myAdsTracker.logSeparateVasClick(AnalyticsAdvertConverter.INSTANCE.toAnalyticsAdvert(adItem), remoteConfig.getId());
                        mListener.onClickRibbonItem(adItem);
                    });
                    break;
                default:
                    this.isManageButtonVisible = false;
                    manageButton.setVisibility(View.GONE);
                    break;
            }
        }

        private void setupProlongation(AdE adItem) {
            btnProlongContainer.setVisibility(View.VISIBLE);
            btnProlong.setOnClickListener(v -> mListener.onProlongClick(adItem));
            prolongInfo.setOnClickListener(v -> mListener.onProlongInfoClick(adItem));
        }

        /**
         * The switch picks which MenuAdapter data call fills the manage menu for the menu id; for
         * 903 no data is set on the new adapter. In the 800, 900 and 901 cases and in the default
         * case, the last argument is true when the ad's halva value is null.
         */
        private void setUpButtonManageAdapter(AdE adItem, int menuId) {
            manageAdapter = new MenuAdapter(itemView.getContext(), true);
            switch (menuId) {
                case 800:
                case 900:
                case 901:
                    manageAdapter.setDataArray(menuId, adItem.getHalva() == null);
                    break;
                case 903:
                    // this menu gets no manage items
                    break;
                case 200:
                    manageAdapter.setDataArray(menuId);
                    break;
                default:
                    Date deleteFrom = adItem.getDeleteFrom();
                    manageAdapter.setSortedDataArray(menuId, adItem.getDate(), deleteFrom, 2,
                            false, false, adItem.getHalva() == null);
                    break;
            }

            manageAdapter.setCallback(adapterCallback(adItem));
            managePopup.setAdapter(manageAdapter);
        }

        /**
         * Same pattern for the promote menu. The default case also passes isAddRibbon, so whether
         * the ad already has a ribbon reaches the menu data.
         */
        private void setUpButtonPromoteAdapter(AdE adItem, int paymentType) {
            promoteAdapter = new MenuAdapter(itemView.getContext(), true);
            switch (paymentType) {
                case 902:
                    promoteAdapter.setDataArray(paymentType);
                    break;
                default:
                    Date deleteFrom = adItem.getDeleteFrom();
                    promoteAdapter.setSortedDataArray(paymentType, adItem.getDate(), deleteFrom, 1,
                            true, isAddRibbon(adItem), adItem.getHalva() == null);
                    break;
            }

            promoteAdapter.setCallback(adapterCallback(adItem));
            promotePopup.setAdapter(promoteAdapter);
        }

        /**
         * The spinner menu is built without the extra constructor flag that the popup menus pass;
         * 903 again gets no items.
         */
        private void setUpMenuAdapter(AdE adItem, int paymentType) {
            menuAdapter = new MenuAdapter(itemView.getContext());
            switch (paymentType) {
                case 200:
                    menuAdapter.setDataArray(paymentType);
                    break;
                case 903:
                    // this menu gets no spinner items
                    break;
                default:
                    Date deleteFrom = adItem.getDeleteFrom();
                    menuAdapter.setDataArray(paymentType, adItem.getDate(), deleteFrom, false, false, false);
            }

            menuAdapter.setCallback(adapterCallback(adItem));
            spinner.setAdapter(menuAdapter);
        }

        /**
         * Selections arrive as a Long item id, and a null parameter is ignored. Before the
         * listener is called, the spinner drop-down and both popups are closed, so both popups
         * must already exist.
         */
        public SCallback adapterCallback(AdE adItem) {
            return param -> {
                if (param != null) {
                    Long itemID = (Long) param;
                    Controller.hideSpinnerDropDown(spinner);
                    spinner.invalidate();
                    managePopup.dismiss();
                    promotePopup.dismiss();
                    mListener.onItemClick(itemID, adItem);
                }
            };
        }

        /**
         * The popup is as wide as the card and anchored to its own button.
         */
        public void showPromoteMenu() {
            promotePopup.setWidth(cardView.getWidth());
            promotePopup.setAnchorView(btnPromote);
            promotePopup.show();
        }

        public void showManageMenu() {
            managePopup.setWidth(cardView.getWidth());
            managePopup.setAnchorView(btnManage);
            managePopup.show();
        }

        /**
         * While a request runs, the spinner replaces the button text; otherwise the label is
         * restored from resources. Both branches set the text, so a rebind always leaves a
         * matching label.
         */
        public void showProgressButtonManage(boolean isShowProgress) {
            if (isShowProgress) {
                btnManagerProgress.setVisibility(View.VISIBLE);
                btnManage.setText(null);
            } else {
                btnManagerProgress.setVisibility(View.GONE);
                btnManage.setText(R.string.button_manage);
            }
        }

        public void showProgressButtonPromote(boolean isShowProgress) {
            if (isShowProgress) {
                btnPromoteProgress.setVisibility(View.VISIBLE);
                btnPromote.setText(null);
            } else {
                btnPromoteProgress.setVisibility(View.GONE);
                btnPromote.setText(R.string.button_upselling);
            }
        }

        public boolean isManageButtonVisible() {
            return isManageButtonVisible;
        }
    }

}
