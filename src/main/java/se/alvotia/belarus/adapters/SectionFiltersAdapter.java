/*
 * Builds the section views of a SectionContainerEx from a list of SectionParameter and a map of
 * current values keyed by parameter ID. The init methods store parameters, values, the change
 * listener and the AdActionType under mLock. refreshViews then clears the container and handles
 * each parameter in turn: it creates a view through viewFabric, gives it the parameter's ID, value
 * and parameter object, and adds it under that ID. refreshViews does nothing until an AdActionType
 * has been set by initDataAndParameters or initParameters.
 */
package se.alvotia.belarus.adapters;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.component.SectionCheckBoxEx;
import se.alvotia.belarus.component.SectionContainerEx;
import se.alvotia.belarus.component.SectionEditTextViewEx;
import se.alvotia.belarus.component.SectionPriceEx;
import se.alvotia.belarus.component.SectionSpinnerGroupViewEx;
import se.alvotia.belarus.component.SectionSpinnerMultipleOrSingleEx;
import se.alvotia.belarus.component.SectionSpinnerViewEx;
import se.alvotia.belarus.component.SectionTypeViewEx;
import se.alvotia.belarus.component.halva.HalvaComponent;
import se.alvotia.belarus.component.range_slider.SectionRangeSliderEx;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.SectionBaseParameterEx;
import se.alvotia.belarus.models.enums.AdActionType;
import se.alvotia.belarus.models.enums.SectionType;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;

/**
 * Адаптер для фильтра секции и параметров
 */

public class SectionFiltersAdapter {

    /**
     * Held while the init methods replace mParametersList, mData, mChangeListener and mActionType.
     */
    private Object mLock = new Object();

    private SCallback mChangeListener;

    private Context mContext;
    private SectionContainerEx mContainerView;
    private List<SectionParameter> mParametersList;
    /**
     * Section values by parameter ID; entries are cast to SectionData when read, except for the
     * spinner group, which receives the whole map.
     */
    private Map<String, Object> mData;
    /**
     * Null when the two-argument constructor is used; it is passed to every edit-text section
     * viewFabric creates.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener;

    private AdActionType mActionType;

    public SectionFiltersAdapter(SectionContainerEx containerView, Context context) {
        this.mContext = context;
        this.mParametersList = new ArrayList<>();
        this.mData = new HashMap<>();
        mContainerView = containerView;
    }

    public SectionFiltersAdapter(SectionContainerEx containerView, Context context, TextView.OnEditorActionListener editorActionListener) {
        this(containerView, context);
        this.mOnEditorActionListener = editorActionListener;
    }

    /**
     * инициализация параметров и данных
     */
    public void initDataAndParameters(List<SectionParameter> parameters, Map<String, Object> data, SCallback changeListener, AdActionType adActionType) {
        synchronized (mLock) {
            mParametersList.clear();
            // Copies contents, so later changes to the caller's list or map do not reach this
            // adapter.
            mParametersList.addAll(parameters);

            mData.clear();
            mData.putAll(data);

            this.mChangeListener = changeListener;
            this.mActionType = adActionType;
        }
    }

    /**
     * Replaces parameters and clears all values while keeping the current change listener;
     * initData can load values afterwards.
     */
    public void initParameters(List<SectionParameter> parameters, AdActionType adActionType) {
        synchronized (mLock) {
            mParametersList.clear();
            mParametersList.addAll(parameters);
            mData.clear();
            this.mActionType = adActionType;
        }
    }

    /**
     * Replaces only the values; parameters, listener and action type stay, and views change only
     * on the next refreshViews.
     */
    public void initData(Map<String, Object> data) {
        synchronized (mLock) {
            mData.clear();
            mData.putAll(data);
        }
    }

