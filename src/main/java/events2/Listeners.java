package events2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Base type of the listeners held by {@link ListenerRegistry}.
 *
 */
public class Listeners {
    /**
     * Annotate listeners with {@code @NoWrap} to indicate that they
     * should not be wrapped when they are added to a {@link ListenerRegistry}.
     */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface NoWrap {

    }
}
