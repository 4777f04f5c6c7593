package com.oblera.android.rocket.northstarui.components.list

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.oblera.android.rocket.northstarui.R

/**
 * A list attribute with a label and a value.
 */
internal class ListAttribute(context: Context) : LinearLayout(context) {

    /**
     * Shows the map key given through setLabel.
     */
    val labelAttribute: TextView

    val valueAttribute: TextView

    init {
        // Attaches to this view, so the inflated label and value views exist before the lookups
        // below; swapping the order would make findViewById return null.
        LayoutInflater.from(context).inflate(R.layout.layout_list_attribute, this, true)
        labelAttribute = findViewById(R.id.list_attribute_label)
        valueAttribute = findViewById(R.id.list_attribute_value)
    }

    /**
     * Sets the label of this list attribute.
     */
    fun setLabel(text: String) {
        labelAttribute.text = text
    }

    /**
     * Sets the value of this list attribute.
     */
    fun setValue(text: String) {
        valueAttribute.text = text
    }

}
