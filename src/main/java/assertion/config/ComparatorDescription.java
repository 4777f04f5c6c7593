/*
 * Describes a comparator for assertion messages. describe puts a fixed phrase in front of
 * toString, and toString renders this object through AssertJ's configured representation.
 */
package assertion.config;

import java.util.Comparator;

import org.assertj.core.configuration.ConfigurationProvider;

public class ComparatorDescription extends BaseDescription {

	public Comparator comparator;
	public String comparatorName;

	@Override
	public String describe() {
		return "when comparing values using " + this.toString();
	}

	public Comparator<?> getComparator() {
		return comparator;
	}
	public String getComparatorName() {
		return comparatorName;
	}

	@Override
	public String toString() {
		// Output depends on the globally configured representation, so it changes when that
		// configuration changes.
		return ConfigurationProvider.CONFIGURATION_PROVIDER.representation()
				.toStringOf(this);
	}
}
