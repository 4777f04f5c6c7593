/*
 * Names the deploy stages; experimentEnv defaults to the stage string, so PRO gives "pro" for
 * both.
 */
package com.fenlelia.houston.event.data.shared

internal enum class DeployStage(val stage: String, val experimentEnv: String? = stage) {
    DEV("dev"),
    PRE("pre"),
    PRO("pro")
}
