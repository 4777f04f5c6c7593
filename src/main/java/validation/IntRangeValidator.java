/*
 * Checks that an Integer lies in the inclusive range [min, max], both copied from an IntRange
 * annotation by initialize, which must run first. On failure isValid stores a reason naming the
 * field, and getMessage returns it.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraints.IntRange;

public class IntRangeValidator implements AnnotationValidator<IntRange, Integer> {

    public int min;
    public int max;

    public String message;
    public String fieldName;


    @Override
    public void initialize(String fieldName, IntRange annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
        this.fieldName = fieldName;
    }

    @Override
    public boolean isValid(Integer object) {
        // Null always fails. With min 1 and max 10, 0 gives "x must >= 1" for field x, 11 gives "x
        // must <= 10", and both 1 and 10 pass.
        if (object == null) {
            message = fieldName + " is null";
            return false;
        } else if (min > object) {
            message = fieldName + " must >= " + min;
            return false;
        } else if (max < object) {
            message = fieldName + " must <= " + max;
            return false;
        }
        return true;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
