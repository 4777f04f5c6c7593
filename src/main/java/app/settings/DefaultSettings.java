/*
 * Declares a subclass of SettingsBase that adds no members.
 */
package app.settings;

public class DefaultSettings extends SettingsBase
{
}
