/*
 * Shows a top spinner whose choice decides which dependent filters fill the container below it.
 * When the spinner reports a value, the listener builds a group key from this section's ID and
 * that value. Only when the key differs from the current one does it queue a database job for the
 * matching parameters. The job's callback moves to the UI thread and rebuilds the container
 * through a fresh SectionFiltersAdapter. It seeds that adapter with the values map stored by
 * setSectionValue. setParameter has to run before any selection, because the job reads the
 * category type it stores.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.Intent;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.SectionFiltersAdapter;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.AdActionType;
import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.persistence.dao.category.CategoryParameterLocEDao;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.PreferencesUtils;

/**
 * SectionSpinnerGroupViewEx loads dependent data that is related to the top spinner, when the user
 * chooses an option in the top spinner, new filters will be loaded into the container
 *
 * При выборе значения в "TOP SPINNER" контейнер будет заполнен новыми фильтрами,
 * которые зависят от "TOP SPINNER"
 */
public class SectionSpinnerGroupViewEx extends SectionParameterEx {


    /**
     * Replaced by a new adapter each time a group's filters arrive, so the container only ever
     * reflects the latest loaded group.
     */
    private SectionFiltersAdapter mContainerAdapter;

    private SectionSpinnerViewEx mTopSpinner;
    private SectionContainerEx mContainer;
    /**
     * Type of category, used to load data in container
     */
    private Long mCategoryTypeID;
    /**
     * Key of the group whose filters are shown; null means nothing is selected, so the next
     * non-null choice always triggers a reload.
     */
    private String mParentGroupID;
    private AdActionType mAdActionType;

    public SectionSpinnerGroupViewEx(Context context, AdActionType adActionType) {
        super(context);

        mAdActionType = adActionType;
    }

    @Override
    protected void initComponents() {
        mTopSpinner = (SectionSpinnerViewEx) findViewById(R.id.top_spinner);
        mContainer = (SectionContainerEx) findViewById(R.id.filters_section_container);
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // Both a null payload and a SectionData without a value clear the container and reset the
        // group key; every other value may start a reload.
        mTopSpinner.setChangeListener(new SCallback() {
            @Override
            public void run(final Object data) {

                // if check is null, so simply remove parameters from screen
                if (data == null) {
                    mParentGroupID = null;
                    mContainer.removeAllSections();
                    return;
                }

                // else, get section values from top section spinner

                SectionData sectionData = (SectionData) data;

                // if check is null, so simply remove parameters from screen
                if (sectionData == null || sectionData.getValue() == null) {
                    mParentGroupID = null;
                    mContainer.removeAllSections();
                    return;
                }

                // For example, a section ID of 12 and a selected value of 5 give the key "12_5".
                String parentGroupID = SectionSpinnerGroupViewEx.this.mSectionID + "_" + sectionData.getValue();
                // reload only when the parent group changed
                if (mParentGroupID == null || !parentGroupID.equals(mParentGroupID)) {
                    mParentGroupID = parentGroupID;

                    final Job job = new Job(null, new SCallback() {
                        @Override
                        public void run(Object object) {
                            if (object != null) {
                                final List result = (List) object;
                                // The query result arrives off the view's event loop; post hands
                                // the container rebuild to the UI thread.
                                mTopSpinner.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null) {
                                            mContainerAdapter = new SectionFiltersAdapter(mContainer, mContext);

                                            // The map comes from setSectionValue, which always
                                            // leaves mValue holding a non-null values map.
                                            mContainerAdapter.initDataAndParameters(result,
                                                    (HashMap) mValue.getValues(),
                                                    null, mAdActionType);

                                            mContainerAdapter.refreshViews();
                                        }

                                    }
                                });
                            }
                        }
                    }) {
                        @Override
                        public void execute() {
                            try {
                                // mParentGroupID is read when the job runs, not when it is queued,
                                // so the query uses whichever group is current at that moment;
                                // SEARCH asks for LIST parameters, every other action type for
                                // NEWAD.
                                updateCallback.run(CategoryParameterLocEDao.getSectionParameterByTypeIDAndParentGroupID(mCategoryTypeID,
                                        mParentGroupID, mAdActionType.equals(AdActionType.SEARCH) ?
                                                CategoryParameterType.LIST : CategoryParameterType.NEWAD,
                                        PreferencesUtils.getLang()));
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // The job is queued before SyncService is started, so it is already in the
                    // queue when the service starts.
                    JobQueue.getInstance().addNewJob(job);
                    mContext.startService(new Intent(mContext, SyncService.class));
                }

            }

        });

    }

    @Override
    public void setParameter(SectionParameter parameter) {
        mTopSpinner.setParameter(parameter);
        mTopSpinner.setSectionID(parameter.getParameterID());
        // Stored for the reload job, which passes it to the parameter query.
        mCategoryTypeID = parameter.getCategoryType();
    }

    @Override
    public void setSectionValue(SectionData sectionData) {
        super.setSectionValue(sectionData);

        if (sectionData != null && sectionData.getValues() != null) {
            mValue = sectionData;
            // The top spinner's own value sits in the same values map under this section's ID,
            // next to the dependent filter values.
            mTopSpinner.setSectionValue((SectionData) mValue.getValues().get(mSectionID));
        } else {
            mValue = new SectionData("", new HashMap(), false);
        }

    }

    @Override
    public SectionData getSectionValue() {
        // Only the top spinner's choice is reported here; the dependent filters are read through
        // getValues.
        return mTopSpinner.getSectionValue();
    }

    @Override
    public Map<String, Object> getValues() {
        return mContainer.getAllParametersData();
    }

    @Override
    public void setErrorText(String text) {
        mTopSpinner.setErrorText(text);
    }

    @Override
    public void setSubErrorText(String parameterID, String message) {
        // Errors for dependent filters go to the container by parameter ID; the null check covers
        // calls made before initComponents has found the container.
        if (mContainer != null)
            mContainer.setSectionError(parameterID, message);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_spinner_group;
    }

    @Override
    public boolean isGroupSection() {
        return true;
    }
}
