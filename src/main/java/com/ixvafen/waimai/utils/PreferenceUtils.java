/*
 * Keeps login and user data in one private SharedPreferences file behind a process-wide singleton.
 * init must run before any getter or setter, since it opens the file and the shared editor; later
 * calls return the same instance and ignore their context. Each getter reads one key with a null
 * default (false for the login flag), and each setter writes one key and commits at once, so the
 * value is on disk when the call returns.
 */
package com.ixvafen.waimai.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static final String LOGIN = "login";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String BACKGROUND = "background";
    private static final String IDS = "ids";
    private static final String REALNAME = "realname";
    private static final String ID = "id";
    private static final String VERSION = "version";
    private static final String IS_INTRO = "is_intro";
    private static final String TOKEN = "Token";
    private static final String AVATAR = "avatar";
    private static final String Address = "Address";
    private static final String USERPHONE = "userPhone";
    private static final String RTOKEN = "RToken";

    private static final String PHONE = "Phone";
    /**
     * Name of the backing preferences file; changing it makes previously stored values
     * unreachable.
     */
    private static final String PREFERENCE_NAME = "_ZYKJMJ";
    private static PreferenceUtils mUtil;
    /**
     * Static so the getters use the file opened by the single instance; it stays null until init
     * creates that instance.
     */
    private static SharedPreferences mSharedPreference;
    /**
     * One editor shared by all setters; each put is followed by commit, so no edit waits for a
     * later call.
     */
    private SharedPreferences.Editor mEditor;

    private PreferenceUtils(Context context) {
        mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreference.edit();
    }

    /**
     * Synchronized so two threads calling init at once cannot create two instances; only the first
     * context is ever used.
     */
    public static synchronized PreferenceUtils init(Context context) {
        if (mUtil == null) {
            mUtil = new PreferenceUtils(context);
        }
        return mUtil;
    }

    public boolean isLogin() {
        return mSharedPreference.getBoolean(LOGIN, false);
    }

    public String getId() {
        return mSharedPreference.getString(ID, null);
    }

    public String getUserPhone() {
        return mSharedPreference.getString(USERPHONE, null);
    }

    public String getBackground() {
        return mSharedPreference.getString(BACKGROUND, null);
    }

    public String getUsername() {
        return mSharedPreference.getString(USERNAME, null);
    }

    public String getPassword() {
        return mSharedPreference.getString(PASSWORD, null);
    }

    public String getRealName() {
        return mSharedPreference.getString(REALNAME, null);
    }

    public String getIds() {
        return mSharedPreference.getString(IDS, null);
    }

    public String getVersion() {
        return mSharedPreference.getString(VERSION, null);
    }

    public String getIsIntro() {
        return mSharedPreference.getString(IS_INTRO, null);
    }

    public String getToken() {
        return mSharedPreference.getString(TOKEN, null);
    }

    public String getRtoken() {
        return mSharedPreference.getString(RTOKEN, null);
    }



    public String getAddress() {
        return mSharedPreference.getString(Address, null);
    }

    /**
     * The parameter shadows the key constant of the same name, hence the class-qualified reference
     * for the key.
     */
    public void setAddress(String Address) {
        mEditor.putString(PreferenceUtils.Address, Address);
        mEditor.commit();
    }



    public void setRtoken(String RToken) {
        mEditor.putString(RTOKEN, RToken);
        mEditor.commit();
    }
    public void setLogin(boolean login) {
        mEditor.putBoolean(LOGIN, login);
        mEditor.commit();
    }

    public void setId(String id) {
        mEditor.putString(ID, id);
        mEditor.commit();
    }

    public void setPassword(String password) {
        mEditor.putString(PASSWORD, password);
        mEditor.commit();
    }

    public void setIds(String ids) {
        mEditor.putString(IDS, ids);
        mEditor.commit();
    }

    public void setUserPhone(String userPhone) {
        mEditor.putString(USERPHONE, userPhone);
        mEditor.commit();
    }

    public void setPhone(String phone) {
        mEditor.putString(PHONE, phone);
        mEditor.commit();
    }

    public void setVersion(String version) {
        mEditor.putString(VERSION, version);
        mEditor.commit();
    }

    public void setIsIntro(String is_intro) {
        mEditor.putString(IS_INTRO, is_intro);
        mEditor.commit();
    }

    public void setToken(String token) {
        mEditor.putString(TOKEN, token);
        mEditor.commit();
    }

    /**
     * Writes logged-out values for login, id and a few fields, then clears every key and commits,
     * so afterwards isLogin returns false and every string getter returns null.
     */
    public void clear() {
        setLogin(false);
        setId(null);
        setRtoken("");
        setPassword("");
        setUserPhone("");
        mEditor.clear();
        mEditor.commit();
    }
}
