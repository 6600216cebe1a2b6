/*
 * Callbacks for unpacking a theme archive: progress per file, then an end marked finished (with
 * the total size and whether it was interrupted), a missing file, or an extract error.
 */
package com.melsaro.mobilepoker.theme;

/**
 * Listener of ZipReader unpacking a theme archive, called on the main thread.
 */
public interface SaveThemeProgress {

    /**
     * progress files of length are done in the folder at path.
     */
    void onProgress(int progress, String path, long length);

    void onFinished(long themeSize, boolean isInterrupted);

    void onFileNotFound(String filePath);

    void onExtractError(Exception e);
}
