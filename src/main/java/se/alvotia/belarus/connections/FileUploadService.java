/*
 * Holds the relative resource name of the versioned new-ad upload endpoint.
 */
package se.alvotia.belarus.connections;

public interface FileUploadService {
    String API_NEWAD = "newad_v2.json";
}
