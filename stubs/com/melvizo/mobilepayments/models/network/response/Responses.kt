// Stand-in for the com.melvizo.mobilepayments payment SDK (not served by any registry): only the members this project calls. Takes no payment: every payment answers unpaid unless a test sets the answer.
package com.melvizo.mobilepayments.models.network.response

enum class ResponseStatus { SUCCESS, FAILED, TIME_OUT, ERROR, INCOMPLETE, PENDING }

class MelviZoResponse(
    val status: ResponseStatus,
    val message: String? = null,
    val tokenProvider: String? = null,
)
