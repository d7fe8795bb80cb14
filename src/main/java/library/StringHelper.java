/*
 * Reads the running app's version name, version code and manifest meta-data through
 * PackageManager, URL-encodes single values, and builds a request signature. getChannelNo is a
 * thin wrapper over getMetaData, and getSign sorts a parameter map, joins the non-empty pairs
 * through buildKeyValue and hands the result to SignHelp.sign. Every method is static and shares
 * no state, and lookup failures come back as an empty string or zero instead of an exception.
 */
package library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringHelper {

    /**
     * 获取当前应用版本名
     *
     * @return 应用版本名，获取失败时返回空字符串
     */
    public static String getVersionName(Context context) {
        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        String versionName = "";
        try {
            // Flag 0 asks only for the basic package record; a NameNotFoundException leaves the
            // default "" as the result.
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取当前应用版本号
     *
     * @return 应用版本号，获取失败时返回0
     */
    public static int getVersionCode(Context context) {
        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        int versionCode = 0;
        try {
            // Same lookup as getVersionName; a NameNotFoundException leaves the default 0.
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * get渠道数值
     *
     * @param utmSource
     * @return 渠道代码
     */
    public static String getChannelNo(Context context, String utmSource) {
        return getMetaData(context, utmSource);
    }

    //获取清单文件中的meta-data值
    public static String getMetaData(Context context, String key) {
        String packageName = context.getPackageName();
        String version = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Bundle.getString yields null when the key is absent or holds a non-string value,
            // such as an unquoted number in the manifest; the isEmpty check below turns that null
            // into "".
            version = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        return version;
    }

    /**
     * 对参数值进行url编码
     */
    public static String toURLEncoded(String value) {
        if (value == null || value.equals("")) {
            return "";
        }

        try {
            // The bytes use the platform default charset and are decoded as UTF-8, then URLEncoder
            // turns spaces into "+" and reserved characters into %XX escapes, e.g. "a b&c" becomes
            // "a+b%26c". Any exception returns "", the same as null or empty input.
            String str = new String(value.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取签名字符串
     *
     * @param params 参与签名的参数数组
     * @param key    签名密钥key
     * @return 对参数数组排序拼接后的签名结果，失败时返回空字符串
     */
    public static String getSign(Map<String, Object> params, String key, boolean authUseMobile) {
        try {
            // 把字典按Key的字母顺序排序
            List<String> keys = new ArrayList<String>(params.keySet());
            // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones
            // ("Z" before "a").
            Collections.sort(keys);

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keys.size(); i++) {
                String param_key = keys.get(i);
                // A null value throws here and lands in the catch, making the whole result "".
                // Empty values are skipped, so {b="2", a="1", c=""} joins to "a=1&b=2".
                String param_value = params.get(param_key).toString();
                if (!TextUtils.isEmpty(param_value)) {
                    sb.append(buildKeyValue(param_key, param_value, false));
                    sb.append("&");
                }
            }

            //去掉最后一个&
            String str = sb.substring(0, sb.length() - 1);
            // When no value was non-empty the builder is empty, substring(0, -1) throws and the
            // method returns "". All spaces are then stripped, so a value "x y" is signed as "xy".
            str = str.replace(" ", "");

            //签名sign
            return SignHelp.sign(str, key, authUseMobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Produces "key=value". getSign passes isEncode false, so values enter the signature string
     * raw; when encoding is requested but UTF-8 is unsupported, the raw value is appended instead.
     */
    private static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder builder = new StringBuilder();
        builder.append(key);
        builder.append("=");
        if (isEncode) {
            try {
                builder.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                builder.append(value);
            }
        } else {
            builder.append(value);
        }
        return builder.toString();
    }
}
