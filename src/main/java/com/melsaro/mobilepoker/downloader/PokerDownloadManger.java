package com.melsaro.mobilepoker.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.melsaro.mobilepoker.theme.FileManager;

import java.io.File;

/**
 * Manages download actions using {@link android.app.DownloadManager}.
 * </br>
 * Allows to:
 * </br>
 * - Start download and monitor download progress {@link #startDownload(String, Context, String, boolean, FolderType, String)}
 * - Cancel download {@link #cancelDownload(Context, String)}
 * - Get {@link DownloadManager} URI {@link #getUriForDownloadedFile(Context, String)}
 * - Get download file path in filesystem {@link #getFilePathForDownloadedFile(Context, String)}
 *
 * <p>
 * - Remove downloaded files and unused data allocated by download manager. Use with caution. Downloaded files will be deleted. {@link
 * #doCleanUp(Context, String, boolean)}
 */
public class PokerDownloadManger {

    private static final String TAG = PokerDownloadManger.class.getSimpleName();

    private final FileManager fileManager;
    private final DownloadManager downloadManager;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final DownloadBroadcastReceiver downloadCompleteReceiver;


    /**
     * Callback about changes in download progress.
     */
    private final DownloadProgress callback;

    /**
     * The folder name is added under FileManager's base path to form the download destination.
     */
    public enum FolderType {
        APP_UPDATE("Updates"),
        THEMES("Themes");

        private final String folderName;

        FolderType(String folderName) {
            this.folderName = folderName;
        }

        public String getFolderName() {
            return folderName;
        }
    }

    public PokerDownloadManger(Context mContext, DownloadProgress callback) {
        this.downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        this.fileManager = new FileManager(mContext);
        this.callback = callback;
        this.downloadCompleteReceiver = new DownloadBroadcastReceiver(this);
    }


