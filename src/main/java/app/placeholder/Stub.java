/*
 * Empty public class with only the implicit no-argument constructor.
 */
package app.placeholder;

public class Stub {
}
