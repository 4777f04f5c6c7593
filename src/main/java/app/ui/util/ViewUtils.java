/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.ui.util;

public final class ViewUtils {
}
