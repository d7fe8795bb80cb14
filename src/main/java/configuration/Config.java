/*
 * Holds app-wide settings as mutable static fields: environment, tokens, endpoints, storage bucket
 * names and feature flags. Nothing here assigns them, so each starts at null, false or 0 until
 * set. FileConfig and Constant copy appKey and appPackageName when those classes are first
 * initialized, so those two fields must be set before then.
 */
package configuration;

import constant.Constant;

public class Config {
    public static Constant.Environment environment ;
    public static String apiAnonymousToken;
    // App Key
    public static String appKey;
    public static String fileAnonymousToken;
    public static String logAnonymousToken;

    public static boolean needSign;

    //时间戳
    public static int timeStamp;

    public static String ossImageUploadBuckName;
    public static String ossVideoUploadBuckName;
    public static String ossVideoDownloadBuckName;
    public static String ossVideoScreenshotFileUri;

    public static boolean hasMessage;
    public static boolean hasMessageLoacation;
    public static boolean hasMessageVideo;

    public static boolean uploadLogMessage;

    public static boolean Oss;

    public static String logUri;
    public static String fileUri;
    public static String cdnUri;
    public static String ossEndpoint;
    public static String apiUri;
    public static String rsaPrivate;

    public static String appName;
    /**
     * Evaluates to 60 and is the only final field in this class.
     */
    public static final long TIMETOUT = 1 * 60;

    public static String downloadUri;
    public static String downloadSaveDir;
    public static String downloadSaveDirPath;
    public static String appPackageName;
}
