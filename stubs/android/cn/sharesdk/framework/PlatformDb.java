package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for ShareSDK's PlatformDb: the platform's authorised identity, kept in preferences. */
public class PlatformDb {

    private final SharedPreferences prefs;

    PlatformDb(Context context, String platformName) {
        prefs = context.getSharedPreferences("ShareSDK_" + platformName, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getUserIcon() {
        return get("icon");
    }

    void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    void clear() {
        prefs.edit().clear().commit();
    }
}
