/*
 * Reads the colors file as text through FileManager and walks it with Android's pull parser. Every
 * color element becomes a map entry from its name attribute to its trimmed text. Parse and read
 * errors go to the caller.
 */
package com.melsaro.mobilepoker.theme;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Reads a theme's colors file, written like an Android values file
 * ({@code <resources><color name="accent">#FF8800</color></resources>}), into name and value.
 */
public class XmlColorsParser {

    private final FileManager fileManager;

    public XmlColorsParser(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    /**
     * A missing file gives an empty map.
     */
    public HashMap<String, String> parse(String filePath) throws XmlPullParserException, IOException {
        HashMap<String, String> colors = new HashMap<>();
        // FileManager returns null when the file cannot be read; a theme without a colors file
        // therefore gives an empty map, not an error.
        ByteArrayOutputStream file = fileManager.readFile(filePath);
        if (file == null) {
            return colors;
        }
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser take the encoding from the XML declaration.
        parser.setInput(new ByteArrayInputStream(file.toByteArray()), null);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Only color start tags are read, so the resources root and any other elements are
            // passed over.
            if (event == XmlPullParser.START_TAG && "color".equals(parser.getName())) {
                String name = parser.getAttributeValue(null, "name");
                // nextText reads the text up to the closing tag, so " #FF8800 " is stored as
                // "#FF8800". When a name appears twice, the later value replaces the earlier one.
                // A color without a name attribute is stored under a null key.
                colors.put(name, parser.nextText().trim());
            }
        }
        return colors;
    }
}
