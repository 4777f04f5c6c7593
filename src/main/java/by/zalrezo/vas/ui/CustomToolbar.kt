/*
 * Compound toolbar view inflated from a layout, exposing a title, an optional beta badge and one
 * navigation icon. Callers choose either a back or a close action. Each setter shows its own
 * button and hides the other, so the last call decides which icon is visible. Both buttons simply
 * run the supplied lambda.
 */
package by.zalrezo.vas.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import by.zalrezo.vas.R

class CustomToolbar: LinearLayout {

    private val rootView : View
    private val backButton: ImageView
    private val closeButton: ImageView
    private val titleView: TextView
    private val betaView: TextView
    /**
     * Only the attribute-set constructor exists, so the view is meant to be created from XML
     * layouts.
     */
    constructor(
        context: Context,
        attr: AttributeSet
    ) : super(context, attr) {

        // With attachToRoot true the layout's children are added to this LinearLayout, and the
        // call returns this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, this, true)
        backButton = rootView.findViewById<ImageView>(R.id.back)!!
        closeButton = rootView.findViewById<ImageView>(R.id.close)!!
        titleView = rootView.findViewById<TextView>(R.id.title)!!
        betaView = rootView.findViewById<TextView>(R.id.beta)!!
    }

    /**
     * Also hides the close button, so back and close are never shown together by these setters.
     */
    fun setOnBackClickListener(action: () -> Unit) {
        backButton.setOnClickListener { handleBackClick(action, it) }
        backButton.visibility = View.VISIBLE
        closeButton.visibility = View.GONE
    }

    fun setOnCLoseClickListener(action: () -> Unit) {
        closeButton.setOnClickListener { handleCloseClick(action, it) }
        backButton.visibility = View.GONE
        closeButton.visibility = View.VISIBLE
    }

    fun setTitle(resID: Int) {
        titleView.setText(resID)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
     */
    fun setBetaVisibility(isVisible: Boolean) {
        betaView.visibility = if(isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The clicked view is ignored; only the action runs.
     */
    private fun handleBackClick(action: () -> Unit, view: View) {
        action.invoke()
    }

    private fun handleCloseClick(action: () -> Unit, view: View) {
        action.invoke()
    }
}
