/*
 * Lists the kinds of events a pull parser can report, from document start to XML declaration.
 */
package org.kobjects.ktxml.api

public enum class EventType {
    START_DOCUMENT,
    END_DOCUMENT,
    START_TAG,
    END_TAG,
    TEXT,
    CDSECT,
    ENTITY_REF,
    IGNORABLE_WHITESPACE,
    PROCESSING_INSTRUCTION,
    COMMENT,
    DOCDECL,
    XML_DECL;
}
