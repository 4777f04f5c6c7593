package app.ads.banner

/**
 * Mediation fields included in the request body.
 */
data class MediationBodyFields(
    val mediationName: String,
    val libraryVersion: String,
    val adapterVersion: String,
)
