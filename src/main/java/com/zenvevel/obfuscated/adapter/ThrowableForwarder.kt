/*
 * Wraps a (Throwable) -> Unit and calls it with each throwable unchanged.
 */
package com.zenvevel.obfuscated.adapter

class ThrowableForwarder(
    private val callback: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        callback(p1)
    }

}
