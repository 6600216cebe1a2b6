/*
 * Extracts a zip from disk into a fresh folder on a background thread, reporting progress,
 * completion and errors to a SaveThemeProgress through the given Handler. The archive is read into
 * memory once and scanned twice: first to count file entries for the progress total, then to write
 * each entry below the target folder. A shared flag lets cancel stop the work between steps and
 * between entries. Failures during extraction delete the partly extracted folder before reporting.
 */
package com.melsaro.mobilepoker.theme;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipReader {
    private final Handler mainHandler;
    private final FileManager fileManager;
    /**
     * Set back to true when each extraction thread starts, so cancel only affects a run already
     * under way.
     */
    private final AtomicBoolean shouldContinue = new AtomicBoolean(true);

    public ZipReader(FileManager fileManager, Handler mainHandler) {
        this.fileManager = fileManager;
        this.mainHandler = mainHandler;
    }

    public void cancel() {
        shouldContinue.set(false);
    }


    public void extractZip(String zipFileName, String basePath, final String
            newFolderName, SaveThemeProgress progress) {
        new Thread(() -> {
            shouldContinue.set(true);
            final String newPath = basePath + File.separator + newFolderName;
            final String filePath = basePath + File.separator + zipFileName;

            // Removing an old folder first matters because createDirectory uses mkdir, which
            // returns false for a folder that already exists.
            if (fileManager.folderExists(newPath))
                fileManager.deleteFolder(newPath);

            final boolean exist = fileManager.createDirectory(basePath, newFolderName);
            if (exist) {
                // Cancelling at this point returns without any callback and leaves the new empty
                // folder in place.
                if (!shouldContinue.get()) return;

                final ByteArrayOutputStream unencryptedFile = fileManager.readFile(filePath);
                if (unencryptedFile == null) {
                    mainHandler.post(()-> progress.onFileNotFound(filePath));
                    return;
                }
                if (!shouldContinue.get()) return;

                // Two streams are needed because a ZipInputStream cannot be rewound: the first one
                // is consumed by counting.
                final InputStream countStream = new ByteArrayInputStream(unencryptedFile.toByteArray());
                final InputStream vis = new ByteArrayInputStream(unencryptedFile.toByteArray());

                try {
                    // The first progress report uses a placeholder total of 100 before the real
                    // file count is known.
                    mainHandler.post(()-> progress.onProgress(0, newFolderName, 100L));
                    final int count = countFiles(new ZipInputStream(countStream));
                    extractFiles(new ZipInputStream(vis), count, newPath, newFolderName, progress);
                    // Posted even after a cancel, with the counted total and a flag telling
                    // whether cancel was requested.
                    mainHandler.post(()-> progress.onFinished(count, !shouldContinue.get()));
                } catch (Exception e) {
                    onError(newPath, progress, e);
                }
            } else {
                onError(newPath, progress, new IllegalStateException("Cannot remove or create folder: " + newFolderName + " On path: " + basePath));
            }
        }).start();
    }

    public void rollback(String basePath, String fileName) {
        // Removes the zip file at basePath/fileName.
        fileManager.removeFile(basePath + File.separator + fileName);
    }

    /**
     * Deletes the partly extracted theme folder, then reports the error.
     */
    private void onError(String newPath, SaveThemeProgress progress, Exception e) {
        fileManager.deleteFolder(newPath);
        mainHandler.post(()-> progress.onExtractError(e));
    }

    private int countFiles(ZipInputStream zin) throws Exception {
        int count = 0;
        ZipEntry ze;
        // Only non-directory entries are counted. A cancel ends the loop early and yields a
        // partial total.
        while ((ze = zin.getNextEntry()) != null && shouldContinue.get()) {
            count += !ze.isDirectory() ? 1 : 0;
            zin.closeEntry();
        }
        return count;
    }

    private void extractFiles(ZipInputStream zin, final int totalFiles, String
            newPath, final String newFolderName, final SaveThemeProgress progress)
            throws Exception {
        ZipEntry ze;
        int counter = 0;
        int BUFFER = 1024;
        byte[] buffer = new byte[BUFFER];
        int count;
        // The trailing separator keeps the prefix check from accepting a sibling folder; for
        // example, a target of theme would otherwise also match theme2.
        final String targetRoot = new File(newPath).getCanonicalPath() + File.separator;
        while ((ze = zin.getNextEntry()) != null && shouldContinue.get()) {
            // Every entry increments counter, directories included, but progress is posted only
            // for file entries.
            counter++;
            String filename = ze.getName();
            Log.d("Unzip", "Unzipping " + filename + " at " + newPath
                    + File.separator + filename);
            // reject entries that would be written outside the target folder
            if (!new File(newPath, filename).getCanonicalPath().startsWith(targetRoot)) {
                throw new SecurityException("Zip entry outside target folder: " + filename);
            }
            if (ze.isDirectory()) {
                // A file entry whose parent folder does not exist makes FileOutputStream throw,
                // which extractZip turns into onExtractError.
                fileManager.createDirectory(newPath, filename);
            } else {
                FileOutputStream fout = new FileOutputStream(newPath
                        + File.separator + filename);
                BufferedOutputStream bufout = new BufferedOutputStream(fout);
                // read returns -1 at the end of the current entry, not the end of the archive.
                while ((count = zin.read(buffer)) != -1) {
                    bufout.write(buffer, 0, count);
                }
                final int currentCounter = counter;
                mainHandler.post(()-> progress.onProgress(currentCounter, newFolderName, totalFiles));
                zin.closeEntry();
                // Closing the buffered stream flushes its remaining bytes into fout before fout
                // itself is closed.
                bufout.close();
                fout.close();
            }
        }
    }
}
