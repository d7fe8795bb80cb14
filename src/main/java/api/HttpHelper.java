/*
 * Sends HTTP requests through one shared OkHttp client and hands each outcome to a typed callback:
 * a model, a list, a raw JSON object, a BaseResponse, a file path or bytes. Most request methods
 * build their headers the same way. Authorization is the anonymous token or the stored user token,
 * login_from is always "app", and when Config.needSign is set they add a timestamp, a nonce and a
 * sign from StringHelper.getSign. Replies are read as a JSON envelope whose integer code leads to
 * one of four outcomes: a clock-offset update, BaseActivity.onHttpUnAuthorized, success or
 * failure. The static Config.timeStamp offset is shared across calls: replies write it and later
 * requests subtract it from device time. Most callbacks dismiss the activity's loadProgressHUD and
 * post their results to the UI thread.
 */
package api;

import activity.BaseActivity;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import configuration.Config;

import constant.Constant;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import library.GsonHelper;
import library.SharedPreferencesHelper;
import library.StringHelper;
import library.ToastHelper;

import models.BaseResponse;
import models.BaseUser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http辅助类
 */
public class HttpHelper {

    // 网络框架配置
    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(createInterceptor())
            .build();

    // 请求体类型(JSON)
    static MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");

    /**
     * 创建拦截器，用于输出Http基本日志
     * @return
     */
    private static HttpLoggingInterceptor createInterceptor()
    {
        // The interceptor is attached when the static client is built, so every call made through
        // mOkHttpClient is logged. BASIC level writes the request line and the response status
        // with its size and timing, but no headers or bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    /**
     * A BaseResponse that carries only the given message, for an answer that could not be read.
     */
    private static BaseResponse failedResponse(String message) {
        // Builds a one-property JSON object and lets Gson map it onto BaseResponse, so only a
        // field named message is filled. Every other field keeps whatever value BaseResponse gets
        // on construction. The BaseResponseCallback overloads use this when a reply cannot be
        // read, passing the HTTP reason phrase as the message.
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        return new Gson().fromJson(json, BaseResponse.class);
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param jsonObject json参数(建议使用{@link Map<String, Object>})
     * @param modelClass 需要将响应结果转换model的class
     * @param genericCallback 结果回调函数[onSuccess/onFail]
     */
    public static <T> void post(final BaseActivity baseActivity, final Constant.Token token, final String methodUrl,
                             Map<String,Object> jsonObject,final Class<T> modelClass, final GenericCallback<T> genericCallback) {

        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(jsonObject));

        // Set in exactly one of the two branches below. Which branch runs depends on
        // Config.needSign as read at this moment.
        Request request = null;

        // The flag is read once, while the request is being built. The isSign overloads change it
        // only around such a call, so its value here decides whether the timestamp, nonce and sign
        // headers are added.
        if (Config.needSign) {
            try {
                HashMap<String, Object> paramsArray = new HashMap<>();
                // A random UUID with its four hyphens removed gives a 32-character lowercase hex
                // nonce. It is new for every request, so two requests sent in the same second
                // still differ.
                String nonce = UUID.randomUUID().toString().toLowerCase().replace("-", "");
                // Device seconds minus the shared offset, sent as text. Example: device clock at
                // 5000 s with Config.timeStamp at 100 gives "4900", which matches the server time
                // that set the offset.
                String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

                // The signed access_token follows the same rule as the Authorization header.
                // Anonymous requests use Config.apiAnonymousToken and user requests use the stored
                // token. A missing user token becomes an empty string, so the map never holds null
                // here.
                paramsArray.put("access_token", token == Constant.Token.Anonymous ? Config.apiAnonymousToken :
                        new BaseUser().getAccess_token(baseActivity) == null ? "" :
                                new BaseUser().getAccess_token(baseActivity));
                paramsArray.put("app_key", Config.appKey);
                paramsArray.put("timestamp", timeStamp);
                paramsArray.put("nonce", nonce);

                // getSign combines these four entries with Config.rsaPrivate into the value sent
                // in the sign header. The JSON body and the path are not among the entries, so in
                // this overload only token, app key, timestamp and nonce are signed.
                String sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);

                // The timestamp and nonce sent as headers are the exact strings that went into the
                // signature. Unlike most other signed requests here, this one sends no app_key
                // header; app_key appears only inside the signed map.
                request = new Request.Builder()
                        .url(Config.apiUri + methodUrl)
                        .addHeader("Authorization", token == Constant.Token.Anonymous ? Config.apiAnonymousToken :
                                new BaseUser().getAccess_token(baseActivity) == null ? "" :
                                        new BaseUser().getAccess_token(baseActivity))
                        .addHeader("timestamp", timeStamp)
                        .addHeader("nonce", nonce)
                        .addHeader("sign", sign)
                        .addHeader("login_from", "app")
                        .post(body)
                        .build();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Unsigned request: only Authorization and login_from are set, with the same token
            // choice as the signed branch.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous ? Config.apiAnonymousToken :
                            new BaseUser().getAccess_token(baseActivity) == null ? "" :
                                    new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // Runs on an OkHttp worker thread when the call fails at the transport level, for
            // example no connection or one of the 60-second timeouts. genericCallback is not
            // called on this path; the user only sees the network-error toast.
            @Override
            public void onFailure(Call call, IOException e) {
                // The HUD is dismissed here on the worker thread, before the toast is posted. A
                // null HUD or one already hidden is skipped.
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                // Toasts must be shown from the UI thread, so the network-error message goes
                // through runOnUiThread.
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Everything from reading the body to routing on code sits inside this try. A
                // missing body, non-JSON text, or a missing code or message field all fall through
                // to the catch below.
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    // An OkHttp body can be consumed only once, so the text is captured here and
                    // every later step works from str.
                    String str = response.body().string();
                    // The JSONObject constructor throws when the text is not a JSON object, for
                    // example an HTML error page, so that reply takes the catch path.
                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    // getString throws when message is absent. An envelope carrying only code
                    // therefore ends in the catch, even if its code means success.
                    final String message = object.getString("message");
                    // The checks run in a fixed order: the code that carries a server time_stamp,
                    // then the unauthorized code, then the success code. Every other value is
                    // passed to onFail with the server's message.
                    if (code == 10004) {
                        // optString returns an empty string when time_stamp is absent, and
                        // parseInt then throws. That sends the reply to the catch branch instead
                        // of the onFail below.
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        // Stores device seconds minus server seconds as the shared offset.
                        // Example: device 5000 and server 4900 give 100, and every later timestamp
                        // subtracts it. This request is not sent again; the caller only gets
                        // onFail.
                        Config.timeStamp = (int) (System.currentTimeMillis() / 1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                genericCallback.onFail(code, message);
                            }
                        });
                    } else if (code == 10001) {
                        // Called directly on the worker thread, not through runOnUiThread.
                        // genericCallback receives nothing for this code.
                        baseActivity.onHttpUnAuthorized();
                    } else if (code == 10000) {
                        // A success envelope without data still counts as success and is reported
                        // as onSuccess(null), so callers must accept a null model.
                        if (object.has("data")) {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The data value is turned back into JSON text by string
                                        // concatenation and parsed into modelClass by a new Gson.
                                        // If data is JSON null, Gson receives the text null and
                                        // returns a null model.
                                        genericCallback.onSuccess(new Gson().fromJson("" + object.get("data"), modelClass));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    genericCallback.onSuccess(null);
                                }
                            });
                        }
                    } else {
                        // Any other code counts as a server-side failure; the envelope's code and
                        // message reach onFail unchanged.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                genericCallback.onFail(code, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reached when reading or parsing the reply threw. The HTTP status
                            // code and reason phrase are passed instead of envelope values, for
                            // example 200 with the reply's reason phrase when a successful reply
                            // had an unreadable body.
                            genericCallback.onFail(response.code(), response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param isSign 是否签名
     * @param jsonCallback Json格式的结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void post(final BaseActivity baseActivity, final Constant.Token token, final String methodUrl,
                                Map<String,Object> params,boolean isSign, final JsonCallback jsonCallback) {
        // Saves the global flag, sets it to isSign for one nested call, then puts it back. This
        // works because the nested overload reads Config.needSign only while building its request,
        // which finishes before that call returns; the later response handling never reads the
        // flag.
        boolean needSign = Config.needSign;
        // Both branches call the same overload and differ only in the flag value. Example: isSign
        // false while the flag is normally true sends one unsigned request and leaves the flag
        // true afterwards.
        if (isSign) {
            Config.needSign = true;
            post(baseActivity, token, methodUrl, params, jsonCallback);
        } else {
            Config.needSign = false;
            post(baseActivity, token, methodUrl, params, jsonCallback);
        }
        // Restores the saved setting, so later requests are signed or unsigned as they were before
        // this call.
        Config.needSign = needSign;
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param jsonCallback Json格式的结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void post(final BaseActivity baseActivity, final Constant.Token token, final String methodUrl,
                             Map<String,Object> params, final JsonCallback jsonCallback) {
        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));
        // Set in one of the two branches below. Unlike the other overloads, the signed branch here
        // is not wrapped in try/catch, so a signing exception propagates to the caller.
        Request request = null;

        // Decided by the flag at call time, which is how the isSign wrapper above controls this
        // overload.
        if (Config.needSign){
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            String timeStamp =  "" + (System.currentTimeMillis()/1000 - Config.timeStamp);

            // In the user case this line stores whatever getAccess_token returns, null included,
            // while the Authorization header below turns null into an empty string. Signed value
            // and header can therefore differ when no user token is stored.
            paramsArray.put("access_token", token == Constant.Token.Anonymous ? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // Signs token, app key, timestamp and nonce only; neither the JSON body nor the path
            // is added to the map in this overload.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);

            // This signed request sends app_key as a header as well as inside the signature,
            // alongside the timestamp and nonce strings that were signed.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce",nonce)
                    .addHeader("sign",sign)
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }else {
            // Unsigned request with Authorization and login_from only. The body is the same JSON
            // built from params.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // Transport failure: the HUD is closed on the worker thread and a network-error toast
            // is shown. jsonCallback gets neither onSuccess nor onFail.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Body reading, JSON parsing and code routing all sit in one try, so any of them
                // failing leads to onFail with HTTP status values below.
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();
                    // The raw reply text is written to logcat at debug level before it is parsed.
                    Log.d("daoye", str);
                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    // Reading message with getString makes it a required field; without it the
                    // reply takes the catch path.
                    final String message = object.getString("message");

                    // The reply that carries time_stamp updates the shared clock offset and is
                    // then reported to the caller as a failure with its own code and message.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        // Offset = device seconds minus server seconds. For example, device 7200
                        // and server 7000 give 200, and later signed requests then send device
                        // time minus 200.
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jsonCallback.onFail(code, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized case is left entirely to the activity and runs on the
                        // worker thread; jsonCallback is not notified.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        // With data present the callback receives it as a JSONObject; without it
                        // the callback receives null.
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // getJSONObject throws when data is an array, a string or
                                        // JSON null. That JSONException is caught and printed
                                        // inside the runnable, so jsonCallback then receives
                                        // neither onSuccess nor onFail.
                                        jsonCallback.onSuccess(object.getJSONObject("data"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    jsonCallback.onSuccess(null);
                                }
                            });
                        }
                    }
                    else
                    {
                        // Every code other than the three handled above ends here with the
                        // server's code and message.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jsonCallback.onFail(code, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Fallback after any exception in the try: the HTTP status and reason
                            // phrase go to onFail, since no usable envelope exists.
                            jsonCallback.onFail(response.code(), response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param isSign 是否签名
     * @param baseResponseCallback BaseResponse格式的结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void post(final BaseActivity baseActivity, final Constant.Token token, final String methodUrl,
                                Map<String,Object> params,boolean isSign, final BaseResponseCallback baseResponseCallback) {
        // Same save, set and restore of Config.needSign as the JsonCallback wrapper. It is correct
        // because the nested overload reads the flag only while building its request, before it
        // returns.
        boolean needSign = Config.needSign;
        if (isSign) {
            Config.needSign = true;
            post(baseActivity, token, methodUrl, params, baseResponseCallback);
        } else {
            Config.needSign = false;
            post(baseActivity, token, methodUrl, params, baseResponseCallback);
        }
        // The saved setting is put back once the nested overload has queued its call.
        Config.needSign = needSign;
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param str_methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param baseResponseCallback BaseResponse格式的结果回调函数[onSuccess/onFail]
     * @param <T>
     */

    public static <T> void post(final BaseActivity baseActivity, final Constant.Token token, final String str_methodUrl,
                                Map<String,Object> params, final BaseResponseCallback baseResponseCallback) {
        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));

        // Set in one of the branches below. The signed branch catches any exception during signing
        // and only prints it.
        Request request = null;

        // The flag is read here once per request; the isSign wrapper sets it just before calling
        // this overload.
        if (Config.needSign) {
            try {
                HashMap<String, Object> paramsMap = new HashMap<>();
                String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");

                String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

                // Token for the signature: the anonymous constant, the stored user token, or an
                // empty string when no user token exists.
                paramsMap.put("access_token", token == Constant.Token.Anonymous ? Config.apiAnonymousToken :
                        new BaseUser().getAccess_token(baseActivity) == null ? "" :
                                new BaseUser().getAccess_token(baseActivity));
                paramsMap.put("app_key", Config.appKey);
                paramsMap.put("timestamp", timeStamp);
                paramsMap.put("nonce", nonce);

                // Only these four entries are signed. The path in str_methodUrl and the JSON body
                // do not enter the signature here.
                String sign = StringHelper.getSign(paramsMap, Config.rsaPrivate, true);

                // The signed request repeats app_key, timestamp and nonce as headers next to the
                // sign value computed from them.
                request = new Request.Builder()
                        .url(Config.apiUri + str_methodUrl)
                        .addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity))
                        .addHeader("app_key", Config.appKey)
                        .addHeader("timestamp", timeStamp)
                        .addHeader("nonce",nonce)
                        .addHeader("sign",sign)
                        .addHeader("login_from", "app")
                        .post(body)
                        .build();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else {
            // Unsigned request: Authorization and login_from only.
            request = new Request.Builder()
                    .url(Config.apiUri + str_methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // On a transport failure only a toast appears; baseResponseCallback is never called on
            // this path.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            // Every outcome here hands the callback a BaseResponse parsed from the full reply
            // text, not just its data part.
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }

                    // Kept final because the runnables below capture it and parse it again with
                    // Gson after this method returns.
                    final String str = response.body().string();
                    final JSONObject object = new JSONObject(str);
                    // Only code is required here. A missing message field does not cause an
                    // exception, because the whole envelope is handed to Gson instead.
                    final int code = object.getInt("code");

                    // The reply carrying time_stamp updates the shared offset and is then reported
                    // as a failure, carrying the parsed envelope.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Gson maps the whole envelope onto BaseResponse, so the callback
                                // sees the server's own code and message fields as BaseResponse
                                // declares them.
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else if(code == 10001){
                        // The unauthorized code goes to the activity on the worker thread, and the
                        // callback is skipped.
                        baseActivity.onHttpUnAuthorized();
                    }else if (code != 10000){

                        // Any code other than the success code is a failure, and the same
                        // full-envelope BaseResponse goes to onFail.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On the success code the callback again gets the whole envelope;
                                // reading data from it is left to BaseResponse and the caller.
                                baseResponseCallback.onSuccess(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Built before posting so the runnable only delivers a ready object. Its
                    // message is the HTTP reason phrase, and its other fields keep BaseResponse's
                    // construction values.
                    final BaseResponse failure = failedResponse(response.message());
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            baseResponseCallback.onFail(failure);
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[集合Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param modelClass 需要将响应结果转换model的class
     * @param listCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void post(final BaseActivity baseActivity, final Constant.Token token, final String methodUrl,
                             Map<String,Object> params,final Class<T> modelClass, final ListCallback<T> listCallback) {

        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));

        // Set in one of the two branches below; the signed branch prints and swallows any signing
        // exception.
        Request request = null;

        // Decided per call from the global flag, which no wrapper adjusts for this list overload.
        if (Config.needSign) {
            try {
                HashMap<String, Object> paramsArray = new HashMap<>();
                String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
                String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

                // The user token is null-guarded here, so an empty string is signed when the user
                // has no stored token.
                paramsArray.put("access_token", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
                paramsArray.put("app_key", Config.appKey);
                paramsArray.put("timestamp", timeStamp);
                paramsArray.put("nonce", nonce);

                // The signature covers the token, app key, timestamp and nonce, but not the JSON
                // body.
                String sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);

                // Signed request: the app_key, timestamp, nonce and sign headers, plus
                // Authorization and login_from.
                request = new Request.Builder()
                        .url(Config.apiUri + methodUrl)
                        .addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity))
                        .addHeader("app_key", Config.appKey)
                        .addHeader("timestamp", timeStamp)
                        .addHeader("nonce",nonce)
                        .addHeader("sign", sign)
                        .addHeader("login_from", "app")
                        .post(body)
                        .build();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Unsigned request with Authorization and login_from only.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }
        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Unlike the other overloads, this transport-failure path dismisses the HUD inside
                // the UI runnable, just before the network-error toast.
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                            baseActivity.loadProgressHUD.dismiss();
                        }
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            // listCallback is only ever given a success result in this method. Every failure is
            // shown to the user as a toast instead of being reported to the caller.
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    // message is required here because the warning toasts below display it.
                    final String message = object.getString("message");

                    // After the offset is updated the user sees the server's message as a warning,
                    // and listCallback is not called.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.warning(baseActivity, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The activity handles the unauthorized code directly on the worker
                        // thread.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code != 10000)
                    {
                        // Any code other than the success code becomes a warning toast with the
                        // server's message.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.warning(baseActivity, message);
                            }
                        });
                    }
                    else
                    {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // There is no has("data") check here. A success reply without
                                    // data makes get throw a JSONException, which is printed, and
                                    // the callback gets nothing. A JSON array in data is converted
                                    // by GsonHelper.getGsonList into a List of modelClass.
                                    List<T> data = GsonHelper.getInstance().getGsonList("" + object.get("data"), modelClass);
                                    listCallback.onSuccess(data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parse failures show the HTTP reason phrase as a warning instead of
                            // calling listCallback.
                            ToastHelper.warning(baseActivity, response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[集合Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param modelClass 需要将响应结果转换model的class
     * @param listCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void get(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                             final Class<T> modelClass, final ListCallback<T> listCallback) {
        // The URL is the API host plus methodUrl with no query string; this list GET sends no
        // parameters.
        Request.Builder builder = new Request.Builder().url(Config.apiUri + methodUrl);

        // Signed and unsigned branches differ only by the app_key, timestamp, nonce and sign
        // headers.
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            // The signed token falls back to an empty string when the user has no stored token.
            paramsArray.put("access_token", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // Only token, app key, timestamp and nonce are signed; the path is not in the map for
            // this overload.
            final String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);


            // GET with a null body, set on the builder created above; the URL stays as given.
            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            // Same Authorization choice as the signed map: the anonymous token, the user token, or
            // an empty string.
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            builder.addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("login_from", "app")
                    .addHeader("sign", sign);
        }else {
            // The unsigned GET keeps login_from, Content-Type and Authorization, and drops the
            // four signing headers.
            builder.method("GET", null);
            builder.addHeader("login_from", "app");
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
        }

        //new call
        Call call = mOkHttpClient.newCall(builder.build());

        //请求加入调度
        call.enqueue(new Callback() {
            // On a transport failure the HUD is closed and a toast is shown; listCallback receives
            // nothing.
            @Override
            public void onFailure(Call call, IOException e) {

                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }

                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            // Routes on code like the list POST, but here a success reply without data yields
            // onSuccess(null) instead of nothing.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    // message is read up front because both warning branches show it.
                    final String message = object.getString("message");

                    // The offset is updated from the server's time_stamp and the message is shown
                    // as a warning. The list request is not sent again.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.warning(baseActivity, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code goes to the activity from the worker thread.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        // The has check lets an empty success reply through as a null list.
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // A JSON array in data becomes a List of modelClass
                                        // through GsonHelper's list conversion. A non-array value
                                        // fails there.
                                        List<T> data = GsonHelper.getInstance().getGsonList("" + object.get("data"), modelClass);
                                        listCallback.onSuccess(data);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Callers of this overload must handle a null list for a
                                    // success reply that has no data.
                                    listCallback.onSuccess(null);
                                }
                            });
                        }
                    }else
                    {
                        // Any other code becomes a warning toast; listCallback has no failure
                        // method call in this overload.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.warning(baseActivity, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply that cannot be parsed shows the HTTP reason phrase as a
                            // warning.
                            ToastHelper.warning(baseActivity, response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[集合Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params 请求参数
     * @param modelClass 需要将响应结果转换model的class
     * @param listCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void get(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                             Map<String, String> params,
                             final Class<T> modelClass, final ListCallback<T> listCallback) {

        // Builds the query text by prefixing every pair with an ampersand after Uri.encode.
        // Example: {a=1, b=x y} gives "&a=1&b=x%20y" (order follows the map's key order), so the
        // final URL reads "...?&a=1&b=x%20y".
        StringBuilder data = new StringBuilder();
        // A null map is allowed and leaves the query text empty.
        if (params != null) {

            // Iteration order is whatever the passed map gives, so a HashMap may produce a
            // different pair order on each call.
            for (String key : params.keySet()) {
                data.append("&").append(Uri.encode(key)).append("=").append(Uri.encode(params.get(key)));
            }
        }

        // "?" is always appended. With null or empty params the URL ends in a bare "?", and
        // otherwise the query starts with "?&".
        Request.Builder builder = new Request.Builder().url(Config.apiUri + methodUrl + "?" + data);
        // The query parameters are not part of the signed map below; only the four standard
        // entries are signed.
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            // The user token is null-guarded to an empty string before it is signed.
            paramsArray.put("access_token", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // The signature is computed from token, app key, timestamp and nonce only, independent
            // of the query.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);


            // Explicit GET with no body, set on the builder that already holds the URL with its
            // query.
            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            builder.addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("login_from", "app")
                    .addHeader("sign", sign);

        }else {

            // The unsigned branch sends login_from, Content-Type and Authorization.
            builder.method("GET", null);
            builder.addHeader("login_from", "app");
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));

        }


        //new call
        Call call = mOkHttpClient.newCall(builder.build());

        //请求加入调度
        call.enqueue(new Callback() {
            // Network failures only dismiss the HUD and show a toast.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            // Routes on code exactly like the list GET without params: resync and other failures
            // become warnings, and success delivers a list or null.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    final String message = object.getString("message");

                    // The shared offset is updated from time_stamp, then the server's message is
                    // shown as a warning.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.warning(baseActivity, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code goes to the activity on the worker thread.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        // A success reply without data gives onSuccess(null) below.
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // The data array is converted into a List of modelClass. A
                                        // JSONException from get is caught and printed in the
                                        // runnable.
                                        List<T> data = GsonHelper.getInstance().getGsonList("" + object.get("data"), modelClass);
                                        listCallback.onSuccess(data);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listCallback.onSuccess(null);
                                }
                            });
                        }
                    }else
                    {
                        // Any other code shows the server message as a warning without notifying
                        // listCallback.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.warning(baseActivity, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parse failures show the HTTP reason phrase as a warning.
                            ToastHelper.warning(baseActivity, response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param jsonCallback Json格式的结果回调函数[onSuccess/onFail]
     */
    public static void get(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                               final JsonCallback jsonCallback) {

        // The URL has no query; the path is appended to the API host as given.
        Request.Builder builder = new Request.Builder().url(Config.apiUri + methodUrl);
        // The branch depends on the global signing flag at call time.
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            // This signed map stores the user token as getAccess_token returns it, with no
            // empty-string fallback, while the Authorization header below does fall back to an
            // empty string.
            paramsArray.put("access_token", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // Only token, app key, timestamp and nonce are signed.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);


            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            builder.addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("login_from", "app")
                    .addHeader("sign", sign);
        }else {
            // The unsigned GET keeps Content-Type, login_from and Authorization.
            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("login_from", "app");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
        }


        //new call
        Call call = mOkHttpClient.newCall(builder.build());

        //请求加入调度
        call.enqueue(new Callback() {
            // A transport failure closes the HUD and shows a toast; jsonCallback is not called.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }

                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }

                    // The body string is read once and reused for logging and parsing.
                    String str = response.body().string();
                    // The raw reply is written to logcat before it is parsed.
                    Log.d("daoye",str);

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    final String message = object.getString("message");
                    // The extracted message is logged too, after getString has confirmed the field
                    // exists.
                    Log.d("daoye","message:" + message);

                    // The offset is updated from time_stamp, and the reply is reported through
                    // onFail with its own code and message.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jsonCallback.onFail(code, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code goes to the activity; jsonCallback receives
                        // nothing.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // data must be a JSON object. Any other value throws
                                        // inside the runnable, and the callback is then left
                                        // without a result.
                                        jsonCallback.onSuccess(object.getJSONObject("data"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A success reply without data reaches the caller as a null
                                    // JSONObject.
                                    jsonCallback.onSuccess(null);
                                }
                            });
                        }
                    }else
                    {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Other codes go to onFail with the server's code and message.
                                jsonCallback.onFail(code, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Exceptions from parsing are reported with the HTTP status code and
                            // reason phrase.
                            jsonCallback.onFail(response.code(), response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param modelClass 需要将响应结果转换model的class
     * @param genericCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void get(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                                final Class<T> modelClass, final GenericCallback<T>        genericCallback) {

        // Single-model GET with no query string: the URL is the API host plus methodUrl.
        Request.Builder builder = new Request.Builder().url(Config.apiUri + methodUrl);
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            // The same offset-corrected seconds as every signed request, for example device 3000
            // with offset 50 gives "2950".
            final String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            // The signed token falls back to an empty string when no user token is stored.
            paramsArray.put("access_token", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // The sign covers token, app key, timestamp and nonce; the path is not signed in this
            // overload.
            final String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);


            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            builder.addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("sign", sign)
                    .addHeader("login_from", "app");
        }else {
            // The unsigned GET sends login_from, Content-Type and Authorization.
            builder.method("GET", null);
            builder.addHeader("login_from", "app");
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
        }

        //new call
        Call call = mOkHttpClient.newCall(builder.build());

        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure closes the HUD and shows a toast without calling genericCallback.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }

                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    final String message = object.getString("message");

                    // Updates the offset, then reports the reply as a failure with the server's
                    // code and message.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                genericCallback.onFail(code, message);
                            }
                        });
                    }
                    else if (code == 10001) {
                        // The unauthorized code goes straight to the activity on the worker
                        // thread.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        // With no data field the callback receives a null model.
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // data is turned back into JSON text and parsed into
                                        // modelClass. A data value of JSON null yields a null
                                        // model.
                                        genericCallback.onSuccess(new Gson().fromJson("" + object.get("data"), modelClass));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    genericCallback.onSuccess(null);
                                }
                            });
                        }
                    }else
                    {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Other codes reach onFail with the server's values.
                                genericCallback.onFail(code, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parse failures pass the HTTP status code and reason phrase to
                            // onFail.
                            genericCallback.onFail(response.code(), response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param baseResponseCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void get(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                               final BaseResponseCallback baseResponseCallback) {

        // GET with no query. Unlike the other GET overloads, its signature includes the path.
        Request.Builder builder = new Request.Builder().url(Config.apiUri + methodUrl);
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            paramsArray.put("access_token", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);
            // methodUrl, without the host, is added to the signed map, so the sign depends on the
            // path as well as on token, app key, timestamp and nonce.
            paramsArray.put("url", methodUrl);

            // The sign is computed from five entries here, one more than in the other GET
            // overloads.
            final String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);


            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            builder.addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("login_from", "app")
                    .addHeader("sign", sign);
        }else {
            // The unsigned branch omits the signing headers; the path is then not tied to any
            // signature.
            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("login_from", "app");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
        }

        //new call
        Call call = mOkHttpClient.newCall(builder.build());

        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure shows a toast only; baseResponseCallback receives nothing.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }

                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    // Kept final because the runnables parse it again into BaseResponse.
                    final String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    // Only code is extracted here. The message is not required, because the whole
                    // envelope goes to Gson.
                    final int code = object.getInt("code");

                    // The offset is updated from time_stamp and the full envelope is reported
                    // through onFail.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else if (code == 10001) {
                        // The activity handles the unauthorized code on the worker thread; the
                        // callback is skipped.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code != 10000)
                    {
                        // Every code other than the success code becomes onFail with the parsed
                        // envelope.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the callback gets the whole envelope mapped onto
                                // BaseResponse.
                                baseResponseCallback.onSuccess(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // When the reply cannot be parsed, a BaseResponse carrying only the HTTP
                    // reason phrase goes to onFail.
                    final BaseResponse failure = failedResponse(response.message());
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            baseResponseCallback.onFail(failure);
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params 请求参数
     * @param modelClass 需要将响应结果转换model的class
     * @param genericCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void get(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                               Map<String, String> params,
                               final Class<T> modelClass, final GenericCallback<T>        genericCallback) {

        // Same query building as the list GET with params: each pair is prefixed with an
        // ampersand, so {id=7} gives "&id=7".
        StringBuilder data = new StringBuilder();
        if (params != null) {

            // The key order comes from the passed map.
            for (String key : params.keySet()) {
                data.append("&").append(Uri.encode(key)).append("=").append(Uri.encode(params.get(key)));
            }
        }

        // The URL always gets "?" followed by the built pairs, for example ".../path?&id=7", or a
        // bare "?" when params is null or empty.
        Request.Builder builder = new Request.Builder().url(Config.apiUri + methodUrl + "?" + data);
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            // Offset-corrected seconds used both in the signature and in the timestamp header.
            final String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            // The user token falls back to an empty string before signing.
            paramsArray.put("access_token", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // The query pairs do not enter the signature; only the four standard entries are
            // signed.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);


            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            builder.addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("sign", sign)
                    .addHeader("login_from", "app");

        }else {

            // The unsigned branch sends login_from, Content-Type and Authorization with the same
            // token rule.
            builder.method("GET", null);
            builder.addHeader("login_from", "app");
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));

        }
        //new call
        Call call = mOkHttpClient.newCall(builder.build());

        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure closes the HUD and shows a toast; genericCallback is not called.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }

                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    final String message = object.getString("message");

                    // The shared offset is updated and the reply is reported as a failure with the
                    // server's code and message.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                genericCallback.onFail(code, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code goes to the activity from the worker thread.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        // A success reply without data gives onSuccess(null).
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // data is turned back into text and parsed by Gson into
                                        // modelClass.
                                        genericCallback.onSuccess(new Gson().fromJson("" + object.get("data"), modelClass));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    genericCallback.onSuccess(null);
                                }
                            });
                        }
                    }else
                    {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Remaining codes are passed to onFail with the envelope's code
                                // and message.
                                genericCallback.onFail(code, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The HTTP status values are passed to onFail when the reply could not
                            // be parsed.
                            genericCallback.onFail(response.code(), response.message());
                        }
                    });
                }
            }
        });
    }


    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param modelClass 需要将响应结果转换model的class
     * @param genericCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void delete(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                                  Map<String,Object> params,
                               final Class<T> modelClass, final GenericCallback<T>        genericCallback) {

        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));

        // Set in one of the two branches below; neither branch catches exceptions here.
        Request request = null;

        // The signed DELETE signs only the four standard entries, not the JSON body it sends.
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            // Offset-corrected seconds, shared by the signed map and the timestamp header.
            final String timeStamp =  "" + (System.currentTimeMillis()/1000 - Config.timeStamp);

            paramsArray.put("access_token", token == Constant.Token.Anonymous?Config.apiAnonymousToken:new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // The sign comes from token, app key, timestamp and nonce.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);

            // DELETE with a JSON body built from params, plus app_key, timestamp, nonce, sign and
            // login_from headers.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce",nonce)
                    .addHeader("sign",sign)
                    .addHeader("login_from", "app")
                    .delete(body)
                    .build();
        }else {
            // The unsigned DELETE carries the same JSON body with Authorization and login_from.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .delete(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure closes the HUD and shows a toast; genericCallback receives
            // nothing.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            // Parses the envelope and routes on code the same way as the single-model GET.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    final String message = object.getString("message");

                    // The offset is updated from time_stamp, then onFail is called with the
                    // server's code and message.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                genericCallback.onFail(code, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The activity handles the unauthorized code; the callback is skipped.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        // A success reply without data gives a null model.
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // Gson parses the text of data into modelClass on the UI
                                        // thread.
                                        genericCallback.onSuccess(new Gson().fromJson("" + object.get("data"), modelClass));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    genericCallback.onSuccess(null);
                                }
                            });
                        }
                    }else
                    {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Other codes go to onFail unchanged.
                                genericCallback.onFail(code, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parse failures report the HTTP status code and reason phrase.
                            genericCallback.onFail(response.code(), response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param baseResponseCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void delete(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                                  Map<String,Object> params, final BaseResponseCallback baseResponseCallback) {

        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));
        // Declared without an initial value; both branches below assign it, which the compiler
        // requires before newCall.
        Request request;

        // This signed DELETE covers more than the others: the path and the JSON body are signed
        // too.
        if (Config.needSign){
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp =  "" + (System.currentTimeMillis()/1000 - Config.timeStamp);

            paramsArray.put("access_token", token == Constant.Token.Anonymous?Config.apiAnonymousToken:new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);
            // methodUrl without the host is signed, so the sign depends on the endpoint.
            paramsArray.put("url", methodUrl);
            // The body is signed as the JSON text produced by the same GsonHelper.toJson call that
            // built the request body above.
            paramsArray.put("body", GsonHelper.toJson(params));

            // The sign comes from six entries: token, app key, timestamp, nonce, url and body.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);

            // The signed DELETE sends its JSON body with the app_key, timestamp, nonce, login_from
            // and sign headers.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce",nonce)
                    .addHeader("login_from", "app")
                    .addHeader("sign",sign)
                    .delete(body)
                    .build();
        }else {
            // The unsigned DELETE sends the same body with Authorization and login_from only.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .delete(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure shows a toast; baseResponseCallback is not called.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    // Captured as final so that every runnable can parse the full reply into
                    // BaseResponse.
                    final String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    // Only code is required here; message is not read directly.
                    final int code = object.getInt("code");

                    // The offset is updated, and the whole envelope is reported through onFail.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code goes to the activity on the worker thread.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code != 10000)
                    {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Other non-success codes pass the parsed envelope to onFail.
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the callback receives the full envelope as a
                                // BaseResponse.
                                baseResponseCallback.onSuccess(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // An unreadable reply becomes a BaseResponse holding only the HTTP reason
                    // phrase.
                    final BaseResponse failure = failedResponse(response.message());
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            baseResponseCallback.onFail(failure);
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param modelClass 需要将响应结果转换model的class
     * @param genericCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void put(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                                  Map<String,Object> params,
                               final Class<T> modelClass, final GenericCallback<T>        genericCallback) {

        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));

        // Assigned in one of the two branches; the compiler's definite-assignment check covers
        // both paths.
        Request request;

        // The signed PUT signs the four standard entries only, not its body.
        if (Config.needSign){
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            // Offset-corrected seconds, for example device 9000 with offset -20 (server ahead)
            // gives "9020".
            final String timeStamp =  "" + (System.currentTimeMillis()/1000 - Config.timeStamp);

            paramsArray.put("access_token", token == Constant.Token.Anonymous?Config.apiAnonymousToken:new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // The sign covers token, app key, timestamp and nonce.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);
            // PUT with the JSON body and the signing headers; only the order of the headers
            // differs from the other overloads.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("login_from", "app")
                    .addHeader("nonce",nonce)
                    .addHeader("sign",sign)
                    .put(body)
                    .build();
        }else {
            // The unsigned PUT sends the body with Authorization and login_from.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .put(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure closes the HUD and shows a toast; genericCallback is not notified.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    final String message = object.getString("message");

                    // The offset is updated from time_stamp, then onFail is called with the
                    // server's code and message.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                genericCallback.onFail(code, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code goes to the activity from the worker thread.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        // A success reply without data reaches the caller as a null model.
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // data is turned back into JSON text and parsed by Gson
                                        // into modelClass.
                                        genericCallback.onSuccess(new Gson().fromJson("" + object.get("data"), modelClass));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    genericCallback.onSuccess(null);
                                }
                            });
                        }
                    }else
                    {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Remaining codes go to onFail with the envelope values.
                                genericCallback.onFail(code, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parse failures report the HTTP status code and reason phrase.
                            genericCallback.onFail(response.code(), response.message());
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param baseResponseCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void put(final BaseActivity baseActivity,final Constant.Token token, final String methodUrl,
                                  Map<String,Object> params,
                               final BaseResponseCallback baseResponseCallback) {

        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));

        // Assigned in one of the two branches below.
        Request request;

        // The signed PUT here signs the four standard entries, without the path or the body.
        if (Config.needSign){
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp =  "" + (System.currentTimeMillis()/1000 - Config.timeStamp);

            paramsArray.put("access_token", token == Constant.Token.Anonymous?Config.apiAnonymousToken:new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // The sign covers token, app key, timestamp and nonce.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);
            // The signed PUT sends its JSON body with the app_key, timestamp, nonce, sign and
            // login_from headers.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce",nonce)
                    .addHeader("sign",sign)
                    .addHeader("login_from", "app")
                    .put(body)
                    .build();
        }else {

            // The unsigned PUT uses Authorization and login_from only.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .put(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure shows a toast; baseResponseCallback is not called.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    // Final so that the runnables can parse the full reply into BaseResponse.
                    final String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");

                    // The offset is updated and the whole envelope goes to onFail.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code is handed to the activity.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code != 10000)
                    {
                        // Every other non-success code passes the parsed envelope to onFail.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the callback receives the full envelope.
                                baseResponseCallback.onSuccess(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // An unreadable reply becomes a BaseResponse carrying only the HTTP reason
                    // phrase.
                    final BaseResponse failure = failedResponse(response.message());
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            baseResponseCallback.onFail(failure);
                        }
                    });
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param modelClass 需要将响应结果转换model的class
     * @param genericCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void patch(final BaseActivity baseActivity, final Constant.Token token, final String methodUrl,
                                 Map<String,Object> params,
                                 final Class<T> modelClass, final GenericCallback<T>        genericCallback) {

        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));
        // Assigned in one of the two branches below.
        Request request;

        // The signed PATCH signs the four standard entries, not its body.
        if (Config.needSign){
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp =  "" + (System.currentTimeMillis()/1000 - Config.timeStamp);

            paramsArray.put("access_token", token == Constant.Token.Anonymous?Config.apiAnonymousToken:new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // The sign covers token, app key, timestamp and nonce.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);
            // PATCH with the JSON body and the signing headers.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce",nonce)
                    .addHeader("sign",sign)
                    .addHeader("login_from", "app")
                    .patch(body)
                    .build();
        }else {

            // The unsigned PATCH sends the body with Authorization and login_from.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .patch(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure shows a toast; genericCallback is not notified.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");
                    final String message = object.getString("message");

                    // The offset is updated, then onFail is called with the server's code and
                    // message.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                genericCallback.onFail(code, message);
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code goes to the activity on the worker thread.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code == 10000)
                    {
                        // A success reply without data gives a null model.
                        if (object.has("data")){
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // data text is parsed by Gson into modelClass.
                                        genericCallback.onSuccess(new Gson().fromJson("" + object.get("data"), modelClass));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            baseActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    genericCallback.onSuccess(null);
                                }
                            });
                        }
                    }else
                    {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Other codes pass the server's code and message to onFail.
                                genericCallback.onFail(code, message);
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Unlike the POST, GET, PUT and DELETE overloads, the PATCH overloads also
                    // show a failure toast before calling onFail with the HTTP status values. Both
                    // run in one UI runnable, toast first.
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.failed(baseActivity,"抱歉，程序出现异常，请稍后再试");
                            genericCallback.onFail(response.code(), response.message());
                        }
                    });
                    // The stack trace is printed after the runnable is queued; the order does not
                    // affect what the UI thread shows.
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Http请求<GenericResponse<T>>[单个Model]
     * @param baseActivity
     * @param token 令牌[User或Anonymous]
     * @param methodUrl Api方法路径
     * @param params json参数(建议使用{@link Map<String, Object>})
     * @param baseResponseCallback 结果回调函数[onSuccess/onFail]
     * @param <T>
     */
    public static <T> void patch(final BaseActivity baseActivity, final Constant.Token token, final String methodUrl,
                                 Map<String,Object> params, final BaseResponseCallback baseResponseCallback) {

        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(params));
        // Assigned in one of the two branches below.
        Request request;

        // The signed PATCH signs the four standard entries only.
        if (Config.needSign){
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp =  "" + (System.currentTimeMillis()/1000 - Config.timeStamp);

            paramsArray.put("access_token", token == Constant.Token.Anonymous?Config.apiAnonymousToken:new BaseUser().getAccess_token(baseActivity) == null? "" : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);

            // The sign covers token, app key, timestamp and nonce.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);
            // PATCH with the JSON body, the signing headers and login_from.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce",nonce)
                    .addHeader("sign",sign)
                    .addHeader("login_from", "app")
                    .patch(body)
                    .build();
        }else {

            // The unsigned PATCH sends Authorization and login_from with the body.
            request = new Request.Builder()
                    .url(Config.apiUri + methodUrl)
                    .addHeader("Authorization", token == Constant.Token.Anonymous?Config.apiAnonymousToken: new BaseUser().getAccess_token(baseActivity) == null?"":new BaseUser().getAccess_token(baseActivity))
                    .addHeader("login_from", "app")
                    .patch(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure shows a toast; baseResponseCallback receives nothing.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    // Final so that the runnables can parse the whole reply into BaseResponse.
                    final String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");

                    // The offset is updated, then the envelope goes to onFail.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else if (code == 10001) {
                        // The unauthorized code is handed to the activity.
                        baseActivity.onHttpUnAuthorized();
                    }
                    else if (code != 10000)
                    {
                        // Non-success codes pass the parsed envelope to onFail.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                baseResponseCallback.onFail(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }else {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the callback gets the full envelope.
                                baseResponseCallback.onSuccess(new Gson().fromJson(str, BaseResponse.class));
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Built from the HTTP reason phrase before posting, so the runnable only
                    // delivers it.
                    final BaseResponse failure = failedResponse(response.message());
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The failure toast is shown first, then onFail receives the
                            // BaseResponse carrying the reason phrase.
                            ToastHelper.failed(baseActivity,"抱歉，程序出现异常，请稍后再试");
                            baseResponseCallback.onFail(failure);
                        }
                    });
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传日志到服务器
     * @param baseActivity activity基类
     * @param log_body 日志正文
     * */
    public static <T> void post(final BaseActivity baseActivity, Map<String,Object> log_body) {
        //参数转化成json
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, GsonHelper.toJson(log_body));

        // Set in one of the two branches below. This upload is not tied to the user token: it
        // always uses the log token.
        Request request;

        // The signed upload signs the path and the body as well as the four standard entries.
        if (Config.needSign){
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp =  "" + (System.currentTimeMillis()/1000 - Config.timeStamp);

            // Config.logAnonymousToken is used whatever the user's login state, both in the
            // signature and in the Authorization header.
            paramsArray.put("access_token", Config.logAnonymousToken);
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);
            // The fixed log path is signed so the sign matches the URL built below.
            paramsArray.put("url", "/logger/log");
            // The body is signed as the same JSON text that GsonHelper.toJson produced for the
            // request body.
            paramsArray.put("body", GsonHelper.toJson(log_body));

            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);
            // Goes to Config.logUri instead of the API host, with the signing headers and
            // login_from.
            request = new Request.Builder()
                    .url(Config.logUri + "/logger/log")
                    .addHeader("Authorization", Config.logAnonymousToken)
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce",nonce)
                    .addHeader("sign",sign)
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }else {
            // The unsigned upload still uses the log token and host.
            request = new Request.Builder()
                    .url(Config.logUri + "/logger/log")
                    .addHeader("Authorization", Config.logAnonymousToken)
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // Failed uploads are silently ignored; no UI or callback is involved.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            // No HUD or UI thread is used here; the reply only updates shared state.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");

                    // A reply carrying time_stamp updates the shared offset so later signed
                    // requests use server-aligned time.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                    }else if (code == 10000)
                    {
                        // Only after a success code is the stored "log_exception" preference
                        // overwritten with an empty string, so other codes and failures leave it
                        // as it was.
                        SharedPreferencesHelper.setString(baseActivity, "log_exception", "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Fetches server time and sets Config.timeStamp from it, with no UI and no callback. Call it
     * before signed requests so their timestamps are server-aligned. It takes a plain Context, so
     * it does not need an activity.
     */
    public static void get(final Context context, final Constant.Token token, final String methodUrl) {

        Request.Builder builder = new Request.Builder().url(Config.apiUri + methodUrl);

        // The offset is reset to zero first, so the timestamp signed below is raw device time and
        // the value computed from the reply starts from zero.
        Config.timeStamp = 0;
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            // With the offset at zero this is plain device seconds, for example "5000" at device
            // time 5000.
            final String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            paramsArray.put("access_token", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(context) == null? "" : new BaseUser().getAccess_token(context));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);
            // The path is signed along with the four standard entries.
            paramsArray.put("url", methodUrl);

            // The sign covers token, app key, timestamp, nonce and url.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);

            builder.method("GET", null);
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(context) == null? "" : new BaseUser().getAccess_token(context));
            builder.addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("login_from", "app")
                    .addHeader("sign", sign);
        } else {
            // The unsigned branch sends login_from, Content-Type and Authorization.
            builder.method("GET", null);
            builder.addHeader("login_from", "app");
            builder.addHeader("Content-Type", "application/json; charset=uft-8");
            builder.addHeader("Authorization", token == Constant.Token.Anonymous? Config.apiAnonymousToken : new BaseUser().getAccess_token(context) == null? "" : new BaseUser().getAccess_token(context));
        }


        //new call
        Call call = mOkHttpClient.newCall(builder.build());

        //请求加入调度
        call.enqueue(new Callback() {
            // Failures are ignored, and the offset stays at the zero set above.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String str = response.body().string();
                    Log.d("daoye",str);

                    JSONObject object = new JSONObject(str);
                    int code = object.getInt("code");
                    // data must be present and contain JSON-object text. It is parsed before code
                    // is checked, so a reply without a parsable object in data throws and is only
                    // printed, leaving the offset at zero.
                    String data = object.getString("data");
                    JSONObject o = new JSONObject(data);
                    // Only the success code changes the offset.
                    if (code == 10000) {
                        String time_stamp = o.getString("time_stamp");
                        int stamp = Integer.parseInt(time_stamp);
                        // Offset = device seconds minus server seconds. Example: device 5000 and
                        // server 4880 give 120, so later timestamps send device time minus 120.
                        Config.timeStamp = (int) (System.currentTimeMillis() / 1000 - stamp);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    // 上传文件
    public static <T> void uploadFile(final BaseActivity baseActivity, final Constant.Token token, File file, final FilePathCallback filePathCallback) {


        // The file goes into one multipart form part named "file", labelled image/png whatever its
        // actual contents.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),RequestBody.create(MediaType.parse("image/png"), file))
                .build();

        // Set in one of the two branches below; both target the image upload endpoint on
        // Config.fileUri.
        Request request = null;

        // The signed upload signs the endpoint path but not the file content.
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            // The user token is stored here as getAccess_token returns it, without the
            // empty-string fallback that the Authorization header below applies.
            paramsArray.put("access_token", token == Constant.Token.Anonymous ? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity));
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);
            // The fixed path is signed to match the URL built below.
            paramsArray.put("url", "/file/upload_image");

            // The sign covers token, app key, timestamp, nonce and url.
            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);

            // The upload goes to Config.fileUri with the signing headers.
            request = new Request.Builder()
                    .url(Config.fileUri + "/file/upload_image")
                    .addHeader("Authorization", token == Constant.Token.Anonymous ? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null ? "" : new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("sign", sign)
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        } else {
            // Unlike the JSON overloads, the unsigned upload still sends app_key.
            request = new Request.Builder()
                    .url(Config.fileUri + "/file/upload_image")
                    .addHeader("Authorization", token == Constant.Token.Anonymous ? Config.apiAnonymousToken : new BaseUser().getAccess_token(baseActivity) == null ? "" : new BaseUser().getAccess_token(baseActivity))
                    .addHeader("app_key", Config.appKey)
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A transport failure closes the HUD and shows a toast; filePathCallback receives
            // nothing.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }

                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");

                    // A reply carrying time_stamp only updates the offset: no toast and no
                    // callback, so the caller gets no path for this upload.
                    if(code == 10004){
                        // As elsewhere, a missing time_stamp makes parseInt throw, which leads to
                        // the upload-failed toast in the catch.
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                    }
                    else if (code != 10000)
                    {
                        // Any non-success code, the unauthorized one included, is reported as
                        // onSuccess with an empty path. Callers tell failure from success by the
                        // empty string.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                filePathCallback.onSuccess("");
                            }
                        });
                    }else {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // data is read as a string and passed with the key "path" to
                                    // GsonHelper.getValue. Its result is converted with toString,
                                    // so the callback receives text in every case.
                                    String path = GsonHelper.getInstance().getValue(object.getString("data"), "path").toString();
                                    filePathCallback.onSuccess(path);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                } catch (Exception ex) {
                    // An unreadable reply shows an image-upload failure toast; filePathCallback is
                    // not called.
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.failed(baseActivity,"抱歉，图片上传失败，请稍后再试");
                        }
                    });
                    ex.printStackTrace();
                }
            }
        });
    }

    // 上传语音
    public static <T> void uploadVoice(final BaseActivity baseActivity,File file, final FilePathCallback filePathCallback) {

        // Voice uploads send the file in a "file" part labelled application/octet-stream.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        // Set in one of the two branches below; neither uses the user's token.
        Request request = null;

        // The signed upload signs the voice endpoint path with the four standard entries.
        if (Config.needSign) {
            HashMap<String, Object> paramsArray = new HashMap<>();
            String nonce = java.util.UUID.randomUUID().toString().toLowerCase().replace("-", "");
            final String timeStamp = "" + (System.currentTimeMillis() / 1000 - Config.timeStamp);

            // Config.fileAnonymousToken is used in every case. This method has no token parameter
            // and never reads the stored user token.
            paramsArray.put("access_token", Config.fileAnonymousToken);
            paramsArray.put("app_key", Config.appKey);
            paramsArray.put("timestamp", timeStamp);
            paramsArray.put("nonce", nonce);
            // The fixed path is signed to match the URL below.
            paramsArray.put("url", "/file/upload_voice");

            String  sign = StringHelper.getSign(paramsArray, Config.rsaPrivate, true);

            // The upload goes to Config.fileUri with the file token and the signing headers.
            request = new Request.Builder()
                    .url(Config.fileUri + "/file/upload_voice")
                    .addHeader("Authorization", Config.fileAnonymousToken)
                    .addHeader("app_key", Config.appKey)
                    .addHeader("timestamp", timeStamp)
                    .addHeader("nonce", nonce)
                    .addHeader("sign", sign)
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        } else {
            // The unsigned upload still sends app_key alongside the file token.
            request = new Request.Builder()
                    .url(Config.fileUri + "/file/upload_voice")
                    .addHeader("Authorization", Config.fileAnonymousToken)
                    .addHeader("app_key", Config.appKey)
                    .addHeader("login_from", "app")
                    .post(body)
                    .build();
        }

        //new call
        Call call = mOkHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            // A network failure closes the HUD and shows a toast; filePathCallback is not
            // notified.
            @Override
            public void onFailure(Call call, IOException e) {
                if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                    baseActivity.loadProgressHUD.dismiss();
                }

                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.networkError(baseActivity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (baseActivity.loadProgressHUD != null && baseActivity.loadProgressHUD.isShowing()) {
                        baseActivity.loadProgressHUD.dismiss();
                    }
                    String str = response.body().string();

                    final JSONObject object = new JSONObject(str);
                    final int code = object.getInt("code");

                    // A reply carrying time_stamp only updates the offset; the caller gets no
                    // callback for this upload.
                    if(code == 10004){
                        int time_stamp = Integer.parseInt(object.optString("time_stamp"));
                        Config.timeStamp = (int)(System.currentTimeMillis()/1000 - time_stamp);
                    }else if (code != 10000)
                    {
                        // Any other non-success code reports an empty path through onSuccess.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                filePathCallback.onSuccess("");
                            }
                        });
                    }else {
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The "path" value is extracted from data through GsonHelper
                                    // and passed on as text.
                                    String path = GsonHelper.getInstance().getValue(object.getString("data"), "path").toString();
                                    filePathCallback.onSuccess(path);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                } catch (Exception ex) {
                    // An unreadable reply shows a voice-upload failure toast and does not call the
                    // callback.
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.failed(baseActivity,"抱歉，语音上传失败，请稍后再试");
                        }
                    });
                    ex.printStackTrace();
                }
            }
        });
    }

    // 下载文件
    public static void downloadFile(String methodUrl, final BytesCallback bytesCallback) {
        // methodUrl here is a complete URL, not a path: no host is prepended and no token or
        // signing headers are added.
        Request request = new Request.Builder().url(methodUrl).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures are only printed; bytesCallback is never called for them.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful holds for HTTP status 200 to 299; any other status delivers
                // nothing.
                if (response.isSuccessful()) {
                    // The whole body is read into memory. The callback then runs on the OkHttp
                    // worker thread, not the UI thread, unlike most callbacks here.
                    byte[] imageBytes = response.body().bytes();
                    bytesCallback.onSuccess(imageBytes);
                } else {
                    // Closing the unsuccessful reply releases its connection; the caller still
                    // receives no callback.
                    response.close();
                }
            }
        });
    }

    /**
     * Declares a single hook for the unauthorized reply code. BaseActivity has a method of the
     * same name, which most request methods here call directly from the worker thread.
     */
    public interface OnHttpHelperListener{
        void onHttpUnAuthorized();
    }

}
