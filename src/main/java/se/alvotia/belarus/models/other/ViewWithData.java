/*
 * Contract for a custom view that inflates its layout, reads styled attributes, sets up its child
 * views and listeners, and exposes its entered values as a name-to-object map. It also covers
 * saving and restoring state through a Bundle, showing and clearing per-field errors, and
 * validating fields.
 */
package se.alvotia.belarus.models.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public interface ViewWithData {

    View inflateView(Context context);

    TypedArray getTypeArray(Context context, AttributeSet attrs, int[] styleable);

    void initViews(TypedArray a);

    void initComponents(View v);

    void initFieldViews();

    void initListeners();

    HashMap<String, Object> getAllData();

    void onSaveInstanceState(Bundle outState);

    void onViewStateRestored(Bundle savedInstanceState);

    void clearAllErrorTitles();

    boolean setError(String error_view, String error);

    boolean validateFields();
}
