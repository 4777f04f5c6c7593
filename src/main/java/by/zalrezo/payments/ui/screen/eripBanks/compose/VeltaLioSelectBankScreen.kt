/*
 * Shows a list of banks for payment and opens the bank the user picks. The screen builds its view
 * model from the passed factory, asks it to load banks once, and collects its state to choose
 * between a loader, an error with retry, and the bank list. Each card in the list passes its bank
 * to openBank. openBank first tries the bank's installed app by package name, then its URL through
 * a chooser, and finally the in-app web view.
 */
package by.zalrezo.payments.ui.screen.eripBanks.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.withNavBarPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImagePainter
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.payments.ui.screen.eripBanks.VeltaLioSelectBankViewModel
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import eripbanks.EripBanksState
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.payment2.VeltaLioBankItem
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.emphasized
import viewmodel.HistoryViewModelFactoryState

/** Экран выбора банка для оплаты через ЕРИП. */
@Composable
fun VeltaLioSelectBankScreen(
    viewModelProviderState: HistoryViewModelFactoryState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val viewModel: VeltaLioSelectBankViewModel =
        viewModel(factory = viewModelProviderState.factory)

    // Keyed on Unit, so loading starts when the screen enters composition and not on
    // recomposition; leaving and re-entering the screen loads again.
    LaunchedEffect(Unit) {
        viewModel.loadBanks()
    }

    val screenState by viewModel.state.collectAsState()

    // The lambda is built once and kept across recompositions, so every card gets the same
    // callback instance; it captures the context read at first composition.
    val onBankSelected by remember {
        mutableStateOf<(VeltaLioBankItem) -> Unit>({ bank -> openBank(bank, context) })
    }

    when {
        // Loading is checked first, so a state with both isLoading true and an error still shows
        // the loader; the error appears only after loading ends.
        screenState.isLoading -> ZalrezoProgressScreen(modifier = modifier)
        // Retry calls the same loadBanks as the initial effect.
        screenState.error != null -> ZalrezoErrorScreenContent(
            error = screenState.error!!,
            modifier = modifier,
            onClick = { viewModel.loadBanks() },
        )
        else -> EripSelectBanksContent(
            state = screenState,
            modifier = modifier,
            onBankSelected = onBankSelected,
        )
    }
}

/**
 * One bank row: a full-width bordered card with the bank icon at 40dp and the bank name; tapping
 * anywhere on the card passes this bank to the callback.
 */
@Composable
fun SelectBankItem(
    bank: VeltaLioBankItem,
    onBankSelected: (VeltaLioBankItem) -> Unit,
) {
    ZalrezoCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = KufarTheme.shapes.card,
        borderWidth = 1.dp,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        borderColor = KufarTheme.colors.border.neutral.base,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        enabled = true,
        onClick = { onBankSelected(bank) },
    ) {
        ZalrezoAsyncImagePainter(
            model = bank.icon,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit,
        )

        KufarBackgroundSpacer(8.dp)

        zalrezoText(
            text = bank.bankName,
            textStyle = KufarTheme.typography.body.emphasized(),
        )
    }
}

@Composable
fun EripSelectBanksContent(
    state: EripBanksState,
    modifier: Modifier = Modifier,
    onBankSelected: (VeltaLioBankItem) -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .zalrezoBackground(color = KufarTheme.colors.border.neutral.tertiary),
        contentPadding = PaddingValues(top = 24.dp, bottom = 16.dp).withNavBarPadding(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Bank names serve as list keys, so they must be unique within state.banks, because
        // Compose rejects duplicate keys in a lazy list; an empty list renders an empty
        // background.
        items(
            items = state.banks,
            key = { it.bankName },
        ) { bank ->
            SelectBankItem(
                bank = bank,
                onBankSelected = onBankSelected,
            )
        }
    }
}

fun openBank(
    bank: VeltaLioBankItem,
    context: android.content.Context,
) {
    if (bank.packageName != null) {
        // Returns null when no launchable activity is found for that package, in which case the
        // code falls through to the URL path.
        context.packageManager
            .getLaunchIntentForPackage(bank.packageName!!)
            ?.let {
                context.startActivity(it)
                // Returning here skips the URL handling once the bank app has started.
                return
            }
    }

    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(bank.url))
    // The chooser wraps the view intent, so the user picks the handling app with the given title
    // instead of a default being used silently.
    val webIntent = Intent.createChooser(
        viewIntent,
        context.getString(R.string.vas_open_with),
    )

    // The view intent resolves whenever any app can handle ACTION_VIEW for the URL; when none
    // can, the in-app WebViewActivity shows the page instead, so a bank entry never fails to open.
    if (viewIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(webIntent)
    } else {
        context.startActivity(
            WebViewActivity.createIntent(
                context = context,
                url = bank.url,
            )
        )
    }
}
