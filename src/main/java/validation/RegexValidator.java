/*
 * Checks a String against the pattern read from the Regex annotation at initialize. String.matches
 * requires the whole input to match, so pattern "[0-9]+" passes "42" but fails "a42". Null fails.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraints.Regex;

public class RegexValidator implements AnnotationValidator<Regex, String> {

    public String regex;
    public String message;

    @Override
    public void initialize(String fieldName, Regex annotation) throws KfsValidationException {
        this.regex = annotation.regex();
    }

    @Override
    public boolean isValid(String object) {
        // message is written only on failure, with one of two fixed texts; a successful call
        // leaves it unchanged.
        if (object == null) {
            message = "string is null";
        } else if (object.matches(regex)) {
            return true;
        } else {
            message = "value is not match";
        }
        return false;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
