// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.search;

import java.util.List;

public class SuggestItem {
    private final String displayText;
    private final String uri;
    private final List<String> tags;

    public SuggestItem(String displayText, String uri, List<String> tags) { this.displayText = displayText; this.uri = uri; this.tags = tags; }

    public String getDisplayText() { return displayText; }
    public String getUri() { return uri; }
    public List<String> getTags() { return tags; }
}
