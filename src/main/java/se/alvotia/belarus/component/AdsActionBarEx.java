/*
 * Action bar row for the ads list that sends button taps and menu choices to an AdsCallback. The
 * constructor stores the callback, then inflates the layout, looks up the child views, attaches
 * the click listeners and fills the spinner through a MenuAdapter. This order matters because the
 * listeners and the adapter need the views to exist. The add button, the search button and the
 * spinner menu each end in a callback method, and each of these paths does nothing when the
 * callback is null. initAdsActionBarCallback can replace the callback later.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.joanzapata.iconify.widget.IconTextView;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.MenuAdapter;
import se.alvotia.belarus.fragments.MAdsListFragment;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.utils.Constants;
import se.alvotia.belarus.utils.Controller;

public class AdsActionBarEx extends LinearLayout {
    private IconTextView addNewAdButton;
    private IconTextView mSearchButton;
    private MenuAdapter menuAdapter;
    private LinearLayout mSpinnerLayout;
    private Spinner mSpinner;
    private int mListTypeIcon;
    private MAdsListFragment.AdsCallback adsCallback;

    public AdsActionBarEx(Context context, MAdsListFragment.AdsCallback adsCallback) {
        super(context);
        this.adsCallback = adsCallback;
        // Runs after the callback is stored. The listeners read the field when a click happens, so
        // a callback set later through initAdsActionBarCallback still takes effect.
        inflateView(context);
    }

    private void inflateView(Context context) {
        View view = inflate(context, R.layout.section_action_bar_ads, this);
        initComponents(view);
        initListeners();
        initData(context);
    }

    /**
     * Public, so calling it again replaces the adapter and its selection callback with new ones on
     * the same spinner.
     */
    public void initData(Context context) {
        menuAdapter = new MenuAdapter(context);
        menuAdapter.setDataArray(400);
        mSpinner.setAdapter(menuAdapter);
        menuAdapter.setCallback(new SCallback() {
            @Override
            public void run(Object type) {
                if (type != null) {
                    // The adapter must pass a Long item id here; the cast fails for any other
                    // type.
                    Long typeItem = (Long) type;
                    // The drop-down is closed and the spinner redrawn before any callback check,
                    // even when no callback is set or the id matches neither menu constant.
                    Controller.hideSpinnerDropDown(mSpinner);
                    mSpinner.invalidate();
                    if (adsCallback != null) {
                        // equals compares Long values, not references, so boxed ids from the
                        // adapter match the constants. An id matching neither constant is ignored.
                        if (typeItem.equals(Constants.MENU_ITEM_CHANGE_LIST_VIEW_TYPE))
                            adsCallback.changeListViewType();
                        else if (typeItem.equals(Constants.MENU_ITEM_ADD_TO_FAVOURITE_SEARCH))
                            adsCallback.addToFavouritesSearches();
                    }
                }
            }
        });

    }

    private void initListeners() {
        addNewAdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsCallback != null) {
                    adsCallback.onAddNewAd();
                }
            }
        });

        mSearchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsCallback != null) {
                    adsCallback.onSearch();
                }
            }
        });

        mSpinnerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes taps on the surrounding layout to the spinner, so the whole area opens
                // the menu and not only the spinner itself.
                mSpinner.performClick();
            }
        });

    }

    /**
     * The casts assume the layout has views of these types under these ids. initListeners runs
     * right after and uses all four, so each must be found.
     */
    private void initComponents(View view) {
        addNewAdButton = (IconTextView) view.findViewById(R.id.add_new_ad);
        mSearchButton = (IconTextView) view.findViewById(R.id.search_button);
        mSpinner = (Spinner) view.findViewById(R.id.spinner);
        mSpinnerLayout = (LinearLayout) view.findViewById(R.id.spinner_layout);
    }

    public void initAdsActionBarCallback(MAdsListFragment.AdsCallback adsCallback) {
        this.adsCallback = adsCallback;
    }

    public MAdsListFragment.AdsCallback getAdsActionBarCallback() {
        return adsCallback;
    }

    public int getListTypeIcon() {
        return mListTypeIcon;
    }
}
