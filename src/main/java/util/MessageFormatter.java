package util;

/** Picks a validator's message: the annotation's own message, or the default text when it is empty. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String message, String defaultMessage) {
        return message == null || message.isEmpty() ? defaultMessage : message;
    }
}
