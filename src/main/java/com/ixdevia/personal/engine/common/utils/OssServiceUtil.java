/*
 * Uploads images to an OSS bucket and deletes them, through one lazily created instance and a
 * client held in static fields. init must run first: it builds the STS credential provider, the
 * connection settings and the client, and stores the callback URL that two upload variants hand to
 * OSS so the service can notify a server after the upload. Each upload reports to the single
 * listener set with setResultCallBack, passing the result on success or null with error text on
 * failure. Deletes only log their outcome. getPackage builds a date-based object key for .jpg
 * names.
 */
package com.ixdevia.personal.engine.common.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.data.model.OssKey;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OssServiceUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile OssServiceUtil ossUtils;
    /**
     * Static and null until init runs, and every upload and delete calls it directly, so init must
     * come first; a second init replaces the client for all callers.
     */
    private static OSS oss;
    private static OSSCredentialProvider credentialProvider;
    private static ClientConfiguration conf;
    /**
     * Sent to OSS as callbackUrl by the two upload variants that set callback parameters.
     */
    private String path = "";
    private String bucket = Config.ossImageUploadBuckName;
    /**
     * One listener shared by all uploads; completions read it when they fire, so setting a new one
     * also redirects uploads still in flight.
     */
    private picResultCallback callback;

    /**
     * The null check outside the lock keeps later calls cheap, and the check inside stops two
     * threads that both saw null from each creating an instance.
     */
    public static OssServiceUtil getInstance() {
        if (ossUtils == null) {
            synchronized (OssServiceUtil.class) {
                if (ossUtils == null) {
                    ossUtils = new OssServiceUtil();
                }
            }
        }
        return ossUtils;
    }

    private OssServiceUtil() {

    }

    /**
     * The timeouts are 15 seconds each, at most 5 requests run at once, and a failed request is
     * retried up to 2 times.
     */
    public void init(OssKey ossKey, String path) {
        this.path = path;
        credentialProvider = new OSSStsTokenCredentialProvider(ossKey.getAccess_key_id(),
                ossKey.getAccess_key_secret(), ossKey.getSecurity_token());
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(MyApplication.getInstance(), Config.ossEndpoint, credentialProvider, conf);
    }


    public void setResultCallBack(picResultCallback callback) {
        this.callback = callback;
    }


    /**
     * An empty object name or a missing local file returns at once, and no callback is made; on
     * success the listener gets the object key as des.
     */
    public void asyncPutImage(final String object, String localFile) {
        if (object.equals("")) {
            return;
        }
        File file = new File(localFile);
        if (!file.exists()) {
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucket, object, localFile);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Runs on whatever thread the SDK completes on; unlike the Bitmap variant, there
                // is no switch to the main thread.
                callback.getPicData(result, object);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                String errorMsg = "";
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    errorMsg = clientException.toString();
                }
                // When both exceptions are present, the service message overwrites the client
                // message in errorMsg.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    errorMsg = serviceException.toString();
                }
                callback.getPicData(null, errorMsg);
            }
        });
    }

    /**
     * Uploads a file and has OSS POST a JSON body to path afterwards. On success the listener gets
     * the local file path, not the object key, as des.
     */
    public void asyncJsonPutImage(final String objectName, final String localFile, final String type, String dingpingId) {
        if (objectName.equals("")) {
            return;
        }
        File file = new File(localFile);
        if (!file.exists()) {
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucket, objectName, localFile);
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", path);
                put("callbackBodyType", "application/json");
                // ${object} and ${size} are filled in by OSS; ${x:type} and ${x:dingpingId} come
                // from the callback vars set below.
                put("callbackBody", "{\"filename\":${object},\"size\":${size},\"imageType\":${x:type},\"dingpingId\":${x:dingpingId}}");
            }
        });
        // Each key must match an x: placeholder in callbackBody for its value to be substituted.
        Map<String, String> callbackVars = new HashMap<>();
        callbackVars.put("x:type", type);
        callbackVars.put("x:dingpingId", dingpingId);
        put.setCallbackVars(callbackVars);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                long progress = 100 * currentSize / totalSize;
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.getPicData(result, localFile);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                String errorMsg = "";
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    errorMsg = clientException.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    errorMsg = serviceException.toString();
                }
                callback.getPicData(null, errorMsg);
            }
        });
    }

    /**
     * Uploads an in-memory Bitmap as JPEG bytes, with a form-encoded callback body that carries
     * the action value. Both outcomes are delivered to the listener on the main thread, and des is
     * an empty string on success.
     */
    public void asyncPutImage(final String objectName, Bitmap bitmap, final ProgressBar pb, ImageView iv,String action) {

        if (objectName.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        if (bitmap == null) {
            Log.w("AsyncPutImage", "bitmapNull");
            return;
        }

        // The whole bitmap is compressed into a byte array before the request is built, so memory
        // use grows with image size.
        PutObjectRequest put = new PutObjectRequest(bucket, objectName, getBitmapByte(bitmap));

        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", path);
                put("callbackBody", "filename=${object}&size=${size}&action=${x:action}");
            }
        });
        Map<String, String> callbackVars = new HashMap<>();
        callbackVars.put("x:action", action);
        put.setCallbackVars(callbackVars);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // observeOn hops from the SDK's completion thread to the main thread so the
                // listener can touch views; the subscription is not kept, which is why CheckResult
                // is suppressed.
                Observable.just(result).observeOn(AndroidSchedulers.mainThread()).subscribe(result1 -> callback.getPicData(result1, ""));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                String errorMsg = "";
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    errorMsg = clientException.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    errorMsg = serviceException.toString();
                }
                // Same main-thread hop for the failure case, passing a null result and the error
                // text.
                Observable.just(errorMsg).observeOn(AndroidSchedulers.mainThread()).subscribe(msg -> callback.getPicData(null, msg));
            }
        });
    }


    /**
     * Encodes as JPEG at quality 100; toByteArray still works after close because closing a
     * ByteArrayOutputStream has no effect.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }


    //删除图片
    public void delImages(String objectKey) {
        // There is no listener call for deletes; success and failure are only logged.
        DeleteObjectRequest delete = new DeleteObjectRequest(bucket, objectKey);

        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.d("asyncCopyAndDelObject", "success!");
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 客户端异常，例如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务端异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    /**
     * Builds engine/image/<year><month>/<day>/<filename> from the current date, with no padding.
     * Calendar.MONTH counts from zero, so day 5 of the third month of year Y gives
     * engine/image/Y2/5/name.jpg. Any name not ending in .jpg gives an empty string.
     */
    public String getPackage(String filename) {
        StringBuffer filePackage = new StringBuffer();
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DATE);
        if (filename.endsWith(".jpg")) {
            filePackage.append("engine/image/");
            filePackage.append(year);
            filePackage.append(month);
            filePackage.append("/");
            filePackage.append(day);
            filePackage.append("/");
            filePackage.append(filename);
        }
        return filePackage.toString();
    }


    /**
     * result is null on failure. des holds the object key, the local path, an empty string, or the
     * error text, depending on which upload method fired.
     */
    public interface picResultCallback {
        void getPicData(PutObjectResult result, String des);
    }
}
