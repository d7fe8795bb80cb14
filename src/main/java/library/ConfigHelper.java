/*
 * Sets up app-wide services: each activity is registered and given a styled status bar, the
 * application start initializes the DBFlow database and the Universal Image Loader, and one shared
 * OSS client is built on demand. That client's credential provider fetches temporary tokens from
 * the API server's get_oss_token endpoint, authorized either by the stored user token or by a
 * token string passed in. Both getOssInstance overloads fill the same static field, so whichever
 * runs first decides how later token requests are authorized.
 */
package library;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.net.ixdevia.R;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.raizlabs.android.dbflow.config.FlowManager;

import configuration.Config;

import dbmodels.FileToken;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import library.systembar.StatusBarHelper;

import models.BaseUser;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes some configurations for app
 */
public class ConfigHelper {

    /**
     * Single client shared by both getOssInstance overloads; it is created on the first call and
     * never reset here, so later calls get the same instance whatever their arguments.
     */
    private static OSS oss;

    /**
     * A few configurations for activity
     *
     * @param activity
     */
    public static void configActivity(AppCompatActivity activity) {
        ActivityHelper.getInstance().addActivity(activity);
        // Paints the status bar white, then asks for dark status-bar icons so they stay visible
        // against it.
        StatusBarHelper.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.colorWhite));
        // setStatusBarDarkTheme reports whether dark icons could be applied; when it returns
        // false, the white bar is swapped for a translucent dark color instead.
        if(!StatusBarHelper.setStatusBarDarkTheme(activity, true)) {
            StatusBarHelper.setStatusBarColor(activity, (int)0x55000000);
        }
    }

    /**
     * A few configurations for app
     *
     * @param application
     */
    public static void configApplication(Application application) {
        // DBFlow must be initialized with a context before any database model is read or saved.
        FlowManager.init((Context) application);

        final ImageLoaderConfiguration.Builder imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(application);
        // Image loading threads run two steps below normal priority, leaving more CPU time for the
        // UI thread.
        imageLoaderConfiguration.threadPriority(Thread.NORM_PRIORITY - 2);
        // Only one decoded size of each image is kept in the memory cache, and disk cache files
        // are named by the MD5 hash of the image URI.
        imageLoaderConfiguration.denyCacheImageMultipleSizesInMemory();
        imageLoaderConfiguration.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        imageLoaderConfiguration.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO makes the most recently requested images load first.
        imageLoaderConfiguration.tasksProcessingOrder(QueueProcessingType.LIFO);
        imageLoaderConfiguration.writeDebugLogs(); // Remove for release app
        // ImageLoader rejects display calls until init has run, so this must happen before any
        // view loads an image.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(imageLoaderConfiguration.build());
    }

    public static OSS getOssInstance(final Context context) {
        if(oss == null) {
            // The OSS SDK calls getFederationToken whenever it needs credentials; this provider
            // captures the context so it reads the current user's access token at that moment.
            OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider () {
                @Override
                public OSSFederationToken getFederationToken() {
                    final OSSFederationToken[] tokens = {null};
                    // The request below runs synchronously on whatever thread the SDK uses to ask
                    // for credentials; the 5-second read timeout limits how long that thread
                    // blocks.
                    OkHttpClient client =  new OkHttpClient.Builder()
                            .readTimeout(5, TimeUnit.SECONDS).build();
                    Call call = client.newCall(new Request.Builder()
                            .url(Config.apiUri+"/file/get_oss_token")
                            .addHeader("Authorization", new BaseUser().getAccess_token(context))
                            .addHeader("login_from", "app")
                            .get()
                            .build());
                    // synchronous mode's code
                    try {
                        Response response = call.execute();
                        String jString = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(jString);
                            // The data field is turned back into JSON text and mapped onto
                            // FileToken; a missing data key throws JSONException and a network
                            // failure throws IOException, and both are only logged.
                            FileToken fileToken = new Gson().fromJson(jsonObject.get("data")+"", FileToken.class);
                            if (fileToken != null) {
                                tokens[0] = new OSSFederationToken(
                                        fileToken.getAccess_key_id(),
                                        fileToken.getAccess_key_secret(),
                                        fileToken.getSecurity_token(),
                                        fileToken.getExpiration()
                                );
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Null when the request or parsing failed, so the SDK gets no credentials for
                    // that attempt.
                    return tokens[0];
                }
            };
            // Built only on the first call, with the endpoint taken from Config.
            oss = new OSSClient(context, Config.ossEndpoint, credentialProvider);

        }
        return oss;
    }


    /**
     * Works like the one-argument overload, except the Authorization header is the given tokens
     * string rather than the stored user token. If the shared client already exists, tokens is
     * ignored and the cached client is returned.
     */
    public static OSS getOssInstance(final Context context, final String tokens) {
        if(oss == null) {
            OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider () {
                @Override
                public OSSFederationToken getFederationToken() {
                    final OSSFederationToken[] ossFederationTokens = {null};
                    final OkHttpClient client =  new OkHttpClient.Builder()
                            .readTimeout(5, TimeUnit.SECONDS).build();
                    Call call = client.newCall(new Request.Builder()
                            .url(Config.apiUri+"/file/get_oss_token")
                            .addHeader("Authorization", tokens)
                            .addHeader("login_from", "app")
                            .get()
                            .build());
                    // synchronous mode's code
                    try {
                        Response response = call.execute();
                        String jString = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(jString);
                            FileToken fileToken = new Gson().fromJson(jsonObject.get("data")+"", FileToken.class);
                            if (fileToken != null) {
                                ossFederationTokens[0] = new OSSFederationToken(
                                        fileToken.getAccess_key_id(),
                                        fileToken.getAccess_key_secret(),
                                        fileToken.getSecurity_token(),
                                        fileToken.getExpiration()
                                );
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return ossFederationTokens[0];
                }
            };
            return oss = new OSSClient(context, Config.ossEndpoint, credentialProvider);
        }
        return oss;
    }
}
