/*
 * Abstract base for Describable types that keeps the interface's default describe.
 */
package assertion.config;

public abstract class BaseDescription implements Describable {

}
