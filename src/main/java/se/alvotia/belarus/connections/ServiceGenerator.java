/*
 * Holds a single public constant with the base URL for API requests.
 */
package se.alvotia.belarus.connections;

public class ServiceGenerator {
    public static final String API_BASE_URL = "http://your.api-base.url";
}
