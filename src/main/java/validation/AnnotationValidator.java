package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

/**
 * Validator driven by an annotation of type {@code A}, which supplies the constraints
 * a value of type {@code T} is checked against.
 */
public interface AnnotationValidator<A extends Annotation, T> {
    /**
     * Initializes the validator from the annotation applied to a field.
     *
     * @param fieldName  name of the field the annotation is applied to.
     * @param annotation annotation holding the constraints.
     * @throws KfsValidationException when the annotation can't be used.
     */
    void initialize(String fieldName, A annotation) throws KfsValidationException;

    /**
     * Message describing why validation failed.
     *
     * @return the failure message.
     */
    String getMessage();

    /**
     * Validates the given value against the constraints of the annotation.
     *
     * @param object value which is being validated.
     * @return true if validation succeeds, otherwise false.
     */
    boolean isValid(T object);
}
