// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package p70;

/** Chartboost's Mediation: who mediates the ad and in which versions. */
public class c_2 {
    public final String mediationType;
    public final String libraryVersion;
    public final String adapterVersion;

    public c_2(String mediationType, String libraryVersion, String adapterVersion) {
        this.mediationType = mediationType; this.libraryVersion = libraryVersion; this.adapterVersion = adapterVersion;
    }
}
