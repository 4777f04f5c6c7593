/*
 * Tells Gson to leave out each field, and each class, on which getAnnotation(Exclude.class) finds
 * the annotation; the check depends on Exclude being kept at runtime.
 */
package se.alvotia.belarus.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class DefaultExcludesStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        Exclude ann = fieldAttributes.getAnnotation(Exclude.class);
        if (ann != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        Exclude ann = aClass.getAnnotation(Exclude.class);
        if (ann != null) {
            return true;
        }
        return false;
    }
}
