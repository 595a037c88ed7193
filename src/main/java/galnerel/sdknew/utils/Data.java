/*
 * Holds shared static values: a key, an address string, a blocked flag, a developer name and a
 * Control instance.
 */
package galnerel.sdknew.utils;

import galnerel.sdknew.control.Control;

public class Data {

    public static String key = "tess";
    public static String addr = "AxLHL?ggLlsvxvKGtoAwKejkFeJLl5ftEsyKIsLfvsEgl4kjh4lgulLyglLEE";
    public static boolean blocked = false;
    public static String developerName = "Example Studio";
    public static Control control;
}
