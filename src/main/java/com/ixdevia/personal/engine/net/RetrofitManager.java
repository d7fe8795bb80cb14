package com.ixdevia.personal.engine.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the events API (services such as ActionService) on Config.apiUri. The server
 * wraps every answer as {code, message, data}; this client hands the service only data, and turns
 * a code other than SUCCESS into an ApiException that BaseObserver reports.
 */
public class RetrofitManager {

    /** The app's one HTTP client, shared with RetrofitHelper's Retrofit. */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static String baseUri;
    private static Retrofit retrofit;

    public static synchronized Retrofit build() {
        if (retrofit == null || !Config.apiUri.equals(baseUri)) {
            baseUri = Config.apiUri;
            Gson gson = new Gson();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUri + "/")
                    .client(CLIENT)
                    .addConverterFactory(new DataConverterFactory(gson))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * A server answer whose code is not SUCCESS.
     */
    public static class ApiException extends IOException {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Reads an answer's envelope: gives data as the declared type, or throws ApiException. An
     * answer without data gives an empty object (or an empty list), since a stream item cannot be
     * null.
     */
    private static class DataConverterFactory extends Converter.Factory {
        private final Gson gson;

        DataConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    JsonObject envelope = new JsonParser().parse(body.charStream()).getAsJsonObject();
                    int code = envelope.get("code").getAsInt();
                    if (code != Constant.Code.SUCCESS) {
                        JsonElement message = envelope.get("message");
                        throw new ApiException(code, message == null || message.isJsonNull() ? "" : message.getAsString());
                    }
                    JsonElement data = envelope.get("data");
                    if (data == null || data.isJsonNull()) {
                        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
                        boolean isList = raw instanceof Class && Collection.class.isAssignableFrom((Class<?>) raw);
                        return gson.fromJson(isList ? "[]" : "{}", type);
                    }
                    return gson.fromJson(data, type);
                } finally {
                    body.close();
                }
            };
        }
    }
}
