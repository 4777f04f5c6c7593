/*
 * Interface for objects that give a text description; the default describe returns an empty
 * string.
 */
package assertion.config;

public interface Describable {

	default String describe() {
		return "";
	}

}
