/*
 * Declares two methods, each taking a tag string and a message string.
 */
package app.log;

public interface Logger {
    void i(String tag, String msg);
    void w(String tag, String msg);
}
