package library;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import models.City;

public class DimensionHelper {

    private static DimensionHelper dimensionHelper;


    /**
     * Lazily created single instance.
     */
    public static DimensionHelper getInstance() {
        if(dimensionHelper == null) {
            dimensionHelper = new DimensionHelper();
        }
        return dimensionHelper;
    }

    /**
     * Gets all cities
     * @param context
     * @return
     */
    public List<City> getCities(Context context) {
        // Reads and parses the file on every call; nothing is cached.
        String json = FileHelper.readFile(context, "cities.json");
        Type collectionType = new TypeToken<List<City>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, collectionType);
    }

    /**
     * Finds a city by its SMS region code
     * @param context
     * @param smsCode
     * @return <code>City</code>
     */
    public City findCityBySMSCode(Context context, String smsCode) {
        Log.d("devlog", "cityCode:"+smsCode);
        List<City> cities = getCities(context);
        // Returns null when the list is empty or no city has a matching code; the first match
        // wins.
        if(null != cities && cities.size() > 0) {
            for(City city : cities) {
                if(city.getSms_region_code().equals(smsCode)) { return city; }
            }
        }
        return null;
    }

    /**
     * Initializes the dimension data and stores the data into a file
     * @param context
     * @param fileName
     * @param resourceId
     */
    public void initDimensionData(Context context, String fileName, int resourceId) {
        // Copies the resource only when the file is absent, so an existing file is never
        // overwritten.
        if(!FileHelper.existsFile(context, fileName)) {
            String str = FileHelper.getJsonStringFromResource(context, resourceId);
            FileHelper.saveFile(context, fileName, str);
        }
    }
}
