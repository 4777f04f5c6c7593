// Stand-in for the AT Internet (XiTi) tag SDK's com.at.ATParams (not served by any registry): only the members this
// project calls. A tag's parameters are kept in the object; nothing is sent.
package com.at;

import java.util.LinkedHashMap;
import java.util.Map;

public class ATParams {

    /** The click kinds the callers pass with a click tag. */
    public enum clicType { action, navigation }

    private final Map<String, String> params = new LinkedHashMap<>();

    public ATParams() {
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void setCustomCritera(String key, String value) {
        params.put(key, value);
    }

    private String clickChapter;
    private String clickLabel;
    private clicType clickType;

    /** Makes this a click tag: its chapter, label and kind are kept (XitiAnalytics calls it). */
    public void xt_click(String chapter, String label, clicType type) {
        clickChapter = chapter;
        clickLabel = label;
        clickType = type;
    }

    /** Sends nothing: there is no SDK. */
    public void xt_sendTag() {
    }
}
