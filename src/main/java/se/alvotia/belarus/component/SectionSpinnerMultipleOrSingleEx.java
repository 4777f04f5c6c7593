/*
 * Shows a dropdown-style parameter that accepts either one value or several. Tapping the title
 * queues a database job for this parameter's values. The resulting cursor fills a PopupWindow
 * list, which opens below or above the view depending on where the view sits on screen. The chosen
 * value IDs live in mCheckedMap, which the row click handler, the title builder, bindView,
 * getSectionValue and setSectionValue all share. The SectionType given at construction decides
 * single or multiple selection and whether rows show font icons or images. After each toggle the
 * title is rebuilt as a comma-separated list of chosen names, or falls back to the parameter name
 * as a hint.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.joanzapata.iconify.widget.IconTextView;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.AdActionType;
import se.alvotia.belarus.models.enums.SectionType;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.persistence.dao.category.CategoryParameterValueLocEDao;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.FilterColorUtil;
import se.alvotia.belarus.utils.PreferencesUtils;

/**
 * SectionSpinnerMultipleOrSingleEx is used to display spinner like drop down with support multi selection or single
 *
 * Items are shown either with a font icon or with an image icon
 */
public class SectionSpinnerMultipleOrSingleEx extends SectionParameterEx {


    private TextView mMainTitle;
    private String mHintText;
    private Long mParameterID;
    private SectionType mSectionType;
    private AdActionType mAdActionType;

    /**
     * Kept in a field so the row click handler can close the popup after a single-selection pick.
     */
    private PopupWindow pw;
    /**
     * Set each time the popup opens; buildTitle reads its cursor to turn checked IDs back into
     * display names.
     */
    private DropDownListAdapter mSpinnerAdapter;
    /**
     * Map of all checked Items contains id as an Key, on Value true if checked other wise false
     * Карта всех проверяемых элементов содержит ключ, по значению true, если
     * проверено или false
     */
    private Map<String, Object> mCheckedMap = new HashMap<>();

    /**
     * This is the constructor that sets the section type and action type, which the selection,
     * icon and value logic all read.
     */
    public SectionSpinnerMultipleOrSingleEx(Context context, SectionType sectionType, AdActionType adActionType) {
        super(context);
        mSectionType = sectionType;
        mAdActionType = adActionType;
    }

    public SectionSpinnerMultipleOrSingleEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initComponents() {
        super.initComponents();
        mMainTitle = (TextView) findViewById(R.id.main_title);
    }

    @Override
    public void setParameter(SectionParameter parameter) {
        // The ID keys the value query that fills the popup.
        mParameterID = parameter.getId();

        StringBuilder builder = new StringBuilder();
        if (parameter.getName() != null) {
            builder.append(Html.fromHtml(parameter.getName()).toString());
            // Kept as the hint that updateMainTitle shows in gray while nothing is chosen.
            mHintText = parameter.getName();
        }
        if (parameter.getSuffix() != null && parameter.getSuffix().length() > 0) {
            builder.append(" (" + parameter.getSuffix() + ")");
        }
        if (parameter.getIsOptional()) {
            setSubTitleText(MApplication.getInstance().getString(R.string.title_optional));
        }
        setTitleText(builder.toString());
        // Right after construction the main title is still empty, so this shows the hint and hides
        // the floating title.
        updateMainTitle();
    }


    @Override
    public SectionData getSectionValue() {
        // isColor becomes true only for the two multiple-selection types, the icon one and the
        // color one.
        boolean isColor = false;
        if (mSectionType.equals(SectionType.SPINNER_ICON_MULTIPLE_VIEW_EX) ||
                mSectionType.equals(SectionType.SPINNER_COLOR_MULTIPLE_VIEW_EX))
            isColor = true;

        // Nothing checked yields null rather than an empty SectionData; the last flag is true only
        // for a color-or-icon multiple type outside SEARCH.
        if (mCheckedMap != null && mCheckedMap.size() > 0)
            return new SectionData(mMainTitle.getText().toString(), mCheckedMap, isColor,
                    !mAdActionType.equals(AdActionType.SEARCH) && isColor ? true : false);

        return null;
    }

