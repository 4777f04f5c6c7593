package netannotations

/**
 * Marks a service call whose request and response carry credentials (tokens, session ids,
 * passwords), so they are not to be written out in clear; runtime retention keeps it readable
 * from the Retrofit invocation.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Obfuscate
