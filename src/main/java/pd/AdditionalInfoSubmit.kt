package pd

import app.navigation2.Route
import by.zalrezo.card.ui.issue.ZalrezoIssueCardForm.AdditionalInfo

/**
 * The additional info step was submitted: the view model registers the order with it.
 */
class AdditionalInfoSubmit(val additionalInfo: AdditionalInfo) : Route()
