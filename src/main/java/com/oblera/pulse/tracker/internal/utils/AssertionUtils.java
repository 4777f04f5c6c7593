package com.oblera.pulse.tracker.internal.utils;

/**
 * A set of assertions to ensure various invariants and pre-conditions are satisfied.
 */
public final class AssertionUtils {
    private AssertionUtils() {
    }

    /**
     * @see {@link #fail(String) fail}
     */
    @Deprecated
    public static void fail() {
        throw new AssertionError();
    }

    /**
     * Asserts that the execution should never reach this point in the code.
     * @param message a message to be shown if thrown.
     */
    public static void fail(String message) {
        // A null message gives an AssertionError with no detail message instead of one reading
        // "null".
        if (message != null) {
            throw new AssertionError(message);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * @see {@link #assertTrue(String, boolean) assertTrue}
     * @deprecated
     */
    @Deprecated
    public static void assertTrue(boolean check) {
        if (!check) {
            throw new AssertionError();
        }
    }

    /**
     * Asserts that:
     *
     * 1. The given argument holds true.
     *
     * @param message a message to be shown.
     * @param argument a statement to be verified.
     */
    public static void assertTrue(String message, boolean argument) {
        // Throws AssertionError, an Error rather than an Exception, so handlers that catch only
        // Exception do not stop it.
        if (!argument) {
            if (message != null) {
                throw new AssertionError(message);
            } else {
                throw new AssertionError();
            }
        }
    }

    /**
     * @see {@link #assertFalse(String, boolean) assertFalse}
     * @deprecated
     */
    @Deprecated
    public static void assertFalse(boolean check) {
        if (check) {
            throw new AssertionError();
        }
    }

    /**
     * Asserts that:
     *
     * 1. The given argument holds false.
     *
     * @param message a message to be shown.
     * @param argument a statement to be verified.
     */
    public static void assertFalse(String message, boolean argument) {
        if (argument) {
            if (message != null) {
                throw new AssertionError(message);
            } else {
                throw new AssertionError();
            }
        }
    }

    /**
     * @see {@link #assertNotNull(String, Object) assertNotNull}
     * @deprecated
     */
    @Deprecated
    public static void assertNotNull(Object object) {
        if (object == null) {
            throw new AssertionError();
        }
    }

    /**
     * Asserts that:
     *
     * 1. The given object is not null.
     *
     * @param message a message to be shown.
     * @param object a reference to be checked.
     */
    public static void assertNotNull(String message, Object object) {
        if (object == null) {
            if (message != null) {
                throw new AssertionError(message);
            } else {
                throw new AssertionError();
            }
        }
    }

    /**
     * @see {@link #assertNull(String, Object) assertNull}
     * @deprecated
     */
    @Deprecated
    public static void assertNull(Object object) {
        if (object != null) {
            throw new AssertionError();
        }
    }

    /**
     * Asserts that:
     *
     * 1. The given object is null.
     *
     * @param message a message to be shown.
     * @param object a reference to be checked.
     */
    public static void assertNull(String message, Object object) {
        if (object != null) {
            if (message != null) {
                throw new AssertionError(message);
            } else {
                throw new AssertionError();
            }
        }
    }

    /**
     * @see {@link #assertEquals(String, Object, Object) assertEquals}
     * @deprecated
     */
    @Deprecated
    public static void assertEquals(Object a, Object b) {
        // ObjectUtils.equals decides equality, so how it treats two nulls decides whether this
        // passes for (null, null).
        if (!ObjectUtils.equals(a, b)) {
            throw new AssertionError();
        }
    }

    /**
     * Asserts that:
     *
     * 1. The two objects passed as arguments are equal.
     *
     * @param message a message to be shown.
     * @param a an object to be compared.
     * @param b an object to be compared.
     */
    public static void assertEquals(String message, Object a, Object b) {
        // Same comparison as the deprecated form; only the message differs.
        if (!ObjectUtils.equals(a, b)) {
            if (message != null) {
                throw new AssertionError(message);
            } else {
                throw new AssertionError();
            }
        }
    }

    /**
     * @see {@link #assertNotEquals(String, Object, Object) assertNotEquals}
     * @deprecated
     */
    @Deprecated
    public static void assertNotEquals(Object a, Object b) {
        if (ObjectUtils.equals(a, b)) {
            throw new AssertionError();
        }
    }

    /**
     * Asserts that:
     *
     * 1. The two objects passed as arguments are not equal.
     *
     * @param message a message to be shown.
     * @param a an object to be compared.
     * @param b an object to be compared.
     */
    public static void assertNotEquals(String message, Object a, Object b) {
        // Fails when ObjectUtils.equals reports the two as equal, including whatever it reports
        // for two nulls.
        if (ObjectUtils.equals(a, b)) {
            if (message != null) {
                throw new AssertionError(message);
            } else {
                throw new AssertionError();
            }
        }
    }
}
