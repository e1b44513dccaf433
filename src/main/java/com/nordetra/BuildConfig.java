package com.nordetra;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tachanfil.diariosargentinos";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "diariosArgentinos";
  public static final int VERSION_CODE = 506;
  public static final String VERSION_NAME = "5.0.6";
  public static final Boolean EMULATOR_VERSION = false;
  public static final String BREAKING_NEWS_API_URL = "http://breakingnews.newsvendor.example/api/";
  public static final String COUNTRY_SUFIX = "ARG";
  public static final String COVERS_API_URL = "http://covers.newsvendor.example";
  public static final String COVERS_VERSION = "500";
  public static final String MARQUEE_VERSION = "500";
  public static final String NEWSPAPER_API_SECURE_URL = "https://paperhost.example/dinamic";
  public static final String NEWSPAPER_API_TARGET = "diarios-arg";
  public static final String NEWSPAPER_API_URL = "http://paperhost.example/dinamic";
  public static final String NEWSPAPER_API_VERSION = "V3";
  public static final String NEWSPAPER_MODEL_VERSION = "322";
  public static final String NEWSPAPER_TERMS_AND_CONDITIONS_URL = "https://terms.newsvendor.example";
  public static final int NEWS_VERSION = 1;
  public static final String SHELVES_MODEL_VERSION = "322";
}
