package com.oblera.shared.events.schema.objects;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Representation of an Error.
 */
@SuppressWarnings("unused")
public class Error extends BaseContent {

    /**
     * Instantiates a new Error.
     *
     * @param fromApplication the application where the error originated.
     * @param ex                the exception to include
     */
    public Error(Application fromApplication, Throwable ex) {
        // The domain is fixed and the id is random for each instance; fromApplication is not
        // stored.
        super("oblera", "error", UUID.randomUUID().toString());
        this.cause = Arrays.asList(new Cause(ex));
    }

    /**
     * The Cause.
     */
    public static class Cause {
        /**
         * Instantiates a new cause using a throwable.
         *
         * @param toEx the exception
         */
        public Cause(Throwable toEx) {
            // getMessage may be null, so description can be null.
            this.description = toEx.getMessage();
            StringWriter buffer = new StringWriter();
            PrintWriter pw = new PrintWriter(buffer);
            toEx.printStackTrace(pw);
            // The full stack trace text is kept as code.
            this.code = buffer.toString();
        }

        private final String code;

        /**
         * Gets description.
         *
         * @return the description
         */
        public String getDescription() {
            return description;
        }

        private String description;
    }

    /**
     * The causes of the error.
     */
    public List<Cause> cause;

    /**
     * Items.
     */
    public List<SchemaObjectWithType> items;

    /**
     * The transaction.
     */
    public BusinessTransaction transaction;

    /**
     * The action that caused the error.
     */
    public String action;

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (items != null) {
            for (SchemaObjectWithType item : items) {
                // Each item is serialized separately and the items are joined with tabs.
                text.append(item.serialize()).append("\t");
            }
        }
        StringBuilder causeInfo = new StringBuilder();
        // The cause list is read without a null check, so it fails if cause has been set to null.
        // Cause has no toString of its own, so each entry prints as its object identity.
        for (Cause entry : cause) {
            causeInfo.append(entry.toString()).append("\t");
        }
        return "Error{" +
                "cause=" + causeInfo.toString() +
                ", items='" + text.toString() + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
