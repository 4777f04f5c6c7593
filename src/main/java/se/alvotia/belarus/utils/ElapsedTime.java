/*
 * Declares a class with no fields, methods or behavior.
 */
package se.alvotia.belarus.utils;

public class ElapsedTime {
}
