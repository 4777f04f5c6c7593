/*
 * Converts image transfer objects into AdImageE entities and builds each image URL from its id.
 */
package se.alvotia.belarus.models.convertor;

import by.zalrezo.re.core.backend.BackendParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.enums.ImageType;
import se.alvotia.belarus.models.to.AdImageTO;

public class AdImageConverter {

    public static List<AdImageE> getImageList(List<AdImageTO> sourceList) {
        List<AdImageE> destinationList = new ArrayList<>();
        // Each image gets its index in the source list as its order, starting at 0.
        Long order = 0l;
        for (AdImageTO source : sourceList) {
            destinationList.add(getImage(order, source));
            order++;
        }

        return destinationList;
    }

    private static AdImageE getImage(Long order, AdImageTO source) {
        AdImageE adImageE = new AdImageE();

        adImageE.setImageUrl(getImageUrl(source.getImageID()));
        adImageE.setImageID(source.getImageID());
        adImageE.setOrder(order);
        // Converted images are never marked empty.
        adImageE.setEmpty(false);
        adImageE.setYamsStorage(source.getYamsStorage());

        return adImageE;
    }

    /**
     * Get image URL based on imageID
     */
    public static String getImageUrl(String imageID) {
        StringBuilder imageURL = new StringBuilder();
        // A null id, or one of two characters or fewer, gives an empty string. Otherwise the URL
        // is the image base, the default type path, the first two id characters as a folder, the
        // id and ".jpg", e.g. "abcdef" ends in "/ab/abcdef.jpg", since File.separator is "/" on
        // Android.
        if (imageID != null && imageID.length() > 2) {
            imageURL.append(BackendParams.getIMAGE_URL());
            imageURL.append(ImageType.DEFAULT.getPath() + File.separator);
            imageURL.append(imageID.substring(0, 2));
            imageURL.append(File.separator);
            imageURL.append(imageID);
            imageURL.append(".jpg");
        }

        return imageURL.toString();
    }
}
