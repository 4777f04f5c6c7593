package com.oblera.shared.events.util;

import androidx.annotation.Nullable;

import com.oblera.shared.events.log.SPTLog;

/*
 * this is a port of the com.oblera.shared.events.util.Preconditions class which is part of the google
 * guava package.
 *
 * it provides argument checking on arguments given into methods and throws if the given
 * arguments are invalid.
 */

public class Preconditions {


    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        // Thrown without a message, so getMessage() is null; use an overload with a message when
        // the failing value matters.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static  <T> T checkNotNull(T reference) {
        // Returning the reference lets the check sit inline in an assignment or return. The
        // exception carries no message.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Substitutes each {@code %s} in {@code template} with an argument. These are matched by
     * position - the first {@code %s} gets {@code args[0]}, etc. If there are more arguments
     * than placeholders, the unmatched arguments will be appended to the end of the formatted
     * message in square braces.
     *
     * @param template a string containing 0 or more {@code %s} placeholders; null becomes "null".
     * @param args the arguments to be substituted into the message template.
     */
    @VisibleForTesting
    public static String format(String template, @Nullable Object... args) {
        // A null template becomes the text "null". A null args array is not handled and fails with
        // NullPointerException at args.length just below.
        template = String.valueOf(template); // null -> "null"

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        // templateStart marks the first template character not yet copied, and i counts the
        // arguments consumed. The capacity above reserves 16 characters per argument to limit
        // regrowth.
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            // The search runs over the template only, never over the output. An argument that
            // itself contains "%s" is therefore copied literally and not substituted again.
            int placeholderStart = template.indexOf("%s", templateStart);
            // There are fewer placeholders than arguments, so stop here; the bracket block below
            // writes the rest.
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            // A null argument is appended as "null". A char arrives boxed and prints as the
            // character, an int as its digits.
            builder.append(args[i++]);
            // Skip the two characters of "%s" so the next search starts after it.
            templateStart = placeholderStart + 2;
        }
        // Copies the tail, so placeholders left without an argument stay as a literal "%s".
        // Example: format("%s and %s", "x") gives "x and %s".
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Returns true and logs {@code msg} under {@code tag} if {@code arg} is null and a logger
     * is given; returns false otherwise.
     */
    public static boolean isNull(Object arg, String tag, String msg, SPTLog logger) {
        // Both conditions must hold. A null arg with a null logger returns false, the same as a
        // non-null arg, so false does not prove arg is set.
        if(arg == null && logger != null) {
            logger.d(tag, msg);
            return true;
        }

        return false;
    }

