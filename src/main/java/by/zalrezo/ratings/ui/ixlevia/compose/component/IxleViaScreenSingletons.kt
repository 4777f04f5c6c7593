/*
 * Holds fixed composable lambdas that render IxleViaScreenContent for five hand-built
 * IxleViaScreenState cases (loading, empty, buyers only, disabled buyers only, both), plus two 12
 * dp spacer items for a lazy list. Each public val forwards to a private object's Content, which
 * builds its state inline and passes a handler that ignores every action. Because the lambdas are
 * vals of an object, each is created once and every caller gets the same instance.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ixlevia.IxleViaAction
import ixlevia.IxleViaItemData
import ixlevia.IxleViaScreenState
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

internal object IxleViaScreenSingletons {

    val loadingContent: @Composable () -> Unit = {
        LoadingIxleViaContent.Content()
    }

    val emptyContent: @Composable () -> Unit = {
        EmptyIxleViaContent.Content()
    }

    val firstListOnlyContent: @Composable () -> Unit = {
        FirstListOnlyContent.Content()
    }

    val secondListOnlyContent: @Composable () -> Unit = {
        SecondListOnlyContent.Content()
    }

    val bothListsContent: @Composable () -> Unit = {
        BothListsContent.Content()
    }

    /**
     * The LazyItemScope receiver lets this lambda be passed as lazy item content;
     * with(FirstSpacerItem) brings that object's member extension Content into scope so it can be
     * called.
     */
    val firstSpacerItem: @Composable LazyItemScope.() -> Unit = {
        with(FirstSpacerItem) { Content() }
    }

    val secondSpacerItem: @Composable LazyItemScope.() -> Unit = {
        with(SecondSpacerItem) { Content() }
    }

    // Sample buyers shown in the first list of the previews
    private fun getBuyers(): List<IxleViaItemData> = listOf(
        IxleViaItemData("1", "Name", "", "lastms", "", true, true),
        IxleViaItemData("2", "Name", "", "lastms", "", false, true),
        IxleViaItemData("3", "Name", "", "lastms", "", false, true),
    )

    // Sample buyers shown in the second list of the previews
    private fun getDisabledBuyers(): List<IxleViaItemData> = listOf(
        IxleViaItemData("4", "Name", "", "lastms", "", true, false),
        IxleViaItemData("5", "Name", "", "lastms", "", true, false),
        IxleViaItemData("6", "Name", "", "lastms", "", true, false),
    )

    /**
     * Every state object below pairs one fixed IxleViaScreenState with a no-op onEvent, so these
     * screens ignore all actions.
     */
    private object LoadingIxleViaContent {
        @Composable
        fun Content() {
            // Only isLoading is set here, and IxleViaAppBar maps a loading state to an empty title
            // rather than to no bar.
            IxleViaScreenContent(
                state = IxleViaScreenState(
                    isLoading = true,
                ),
                handleAction = ::onEvent,
            )
        }

        // The parameter is never read, so every action, of any kind, is dropped.
        private fun onEvent(it: IxleViaAction) = Unit
    }

    /**
     * Only buyers is set to empty here; other fields keep their IxleViaScreenState defaults.
     */
    private object EmptyIxleViaContent {
        @Composable
        fun Content() {
            IxleViaScreenContent(
                state = IxleViaScreenState(
                    buyers = emptyList(),
                ),
                handleAction = ::onEvent,
            )
        }

        private fun onEvent(it: IxleViaAction) = Unit
    }

    private object FirstListOnlyContent {
        @Composable
        fun Content() {
            // A non-empty buyers list is what IxleViaAppBar checks when choosing the pick-buyer
            // title, as long as the state is not loading.
            IxleViaScreenContent(
                state = IxleViaScreenState(
                    adTitle = "объявка",
                    buyers = getBuyers(),
                    disabledBuyers = emptyList(),
                ),
                handleAction = ::onEvent,
            )
        }

        private fun onEvent(it: IxleViaAction) = Unit
    }

    private object SecondListOnlyContent {
        @Composable
        fun Content() {
            // IxleViaAppBar checks buyers, not disabledBuyers, so this case gets no pick-buyer
            // title even though a list is shown.
            IxleViaScreenContent(
                state = IxleViaScreenState(
                    adTitle = "объявка",
                    buyers = emptyList(),
                    disabledBuyers = getDisabledBuyers(),
                ),
                handleAction = ::onEvent,
            )
        }

        private fun onEvent(it: IxleViaAction) = Unit
    }

    private object BothListsContent {
        @Composable
        fun Content() {
            // Each call to getBuyers and getDisabledBuyers builds a new list, so this state does
            // not share list instances with the other cases.
            IxleViaScreenContent(
                state = IxleViaScreenState(
                    adTitle = "объявка",
                    buyers = getBuyers(),
                    disabledBuyers = getDisabledBuyers()
                ),
                handleAction = ::onEvent,
            )
        }

        private fun onEvent(it: IxleViaAction) = Unit
    }

    private object SecondSpacerItem {
        @Composable
        fun LazyItemScope.Content() {
            // This spacer has the same 12 dp height as FirstSpacerItem but is a separate object,
            // so changing one leaves the other as it is.
            ZalrezoBackgroundSpacer(
                height = 12.dp
            )
        }
    }

    private object FirstSpacerItem {
        @Composable
        fun LazyItemScope.Content() {
            ZalrezoBackgroundSpacer(
                height = 12.dp
            )
        }
    }
}
