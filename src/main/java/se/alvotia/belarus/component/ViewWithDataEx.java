/*
 * Base for form views whose SectionParameterEx fields live in a map keyed by field name. Errors
 * are set and cleared through that map, and values are saved and restored through it. The
 * constructor fixes the order: inflate the layout into this view, create the empty map, attach
 * listeners, pass styled attributes to initViews, recycle them, then run provideInit. The map is
 * created in initFieldViews from initComponents, so an override of initComponents that skips super
 * leaves it null.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.HashMap;

import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.ViewWithData;

public abstract class ViewWithDataEx extends LinearLayout implements ViewWithData {

    protected HashMap<String, SectionParameterEx> fieldViews;

    public ViewWithDataEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents(inflateView(context));
        initListeners();
        TypedArray a = getTypeArray(context, attrs, getStyleable());
        try {
            initViews(a);
        } finally {
            a.recycle();
        }
        provideInit();
    }

    @Override
    public View inflateView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A negative layout ID skips inflation, so initComponents receives null.
        if(getLayoutID() < 0){
            return null;
        }else{
            return layoutInflater.inflate(getLayoutID(), this, true);
        }
    }

    @Override
    public TypedArray getTypeArray(Context context, AttributeSet attrs, int[] styleable) {
        // Default style attribute and resource are 0, so only the given attributes and the theme
        // supply values.
        return context.getTheme().obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    public abstract int getLayoutID();

    public abstract int[] getStyleable();

    @Override
    public void initComponents(View contentView) {
        initFieldViews();
    }

    @Override
    public void initFieldViews() {
        fieldViews = new HashMap<>();
    }

    @Override
    public void initViews(TypedArray a) {
        //Empty realization
    }

    protected void provideInit() {
        //Empty realization
    }

    @Override
    public void clearAllErrorTitles(){
        if (fieldViews != null){
            for (SectionParameterEx section : fieldViews.values()) {
                section.clearErrorTitle();
            }
        }
    }

    @Override
    public boolean validateFields() {
        return false;
    }

    @Override
    public boolean setError(String fieldName, String errorMessage) {
        // Returns false and changes nothing for a null argument or a field name not in the map.
        if (fieldName != null && errorMessage != null && fieldViews.containsKey(fieldName)) {
            fieldViews.get(fieldName).setErrorText(errorMessage);
            return true;
        }
        return false;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null && fieldViews != null) {
            for (String key : fieldViews.keySet()) {
                // Only entries that are SectionData are applied; a missing key or another type
                // leaves the field unchanged.
                Serializable serializable = savedInstanceState.getSerializable(key);
                if (serializable instanceof SectionData){
                    fieldViews.get(key).setSectionValue((SectionData) serializable);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (fieldViews != null) {
            for (String key : fieldViews.keySet()) {
                // Each field's value is saved under its map key, which onViewStateRestored reads
                // back.
                outState.putSerializable(key, fieldViews.get(key).getSectionValue());
            }
        }
    }

    @Override
    public HashMap<String, Object> getAllData() {
        return null;
    }

}
