/*
 * Persists the reader's state in the default SharedPreferences: the list of image numbers as a
 * JSON string under "image_list" and the last page as an int under "page_no". ReadingActivity
 * saves the list after its first asset scan and checks for it on later launches to skip the scan.
 */
package com.ixvovel.sixteenmojezay.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PreferenceStore {

    public static ArrayList<Integer> loadImageList(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing saved, the empty string goes to Gson, which returns null; callers treat
        // null as never scanned.
        String json = prefs.getString("image_list", "");
        // The TypeToken keeps the element type, so numbers come back as Integer, e.g. "[3,1,2]"
        // becomes [3, 1, 2].
        Type imageListType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return new Gson().fromJson(json, imageListType);
    }

    public static void savePageNumber(Context context, int number) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("page_no", number);
        // apply writes to disk asynchronously, and the new value is readable at once from this
        // process.
        editor.apply();
        Log.e("Page Number", number + "");
    }

    public static void saveImageList(Context context, ArrayList<Integer> imageList) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Type imageListType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        editor.putString("image_list", new Gson().toJson(imageList, imageListType));
        editor.apply();
    }

    public static int loadPageNumber(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0, the first page, when no page was ever saved.
        return prefs.getInt("page_no", 0);
    }

}
