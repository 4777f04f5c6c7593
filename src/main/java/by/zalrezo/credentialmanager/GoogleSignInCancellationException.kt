/*
 * Declares an internal exception type that carries no message or cause.
 */
package by.zalrezo.credentialmanager

internal class GoogleSignInCancellationException : Exception()
