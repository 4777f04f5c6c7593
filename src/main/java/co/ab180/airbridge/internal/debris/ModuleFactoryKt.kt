/*
 * Creates an empty module and runs the declaration block on it to fill its definitions.
 */
package co.ab180.airbridge.internal.debris

fun createModule(debrisDeclaration: DebrisModule.() -> Unit): DebrisModule {
    return DebrisModule().also(debrisDeclaration)
}
