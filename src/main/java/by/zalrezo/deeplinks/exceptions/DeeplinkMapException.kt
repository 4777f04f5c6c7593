/*
 * Error type the deeplinks screen answers by opening a web view.
 */
package by.zalrezo.deeplinks.exceptions

internal class DeeplinkMapException : Exception()
