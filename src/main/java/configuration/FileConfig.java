/*
 * Derives the app's storage directory paths from the external storage root and Config.appKey, and
 * each subdirectory is APP_PATH plus one folder name.
 */
package configuration;

import android.os.Environment;

import java.io.File;

/**
 * Every value is fixed the first time this class is used, so if Config.appKey is still null then,
 * each path ends in the text null.
 */
public class FileConfig {
    /* 应用根路径 */
    public static final String APP_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + Config.appKey;
    /*　缓存　*/
    public static final String DIR_CACHE = APP_PATH + File.separator + "cache";
    public static final String DIR_UPDATE = APP_PATH + File.separator + "update";
    public static final String DIR_IMG = APP_PATH + File.separator + "image";
    public static final String DIR_VIDEO = APP_PATH + File.separator + "video";

    public static final String DIR_AUDIO = APP_PATH + File.separator + "audio";
    public static final String DIR_AUDIO_LOAD = APP_PATH + File.separator + "audio_load";

    public static final String LOGCAT_DIR = APP_PATH + File.separator + "Log";

}
