/*
 * Turns integer permission codes into Android runtime permission requests and, when location is
 * among them, fetches a one-shot network location and reports it to the server. The constructor
 * maps each code to a group of manifest permission strings from Constant.Permission and collects
 * them into one list. onStart asks for any missing ones in a single dialog unless the manual flag
 * is set, while requestPermission and requestPermissions ask on demand. fireOnRequestPermissions
 * rechecks each group and tells the activity through OnRequestPermissions. onDestroy removes the
 * location listener that updateLocation registers.
 */
package presenter;

import activity.BaseActivity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import api.BaseResponseCallback;
import api.HttpHelper;

import constant.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import models.BaseResponse;
import models.BaseUser;

import org.greenrobot.eventbus.EventBus;

public class PermissionPresenter implements IPresenter, LocationListener {

    private BaseActivity baseActivity;
    private LocationManager locationManager;
    /**
     * The codes passed to the constructor, kept in caller order; onCreate, onStart and
     * fireOnRequestPermissions all iterate it, so it must not be null.
     */
    private int[] requiredPermissions;
    /**
     * Manifest permission strings built from the codes; fireOnRequestPermissions removes the
     * location strings once they are granted, so later requests leave them out.
     */
    private List<String> requiredManifestPermissions = new ArrayList();
    /**
     * When true, onStart asks for nothing and the caller must use requestPermission or
     * requestPermissions instead.
     */
    private boolean manual;

    /**
     * Groups are appended in the fixed code order 1, 3, 4, 5, 6, 7, 8 whatever the array order,
     * and a code repeated in the array still adds its group once; other codes are ignored. For
     * example, {4, 1} yields the location strings followed by the camera strings.
     */
    public PermissionPresenter(BaseActivity baseActivity, final int[] permissions) {

        if (contains(permissions, 1)) {
            Collections.addAll(requiredManifestPermissions, Constant.Permission.LocationPERMISSIONS);
        }
        if (contains(permissions, 3)) {
            Collections.addAll(requiredManifestPermissions, Constant.Permission.StoragePERMISSIONS);
        }
        if (contains(permissions, 4)) {
            Collections.addAll(requiredManifestPermissions, Constant.Permission.CameraPERMISSIONS);
        }
        if (contains(permissions, 5)) {
            Collections.addAll(requiredManifestPermissions, Constant.Permission.VibratePERMISSIONS);
        }
        if (contains(permissions, 6)) {
            Collections.addAll(requiredManifestPermissions, Constant.Permission.AudioPERMISSIONS);
        }

        if (contains(permissions, 7)) {
            Collections.addAll(requiredManifestPermissions, Constant.Permission.ContactsPERMISSIONS);
        }

        if (contains(permissions, 8)) {
            Collections.addAll(requiredManifestPermissions, Constant.Permission.SMSPERMISSIONS);
        }

        this.baseActivity = baseActivity;
        this.requiredPermissions = permissions;

        onCreate();
    }

    /**
     * manual is set after the other constructor has already run onCreate, which does not read it,
     * so the flag only affects onStart.
     */
    public PermissionPresenter(BaseActivity baseActivity, final int[] permissions, boolean manual) {
        this(baseActivity, permissions);
        this.manual = manual;
    }

    /**
     * Asks for one group by its code, each group with its own request code. Returns true only when
     * a dialog was requested. It returns false when the whole group is already granted or when the
     * code is not 1 or 3 to 8, for example 2.
     */
    public boolean requestPermission(int permission) {
        if (permission == 1 && lackPermissions(Constant.Permission.LocationPERMISSIONS)) {
            ActivityCompat.requestPermissions(baseActivity, Constant.Permission.LocationPERMISSIONS,
                    272);
            return true;
        }

        if (permission == 3 && lackPermissions(Constant.Permission.StoragePERMISSIONS)) {
            ActivityCompat.requestPermissions(baseActivity, Constant.Permission.StoragePERMISSIONS,
                    273);
            return true;
        }

        if (permission == 4 && lackPermissions(Constant.Permission.CameraPERMISSIONS)) {
            //应用的拍照权限
            ActivityCompat.requestPermissions(baseActivity, Constant.Permission.CameraPERMISSIONS,
                    274);
            return true;
        }

        if (permission == 5 && lackPermissions(Constant.Permission.VibratePERMISSIONS)) {
            ActivityCompat.requestPermissions(baseActivity, Constant.Permission.VibratePERMISSIONS,
                    275);
            return true;
        }

        if (permission == 6 && lackPermissions(Constant.Permission.AudioPERMISSIONS)) {
            ActivityCompat.requestPermissions(baseActivity, Constant.Permission.AudioPERMISSIONS,
                    276);
            return true;
        }

        if (permission == 7 && lackPermissions(Constant.Permission.ContactsPERMISSIONS)) {
            ActivityCompat.requestPermissions(baseActivity, Constant.Permission.ContactsPERMISSIONS,
                    277);
            return true;
        }

        if (permission == 8 && lackPermissions(Constant.Permission.SMSPERMISSIONS)) {
            ActivityCompat.requestPermissions(baseActivity, Constant.Permission.SMSPERMISSIONS,
                    278);
            return true;
        }

        return false;
    }

