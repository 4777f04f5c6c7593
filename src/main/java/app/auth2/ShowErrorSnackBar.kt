/*
 * Auth action whose error span content may be null.
 */
package app.auth2

import by.zalrezo.sharedmodels.entity.SpanContent

data class ShowErrorSnackBar(val error: SpanContent?) : AuthAction()
