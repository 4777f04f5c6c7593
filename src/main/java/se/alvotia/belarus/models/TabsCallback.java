/*
 * Callback asked to load data for the tab at a given position.
 */
package se.alvotia.belarus.models;

public interface TabsCallback {
    void uploadData(int position);
}
