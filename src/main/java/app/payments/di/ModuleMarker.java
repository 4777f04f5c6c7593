/*
 * Empty final class with no fields or methods; it carries only its type.
 */
package app.payments.di;

public final class ModuleMarker {
}
