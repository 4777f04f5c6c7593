/*
 * Renders one limit package as a card inside a FrameLayout and reports taps on it. setLimitPackage
 * stores the package and fills the amount, discount, price and duration views from it. A click
 * anywhere on the view hands that stored package to the listener, so setLimitPackage must run
 * before the view can be clicked. The checked state is drawn by a Compose radio button, and the
 * card background switches between a color resource and the layout's own background.
 */
package by.zalrezo.vas.limits.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.vas.limits.R
import androidx.core.content.ContextCompat
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import compose.radiobutton.ZalrezoRadioButton as AppRadioButton
import app.theme.tokens.ZalrezoTheme as AppTheme

class LimitPackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var container: ConstraintLayout

    private lateinit var advertsAmount: TextView

    private lateinit var discount: TextView

    private lateinit var price: TextView

    private lateinit var selector: ComposeView

    private lateinit var packageDuration: TextView

    private var listener: OnLimitPackageSelectedListener? = null

    private lateinit var limitPackage: LimitPackageType

    /**
     * Saved so the inflated background can be rebuilt after setLimitBackgroundColor has replaced
     * it with a plain color.
     */
    private var defaultContainerBackground: Drawable.ConstantState? = null

    init {
        initViews()
    }

    interface OnLimitPackageSelectedListener {
        fun onPackageSelected(limitPackage: LimitPackageType)
    }

    /**
     * Runs from init, so every lateinit view field is bound before any setter runs; attachToRoot
     * true makes the inflated layout a child of this frame.
     */
    fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_limit_package, this, true)
        container = findViewById(R.id.container)
        // Taken before any color change; it stays null when the layout defines no background.
        defaultContainerBackground = container.background?.constantState
        advertsAmount = findViewById(R.id.adverts_amount)
        discount = findViewById(R.id.discount)
        price = findViewById(R.id.price)
        selector = findViewById(R.id.selector)
        packageDuration = findViewById(R.id.limit_package_duration)
        setOnClickListener(this)
    }

    /**
     * Does nothing when no listener is set.
     */
    override fun onClick(view: View?) {
        listener?.onPackageSelected(limitPackage)
    }

    fun setAdvertsAmount(amount: Int) {
        // amount both picks the plural form and fills the format argument, so 1 and 5 get
        // different wording.
        advertsAmount.text = context.resources.getQuantityString(ResourcesR.plurals.adverts_amount, amount, amount)
    }

    /**
     * Each call replaces the ComposeView's content with a radio button in the new state.
     */
    fun setChecked(checked: Boolean) {
        selector.setContent {
            AppTheme {
                AppRadioButton(selected = checked)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDiscount(discountPercent: String) {
        // Only the exact string "0" hides the label; any other value, such as "15", shows "-15%".
        if (discountPercent == "0") {
            this.discount.visibility = GONE
        } else {
            this.discount.visibility = VISIBLE
            this.discount.text = "-$discountPercent%"
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a color int.
     */
    fun setLimitBackgroundColor(color: Int?) {
        // A null color restores the layout's original background.
        if (color != null) {
            container.setBackgroundColor(ContextCompat.getColor(context, color))
        } else {
            // A fresh drawable is built from the saved state; with no saved state the background
            // becomes null.
            container.background = defaultContainerBackground?.newDrawable()
        }
    }

    fun setLimitPackage(limitPackageType: LimitPackageType) {
        this.limitPackage = limitPackageType
        this.setAdvertsAmount(limitPackageType.slots)
        this.setDiscount(limitPackageType.discount)
        this.setPrice(limitPackageType.price)
        // The duration label depends on the slot count: 1 slot hides it, 2 or more show it.
        this.setPackageDuration(limitPackageType.slots)
    }

    fun setOnLimitPackageSelectedListener(listener: OnLimitPackageSelectedListener?) {
        this.listener = listener
    }

    fun setPackageDuration(slots: Int) {
        packageDuration.visibility = if (slots > 1) VISIBLE else GONE
    }

    /**
     * Pads the inner container rather than this view, and always leaves its bottom padding at 0.
     */
    fun setPadding(padding: Int) {
        container.setPadding(padding, padding, padding, 0)
    }

    fun setPrice(price: String) {
        this.price.text = price
    }
}
