/*
 * Hook that can wrap or replace newly created window-extension objects.
 */
package app.window.sdk

internal interface ExtensionsProvider {
    fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions
}
