/*
 * Declares a settings base class that passes false to its superclass constructor.
 */
package app.settings;

public class SettingsBase extends ds0.a_2
{
	protected SettingsBase ()
	{
		super(false);
	}
}
