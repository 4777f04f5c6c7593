/*
 * Holds one global mutable flag, false until some code sets it.
 */
package app.names;

public class AppFlags {
    public static boolean enabled = false;
}
