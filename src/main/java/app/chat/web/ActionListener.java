/*
 * Receives a named action together with its string data.
 */
package app.chat.web;

public interface ActionListener {
    void onAction(String name, String data);
}
