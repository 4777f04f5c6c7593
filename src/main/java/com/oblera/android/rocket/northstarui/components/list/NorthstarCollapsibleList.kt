package com.oblera.android.rocket.northstarui.components.list

import android.animation.LayoutTransition
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.oblera.android.rocket.northstarui.R

/**
 * List view that shows up to [MINIMUM_EXPANDABLE_SIZE] items, and if there are more, make the others items collapsible
 * by expanding this view with an animation.
 */
class NorthstarCollapsibleList : LinearLayout, NorthstarListInterface {

    /**
     * Full container height, captured on the first layout; 0 until then.
     */
    private var initialSize = 0

    private var content: Map<String, String> = emptyMap()

    private var isFirstTime: Boolean = true

    private lateinit var container: LinearLayout

    private lateinit var collapsibleButton: TextView

    private var collapsed: Boolean = true

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_list_expandable, this)
        container = findViewById(R.id.expandable_content)
        collapsibleButton = findViewById(R.id.expandable_button)
        enableLayoutTransition()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_list_expandable, this)
        container = findViewById(R.id.expandable_content)
        collapsibleButton = findViewById(R.id.expandable_button)
        enableLayoutTransition()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_list_expandable, this)
        container = findViewById(R.id.expandable_content)
        collapsibleButton = findViewById(R.id.expandable_button)
        enableLayoutTransition()
    }

    /**
     * Sets the content of this list.
     */
    override fun setContent(content: Map<String, String>) {
        this.content = content
        // Clears old rows so calling this again does not append duplicates. The collapsed height
        // and full height are measured again on the next layout, and the button is hidden when
        // the new content fits.
        container.removeAllViews()
        addListAttributeViews()
        if (!isFirstTime) {
            val params = container.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams = params
        }
        isFirstTime = true
        collapsed = true
        toggleCollapsibleButton()
        if (content.size > MINIMUM_EXPANDABLE_SIZE) {
            showCollapsibleButton()
        } else {
            collapsibleButton.visibility = View.GONE
        }
    }

    /**
     * Adds [ListAttribute]'s to the container.
     */
    private fun addListAttributeViews() {
        for ((key, value) in content) {
            val listAttribute = ListAttribute(context)
            listAttribute.setLabel(key)
            listAttribute.setValue(value)
            container.addView(listAttribute)
        }
    }

    /**
     * Enables animation when elements are added or removed from the container.
     */
    private fun enableLayoutTransition() {
        val layoutTransition = container.layoutTransition
        // CHANGING transitions exist only from Jelly Bean on; older versions keep the container's
        // default transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    /**
     * Shows the text view that toggles more/less after the list if the content size is bigger than
     * [MINIMUM_EXPANDABLE_SIZE].
     */
    private fun showCollapsibleButton() {
        collapsibleButton.setOnClickListener {
            toggleCollapsibleContainer()
            toggleCollapsibleButton()
        }
        collapsibleButton.visibility = View.VISIBLE
    }

    /**
     * Toggles the height of the collapsible container.
     */
    private fun toggleCollapsibleContainer() {
        val layoutParams = container.layoutParams
        // collapsed is read before it flips: when collapsed, expand to the remembered full height,
        // otherwise shrink back to four rows.
        layoutParams.height = when(collapsed){
            true -> initialSize
            false -> getContainerMinimumExpandableHeight()
        }
        container.layoutParams = layoutParams
        collapsed = !collapsed
    }

    /**
     * Toggles the button that show more/less text, according to current state.
     */
    private fun toggleCollapsibleButton() {
        // Reads the state already flipped by toggleCollapsibleContainer, so the click listener
        // must call that first.
        if (collapsed) {
            collapsibleButton.text = resources.getText(R.string.show_more_details)
            collapsibleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_arrow_expand_down_wrapped), null)
        } else {
            collapsibleButton.text = resources.getText(R.string.show_less_details)
            collapsibleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.ic_arrow_expand_up_wrapped), null)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        resizeContainerToMinimumExpandableSize()
    }

    /**
     * On the first layout, remembers the full container height and shrinks the container to the height of
     * the first [MINIMUM_EXPANDABLE_SIZE] items.
     */
    private fun resizeContainerToMinimumExpandableSize() {
        // Runs once, on the first layout after content with more than four items; later layouts
        // keep the collapsed height.
        if (content.size > MINIMUM_EXPANDABLE_SIZE && isFirstTime) {
            val params = container.layoutParams
            params.height = getContainerMinimumExpandableHeight()
            // Read before the new params apply, so this is the full height of all items; expanding
            // restores it.
            initialSize = container.height
            // Posted because changing layout params inside onLayout would request a layout while
            // one is in progress.
            post { container.layoutParams = params }
            isFirstTime = false
        }
    }

    /**
     * Retrieves the height of only the first [MINIMUM_EXPANDABLE_SIZE] items.
     */
    private fun getContainerMinimumExpandableHeight(): Int {
        // Sums the first four child heights, e.g. rows of 48, 48, 60 and 48 give 204. Only called
        // when more than four children exist, so getChildAt never returns null here.
        return (0 until MINIMUM_EXPANDABLE_SIZE).sumBy {
            container.getChildAt(it).height
        }
    }

    companion object {
        /**
         * Number of items shown while the list is collapsed.
         */
        const val MINIMUM_EXPANDABLE_SIZE = 4
    }
}
