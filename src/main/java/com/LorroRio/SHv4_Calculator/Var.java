/*
 * Holds state shared across the app: the static byte buffer and key/text table that the start
 * activity fills with interface strings, plus per-process settings bytes, language code and flags
 * set from the menu. GetString looks texts up by key.
 */
package com.LorroRio.SHv4_Calculator;

import android.app.Application;

public class Var extends Application {
    static byte[] FL = new byte[65535];
    // [0] = keys, [1] = texts
    public static String[][] Lang = new String[2][100];
    public int from1;
    public int from2;
    public int from3;
    public int front_from;
    public int front_to;
    public int pos;
    public int rear_from;
    public int rear_to;
    public int to1;
    public int to2;
    public int to3;
    public String GenData = "";
    public double[] sd = {100.0, 100.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
    public int Alert = 0;
    public boolean Logo0 = false;
    public String str = "";
    public byte[] Settings = new byte[64];
    public boolean loaded = false;

    /**
     * Scans rows in order, ignoring case. It returns "" when it reaches an unset or empty key, or
     * when none of the 100 rows match.
     */
    public static String GetString(String s) {
        for (int i = 0; i < 100; i++) {
            if (Lang[0][i] == null || Lang[0][i].isEmpty()) {
                return "";
            }
            if (Lang[0][i].equalsIgnoreCase(s)) {
                return Lang[1][i];
            }
        }
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
