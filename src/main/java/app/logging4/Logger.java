/*
 * Four log levels, each taking the calling method name and a message.
 */
package app.logging4;

public interface Logger {
    void d(String methodName, String message);
    void e(String methodName, String message);
    void i(String methodName, String message);
    void w(String methodName, String message);
}
