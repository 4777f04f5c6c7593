/*
 * Four HTTP request methods as plain constants with no data.
 */
package se.alvotia.belarus.models.enums;

public enum HttpConnectionType {

    POST,
    GET,
    DELETE,
    PUT;

    private HttpConnectionType() {
    }
}
