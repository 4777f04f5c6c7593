package by.zalrezo.re.ui.epoxy

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
            { frameLayout ->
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
