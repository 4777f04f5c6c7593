/*
 * Holds a pair of path strings built from a string array, with every double-quote character
 * stripped.
 */
package se.alvotia.belarus.models.other.map;

public class MapSuggestion {

    private String spinnerPath;
    private String path;

    /**
     * Needs an array with at least two non-null elements: index 0 becomes spinnerPath and index 1
     * becomes path, so "\"a/b\"" is stored as a/b.
     */
    public MapSuggestion(String[] mapData) {
        this.spinnerPath = mapData[0].replaceAll("\"", "");
        this.path = mapData[1].replaceAll("\"", "");
    }

    public String getSpinnerPath() {
        return spinnerPath;
    }

    public void setSpinnerPath(String spinnerPath) {
        this.spinnerPath = spinnerPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
