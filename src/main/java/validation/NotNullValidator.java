/*
 * Passes any non-null value. The failure message is built once at initialize by MessageFormatter
 * from the annotation's message and "<field> can't be null".
 */
package validation;

import util.MessageFormatter;

import constraints.NotNull;

public class NotNullValidator implements AnnotationValidator<NotNull, Object> {

    public String message;

    @Override
    public void initialize(String fieldName, NotNull annotation) {
        message = MessageFormatter.format(annotation.message(), fieldName + " can't be null");
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean isValid(Object object) {
        return object != null;
    }
}
