/*
 * The annotation is kept at runtime so a validator can read it by reflection. Leaving out min or
 * max leaves that side unbounded, so @LongRange(max = 0) accepts Long.MIN_VALUE up to 0.
 */
package constraints;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Field constraint checked by validation.LongRangeValidator: min <= value <= max. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface LongRange {
    long min() default Long.MIN_VALUE;

    long max() default Long.MAX_VALUE;
}
