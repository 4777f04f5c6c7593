/*
 * Holds one shared AssertionConfig instance with public debug and enabled flags and an AssertJ
 * AssertionErrorCreator. setEnabled loads AssertJ's registered configuration before it stores the
 * flag.
 */
package assertion.config;

import org.assertj.core.configuration.ConfigurationProvider;

public class AssertionConfig {

	public static final String LINE_SEPARATOR = System.lineSeparator();
	public org.assertj.core.error.AssertionErrorCreator errorFactory = new org.assertj.core.error.AssertionErrorCreator();
	public boolean debug = false;
	public boolean enabled = true;


	public static final AssertionConfig INSTANCE = new AssertionConfig();

	public static AssertionConfig getInstance() {
		return INSTANCE;
	}

	public void setEnabled(final boolean enable) {
		ConfigurationProvider.loadRegisteredConfiguration();
		this.enabled = enable;
	}

}
