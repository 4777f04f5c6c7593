/*
 * Actions an image viewer reports back: deleting the image or making it the general one.
 */
package se.alvotia.belarus.component;

public interface ImageViewerCallback {

    void delete();

    void makeGeneral();
}
