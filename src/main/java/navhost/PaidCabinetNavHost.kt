/*
 * Hosts a five-destination navigation graph inside a Scaffold that has a shared error snack bar
 * with retry, and draws two leave-confirmation dialogs over it from the common state. Each screen
 * collects its own view model's StateFlow from the holder and turns user input into that view
 * model's action objects. Shared matters (snack bar, leave dialogs, chosen pack, closing) go up
 * through commonActionHandler. Screens exchange data only through shared objects: the packs screen
 * reads the categories view model's selection, and the pay screen gets the pack stored in the
 * common state. The flow follows the navigate calls: registration, then categories, packs and pay;
 * the dashboard also leads to categories.
 */
package navhost

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import by.zalrezo.category.model.Category
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyProfile
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import cabinet.CabinetScreenAction
import ch.PacksScreenAction
import common.CommonScreenState
import common.PaidCabinetCommonAction
import common.PaidCabinetViewModelHolder
import ih.PayScreenAction
import lg.Order
import lh.RegistrationAction
import lh.RegistrationField
import packs.PaidCabinetPack
import screen.PaidCabinetScreen
import vg.CategoriesScreenAction
import xg.PaidCabinetAccountStatus

/**
 * The paid cabinet's screens: registration (verify the company, then register it), the category
 * and the pack to buy, paying for it, and the company's dashboard. Each screen reads its view model
 * from [viewModelHolder]; what they share (the pack picked, the two "leave?" dialogs, the retry
 * snack bar) is [state], changed through [commonActionHandler].
 */
@Composable
fun PaidCabinetNavHost(
    viewModelHolder: PaidCabinetViewModelHolder,
    showRegistrationDialogForNew: Boolean,
    startScreen: PaidCabinetScreen,
    state: CommonScreenState,
    navHostController: NavHostController,
    commonActionHandler: (PaidCabinetCommonAction) -> Unit,
) {
    // remember keeps one host state across recompositions; a new one each time would drop a snack
    // bar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // The strings are resolved here during composition because stringResource cannot be called
    // inside the LaunchedEffect coroutine.
    val retryLabel = stringResource(R.string.retry)
    val errorText = stringResource(R.string.paid_cabinet_error)
    // Keyed on both values, so a change to either restarts the effect, and the restart cancels a
    // snack bar that is still waiting.
    LaunchedEffect(state.showSnackBar, state.snackBarAction) {
        // Copied into a local so the null check smart-casts, and the retry runs the action that
        // was current when the bar opened.
        val action = state.snackBarAction
        if (state.showSnackBar && action != null) {
            // showSnackbar suspends until the user taps the retry label or the bar is dismissed or
            // times out.
            val result = snackbarHostState.showSnackbar(errorText, actionLabel = retryLabel)
            // Closing is reported before the retry runs, so the flag resets either way. A retry
            // that fails again can then open a fresh bar through OpenSnackBar, which changes the
            // keys.
            commonActionHandler(PaidCabinetCommonAction.CloseSnackBar)
            // The action runs only when the retry label was tapped; a timeout or swipe just closes
            // the bar.
            if (result == SnackbarResult.ActionPerformed) action()
        }
    }
    // The Scaffold's content padding is passed to NavHost, so screens stay clear of the snack bar
    // area.
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        NavHost(
            navController = navHostController,
            startDestination = startScreen.route,
            modifier = Modifier.padding(padding),
        ) {
            // The caller's startScreen picks which of these routes opens first.
            composable(PaidCabinetScreen.Registration.route) {
                RegistrationScreen(viewModelHolder, showRegistrationDialogForNew, navHostController, commonActionHandler)
            }
            composable(PaidCabinetScreen.Categories.route) {
                CategoriesScreen(viewModelHolder, navHostController, commonActionHandler)
            }
            composable(PaidCabinetScreen.Packs.route) {
                PacksScreen(viewModelHolder, navHostController, commonActionHandler)
            }
            // The pack arrives from the common state, not as a route argument. A null pack shows
            // the screen without pack details and loads no order.
            composable(PaidCabinetScreen.Pay.route) {
                PayScreen(viewModelHolder, state.pack)
            }
            composable(PaidCabinetScreen.Dashboard.route) {
                DashboardScreen(viewModelHolder, navHostController, commonActionHandler)
            }
        }
    }
    // The dialogs come after the Scaffold, so they cover whichever destination is showing. Leave
    // closes the dialog, then closes the whole cabinet.
    if (state.showExitRegistrationDialog) {
        LeaveDialog(
            text = stringResource(R.string.paid_cabinet_exit_registration),
            onLeave = {
                commonActionHandler(PaidCabinetCommonAction.CloseExitRegistrationDialog)
                commonActionHandler(PaidCabinetCommonAction.Close)
            },
            onStay = { commonActionHandler(PaidCabinetCommonAction.CloseExitRegistrationDialog) },
        )
    }
    // Leaving the packs clears the chosen pack, then pops one screen. If nothing can be popped,
    // for example when packs was the start screen, the cabinet closes instead.
    if (state.showExitPacksDialog) {
        LeaveDialog(
            text = stringResource(R.string.paid_cabinet_exit_packs),
            onLeave = {
                commonActionHandler(PaidCabinetCommonAction.CloseExitPacksDialog)
                commonActionHandler(PaidCabinetCommonAction.PacksSelect(null))
                if (!navHostController.popBackStack()) commonActionHandler(PaidCabinetCommonAction.Close)
            },
            onStay = { commonActionHandler(PaidCabinetCommonAction.CloseExitPacksDialog) },
        )
    }
}

