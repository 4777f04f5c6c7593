/*
 * Opens a local file in another app: it builds a view intent whose data comes from the injected
 * UriProvider under the configured authority, checks that some activity can handle it, and starts
 * it with read permission granted; otherwise it only logs.
 */
package com.oblera.domain.messaging.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class MessagingExternalFileOpener implements FileOpener {

    private final String authority;
    private final UriProvider uriProvider;

    public MessagingExternalFileOpener(String authority, UriProvider uriProvider) {
        this.authority = authority;
        this.uriProvider = uriProvider;
    }

    @Override
    public void execute(Context context, File file, String mimeType) {
        // A null file is ignored silently and no intent is built.
        if (file == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri pictureUri = Uri.fromFile(file);

        Uri finalUri = null;
        if (ContentResolver.SCHEME_FILE.equals(pictureUri.getScheme())) {
            finalUri = uriProvider.provideUriForFile(context, authority, file);
        }

        intent.setDataAndType(finalUri, mimeType);

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);

        // Lets the receiving activity read the provider URI without holding its own permission to
        // it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Starting only when at least one activity matched avoids the exception startActivity
        // throws when nothing can handle the intent.
        if (resolveInfos.size() > 0) {
            context.startActivity(intent);
        } else {
            Timber.d("no activity");
        }
    }
}
