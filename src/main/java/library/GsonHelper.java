/*
 * Converts between JSON text and Java objects, maps and lists, mainly through one shared Gson
 * instance and partly through org.json for the array-to-map helpers. Instance methods and static
 * methods alike read the same static Gson, so the singleton carries no state of its own. Map
 * results built by Gson hold numbers as Double, while the org.json paths keep their own JSONObject
 * and JSONArray values.
 */
package library;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonHelper {

    /**
     * Shared by all members except jsonToArrayList and jsonToList, which create a new Gson for
     * each conversion.
     */
    private static final Gson gson = new Gson();

    private static GsonHelper gsonHelper;

    private GsonHelper() {
    }

    public static GsonHelper getInstance() {
        if (gsonHelper == null) {
            gsonHelper = new GsonHelper();
        }
        return gsonHelper;
    }

    public static String toJson(Object obj) {
        // A null object gives "{}" rather than Gson's "null", so callers always get an object
        // literal back.
        if (obj == null) return "{}";
        return gson.toJson(obj);
    }

    /**
     * Parses the whole string on each call; returns null if the input gives no map, the map is
     * empty or the key is absent. With Gson's Object mapping, {"n":1} yields 1.0 as a Double.
     */
    public Object getValue(String jsonStr, String key) {
        Map<String, Object> params = json2Map(jsonStr);
        if (params != null && params.size() > 0) {
            return params.get(key);
        }
        return null;
    }

    public Map<String, Object> json2Map(String jsonStr) {
        Map<String, Object> result = null;
        if (gson != null) {
            Type type = new TypeToken<Map<String, Object>>() {}.getType();
            // Gson returns null for null or empty input, and also for the literal text "null".
            result = gson.fromJson(jsonStr, type);

        }
        if (result == null) {
            new HashMap<String, Object>();
            return null;
        }
        return result;
    }

    public <T> T json2Bean(String jsonStr, Class<T> cls) {
        T result = null;
        if (gson != null) {
            result = gson.fromJson(jsonStr, cls);
        }
        return result;
    }

    /**
     * The return type is inferred from the caller, so the supplied Type must match what the caller
     * assigns it to.
     */
    public <T> T json2Bean(String jsonStr, Type type) {
        T result = null;
        if (gson != null) {
            result = gson.fromJson(jsonStr, type);
        }
        return result;
    }

    public Object json2List(String jsonStr, Type type) {
        Object dList = null;
        if (gson != null) {
            dList = gson.fromJson(jsonStr, type);
        }
        return dList;
    }

    public Map<String, Object> Obj2Map(Object obj) {
        if (obj != null) {
            // Round-trips the object through JSON, so fields become map entries and numeric fields
            // come back as Double.
            return json2Map(toJson(obj));
        }
        return null;
    }

    /**
     * Each element is re-serialized and parsed by getMap; if a JSONException occurs, the entries
     * collected so far are returned, possibly none.
     */
    public static List<Map<String, Object>> jsonArray2List(String jsonStr){
        JSONArray jsonArray;
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        Map<String, Object> retMap;

        try {
            jsonArray = new JSONArray(jsonStr);
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject object = jsonArray.getJSONObject(i);

                retMap = getMap(object.toString());

                result.add(retMap);
            }
        } catch (JSONException e) {
            e.getStackTrace();
        }

        return result;
    }

    /**
     * Returns null when the text is not a JSON object; nested values stay as org.json types, and a
     * HashMap does not keep key order.
     */
    public static Map<String, Object> getMap(String jsonStr){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);

            @SuppressWarnings("unchecked")
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = (String) keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (JSONException e) {
            Log.i("Json","can not parse json:" + jsonStr);
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Elements are first read as generic JsonObjects, then converted one by one into clazz; null
     * or empty input gives an empty list.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz)
    {
        Type type = new TypeToken<ArrayList<JsonObject>>()
        {}.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        if (jsonObjects == null) return arrayList;
        for (JsonObject jsonObject : jsonObjects)
        {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    public static <T> List<T> jsonToList(String jsonString, Class<T[]> clazz)
    {
        T[] array = new Gson().fromJson(jsonString, clazz);

        // Arrays.asList gives a fixed-size list backed by the parsed array.
        return Arrays.asList(array);
    }

    public <T> T getGsonObject(String jsonString, Class<T> cls){
        T t = gson.fromJson(jsonString, cls);
        return t;
    }

    public <T> List<T> getGsonList(String jsonString, Class<T> cls){
        // A List of cls cannot be described with TypeToken from a Class variable because of
        // erasure, so ListOfSomething supplies the parameterized type at runtime.
        List<T> list= gson.fromJson(jsonString, new ListOfSomething<>(cls));
        return list;
    }

    class ListOfSomething<X> implements ParameterizedType {
        private Class<?> wrapped;
        public ListOfSomething(Class<X> wrapping) {
            this.wrapped = wrapping;
        }

        public Type[] getActualTypeArguments() {
            return new Type[] {wrapped};
        }

        public Type getRawType() {
            return List.class;
        }

        /**
         * List is a top-level type, so it has no owner type.
         */
        public Type getOwnerType() {
            return null;
        }
    }

}
