/*
 * Snapshot of a loaded ad list page: the ads, page number, total count, scroll position and an
 * extra key-value map, all read back through getters.
 */
package se.alvotia.belarus.models.other;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.models.entity.AdE;

public class CachedObject {

    private List<AdE> adsList;
    private long pageNumber;
    private long total;
    private int topListPosition;
    private Map<String, Object> map;

    public CachedObject() {
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through; map stays null.
     */
    public CachedObject(List<AdE> adsList, long pageNumber, long total, int topListPosition) {
        this.adsList = adsList;
        this.pageNumber = pageNumber;
        this.total = total;
        this.topListPosition = topListPosition;
    }

    /**
     * Copies both the list and the map, so the cache is unaffected by later changes to the
     * originals; a null list or map throws NullPointerException.
     */
    public CachedObject(List<AdE> adsList, long pageNumber, long total, int topListPosition, Map<String, Object> map) {
        this.adsList = new ArrayList<>(adsList);
        this.pageNumber = pageNumber;
        this.total = total;
        this.topListPosition = topListPosition;
        this.map = new HashMap<>(map);
    }

    public List<AdE> getAdsList() {
        return adsList;
    }

    public long getPageNumber() {
        return pageNumber;
    }

    public long getTotal() {
        return total;
    }

    public int getTopListPosition() {
        return topListPosition;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
