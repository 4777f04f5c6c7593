/*
 * Shows the ads that match one saved search. It fetches them through
 * ACBlocketConnection.getSavedSearchAds, using the base list parameters plus the "adwatch_id"
 * argument, and caches them under its own file name. The "adwatch_id" and "position" arguments are
 * read back on exit and returned to the calling screen in a RESULT_CANCELED intent. Back press and
 * the home button share that same exit path.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.to.ListingDataTO;

public class MSavedSearchesListFragment extends MBaseAdsListFragment {

    /**
     * The bundle is stored as the fragment's arguments; later methods read "adwatch_id" and
     * "position" from it.
     */
    public static MSavedSearchesListFragment getInstance(final Bundle args) {
        final MSavedSearchesListFragment fragment = new MSavedSearchesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu and removing the action bar's custom view drops whatever was added
        // before, so only the title set next remains.
        menu.clear();
        ((BaseActivity) getActivity()).getSupportActionBar().setCustomView(null);
        setTitle(ModuleType.SAVED_SEARCHES_LIST.getTitleID());
    }

    @Override
    protected ListingDataTO getListingData() {
        return ACBlocketConnection.getSavedSearchAds(getAllParameters());
    }

    @Override
    protected HashMap<String, Object> getAllParameters() {
        final HashMap<String, Object> map = super.getAllParameters();
        // The key is added only when the argument exists, so a list opened without a saved search
        // id sends the base parameters unchanged.
        if (getArguments().containsKey("adwatch_id"))
            map.put("adwatch_id", getQueryID());

        return map;
    }

    /**
     * A missing key yields 0; for example, arguments without "adwatch_id" put 0L into the result
     * intent.
     */
    private long getQueryID() {
        if (getArguments().containsKey("adwatch_id"))
            return getArguments().getLong("adwatch_id");
        else return 0l;
    }

    private int getListPosition() {
        if (getArguments().containsKey("position"))
            return getArguments().getInt("position");
        else return 0;
    }

    @Override
    public boolean onBackPressed() {
        onHomeButtonClickAction();
        return true;
    }

    @Override
    protected void onHomeButtonClickAction() {
        final Intent broadcast = new Intent();
        broadcast.putExtra("adwatch_id", getQueryID());
        broadcast.putExtra("position", getListPosition());

        // RESULT_CANCELED is set even on a normal exit; the caller gets the search id and list
        // position from the extras, each 0 when its argument is absent.
        getActivity().setResult(Activity.RESULT_CANCELED, broadcast);
        getActivity().finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_saved_searches_list;
    }

    @Override
    protected String getCachedFileName() {
        return "saved_searches_ads.txt";
    }
}
