/*
 * Builds the list of share targets from resource arrays and routes a tapped target to an in-app
 * mail flow, to sharing, or to its store page. update assembles the titles, package names and icon
 * strings into SharedData on the io scheduler and hands it to the Ui on the main thread. The same
 * load fills a static color array that getItemColor reads by position.
 */
package se.alvotia.belarus.presenters;

import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.activities.AdditionalActivity;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.models.other.SharedData;

public class SharePresenter extends BasePresenter<SharePresenter.Ui> {
    /**
     * Static, so all instances share it and each load overwrites it; it stays null until the first
     * load runs.
     */
    private static int[] mAppColors;

    public SharePresenter(Ui ui) {
        mUI = ui;
    }

    public interface Ui extends BasePresenter.Ui {
        void initAdapter(SharedData data);

        void shareLink(String item);

        void goToMarket(Uri uri);

        void shareCustomeLink(Class classId, ModuleType moduleType);
    }

    @Override
    public void update() {
        super.update();
        initData();
    }

    public void onClickItem(String item) {
        if (item.equals("mail")) {
            mUI.shareCustomeLink(AdditionalActivity.class, ModuleType.SEND_TIP_MAIL_MESSAGE);
        } else {
            if (!isClientInstalled(item)) {
                Uri uri = Uri.parse("market://details?id=" + item);
                mUI.goToMarket(uri);
            } else {
                mUI.shareLink(item);
            }
        }
    }

    private void initData() {
        unsubscribe();

        // Resources are read inside map, so the work happens on the io thread at subscription
        // time.
        mDisposable = Observable.just("")
                .map(new Function<Object, SharedData>() {
                    @Override
                    public SharedData apply(Object o) {
                        SharedData sharedData = new SharedData();

                        String[] appTitles = MApplication.getInstance().getResources().getStringArray(
                                R.array.share_app_titles);
                        String[] appPackages = MApplication.getInstance().getResources().getStringArray(
                                R.array.share_app_packages);
                        String[] appIcons = MApplication.getInstance().getResources().getStringArray(
                                R.array.share_apps_icons);

                        TypedArray apps_colors = MApplication.getInstance().getResources().obtainTypedArray(R.array.share_apps_colors);
                        // Sized by the color resource itself, independently of the number of
                        // titles.
                        mAppColors = new int[apps_colors.length()];
                        for (int i = 0; i < apps_colors.length(); i++) {
                            mAppColors[i] = apps_colors.getColor(i, 0);
                        }
                        // Android requires a TypedArray to be recycled once it has been read.
                        apps_colors.recycle();

                        // The title array sets the item count; the package and icon arrays are
                        // read at the same indexes, so each needs at least as many entries.
                        for (int i = 0; i < appTitles.length; i++) {
                            Map<String, String> item = new HashMap<>(3);
                            item.put("title", appTitles[i]);
                            item.put("package", appPackages[i]);
                            item.put("icon", appIcons[i]);
                            sharedData.getItems().add(item);
                        }
                        return sharedData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<SharedData>() {
                            @Override
                            public void accept(SharedData sharedData) {
                                mUI.initAdapter(sharedData);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                );
    }

    public int getItemColor(int position) {
        // Falls back to white before the colors are loaded or past the end of the array; with
        // three colors, position 3 returns white.
        if (mAppColors != null && mAppColors.length > position) {
            return mAppColors[position];
        }
        return MApplication.getInstance().getResources().getColor(R.color.white);
    }

    public boolean isClientInstalled(String myClientName) {
        boolean installed;

        PackageManager pm = MApplication.getInstance().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is what marks the client as missing.
            pm.getPackageInfo(myClientName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException err) {
            installed = false;
        }

        return installed;
    }
}