    /**
     * пересоздание всех view секций по текущим параметрам и данным
     */
    public void refreshViews() {
        // Needs both a container and an action type; without either, the existing sections are
        // neither removed nor rebuilt.
        if (mContainerView == null || mActionType == null) return;

        mContainerView.removeAllSections();
        SectionBaseParameterEx view;

        for (SectionParameter parameter : mParametersList) {
            // Parameters with no section type, or with a type viewFabric does not build, are
            // skipped and get no view in the container.
            if (parameter.getSectionType() == null) continue;
            view = viewFabric(parameter.getSectionType(), this.mActionType);
            if (view == null) continue;

            view.setSectionID(parameter.getParameterID());

            if (parameter.getSectionType().equals(SectionType.SPINNER_GROUP_VIEW_EX)) {
                // The spinner group gets the whole value map wrapped in a SectionData with an
                // empty name, not a single entry.
                view.setSectionValue(new SectionData("", mData, false));
            } else {
                if (parameter.getSectionType().equals(SectionType.SPINNER_ICON_MULTIPLE_VIEW_EX) || parameter.getSectionType().equals(SectionType.SPINNER_ICON_SINGLE_VIEW_EX) ||
                        parameter.getSectionType().equals(SectionType.SPINNER_COLOR_MULTIPLE_VIEW_EX)) {
                    SectionData sdata = (SectionData) mData.get(parameter.getParameterID());
                    if (sdata != null) {
                        // These spinners expect a values map, so a stored single value becomes a
                        // one-entry map of that value to true, keeping the name. For example,
                        // value "x" with no map becomes {"x": true}. The value must be a String
                        // for the cast. A missing entry passes null to the view.
                        if (sdata.getValues() == null) {
                            Object name = sdata.getValue();
                            Map<String, Object> datas = new HashMap<>(1);
                            ((HashMap) datas).put((String) name, true);
                            sdata = new SectionData(sdata.getName(), datas, false);
                        }
                    }
                    view.setSectionValue(sdata);
                } else if (mData.containsKey(parameter.getParameterID())) {
                    view.setSectionValue((SectionData) mData.get(parameter.getParameterID()));
                } else if (parameter.getDefaultValue() != null) {
                    view.setSectionValue((SectionData) parameter.getDefaultValue());
                } else {
                    view.setSectionValue(null);
                }
            }
            // Only the ad-type section gets the change listener, and only when the action is not
            // EDIT_AD.
            if (parameter.getSectionType().equals(SectionType.AD_TYPE_VIEW_EX) && !mActionType.equals(AdActionType.EDIT_AD))
                view.setChangeListener(this.mChangeListener);
            view.setParameter(parameter);
            // Sections are added in the order of mParametersList.
            mContainerView.addSection(parameter.getParameterID(), view);
        }
    }

    /**
     * создание view для типа секции
     */
    private SectionBaseParameterEx viewFabric(SectionType sectionType, AdActionType adType) {
        // Returns a new view on each call; null and any type without a case yield null.
        if (sectionType == null) return null;

        switch (sectionType) {
            case EDIT_TEXT_VIEW_EX_NUMBER:
            case EDIT_TEXT_VIEW_EX_TEXT:
                return new SectionEditTextViewEx(mContext, mOnEditorActionListener);
            case EDIT_TEXT_VIEW_EX_FLOAT:
                SectionEditTextViewEx sectionEditTextViewFloat = new SectionEditTextViewEx(mContext, mOnEditorActionListener);
                sectionEditTextViewFloat.setInputType(4);
                return sectionEditTextViewFloat;
            case SPINNER_VIEW_EX:
                return new SectionSpinnerViewEx(mContext);
            case AD_TYPE_VIEW_EX:
                // AD_TYPE_VIEW_EX and TYPE_VIEW_EX build the same view class and differ only in
                // the flag passed, false versus true.
                return new SectionTypeViewEx(mContext, adType, false);
            case TYPE_VIEW_EX:
                return new SectionTypeViewEx(mContext, adType, true);
            case PRICE_VIEW_EX:
                return new SectionPriceEx(mContext, adType);
            case CHECKBOX_VIEW_EX:
                return new SectionCheckBoxEx(mContext);
            case SLIDER_VIEW_EX:
                return new SectionRangeSliderEx(mContext);
            case SPINNER_ICON_MULTIPLE_VIEW_EX:
                // The four icon and color spinner types share one class and are told apart by the
                // SectionType passed in.
                return new SectionSpinnerMultipleOrSingleEx(mContext, SectionType.SPINNER_ICON_MULTIPLE_VIEW_EX, adType);
            case SPINNER_COLOR_MULTIPLE_VIEW_EX:
                return new SectionSpinnerMultipleOrSingleEx(mContext, SectionType.SPINNER_COLOR_MULTIPLE_VIEW_EX, adType);
            case SPINNER_ICON_SINGLE_VIEW_EX:
                return new SectionSpinnerMultipleOrSingleEx(mContext, SectionType.SPINNER_ICON_SINGLE_VIEW_EX, adType);
            case SPINNER_COLOR_SINGLE_VIEW_EX:
                return new SectionSpinnerMultipleOrSingleEx(mContext, SectionType.SPINNER_COLOR_SINGLE_VIEW_EX, adType);
            case SPINNER_GROUP_VIEW_EX:
                return new SectionSpinnerGroupViewEx(mContext, adType);
            case HALVA_WIDGET:
                return new HalvaComponent(mContext);
        }

        return null;
    }
}
