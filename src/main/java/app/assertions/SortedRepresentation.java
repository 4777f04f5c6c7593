/*
 * Chains several representations into one and tries them from highest to lowest priority. When all
 * of them return null, it falls back to AssertJ's standard representation.
 */
package app.assertions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.assertj.core.presentation.StandardRepresentation;

public class SortedRepresentation implements Representation {

    public final List<Representation> representations;

    public SortedRepresentation(List<Representation> representations) {
        if (representations == null)
            throw new IllegalArgumentException("The given representations should not be null");
        // Stream sorting is stable, so equal priorities keep their input order. For example,
        // priorities 1, 5, 1 become 5, 1, 1, with the two 1s in their original order.
        this.representations = representations.stream()
                .sorted(Comparator.comparingInt(Representation::priority).reversed())
                .collect(Collectors.toList());
    }

    @Override
    public String describe(Object object) {
        // The first non-null description wins, so a higher-priority entry fully shadows lower ones
        // for that object.
        for (Representation representation : representations) {
            String description = representation.describe(object);
            if (description != null)
                return description;
        }
        return StandardRepresentation.STANDARD_REPRESENTATION.toStringOf(object);
    }

    public List<Representation> representationsWithDefault() {
        List<Representation> withDefault = new ArrayList<>(representations);
        // The method reference fits Representation because describe is its only abstract method.
        // It is appended last without re-sorting, even though its default priority is 1.
        withDefault.add(StandardRepresentation.STANDARD_REPRESENTATION::toStringOf);
        return withDefault;
    }

    @Override
    public String toString() {
        if (representations.isEmpty())
            return StandardRepresentation.STANDARD_REPRESENTATION.toString();

        return representations.toString();
    }
}
