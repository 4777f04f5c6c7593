/*
 * Shows the dialog for a complaint that was already created. The primary button, labelled with the
 * status string, calls onHelp. The cancel button and dismissing the dialog, which isCancelable
 * permits, both call onCancel.
 */
package by.zalrezo.complaint.ui.complaint.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoDialog
import by.zalrezo.resources.R

@Composable
internal fun ComplainTicketAlreadySentDialog(
    onCancel: () -> Unit,
    onHelp: () -> Unit,
) {
    val title = stringResource(id = R.string.complaint_error_already_created_title)
    val description = stringResource(id = R.string.complaint_error_already_created_body)
    val status = stringResource(id = R.string.complaint_error_already_created_status)
    val cancel = stringResource(id = R.string.cancel)
    ZalrezoDialog(
        onDialogDismiss = onCancel,
        isCancelable = true,
        title = title,
        text = description,
        primaryText = status,
        secondaryText = cancel,
        onPrimaryClick = onHelp,
        onSecondaryClick = onCancel,
    )
}
