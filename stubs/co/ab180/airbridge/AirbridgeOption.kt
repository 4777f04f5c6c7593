// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge

class AirbridgeOption internal constructor(
    val name: String,
    val token: String,
    val logLevel: AirbridgeLogLevel,
    val facebookAppId: String?,
)

class AirbridgeOptionBuilder(private val name: String, private val token: String) {
    private var logLevel = AirbridgeLogLevel.WARNING
    private var facebookAppId: String? = null

    fun setLogLevel(level: AirbridgeLogLevel): AirbridgeOptionBuilder = apply { logLevel = level }
    fun setFacebookAppId(id: String?): AirbridgeOptionBuilder = apply { facebookAppId = id }

    fun build(): AirbridgeOption = AirbridgeOption(name, token, logLevel, facebookAppId)
}
