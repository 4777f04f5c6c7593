/*
 * Shows one selectable parameter as a titled spinner. Its values come either from an AdapterHelper
 * list given to setValuesData or from a database query started by setParameter. In the query path
 * a queued Job reads the parameter's localized values and puts a placeholder row carrying the
 * section name in front of them. It then finds the row matching mValue and posts the cursor and
 * position to the spinner, where a SimpleCursorAdapter is built. In both paths position 0 reads
 * back as an empty SectionData, and selecting it greys the text and hides the floating title.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import java.sql.SQLException;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.helper.AdapterHelper;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.models.to.IDAndValueTO;
import se.alvotia.belarus.persistence.dao.category.CategoryParameterValueLocEDao;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.PreferencesUtils;

public class SectionSpinnerViewEx extends SectionParameterEx {

    private Spinner mSpinnerView;
    /**
     * Set only by the query path; getSectionValue checks it before the helper, so once a cursor
     * adapter exists the helper is not consulted.
     */
    private SimpleCursorAdapter mSpinnerAdapter;
    /**
     * Set only by setValuesData; when non-null, setSectionValue turns values into positions
     * through it instead of handing them to the base class.
     */
    private AdapterHelper mAdapterHelper;
    /**
     * Raw name before HTML conversion, set only when a name is given; the query job copies it into
     * the placeholder row, which is why setParameter calls initView before queuing the job.
     */
    private String mName;

    public SectionSpinnerViewEx(Context context) {
        super(context);
    }

    public SectionSpinnerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mSpinnerView = (Spinner) findViewById(R.id.spinner);
    }


    /**
     * Helper path: titles the section, keeps the helper for later lookups, and shows the helper's
     * SimpleAdapter built from data with checkedItem.
     */
    public void setValuesData(String name, boolean isOptional, AdapterHelper adapterHelper, List<IDAndValueTO> data, IDAndValueTO checkedItem){
        initView(name, null, isOptional);
        mAdapterHelper = adapterHelper;
        SimpleAdapter adapter = adapterHelper.getAdapter(data, checkedItem);
        adapter.setDropDownViewResource(R.layout.section_simple_spinner_dropdown_item);
        mSpinnerView.setAdapter(adapter);
    }

    /**
     * HTML markup in the name is reduced to plain text and a non-empty suffix is added in
     * parentheses, so name "Area" with suffix "m2" gives "Area (m2)"; optional sections also get
     * the optional subtitle.
     */
    private void initView(String name, String suffix, boolean isOptional){
        StringBuilder title = new StringBuilder();
        if (name != null){
            title.append(Html.fromHtml(name).toString());
            mName = name;
        }
        if (suffix != null && suffix.length() > 0) {
            title.append(" (" + suffix + ")");
        }
        if (isOptional){
            setSubTitleText(MApplication.getInstance().getString(R.string.title_optional));
        }
        setTitleText(title.toString());
    }

    public void setSelection(int position) {
        mSpinnerView.setSelection(position);
    }

    @Override
    public void setParameter(final SectionParameter param) {

        //Set name&suffix
        initView(param.getName(), param.getSuffix(), param.getIsOptional());


        // The SCallback below applies a SpinnerResult to the spinner, and execute further down
        // produces that result and hands it to updateCallback.
        JobQueue.getInstance().addNewJob(new Job(null, new SCallback() {
            @Override
            public void run(Object data) {
                if (data != null && mSpinnerView != null){

                    final SpinnerResult result = (SpinnerResult) data;
                    // Adapter creation and selection are posted to the spinner so they run on the
                    // view's UI thread. moveToFirst rejects an empty cursor and also rewinds it,
                    // because the position search left it on the matching row or past the end.
                    mSpinnerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null && result.getCursor() != null
                                    && result.getCursor().moveToFirst()) {

                                // Only the name column is bound to the item text, so an unselected
                                // spinner shows the section name from the placeholder row;
                                // CursorAdapter also needs the _id column, which the placeholder
                                // fills with -1.
                                mSpinnerAdapter = new SimpleCursorAdapter(mContext,
                                        R.layout.section_simple_spinner_item,
                                        result.getCursor(),
                                        new String[]{"name"},
                                        new int[]{android.R.id.text1}, 0);
                                mSpinnerAdapter.setDropDownViewResource(R.layout.section_simple_spinner_dropdown_item);
                                mSpinnerView.setAdapter(mSpinnerAdapter);


                                // Null when no row matched, which leaves the placeholder selected.
                                if (result.getPosition() != null) {
                                    mSpinnerView.setSelection(result.getPosition());
                                }

                            }
                        }
                    });

                }
            }
        }) {
            @Override
            public void execute() {

                SpinnerResult dataResult = new SpinnerResult();
                try {
                    Cursor cursor = CategoryParameterValueLocEDao.getCategoryParameterValueLocByParameterID(param.getId(),
                            PreferencesUtils.getLang());
                    if (cursor != null) {
                        // First row is a placeholder holding the section name
                        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "name"});
                        matrixCursor.addRow(new String[]{"-1", mName});

                        // The placeholder has no valueID column, so the search reads null there
                        // and never matches it, while its presence keeps the loop index equal to
                        // the adapter position.
                        Cursor[] cursors = {matrixCursor, cursor};
                        dataResult.setCursor(new MergeCursor(cursors));

                        //Find position
                        if (dataResult.getCursor() != null && dataResult.getCursor().moveToFirst()) {
                            if (mValue != null && mValue.getValue() != null) {
                                // Example: rows placeholder, "5", "9" with mValue "9": i=0 reads
                                // null, i=1 reads "5", i=2 matches, so position 2 is selected. The
                                // cursor advances only after a miss, keeping its row in step with
                                // i.
                                for (int i = 0; i < dataResult.getCursor().getCount(); i++) {
                                    String valueID = getItemStringValue(dataResult.getCursor(), "valueID");
                                    if (mValue.getValue().equals(valueID)) {
                                        dataResult.setPosition(i);
                                        // Stop at the first match; the callback runs once after
                                        // the loop, so the adapter is built once per load.
                                        break;
                                    }
                                    dataResult.getCursor().moveToNext();
                                }
                            }
                        }

                    }
                } catch (SQLException e) {
                    // A failed query leaves dataResult without a cursor; the callback still runs
                    // but builds no adapter.
                    e.printStackTrace();
                }

                updateCallback.run(dataResult);
            }
        });

        mContext.startService(new Intent(mContext, SyncService.class));
    }

    /**
     * Returns null when the current row's cursor lacks the column, as on the placeholder row of
     * the merged cursor.
     */
    private String getItemStringValue(Cursor cursor, String keyCursor) {
        if (cursor != null && cursor.getColumnIndex(keyCursor) != -1) {
            return cursor.getString(cursor.getColumnIndex(keyCursor));
        }
        return null;
    }

    @Override
    public SectionData getSectionValue() {
        // Position 0 yields SectionData(null). Otherwise the cursor path returns that row's name
        // and valueID and the helper path returns the ID at that position.
        int selectedPosition = mSpinnerView.getSelectedItemPosition();
        if (selectedPosition != 0) {
            if (mSpinnerAdapter != null) {
                // The adapter's cursor is moved to selectedPosition before the name and valueID
                // are read.
                Cursor cursor = mSpinnerAdapter.getCursor();
                cursor.moveToPosition(selectedPosition);
                return new SectionData(getItemStringValue(cursor, "name"), getItemStringValue(cursor, "valueID"));
            }else if (mAdapterHelper != null){
                return new SectionData(mAdapterHelper.getIDByPosition(selectedPosition));
            }
        }
        return new SectionData(null);
    }

    @Override
    public void setSectionValue(SectionData data) {
        // Helper path selects the position the helper reports for the value; otherwise the value
        // goes to the base class, with null replaced by an empty SectionData.
        if (mAdapterHelper != null){
            int position = mAdapterHelper.getPositionByID(data.getValue());
            mSpinnerView.setSelection(position);
        }else {
            if (data == null) {
                data = new SectionData(null);
            }
            super.setSectionValue(data);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        mSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 0 hides the floating title and greys the spinner's first child; any
                // later position shows the title in black.
                if (pos == 0) {
                    AnimationUtil.setShowTitle(false, SectionSpinnerViewEx.this);
                    if (adapterView.getChildAt(0) != null) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(MApplication.getInstance().getResources().getColor(R.color.gray_goose));
                    }
                } else if (pos > 0) {
                    AnimationUtil.setShowTitle(true, SectionSpinnerViewEx.this);
                    if (adapterView.getChildAt(0) != null) {
                        ((TextView) adapterView.getChildAt(0)).setTextColor(MApplication.getInstance().getResources().getColor(R.color.black));
                    }
                }

                // Listeners get the value read back through getSectionValue, so choosing position
                // 0 reports an empty value.
                if (mChangeListener != null) {
                    mChangeListener.run(getSectionValue());
                }
                clearErrorTitle();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_spinner;
    }

    /**
     * Carries the merged cursor and the matched position from execute to the UI callback; the
     * position stays null when nothing matched.
     */
    private class SpinnerResult {

        private Cursor cursor;
        private Integer position;

        public Cursor getCursor() {
            return cursor;
        }

        public void setCursor(Cursor cursor) {
            this.cursor = cursor;
        }

        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }
    }
}
