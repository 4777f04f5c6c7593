/*
 * Shows categories or regions as a two-level expandable list and returns the user's pick to the
 * calling activity as a result intent before finishing it. The module type in the arguments
 * selects an ExpandableListHelper, which supplies column mappings, cursor loaders, preselected ids
 * and the result intents. A single group loader fills the group cursor. Binding each group then
 * starts one child loader per group, and onLoadFinished routes each child cursor back to its group
 * position through the adapter's loader-id map. When online, a category refresh job, an optional
 * subject-based suggestion job and the sync service also start, and the group loader is restarted
 * once the refresh finishes.
 */
package se.alvotia.belarus.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleCursorTreeAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.joanzapata.iconify.widget.IconTextView;

import java.util.HashMap;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.SectionSuggestionEx;
import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.ExpandableListHelper;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.other.helper.category.CategoryExpIAListHelper;
import se.alvotia.belarus.models.other.helper.category.CategoryExpListHelper;
import se.alvotia.belarus.models.other.helper.region.RegionExpIAListHelper;
import se.alvotia.belarus.models.other.helper.region.RegionExpListHelper;
import se.alvotia.belarus.models.to.category.SuggestCategoriesTO;
import se.alvotia.belarus.persistence.job.CategoryJob;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.InternetUtils;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MExpandableListFragment extends MBaseFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, SectionSuggestionEx.SectionSuggestionCallback {

    /**
     * Offset added to a group's _id to form that group's child loader id; for example, group 12
     * uses loader 60012, and onCreateLoader subtracts the offset to get 12 back.
     */
    private static final int SUB_GROUP_LOADER_ID_PREFIX = 60000;
    /**
     * Loader id for the group cursor; onCreateLoader and onLoadFinished treat every other id as a
     * child loader.
     */
    private static final int GROUP_LOADER_ID = -10;
    private CardView mSectionAll;
    /**
     * Preselected ids read from the arguments by the helper; bindGroupView auto-expands the group
     * whose id matches, and bindChildView highlights the matching child.
     */
    private long mSelectedGroupID;
    private long mSelectedItemID;
    /**
     * Position of the group opened most recently, or -1 when none has been recorded; the group
     * click handler uses it to keep only one group open at a time.
     */
    private int mLastExpandGroupPosition = -1;
    @BindView(R.id.list)
    ExpandableListView mExpListView;
    private ModuleType mType;
    private ExpandableListAdapter mAdapter;
    private ExpandableListHelper mHelper;
    private SectionSuggestionEx mSuggestionsContainer;

    /**
     * Factory that attaches the arguments carrying "key_module_type" and the helper-specific
     * selection keys.
     */
    public static MExpandableListFragment getInstance(Bundle bundle) {
        MExpandableListFragment fragment = new MExpandableListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Without arguments both mType and mHelper stay null, and no preselection is read.
        if (getArguments() != null) {
            mType = getArguments().getParcelable("key_module_type");
            mHelper = getHelper();

            if(mHelper != null){
                mSelectedGroupID = mHelper.getSelectedGroupID(getArguments());
                mSelectedItemID = mHelper.getSelectedItemID(getArguments());
            }
        }
    }

    /**
     * Maps each of the four expandable module types to its helper; a missing or unmatched type
     * yields null.
     */
    private ExpandableListHelper getHelper() {
        if (mType != null) {
            if (mType.equals(ModuleType.EXP_CATEGORY_LIST)) {
                return new CategoryExpListHelper();
            } else if (mType.equals(ModuleType.EXP_CATEGORY_IA_LIST)) {
                return new CategoryExpIAListHelper();
            } else if (mType.equals(ModuleType.EXP_REGION_LIST)) {
                return new RegionExpListHelper();
            } else if (mType.equals(ModuleType.EXP_REGION_IA_LIST)) {
                return new RegionExpIAListHelper();
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showHomeButton();
        // The header is added before the adapter is set, which older platform versions require for
        // ListView headers.
        addHeader();
        // The adapter starts without a cursor; the group cursor arrives later in onLoadFinished.
        mAdapter = new ExpandableListAdapter(getActivity(), R.layout.section_list_exp_category_group, R.layout.section_list_exp_category_child, mHelper.getGroupFrom(),
                mHelper.getGroupTo(), mHelper.getChildFrom(), mHelper.getChildTo());
        mExpListView.setAdapter(mAdapter);

        if (InternetUtils.isOnline()) {
            // Load all available categories/regions
            CategoryJob categoryJob = new CategoryJob(PreferencesUtils.getLang(), startCallback, new SCallback() {
                @Override
                public void run(Object response) {
                    updateUIPost(new Runnable() {
                        @Override
                        public void run() {
                            updateProgress(ProgressStatus.HIDE);
                            startOrResetGroupLoader();
                        }
                    });
                }
            });
            JobQueue.getInstance().addNewJob(categoryJob);

            // Load suggested categories for the ad subject
            if (getArguments() != null && getArguments().containsKey("subject")) {
                final String subject = (String) getArguments().get("subject");
                if (subject != null && !subject.isEmpty()) {
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("subject", getArguments().get("subject"));
                    params.put("lang", PreferencesUtils.getLang());

                    // The anonymous Job overrides execute to fetch suggestions into response; the
                    // callback then casts that response to SuggestCategoriesTO.
                    Job suggestCategoriesJob = new Job(params, null, new SCallback() {
                        @Override
                        public void run(Object response) {

                            if(response != null) {
                                final SuggestCategoriesTO suggestion = (SuggestCategoriesTO)response;
                                if (suggestion != null && suggestion.getCategories() != null) {
                                    updateUIPost(new Runnable() {
                                        @Override
                                        public void run() {
                                            // mSuggestionsContainer is only set for
                                            // EXP_CATEGORY_IA_LIST, so for other module types the
                                            // suggestions are dropped.
                                            if (mSuggestionsContainer != null) {
                                                mSuggestionsContainer.showAllSuggestCategories(
                                                        suggestion.getCategories(),
                                                        MExpandableListFragment.this);

                                            }
                                        }
                                    });
                                }
                            }

                        }
                    }) {
                        @Override
                        public void execute() {
                            response = ACBlocketConnection.getSuggestCategories(params);
                        }
                    };

                    JobQueue.getInstance().addNewJob(suggestCategoriesJob);
                }
            }

            getActivity().startService(new Intent(getActivity(), SyncService.class));
        }
        // Runs whether online or not, so locally stored data is listed right away; when online it
        // runs a second time after the refresh job completes.
        startOrResetGroupLoader();
    }

    /**
     * initLoader is used while the group loader is absent or reset; otherwise restartLoader is
     * used, forcing a fresh query instead of redelivering the previous cursor.
     */
    private void startOrResetGroupLoader() {
        Loader<Cursor> groupLoader = getActivity().getSupportLoaderManager().getLoader(GROUP_LOADER_ID);
        if (groupLoader == null || groupLoader.isReset()) {
            getActivity().getSupportLoaderManager().initLoader(GROUP_LOADER_ID, null, this);
        } else {
            getActivity().getSupportLoaderManager().restartLoader(GROUP_LOADER_ID, null, this);
        }
    }

    @Override
    protected void initComponents(LayoutInflater inflater, View parent) {
        super.initComponents(inflater, parent);
        // Pull-to-refresh is turned off for this screen; data refreshes only through the jobs
        // started in onActivityCreated.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initListeners() {
        mExpListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View v, int groupPosition, long id) {
                // Clearing the preselected group stops bindGroupView from re-expanding it when
                // views are rebound after the user has taken over.
                mSelectedGroupID = 0;
                if (mLastExpandGroupPosition != -1 && groupPosition != mLastExpandGroupPosition) {
                    mExpListView.collapseGroup(mLastExpandGroupPosition);
                }
                mLastExpandGroupPosition = groupPosition;

                if (mExpListView.isGroupExpanded(groupPosition)) {
                    mExpListView.collapseGroup(groupPosition);
                } else {
                    mExpListView.expandGroup(groupPosition);
                    mExpListView.smoothScrollToPositionFromTop(groupPosition, 0);
                }
                return true;
            }
        });

        mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group position is stored in the helper, and onLoadFinished reads it back to
                // scroll the group list.
                mHelper.setSelectedGroupPos(groupPosition);
                Cursor cursorParent = mAdapter.getGroup(groupPosition);
                Cursor cursorChild = mAdapter.getChild(groupPosition, childPosition);
                Intent intent = mHelper.onItemClick(cursorParent, cursorChild);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                cursorParent.close();
                cursorChild.close();
                return true;
            }
        });
    }

    @Override
    public void onSuggestedCategoryItemClick(Long id, String name){

        mHelper.setSelectedGroupPos(0);

        Intent intent = new Intent();
        intent.putExtra("category_group", Controller.getCategoryGroupID(id));
        intent.putExtra("category", id);
        intent.putExtra("category_name", name);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Adds a header only when a module type is set. Both plain list types get a tappable "all"
     * card. The category IA type gets a non-selectable suggestions container. The region IA type
     * gets no header.
     */
    private void addHeader() {
        if (mType != null) {

            LayoutInflater headerInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (mType.equals(ModuleType.EXP_CATEGORY_LIST) || mType.equals(ModuleType.EXP_REGION_LIST)) {
                View header = headerInflater.inflate(R.layout.section_list_exp_category_header, null, false);
                mSectionAll = (CardView) header.findViewById(R.id.card);
                mExpListView.addHeaderView(header);

                // The "all" card is highlighted light green unless both a group and an item are
                // preselected. For example, with group 3 and item 0 the card stays green, because
                // "all" counts as the current choice.
                int backColorID = mSelectedGroupID != 0 && mSelectedItemID != 0 ? R.color.white : R.color.light_green;
                mSectionAll.setCardBackgroundColor(getResources().getColor(backColorID));

                TextView title = (TextView) mSectionAll.findViewById(R.id.title);
                title.setText(mType.equals(ModuleType.EXP_CATEGORY_LIST) ? R.string.all_groups : R.string.all_regions);
                IconTextView icon = (IconTextView) mSectionAll.findViewById(R.id.icon);
                icon.setText(mType.equals(ModuleType.EXP_CATEGORY_LIST) ? R.string.fa_all_categories : R.string.fa_map_icon);

                // Choosing "all" returns the helper's all-items intent and closes the screen.
                mSectionAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = mHelper.onAllItemsClick();
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
            }
            else if (mType.equals(ModuleType.EXP_CATEGORY_IA_LIST)){
                View header = headerInflater.inflate(R.layout.section_list_exp_category_header_container, null, false);
                mSuggestionsContainer = (SectionSuggestionEx)header.findViewById(R.id.section_container);
                // The false argument makes the suggestions header non-selectable, so taps on the
                // header row itself are ignored by the list.
                mExpListView.addHeaderView(header, null, false);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id != GROUP_LOADER_ID) {
            return mHelper.getCursorLoaderForChild(getActivity(), id - SUB_GROUP_LOADER_ID_PREFIX, PreferencesUtils.getLang());
        } else {
            return mHelper.getCursorLoaderForGroup(getActivity(), PreferencesUtils.getLang());
        }
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        // Child results are matched to a group position through the adapter's map. An id with no
        // recorded position makes the Integer unboxing throw NullPointerException, which is caught
        // and printed, and that group's children stay unset.
        final int loaderId = loader.getId();
        if (loaderId != GROUP_LOADER_ID) {
            if (!data.isClosed()) {
                HashMap<Integer, Integer> groupMap = mAdapter.getGroupMap();
                try {
                    int groupPos = groupMap.get(loaderId);
                    mAdapter.setChildrenCursor(groupPos, data);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Setting the group cursor makes the adapter call getChildrenCursor for the groups,
            // which starts their child loaders.
            mAdapter.setGroupCursor(data);
            // Scrolls to the group position last stored in the helper by a child click, or 0 after
            // a suggestion click.
            mExpListView.smoothScrollToPositionFromTop(mHelper.getSelectedGroupPos(), 0);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Only the group cursor is cleared here; child loader resets leave the adapter's child
        // cursors in place.
        if (loader != null && mAdapter != null && loader.getId() == GROUP_LOADER_ID) {
            mAdapter.setGroupCursor(null);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.screen_expandable_list;
    }

    @Override
    protected boolean isHaveProgress() {
        return true;
    }

    /**
     * Cursor tree adapter whose children are fed asynchronously: getChildrenCursor starts a loader
     * instead of returning data, and the fragment pushes each result in with setChildrenCursor.
     */
    class ExpandableListAdapter extends SimpleCursorTreeAdapter {

        private final String LOG_TAG = getClass().getSimpleName().toString();
        /**
         * Maps a child loader id (group _id plus the offset) to the group's position in the
         * current group cursor.
         */
        protected final HashMap<Integer, Integer> mGroupMap = new HashMap<>();

        public ExpandableListAdapter(Context context, int groupLayout, int childLayout,
                                     String[] groupFrom, int[] groupTo, String[] childrenFrom,
                                     int[] childrenTo) {
            super(context, null, groupLayout, groupFrom, groupTo, childLayout, childrenFrom, childrenTo);
        }

        @Override
        protected Cursor getChildrenCursor(Cursor cursor) {
            // Records the loader-id-to-position mapping and starts or restarts that group's child
            // loader. It returns null, so the group shows no children until the loader delivers.
            // Groups whose _id reads as 0 get no loader and no mapping.
            final int currPos = cursor.getPosition();
            int groupId = Controller.getItemIntValue(cursor, "_id");
            if (groupId != 0) {
                mGroupMap.put(groupId + SUB_GROUP_LOADER_ID_PREFIX, currPos);

                // getActivity() can be null once the fragment is detached; in that case the
                // mapping is still stored but no loader starts.
                if (getActivity() != null) {
                    Loader<Cursor> subGroupLoader = getActivity().getSupportLoaderManager().getLoader(groupId + SUB_GROUP_LOADER_ID_PREFIX);
                    if (subGroupLoader == null || subGroupLoader.isReset()) {
                        getActivity().getSupportLoaderManager().initLoader(groupId + SUB_GROUP_LOADER_ID_PREFIX, null, MExpandableListFragment.this);
                    } else {
                        getActivity().getSupportLoaderManager().restartLoader(groupId + SUB_GROUP_LOADER_ID_PREFIX, null, MExpandableListFragment.this);
                    }
                }
            }
            return null;
        }

        @Override
        protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
            super.bindGroupView(view, context, cursor, isExpanded);
            // A group whose id equals the preselected group id is expanded while it is bound and
            // recorded as last expanded, so opening another group later collapses it.
            int groupPos = cursor.getPosition();
            long id = Controller.getItemLongValue(cursor, mHelper.getItemIDFieldName());
            boolean isSelected = mSelectedGroupID == id;
            if (isSelected) {
                mLastExpandGroupPosition = groupPos;
                mExpListView.expandGroup(groupPos);
            }
        }

        @Override
        protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
            super.bindChildView(view, context, cursor, isLastChild);
            Holder holder = null;
            if (view.getTag() != null) {
                holder = (Holder) view.getTag();
                // The subtitle is hidden when empty, so children without one keep the compact
                // layout.
                holder.mSubTitle.setVisibility(holder.mSubTitle.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }

            long id = cursor.getLong(cursor.getColumnIndex(mHelper.getItemIDFieldName()));
            boolean isSelected = mSelectedItemID == id;
            // The child whose id equals the preselected item is drawn light green; all other
            // children use the gray background.
            int backColorID = isSelected ? R.color.light_green : R.color.gray_background;
            holder.mCardView.setCardBackgroundColor(getResources().getColor(backColorID));
        }

        @Override
        public View newChildView(Context context, Cursor cursor, boolean isLastChild,
                                 ViewGroup parent) {
            // Each new child view gets a Holder with its subtitle and card, so bindChildView can
            // reach them through the tag without repeated lookups.
            View view = super.newChildView(context, cursor, isLastChild, parent);
            Holder holder = new Holder();
            holder.mSubTitle = (TextView) view.findViewById(R.id.sub_title);
            holder.mCardView = (CardView) view.findViewById(R.id.card);
            view.setTag(holder);
            return view;
        }

        public HashMap<Integer, Integer> getGroupMap() {
            return mGroupMap;
        }

        private class Holder {
            TextView mSubTitle;
            CardView mCardView;
        }
    }
}
