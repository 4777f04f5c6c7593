/*
 * Builds a query option map from a GetMessagesRequest. The start message id goes under "start"
 * only when it is non-empty, and "reverse" is always present as "true" or "false". Example: start
 * null and reverse false give {reverse=false}.
 */
package com.oblera.domain.messaging.repositories.source.message;

import com.oblera.crossdomain.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageParametersMapper {

    public static final String PARAM_START_MESSAGE_ID = "start";
    public static final String PARAM_REVERSE = "reverse";

    public static Map<String, String> map(GetMessagesRequest getMessagesRequest) {
        Map<String, String> options = new HashMap<>();
        if(!StringUtils.isEmpty(getMessagesRequest.getStartMessageId()))
            options.put(PARAM_START_MESSAGE_ID, getMessagesRequest.getStartMessageId());
        options.put(PARAM_REVERSE, String.valueOf(getMessagesRequest.isReverse()));
        return options;
    }

}