    // guava preconditions extract

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageObj the exception message to use if the check fails; will be converted to
     *                        a string using {@link String#valueOf(Object)}
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression, @Nullable Object errorMessageObj) {
        if (!expression) {
            // The message object's toString runs only on failure, so passing an object instead of
            // a prebuilt string puts that work off. Null prints as "null".
            throw new IllegalArgumentException(String.valueOf(errorMessageObj));
        }
    }
    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param errorMessageObj the exception message to use if the check fails; will be converted to
     *                        a string using {@link String#valueOf(Object)}
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */

    public static  <T> T checkNotNull(
        T reference, Object errorMessageObj) {
        if (reference == null) {
            // The message is converted only when the reference is null, as in checkArgument.
            throw new NullPointerException(String.valueOf(errorMessageObj));
        }
        return reference;
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     *     message is formed by replacing each {@code %s} placeholder in the template with an
     *     argument. These are matched by position - the first {@code %s} gets {@code
     *     errorMessageArgs[0]}, etc. Unmatched arguments will be appended to the formatted message
     *     in square braces. Unmatched placeholders will be left as-is.
     * @param errorMessageArgs the arguments to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     * @throws NullPointerException if the check fails and {@code errorMessageArgs} is null
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        @Nullable Object... errorMessageArgs) {
        if (!expression) {
            // Callers of this varargs form build the argument array on every call, even when the
            // check passes; the fixed-arity overloads below avoid that.
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArgs));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @param errorMessageArg the argument to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression, @Nullable String errorMessageTemplate, char errorMessageArg) {
        // Taking a primitive char keeps the passing path free of boxing, and the value is boxed
        // only here when the message is built. Example: format("got %s", 'x') gives "got x".
        if (!expression) {
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArg));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @param errorMessageArg the argument to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression, @Nullable String errorMessageTemplate, int errorMessageArg) {
        if (!expression) {
            // Boxing to Integer happens only on failure. Example: format("size %s", 65) gives
            // "size 65".
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArg));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @param errorMessageArg the argument to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression, @Nullable String errorMessageTemplate, long errorMessageArg) {
        if (!expression) {
            // Without this overload, a long argument would resolve to the Object overload and be
            // boxed on every call, even when the check passes.
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArg));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @param errorMessageArg the argument to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression, @Nullable String errorMessageTemplate, @Nullable Object errorMessageArg) {
        if (!expression) {
            // A null argument prints as "null" rather than failing while the message is built.
            throw new IllegalArgumentException(format(errorMessageTemplate, errorMessageArg));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        char p1,
        char p2) {
        if (!expression) {
            // Two arguments need two placeholders, and with only one the second goes to the
            // bracket tail. Example: format("%s to %s", 'a', 'b') gives "a to b", and format("%s",
            // 'a', 'b') gives "a [b]".
            throw new IllegalArgumentException(format(errorMessageTemplate, p1, p2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        char errorMessageArg1,
        int errorMessageArg2) {
        if (!expression) {
            // The char prints as a character and the int as digits. Example: format("%s at %s",
            // 'x', 3) gives "x at 3".
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        char errorMessageArg1,
        long errorMessageArg2) {
        if (!expression) {
            // With an overload for every primitive pairing, no two-argument call boxes when the
            // check passes. The long prints with all its digits.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        char errorMessageArg1,
        @Nullable Object errorMessageArg2) {
        if (!expression) {
            // The Object argument may be null and prints as "null". The char is boxed only when
            // the message is built.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        int errorMessageArg1,
        char errorMessageArg2) {
        if (!expression) {
            // Arguments fill placeholders left to right, so here the int fills the first "%s" and
            // the char the second.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        int errorMessageArg1,
        int errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        int errorMessageArg1,
        long errorMessageArg2) {
        if (!expression) {
            // Example: format("%s/%s", 1, 5000000000L) gives "1/5000000000", with the long printed
            // in full.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        int errorMessageArg1,
        @Nullable Object errorMessageArg2) {
        if (!expression) {
            // The int fills the first placeholder and the Object, which may be null, the second.
            // Both are boxed only on failure.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        long errorMessageArg1,
        char errorMessageArg2) {
        if (!expression) {
            // With no placeholders the arguments go to the bracket tail. Example: format("t", 1L,
            // 'c') gives "t [1, c]".
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        long errorMessageArg1,
        int errorMessageArg2) {
        if (!expression) {
            // Both values reach the varargs format only after the check has failed, so a passing
            // call allocates nothing.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        long errorMessageArg1,
        long errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        long errorMessageArg1,
        @Nullable Object errorMessageArg2) {
        if (!expression) {
            // A null Object argument still yields a message, printed as "null".
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        @Nullable Object errorMessageArg1,
        char errorMessageArg2) {
        if (!expression) {
            // The Object's toString runs only when the check fails.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        @Nullable Object errorMessageArg1,
        int errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        @Nullable Object errorMessageArg1,
        long errorMessageArg2) {
        if (!expression) {
            // The long is boxed only inside this branch.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        @Nullable Object errorMessageArg1,
        @Nullable Object errorMessageArg2) {
        if (!expression) {
            // Either Object may be null. Unlike the varargs form, no array is built at the call
            // site when the check passes.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        @Nullable Object errorMessageArg1,
        @Nullable Object errorMessageArg2,
        @Nullable Object errorMessageArg3) {
        if (!expression) {
            // The array for format is built here, after the failure, not by the caller.
            throw new IllegalArgumentException(
                format(errorMessageTemplate, errorMessageArg1, errorMessageArg2, errorMessageArg3));
        }
    }
    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail.
     * @throws IllegalArgumentException if {@code expression} is false
     */

    public static void checkArgument(
        boolean expression,
        @Nullable String errorMessageTemplate,
        @Nullable Object errorMessageArg1,
        @Nullable Object errorMessageArg2,
        @Nullable Object errorMessageArg3,
        @Nullable Object errorMessageArg4) {
        if (!expression) {
            // Four Objects is the widest fixed form. A call with more arguments resolves to the
            // varargs overload and builds its array at the call site.
            throw new IllegalArgumentException(
                format(
                    errorMessageTemplate,
                    errorMessageArg1,
                    errorMessageArg2,
                    errorMessageArg3,
                    errorMessageArg4));
        }
    }
}
