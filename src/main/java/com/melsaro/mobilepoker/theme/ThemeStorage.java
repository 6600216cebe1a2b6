/*
 * Persists theme state in the default shared preferences and in files under the app's external
 * Themes folder. Preferences hold the selected theme id, per-theme promotion flags and one string
 * per StorageType. Each theme folder holds a version file written as version:checksum.
 * getResourceName turns a base drawable name into the name to load by appending the stored choice.
 * Saving a theme id wipes the card and table choices so they do not carry over to another theme.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class ThemeStorage {

    public static final String THEMES_FOLDER_NAME = "Themes";
    public static final String VERSION_FILE = "version";

    private static final String THEME_PEF = "preference_theme_id";
    private static final String PROMOTED_THEME_PREF = "preference_promoted_theme_";

    /**
     * Each constant's value is the preference key under which that asset choice is stored.
     */
    enum StorageType {
        CARD_BACK("preference_card_back_id"),
        CARD_FRONT("preference_card_front_id"),
        PORTRAIT_BIG_CARD_FRONT("preference_big_card_front_id"),
        PLAYER_CARD_SIZE("preference_player_card_size"),
        TABLE("preference_poker_table_id"),
        TABLE_BACKGROUND("preference_poker_table_background_id"),
        TABLE_CARD_SIZE("preference_table_card_size");

        final String value;

        StorageType(String value) {
            this.value = value;
        }
    }

    private final Context context;
    private final FileManager fileManager;
    private final String deliminator;

    public ThemeStorage(Context context, FileManager fileManager, String deliminator) {
        this.context = context;
        this.fileManager = fileManager;
        this.deliminator = deliminator;
    }

    void saveResource(StorageType type, String value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(type.value, value)
                .apply();
    }

    void saveThemeId(String id) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(THEME_PEF, id)
                .apply();
        // Only card back, table background, table and card front are cleared; both card sizes and
        // the big card front choice keep their stored values.
        resetThemeAssets();
    }

    String getResourceName(StorageType type, String name) {
        // Card sizes store and return a full name, with the argument as default. Other types store
        // a suffix joined with the delimiter: for example, name table with stored 5 and delimiter
        // _ gives table_5, while an empty or missing value gives table.
        if ((type == StorageType.PLAYER_CARD_SIZE) || (type == StorageType.TABLE_CARD_SIZE)) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(type.value, name);
        } else {
            String value = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(type.value, null);

            return !TextUtils.isEmpty(value) ? name + deliminator + value : name;
        }
    }

    String getThemeId() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(THEME_PEF, null);
    }

    void themePromoted(String themeId, boolean isPromoted) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PROMOTED_THEME_PREF + themeId, isPromoted)
                .apply();
    }

    boolean isThemeAlreadyPromoted(String themeId) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PROMOTED_THEME_PREF + themeId, false);
    }

    int readThemeVersion(String themeId) {
        final String outputStream = readVersionFile(themeId);
        // A file holding 3:40 gives version 3, and a missing file reads as 0:0. Text without a
        // number before the colon makes parseInt throw NumberFormatException.
        final String versionFile[] = outputStream.split(":");
        return Integer.parseInt(versionFile[0]);
    }

    int readThemeChecksum(String themeId) {
        final String outputStream = readVersionFile(themeId);
        final String versionFile[] = outputStream.split(":");
        // For example, 3:40 gives a checksum of 40.
        return Integer.parseInt(versionFile[1]);
    }

    void saveThemeVersion(String themeId, int themeVersion, long checkSum) {
        final String path = getThemeBasePath() + themeId + File.separator + VERSION_FILE;
        final String textFormat = themeVersion + ":" + checkSum;
        fileManager.saveTextToFile(textFormat, path);
    }

    boolean isThemeInstalled(String themeId) {
        // Installed means a folder named after the theme exists. isThemeDownloaded below instead
        // requires a plain file with that name.
        return fileManager.folderExists(getThemeBasePath() + themeId);
    }

    boolean isThemeDownloaded(String themeId) {
        return fileManager.fileExists(getThemeBasePath() + themeId);
    }

    String getThemeBasePath() {
        // Passing a type name makes the platform create the Themes subfolder inside the app's
        // external files directory when it is missing.
        return context.getExternalFilesDir(THEMES_FOLDER_NAME).getPath() + File.separator;
    }

    List<String> getAllFilePathsFromFolder(String themeId) {
        final String themeBaseFolderPath = getThemeBasePath() + themeId + File.separator;
        return fileManager.walk(themeBaseFolderPath);
    }

    private String readVersionFile(String themeId) {
        final String path = getThemeBasePath() + themeId + File.separator + VERSION_FILE;
        final ByteArrayOutputStream outputStream = fileManager.readFile(path);
        // A missing or unreadable file is treated as 0:0, meaning version 0 with checksum 0.
        return outputStream != null ? new String((outputStream).toByteArray()) : "0:0";
    }

    private void resetThemeAssets() {
        saveResource(StorageType.CARD_BACK, null);
        saveResource(StorageType.TABLE_BACKGROUND, null);
        saveResource(StorageType.TABLE, null);
        saveResource(StorageType.CARD_FRONT, null);
    }
}
