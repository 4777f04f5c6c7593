/*
 * Custom toolbar for an ad screen. On construction it inflates its layout into itself, binds four
 * child views and wires the tip, report and spinner-row clicks to a presenter that is set later.
 * initData then sets which buttons are visible. For the user's own ads it also builds three menu
 * adapters from one status-derived menu array, shows the first in the spinner and sends item
 * clicks from all three to the presenter.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.MenuAdapter;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.presenters.AdViewPresenter;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.MenuUtil;

public class AdViewToolBarEx extends LinearLayout {

    private Context mContext;

    @BindView(R.id.send_tip)
    ImageView mSendTipButton;

    @BindView(R.id.report_ad)
    TextView tvReportAd;

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.spinner_layout)
    LinearLayout spinnerLayout;

    private AdViewPresenter mAdViewPresenter;

    private MenuAdapter menuAdapter;
    private MenuAdapter promotionAdapter;
    private MenuAdapter manageAdapter;

    /**
     * Inflation, binding and listener setup all happen here, so the child views are ready to use
     * as soon as the constructor returns.
     */
    public AdViewToolBarEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        inflateView();
    }

    public void setAdViewPresenter(AdViewPresenter mAdViewPresenter) {
        this.mAdViewPresenter = mAdViewPresenter;
    }

    /**
     * Tip and report visibility is applied on every call. The spinner row and the three adapters
     * are set up only when isUserAds is true; otherwise the adapter fields keep their previous
     * values, which are null on a first call.
     */
    public void initData(final Status status, Date startDate, Date deleteDate, Boolean isObi, boolean showTipButton, boolean isUserAds, boolean showReportButton, boolean isAdDisabled,
                         boolean isObiExist) {

        showTipButton(showTipButton);
        showReportButton(showReportButton);
        if (isUserAds) {
            // One array id, chosen from status and isObi, feeds all three adapters. They differ
            // only in the flags passed: the main menu gets the inverted disabled and OBI-exists
            // flags, the promotion adapter sort argument 1 and the manage adapter sort argument 2.
            final int arrayId = MenuUtil.getMenuIDByStatus(status, isObi);

            menuAdapter = new MenuAdapter(mContext);
            menuAdapter.setDataArray(arrayId, startDate, deleteDate, !isAdDisabled, !isObiExist);

            promotionAdapter = new MenuAdapter(mContext, true);
            promotionAdapter.setSortedDataArray(arrayId, startDate, deleteDate, 1, true, !isObiExist);

            manageAdapter = new MenuAdapter(mContext, true);
            manageAdapter.setSortedDataArray(arrayId, startDate, deleteDate, 2, false, false);

            // Only the main adapter is attached to the spinner; the other two are reached through
            // the getters.
            spinner.setAdapter(menuAdapter);
            spinnerLayout.setVisibility(VISIBLE);

            initMenuItemOnClick(menuAdapter);
            initMenuItemOnClick(promotionAdapter);
            initMenuItemOnClick(manageAdapter);

        }

    }

    private void inflateView() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_action_bar_ad_view, this, true);

        // Binding must run before initListeners, which dereferences the bound fields. Because
        // inflate with attachToRoot returns this view, it is this instance's fields that get
        // filled.
        ButterKnife.bind(view);

        initListeners();

    }

    private void initListeners() {

        mSendTipButton.setOnClickListener(view -> {

            // The presenter is supplied after construction, so clicks made before
            // setAdViewPresenter are ignored.
            if (mAdViewPresenter != null) {
                mAdViewPresenter.prepareForSendTipMessage();
            }

        });

        tvReportAd.setOnClickListener(view -> {
            if (mAdViewPresenter != null) {
                mAdViewPresenter.reportAd();
            }
        });

        // A tap anywhere in the row opens the spinner as if the spinner itself were clicked.
        spinnerLayout.setOnClickListener(view -> spinner.performClick());

    }

    /**
     * Requires that initData has run with isUserAds true, because promotionAdapter is only created
     * there. Here id is passed as the menu array id.
     */
    public void recreatePromoteAdapter(AdE ad, boolean isObi, int spinNumber, int id) {
        promotionAdapter.setSortedDataArray(id, ad.getDate(), ad.getDeleteTimeStamp(), spinNumber, true, isObi);
    }

    public MenuAdapter getPromotionAdapter() {
        return promotionAdapter;
    }

    public MenuAdapter getManageAdapter() {
        return manageAdapter;
    }

    public void initMenuItemOnClick(MenuAdapter menuAdapter) {
        if (menuAdapter != null) {
            // itemId is cast to Long, so every adapter must pass a Long. The dropdown is closed
            // before the presenter handles the choice.
            menuAdapter.setCallback(itemId -> {

                Controller.hideSpinnerDropDown(spinner);
                spinner.invalidate();

                if (mAdViewPresenter != null) {
                    mAdViewPresenter.prepareOnMenuItemClick((Long) itemId);
                }

            });
        }
    }

    private void showReportButton(boolean show) {
        tvReportAd.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showTipButton(boolean show) {
        if (mSendTipButton != null) {
            mSendTipButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void hideActions() {
        spinnerLayout.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);

        // Clearing the listener keeps the row from opening the now hidden spinner.
        spinnerLayout.setOnClickListener(null);
    }
}
