/*
 * Shows a sign-in screen with a tab row that switches a two-page pager between the login and
 * registration content passed in by the caller, plus error and loading overlays on top. The caller
 * owns the selected tab: tab clicks only call onUpdateTab, and the pager moves when a new tab
 * value comes back. A non-null error is copied into local state so the error overlay can be
 * dismissed here without the caller clearing it. The close button finishes the host Activity.
 */
package by.zalrezo.auth.ui.auth.compose.component

import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.tab.model.ZalrezoTabSize
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import by.zalrezo.resources.R
import app.icons.basic.CloseBold
import icons.IconHolderB
import scaffold.ZalrezoScaffold
import scaffold.ToolbarNew as ZalrezoToolbar
import app.ui.tab.ZalrezoSimpleTabRow
import app.theme.tokens.ZalrezoTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AuthScreenContent(
    visible: Boolean,
    error: Throwable?,
    tab: AuthScreenType,
    snackBarHostState: SnackbarHostState,
    loginScreenContent: @Composable () -> Unit,
    registrationScreenContent: @Composable () -> Unit,
    onUpdateTab: (AuthScreenType) -> Unit,
    onErrorRetryClick: () -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keeps the last non-null error so the overlay still has something to render while it fades
    // out after showError turns false; the placeholder Throwable is never shown, since showError
    // is only set together with a real error.
    var errorInternal by remember { mutableStateOf(Throwable()) }
    var showError by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The page count is fixed at 2, one page for each branch of the pager below, and the first
    // page comes from the incoming tab.
    val pagerState: PagerState =
        rememberPagerState(tab.tabIndex) { 2 }
    // Keyed on the error value: a null error does not hide the overlay, and the same error passed
    // again does not reopen it after a dismiss.
    LaunchedEffect(error) {
        if (error != null) {
            errorInternal = error
            showError = true
        }
    }
    // Also runs on first composition, when the pager is already on that page; hiding the keyboard
    // and clearing focus keeps the page that is leaving from holding input.
    LaunchedEffect(tab) {
        keyboard?.hide()
        focusManager.clearFocus()
        pagerState.animateScrollToPage(tab.tabIndex)
    }
    ZalrezoScaffold(
        modifier = Modifier.testTag("AuthScreen"),
        topBar = {
            ZalrezoToolbar(
                title = null,
                icon = IconHolderB.CloseBold,
                onButtonClick = {
                    (context as? Activity)?.finish()
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
        snackbarHostState = snackBarHostState,
        containerColor = ZalrezoTheme.colors.background.primary,
    ) {
        Column(Modifier
            .animateContentSize()
            .fillMaxSize()
            .padding(it)) {
            // selectedTab is the caller's tab, so a click shows only after onUpdateTab leads to a
            // new tab value.
            ZalrezoSimpleTabRow(
                tabItems = AuthScreenType.values(),
                selectedTab = tab,
                size = ZalrezoTabSize.M,
                onTabClick = { selected -> onUpdateTab(selected as AuthScreenType) }
            )
            // User swiping is off so the page can only follow the tab. beyondViewportPageCount = 1
            // keeps the other page composed.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize(),
                beyondViewportPageCount = 1,
                userScrollEnabled = false
            ) { page ->
                when (page) {
                    AuthScreenType.Login.tabIndex -> loginScreenContent()
                    AuthScreenType.Registration.tabIndex -> registrationScreenContent()
                }
            }
        }
        // Drawn after the Column so it covers the tabs and pages; the spinner below is drawn over
        // this overlay.
        ZalrezoFadeAnimatedVisibility(showError) {
            ZalrezoErrorScreenContent(
                throwable = errorInternal,
                modifier = Modifier.navigationBarsPadding(),
                backButtonText = stringResource(R.string.back),
            ) {
                // The overlay is hidden before the retry callback runs.
                showError = false
                onErrorRetryClick()
            }
        }
        ZalrezoFadeAnimatedVisibility(visible) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
