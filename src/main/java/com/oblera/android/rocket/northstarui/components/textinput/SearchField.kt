/*
 * A SearchView that copies query-text focus into its selected state and sizes its inner text box
 * from a dimension resource.
 */
package com.oblera.android.rocket.northstarui.components.textinput

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.SearchView
import com.oblera.android.rocket.northstarui.R

class SearchField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.searchViewStyle) :
        SearchView(context, attrs, defStyleAttr) {

    init {
        setOnQueryTextFocusChangeListener { _: View, b: Boolean ->
            isSelected = b
        }

        val searchBox = findViewById<AutoCompleteTextView>(R.id.search_src_text)
        // The pixel unit is used because getDimensionPixelSize has already converted the
        // dimension, which avoids scaling it twice.
        searchBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.northstar_text_size_body).toFloat())
    }
}
