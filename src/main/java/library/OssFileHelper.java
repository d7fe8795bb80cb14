/*
 * Uploads a local file to an OSS bucket asynchronously and reports the stored object key to the
 * caller through a StringCallback. Each object key is built as
 * appKey/kind/date-path/UUID.extension, with the kind, bucket and extension chosen by the module
 * type. Both overloads follow the same steps; the second also takes an endpoint for the client and
 * sets the content type to application/octet-stream. Results arrive only through the callback,
 * never as a return value.
 */
package library;

import android.content.Context;
import android.util.Log;

import api.StringCallback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import configuration.Config;

import java.io.IOException;
import java.util.UUID;

public class OssFileHelper {

    /**
     * Uses the client from ConfigHelper.getOssInstance(context). imgPath is both the file that is
     * uploaded and the input to the MD5 digest.
     */
    public static void uploadOssFile(final Context context, final String imgPath, final int moduleType, final StringCallback stringCallback) {

        final String[] splits = DateHelper.getDateNow().split("-");
        // Turns a dash-separated date from DateHelper into a two-level folder, so a value shaped
        // Y-M-D becomes "YM/D"; a string with fewer than two dashes throws
        // ArrayIndexOutOfBoundsException here.
        String key = splits[0] + splits[1] + "/" + splits[2];

        PutObjectRequest put = null;


        // The random UUID keeps uploads on the same day and module type from landing on the same
        // object key.
        String fileName = UUID.randomUUID().toString();

        // module type: 1 image, 3 video, 2 audio
        if (moduleType == 1) {
            put = new PutObjectRequest(Config.ossImageUploadBuckName, Config.appKey + "/image/" + key + "/"+ fileName + ".jpg", imgPath);
        } else if (moduleType == 3) {
            put = new PutObjectRequest(Config.ossVideoUploadBuckName, Config.appKey + "/video/" + key + "/"+ fileName + ".mp4", imgPath);
        } else if (moduleType == 2) {
            // Audio is stored in the image bucket, under an audio folder with an .m4a extension.
            put = new PutObjectRequest(Config.ossImageUploadBuckName, Config.appKey + "/audio/" + key + "/"+ fileName + ".m4a", imgPath);
        }
        ObjectMetadata metadata = new ObjectMetadata();
        // If the file cannot be read, the stack trace is printed and the upload goes ahead without
        // a Content-MD5 value.
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(imgPath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Any module type other than 1, 2 or 3 returns here, and neither onSuccess nor onFail is
        // called.
        if (put == null) {
            return;
        }

        put.setMetadata(metadata);

        // Copied into a final local because put is reassigned above, so the anonymous callback
        // cannot capture it directly.
        final PutObjectRequest finalPut = put;

        ConfigHelper.getOssInstance(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {


            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // When the result is null nothing is reported, so the caller receives neither
                // callback in that case.
                if (result != null) {
                    stringCallback.onSuccess(finalPut.getObjectKey());

                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // onFail is called whether the failure was local, from the service, or both. The
                // caller gets no error details, only the logs.
                stringCallback.onFail();
            }
        });
    }

    /**
     * Same steps as the overload above, but the client comes from getOssInstance(context,
     * endPoint) and the metadata declares application/octet-stream.
     */
    public static void uploadOssFile(final Context context,String endPoint, final String imgPath, final int moduleType, final StringCallback stringCallback) {

        final String[] splits = DateHelper.getDateNow().split("-");
        String key = splits[0] + splits[1] + "/" + splits[2];

        PutObjectRequest put = null;


        String fileName = UUID.randomUUID().toString();

        // module type: 1 image, 3 video, 2 audio
        if (moduleType == 1) {
            put = new PutObjectRequest(Config.ossImageUploadBuckName, Config.appKey + "/image/" + key + "/"+ fileName + ".jpg", imgPath);
        } else if (moduleType == 3) {
            put = new PutObjectRequest(Config.ossVideoUploadBuckName, Config.appKey + "/video/" + key + "/"+ fileName + ".mp4", imgPath);
        } else if (moduleType == 2) {
            put = new PutObjectRequest(Config.ossImageUploadBuckName, Config.appKey + "/audio/" + key + "/"+ fileName + ".m4a", imgPath);
        }
        //设置Content-Type
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(imgPath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (put == null) {
            return;
        }

        put.setMetadata(metadata);

        final PutObjectRequest finalPut = put;

        // The key passed to onSuccess is the one built above, so callers can store it to refer to
        // the uploaded object later.
        ConfigHelper.getOssInstance(context,endPoint).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {


            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                if (result != null) {
                    stringCallback.onSuccess(finalPut.getObjectKey());

                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                stringCallback.onFail();
            }
        });
    }
}
