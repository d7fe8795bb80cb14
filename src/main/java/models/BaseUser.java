/*
 * Login data, profile fields and device settings are saved one preference key at a time, so any
 * BaseUser, including the one from getInstance, reads the same values. saveUser copies a login
 * response into the setters. The per-user message id relies on the user id already stored, so
 * setUser_id must run before either last_message_id accessor gives a useful result. Two entries
 * hold JSON rather than single values: last_message_id, a map shared by all users, and
 * current_user, a serialized CurrentUser. The first-launch flag is kept as text, and any stored
 * value other than the text false reads as a first launch.
 */
package models;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import library.SharedPreferencesHelper;

import org.json.JSONObject;

/**
 * Profile and settings for the signed-in user, kept in shared preferences through
 * SharedPreferencesHelper under keys equal to the field names. The getters and setters go to those
 * keys rather than the fields, so values survive restarts and every instance shares them.
 */
public class BaseUser {
    private String access_token;
    private long user_id;
    private long chat_target_user_id;
    private int user_type_id;
    private String mobile;
    private String email;
    private String user_name;
    private String head_image_path;
    private String location;
    private double latitude;
    private double longitude;
    private String date_logon;
    private String date_created;
    private int location_city_id;

    private boolean voice_alert;
    private boolean vibrate;
    private boolean firstLaunch;

    private String device_token;
    private boolean bind_wechat;
    private boolean bind_qq;
    private boolean bind_weibo;

    private long last_message_id;

    /**
     * All users share one preference, "last_message_id", holding a JSON object from user id to
     * message id, both as strings. With user_id 42 and {"42":"1007"} stored, this returns 1007.
     * The key is the value saved by setUser_id. Returns 0 when
     * nothing is stored, this user has no entry, or the entry is empty.
     */
    public long getLast_message_id(Context context){
        // Gson yields null for null or empty input, so the null check below covers a missing
        // preference without a separate test.
        String json = SharedPreferencesHelper.getString(context,"last_message_id");
        // The anonymous TypeToken subclass keeps the Map<String, String> type arguments that
        // erasure would drop, so Gson builds string keys and values.
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        Map<String,String> last_message_id = new Gson().fromJson(json,type);
        if(last_message_id != null){
            // The long id becomes its decimal text, the same form setLast_message_id writes, so
            // user 42 looks up the key "42".
            String aLong = last_message_id.get(getUser_id(context)+"");
            if(!TextUtils.isEmpty(aLong)){
                // parseLong is not guarded: an entry that is not a decimal long throws
                // NumberFormatException to the caller.
                return Long.parseLong(aLong);
            }
        }
        return 0;

    }

    /**
     * Read-modify-write of the shared map that keeps other users' entries and replaces only the
     * current user's. With {"42":"1007"} stored and user_id 7, saving 1010 gives
     * {"42":"1007","7":"1010"}; with user_id 42 it gives {"42":"1010"}.
     */
    public void setLast_message_id(Context context,long last_message_id) {
        Map<String,String> map;
        String json = SharedPreferencesHelper.getString(context,"last_message_id");
        // An empty or missing preference starts a new map instead of being parsed, because Gson
        // would return null there and the put below needs a map.
        if(TextUtils.isEmpty(json)){
            map = new HashMap<>();
        }else{
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            map = new Gson().fromJson(json,type);
        }
        // Key and value are both written as text, matching the Map<String, String> that the getter
        // parses back.
        map.put(getUser_id(context)+"",last_message_id+"");
        SharedPreferencesHelper.setString(context,"last_message_id",new Gson().toJson(map));
    }

    public String getAccess_token(Context context) {
        return SharedPreferencesHelper.getString(context,"access_token");
    }

    public void setAccess_token(String access_token,Context context) {
        SharedPreferencesHelper.setString(context,"access_token",access_token);
    }

    /**
     * This id is also the key for this user's entry in the shared last_message_id map.
     */
    public long getUser_id(Context context) {
        return SharedPreferencesHelper.getLong(context,"user_id");
    }

    public void setUser_id(long user_id,Context context) {
        SharedPreferencesHelper.setLong(context,"user_id",user_id);
    }

