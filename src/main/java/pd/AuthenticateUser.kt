package pd

import app.navigation2.Route
import by.zalrezo.card.ui.issue.ZalrezoIssueCardForm.PersonalData

/**
 * The personal data step was submitted: the view model authenticates the user with these data.
 */
class AuthenticateUser(val personalData: PersonalData) : Route()