    /**
     * Its starting download manager process. Also it listening for already downloaded files based on given key.
     * If file already was downloaded it will return {@link DownloadProgress#onComplete(String, Uri)}.
     * If download is still running it will keep listening to its progress.
     *
     * @param fileUrl - file url address
     * @param context - application context
     * @param key     - key how you want to identify your file in download manager settings
     * @param isSilent - if true, than no notification should be displayed
     */
    public void startDownload(String fileUrl, final Context context, final String key, boolean isSilent, FolderType type, String title) {
        // When the status is PENDING or PAUSED, nothing happens: no callback fires and no new
        // download is started.
        if (!TextUtils.isEmpty(fileUrl)) {
            // With no saved id, the status is STATUS_FAILED, so a first call for a key always
            // starts a new download.
            final long downloadId = DownloadManagerStorage.getSavedDownloadId(context, key);
            int downloadStatus = getDownloadStatus(downloadId);
            if (downloadStatus == DownloadManager.STATUS_RUNNING) {
                resumeDownload(context, downloadId, isSilent);
            } else if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                onComplete(context, downloadId);
            } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                doDownload(fileUrl, context, key, isSilent, type, title);
            }
        }
    }

    /**
     * Checks any download in progress
     *
     * @param context
     * @param key
     * @return
     */
    public boolean isDownloadRunning(Context context, String key) {
        final long downloadId = DownloadManagerStorage.getSavedDownloadId(context, key);
        int downloadStatus = getDownloadStatus(downloadId);
        return downloadStatus == DownloadManager.STATUS_RUNNING
                || downloadStatus == DownloadManager.STATUS_PAUSED
                || downloadStatus == DownloadManager.STATUS_PENDING;
    }

    /**
     * Checks whether the download finished successfully
     *
     * @param context
     * @param key
     * @return
     */
    public boolean isDownloadFinished(Context context, String key, FolderType type) {
        final long downloadId = DownloadManagerStorage.getSavedDownloadId(context, key);
        int downloadStatus = getDownloadStatus(downloadId);
        boolean filePathForDownloadedFile = true;
        // An app update also counts as finished only if its saved path and the DownloadManager URI
        // both still exist.
        if (type == FolderType.APP_UPDATE) {
            String fileForInstall = DownloadManagerStorage.getFilePath(context, downloadId);
            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
            filePathForDownloadedFile = !TextUtils.isEmpty(fileForInstall) && uri != null;
        }
        // A successful download whose file is gone is removed, so the next startDownload sees
        // FAILED and downloads again.
        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL && !filePathForDownloadedFile) {
            doCleanUp(context, key, true);
        }


        return downloadStatus == DownloadManager.STATUS_SUCCESSFUL && filePathForDownloadedFile;
    }

    public boolean isDownloadSilent(Context context, String key) {
        return DownloadManagerStorage.isDownloadSilent(context, key);
    }

    /**
     * Cancels download.
     * Its triggering {@link DownloadProgress#onCancel()}.
     *
     * @param context
     * @param key
     */
    public void cancelDownload(Context context, String key) {
        // Removing the download makes the receiver see a non-success status, or no record at all,
        // which reports failure.
        if (isDownloadRunning(context, key)) {
            final long downloadId = DownloadManagerStorage.getSavedDownloadId(context, key);
            downloadManager.remove(downloadId);
        }
    }

    /**
     * Returns file URI provided by the DownloadManager.
     *
     * @param context
     * @param key
     * @return
     */
    public Uri getUriForDownloadedFile(Context context, String key) {
        long savedDownloadId = DownloadManagerStorage.getSavedDownloadId(context, key);
        return downloadManager.getUriForDownloadedFile(savedDownloadId);
    }

    public String getFilePathForDownloadedFile(Context context, String key) {
        long downloadId = DownloadManagerStorage.getSavedDownloadId(context, key);
        return DownloadManagerStorage.getFilePath(context, downloadId);
    }

    /**
     * Returns percent value about download progress
     *
     * @param context
     * @param key
     * @return percent value from 0-100 or -1 if no download id found
     */
    public int getDownloadProgress(Context context, String key) {
        final long downloadId = DownloadManagerStorage.getSavedDownloadId(context, key);
        return getDownloadProgress(downloadId);
    }

    public void onStop(Context context) {
        resetState(context);
    }

    /**
     * Registering receiver for download manager.
     *
     * @param context
     * @param downloadId
     */
    private void registerReceiver(Context context, long downloadId) {
        // The id is set before registering so the first broadcast is checked against the correct
        // download.
        downloadCompleteReceiver.setDownloadId(downloadId);
        // Registered on the application context so it outlives the caller. resetState unregisters
        // it from the same context.
        context.getApplicationContext().registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager
                .ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Gives info about comletin process.
     * Triggers {@link DownloadProgress#onComplete(String, Uri)}
     *
     * @param context
     * @param downloadId
     */
    private void onComplete(Context context, long downloadId) {
        String filePathForDownloadedFile = DownloadManagerStorage.getFilePath(context, downloadId);
        callback.onComplete(filePathForDownloadedFile, downloadManager.getUriForDownloadedFile(downloadId));
        resetState(context);
    }

    /**
     * Gives info about cancel process.
     * Triggers {@link DownloadProgress#onCancel()}
     *
     * @param context
     */
    private void onCancel(Context context) {
        callback.onCancel();
        resetState(context);
    }

    /**
     * Unregistering twice throws IllegalArgumentException. Both onComplete and onStop can call
     * this, so the exception is ignored.
     */
    private void resetState(Context context) {
        try {
            context.getApplicationContext().getApplicationContext().unregisterReceiver(downloadCompleteReceiver);
        } catch (IllegalArgumentException iae) {
            //Do nothing
            //It is possible that download manager triggered onComplete by itself.
        }
    }

    /**
     * Broadcast data receiver for download manager.
     * <p>
     * It's based on given download id.
     */
    public static class DownloadBroadcastReceiver extends BroadcastReceiver {

        private long downloadId;
        private final PokerDownloadManger pokerDownloadManager;

        public DownloadBroadcastReceiver(PokerDownloadManger pokerDownloadManger) {
            this.pokerDownloadManager = pokerDownloadManger;
        }

        private void setDownloadId(long downloadIdId) {
            this.downloadId = downloadIdId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_DOWNLOAD_COMPLETE is sent for any download, so the status of our own id is
            // queried. Only success and failure trigger a callback.
            int downloadStatus = pokerDownloadManager.getDownloadStatus(downloadId);
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                pokerDownloadManager.onComplete(context, downloadId);
            } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                pokerDownloadManager.onCancel(context);
            }
        }
    }

    private static class DownloadManagerStorage {

        /**
         * The default used when a key has never been saved. getDownloadStatus treats it as FAILED.
         */
        private static final int NO_DOWNLOAD_ID = -1;

        /**
         * The file path is stored by download id, not by key, so it is looked up through the saved
         * id.
         */
        private static void saveFilePath(Context context, long id, String filePath) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(id + TAG + "_filePath", filePath)
                    .apply();
        }

        private static String getFilePath(Context context, long id) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(id + TAG + "_filePath", null);
        }

        /**
         * Writing an id also stamps the version string, which doCleanUp later compares against.
         */
        private static void saveDownloadId(Context context, String key, long downloadId) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putLong(key + TAG + "_downloadId", downloadId)
                    .apply();
            saveApplicationId(context);
        }

        private static void downloadIsSilent(Context context, String key, boolean isSilent) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean(key + TAG + "_isSilent", isSilent)
                    .apply();
            saveApplicationId(context);
        }

        private static boolean isDownloadSilent(Context context, String key) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(key + TAG + "_isSilent", false);
        }

        private static long getSavedDownloadId(Context context, String key) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong(key + TAG + "_downloadId", NO_DOWNLOAD_ID);
        }

        private static final String APP_VERSION_KEY = "BuildConfig.APP_VERSION_KEY";

        private static void saveApplicationId(Context context) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(APP_VERSION_KEY, "2.0.15.26")
                    .apply();
        }

        /**
         * Null until the first download is saved. doCleanUp then skips the version check and
         * cleans up only when forced.
         */
        private static String getApplicationId(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(APP_VERSION_KEY, null);
        }
    }

    /**
     * Gets {@link DownloadManager.Query} and returns this query download progress value.
     * If download progress is 0 or -1 it means that download is not in progress.
     *
     * @param id
     * @return percent value from 0-100 or -1 if no download id found or there is no current download in progress
     */
    private int getDownloadProgress(final long id) {
        final DownloadManager.Query q = new DownloadManager.Query();
        // use the current DownloadManager Id here !!
        q.setFilterById(id);
        // The cursor is closed by try-with-resources. An id that DownloadManager does not know
        // yields no rows, so -1 is returned.
        try (Cursor cursor = downloadManager.query(q)) {
            if (cursor.moveToFirst()) {
                // -1   no downloads have been made or current download already finished
                long downloadedBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Integer percent, for example 3 MB of 12 MB gives 3 * 100 / 12 = 25. Multiplying
                // before dividing keeps the result from truncating to 0.
                if (downloadedBytes != 0L && totalBytes != 0L
                        && status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                    return (int) (downloadedBytes * 100 / totalBytes);
                } else {
                    // A finished download is returned as -1 to stop the poll loop; otherwise
                    // zero-byte counts mean not yet started, returned as 0.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            } else {
                return -1;
            }
        }
    }

    /**
     * Notifies that the download is already running and keeps listening to its progress.
     */
    private void resumeDownload(final Context context, final long downloadId, boolean isSilent) {
        callback.downloadAlreadyInProgress(isSilent);
        // Polling blocks until the download ends, so it runs off the calling thread.
        new Thread(() -> listenForDownloadProgress(context, downloadId)).start();
    }

    /**
     * Downloads file from internet
     *
     * @param fileUrl        - file url path
     * @param context        - application context
     * @param key            - key used to save data about download - needed to check current state of the download
     * @param fileNameToSave - title of the download request
     */
    private void doDownload(String fileUrl, final Context context, final String key, final boolean isSilent,
                            FolderType type, String fileNameToSave) {
        // The file name is the last path segment of the URL, for example ".../a/theme.zip" gives
        // "theme.zip". A query string would be kept in the name.
        String substring = fileUrl.substring(fileUrl.lastIndexOf(File.separator) + 1);
        final String destinationFile = fileManager.getBasePath()
                + type.getFolderName()
                + File.separator
                + substring;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        request.setTitle(fileNameToSave);
        // The notification is shown even when isSilent is true. The flag is only stored for
        // callers to read.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationUri(Uri.fromFile(new File(destinationFile)));
        final long downloadId = downloadManager.enqueue(request);
        // The id, the silent flag and the path are saved after enqueue, because the path is keyed
        // by the id that enqueue returns.
        DownloadManagerStorage.saveDownloadId(context, key, downloadId);
        DownloadManagerStorage.downloadIsSilent(context, key, isSilent);
        DownloadManagerStorage.saveFilePath(context, downloadId, destinationFile);

        new Thread(() -> listenForDownloadProgress(context, downloadId)).start();
    }

    private void listenForDownloadProgress(Context context, long downloadId) {
        registerReceiver(context, downloadId);
        // Callbacks are posted to the main looper because this method runs on a background thread.
        uiHandler.post(() -> callback.onProgressChanged(0));
        int progress = 0;

        // This loop polls continuously with no sleep. It exits only when the progress lookup
        // returns -1.
        while (true) {
            int progressFetched = getDownloadProgress(downloadId);
            // -1 means the download is finished, failed or missing, so we exit from this loop.
            if (progressFetched == -1) {
                break;
            }
            // We retrieve the value we will display only if it's different from the last one
            if (progress != progressFetched) {
                progress = progressFetched;
                uiHandler.post(() -> callback.onProgressChanged(progressFetched));
            }
        }
    }

    /**
     * @param context
     * @param key
     * @param force   - you should use this field as you want.
     *                Its very dangerous. You can use it if after application update you want to clean all downloaded files.
     *                If your version code have changed and value is true then all files will be removed. All paths to downloaded files in app will
     *                broke.
     */
    public void doCleanUp(Context context, String key, boolean force) {
        String applicationId = DownloadManagerStorage.getApplicationId(context);
        // Cleanup runs when the stored version differs from the current one, or when force is set.
        // Only the id saved under this key is removed.
        if ((!TextUtils.isEmpty(applicationId) && !applicationId.equals("2.0.15.26"))
                || force) {
            final long lastDownloadId = DownloadManagerStorage.getSavedDownloadId(context, key);
            if (lastDownloadId != -1L) {
                downloadManager.remove(lastDownloadId);
            }
        }
    }

    /**
     * Returns {@link DownloadManager} download
     *
     * @param downloadId
     * @return download status. If there is no such id, returns {@link DownloadManager#STATUS_FAILED}
     */
    private int getDownloadStatus(final long downloadId) {

        if (downloadId == DownloadManagerStorage.NO_DOWNLOAD_ID) {
            return DownloadManager.STATUS_FAILED;
        }

        // The query has no id filter, so every download is scanned and matched by COLUMN_ID. Any
        // failure or a missing id is reported as STATUS_FAILED.
        final DownloadManager.Query query = new DownloadManager.Query();
        try (final Cursor cursor = downloadManager.query(query)) {
            while (cursor.moveToNext()) {
                final int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                final long columnIndex2 = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                if (columnIndex2 == downloadId) {
                    return cursor.getInt(columnIndex);
                }
            }
        } catch (Exception e) {
            return DownloadManager.STATUS_FAILED;
        }
        return DownloadManager.STATUS_FAILED;
    }

}
