/*
 * Checks that a Long lies in the inclusive range [min, max] read from a LongRange annotation by
 * initialize, which must run first. The bounds are held boxed and unboxed in each comparison. On
 * failure isValid stores a reason naming the field for getMessage.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import constraints.LongRange;

public class LongRangeValidator implements AnnotationValidator<LongRange, Long> {

    public Long min;
    public Long max;

    public String message;
    public String fieldName;


    @Override
    public void initialize(String fieldName, LongRange annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
        this.fieldName = fieldName;
    }

    @Override
    public boolean isValid(Long object) {
        // Null fails before any comparison, so the object is never unboxed when null. With min 0
        // and max 5, -1 gives "must >= 0" and 6 gives "must <= 5".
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
