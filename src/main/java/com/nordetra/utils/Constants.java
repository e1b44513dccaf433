/*
 * Holds app-wide string keys and values: preference keys, intent extra names, analytics labels,
 * user-agent strings and server URLs. Preference uses the preference keys, and RestServiceBuilder
 * uses the server URLs. Several URLs are assembled from BuildConfig fields when the class
 * initializes, so they change with the build flavor's values.
 */
package com.nordetra.utils;

import com.nordetra.BuildConfig;

public class Constants {
    //SHARED PREFERENCES
    public static final String PREFERENCE_KEEP_SCREEN_ON = "Preference keep screen on";
    public static final String PREFERENCE_MARQUEE_ON = "Preference marquee on";
    public static final String PREFERENCE_NAVIGATION_WITH_GESTURES = "Preference navigation with gestures";
    public static final String PREFERENCE_EXTERNAL_BROWSER = "Preference external browser";
    /**
     * Preference stores a yyyyMMdd day string under this key, not a boolean.
     */
    public static final String PREFERENCE_ASK_PERMISSIONS_LOCATION = "Preference ask permissions location";
    public static final String PREFERENCE_BREAKING_NEWS_SHOW_IMAGES = "Preference breaking news show images";
    /**
     * Preference never stores a negative count under this key; setInterAdQuantity clamps it to 0.
     */
    public static final String PREFERENCE_INTER_AD_QUANTITY = "Preference inter ad quantity";
    public static final String PREFERENCE_TERMS_VERSION = "Preference terms version";
    /**
     * Unlike the keys above, this key's text matches its constant name; changing either string
     * orphans values already saved on devices.
     */
    public static final String PREFERENCE_LAST_NEWS_VERSION = "PREFERENCE_LAST_NEWS_VERSION";

    /**
     * These two are mutable statics, not final, so any code can change them for the rest of the
     * process.
     */
    public static int MIN_ZOOM = 50;
    public static int DEFAULT_FONT_SIZE = 50;

    // NOTIFICATIONS
    public static final String CHANNEL_ID = "my_channel_01";
    public static final String CHANNEL_NAME = "Simplified Coding Notification";

    //INTENTS
    public static final String INTENT_SECTION = "section";
    public static final String INTENT_NEWSPAPER = "IntentNewspaper";
    public static final String INTENT_FAVORITE_NEWSPAPER_URL = "IntentFavoriteNewspaperUrl";
    public static final String INTENT_TOOLBAR_ICON = "toolbarIconId";
    public static final String INTENT_FIRST_ACCESS = "firstAccess";
    public static final String INTENT_ON_SUCCESS_FINISH = "INTENT_ON_SUCCESS_FINISH";
    public static final String INTENT_NEWSPAPER_ID = "newspaperId";
    public static final String INTENT_SHOULD_ACCEPT_TERMS = "INTENT_SHOULD_ACCEPT_TERMS";

    //INSTANCE STATE
    public static final String SAVED_INSTANCE_MAIN_PRINCIPAL_TITLE = "SavedInstanceMainPrincipalTitle";

    //LANGUAGES
    public static final String LANGUAGE_EN = "en";

    //DESKTOP MODE
    public static final String DESKTOP_MODE = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0";
    public static final String MOBILE_MODE = "";

    /**
     * Long.valueOf(0) returns a cached boxed instance, but comparisons against it should still use
     * equals rather than ==.
     */
    public static final Long EXTERNAL_NEWSPAPER_ID = Long.valueOf(0);

    //GOOGLE ANALYTICS
    public static final String GA_ADD_FAVORITE_EVENT = "AgregarFavorito";
    public static final String GA_ADD_NEWSPAPER_SCREEN = "ABM_diario";
    public static final String GA_ADD_NEWSPAPER_EVENT = "AgregarDiario";
    public static final String GA_EXTERNAL_LINK_WEBVIEW_SCREEN = "VistaWebLinks";
    public static final String GA_SPLASH_SCREEN = "Splash";
    public static final String GA_WELCOME_SCREEN = "Bienvenido";
    public static final String GA_TERMS_SCREEN = "Terminos_y_Condiciones";
    public static final String GA_SHELVING_SCREEN = "Estanteria";
    public static final String GA_NEWSPAPERS_WEBVIEW_SCREEN = "VistaWebDiarios";
    public static final String GA_SETTINGS_SCREEN = "Configuracion";
    public static final String GA_NEWSPAPERS_SETTINGS_SCREEN = "Editar_diarios";
    public static final String GA_SHELVES_SETTINGS_SCREEN = "Editar_estantes";
    public static final String GA_BREAKING_NEWS_SCREEN = "Ultimas_noticias";
    public static final String GA_ABOUT_SCREEN = "AcercaDe";
    public static final String GA_COVERS_SCREEN = "Portadas";
    public static final String GA_FAVORITES_SCREEN = "Favoritos";
    public static final String GA_GO_LINK_EVENT = "IrLink";

    //URLS
    public static final String URL_BREAKING_NEWS = "http://breakingnews.newsvendor.example/api/";
    public static final String URL_COVERS = "http://covers.newsvendor.example" + "?platform=a&country=" + BuildConfig.COUNTRY_SUFIX.toLowerCase() + "&version=" + BuildConfig.COVERS_VERSION;
    public static final String URL_SERVER = BuildConfig.NEWSPAPER_API_SECURE_URL + "/" + BuildConfig.NEWSPAPER_API_TARGET + "/config" + BuildConfig.NEWSPAPER_API_VERSION + "/a/";
    public static final String URL_TERMS_AND_CONDITIONS = "https://terms.newsvendor.example/" + BuildConfig.COUNTRY_SUFIX + "/";
    /**
     * Base URL for MetadataApi in RestServiceBuilder; it uses plain HTTP on port 3800 and ends
     * with "/" as Retrofit requires.
     */
    public static final String URL_FAVORITE_SCRAPER = "http://api-metadata.newsvendor.example:3800/api/site/";
    /**
     * Same prefix as URL_SERVER, but under "/configV3/custom/" instead of "/configV3/a/".
     */
    public static final String URL_CUSTOM_SCRIPT = BuildConfig.NEWSPAPER_API_SECURE_URL + "/" + BuildConfig.NEWSPAPER_API_TARGET + "/config" + BuildConfig.NEWSPAPER_API_VERSION + "/custom/";
    public static final String URL_IMAGES_SITES = BuildConfig.NEWSPAPER_API_SECURE_URL + "/" + BuildConfig.NEWSPAPER_API_TARGET + "/diarios" + BuildConfig.NEWSPAPER_API_VERSION + "/";

    //CONST VALUES
    public static final String IMAGE_PREFIX = "img_";

    public static final String DEEP_LINK_URL = "url";
    public static final String DEEP_LINK_CODE = "codigo";
}
