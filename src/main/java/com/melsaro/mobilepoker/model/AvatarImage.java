/*
 * Names the server's avatar images; only the file name is kept, and the path prefix is added where
 * the image is loaded.
 */
package com.melsaro.mobilepoker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the avatars the server offers, served as "avatar/" + name from the server's HTTP root.
 */
public class AvatarImage {

    private final String name;

    public AvatarImage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The server avatars are numbered from 1: "1.png" up to count.
     */
    public static List<AvatarImage> getData(int count) {
        // For example, getData(3) gives 1.png, 2.png and 3.png, while a count of 0 or less gives
        // an empty list.
        List<AvatarImage> avatars = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            avatars.add(new AvatarImage(i + ".png"));
        }
        return avatars;
    }
}
