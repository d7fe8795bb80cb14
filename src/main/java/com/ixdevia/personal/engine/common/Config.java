package com.ixdevia.personal.engine.common;

/**
 * The app's settings: the server address and the file URLs built from it, the anonymous tokens,
 * the account type ids and the app/device ids sent with every registration and login.
 */
public class Config {

    /**
     * Server address, without a trailing slash. Change it through setApiUri so the file URLs and
     * the base library's holders follow.
     */
    public static String apiUri;
    /**
     * Base URL of stored pictures; relative image paths are appended to it.
     */
    public static String picUrl;
    /**
     * Base URL of stored videos and their covers.
     */
    public static String videoUrl;
    /**
     * The OSS endpoint uploads go to: the same server, by name, because the OSS SDK sends its
     * requests to a numeric address without a Host header.
     */
    public static String ossEndpoint;

    /**
     * Anonymous token for guest registration, login and company registration.
     */
    public static final String TOKEN = "engine-app-token";
    /**
     * Anonymous token for codes, public lists and the signed-out state.
     */
    public static final String SOURCETOKEN = "engine-source-token";

    public static final int PERSON_TYPE = 1;
    public static final int COMPANY_TYPE = 2;

    public static final int app_id = 1;
    /**
     * Android, as the base library's Constant.Device numbers it.
     */
    public static final int device_id = 2;

    public static final int pageSize = 10;

    public static final String ossImageUploadBuckName = "engine-image";

    public static final String wechatAppId = "wx_engine_app";
    public static final String wechatPartnerid = "engine_partner";

    static {
        setApiUri("http://127.0.0.1:8088");
    }

    /**
     * Points the app at a server: sets apiUri, the picture and video URLs under it, and the base
     * library's server holders (with the app's download address).
     */
    public static void setApiUri(String uri) {
        apiUri = uri;
        picUrl = uri + "/files/";
        videoUrl = uri + "/files/";
        configuration.Config.apiUri = uri;
        configuration.Config.fileUri = uri;
        configuration.Config.logUri = uri;
        configuration.Config.cdnUri = picUrl;
        ossEndpoint = uri.replace("//127.0.0.1", "//localhost");
        configuration.Config.ossEndpoint = ossEndpoint;
        configuration.Config.ossVideoScreenshotFileUri = videoUrl;
        configuration.Config.downloadUri = uri + "/files/engine.apk";
    }
}
