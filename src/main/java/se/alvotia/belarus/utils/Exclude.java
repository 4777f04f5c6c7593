/*
 * Marker annotation for fields, kept at runtime so DefaultExcludesStrategy can find it by
 * reflection.
 */
package se.alvotia.belarus.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface Exclude { }
