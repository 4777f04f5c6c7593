/*
 * Declares a runtime-retained class annotation that carries a debug flag and a prefix string.
 */
package io.github.torrelia.builder

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JvmBuilder(
    val debug: Boolean = false,
    val prefix: String = "",
)