@Composable
private fun LeaveDialog(text: String, onLeave: () -> Unit, onStay: () -> Unit) {
    // Tapping outside the dialog counts as staying, the same as Cancel.
    AlertDialog(
        onDismissRequest = onStay,
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onLeave) { Text(stringResource(R.string.paid_cabinet_leave)) } },
        dismissButton = { TextButton(onClick = onStay) { Text(stringResource(R.string.cancel)) } },
    )
}

/** A retry the view model offers is shown as the common snack bar. */
@Composable
private fun RetrySnackBar(retryAction: (() -> Unit)?, commonActionHandler: (PaidCabinetCommonAction) -> Unit) {
    // Keyed on the lambda instance: each new retry action opens the common snack bar once, and
    // recomposing with the same instance does not reopen it. A null opens nothing and closes
    // nothing.
    LaunchedEffect(retryAction) {
        retryAction?.let { commonActionHandler(PaidCabinetCommonAction.OpenSnackBar(it)) }
    }
}

@Composable
private fun Title(text: String) {
    Text(text, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(bottom = 16.dp))
}

/**
 * Has two phases, chosen by whether the company profile still equals a default-constructed one.
 * Before verification it shows the VAT and bank inputs with Verify; afterwards it shows the
 * profile, a privacy checkbox and Register.
 */
