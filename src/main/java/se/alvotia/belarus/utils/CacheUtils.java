/*
 * Stores a CachedObject in the app cache directory as two files: Gson JSON under the given path,
 * and its map, written with Java serialization, under the same name prefixed with "filters_".
 * Before each write, the whole cache directory is kept within a 5 MiB budget by deleting existing
 * files. A read returns data only while checkFile reports the JSON file as at most ten minutes
 * old, and then joins the map back onto the parsed object. The Rx wrappers move both operations
 * onto the io scheduler, and reads are delivered on the main thread.
 */
package se.alvotia.belarus.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.other.CachedObject;

public class CacheUtils {
    /**
     * Lazily created by getInstance; the class keeps no other state, so every call works only
     * through the cache directory.
     */
    private static CacheUtils instance;
    /**
     * Budget of 5 MiB (5,242,880 bytes) for one entry and for the directory as a whole.
     */
    private static final long MAX_SIZE = 1024 * 1024 * 5;

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    public void writeCachedDataToFile(String filePath, CachedObject data) {
        long start = System.nanoTime();
        File cacheDir = MApplication.getInstance().getCacheDir();
        File file = new File(cacheDir.getPath() + File.separator + filePath);
        FileWriter fileWriter = null;
        if (data != null) {
            try {
                Gson gson = new Gson();
                String contentsToWrite = gson.toJson(data);
                // The map is stored separately via Java serialization, not as JSON
                Map<String, Object> map = data.getMap();
                // The caller's CachedObject is not modified here.
                String mapToWrite = toString((Serializable) map);
                int sizeFilters = contentsToWrite.getBytes("UTF-8").length + mapToWrite.getBytes("UTF-8").length;
                long dirSize = getDirSize(cacheDir);
                long totalSize = dirSize + sizeFilters;
                // An entry that alone reaches the budget is never written, and nothing is deleted
                // in that case.
                if (sizeFilters >= MAX_SIZE) return;
                // For example, 5,000,000 bytes already cached plus a 400,000-byte entry gives
                // 5,400,000, so cleanDir must free at least 157,120 bytes first.
                if (totalSize > MAX_SIZE) {
                    long ss = totalSize - MAX_SIZE;
                    cleanDir(cacheDir, ss);
                }
                // false truncates any older JSON at this path instead of appending to it.
                fileWriter = new FileWriter(file, false);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(contentsToWrite);
                bufferedWriter.close();
                // The map file is written only after the JSON file, so an IOException at this
                // point leaves a JSON file without a matching map file.
                File fileFilters = new File(cacheDir.getPath() + File.separator + "filters_" + filePath);
                ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(fileFilters));
                oos.writeObject(map);
                oos.flush();
                oos.close();
                long finished = System.nanoTime();
                double diff = finished - start;
                diff = diff / 1000000000.0;
                Log.d("Write data", "Temporarily saved contents in " + file.getPath() + " WRITE time " + String.format("%.4f", diff) + " file size " + readableFileSize(file.length()) + "  " + data.getAdsList().size());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static String toString(Serializable o) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(o);
        oos.flush();
        // ISO-8859-1 maps each byte to one char, so the string keeps the serialized byte count
        // before it is re-encoded above.
        return new String(baos.toString("ISO-8859-1"));
    }

    /**
     * The consumer runs on the main thread, and it also receives null results when the file is
     * stale or cannot be read; errors thrown in the chain are only printed.
     */
    public void readCachedDataFromFileRx(final String filePath, Consumer<CachedObject> consumer) {
        Observable.just(filePath).map(new Function<String, CachedObject>() {
            @Override
            public CachedObject apply(String s) throws Exception {
                return readCachedDataFromFile(s);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Fire-and-forget: the write runs on the io scheduler and neither completion nor failure is
     * reported to the caller.
     */
    public void writeCachedDataToFileRx(final String filePath, final CachedObject data) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                writeCachedDataToFile(filePath, data);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private CachedObject readCachedDataFromFile(String filePath) {
        Context context = MApplication.getInstance();
        long start = System.nanoTime();
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir.getPath() + File.separator + filePath);
        // Stale or unreadable files are skipped entirely, and null is returned.
        if (checkFile(context, filePath)) {
            StringBuilder text = new StringBuilder();
            FileReader fileReader = null;
            try {
                fileReader = new FileReader(file);
                BufferedReader br = new BufferedReader(fileReader);
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine drops the line breaks, so lines are joined directly; the JSON still
                    // parses because Gson does not need whitespace between tokens.
                    text.append(line);
                }
                Gson gson = new Gson();
                CachedObject cachedObject = gson.fromJson(text.toString(), CachedObject.class);
                // The map file is opened only when the JSON yields an object; an empty file gives
                // null and skips it.
                if (cachedObject != null) {
                    File fileFilters = new File(cacheDir.getPath() + File.separator + "filters_" + filePath);
                    ObjectInputStream ois = new ObjectInputStream(new FileInputStream(fileFilters));
                    HashMap map = (HashMap) ois.readObject();
                    ois.close();
                    cachedObject.setMap(map);
                }
                long finished = System.nanoTime();
                double diff = finished - start;
                diff = diff / 1000000000.0;
                Log.d("Read data", "Temporarily read contents from " + file.getPath() + " READ time " + String.format("%.4f", diff) + " file size " + readableFileSize(file.length()));
                return cachedObject;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Deletes entries in the order listFiles returns them, which can include the file about to be
     * rewritten, and stops once the summed lengths reach forDeleteSize.
     */
    private void cleanDir(File dir, long forDeleteSize) {
        File[] files = dir.listFiles();
        long deletedSize = 0;
        for (File f : files) {
            long fSize = f.length();
            deletedSize += fSize;
            f.delete();
            if (deletedSize >= forDeleteSize) return;
        }
    }

    private long getDirSize(File dir) {
        File[] files = dir.listFiles();
        long size = 0;
        for (File f : files) {
            // Only regular files are counted, so subdirectory contents do not count toward the
            // budget.
            if (f.isFile()) size += f.length();
        }
        return size;
    }

    private String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // The unit index is the floor of log base 1024: 1536 gives about 1.06, so index 1, and
        // 1536 / 1024 formats as "1.5 kB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    // A cached file is valid for ten minutes after its last modification
    public boolean checkFile(final Context context, String filePath) {
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir.getPath() + File.separator + filePath);
        Calendar calendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        // For a missing file lastModified is 0, but the exists check below still rejects it.
        calendar.setTimeInMillis(file.lastModified());
        calendar.add(Calendar.MINUTE, 10);
        // Valid when the current time is not later than modification time plus ten minutes, so
        // exactly ten minutes still passes.
        return file.exists() && file.canRead() && !currentCalendar.after(calendar);
    }
}
