// Stand-in for UpdateAppUtils (not served): offers a newer version in a dialog; "update" hands the APK URL to a browser.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Setters fill the fields that update() reads to compare the server version with the installed
 * package; if it is newer, a dialog's confirm button opens the APK URL through an ACTION_VIEW
 * intent.
 */
public class UpdateAppUtils {
    public static final int CHECK_BY_VERSION_NAME = 1001;
    public static final int CHECK_BY_VERSION_CODE = 1002;
    public static final int DOWNLOAD_BY_APP = 1003;

    private final Activity activity;
    private int checkBy = CHECK_BY_VERSION_CODE;
    private int serverVersionCode;
    private String serverVersionName = "";
    private String apkPath = "";
    private boolean showNotification;
    private String updateInfo = "";
    private int downloadBy = DOWNLOAD_BY_APP;
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils serverVersionCode(int code) {
        this.serverVersionCode = code;
        return this;
    }

    public UpdateAppUtils serverVersionName(String name) {
        this.serverVersionName = name;
        return this;
    }

    public UpdateAppUtils apkPath(String path) {
        this.apkPath = path;
        return this;
    }

    /**
     * showNotification and downloadBy are stored but never read in this stub, so every choice ends
     * in the same intent hand-off, unlike the library's DOWNLOAD_BY_APP mode, which downloads
     * inside the app.
     */
    public UpdateAppUtils showNotification(boolean show) {
        this.showNotification = show;
        return this;
    }

    public UpdateAppUtils updateInfo(String info) {
        this.updateInfo = info;
        return this;
    }

    public UpdateAppUtils downloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.isForce = force;
        return this;
    }

    /** Shows the offer when the server's version differs by name, or is higher by code, than the installed one. */
    public void update() {
        String localName = "";
        int localCode = 0;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            localName = info.versionName;
            localCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        boolean newer = checkBy == CHECK_BY_VERSION_NAME
                ? !TextUtils.isEmpty(serverVersionName) && !serverVersionName.equals(localName)
                : serverVersionCode > localCode;
        if (!newer || activity.isFinishing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + serverVersionName)
                .setMessage(updateInfo)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", (dialog, which) -> download());
        if (!isForce) {
            builder.setNegativeButton("暂不更新", null);
        }
        builder.show();
    }

    /** Downloading and installing are the device's work: the APK URL is handed to the system. */
    private void download() {
        if (TextUtils.isEmpty(apkPath)) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
