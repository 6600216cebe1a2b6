/*
 * Builds each response body anew on every call, with nothing cached. get maps an exact request
 * path to bytes, or null for any other path, and type picks the Content-Type from the suffix or
 * the exact path. The theme archive and its 16×16 PNG images are encoded in memory each time.
 */
package com.melsaro.stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The stand-in's plain pages and files on its HTTP side (served through {@link Account}'s server):
 * the sign-up page (signup) and the terms page (terms), the update file (app/poker.apk, a
 * placeholder, not an installable package) and the theme archive themes/blue.zip, made when asked:
 * a theme folder as the client unpacks it, values/colors.xml (an Android values file of colours)
 * and drawable-xxhdpi/ with the lobby backgrounds as plain one-colour images.
 */
final class Pages {

    private Pages() {
    }

    /** The page or file at this path, or null. */
    static byte[] get(String path) throws IOException {
        switch (path) {
            case "/signup":
                return page("Sign up", "Sign-up is not taken by the local stand-in server: its users are in its data file.");
            case "/terms":
                return page("Terms &amp; Conditions", "The local stand-in server plays for no money.");
            case "/app/poker.apk":
                return "Update file of the local stand-in server.".getBytes(StandardCharsets.UTF_8);
            case "/themes/blue.zip":
                return theme();
            default:
                return null;
        }
    }

    /** The Content-Type of a path served here. */
    static String type(String path) {
        return path.endsWith(".zip") ? "application/zip" : path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : path.equals("/signup") || path.equals("/terms") ? "text/html" : "text/plain";
    }

    private static byte[] page(String title, String text) {
        return ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] theme() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Folders come before their files: the client makes each folder from its own entry.
            zip.putNextEntry(new ZipEntry("values/"));
            zip.putNextEntry(new ZipEntry("values/colors.xml"));
            zip.write(("<resources><color name=\"accent\">#0277BD</color><color name=\"primary\">#0D47A1</color></resources>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("drawable-xxhdpi/"));
            for (String background : new String[] {"lobby_portrait_bg", "lobby_landscape_bg"}) {
                zip.putNextEntry(new ZipEntry("drawable-xxhdpi/" + background + ".png"));
                zip.write(png(0xB3E5FC));
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[16 * 16];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 16, 16, pixels, 0, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
