/*
 * Rejects a CharSequence that is empty or only whitespace. The message is built once at initialize
 * by MessageFormatter from the annotation's message and the text "<field> can't be blank".
 */
package validation;

import util.MessageFormatter;

import constraints.NotBlank;

public class NotBlankValidator implements AnnotationValidator<NotBlank, CharSequence> {

    public String message;

    @Override
    public void initialize(String fieldName, NotBlank annotation) {
        message = MessageFormatter.format(annotation.message(), fieldName + " can't be blank");
    }

    @Override
    public boolean isValid(CharSequence object) {
        // Null is treated as valid here.
        if (object == null) {
            return true;
        } else {
            // trim() strips leading and trailing characters up to the space character, so " \t"
            // fails and " a " passes.
            return object.toString().trim().length() > 0;
        }
    }

    @Override
    public String getMessage() {
        return message;
    }
}
