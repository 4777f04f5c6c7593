/*
 * Empty abstract class; declares no fields, methods or constructors.
 */
package app.base;

public abstract class AbstractBase {
}
