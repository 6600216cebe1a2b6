/*
 * Wraps java.io operations on absolute paths, with getBasePath exposing the app's external files
 * directory for building such paths. It covers existence checks, whole-file reads into memory,
 * text writes, recursive deletion, single-folder creation and a recursive listing of file paths.
 * IO problems are not thrown to callers: they are printed as stack traces and reported through a
 * null or false result. The theme classes use these methods to read and write version files, list
 * a theme's files and unpack zips.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileManager {

    private final String basePath;

    public FileManager(Context context) {
        // The trailing separator lets callers append a file or folder name directly.
        this.basePath = context.getExternalFilesDir(null).getPath() + File.separator;
    }

    public String getBasePath() {
        return basePath;
    }

    public boolean folderExists(String absoluteFolderPath) {
        final File folder = new File(absoluteFolderPath);
        return folder.exists() && folder.isDirectory();
    }

    public boolean fileExists(String absoluteFilePath) {
        final File file = new File(absoluteFilePath);
        return file.exists() && !file.isDirectory();
    }

    /**
     * The argument is used as-is as a path. The result is the full contents in memory, or null
     * when the path is null or empty, the file cannot be opened, or reading fails. The stream is
     * closed whenever it was opened.
     */
    public ByteArrayOutputStream readFile(String relativeFilePath) {
        final InputStream file = openFile(relativeFilePath);
        if (file == null) return null;
        try {
            return readFileBinary(file);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(file);
        }
        return null;
    }

    private ByteArrayOutputStream readFileBinary(InputStream is) throws IOException {
        final byte[] buffer  = new byte[1024];
        int count = 0;
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte file takes
        // reads of 1024, 1024 and 452 bytes.
        while ((count = is.read(buffer)) != -1){
            baos.write(buffer, 0, count);
        }
        return baos;
    }

    private InputStream openFile(String absoluteFilePath) {
        try {
            // A null or empty path yields null without touching the file system.
            if (absoluteFilePath != null && !absoluteFilePath.isEmpty()) {
                final File file = new File(absoluteFilePath);
                return new FileInputStream(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void closeStream(Closeable stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean removeFile(String absoluteFilePath) {
        final File file = new File(absoluteFilePath);
        // File.delete returns false if nothing exists at the path, or if the path is a directory
        // that is not empty.
        return file.delete();
    }

    public void saveTextToFile(String text, String absoluteFilePath) {
        final File file = new File(absoluteFilePath);
        writeToFile(text, file);
    }

    private void writeToFile(String text, File file) {
        // Try-with-resources closes the stream. The file is truncated and overwritten, and the
        // text is encoded with the platform default charset.
        try (final FileOutputStream fOut = new FileOutputStream(file)) {
            fOut.write(text.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean deleteFolder(String absoluteFolderPath) {
        // A missing path or a plain file returns false, so only directories are removed here.
        if (folderExists(absoluteFolderPath)){
            return deleteRecursive(new File(absoluteFolderPath));
        }
        return false;
    }

    private boolean deleteRecursive(File fileOrDirectory) {
        boolean deleted = true;
        if (fileOrDirectory.isDirectory()) {
            // Children go first because a directory can only be deleted once empty. The &= keeps
            // deleting after a failure but remembers it.
            for (File child : fileOrDirectory.listFiles()) {
                deleted &= deleteRecursive(child);
            }
        }
        // This entry's delete is attempted even if a child failed. The result is true only when
        // every entry beneath it and the entry itself were removed.
        return fileOrDirectory.delete() && deleted;
    }

    public boolean createDirectory(String absoluteFolderPath, String folderName) {
        File direct = new File(absoluteFolderPath + File.separator + folderName);
        // mkdir creates only the last path segment. It returns false if the folder already exists
        // or its parent is missing.
        return direct.mkdir();
    }

    public List<String> walk(String path) {
        final List<String> result = new ArrayList<>();
        final File root = new File(path);
        final File[] list = root.listFiles();

        // listFiles returns null when the path is not a readable directory, which gives an empty
        // list.
        if (list == null) return result;

        // Directories are recursed into but not added themselves, so the result holds only file
        // paths.
        for ( File f : list ) {
            if ( f.isDirectory() ) {
                result.addAll(walk(f.getAbsolutePath()));
            }
            else {
                result.add(f.getAbsolutePath());
            }
        }
        return result;
    }
}