    public long getChat_target_user_id(Context context) {
        return SharedPreferencesHelper.getLong(context,"chat_target_user_id");
    }

    public void setChat_target_user_id(long chat_target_user_id,Context context) {
        SharedPreferencesHelper.setLong(context,"chat_target_user_id",chat_target_user_id);
    }

    public int getUser_type_id(Context context) {
        return SharedPreferencesHelper.getInt(context,"user_type_id");
    }

    public void setUser_type_id(int user_type_id,Context context) {
        SharedPreferencesHelper.setInt(context,"user_type_id",user_type_id);
    }

    public boolean isVibrate(Context context) {
        return SharedPreferencesHelper.getBoolean(context,"vibrate");
    }

    public void setVibrate(boolean vibrate,Context context) {
        SharedPreferencesHelper.setBoolean(context,"vibrate",vibrate);
    }

    public boolean isVoice_alert(Context context) {
        return SharedPreferencesHelper.getBoolean(context,"voice_alert");
    }

    public void setVoice_alert(boolean voice_alert,Context context) {
        SharedPreferencesHelper.setBoolean(context,"voice_alert",voice_alert);
    }

    public boolean isFirstLaunch(Context context) {
        // Read as a string rather than a boolean: null or any value other than exactly "false",
        // such as "true" or "False", makes this return true.
        String firstLaunch = SharedPreferencesHelper.getString(context,"firstLaunch");
        Log.d("daoye","firstLaunch: " + firstLaunch);
        if(firstLaunch == null ||!firstLaunch.equals("false")){
            return true;
        }
        return false;
    }

    public void setFirstLaunch(boolean firstLaunch,Context context) {
        // Written as the strings "true" and "false" so that isFirstLaunch's exact comparison with
        // "false" matches.
        if(firstLaunch){
            SharedPreferencesHelper.setString(context,"firstLaunch","true");
        }else{
            SharedPreferencesHelper.setString(context,"firstLaunch","false");
        }
    }

    public String getDevice_token(Context context) {
        return SharedPreferencesHelper.getString(context,"device_token");
    }

    public void setDevice_token(String device_token, Context context) {
        SharedPreferencesHelper.setString(context,"device_token",device_token);
    }

    public String getMobile(Context context) {
        return SharedPreferencesHelper.getString(context,"mobile");
    }

    public void setMobile(String mobile,Context context) {
        SharedPreferencesHelper.setString(context,"mobile",mobile);
    }

    public String getEmail(Context context) {
        return SharedPreferencesHelper.getString(context,"email");
    }

    public void setEmail(String email,Context context) {
        SharedPreferencesHelper.setString(context,"email",email);
    }

    public String getUser_name(Context context) {
        return SharedPreferencesHelper.getString(context,"user_name");
    }

    public void setUser_name(String user_name,Context context) {
        SharedPreferencesHelper.setString(context,"user_name",user_name);
    }

    public String getHead_image_path(Context context) {
        return SharedPreferencesHelper.getString(context,"head_image_path");
    }

    public void setHead_image_path(String head_image_path,Context context) {
        SharedPreferencesHelper.setString(context,"head_image_path",head_image_path);
    }

    public String getLocation(Context context) {
        return SharedPreferencesHelper.getString(context,"location");
    }

    public void setLocation(String location,Context context) {
        SharedPreferencesHelper.setString(context,"location",location);
    }

    /**
     * Latitude and longitude are handled as text under their keys and come back exactly as the
     * caller stored them.
     */
    public String getLatitude(Context context) {
        return SharedPreferencesHelper.getString(context,"latitude");
    }

    public void setLatitude(String latitude,Context context) {
        SharedPreferencesHelper.setString(context,"latitude",latitude);
    }

    public String getLongitude(Context context) {
        return SharedPreferencesHelper.getString(context,"longitude");
    }

    public void setLongitude(String longitude,Context context) {
        SharedPreferencesHelper.setString(context,"longitude",longitude);
    }

    public String getDate_logon(Context context) {
        return SharedPreferencesHelper.getString(context,"date_logon");
    }