    /**
     * Asks for every collected permission at once with request code 256 if any is missing. Returns
     * false when all are granted, which includes an empty list, since lackPermissions then finds
     * nothing.
     */
    public boolean requestPermissions() {

        if (requiredManifestPermissions != null) {
            String[] requirePermissions = requiredManifestPermissions.toArray(new String[requiredManifestPermissions.size()]);
            if (!this.lackPermissions(requirePermissions)) {
                return false;
            } else {
                ActivityCompat.requestPermissions(baseActivity, requirePermissions,
                        256);
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onCreate() {
        // Acquire a reference to the system Location Manager
        if (contains(this.requiredPermissions, 1)) {
            locationManager = (LocationManager) baseActivity.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    @Override
    public void onStart() {
        if (!this.manual) {

            if (requiredManifestPermissions != null) {
                String[] requirePermissions = requiredManifestPermissions.toArray(new String[requiredManifestPermissions.size()]);
                // 判断是否需要动态申请权限
                if (this.lackPermissions(requirePermissions)) {
                    ActivityCompat.requestPermissions(baseActivity, requirePermissions,
                            256);
                }

                if (contains(this.requiredPermissions, 1)) {
                    if (hasPermissions(Constant.Permission.LocationPERMISSIONS)) {
                        updateLocation();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Unregisters this listener so location updates stop once the activity is destroyed;
        // skipped when location was never requested.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * True as soon as one permission is not granted; an empty list gives false.
     */
    private boolean lackPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lackPermission(permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when every permission is granted; an empty list gives true, the opposite of
     * lackPermissions.
     */
    private boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lackPermission(permission)) {
                return false;
            }
        }

        return true;
    }

    private boolean lackPermission(String permission) {

        return ContextCompat.checkSelfPermission(baseActivity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    private boolean contains(int[] ints, int value) {

        for (int i : ints) {
            if (i == value) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rechecks each requested group in the order of requiredPermissions. It reports to the
     * activity with the code, 0 when the whole group is granted or -1 otherwise, and that group's
     * request code. For example, {1, 4} with location granted and camera denied gives (1, 0, 272)
     * then (4, -1, 274).
     */
    public void fireOnRequestPermissions(){

        for(int permission : requiredPermissions) {

            if (permission == 1) {
                if (hasPermissions(Constant.Permission.LocationPERMISSIONS)) {

                    // remove(Object) drops one occurrence per call, so each location string is
                    // removed once, and later requestPermissions calls no longer ask for location.
                    for (int index = Constant.Permission.LocationPERMISSIONS.length - 1; index >= 0; index--){
                        requiredManifestPermissions.remove(Constant.Permission.LocationPERMISSIONS[index]);
                    }

                    // Location is started only after the grant is confirmed, since updateLocation
                    // returns early without it.
                    updateLocation();

                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(1, 0, 272);
                    }

                } else {
                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(1, -1, 272);
                    }
                }
            } else if (permission == 3) {
                if (hasPermissions(Constant.Permission.StoragePERMISSIONS)) {

                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(3, 0, 273);
                    }

                } else {
                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(3, -1, 273);
                    }
                }
            } else if (permission == 4) {
                if (hasPermissions(Constant.Permission.CameraPERMISSIONS)) {

                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(4, 0, 274);
                    }

                } else {
                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(4, -1, 274);
                    }
                }
            } else if (permission == 5) {
                if (hasPermissions(Constant.Permission.VibratePERMISSIONS)) {
                    baseActivity.OnRequestPermissions(5, 0, 275);
                } else {
                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(5, -1, 275);
                    }
                }
            } else if (permission == 6) {
                if (hasPermissions(Constant.Permission.AudioPERMISSIONS)) {
                    baseActivity.OnRequestPermissions(6, 0, 276);
                } else {
                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(6, -1, 276);
                    }
                }
            } else if (permission == 7) {
                if (hasPermissions(Constant.Permission.ContactsPERMISSIONS)) {
                    baseActivity.OnRequestPermissions(7, 0, 277);
                } else {
                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(7, -1, 277);
                    }
                }
            } else if (permission == 8) {
                if (hasPermissions(Constant.Permission.SMSPERMISSIONS)) {
                    baseActivity.OnRequestPermissions(8, 0, 278);
                } else {
                    //catch activity已实现接口OnRequestPermissionsListener
                    if (OnRequestPermissionsListener.class.isAssignableFrom(baseActivity.getClass())) {
                        baseActivity.OnRequestPermissions(8, -1, 278);
                    }
                }
            }
        }
    }

    /**
     * Handles only the first fix: updates are removed at once, so each registration in
     * updateLocation yields at most one server report. Coordinates are stored on BaseUser before
     * geocoding, so they are kept even if the address lookup fails.
     */
    @Override
    public void onLocationChanged(Location location) {
        Geocoder gc = new Geocoder(baseActivity, Locale.getDefault());
        List<Address> locationAddresses = null;

        if (location != null) {
            locationManager.removeUpdates(this);

            BaseUser.getInstance().setLatitude("" + location.getLatitude(), baseActivity);
            BaseUser.getInstance().setLongitude("" + location.getLongitude(), baseActivity);

            // getFromLocation can throw IOException when the lookup fails; the address list then
            // stays null and region_name is left out of the request.
            try {
                locationAddresses = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The server is called only when an access token is stored; without one, the location
            // is kept locally only.
            if (!TextUtils.isEmpty(BaseUser.getInstance().getAccess_token(baseActivity))) {
                Map<String, Object> parameters = new HashMap<>();
                parameters.put("latitude", location.getLatitude());
                parameters.put("longitude", location.getLongitude());
                if (locationAddresses != null && locationAddresses.size() > 0){
                    BaseUser.getInstance().setLocation(locationAddresses.get(0).getLocality(), baseActivity);
                    parameters.put("region_name", locationAddresses.get(0).getLocality());
                }

                HttpHelper.post(baseActivity, Constant.Token.Login, "/user/update_geo", parameters, new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Listeners elsewhere learn of the update through the EventBus string
                        // event updateGeoSuccess.
                        EventBus.getDefault().post("updateGeoSuccess");
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        Log.d("tang", "update_geo onFail");
                    }
                });
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Keeps the last known network location when it is at most a minute old and registers for
     * updates otherwise. For example, a fix taken 90 seconds ago is older than now minus 60000 ms,
     * so updates are requested. A fix from 30 seconds ago is left as is and no update is
     * requested.
     */
    private void updateLocation() {
        // Either fine or coarse location is enough to continue.
        if (ActivityCompat.checkSelfPermission(baseActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(baseActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("daoye", "location permission required");

            return;
        } else {
            Location stdLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Calendar calendar = Calendar.getInstance();
            if (stdLocation == null || stdLocation.getTime() <= calendar.getTimeInMillis() - 60000) {
                Log.d("daoye", "requestLocationUpdates");

                List<String> locationProviders = locationManager.getAllProviders();
                // Updates are registered only when the network provider exists and is enabled,
                // with zero minimum time and distance; otherwise no fix is delivered.
                if (locationProviders.contains(LocationManager.NETWORK_PROVIDER)){
                    // 获取当前的位置提供者，并且绑定监听器，当位置发生变化时，就会执行onLocationChanged里面的方法，以便于回调当前位置的信息
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, this);
                    }
                }
            } else {
                Log.d("daoye", "ignore location update");
            }
        }
    }

    /**
     * Implemented by activities that want per-group results from fireOnRequestPermissions;
     * startMode is 0 for granted and -1 for denied.
     */
    public interface OnRequestPermissionsListener{
        public void OnRequestPermissions(int permission, int startMode, int requestCode);
    }
}
