/*
 * Turns a free-form presence string into one of a fixed set of lowercase status names, with
 * "unknown" as the fallback.
 */
package com.oblera.domain.messaging.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RealTimeStatusMapper {

    public static final List<String> VALUES = Collections.unmodifiableList(
            Arrays.asList("connected", "typing", "unknown", "disconnected", "reconnecting", "away", "custom"));

    public String map(final String input) {

        if (input != null && !input.isEmpty()) {
            for (String status : VALUES) {
                // Matching ignores case, so "TYPING" returns "typing". Null, empty or unlisted
                // input all fall through to "unknown".
                if (status.equalsIgnoreCase(input)) {
                    return status;
                }
            }
        }

        return "unknown";
    }
}
