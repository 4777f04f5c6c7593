package com.oblera.shared.events.util;

/**
 * a constants wall that is shared between other classes
 * 
 */
public interface ApplicationInfo
{

    public static final String TAG = "ApplicationInfo";

    public static final int VERSION_CODE_NOT_FOUND = -1;

    public static final String APP_NAME_NOT_FOUND = "noname";

    public static final String URN_PREFIX = "sdrn";

    public static final String URN_MAIN_ORG = "oblera";

    public static final String URN_SEPP = ":";

    /**
     * Evaluates to "sdrn:oblera"; the client constant below extends it to
     * "sdrn:oblera:client".
     */
    public static final String URN_ROOT =
        URN_PREFIX + URN_SEPP + URN_MAIN_ORG;

    public static final String URN_OBLERA_CLIENT = URN_ROOT + ":client";

}
