/*
 * Empty type passed, as null, to the component builder and implementation constructors.
 */
package cy;

public final class SecurityFactories {
}
