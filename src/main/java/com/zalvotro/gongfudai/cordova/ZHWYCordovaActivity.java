package com.zalvotro.gongfudai.cordova;

/**
 * Cordova page opened by the supplementary-information hub's web dialog; loads the intent's
 * cordova_load_url under cordova_title, as the common page does.
 */
public class ZHWYCordovaActivity extends GFDCordovaCommonActivity {
}