    @Override
    public void setSectionValue(SectionData sectionData) {
        if (sectionData == null)
            return;

        // Incoming values are merged into the existing map, not swapped in; a single value is
        // stored as its ID mapped to true.
        if (sectionData.getValues() != null)
            mCheckedMap.putAll(sectionData.getValues());
        else if (sectionData.getValue() != null)
            mCheckedMap.put((String) sectionData.getValue(), true);

        if (sectionData.getName() != null)
            mMainTitle.setText(sectionData.getName());
    }

    private void updateMainTitle() {
        // A non-empty title means a selection or restored name is shown: the floating title
        // appears and the text turns black. Empty text is replaced by the hint in gray.
        if (mMainTitle.getText().length() > 0) {
            AnimationUtil.setShowTitle(true, SectionSpinnerMultipleOrSingleEx.this);
            mMainTitle.setTextColor(MApplication.getInstance().getResources().getColor(R.color.black));
        } else {
            AnimationUtil.setShowTitle(false, SectionSpinnerMultipleOrSingleEx.this);
            mMainTitle.setText(mHintText);
            mMainTitle.setTextColor(MApplication.getInstance().getResources().getColor(R.color.gray_goose));
        }
        clearErrorTitle();
    }

    private int getScreenHeight() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.heightPixels;
    }

    /**
     * Returns the Y location of the current view on screen
     */
    private int getCurrentViewYLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);

        return location[1];
    }


    /**
     * Each tap runs a new query and builds a new popup and adapter; a cursor with no rows opens
     * nothing.
     */
    private void initiatePopUp() {

        Job job = new Job(null, new SCallback() {
            @Override
            public void run(Object object) {
                if (object != null && mMainTitle != null) {

                    final Cursor cursor = (Cursor) object;
                    mMainTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cursor != null && cursor.moveToFirst()) {
                                LayoutInflater inflater = (LayoutInflater) MApplication.getInstance()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                ListView listView = (ListView) inflater.inflate(R.layout.section_pop_up, null);

                                int screenHeight = getScreenHeight();
                                int currentYLocation = getCurrentViewYLocation();

                                // Each row is planned at 41 dp, so the full list height grows with
                                // the number of values.
                                int listViewHeight = (int) ((Controller.convertDpToPixels(41)) * cursor.getCount());

                                int offset = (int) Controller.convertDpToPixels(30);

                                // A view in the upper half of the screen opens its list downward
                                // into the space below it; otherwise the list opens upward.
                                boolean isUp = currentYLocation < screenHeight / 2 ? true : false;
                                int listTopMargin = 0;

                                if (isUp) {
                                    // Example, with offset 90 px and five 123 px rows (615 px):
                                    // screen 1920, view at y 400 gives 1920 - 400 - 90 = 1430, and
                                    // height min(1340, 615) = 615.
                                    listTopMargin = screenHeight - currentYLocation - offset;
                                } else {
                                    // Example, with the same sizes and the view at y 1200: margin
                                    // 1110, height min(1110, 615) = 615. The drop-down is then
                                    // shifted by -(615 + 90) so it sits above the title.
                                    listTopMargin = currentYLocation - offset;
                                }

                                // The popup is 20 dp narrower than this view, and its height is
                                // capped by the available space so a long list scrolls instead of
                                // running off screen.
                                pw = new PopupWindow(listView, (int) (getWidth() - Controller.convertDpToPixels(20)),
                                        isUp ? (listTopMargin - offset < listViewHeight ? listTopMargin - offset :
                                                listViewHeight) : (listTopMargin < listViewHeight ?
                                                listTopMargin : listViewHeight), true);
                                pw.setBackgroundDrawable(new BitmapDrawable());
                                pw.setTouchable(true);
                                pw.setOutsideTouchable(true);
                                pw.setTouchInterceptor(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // A touch outside the popup closes it and is consumed; any
                                        // other touch goes on to the list.
                                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                            pw.dismiss();
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                pw.setContentView(listView);
                                pw.showAsDropDown(mMainTitle, 0, isUp ? 0 : -(listTopMargin < listViewHeight ?
                                        listTopMargin : listViewHeight) - offset);
                                // The adapter owns the cursor from here on; buildTitle and the row
                                // clicks both read it through this field.
                                mSpinnerAdapter = new DropDownListAdapter(mContext, cursor);
                                listView.setAdapter(mSpinnerAdapter);
                            }

                        }
                    });

                }
            }
        }) {
            @Override
            public void execute() {
                try {
                    updateCallback.run(CategoryParameterValueLocEDao.getCategoryParameterValueLocByParameterID
                            (mParameterID, PreferencesUtils.getLang()));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
        JobQueue.getInstance().addNewJob(job);


        mContext.startService(new Intent(mContext, SyncService.class));

    }

    @Override
    protected void initListeners() {
        super.initListeners();

        mMainTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built lazily on every tap, so the values always come fresh from the
                // database.
                initiatePopUp();
            }
        });
    }


    private void updateMainTitleText() {
        // The title is built in onPreExecute on the UI thread. doInBackground only passes it
        // through, and onPostExecute applies it back on the UI thread.
        AsyncTask<Void, Void, String> updateMainTitleTask = new AsyncTask<Void, Void, String>() {
            private String mTitle;

            @Override
            protected void onPreExecute() {
                // The cursor and checked map are read on the UI thread, like bindView does.
                mTitle = buildTitle();
            }

            @Override
            protected String doInBackground(Void... params) {
                return mTitle;
            }

            private String buildTitle() {
                // if multi selection so, check the different checked items
                // if single selection only show it on main title
                StringBuilder builder = new StringBuilder();
                if (mSpinnerAdapter != null && mSpinnerAdapter.getCursor() != null) {
                    Cursor cursor = mSpinnerAdapter.getCursor();
                    // Iteration stops at the first row the cursor cannot move to. Example: rows
                    // Red (1), Blue (2), Green (3) with {1: true, 3: true} give "Red, Green".
                    for (int i = 0; i < cursor.getCount() && cursor.moveToPosition(i); i++) {
                        String valueID = mSpinnerAdapter.getItemStringValue(cursor, "valueID");
                        // Map values are cast to boolean, so every entry must hold a Boolean; IDs
                        // mapped to false count as unchecked.
                        if (valueID != null && mCheckedMap.containsKey(valueID) && (boolean) mCheckedMap.get(valueID)) {
                            if (builder.length() > 0)
                                builder.append(", ");

                            builder.append(mSpinnerAdapter.getItemStringValue(cursor, "name"));
                        }
                    }
                }
                return builder.toString();
            }

            @Override
            protected void onPostExecute(String value) {
                super.onPostExecute(value);
                // An empty string here makes updateMainTitle show the hint again.
                mMainTitle.setText(value);
                updateMainTitle();
            }
        };
        updateMainTitleTask.execute();
    }


    @Override
    public int getLayoutResID() {
        return R.layout.section_spinner_multiple_selection;
    }


    /**
     * Create multi selection adapter for this spinner
     */
    public class DropDownListAdapter extends SimpleCursorAdapter {
        /**
         * Layout 0 and empty column mappings are passed because rows are inflated and filled by
         * newView and bindView, not by SimpleCursorAdapter's mapping.
         */
        private static final int TYPE_COUNT = 2;
        private String selected = "";

        public DropDownListAdapter(Context context, Cursor cursor) {
            super(context, 0, cursor, new String[]{}, new int[]{});
        }


        public String getSelected() {
            return selected;
        }


        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The two icon types use the font-icon row layout; every other type, and a null type,
            // uses the image row layout.
            View convertView = inflater.inflate(mSectionType != null &&
                            (mSectionType.equals(SectionType.SPINNER_ICON_MULTIPLE_VIEW_EX) ||
                                    mSectionType.equals(SectionType.SPINNER_ICON_SINGLE_VIEW_EX)) ?
                            R.layout.section_spinner_multiple_list_item_font :
                            R.layout.section_spinner_multiple_list_item_image
                    , null);
            ViewHolder holder = initComponents(convertView);
            convertView.setTag(holder);
            return convertView;
        }

        private ViewHolder initComponents(View convertView) {
            ViewHolder holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.iconFont = (IconTextView) convertView.findViewById(R.id.icon_font);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.icon_image);


            return holder;
        }


        private void initListeners(View convertView, ViewHolder holder) {
            holder.title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position comes from the tag that bindView sets on each bind, so a
                    // recycled row still acts on the row it currently shows.
                    int pos = (int) v.getTag(R.id.position);
                    if (mCursor != null && mCursor.moveToPosition(pos)) {
                        String valueID = getItemStringValue(mCursor, "valueID");
                        if (valueID != null) {
                            // if already checked and have true value so, remove from map so, it is
                            // not checked anymore
                            if (mCheckedMap.containsKey(valueID) && ((boolean) mCheckedMap.get(valueID))) {
                                mCheckedMap.remove(valueID);
                            } else {
                                boolean isSingle = false;
                                if (mSectionType.equals(SectionType.SPINNER_ICON_SINGLE_VIEW_EX) ||
                                        mSectionType.equals(SectionType.SPINNER_COLOR_SINGLE_VIEW_EX))
                                    isSingle = true;

                                // Single types clear all earlier choices before adding the new
                                // one, which keeps at most one entry in the map.
                                if (isSingle)
                                    mCheckedMap.clear();

                                mCheckedMap.put(valueID, true);


                                if (isSingle) {
                                    if (pw != null && pw.isShowing())
                                        pw.dismiss();
                                }
                            }

                            // update main title
                            updateMainTitleText();
                            // Rebinds the visible rows so their colors follow the updated map.
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (!mDataValid) {
                throw new IllegalStateException("this should only be called " +
                        "when the cursor is valid");
            }
            if (!mCursor.moveToPosition(position)) {
                throw new IllegalStateException("couldn't move cursor to position "
                        + position);
            }

            View v;
            // The click listener is attached only when a row is first created; recycled rows keep
            // theirs and rely on the position tag.
            if (convertView == null) {
                v = newView(mContext, mCursor, parent);
                initListeners(v, (ViewHolder) v.getTag());
            } else {
                v = convertView;
            }
            bindView(v, mContext, mCursor);
            return v;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            super.bindView(view, context, cursor);

            ViewHolder holder = (ViewHolder) view.getTag();
            int position = cursor.getPosition();

            holder.title.setTag(R.id.position, position);
            holder.title.setText(getItemStringValue(cursor, "name"));

            String valueID = getItemStringValue(cursor, "valueID");

            // Rows without a value ID get only their name; no check colors or icons are set for
            // them.
            if (!TextUtils.isEmpty(valueID)) {
                boolean check = false;
                if (mCheckedMap.containsKey(valueID) && (boolean) mCheckedMap.get(valueID))
                    check = true;

                Resources resources = getResources();

                if (mSectionType.equals(SectionType.SPINNER_ICON_MULTIPLE_VIEW_EX) ||
                        mSectionType.equals(SectionType.SPINNER_ICON_SINGLE_VIEW_EX)) {
                    holder.iconFont.setText(getItemStringValue(cursor, "iconSymbol"));
                    holder.iconFont.setTextColor(resources.getColor(check ? R.color.green : R.color.dark_gray));
                } else {
                    // Color single selection prefixes the section ID to the value ID, so section 7
                    // and value 3 look up the image "73"; the other types use the value ID alone.
                    String image = mSectionType.equals(SectionType.SPINNER_COLOR_SINGLE_VIEW_EX) ?
                            mSectionID + valueID : valueID;
                    holder.iconImage.setImageResource(FilterColorUtil.getGradient(image));
                }

                holder.title.setTextColor(resources.getColor(check ? R.color.green : R.color.black));
                view.setBackgroundColor(resources.getColor(check ? R.color.light_green : R.color.white));

            }
        }

        public String getItemStringValue(Cursor cursor, String column) {
            // Returns null both for a missing cursor and for a column the cursor lacks, so callers
            // check for null instead of catching an exception.
            if (cursor == null || cursor.getColumnIndex(column) == -1)
                return null;
            return cursor.getString(cursor.getColumnIndex(column));
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }


        private class ViewHolder {
            TextView title;
            IconTextView iconFont;
            ImageView iconImage;
        }


    }
}
