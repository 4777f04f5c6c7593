// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.runtime;

/** Handle to a native peer; the stand-in has none. */
public class NativeObject {
    public NativeObject() {}
}
