/*
 * Default provider; hands back extensions unchanged.
 */
package app.window.sdk

internal object DefaultExtensionsProvider : ExtensionsProvider {
    override fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions {
        return windowSdkExtensions
    }
}