@Composable
private fun RegistrationScreen(
    holder: PaidCabinetViewModelHolder,
    showRegistrationDialogForNew: Boolean,
    navController: NavHostController,
    commonActionHandler: (PaidCabinetCommonAction) -> Unit,
) {
    val viewModel = holder.registrationViewModel
    val state by viewModel.registrationScreenState.collectAsState()
    val handle = viewModel::handleRegistrationScreenActions
    // Starts as already shown when showRegistrationDialogForNew is false, so the notice appears
    // only when the caller asks for it. rememberSaveable keeps a dismissal across configuration
    // changes.
    var newDialogShown by rememberSaveable { mutableStateOf(!showRegistrationDialogForNew) }
    // Back never pops here; it asks the common state to show the exit-registration dialog.
    BackHandler { commonActionHandler(PaidCabinetCommonAction.ExitRegistrationDialog) }
    RetrySnackBar(state.retryAction, commonActionHandler)
    // When the status becomes NO, goes to categories and removes registration from the back stack
    // (inclusive), so back from categories cannot return here.
    LaunchedEffect(state.status) {
        if (state.status == PaidCabinetAccountStatus.NO) {
            navController.navigate(PaidCabinetScreen.Categories.route) {
                popUpTo(PaidCabinetScreen.Registration.route) { inclusive = true }
            }
        }
    }
    // Any difference from the default profile, by equals, counts as verified.
    val verified = state.companyProfile != PaidCabinetCompanyProfile()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Title(stringResource(R.string.paid_cabinet_registration_title))
        if (!verified) {
            OutlinedTextField(
                value = state.vatNumber,
                onValueChange = { handle(RegistrationAction.TextChanged(it, RegistrationField.VAT)) },
                label = { Text(stringResource(R.string.paid_cabinet_vat_number)) },
                modifier = Modifier.fillMaxWidth(),
            )
            CheckRow(stringResource(R.string.paid_cabinet_bank_account_active), state.bankAccountActive) {
                handle(RegistrationAction.BankAccountActiveChecked(it))
            }
            // The manual bank account field and bank picker appear only while the active-account
            // box is unchecked.
            if (!state.bankAccountActive) {
                OutlinedTextField(
                    value = state.bankAccount,
                    onValueChange = { handle(RegistrationAction.TextChanged(it, RegistrationField.BANK_ACCOUNT)) },
                    label = { Text(stringResource(R.string.paid_cabinet_bank_account)) },
                    isError = state.bankAccountError,
                    supportingText = if (state.bankAccountError) {
                        { Text(stringResource(R.string.paid_cabinet_bank_account_error)) }
                    } else null,
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedButton(onClick = { handle(RegistrationAction.OpenBanksDialog) }, modifier = Modifier.fillMaxWidth()) {
                    // An empty bank name falls back to the generic bank label.
                    Text(state.selectedBank.name.ifEmpty { stringResource(R.string.paid_cabinet_bank) })
                }
                if (state.bankNameError) ErrorText(stringResource(R.string.paid_cabinet_bank_name_error))
            }
            // errorMessage holds a string resource id, resolved here.
            state.errorMessage?.let { ErrorText(stringResource(it)) }
            Spacer(Modifier.height(16.dp))
            // Always enabled; ProgressButton disables it only while verifyLoading is true.
            ProgressButton(stringResource(R.string.paid_cabinet_verify), state.verifyLoading, enabled = true) {
                handle(RegistrationAction.VerifyAccount)
            }
        } else {
            val profile = state.companyProfile
            // orEmpty turns null bank fields into empty strings, and the filter drops every empty
            // value. A profile without a bank name therefore shows no blank line.
            listOf(profile.name, profile.address, profile.vat, profile.bankName.orEmpty(), profile.bankAccount.orEmpty(), profile.email, profile.phone)
                .filter { it.isNotEmpty() }
                .forEach { Text(it, modifier = Modifier.padding(vertical = 2.dp)) }
            TextButton(onClick = { handle(RegistrationAction.ChangeBankAccount) }) {
                Text(stringResource(R.string.paid_cabinet_change_bank_account))
            }
            CheckRow(stringResource(R.string.paid_cabinet_privacy), state.privacyChecked) {
                handle(RegistrationAction.PrivacyChecked(it))
            }
            state.errorMessage?.let { ErrorText(stringResource(it)) }
            Spacer(Modifier.height(16.dp))
            // Register stays disabled until privacy is checked and while registerLoading is true.
            ProgressButton(stringResource(R.string.paid_cabinet_register), state.registerLoading, enabled = state.privacyChecked) {
                handle(RegistrationAction.RegisterAccount)
            }
        }
    }
    if (state.banksDialogOpen) {
        ChoiceDialog(
            title = stringResource(R.string.paid_cabinet_bank),
            items = state.banks,
            label = { it.name },
            onPick = { handle(RegistrationAction.BankSelected(it)) },
            onDismiss = { handle(RegistrationAction.CloseBanksDialog) },
        )
    }
    // Both dismissing and OK set the flag, so the notice shows at most once per saved state.
    if (!newDialogShown) {
        AlertDialog(
            onDismissRequest = { newDialogShown = true },
            text = { Text(stringResource(R.string.paid_cabinet_registration_new)) },
            confirmButton = { TextButton(onClick = { newDialogShown = true }) { Text(stringResource(R.string.ok)) } },
        )
    }
}

/**
 * Has no BackHandler, so back uses NavHost's default pop.
 */
