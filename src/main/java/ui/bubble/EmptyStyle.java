/*
 * Declares an empty class with no fields, methods or behavior.
 */
package ui.bubble;

public class EmptyStyle {
}
