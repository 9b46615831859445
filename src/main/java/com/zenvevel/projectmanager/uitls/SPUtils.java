/*
 * Wraps one SharedPreferences file, named in the constructor and private to the app, with typed
 * getters and setters, and stores permission lists as Gson JSON. Every put is applied in memory at
 * once and written to disk in the background, so a read right after a put already sees the new
 * value.
 */
package com.zenvevel.projectmanager.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevel.projectmanager.entity.LoginEntity;

import java.util.List;

/**
 * The app's stored settings and signed-in user. Without a default, a missing key reads as null,
 * -1 or false.
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // Putting a null string removes the key, as SharedPreferences defines.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        // Reading a key that was stored with another type throws ClassCastException.
        return sp.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, -1L);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /** The user's permissions, kept as JSON. */
    public void putAuths(String key, List<LoginEntity.AuthsBean> auths) {
        putString(key, new Gson().toJson(auths));
    }

    public List<LoginEntity.AuthsBean> getAuths(String key) {
        // The TypeToken keeps the element type, so items come back as AuthsBean. A missing key
        // gives null, and text that is not this JSON throws.
        return new Gson().fromJson(getString(key), new TypeToken<List<LoginEntity.AuthsBean>>() {
        }.getType());
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Removes only the keys of this one file.
        sp.edit().clear().apply();
    }
}
