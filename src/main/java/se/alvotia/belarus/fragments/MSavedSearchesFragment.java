/*
 * Shows the signed-in user's saved searches in a list under an info header. The list is loaded
 * through a background job keyed by the session token. The user can open one search, or select
 * several in a contextual action mode and delete them. A ViewSwitcher alternates between the list
 * and a scroll view holding the info view and mKufarioView. The shared updateCallback fills the
 * adapter from a reply and picks which side to show. helper holds the row data and the current
 * selection, and both the click and check handlers translate list positions into helper indices.
 */
package se.alvotia.belarus.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.activities.BaseActivity;
import se.alvotia.belarus.adapters.helper.SavedSearchesAdapterHelper;
import se.alvotia.belarus.component.InfoViewEx;
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.to.SavedSearchesTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.FragmentUtils;
import se.alvotia.belarus.utils.PreferencesUtils;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class MSavedSearchesFragment extends MBaseFragment {

    /**
     * Request code for opening one saved search; onActivityResult uses it to update that row
     * afterwards.
     */
    private static final int KEY_SHOW_SAVED_SEARCH = 432;
    @BindView(android.R.id.list)
    ListView mListView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.info_view)
    InfoViewEx infoView;
    @BindView(R.id.kufario)
    LinearLayout mKufarioView;
    @BindView(R.id.view_switcher)
    ViewSwitcher switcher;

    /**
     * Holds row data and selection. It is created in onActivityCreated, so the callbacks check it
     * for null.
     */
    private SavedSearchesAdapterHelper helper;
    private AbsListView.MultiChoiceModeListener multiChoiceListener;
    /**
     * Built in initListeners and reused by the load job and by helper.removeDataBySelection after
     * a delete.
     */
    private SCallback updateCallback;
    private TextView mInfoHeaderView;
    /**
     * Kept so onDestroy can close a still-open action mode.
     */
    private ActionMode mActionMode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        SPTAnalyticsUtils.INSTANCE.logPageViewEvent("my-account-saved-searches");
    }

    @Override
    public void initComponents(LayoutInflater inflater, View view) {
        super.initComponents(inflater, view);
        // The header is added as non-selectable list position 0, which is why the handlers below
        // subtract 1 to get a helper index.
        View mHeaderView = inflater.inflate(R.layout.section_info_header, null);
        mInfoHeaderView = (TextView) mHeaderView.findViewById(R.id.info);
        mInfoHeaderView.setText(getResources().getString(R.string.info_text_saved_searches));
        mListView.addHeaderView(mHeaderView, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper is created before the first load, so the update callback has an adapter
        // source when the reply arrives.
        helper = new SavedSearchesAdapterHelper(getActivity());
        uploadData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears all menu items and removes any custom action bar view before setting this
        // screen's title.
        menu.clear();
        ((BaseActivity) getActivity()).getSupportActionBar().setCustomView(null);
        setTitle(ModuleType.SAVED_SEARCHES.getTitleID());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_SHOW_SAVED_SEARCH && data != null
                && helper != null) {
            // The detail screen returns the search's ID and helper index, with defaults of 0 and
            // -1 when missing, and 0L is passed as the row's new count.
            helper.setItemNewCount(data.getLongExtra("adwatch_id", 0L), data.getIntExtra("position", -1), 0L);
        }
    }

    private void uploadData() {
        final HashMap<String, Object> params = new HashMap<>(1);
        params.put("account_token", PreferencesUtils.getSessionID());
        // When online, the list side is made visible with the info view shown, then the fetch is
        // queued and SyncService is started. When offline with an empty list, the scroll side is
        // shown with mKufarioView instead of the info view; an already filled list is left as it
        // is.
        if (checkInternetConnection()) {
            // With two children, showPrevious and showNext each flip to the other side. The ID
            // check prevents flipping away from the side that is wanted.
            if (switcher.getCurrentView().getId() == R.id.scroll_view) {
                switcher.showPrevious();
                mKufarioView.setVisibility(View.GONE);
                infoView.setVisibility(View.VISIBLE);
            }
            JobQueue.getInstance().addNewJob(new Job(params, startCallback, updateCallback) {
                @Override
                public void execute() {
                    response = ACBlocketConnection.myPagesGetSavedSearches(params);
                }
            });

            getActivity().startService(new Intent(getActivity(), SyncService.class));


        } else {
            if (mListView.getCount() == 0) {
                if (switcher.getCurrentView().getId() == android.R.id.list) {
                    switcher.showNext();
                }
                mKufarioView.setVisibility(View.VISIBLE);
                infoView.setVisibility(View.GONE);
            }
        }
    }

    private void deleteItems() {
        final HashMap<String, Object> params = new HashMap<>(1);
        params.put("remote_browser", "Android");
        params.put("account_token", PreferencesUtils.getSessionID());
        // "wid" holds the IDs of the currently checked rows as returned by helper.
        params.put("wid", helper.getCurrentCheckedSearchedIDs());
        // Nothing is sent or removed when offline.
        if (checkInternetConnection()) {
            JobQueue.getInstance().addNewJob(new Job(params, startCallback, new SCallback() {
                @Override
                public void run(final Object array) {
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            // The value is the comma-separated ID string, so "12,34" becomes [12,
                            // 34], and each piece must parse as a long. A null value shows the
                            // default error dialog instead. Progress is hidden in both cases.
                            if (array != null && helper != null) {
                                List<Long> wids = new ArrayList<Long>();
                                String[] strWids = ((String) array).split(",");
                                for (String strWid : strWids) {
                                    wids.add(new Long(strWid));
                                }
                                helper.removeDataBySelection(wids, updateCallback);
                            } else {
                                showDefaultErrorDialog();
                            }
                            updateProgress(ProgressStatus.HIDE);
                        }
                    });
                }
            }) {
                @Override
                public void execute() {
                    response = ACBlocketConnection.myPagesDeleteSearchFromSavedSearches(params);
                }

                @Override
                public void update() {
                    // Only a TRANS_OK status forwards the submitted "wid" value. A missing reply,
                    // a missing status or any other status forwards null.
                    if (updateCallback != null) {
                        if (response != null && response.getStatus() != null && response.getStatus().equals(ResponseSatusType.TRANS_OK)) {
                            updateCallback.run(params.get("wid"));
                        } else {
                            updateCallback.run(null);
                        }
                    }
                }
            });

            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
    }

    @Override
    public void initListeners() {
        // Shared by the load and delete paths. For a SavedSearchesTO reply it rebuilds the adapter
        // on the UI thread, then shows the list if the adapter has rows and the scroll side
        // otherwise. A null reply does nothing.
        updateCallback = new SCallback() {
            @Override
            public void run(Object data) {
                if (data != null) {
                    final SavedSearchesTO model = (SavedSearchesTO) data;
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            updateProgress(ProgressStatus.HIDE);
                            SimpleAdapter adapter = helper.getAdapter(model);
                            mListView.setAdapter(adapter);
                            // Multi-choice modal mode lets a long press start the contextual
                            // action mode handled by multiChoiceListener.
                            mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
                            mListView.setMultiChoiceModeListener(multiChoiceListener);

                            if (adapter != null && adapter.getCount() > 0) {
                                if (switcher.getCurrentView().getId() == R.id.scroll_view) {
                                    switcher.showPrevious();
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                if (switcher.getCurrentView().getId() == android.R.id.list) {
                                    switcher.showNext();
                                }
                            }
                        }
                    });
                }
            }
        };

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the list header view
                if (helper != null && (position - 1) < helper.getCount() && (position - 1) >= 0) {
                    // For example, tapping the second saved search gives position 2 and helper
                    // index 1, which are sent along with its ID. A row with no ID opens nothing.
                    Intent intent = new Intent(getActivity(), AdditionalActivity.class);
                    intent.putExtra("key_module_type", (Parcelable) ModuleType.SAVED_SEARCHES_LIST);
                    Long id1 = helper.getIDByPosition(position - 1);
                    if (id1 != null) {
                        intent.putExtra("adwatch_id", id1);
                        intent.putExtra("position", (position - 1));
                        startActivityForResult(intent, KEY_SHOW_SAVED_SEARCH);
                    }
                }
            }
        });

        infoView.setButton_1_OnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores clicks while the activity is gone or finishing. Otherwise it switches to
                // the ads list fragment and updates the title and drawer selection to match.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    setTitle(ModuleType.ADS_LIST.getTitleID());
                    FragmentUtils.showFragmentByModuleType(getFragmentManager(), ModuleType.ADS_LIST);
                    selectDrawerItem(ModuleType.ADS_LIST);
                }
            }
        });

        multiChoiceListener = new AbsListView.MultiChoiceModeListener() {
            // Count of checked rows, kept by hand for the mode title and reset to 0 when the mode
            // ends.
            private int checkedCount = 0;

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Any action item deletes the current selection and closes the mode; the delete
                // itself runs as a background job.
                deleteItems();
                mode.finish();
                return false;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mActionMode = mode;
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.saved_searches_action_mode, menu);
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                mActionMode = null;
                checkedCount = 0;
                // Ending the mode, by deletion or by the user, clears helper's selection so the
                // next mode starts empty.
                helper.clearSelection();
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed.
                return false;
            }

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // Position 0 is the header and is skipped. For example, checking positions 1 and 3
                // selects helper indices 0 and 2 and sets the title to "2 " plus the checked-items
                // string.
                if ((position - 1) >= 0) {
                    if (checked) {
                        ++checkedCount;
                        helper.setNewSelection(position - 1, checked);
                    } else {
                        --checkedCount;
                        helper.removeSelection(position - 1);
                    }
                    mode.setTitle(checkedCount + " " + getResources().getString(R.string.action_mode_title_checked_items));
                }
            }
        };
    }

    @Override
    protected void refreshData(SwipyRefreshLayoutDirection direction) {
        super.refreshData(direction);
        // An offline refresh only stops the refresh indicator; nothing is reloaded.
        if (checkInternetConnection()) {
            uploadData();
        } else {
            updateUI(ProgressStatus.HIDE);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_saved_searches;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    @Override
    protected boolean canViewScroll(SwipyRefreshLayoutDirection direction) {
        // Scroll checks for the swipe layout go to whichever side of the switcher is showing.
        if (switcher.getCurrentView().getId() == android.R.id.list) {
            return Controller.canViewScroll(mListView, direction);
        } else {
            return Controller.canViewScroll(mScrollView, direction);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // An action mode still open when the fragment is destroyed is finished here, and the
        // reference is dropped.
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }

    }
}
