package com.oblera.shared.events.util;

/**
 * Annotation indicating that the annotated element can be accessed by a test case
 * 
 */
public @interface VisibleForTesting
{
}
