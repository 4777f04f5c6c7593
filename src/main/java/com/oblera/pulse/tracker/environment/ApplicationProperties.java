/*
 * Works out the host application's id, version code and label, then builds two signatures from
 * them. Each of the three uses the value passed in when one is given. Otherwise it reads the value
 * from the package manager through the context, falling back to "noname", or to -1 for the version
 * code. The constructor joins the resolved values into "id:versionCode:encodedLabel" and hands
 * that, with the organization, to ObleraUtils to get the organization-qualified form. Every field
 * is final and set once.
 */
package com.oblera.pulse.tracker.environment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oblera.pulse.tracker.internal.utils.ContextUtils;
import com.oblera.pulse.tracker.internal.utils.ObleraUtils;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

import java.net.URLEncoder;

public class ApplicationProperties {

    /**
     * Fallback used when the id or label can't be read, and when encoding the label fails.
     */
    private static final String NO_NAME = "noname";

    private final String id;
    private final int versionCode;
    private final String label;
    private final String signature;
    private final String sdrnSignature;

    /**
     * The three values must be resolved before the signature lines run, because both signatures
     * are built from the resolved fields rather than the raw arguments.
     */
    ApplicationProperties(Context context, String organization, String id, Integer versionCode, String label) {
        this.id = TextUtils.isEmpty(id) ? getDefaultApplicationId(context) : id;
        this.versionCode = versionCode != null ? versionCode : getDefaultApplicationVersionCode(context);
        this.label = TextUtils.isEmpty(label) ? getDefaultApplicationLabel(context) : label;
        // Example: id "com.example.app", version 42 and label "My App" give
        // "com.example.app:42:My+App", because URLEncoder turns a space into '+'.
        signature = this.id + ":" + this.versionCode + ":" + urlEncode(this.label);
        sdrnSignature = ObleraUtils.formatApplicationSignature(organization, signature);
    }

    public String getSignature() {
        return signature;
    }

    public String getSdrnSignature() {
        return sdrnSignature;
    }

    public String getId() {
        return id;
    }

    /**
     * Returned as a decimal string, so the -1 fallback reads "-1".
     */
    public String getVersionCode() {
        return Integer.toString(versionCode);
    }

    public String getLabel() {
        return label;
    }

    private static String getDefaultApplicationId(Context context) {
        String packageName = ContextUtils.getPackageName(context);
        return TextUtils.isEmpty(packageName) ? NO_NAME : packageName;
    }

    /**
     * Gives -1 whenever getPackageInfo returns null.
     */
    private static int getDefaultApplicationVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.versionCode : -1;
    }

    /**
     * The label is trimmed. A missing manager or application info, or any exception during the
     * lookup, yields NO_NAME.
     */
    private static String getDefaultApplicationLabel(Context context) {
        PackageManager packageManager = ContextUtils.getPackageManager(context);
        ApplicationInfo applicationInfo = ContextUtils.getApplicationInfo(context);
        if (packageManager == null || applicationInfo == null) {
            return NO_NAME;
        }
        try {
            return packageManager.getApplicationLabel(applicationInfo).toString().trim();
        } catch (Exception e) {
            return NO_NAME;
        }
    }

    /**
     * Flags 0 requests only the basic package info. Returns null if the manager or package name is
     * missing or the lookup throws.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = ContextUtils.getPackageManager(context);
        String packageName = ContextUtils.getPackageName(context);
        if (packageManager == null || packageName == null) {
            return null;
        }
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Form-encodes with UTF-8, so a ':' in the label becomes %3A and can't be mistaken for one of
     * the signature's separators.
     */
    private static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            // Should not happen
            return NO_NAME;
        }
    }
}