@Composable
private fun CategoriesScreen(
    holder: PaidCabinetViewModelHolder,
    navController: NavHostController,
    commonActionHandler: (PaidCabinetCommonAction) -> Unit,
) {
    val viewModel = holder.categoriesViewModel
    val state by viewModel.categoriesScreenState.collectAsState()
    val handle = viewModel::handleCategoriesScreenActions
    RetrySnackBar(state.retryAction, commonActionHandler)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Title(stringResource(R.string.paid_cabinet_categories_title))
        OutlinedButton(onClick = { handle(CategoriesScreenAction.OpenCategoriesDialog) }, modifier = Modifier.fillMaxWidth()) {
            Text(state.selectedCategory?.name ?: stringResource(R.string.paid_cabinet_category))
        }
        val category = state.selectedCategory
        // The subcategory picker appears only for a chosen category that has subcategories.
        if (category != null && category.subcategories.isNotEmpty()) {
            OutlinedButton(onClick = { handle(CategoriesScreenAction.OpenSubcategoriesDialog) }, modifier = Modifier.fillMaxWidth()) {
                Text(state.selectedSubcategory.name.ifEmpty { stringResource(R.string.paid_cabinet_subcategory) })
            }
        }
        Spacer(Modifier.height(16.dp))
        // Next needs a category, plus a subcategory whose id is not 0L when the category has any.
        // For example, a category with three subcategories and a selected id of 0L leaves Next
        // disabled; picking one with id 17 enables it.
        val chosen = category != null && (category.subcategories.isEmpty() || state.selectedSubcategory.id != 0L)
        Button(
            onClick = { navController.navigate(PaidCabinetScreen.Packs.route) },
            enabled = chosen,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.paid_cabinet_next)) }
    }
    // While the category list is empty, a dialog with only a spinner and no buttons shows;
    // dismissing it sends CloseCategoriesDialog.
    if (state.isCategoriesDialogOpen) {
        if (state.categories.isEmpty()) {
            AlertDialog(
                onDismissRequest = { handle(CategoriesScreenAction.CloseCategoriesDialog) },
                text = { Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() } },
                confirmButton = {},
            )
        } else {
            ChoiceDialog(
                title = stringResource(R.string.paid_cabinet_category),
                items = state.categories,
                label = { it.name },
                onPick = { handle(CategoriesScreenAction.SelectCategory(it)) },
                onDismiss = { handle(CategoriesScreenAction.CloseCategoriesDialog) },
            )
        }
    }
    if (state.isSubcategoriesDialogOpen) {
        // If no category is selected, the list is empty rather than null.
        ChoiceDialog(
            title = stringResource(R.string.paid_cabinet_subcategory),
            items = state.selectedCategory?.subcategories.orEmpty(),
            label = { it.name },
            onPick = { handle(CategoriesScreenAction.SelectSubcategory(it)) },
            onDismiss = { handle(CategoriesScreenAction.CloseSubcategoriesDialog) },
        )
    }
}

/**
 * Loads the packs for the category chosen on the previous screen, and offers each pack for
 * purchase, with a warning step when the view model opens it.
 */
