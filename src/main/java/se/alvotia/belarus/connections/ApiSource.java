/*
 * Declares the names of two remote JSON resources and an Rx source for the current version and
 * settings.
 */
package se.alvotia.belarus.connections;

import rx.Observable;

import se.alvotia.belarus.models.to.VersionTO;

public interface ApiSource
{
    public static final String API_VERSION = "version.json";

    public static final String API_CATEGORIES_TREE = "categories_tree.json";

    Observable<VersionTO> getCurrentVersionAndSettings();

}
