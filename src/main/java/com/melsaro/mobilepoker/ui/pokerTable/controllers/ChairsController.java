/*
 * Maps a seat's table position to one of ten chair slots, numbered 0 to 9, for tables of two to
 * ten chairs. A static table lists the slots in use for each chair count. setupChairs picks the
 * count, and setScaleRotationFactor shifts positions around the table before the lookup.
 * setupChairs must be called with a count from 2 to 10 before getChair, since the count starts at
 * 0.
 */
package com.melsaro.mobilepoker.ui.pokerTable.controllers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChairsController {

    /**
     * Key into tableSeats; it is 0 until setupChairs runs, which matches no entry.
     */
    private int numberOfChairs = 0;

    /**
     * Maps a chair count to the slots it uses, listed in position order; the four-chair list
     * starts at slot 9.
     */
    private static final Map<Integer, List<Integer>> tableSeats;

    static {
        tableSeats = new HashMap<>();
        {
            final List<Integer> two = new ArrayList<>();
            two.add(0);
            two.add(5);

            final List<Integer> three = new ArrayList<>();
            three.add(0);
            three.add(4);
            three.add(6);

            final List<Integer> four = new ArrayList<>();
            four.add(9);
            four.add(1);
            four.add(4);
            four.add(6);

            final List<Integer> five = new ArrayList<>();
            five.add(0);
            five.add(1);
            five.add(4);
            five.add(6);
            five.add(9);

            final List<Integer> six = new ArrayList<>();
            six.add(0);
            six.add(2);
            six.add(3);
            six.add(5);
            six.add(7);
            six.add(8);

            final List<Integer> seven = new ArrayList<>();
            seven.add(0);
            seven.add(2);
            seven.add(3);
            seven.add(4);
            seven.add(6);
            seven.add(7);
            seven.add(8);

            final List<Integer> eight = new ArrayList<>();
            eight.add(0);
            eight.add(1);
            eight.add(2);
            eight.add(4);
            eight.add(5);
            eight.add(6);
            eight.add(8);
            eight.add(9);

            final List<Integer> nine = new ArrayList<>();
            nine.add(0);
            nine.add(1);
            nine.add(2);
            nine.add(3);
            nine.add(4);
            nine.add(6);
            nine.add(7);
            nine.add(8);
            nine.add(9);

            final List<Integer> ten = new ArrayList<>();
            ten.add(0);
            ten.add(1);
            ten.add(2);
            ten.add(3);
            ten.add(4);
            ten.add(5);
            ten.add(6);
            ten.add(7);
            ten.add(8);
            ten.add(9);

            tableSeats.put(2, two);
            tableSeats.put(3, three);
            tableSeats.put(4, four);
            tableSeats.put(5, five);
            tableSeats.put(6, six);
            tableSeats.put(7, seven);
            tableSeats.put(8, eight);
            tableSeats.put(9, nine);
            tableSeats.put(10, ten);
        }
    }

    /**
     * Number of positions to rotate back; 0 leaves positions unchanged.
     */
    private int scaleRotationFactor = 0;

    void setupChairs(int numberOfChairs) {
        this.numberOfChairs = numberOfChairs;
    }

    int getNumberOfChairs() {
        return this.numberOfChairs;
    }

    int getChair(int tablePosition) {

        // shift the position by the rotation factor, wrapping around the table
        int rotate;
        // Example with 6 chairs and factor 2: position 1 becomes 1 + 6 - 2 = 5, which is slot 8;
        // position 4 becomes 2, which is slot 3.
        if (scaleRotationFactor > tablePosition) {
            rotate = tablePosition + numberOfChairs;
        } else {
            rotate = tablePosition;
        }
        rotate -= scaleRotationFactor;

        // A chair count with no entry, or a rotated index outside the list, both end up as a
        // NullPointerException carrying the count and the rotated position.
        try {
            return tableSeats.get(numberOfChairs).get((rotate));
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            throw new NullPointerException("Number of chairs: " + numberOfChairs + " position: " + rotate);
        }
    }

    void setScaleRotationFactor(int scaleRotationFactor) {
        this.scaleRotationFactor = scaleRotationFactor;
    }
}
