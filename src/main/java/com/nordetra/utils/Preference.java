/*
 * Reads and writes user settings in the app's default SharedPreferences, using keys from
 * Constants. Each setter opens an editor, writes one value and calls commit(), which writes
 * synchronously on the calling thread. Each getter supplies its own default for a missing key. The
 * location-permission helpers work as a set: update stores today's day string, askPermissions
 * compares against it, and reset clears it.
 */
package com.nordetra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nordetra.BuildConfig;
import com.nordetra.DiariosApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Preference {

    private SharedPreferences preferences;


    /**
     * Every instance wraps the same default preferences file of the application context, so
     * separate instances see each other's writes.
     */
    public Preference(){
        Context appContext = DiariosApplication.get().getAppContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public String getLastDayWeAskPermissions() {
        return preferences.getString(Constants.PREFERENCE_ASK_PERMISSIONS_LOCATION, "");
    }

    /**
     * Records today as an eight-digit yyyyMMdd string; the stored value is overwritten, not
     * appended.
     */
    public void updateLastDayWeAskPermissions() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String today = format.format(new Date());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Constants.PREFERENCE_ASK_PERMISSIONS_LOCATION, today);
        editor.commit();
    }

    /**
     * Returns true unless the stored string equals today's. Both the "" default and a reset value
     * never match, so the first call, or the first after a reset, returns true.
     */
    public boolean askPermissions() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String today = format.format(new Date());

        if (!today.equals(getLastDayWeAskPermissions())) {
            return true;
        }
        return false;
    }

    /**
     * Storing "" rather than removing the key has the same effect on askPermissions, because the
     * getter's default is also "".
     */
    public void resetAskPermissions() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Constants.PREFERENCE_ASK_PERMISSIONS_LOCATION, "");
        editor.commit();
    }

    /**
     * Returns 0 until updateAppVersion runs. After that it returns NEWS_VERSION, which is 1 for
     * this build.
     */
    public int getLastAppVersion() {
        return preferences.getInt(Constants.PREFERENCE_LAST_NEWS_VERSION, 0);
    }

    public void updateAppVersion() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Constants.PREFERENCE_LAST_NEWS_VERSION, BuildConfig.NEWS_VERSION);
        editor.commit();
    }

    /**
     * Defaults to -1, so a missing value is distinguishable from a stored version 0.
     */
    public int getTermsVersion() {
        return preferences.getInt(Constants.PREFERENCE_TERMS_VERSION, -1);
    }

    public void setTermsVersion(int version) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Constants.PREFERENCE_TERMS_VERSION, version);
        editor.commit();
    }

    public boolean getKeepScreenOn() {
        return preferences.getBoolean(Constants.PREFERENCE_KEEP_SCREEN_ON, false);
    }

    public void setKeepScreen(boolean keepScreen) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Constants.PREFERENCE_KEEP_SCREEN_ON, keepScreen);
        editor.commit();
    }

    /**
     * Marquee, gesture navigation and breaking-news images default to true when unset;
     * keep-screen-on and external browser default to false.
     */
    public boolean getMarqueeOn() {
        return preferences.getBoolean(Constants.PREFERENCE_MARQUEE_ON, true);
    }

    public void setMarqueeOn(boolean marqueeOn) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Constants.PREFERENCE_MARQUEE_ON, marqueeOn);
        editor.commit();
    }

    public boolean getNavigationWithGestures() {
        return preferences.getBoolean(Constants.PREFERENCE_NAVIGATION_WITH_GESTURES, true);
    }

    public void setNavigationWithGestures(boolean navigationWithGestures) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Constants.PREFERENCE_NAVIGATION_WITH_GESTURES, navigationWithGestures);
        editor.commit();
    }

    public boolean getExternalBrowser() {
        return preferences.getBoolean(Constants.PREFERENCE_EXTERNAL_BROWSER, false);
    }

    public void setExternalBrowser(boolean externalBrowser) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Constants.PREFERENCE_EXTERNAL_BROWSER, externalBrowser);
        editor.commit();
    }

    public boolean getBreakingNewsShowImages() {
        return preferences.getBoolean(Constants.PREFERENCE_BREAKING_NEWS_SHOW_IMAGES, true);
    }

    public void setBreakingNewsShowImages(boolean breakingNewsShowImages) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Constants.PREFERENCE_BREAKING_NEWS_SHOW_IMAGES, breakingNewsShowImages);
        editor.commit();
    }

    public int getInterAdQuantity() {
        return preferences.getInt(Constants.PREFERENCE_INTER_AD_QUANTITY, 0);
    }

    /**
     * Negative input is clamped, so setInterAdQuantity(-3) stores 0; other values are stored
     * unchanged.
     */
    public void setInterAdQuantity(int interAdQuantity) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Constants.PREFERENCE_INTER_AD_QUANTITY, interAdQuantity < 0 ? 0 : interAdQuantity);
        editor.commit();
    }
}
