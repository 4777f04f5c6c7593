/*
 * Fails a String that is null or has zero length, as tested by TextUtils.isEmpty, so a string of
 * spaces passes. The message is built at initialize by MessageFormatter from the annotation's
 * message and "<field> can't be empty".
 */
package validation;

import android.text.TextUtils;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import util.MessageFormatter;

import constraints.NotEmpty;

public class NotEmptyValidator implements AnnotationValidator<NotEmpty, String> {

    public String message;

    @Override
    public void initialize(String fieldName, NotEmpty annotation) throws KfsValidationException {
        message = MessageFormatter.format(annotation.message(), fieldName + " can't be empty");
    }

    @Override
    public boolean isValid(String object) {
        return !TextUtils.isEmpty(object);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
