/*
 * NavEvent holding a url and cardFlowId; a plain class, so equality is identity.
 */
package app.navigation2

internal class OpenCardFlowWebView(val url: String, val cardFlowId: String) : NavEvent()