    public void setDate_logon(String date_logon,Context context) {
        SharedPreferencesHelper.setString(context,"date_logon",date_logon);
    }

    public String getDate_created(Context context) {
        return SharedPreferencesHelper.getString(context,"date_created");
    }

    public void setDate_created(String date_created,Context context) {
        SharedPreferencesHelper.setString(context,"date_created",date_created);
    }

    public boolean isBind_wechat(Context context){
        return SharedPreferencesHelper.getBoolean(context,"bind_wechat");
    }

    public void setBind_wechat(boolean bind_wechat,Context context) {
        SharedPreferencesHelper.setBoolean(context,"bind_wechat",bind_wechat);
    }

    public boolean isBind_qq(Context context) {
        return SharedPreferencesHelper.getBoolean(context,"bind_qq");
    }

    public void setBind_qq(boolean bind_qq,Context context) {
        SharedPreferencesHelper.setBoolean(context,"bind_qq",bind_qq);
    }

    public boolean isBind_weibo(Context context) {
        return SharedPreferencesHelper.getBoolean(context,"bind_weibo");
    }

    public void setBind_weibo(boolean bind_weibo,Context context) {
        SharedPreferencesHelper.setBoolean(context,"bind_weibo",bind_weibo);
    }

    public int getLocation_city_id(Context context) {
        return SharedPreferencesHelper.getInt(context,"location_city_id");
    }

    public void setLocation_city_id(int location_city_id,Context context) {
        SharedPreferencesHelper.setInt(context,"location_city_id",location_city_id);
    }

    /**
     * getString, getLong and getJSONObject throw JSONException when access_token, user_id or ext
     * is missing, while the opt calls fall back to false, "" or 0. A throw stops the remaining
     * writes but keeps those already made: for a response without ext, the token, id and bind
     * flags are saved and the ext-based fields keep their old values. The exception is only
     * printed.
     */
    public void saveUser(Context context,JSONObject jsonObject) {
        try {
            Log.d("daoye","access_token before");
            setAccess_token(jsonObject.getString("access_token"),context);
            setUser_id(jsonObject.getLong("user_id"),context);
            setBind_qq(jsonObject.optBoolean("bind_qq"),context);
            setBind_wechat(jsonObject.optBoolean("bind_wechat"),context);
            setBind_weibo(jsonObject.optBoolean("bind_weibo"),context);
            // The profile fields come from the nested ext object, not from the top level.
            JSONObject ext = jsonObject.getJSONObject("ext");
            setMobile(ext.optString("mobile"),context);
            setEmail(ext.optString("email"),context);
            setUser_name(ext.optString("user_name"),context);
            setHead_image_path(ext.optString("head_image_path"),context);
            setUser_type_id(ext.optInt("user_type_id"),context);
            setLocation_city_id(ext.optInt("location_city_id"),context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer rather than int lets a value that is absent from the stored JSON stay null instead
     * of becoming 0.
     */
    public class CurrentUser {
        public Integer user_id;
        public Integer last_message_id;
    }

    private static BaseUser baseUser;


    /**
     * Lazily creates one shared instance on first call. Because all state lives in preferences,
     * instances made with new see the same data.
     */
    public static BaseUser getInstance(){
        if(baseUser == null) baseUser = new BaseUser();
        return baseUser;
    }

    /**
     * Starts from an empty CurrentUser, so a missing preference gives an object with null fields.
     * Otherwise Gson parses the stored JSON: {"user_id":3} yields user_id 3 and last_message_id
     * null. An empty stored string passes the null check, and Gson then returns null.
     */
    public CurrentUser getCurrent_user(Context context) {
        CurrentUser currentUser = new CurrentUser();
        String current_user = SharedPreferencesHelper.getString(context,"current_user");
        Gson gson = new Gson();
        if(current_user!=null){
            currentUser = gson.fromJson(current_user, CurrentUser.class);
        }

        return currentUser;
    }

    public void setCurrent_user(CurrentUser current_user,Context context) {
        // Gson omits null fields by default, so a CurrentUser with only user_id set is stored as
        // {"user_id":3}.
        SharedPreferencesHelper.setString(context,"current_user",new Gson().toJson(current_user));
    }
}
