/*
 * Holds loaded modules in load order and matches definitions by exact class name. resolve returns
 * the first match and resolveAll collects every match. Within a module, definitions are visited in
 * HashSet order, not declaration order. For example, if one name is bound in module A and then in
 * module B, resolve yields A's instance and resolveAll yields both.
 */
package co.ab180.airbridge.internal.debris

import java.io.Closeable

class ModuleRegistry : Closeable {

    private val modules = ArrayList<DebrisModule>()

    fun <T> resolve(clazz: Class<T>): T {
        val name = clazz.name
        for (module in modules) {
            for (definition in module.getDefinitions()) {
                // The first matching definition wins, even if it produces no instance
                if (definition.matches(name)) {
                    // A null instance throws here rather than trying later matches.
                    val instance = definition.getInstance()
                        ?: throw DefinitionNotFoundException("Definition not found : ${clazz.name}")
                    @Suppress("UNCHECKED_CAST")
                    return instance as T
                }
            }
        }
        throw DefinitionNotFoundException("Definition not found : ${clazz.name}")
    }

    fun <T> resolveAll(clazz: Class<T>): List<T> {
        val instances = mutableListOf<T>()
        val name = clazz.name
        for (module in modules) {
            for (definition in module.getDefinitions()) {
                if (definition.matches(name)) {
                    // Null instances are skipped, so an empty list means no match produced a
                    // value.
                    val instance = definition.getInstance() ?: continue
                    @Suppress("UNCHECKED_CAST")
                    instances.add(instance as T)
                }
            }
        }
        return instances
    }

    fun load(modules: List<DebrisModule>) {
        // Nothing prevents duplicates: loading a module twice makes its definitions appear twice
        // in resolveAll.
        this.modules.addAll(modules)
    }

    fun unload(modules: List<DebrisModule>) {
        modules.forEach {
            // remove drops only the first occurrence, and the module is closed even if it was
            // never loaded.
            this.modules.remove(it)
            it.close()
        }
    }

    fun replace(modules: List<DebrisModule>) {
        // Old modules are dropped without being closed, unlike unload.
        this.modules.clear()
        this.modules.addAll(modules)
    }

    override fun close() {
        modules.forEach { it.close() }
        modules.clear()
    }
}
