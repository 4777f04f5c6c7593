/*
 * Builds storage paths under the app's external files directory and creates folders and image
 * files there. The path methods chain together: getExternalPath resolves the base through a
 * getExternalFilesDir call made by reflection, getAbsolutePathToApplication appends the path_root
 * string resource, and the DB getters append path_db. updateApplicationDirStructure passes that DB
 * path to mkDirStructure. The shared state is a lazily created instance and the Method looked up
 * once when the class loads.
 */
package se.alvotia.belarus.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Date;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;

public class FileManagerUtil {
    public static FileManagerUtil instance;
    /**
     * Set once by the static block below and left null if Context has no such method;
     * getExternalPath checks for null before invoking it.
     */
    public static Method getExternalFilesDir;

    static {
        try {
            getExternalFilesDir = Context.class.getMethod("getExternalFilesDir", new Class[]{String.class});
        } catch (NoSuchMethodException e) {
            Log.e("sdf", "getExternalFilesDir isn't available in this devices api");
        }
    }

    /**
     * Creates the shared instance on the first call, and every later call returns that same
     * object.
     */
    public static FileManagerUtil getInstance() {
        if (instance == null) {
            instance = new FileManagerUtil();
        }
        return instance;
    }

    /**
     * Returns null rather than a partial path when no external base exists, so the callers can
     * detect it.
     */
    private String getAbsolutePathToApplication() {
        String path_root = MApplication.getInstance().getResources().getString(R.string.path_root);
        String externalDir = getExternalPath();
        if (externalDir != null) return externalDir + path_root;
        return null;
    }

    /**
     * Returns "" instead of null when there is no base; mkDirStructure skips empty paths, so
     * updateApplicationDirStructure then creates nothing.
     */
    public String getAbsolutePathToDB() {
        String path_db = MApplication.getInstance().getString(R.string.path_db);
        String path = getAbsolutePathToApplication();
        if (path != null) {
            path += path_db;
        } else return "";
        return path;
    }



    /**
     * Builds exactly the same string as getAbsolutePathToDB, from the same two resources.
     */
    public String getAbsolutePathToExternalDB() {
        String path_db = MApplication.getInstance().getString(R.string.path_db);
        String path = getAbsolutePathToApplication();
        if (path != null) {
            path += path_db;
        } else return "";
        return path;
    }





    public String getExternalPath() {
        try {
            if (null != getExternalFilesDir) {
                // The Object[]{null} array passes a single null String argument, which asks for
                // the root of the app's external files folder; passing a bare null would mean no
                // arguments at all.
                File baseFile = (File) getExternalFilesDir.invoke(MApplication.getInstance(), new Object[]{null});
                if (baseFile != null)
                    return baseFile.getAbsolutePath();
            }

        } catch (Exception e) {

            // Any failure in reflection or in the call is printed, and the method then returns
            // null.
            e.printStackTrace();
        }
        return null;
    }

    public void updateApplicationDirStructure() {
        try {
            mkDirStructure(getAbsolutePathToDB());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Recursively deletes only files: subfolders and the directory itself stay in place, empty.
     * listFiles gives null for a non-directory or a read error, and that ends this level.
     */
    public static void cleanDirectory(File directory) {

        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files == null)
                return;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    cleanDirectory(files[i]);
                } else {

                    files[i].delete();
                }
            }
        }

    }

    /**
     * Opening and then closing the asset stream tests whether it exists. A missing asset or any
     * other IOException is logged and gives false.
     */
    private boolean assetExists(String filename) {
        try {
            InputStream is = MApplication.getInstance().getAssets().open(filename);
            is.close();
            return true;
        } catch (FileNotFoundException e) {
            Log.w("IOUtilities", "assetExists failed: " + e.toString());
        } catch (IOException e) {
            Log.w("IOUtilities", "assetExists failed: " + e.toString());
        }
        return false;
    }


    public void mkDirStructure(String path) throws IOException {
        // if path is not null and its length >0
        if (path != null && path.length() > 0) {
            // creates file object of directory
            File file = new File(path);
            // does the directory doesn't exists
            if (!file.exists()) {
                // make the directory
                file.mkdirs();
            }
        }
    }

    /**
     * Creates an empty file under the public Pictures folder, in a subfolder, named with the time
     * prefix, a generated middle part and a .png suffix. It returns null if the folder can't be
     * made or on an IOException. A time shorter than three characters makes createTempFile throw
     * IllegalArgumentException, which is not caught here.
     */
    public File getNewImageFile(String time) {
        File _photoFile = null;
        try {
            File storageDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES),
                    "zalrezo"
            );
            // Because of the short-circuit, mkdirs is tried only when the folder is missing.
            if (!storageDir.exists() && !storageDir.mkdirs()) {
                return null;
            }
            DateUtil.getDateByDateFormate(new Date(), R.string.date_format_1);
            _photoFile = File.createTempFile(time, ".png", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return _photoFile;
    }

}
