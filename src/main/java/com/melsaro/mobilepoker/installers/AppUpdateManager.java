/*
 * Downloads an app update package through PokerDownloadManger into the APP_UPDATE folder, and
 * registers itself as that manager's progress listener. Every call uses the same fixed key string.
 * Download events are passed on to an InstallerCallback with that key. Completion also notifies an
 * AppUpdateCallback and passes it isForce. Each constructor takes only one of the two callbacks
 * and fills the other with an empty anonymous implementation, so the listener methods can call
 * both without null checks. resumeInstall either restarts a running download or falls back to
 * checking for a finished file.
 */
package com.melsaro.mobilepoker.installers;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;

public class AppUpdateManager implements DownloadProgress {

    private final InstallerCallback installerCallback;
    private final AppUpdateCallback appUpdateCallback;
    private final PokerDownloadManger pokerDownloadManger;
    private final boolean isForce;

    public AppUpdateManager(Context context, InstallerCallback installerCallback, boolean isForce) {
        this.pokerDownloadManger = new PokerDownloadManger(context, this);
        this.installerCallback = installerCallback;
        // An anonymous class with no overrides compiles only if the interface needs none, so it
        // relies on the interface's default bodies; onComplete still calls it.
        this.appUpdateCallback = new AppUpdateCallback() {
        };
        this.isForce = isForce;
    }

    public AppUpdateManager(FragmentActivity activity, AppUpdateCallback appUpdateCallback, boolean isForce) {
        this.pokerDownloadManger = new PokerDownloadManger(activity, this);
        this.installerCallback = new InstallerCallback() {
        };
        this.appUpdateCallback = appUpdateCallback;
        this.isForce = isForce;
    }

    public boolean isForce() {
        return isForce;
    }

    public void startInstall(FragmentActivity activity, String url, boolean resumeDownloadOnWifi) {

        // isDownloadRunning, doCleanUp, the Uri and path lookups and isAppDownloaded later query
        // this same fixed key, so the strings must stay identical.
        pokerDownloadManger.startDownload(url,
                activity,
                "2.0.15.26",
                resumeDownloadOnWifi,
                PokerDownloadManger.FolderType.APP_UPDATE,
                activity.getString(R.string.app_downloading));
    }

    public boolean resumeInstall(FragmentActivity activity, String url) {
        // A running download is restarted with its own silent flag as resumeDownloadOnWifi, which
        // keeps the choice made when it began.
        if (pokerDownloadManger.isDownloadRunning(activity, "2.0.15.26")) {
            startInstall(activity, url, pokerDownloadManger.isDownloadSilent(activity, "2.0.15.26"));
            return true;
        }
        return isAppDownloaded(activity);
    }

    public void cleanUp(FragmentActivity activity) {
        pokerDownloadManger.doCleanUp(activity, "2.0.15.26", false);
    }

    public Uri getUriForDownloadedFile(FragmentActivity activity) {
        return pokerDownloadManger.getUriForDownloadedFile(activity, "2.0.15.26");
    }

    public String getFilePathForDownloadedFile(FragmentActivity activity) {
        return pokerDownloadManger.getFilePathForDownloadedFile(activity, "2.0.15.26");
    }

    public void onStop(Context activity) {
        pokerDownloadManger.onStop(activity);
    }

    @Override
    public void downloadAlreadyInProgress(boolean resumeDownloadOnWifi) {
        installerCallback.onInstallResume("2.0.15.26", resumeDownloadOnWifi);
    }

    @Override
    public void onProgressChanged(int progress) {
        installerCallback.onInstallProgress("2.0.15.26", progress, InstallerPhase.DOWNLOAD);
    }

    @Override
    public void onComplete(String filePath, Uri uri) {
        installerCallback.onInstallFinished("2.0.15.26");
        appUpdateCallback.onDownloadComplete(isForce);
    }

    @Override
    public void onCancel() {
        installerCallback.onInstallCanceled("2.0.15.26");
    }

    public boolean isAppDownloaded(FragmentActivity fragmentActivity) {
        return pokerDownloadManger.isDownloadFinished(fragmentActivity, "2.0.15.26", PokerDownloadManger.FolderType.APP_UPDATE);
    }
}
