package se.alvotia.belarus.models.enums;

import by.zalrezo.core.network.Images;

/**
 * Picture sizes of the content server, as the path segment of an image URL
 * ("<base>/<path>/<first two chars>/<id>.jpg", AdImageConverter.getImageUrl). The values are those of
 * {@link Images.Format}: GALLERY is its gallery size; DEFAULT, the size the older lists and profile
 * show (callers swap it for GALLERY to get the large picture), is taken as its list thumbnail.
 */
public enum ImageType {
    DEFAULT(Images.Format.LIST_THUMBS.getValue()),
    GALLERY(Images.Format.GALLERY.getValue());

    private final String path;

    ImageType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
