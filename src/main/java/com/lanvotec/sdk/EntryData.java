package com.lanvotec.sdk;

import java.util.List;

/**
 * The entry check's reply (check.php?act=entry): five ad unit lists and the admob open ad id.
 */
public class EntryData {
    public List<AdunitData> adt1;
    public List<AdunitData> adt2;
    public List<AdunitData> adt3;
    public List<AdunitData> adt4;
    public List<AdunitData> adt5;
    public AdmobData admob;

    public static class AdunitData {
        public double ecpm;
    }

    public static class AdmobData {
        public String openadid;
    }
}
