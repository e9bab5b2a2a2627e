/*
 * Provides ready-made comparators for sorting MentorDetail and ScheduleItem lists, plus a
 * reflective check for duplicate records. The MentorDetail comparators order by city, bio or
 * rating strings, ignoring case. naturalOrder compares image URL strings so that digit runs sort
 * by numeric value, using getChunk to split each string. hasDuplicates compares every pair of list
 * items on a set of field names.
 */
package com.norlemex.classroom.utilities;

import com.norlemex.classroom.model.MentorDetail;
import com.norlemex.classroom.model.ScheduleItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;

public class RecordUtils {

    /**
     * This compares getCity() in lowercase. A null city throws NullPointerException, as does a
     * null value in each comparator below.
     */
    public final static Comparator<MentorDetail> nameAscending = new Comparator<MentorDetail>() {
        public int compare(MentorDetail first, MentorDetail second) {
            return first.getCity().toLowerCase().compareTo(second.getCity().toLowerCase());
        }
    };

    public final static Comparator<MentorDetail> nameDescending = new Comparator<MentorDetail>() {
        public int compare(MentorDetail first, MentorDetail  second) {
            return second.getCity().toLowerCase().compareTo(first.getCity().toLowerCase());
        }
    };

    /**
     * This orders by getBio() in lowercase.
     */
    public final static Comparator<MentorDetail> keyAscending = new Comparator<MentorDetail>() {
        public int compare(MentorDetail first, MentorDetail  second) {
            return first.getBio().toLowerCase().compareTo(second.getBio().toLowerCase());
        }
    };


    public final static Comparator<MentorDetail> keyDescending = new Comparator<MentorDetail>() {
        public int compare(MentorDetail first, MentorDetail  second) {
            return second.getBio().toLowerCase().compareTo(first.getBio().toLowerCase());
        }
    };

    /**
     * This orders by getRating() as lowercase text, so "10" sorts before "9".
     */
    public final static Comparator<MentorDetail> idAscending = new Comparator<MentorDetail>() {
        public int compare(MentorDetail first, MentorDetail  second) {
            return first.getRating().toLowerCase().compareTo(second.getRating().toLowerCase());
        }
    };


    public final static Comparator<MentorDetail> idDescending = new Comparator<MentorDetail>() {
        public int compare(MentorDetail first, MentorDetail  second) {
            return second.getRating().toLowerCase().compareTo(first.getRating().toLowerCase());
        }
    };

    /**
     * Example: "img2" against "img10" splits into "img","2" and "img","10". The text chunks tie,
     * then 2 < 10, so "img2" comes first, while plain compareTo would put "img10" first. A null
     * URL on either side counts as equal.
     */
    public final static Comparator<ScheduleItem> naturalOrder = new Comparator<ScheduleItem>() {
        public int compare(ScheduleItem o1, ScheduleItem o2) {
            String s1 = o1.getImageUrl();
            String s2 = o2.getImageUrl();
            if (s2 == null || s1 == null) {
                return 0;
            }
            int thisMarker = 0;
            int thatMarker = 0;
            int s1Length = s1.length();
            int s2Length = s2.length();

            while (thisMarker < s1Length && thatMarker < s2Length) {
                String thisChunk = getChunk(s1, s1Length, thisMarker);
                thisMarker += thisChunk.length();

                String thatChunk = getChunk(s2, s2Length, thatMarker);
                thatMarker += thatChunk.length();

                // If both chunks contain numeric characters, sort them numerically
                int result = 0;
                if (Character.isDigit(thisChunk.charAt(0)) && Character.isDigit(thatChunk.charAt(0))) {
                    // A digit run beyond int range makes parseInt throw NumberFormatException.
                    Integer thisNumber = Integer.parseInt(thisChunk.trim());
                    Integer thatNumber = Integer.parseInt(thatChunk.trim());

                    result = thisNumber.compareTo(thatNumber);
                } else {
                    result = thisChunk.compareTo(thatChunk);
                }

                if (result != 0)
                    return result;
            }

            // When all compared chunks tie, the shorter string sorts first.
            return s1Length - s2Length;
        }
    };

    /**
     * Returns the longest run starting at marker whose characters are all digits or all
     * non-digits. Example: "ab12c" at marker 0 gives "ab", and at marker 2 gives "12". The buffer
     * is sized to the whole string, so a run can never overflow it.
     */
    private static String getChunk(String s, int slength, int marker) {
        char[] chunk = new char[slength];
        int count = 0;
        char c = s.charAt(marker);

        while (true) {
            chunk[count++] = c;
            marker++;

            if (marker >= slength) {
                break;
            }

            c = s.charAt(marker);
            // a chunk ends where digits and non-digits meet
            if (Character.isDigit(c) != Character.isDigit(chunk[0])) {
                break;
            }
        }

        return new String(chunk, 0, count);
    }


    /**
     * Returns true at the first pair (i, j) whose named fields all match. Strings are compared
     * trimmed and ignoring case. Other values use equals, and two nulls also match.
     * getDeclaredField finds only fields declared on the item's own class, so an inherited or
     * unknown name throws, gets logged, and the result is false. With an empty keyField every pair
     * matches, so any list of two or more items returns true. The work grows with the square of
     * the list size.
     */
    public <T> boolean hasDuplicates(ArrayList<T> arrList, HashSet<String> keyField) {
        boolean flag = false;
        try {
            int duplicationCounter;
            int count;
            Iterator<String> iterator;
            Field field1, field2;
            T item;
            for (int i = 0; i < arrList.size(); i++) {
                count = i + 1;
                for (int j = count; j < arrList.size(); j++) {
                    iterator = keyField.iterator();
                    duplicationCounter = 0;
                    while (iterator.hasNext()) {
                        String str = iterator.next();
                        item = arrList.get(i);
                        field1 = item.getClass().getDeclaredField(str);


                        field2 = arrList.get(j).getClass().getDeclaredField(str);
                        field1.setAccessible(true);
                        field2.setAccessible(true);


                        Object value1 = field1.get(arrList.get(i));
                        Object value2 = field1.get(arrList.get(j));
                        AppLogger.logInfo("FirstObjectValue  Declaration  = "+value1);
                        AppLogger.logInfo("SecondObjectValue Declaration  = "+value2);

                        if (value1 instanceof String && value1 != null && value2 != null) {
                            if (value1.toString().trim().equalsIgnoreCase(value2.toString().trim())) {
                                duplicationCounter++;
                            }
                        } else if (value1 == null ? value2 == null : value1.equals(value2)) {
                            duplicationCounter++;
                        }

                    }
                    // every key field matched between the two objects
                    if (duplicationCounter == keyField.size()) {
                        return true;
                    }

                }
            }
        } catch (Throwable e) {
            AppLogger.logInfo(e.getMessage());
            e.printStackTrace();
        }

        return flag;

    }
}
