/*
 * Supplies the creation-date string that TransformEventFactory stamps on each tracker event.
 */
package com.fenlelia.houston.event

interface CreationDateFactory {
    fun createCreationDateAsString(): String
}
