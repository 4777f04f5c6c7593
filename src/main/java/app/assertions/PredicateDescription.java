/*
 * Immutable wrapper around a non-null predicate description string, with value equality on that
 * text and a shared constant for the "given" case.
 */
package app.assertions;



import java.util.Objects;

public class PredicateDescription {

    /**
     * isGiven is true for this constant, and any other instance built from "given" also equals it.
     */
    public static final PredicateDescription GIVEN = new PredicateDescription("given");

    public final String description;

    public PredicateDescription(String description) {
        Objects.requireNonNull(description, "The predicate description must not be null");
        this.description = description;
    }

    public boolean isGiven() {
        return "given".equals(description);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PredicateDescription that = (PredicateDescription) o;
        return Objects.deepEquals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Equal texts give equal hash codes, so this agrees with equals. hashCodeFor would yield 0
        // for null, but the constructor rules null out.
        return org.assertj.core.util.Objects.hashCodeFor(description) * 31;
    }
}
