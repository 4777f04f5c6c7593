/*
 * Parameterless singleton NavEvent; data object equality and readable toString.
 */
package app.navigation2

internal data object OpenCardIssueWebView : NavEvent()
