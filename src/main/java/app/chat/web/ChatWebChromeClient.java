package app.chat.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chrome client for the chat page. It grants camera and microphone requests once the runtime
 * permissions are held, and it sends file choosing to the activity or to a FileChooserHandler.
 */
public class ChatWebChromeClient extends WebChromeClient {

    @Nullable
    public Activity activity;

    /**
     * Holds the page request while runtime permissions are asked for. grantPendingPermissions
     * grants it and then clears it.
     */
    @Nullable
    public PermissionRequest permissionRequest = null;

    /**
     * Capture resources waiting to be granted. Only the keys are used; every value is true.
     */
    @NonNull
    public Map<String, Boolean> pendingPermissions = new HashMap<>();

    /**
     * Callback used internally by system when file is chosen
     * to be uploaded within WebView
     */
    @Nullable
    public ValueCallback<Uri[]> fileCallback;

    /**
     * Kept together with webView and fileCallback so that reopenFileChooser can repeat the last
     * chooser call.
     */
    @Nullable
    public WebChromeClient.FileChooserParams fileChooserParams;

    @Nullable
    public WebView webView;

    /**
     * Delegate file choosing to the external handler
     * that implements it with GUI or something else.
     * Useful when it's needed to upload some file
     * from the storage with direct path or from any
     * other source or picker.
     */
    @Nullable
    public FileChooserHandler fileChooserHandler;

    /**
     *
     * @param activity Activity which
     *                 requests file chooser dialog and
     *                 permissions. Pass null to skip all this.
     */
    public ChatWebChromeClient(@Nullable Activity activity) {
        this.activity = activity;
    }

    public ChatWebChromeClient(@Nullable Activity activity, @Nullable FileChooserHandler fileChooserHandler) {
        this.activity = activity;
        this.fileChooserHandler = fileChooserHandler;
    }

    /**
     * With no activity the request is neither granted nor denied. Only video and audio capture are
     * handled, and a request asking for neither is denied at once.
     */
    public final void handlePermissionRequest(@NonNull PermissionRequest request) {
        if (activity == null) {
            return;
        }

        String[] captureResources = captureResources(request.getResources());
        if (captureResources.length == 0) {
            request.deny();
            return;
        }

        // Each missing permission stores the whole request. Both checks add the same resources, so
        // duplicates collapse in the map.
        int grantResults;
        List<String> permissionsToRequest = new ArrayList<>();

        // Check camera permission
        grantResults = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (grantResults != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA);
            collectPermissions(request);
        }

        // Check audio permission
        grantResults = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (grantResults != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.RECORD_AUDIO);
            collectPermissions(request);
        }

        // Request permissions if any
        if (!permissionsToRequest.isEmpty()) {
            String[] permissionsArray = new String[permissionsToRequest.size()];

            permissionsToRequest.toArray(permissionsArray);
            // Uses request code 0. The host must call grantPendingPermissions when the result
            // arrives, or the page request stays unanswered.
            ActivityCompat.requestPermissions(activity, permissionsArray, 0);

        } else {
            // Both permissions are already held, so only the capture resources are granted and any
            // other requested resource is left out.
            request.grant(captureResources);
        }
    }

    /**
     * Keeps only the video and audio capture entries, and null input gives an empty array. For
     * example, [VIDEO_CAPTURE, MIDI_SYSEX] gives [VIDEO_CAPTURE].
     */
    private static String[] captureResources(@Nullable String[] resources) {
        List<String> result = new ArrayList<>();
        if (resources != null) {
            for (String resource : resources) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                        || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                    result.add(resource);
                }
            }
        }
        return result.toArray(new String[0]);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        handlePermissionRequest(request);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning false tells WebView that no chooser is shown, so it will not wait for the
        // callback.
        if (activity == null) {
           return false;
        }

        // Stored so that onFileChosen and reopenFileChooser can answer later.
        this.webView = webView;
        fileCallback = filePathCallback;
        this.fileChooserParams = fileChooserParams;

        // Handle the file chooser according to
        // the implementation of the FileChooserHandler.
        if (fileChooserHandler == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            // Uses request code 0. The host has to pass the picked Uri to onFileChosen.
            activity.startActivityForResult(intent, 0);
        } else {
            fileChooserHandler.openFileChooser(webView, filePathCallback, fileChooserParams);
        }

        // True promises WebView that fileCallback will be invoked.
        return true;
    }


    /**
     * Call this method when the user
     * chose a file for uploading from
     * the storage. In other words,
     * callback to receive file chooser
     * result is received.
     * @param uri The Uri of the chosen file.
     */
    public void onFileChosen(@Nullable Uri uri) {
        // Does nothing when no chooser is pending. A null uri becomes an empty Uri, so the
        // callback always gets exactly one element.
        if (fileCallback != null) {
            uri = (uri == null) ? Uri.parse("") : uri;
            fileCallback.onReceiveValue(new Uri[] { uri });
            fileCallback = null;
        }
    }

    /**
     * Does nothing unless both a held request and pending resources exist. Afterwards both are
     * reset, so a second call grants nothing.
     */
    public void grantPendingPermissions() {
        if (permissionRequest != null && !pendingPermissions.isEmpty()) {
            String[] resources = new String[pendingPermissions.size()];
            int index = 0;

            for (Map.Entry<String, Boolean> item : pendingPermissions.entrySet()) {
                resources[index++] = item.getKey();
            }

            permissionRequest.grant(resources);
            pendingPermissions.clear();
            permissionRequest = null;
        }
    }

    /**
     * Shows the last chooser again with the same parameters. When no chooser is pending it does
     * nothing.
     */
    public void reopenFileChooser() {
        if (fileCallback == null)
            return;

        onShowFileChooser(webView, fileCallback, fileChooserParams);
    }

    public void setFileChooserHandler(@NonNull FileChooserHandler fileChooserHandler) {
        this.fileChooserHandler = fileChooserHandler;
    }

    /**
     * Replaces any request held earlier with this one.
     */
    public final void collectPermissions(PermissionRequest request) {
        for (String resource : captureResources(request.getResources())) {
            pendingPermissions.put(resource, true);
        }

        permissionRequest = request;
    }
}