@Composable
private fun PacksScreen(
    holder: PaidCabinetViewModelHolder,
    navController: NavHostController,
    commonActionHandler: (PaidCabinetCommonAction) -> Unit,
) {
    val viewModel = holder.packsViewModel
    val state by viewModel.packsScreenState.collectAsState()
    val handle = viewModel::handlePacksScreenActions
    // Reads the categories view model from the same holder, so the selection made on the
    // categories screen is visible here.
    val categoriesState by holder.categoriesViewModel.categoriesScreenState.collectAsState()
    // With no category selected, 0L is sent as the category id.
    val categoryId = categoriesState.selectedCategory?.id ?: 0L
    val subcategory = categoriesState.selectedSubcategory
    // Back opens the exit-packs dialog instead of popping.
    BackHandler { commonActionHandler(PaidCabinetCommonAction.ExitPacksDialog) }
    // Runs on first composition and again whenever the category id changes.
    LaunchedEffect(categoryId) { handle(PacksScreenAction.LoadPacks(categoryId)) }
    // Keyed on errorCount, so each new error reruns the effect even if hasError stays true. It
    // offers a snack bar retry of the same load, then clears the error in the view model.
    LaunchedEffect(state.errorCount) {
        if (state.hasError) {
            commonActionHandler(PaidCabinetCommonAction.OpenSnackBar { handle(PacksScreenAction.LoadPacks(categoryId)) })
            handle(PacksScreenAction.CloseErrorDialog)
        }
    }
    // The pack and subcategory are stored in the common state before navigating, because PayScreen
    // reads state.pack.
    val goToPay: (lg.Pack) -> Unit = { pack ->
        commonActionHandler(PaidCabinetCommonAction.PacksSelect(PaidCabinetPack(pack, subcategory)))
        navController.navigate(PaidCabinetScreen.Pay.route)
    }
    // Plain remember: it holds the last tapped pack for the warning's Buy button and is lost if
    // the screen is recreated.
    var picked by remember { mutableStateOf<lg.Pack?>(null) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Title(stringResource(R.string.paid_cabinet_packs_title))
        LazyColumn(Modifier.fillMaxWidth()) {
            items(state.packs) { pack ->
                Column(
                    Modifier.fillMaxWidth().clickable {
                        picked = pack
                        handle(PacksScreenAction.OpenExistDialog(pack))
                        // The view model decides at once: the warning, or the pack may be bought.
                        if (!viewModel.packsScreenState.value.isExistDialogOpen) goToPay(pack)
                    }.padding(vertical = 12.dp)
                ) {
                    Text(pack.name, style = MaterialTheme.typography.titleMedium)
                    if (pack.description.isNotEmpty()) Text(pack.description)
                    // An empty price label falls back to totalPrice.
                    Text(pack.priceLabel.ifEmpty { pack.totalPrice })
                }
                HorizontalDivider()
            }
        }
    }
    // Buy closes the warning, then continues with the remembered pack; if none is remembered, it
    // only closes.
    if (state.isExistDialogOpen) {
        AlertDialog(
            onDismissRequest = { handle(PacksScreenAction.CloseExistDialog) },
            text = { Text(stringResource(R.string.paid_cabinet_pack_exists)) },
            confirmButton = {
                TextButton(onClick = {
                    handle(PacksScreenAction.CloseExistDialog)
                    picked?.let(goToPay)
                }) { Text(stringResource(R.string.paid_cabinet_buy)) }
            },
            dismissButton = { TextButton(onClick = { handle(PacksScreenAction.CloseExistDialog) }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

@Composable
private fun PayScreen(holder: PaidCabinetViewModelHolder, pack: PaidCabinetPack?) {
    val viewModel = holder.payViewModel
    val state by viewModel.payScreenState.collectAsState()
    val handle = viewModel::handlePayScreenActions
    // With no pack there is no order, so nothing loads and Retry does nothing.
    val order = pack?.let { Order.fromPack(it.pack) }
    // Reloads whenever order changes by equals, including the first composition.
    LaunchedEffect(order) { order?.let { handle(PayScreenAction.LoadOrder(it)) } }
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Title(stringResource(R.string.paid_cabinet_pay_title))
        pack?.let {
            Text(it.pack.name, style = MaterialTheme.typography.titleMedium)
            if (it.subcategory.name.isNotEmpty()) Text(it.subcategory.name)
        }
        if (state.totalPrice.isNotEmpty()) Text(stringResource(R.string.paid_cabinet_total, state.totalPrice))
        Spacer(Modifier.height(16.dp))
        val url = state.paymentUrl
        // Pay stays disabled until the state carries a payment URL, which then opens in
        // WebViewActivity.
        Button(
            onClick = { url?.let { context.startActivity(WebViewActivity.createIntent(context, url = it)) } },
            enabled = url != null,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.paid_cabinet_pay)) }
    }
    // Retry sends LoadOrder but not CloseErrorDialog, so the dialog stays until showError turns
    // false in the state.
    if (state.showError) {
        AlertDialog(
            onDismissRequest = { handle(PayScreenAction.CloseErrorDialog) },
            text = { Text(stringResource(R.string.paid_cabinet_error)) },
            confirmButton = {
                TextButton(onClick = { order?.let { handle(PayScreenAction.LoadOrder(it)) } }) { Text(stringResource(R.string.retry)) }
            },
            dismissButton = { TextButton(onClick = { handle(PayScreenAction.CloseErrorDialog) }) { Text(stringResource(R.string.close)) } },
        )
    }
}

@Composable
private fun DashboardScreen(
    holder: PaidCabinetViewModelHolder,
    navController: NavHostController,
    commonActionHandler: (PaidCabinetCommonAction) -> Unit,
) {
    val viewModel = holder.cabinetViewModel
    val state by viewModel.cabinetScreenState.collectAsState()
    val handle = viewModel::handleCabinetScreenActions
    // Keyed on Unit, so the company info loads each time this destination enters composition,
    // including on returning to it.
    LaunchedEffect(Unit) { handle(CabinetScreenAction.LoadCompanyInfo) }
    RetrySnackBar(state.snackBarAction, commonActionHandler)
    val profile = state.companyInfo?.paidCabinetCompanyProfile
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // An empty company name becomes null, so the default dashboard title is used.
        Title(profile?.name?.ifEmpty { null } ?: stringResource(R.string.paid_cabinet_dashboard_title))
        profile?.let {
            listOf(it.address, it.vat).filter { v -> v.isNotEmpty() }.forEach { v -> Text(v) }
            if (it.email.isNotEmpty()) {
                TextButton(onClick = { handle(CabinetScreenAction.OpenEmailDialog) }) { Text(stringResource(R.string.paid_cabinet_email)) }
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.paid_cabinet_packs_title), style = MaterialTheme.typography.titleMedium)
        // The when has no else: while loading there is a spinner; when the list is empty, either
        // the error or the no-packs text shows; otherwise nothing is added above the list.
        when {
            state.isLoading -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator() }
            state.packets.isEmpty() -> Text(stringResource(if (state.isPacketsError) R.string.paid_cabinet_error else R.string.paid_cabinet_no_packs))
        }
        // weight(1f) gives the list the remaining height, keeping the buy button at the bottom.
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(state.packets) { packet ->
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    // Uses the ru name, then the by name, then an empty string.
                    Text(packet.name.ru ?: packet.name.by ?: "", style = MaterialTheme.typography.titleSmall)
                    Text(packet.category.name.ru ?: packet.category.name.by ?: "")
                    Text(stringResource(R.string.paid_cabinet_packet_details, packet.count, packet.price, packet.status))
                }
                HorizontalDivider()
            }
        }
        // Starts the purchase path again at categories, with the dashboard left on the back stack.
        Button(onClick = { navController.navigate(PaidCabinetScreen.Categories.route) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.paid_cabinet_buy_pack))
        }
    }
    if (state.showEmailDialog) {
        AlertDialog(
            onDismissRequest = { handle(CabinetScreenAction.CloseEmailDialog) },
            title = { Text(stringResource(R.string.paid_cabinet_email)) },
            text = { Text(profile?.email.orEmpty()) },
            confirmButton = { TextButton(onClick = { handle(CabinetScreenAction.CloseEmailDialog) }) { Text(stringResource(R.string.ok)) } },
        )
    }
}

@Composable
private fun CheckRow(text: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
    // The whole row toggles by passing the negated value, the same callback the checkbox uses.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().clickable { onChecked(!checked) }) {
        Checkbox(checked = checked, onCheckedChange = onChecked)
        Text(text)
    }
}

@Composable
private fun ErrorText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 4.dp))
}

@Composable
private fun ProgressButton(text: String, loading: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // Disabled while loading, and shows a small spinner in place of the text.
    Button(onClick = onClick, enabled = enabled && !loading, modifier = Modifier.fillMaxWidth()) {
        if (loading) CircularProgressIndicator(Modifier.size(20.dp)) else Text(text)
    }
}

@Composable
private fun <T> ChoiceDialog(title: String, items: List<T>, label: (T) -> String, onPick: (T) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            LazyColumn {
                items(items) { item ->
                    Text(label(item), modifier = Modifier.fillMaxWidth().clickable { onPick(item) }.padding(vertical = 12.dp))
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
