package by.zalrezo.re.ui.epoxy

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.ModelCollector

@Suppress(names = ["NOTHING_TO_INLINE"])
@Composable
public inline fun <reified T : EpoxyModel<*>> EpoxyInterop(
    modifier: Modifier = Modifier,
    noinline modelBuilder: T.() -> Unit,
) {
    // A new model is built on every recomposition, and T needs a public no-argument constructor.
    val model = T::class.java.newInstance()
    modelBuilder(model)

    AndroidView(
        factory = remember(model) {
            { context ->
                FrameLayout(context).apply {
                    // The built view is the only child, so update reads it at index 0.
                    addView(model.buildView(this))
                }
            }
        },
        modifier = modifier,
        update = remember(model) {
            { frameLayout: FrameLayout ->
                val itemView = frameLayout.getChildAt(0)
                (model as EpoxyModel<View>).bind(itemView)
                (model as GeneratedModel<View>).handlePostBind(itemView, 0)
            }
        },
    )
}

public fun ModelCollector.zalrezoComposableWithEpoxyModelInterop(
    id: String,
    vararg keys: Any?,
    composeFunction: @Composable () -> Unit,
    modelAction: (ComposeEpoxyModel.() -> Unit)? = null
) {
    val model = ComposeEpoxyModel(
        keys = arrayOf(keys),
        composeFunction = { composeFunction() },
    )
    model.id(id)
    add(model)
    modelAction?.invoke(model)
}

/**
 * Unlike the ModelCollector extensions, this never calls add, and the model reaches only modelAction.
 */
public fun composeEpoxyModel(
    id: String,
    vararg keys: Any?,
    composeFunction: @Composable () -> Unit,
    modelAction: ComposeEpoxyModel.() -> Unit,
) {
    val model = ComposeEpoxyModel(
        keys = keys,
        composeFunction = composeFunction,
    )
    model.id(id)
    modelAction(model)
}

/**
 * Same as zalrezoComposableWithEpoxyModelInterop, but with no hook to configure the model.
 */
public fun ModelCollector.zalrezoComposableInterop(
    id: String,
    vararg keys: Any?,
    composeFunction: @Composable () -> Unit,
) {
    add(
        ComposeEpoxyModel(
            keys = arrayOf(keys),
            composeFunction = { composeFunction() },
        )
            .id(id)
    )
}

/**
 * Epoxy model that shows composeFunction in a ComposeView. It has no layout resource: the view is
 * built in code. keys stand for the content, so two models with the same id and equal keys are
 * equal and Epoxy skips rebinding.
 */
public class ComposeEpoxyModel(
    private val keys: Array<out Any?>,
    private val composeFunction: @Composable () -> Unit,
) : EpoxyModel<ComposeView>() {

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = ComposeView(parent.context)

    override fun bind(view: ComposeView) {
        view.setContent(composeFunction)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeEpoxyModel) return false
        return super.equals(other) && keys.contentDeepEquals(other.keys)
    }

    override fun hashCode(): Int = 31 * super.hashCode() + keys.contentDeepHashCode()
}
