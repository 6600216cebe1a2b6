/*
 * Extends Resources so colors and drawables can come from a downloaded theme folder on external
 * storage, falling back to packaged resources when no theme is selected or a themed file is
 * absent. The selected theme id, its parsed colors and the list of its file paths live in static
 * fields that initCache and saveThemeId rebuild, so every instance reads the same cache.
 * Selection, versions, promotion flags and per-asset choices are delegated to ThemeStorage, which
 * also turns base names such as table or card_back into the names to load. getThemeManager reuses
 * an existing instance and only pushes a new configuration to it when density changed.
 */
package com.melsaro.mobilepoker.theme;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ThemeManager extends Resources {
    private static final String DELIMINATOR = "_";
    private static final String JPG_EXTENSION = ".jpg";
    private static final String PNG_EXTENSION = ".png";
    private static final String XML_EXTENSION = ".xml";
    private static final String VERTICAL_PREFIX = "vertical";
    private static final String PORTRAIT_PREFIX = "portrait";
    private static final String PORTRAIT_BIG_PREFIX = "portrait_big";

    private static final String COLORS_FILE = "colors";
    private static final String CARD = "card";
    private static final String POKER_TABLE = "table";
    private static final String POKER_TABLE_DEALER = "table_dealer";
    private static final String POKER_TABLE_BACKGROUND = "table_background";
    private static final String CARD_BACK = "card_back";

    private static final String STRING = "string";
    private static final String DRAWABLE = "drawable";
    private static final String DIMEN = "dimen";
    private static final String VALUES_FOLDER = "values";

    /**
     * Maps color resource names to parsed ARGB ints for the current theme; filled by
     * createColorsCache.
     */
    private static final HashMap<String, Integer> colorsHashMap = new HashMap<>();
    /**
     * Absolute paths of files found under the current theme folder. getBitmap only decodes a path
     * that appears in this list.
     */
    private static final List<String> drawableIdList = new ArrayList<>();

    /**
     * Last density values seen by updateConfig. Starting at null and MAX_VALUE makes the first
     * call report a change.
     */
    private static DisplayMetrics displayMetrics = null;
    private static int configurationDensity = Integer.MAX_VALUE;
    /**
     * Null means no theme is selected, so every lookup falls through to the packaged resources.
     */
    private static String currentThemeId = null;

    private final ThemeStorage storage;
    private final XmlColorsParser xmlColorsParser;

    private final String packageName;

    public ThemeManager(final Context context, AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
        final FileManager fileManager = new FileManager(context);
        this.storage = new ThemeStorage(context, fileManager, DELIMINATOR);
        this.packageName = context.getPackageName();
        this.xmlColorsParser = new XmlColorsParser(fileManager);
    }

    /**
     * Storing the id also clears four stored asset choices in ThemeStorage, and the caches are
     * rebuilt at once so lookups see the new theme.
     */
    public void saveThemeId(String themeId) {
        storage.saveThemeId(themeId);
        cacheCurrentTheme();
    }

    public String getThemeId() {
        return currentThemeId;
    }

    public boolean isThemeInstalled(String themeId) {
        return storage.isThemeInstalled(themeId);
    }

    public boolean isThemeDownloaded(String themeId) {
        return storage.isThemeDownloaded(themeId);
    }

    public int getThemeVersion(String themeId) {
        return storage.readThemeVersion(themeId);
    }

    public boolean checkChecksum(String themeId) {
        // Example: a recorded checksum of 40 passes only with 41 files in the folder. The plus one
        // covers the version file, which saveThemeVersion writes into that same folder and walk
        // counts. A zero checksum always fails, including the 0:0 reported for a missing version
        // file.
        final long checksum = storage.readThemeChecksum(themeId);
        return checksum + 1 == storage.getAllFilePathsFromFolder(themeId).size() && checksum != 0;
    }

    public void saveThemeVersion(String themeId, int themeVersion, long checksum) {
        storage.saveThemeVersion(themeId, themeVersion, checksum);
    }

    public boolean shouldUpdateTheme(String themeId, int themeVersion) {
        // A missing version file reads as version 0, so any positive remote version asks for an
        // update.
        return getThemeVersion(themeId) < themeVersion;
    }

    @Override
    public int getColor(int id) {
        if (currentThemeId == null) return super.getColor(id);
        // getResourceName yields package:type/entry, so index 1 after splitting on the separator
        // is the entry name. For example, pkg:color/chip_red gives chip_red.
        final String drawableRes = getResourceName(id);
        final String[] splitStringArray = drawableRes.split(File.separator);
        final String resourceName = splitStringArray[1];
        final Integer color = getLocalColor(resourceName);
        return color != null ? color : super.getColor(id);
    }

    @Override
    public Drawable getDrawable(int id) {
        // Delegating to the two-argument overload makes both overloads consult the theme first.
        return getDrawable(id, null);
    }

    /**
     * Looks up by drawable name: theme files first, then the packaged drawable of that name. The
     * result is null when neither exists.
     */
    public Drawable getDrawable(String name) {
        if (currentThemeId == null) {
            return getDrawableByName(name);
        }
        final Drawable drawable = getLocalDrawable(name);
        return drawable != null ? drawable : getDrawableByName(name);
    }

    public int getDrawableId(String name) {
        return getDrawableIdByName(name);
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) {
        if (currentThemeId == null) return super.getDrawable(id, theme);
        final String drawableRes = getResourceName(id);
        final String[] splitStringArray = drawableRes.split(File.separator);
        final String resourceName = splitStringArray[1];
        final Drawable drawable = getLocalDrawable(resourceName);
        return drawable != null ? drawable : super.getDrawable(id, theme);
    }

    private int getDrawableIdByName(String name) {
        // getIdentifier returns 0 when no drawable of that name is packaged.
        return getIdentifier(name, DRAWABLE, packageName);
    }

    private Drawable getDrawableByName(String name) {
        final int id = getDrawableIdByName(name);
        if (id == 0) {
            Log.e("ThemeManager", "Resource not found! - " + name);
            return null;
        } else {
            return super.getDrawable(id, null);
        }
    }

    public int getDimenIdByName(String name) {
        return getIdentifier(name, DIMEN, packageName);
    }

    public int getStringIdByName(String name) {
        return getIdentifier(name, STRING, packageName);
    }

    private Integer getLocalColor(String resourceName) {
        return colorsHashMap.get(resourceName);
    }

    private Drawable getLocalDrawable(String resourceName) {
        // Tries png, then jpg, then xml. A match on xml still yields null from getBitmap, so xml
        // drawables always come from the packaged resources.
        final String basePath = storage.getThemeBasePath() + currentThemeId + File.separator;
        Drawable bitmap = getBitmap(basePath, resourceName, PNG_EXTENSION);
        bitmap = bitmap != null ? bitmap : getBitmap(basePath, resourceName, JPG_EXTENSION);
        return bitmap != null ? bitmap : getBitmap(basePath, resourceName, XML_EXTENSION);
    }

    private Drawable getBitmap(String themeBasePath, String fileName, String formatPrefix) {
        final String path = themeBasePath + getString(R.string.resource_folder) + File.separator + fileName + formatPrefix;
        // First checks the folder named by resource_folder. On a miss it tries
        // resource_folder_fallback, then resource_folder_fallback_2, and returns null after a miss
        // in a folder named drawable.
        if (drawableIdList.contains(path)) {
            if (formatPrefix.equals(XML_EXTENSION)) {
                return null;
            }
            // Only paths present in the cached listing are decoded, so files added after caching
            // are not found until the cache is rebuilt.
            return new BitmapDrawable(this, BitmapFactory.decodeFile(path));
        } else {
            String resourceFolder = getString(R.string.resource_folder_fallback);
            while (true){
                final String pathToCheck = themeBasePath + resourceFolder + File.separator + fileName + formatPrefix;
                if (drawableIdList.contains(pathToCheck)) {
                    if (formatPrefix.equals(XML_EXTENSION)) {
                        return null;
                    }
                    return new BitmapDrawable(this, BitmapFactory.decodeFile(pathToCheck));
                } else {
                    if (DRAWABLE.equals(resourceFolder)) return null;
                    resourceFolder = getString(R.string.resource_folder_fallback_2);
                }
            }
        }
    }

    public String getCardBack(String cardSize) {
        // A card size of big_card gives portrait_big_card_back; any other size gives card_back.
        // ThemeStorage then appends the stored choice, for example card_back_3.
        final String prefix = "big_card".equals(cardSize) ? PORTRAIT_BIG_PREFIX + DELIMINATOR : "";
        return storage.getResourceName(ThemeStorage.StorageType.CARD_BACK, prefix + CARD_BACK);
    }

    public String getCardFront(String drawableName) {
        // For example, drawableName x gives card_x, or card_x_2 when front choice 2 is stored.
        return storage.getResourceName(ThemeStorage.StorageType.CARD_FRONT, CARD + DELIMINATOR + drawableName);
    }

    public String getBigCardFront(String drawableName) {
        final String card = PORTRAIT_BIG_PREFIX + DELIMINATOR + drawableName;
        return storage.getResourceName(ThemeStorage.StorageType.PORTRAIT_BIG_CARD_FRONT, card);
    }

    public String getPlayerCardSize(String defaultsource) {
        // Sizes are returned exactly as stored, with the argument used only when nothing has been
        // saved.
        return storage.getResourceName(ThemeStorage.StorageType.PLAYER_CARD_SIZE, defaultsource);
    }

    public String getTableCardSize(String defaultsource) {
        return storage.getResourceName(ThemeStorage.StorageType.TABLE_CARD_SIZE, defaultsource);
    }

    public String getPokerTable(ScreenOrientation orientation) {
        return getPokerTableInternal(orientation, POKER_TABLE);
    }

    public String getPokerTableStrip(ScreenOrientation orientation) {
        return getPokerTableInternal(orientation, POKER_TABLE_DEALER);
    }

    private String getPokerTableInternal(ScreenOrientation orientation, String tableName) {
        // Regular portrait prefixes vertical_, big-chip portrait prefixes portrait_, and any other
        // orientation keeps the bare name. For example, REGULAR_PORTRAIT with table gives
        // vertical_table, which ThemeStorage may extend with the stored table choice.
        switch (orientation) {
            case REGULAR_PORTRAIT:
                tableName = VERTICAL_PREFIX + DELIMINATOR + tableName;
                break;
            case BIG_CHIP_PORTRAIT:
                tableName = PORTRAIT_PREFIX + DELIMINATOR + tableName;
                break;
            default:
        }
        return storage.getResourceName(ThemeStorage.StorageType.TABLE, tableName);
    }

    public String getPokerTableBackground(ScreenOrientation orientation) {
        String background = POKER_TABLE_BACKGROUND;
        // Only regular portrait gets a prefix here; big-chip portrait uses the same background
        // name as the default case.
        switch (orientation) {
            case REGULAR_PORTRAIT:
                background = VERTICAL_PREFIX + DELIMINATOR + background;
                break;
            default:
        }
        return storage.getResourceName(ThemeStorage.StorageType.TABLE_BACKGROUND, background);
    }

    public void saveCardBackId(Integer cardBack) {
        // A null id is stored as null, which getResourceName treats as no choice, returning the
        // bare base name.
        storage.saveResource(ThemeStorage.StorageType.CARD_BACK, cardBack == null ? null : String.valueOf(cardBack));
    }

    public void saveCardFront(Integer cardFront) {
        storage.saveResource(ThemeStorage.StorageType.CARD_FRONT, cardFront == null ? null : String.valueOf(cardFront));
    }

    public void saveTable(Integer table) {
        storage.saveResource(ThemeStorage.StorageType.TABLE, table == null ? null : String.valueOf(table));
    }

    public void saveTableBackground(Integer tableBackground) {
        storage.saveResource(ThemeStorage.StorageType.TABLE_BACKGROUND, tableBackground == null ? null : String.valueOf(tableBackground));
    }

    public void saveTableCardSize(String source) {
        storage.saveResource(ThemeStorage.StorageType.TABLE_CARD_SIZE, source);
    }

    public void savePlayerCardSize(String source) {
        storage.saveResource(ThemeStorage.StorageType.PLAYER_CARD_SIZE, source);
    }

    public void themePromoted(String newThemeId, boolean isPromoted) {
        storage.themePromoted(newThemeId, isPromoted);
    }

    public boolean themeAlreadyPromoted(String newThemeId) {
        return storage.isThemeAlreadyPromoted(newThemeId);
    }

    public void resetToDefaultTheme() {
        // Clears the stored id and asset choices but leaves the static caches untouched. Themed
        // lookups continue until initCache or saveThemeId runs again.
        storage.saveThemeId(null);
    }

    public void initCache() {
        cacheCurrentTheme();
    }

    private void cacheCurrentTheme(){
        currentThemeId = storage.getThemeId();
        createColorsCache();
        createDrawablesCache();
    }

    private void createColorsCache(){
        // Cleared first so colors from a previously selected theme do not survive a switch to the
        // default theme.
        colorsHashMap.clear();
        if (currentThemeId == null) {
            return;
        }
        final String colorsFilePath = storage.getThemeBasePath() + currentThemeId + File.separator
                + VALUES_FOLDER + File.separator + COLORS_FILE + XML_EXTENSION;
        try {
            final HashMap<String, String> colorsFromXml = xmlColorsParser.parse(colorsFilePath);
            for (String key :colorsFromXml.keySet()){
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. It throws
                // IllegalArgumentException on other text, and that exception is not among those
                // caught below.
                colorsHashMap.put(key, Color.parseColor(colorsFromXml.get(key)));
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is cleared only when no theme is selected; with a theme set, the new paths are
     * appended to whatever the list already holds.
     */
    private void createDrawablesCache(){
        if (currentThemeId == null) {
            drawableIdList.clear();
            return;
        }
        final List<String> drawables = storage.getAllFilePathsFromFolder(currentThemeId);
        drawableIdList.addAll(drawables);
    }

    /**
     * Returns true when the metrics density differs from the stored copy or densityDpi differs
     * from the stored value, and updates both stored values as it goes.
     */
    private static boolean updateConfig(DisplayMetrics metric, Configuration configuration) {
        boolean updatable = false;
        if (displayMetrics == null || metric.density != displayMetrics.density) {
            displayMetrics = new DisplayMetrics();
            displayMetrics.setTo(metric);
            updatable = true;
        }
        if (configuration.densityDpi != configurationDensity) {
            configurationDensity = configuration.densityDpi;
            updatable = true;
        }
        return updatable;
    }

    public static ThemeManager getThemeManager(Activity activity, Configuration configuration, DisplayMetrics metric, ThemeManager themeManager) {
        // Runs before the null check so the static density values are recorded even when a new
        // instance is created.
        boolean updateConfig = updateConfig(metric, configuration);

        if (themeManager == null) {
            themeManager = new ThemeManager(activity, activity.getAssets(), metric, configuration);
        } else {
            if (updateConfig) {
                themeManager.updateConfiguration(configuration, metric);
            }
        }

        return themeManager;
    }
}
