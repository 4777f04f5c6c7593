package app.reflect;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;
import java.util.Arrays;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;

/**
 * A privileged action for finding a Java {@link Method}.
 */
@HashCodeAndEqualsPlugin.Enhance
public class FindMethodAction implements PrivilegedAction<Method> {

	/**
	 * The class's name.
	 */
	public final String className;

	/**
	 * The method's name.
	 */
	public final String methodName;

	/**
	 * The parameter types for the method.
	 */
	public final Class<?>[] parameterType;

	/**
	 * Creates a new privileged method finder.
	 *
	 * @param className     The class's name.
	 * @param methodName    The method's name.
	 * @param parameterType The parameter types for the method.
	 */
	public FindMethodAction(final String className, final String methodName, final Class<?>... parameterType) {
		this.className = className;
		this.methodName = methodName;
		this.parameterType = parameterType;
	}

	/**
	 * Any failure, such as a missing class, a missing method or a load error, yields null so the
	 * caller can fall back instead of catching.
	 */
	@Override
	@SuppressFBWarnings(
		value = "REC_CATCH_EXCEPTION",
		justification = "Exception should not be rethrown but trigger a fallback.")
	public Method run() {
		try {
			// getMethod finds only public methods, including inherited ones, with exactly these
			// parameter types.
			return Class.forName(className).getMethod(methodName, parameterType);
		} catch (final Exception ignored) {
			return null;
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		FindMethodAction other = (FindMethodAction) o;
		if (!className.equals(other.className)) {
			return false;
		}
		if (!methodName.equals(other.methodName)) {
			return false;
		}
		// Parameter arrays are compared element by element, so two separate but equal arrays
		// match.
		return Arrays.equals(parameterType, other.parameterType);
	}

	@Override
	public int hashCode() {
		// getClass() is part of the hash, matching the exact-class check in equals; array contents
		// are hashed with Arrays.hashCode.
		return ((getClass().hashCode() * 31 + className.hashCode()) * 31 + methodName.hashCode()) * 31 + Arrays.hashCode(parameterType);
	}
}
