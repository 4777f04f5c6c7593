/*
 * Provides an abstract container view that fills itself with a RecyclerView and styles that list
 * with a ViewTheme. Each constructor records a theme, either read from layout attributes or passed
 * in, and then calls init(). init() sets up the list, applies default padding and spacing, and
 * binds the stored theme. bindViewTheme() applies the theme's padding and spacing and binds the
 * current view model again. Subclasses supply the layout manager, the item decoration and the
 * click listener, and createAdapter() combines these with the theme's item themes.
 */
package com.fenlelia.trust.feedback.output.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlelia.trust.common.ui.TrustBaseLoaderView
import com.fenlelia.trust.common.util.trustGetDimensionNullable
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.output.privatelisting.FeedbackPrivateFinishedView
import com.fenlelia.trust.feedback.output.privatelisting.FeedbackPrivatePendingView
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackListItem

/**
 * Base view for feedback listings, showing the list items in a [RecyclerView] styled by a [ViewTheme].
 */
abstract class TrustFeedbackListingView<K, M, VM> : TrustBaseLoaderView<K, M, VM> {

    /**
     * Created with the view's context when the instance is constructed, before any constructor
     * body runs, so init() can configure it straight away.
     */
    protected val recyclerView = RecyclerView(context)
    var viewTheme: ViewTheme? = null
        protected set

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // This must be set before init() runs, because init() falls back to this value when no
        // theme was passed in.
        attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        init()
    }

    /**
     * Stores the theme and applies its padding and spacing. If a view model is already set, it is
     * bound again so the new theme can take effect on the current content.
     */
    fun bindViewTheme(theme: ViewTheme) {
        viewTheme = theme
        setRecyclerSpacing(theme.listPadding, theme.itemSpacing)
        viewModel?.let {
            bindViewModel(it)
        }
    }

    /**
     * Sets up the list and applies the supplied theme, falling back to the one read from the attributes.
     */
    fun init() {
        recyclerView.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Letting items draw inside the padding lets them scroll through the padded area
            // instead of being clipped at its edge.
            clipToPadding = false
            layoutManager = getLayoutManager()
            itemAnimator = null
        }
        // These defaults apply to every instance. A theme bound afterwards only overrides the
        // values it actually sets.
        setRecyclerSpacing(
            resources.getDimensionPixelOffset(R.dimen.trust_spacing_double),
            resources.getDimensionPixelOffset(R.dimen.trust_spacing_regular)
        )
        addView(recyclerView)
        (suppliedViewTheme ?: attrsViewTheme)?.let {
            bindViewTheme(it)
        }
    }

    override fun clearView() {
        // Detaching the adapter empties the list without changing its layout manager or
        // decorations.
        recyclerView.adapter = null
    }

    /**
     * Returns null while config is null. Each item theme may be null on its own and is passed to
     * the adapter as it is.
     */
    protected fun createAdapter(listItems: List<FeedbackListItem>): FeedbackListingAdapter? {
        return config?.let {
            FeedbackListingAdapter(
                config = it,
                participantTheme = viewTheme?.participantItemTheme,
                privateFinishedTradeTheme = viewTheme?.privateFinishedTradeTheme,
                privatePendingTradeTheme = viewTheme?.privatePendingTradeTheme,
                items = listItems,
                clickListener = getAdapterInteractionListener()
            )
        }
    }

    /**
     * A null value leaves that setting unchanged. For example, a theme with itemSpacing 8 and no
     * listPadding keeps the default padding but replaces the default item spacing.
     */
    private fun setRecyclerSpacing(listPadding: Int?, itemSpacing: Int?) {
        listPadding?.let {
            recyclerView.setPadding(it, it, it, it)
        }
        itemSpacing?.let {
            // Remove all decorations
            while (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            val dec = getItemDecorator(it)
            recyclerView.addItemDecoration(dec)
        }
    }

    protected abstract fun getLayoutManager(): RecyclerView.LayoutManager

    abstract fun getAdapterInteractionListener(): FeedbackListingAdapter.InteractionListener

    protected abstract fun getItemDecorator(spacing: Int): RecyclerView.ItemDecoration

    /**
     * Used when the view is created in code rather than inflated, so no attribute theme exists and
     * only the supplied theme is considered.
     */
    constructor(context: Context, themeWrapper: ViewTheme?) : super(context) {
        suppliedViewTheme = themeWrapper
        init()
    }

    private var attrsViewTheme: ViewTheme? = null
    private var suppliedViewTheme: ViewTheme? = null

    data class ViewTheme
    /**
     * The internal constructor means code outside the module creates instances through Builder.
     */
    internal constructor(
        val participantItemTheme: FeedbackParticipantView.ViewTheme? = null,
        val privateFinishedTradeTheme: FeedbackPrivateFinishedView.ViewTheme? = null,
        val privatePendingTradeTheme: FeedbackPrivatePendingView.ViewTheme? = null,
        val itemSpacing: Int? = null,
        val listPadding: Int? = null
    ) {
        class Builder() {

            private var participantItemTheme: FeedbackParticipantView.ViewTheme? = null
            private var privateFinishedTradeTheme: FeedbackPrivateFinishedView.ViewTheme? = null
            private var privatePendingTradeTheme: FeedbackPrivatePendingView.ViewTheme? = null
            private var itemSpacing: Int? = null
            private var listPadding: Int? = null

            /**
             * Copies every field of an existing theme, so a caller can change a few values and
             * build a modified copy.
             */
            internal constructor(viewTheme: ViewTheme) : this() {
                participantItemTheme = viewTheme.participantItemTheme
                privateFinishedTradeTheme = viewTheme.privateFinishedTradeTheme
                privatePendingTradeTheme = viewTheme.privatePendingTradeTheme
                itemSpacing = viewTheme.itemSpacing
                listPadding = viewTheme.listPadding
            }

            fun build() = ViewTheme(
                participantItemTheme = participantItemTheme,
                privateFinishedTradeTheme = privateFinishedTradeTheme,
                privatePendingTradeTheme = privatePendingTradeTheme,
                itemSpacing = itemSpacing,
                listPadding = listPadding
            )

            /**
             * Each setter returns the builder itself so calls can be chained, and passing null
             * clears that value.
             */
            fun participantItemTheme(viewTheme: FeedbackParticipantView.ViewTheme?) = apply {
                participantItemTheme = viewTheme
            }

            fun privateFinishedTradeTheme(viewTheme: FeedbackPrivateFinishedView.ViewTheme?) = apply {
                privateFinishedTradeTheme = viewTheme
            }

            fun privatePendingTradeTheme(viewTheme: FeedbackPrivatePendingView.ViewTheme?) = apply {
                privatePendingTradeTheme = viewTheme
            }

            fun itemSpacing(spacing: Int?) = apply {
                itemSpacing = spacing
            }

            fun listPadding(padding: Int?) = apply {
                listPadding = padding
            }
        }

        companion object {

            /**
             * Returns null when there are no attributes. Otherwise it builds a theme from the
             * nested view themes and this view's own padding and spacing attributes, and each
             * value may come back null.
             */
            internal fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? =
                if (attrs == null) {
                    null
                } else {
                    with(Builder()) {
                        val typedArray = context.theme.obtainStyledAttributes(
                            attrs, R.styleable.TrustFeedbackListingView, 0, 0
                        )
                        try {
                            participantItemTheme(FeedbackParticipantView.ViewTheme.buildFromAttrs(context, attrs))
                            privateFinishedTradeTheme(FeedbackPrivateFinishedView.ViewTheme.buildFromAttrs(context, attrs))
                            privatePendingTradeTheme(FeedbackPrivatePendingView.ViewTheme.buildFromAttrs(context, attrs))
                            listPadding(typedArray.trustGetDimensionNullable(R.styleable.TrustFeedbackListingView_trust_listPadding))
                            itemSpacing(typedArray.trustGetDimensionNullable(R.styleable.TrustFeedbackListingView_trust_itemSpacing))
                            build()
                        } finally {
                            // Recycling in the finally block releases the TypedArray even if one
                            // of the nested buildFromAttrs calls throws.
                            typedArray.recycle()
                        }
                    }
                }
        }
    }
}
