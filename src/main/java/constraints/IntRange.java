/*
 * The annotation is kept at runtime so a validator can read it by reflection. Leaving out min or
 * max leaves that side unbounded, so @IntRange(min = 1) accepts 1 up to Integer.MAX_VALUE.
 */
package constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Field constraint checked by validation.IntRangeValidator: min <= value <= max. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface IntRange {
    int min() default Integer.MIN_VALUE;

    int max() default Integer.MAX_VALUE;
}
