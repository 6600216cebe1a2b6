/*
 * Installs a downloaded theme in two phases: PokerDownloadManger fetches the archive into the
 * THEMES folder, then ZipReader extracts it, and this object listens to both. startInstall records
 * themeId and version in fields that every later callback reads, so it must run before any
 * download or extraction event arrives. resumeInstall reaches it only when a download for the
 * theme name is already running. Progress is reported as DOWNLOAD, then as INSTALL. After
 * extraction the version and size are saved, and the checksum decides between finished, error and
 * canceled. Each failure path rolls the extraction back first.
 */
package com.melsaro.mobilepoker.installers;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PokerTheme;
import com.melsaro.mobilepoker.communication.server.websocket.WebSocketClient;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.theme.FileManager;
import com.melsaro.mobilepoker.theme.SaveThemeProgress;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ZipReader;

import java.io.File;

public class ThemeInstaller implements DownloadProgress, SaveThemeProgress {

    private static final String TAG = "ThemeInstaller";

    private final PokerDownloadManger pokerDownloadManger;
    private final ZipReader zipReader;
    private final ThemeManager themeManager;
    private final FileManager fileManager;
    private final InstallerCallback callback;
    /**
     * themeId and version belong to the installer rather than to one download, so a second
     * startInstall overwrites what callbacks from the first one report.
     */
    private String themeId;
    private int version;

    public ThemeInstaller(Context context, ThemeManager themeManager, InstallerCallback callback) {
        this.pokerDownloadManger = new PokerDownloadManger(context, this);
        this.themeManager = themeManager;
        this.callback = callback;
        this.fileManager = new FileManager(context);
        // This Handler is bound to the main looper, so anything ZipReader posts through it runs on
        // the UI thread.
        this.zipReader = new ZipReader(fileManager, new Handler(Looper.getMainLooper()));
    }

    public boolean resumeInstall(Context context, PokerTheme theme, boolean resumeDownloadOnWifi) {
        if (pokerDownloadManger.isDownloadRunning(context, theme.getName())) {
            startInstall(context, theme, resumeDownloadOnWifi);
            return true;
        }
        return false;
    }

    public void cancelInstall(Context activity, String themeId) {
        // Both phases are canceled, because the call may come during the download or during the
        // extraction.
        pokerDownloadManger.cancelDownload(activity, themeId);
        zipReader.cancel();
    }

    public void startInstall(Context activity, PokerTheme theme, boolean resumeDownloadOnWifi) {
        themeId = theme.getName();
        version = theme.getVersion();
        String url = WebSocketClient.getThemeAssetsServer() + theme.getArchiveUrl();
        pokerDownloadManger.startDownload(url,
                activity,
                theme.getName(),
                resumeDownloadOnWifi,
                PokerDownloadManger.FolderType.THEMES,
                activity.getString(R.string.theme_downloading, theme.getDisplayName()));
    }

    public int getProgress(Context context, String themeId) {
        return pokerDownloadManger.getDownloadProgress(context, themeId);
    }

    public void onStop(Context activity) {
        pokerDownloadManger.onStop(activity);
    }

    @Override
    public void downloadAlreadyInProgress(boolean resumeDownloadOnWifi) {
        callback.onInstallResume(themeId, resumeDownloadOnWifi);
    }

    @Override
    public void onProgressChanged(int progress) {
        callback.onInstallProgress(themeId, progress, InstallerPhase.DOWNLOAD);
    }

    @Override
    public void onComplete(String filePath, Uri uri) {
        // The path is split at its last separator: for "/a/b/t.zip", fileName is "t.zip" and
        // folderPath is "/a/b".
        String fileName = filePath.substring(filePath.lastIndexOf(File.separator)+1);
        String folderPath = filePath.substring(0, filePath.lastIndexOf(File.separator));

        zipReader.extractZip(fileName, folderPath, themeId, this);
    }

    @Override
    public void onCancel() {
        callback.onInstallCanceled(themeId);
    }

    @Override
    public void onFileNotFound(String filePath) {
        // Rollback runs before listeners are told about the error.
        zipReader.rollback(fileManager.getBasePath(), themeId);
        callback.onInstallError(themeId, new IllegalStateException("File not found while unzip"));
        Log.d("Unzip", "Unzip error: File not found:" + filePath);
    }

    @Override
    public void onExtractError(Exception e) {
        zipReader.rollback(fileManager.getBasePath(), themeId);
        callback.onInstallError(themeId, e);
        Log.d("Unzip", "Unzip error: ", e);
    }

    @Override
    public void onProgress(int progress, String path, long length) {
        // A zero length skips the percentage and so avoids dividing by zero; the log still runs.
        // Example: progress 50 of length 200 gives 5000 / 200 = 25 percent.
        if (length != 0) {
            int progressPercent = (int) (progress * 100 / length);
            callback.onInstallProgress(themeId, progressPercent, InstallerPhase.INSTALL);
        }
        Log.d("Unzip", "Unziping - file: " + progress);
    }

    @Override
    public void onFinished(long themeSize, boolean isInterrupted) {
        // The version and size are saved before the checksum is checked, whatever the result of
        // that check.
        themeManager.saveThemeVersion(themeId, version, themeSize);

        if (themeManager.checkChecksum(themeId)) {
            callback.onInstallFinished(themeId);
        } else {
            zipReader.rollback(fileManager.getBasePath(), themeId);

            // If the checksum fails after an interrupted extraction, the result is reported as a
            // cancel rather than an error.
            if (!isInterrupted) {
                callback.onInstallError(themeId, new IllegalStateException("Theme Checksum is bad! ThemeID: " + themeId));
            } else {
                callback.onInstallCanceled(themeId);
            }
        }
    }

    public void cleanUp(Context fragmentActivity) {
        // Uses the themeId from the last startInstall; if none has run, it is still null.
        pokerDownloadManger.doCleanUp(fragmentActivity, themeId, true);
        Log.d(TAG, "Removed zip file: " + themeId);
    }
}
