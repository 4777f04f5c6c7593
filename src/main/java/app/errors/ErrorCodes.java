package app.errors;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorCodes {
    public static final Map<Integer, String> errorNames;

    static {
        HashMap<Integer, String> map = new HashMap<>();
        map.put(0, "SUCCESS");
        map.put(10000, "INTERNAL_ERROR");
        map.put(10100, "ARGUMENTS_EMPTY");
        map.put(10806, "NOT_YET_SUPPORTED");
        map.put(10808, "AGC_CHECK_FAIL");

        // The map is frozen here, so callers can read errorNames but any put on it throws
        // UnsupportedOperationException.
        errorNames = Collections.unmodifiableMap(map);
    }

    /**
     * Get the corresponding error code name by input the error code.
     *
     * @param errorCode the input error code.
     * @return String of the corresponding error code name, if input error code is unknown, will return value in the format of "unknown error code:X" , where X is the error code.
     */
    public static String getErrorName(final int errorCode) {
        // Every value in the map is non-null, so a null lookup means the code is unknown, e.g. 42
        // gives "unknown error code:42".
        if (errorNames.get(errorCode) == null) {
            return "unknown error code:" + errorCode;
        } else {
            return errorNames.get(errorCode);
        }
    }
}
