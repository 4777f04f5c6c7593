/*
 * Declares an empty class with no members or declared supertype.
 */
package app.settings;

public class Placeholder
{
}
