/*
 * Keeps the region table of the local database filled from a bundled JSON resource and answers
 * region lookups from it. One lazily created instance holds the region DAO and the scheduler
 * provider. insertRegions compares a marker stored in the "region_msg" preferences with regionTYPE
 * and, when they differ, rebuilds the table on the provider's io and computation schedulers.
 * getRegions and getChildCount hand back the DAO's Flowables unchanged. getRegionName instead
 * queries synchronously and joins a region's name with up to two ancestors.
 */
package com.ixdevia.personal.engine.data.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.utils.schedulers.SchedulerProvider;
import com.ixdevia.personal.engine.data.RegionGson;
import com.ixdevia.personal.engine.data.dao.RegionDao;
import com.ixdevia.personal.engine.data.model.MyRegion;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import timber.log.Timber;

public class RegionLocalData {
    /**
     * Assigned only by insertRegions and read later by its observer when the import finishes, so
     * it is null before the first call.
     */
    SharedPreferences sharedPreferences;
    RegionDao regionDao;
    /**
     * Supplies the io and computation schedulers that insertRegions uses.
     */
    SchedulerProvider mshedulerl;
    /**
     * Marker stored under "region_type" after a successful import; changing this value makes the
     * next insertRegions call rebuild the table.
     */
    final int regionTYPE = 6;
    public final int LASTREGIONTYPE = 6;
    private static RegionLocalData INSTANCE;

    private RegionLocalData() {
        regionDao = MyApplication.getInstance().getAppDatabase().regionDao();
        mshedulerl = SchedulerProvider.getInstance();
    }

    /**
     * Creates the instance on first call. The constructor reads the database from MyApplication,
     * so the application instance must exist by then.
     */
    public static RegionLocalData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RegionLocalData();
        }
        return INSTANCE;
    }

    /**
     * Returns at once when the stored marker equals regionTYPE. Otherwise the import runs on the
     * provider's schedulers, so it may still be running when this method returns.
     */
    public void insertRegions(Context context) {

        // A stored 0, the default when nothing has been saved, never equals regionTYPE (6), so a
        // first run always imports.
        sharedPreferences = context.getSharedPreferences("region_msg", Context.MODE_PRIVATE);
        int dbVersiom = sharedPreferences.getInt("region_type", 0);
        if (dbVersiom == regionTYPE) {
            return;
        }

        // The row count is read inside subscribe on the io scheduler, and onNext, which does the
        // import, runs on the computation scheduler.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext((long) regionDao.count());
            }
        }).subscribeOn(mshedulerl.io())
                .observeOn(mshedulerl.computation())
                .subscribe(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        InputStream inputStream = null;
                        try {
                            inputStream = context.getResources().openRawResource(R.raw.region_1);
                            // Reads the whole raw resource into one buffer sized by available()
                            // and decodes it with the platform default charset.
                            byte[] buffer = new byte[inputStream.available()];
                            inputStream.read(buffer);
                            String jsonString = new String(buffer);
                            RegionGson regionGson = new Gson().fromJson(
                                    jsonString, RegionGson.class);
                            int size = regionGson.getData().size();
                            Timber.tag("这边的Size:").d(size + "+++++");
                            // Existing rows are cleared before inserting, so a re-import replaces
                            // the table rather than adding to it.
                            regionDao.deleteAll();
                            for (MyRegion myRegion : regionGson.getData()) {
                                regionDao.insertRegion(myRegion);
                            }
                            // Written only after every insert has succeeded. Any exception jumps
                            // to the catch, leaves the old marker in place, and the next call
                            // tries the import again.
                            sharedPreferences.edit().putInt("region_type", regionTYPE).commit();
                        } catch (Exception e) {
                            // Read, parse and database errors are printed and swallowed here, so
                            // they never reach onError.
                            e.printStackTrace();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }

                    // Receives failures from the count query in subscribe; errors during the
                    // import are handled inside onNext.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Passes pid straight to the DAO's child-region query and returns its Flowable unchanged.
     */
    public Flowable<List<MyRegion>> getRegions(int pid) {
        return regionDao.getChildRegion(pid);
    }

    public Flowable<Integer> getChildCount(int pid) {
        return regionDao.getChildCount(pid);
    }

    /**
     * Looks up the region and, while the current row's region_type_id is not 0, prepends its
     * parent's name, climbing at most two levels. Take a region C whose parent B has a nonzero
     * type and whose grandparent is A: the result is "A B C". If B's type is 0, the result is "B
     * C". A missing parent leaves the name as it is, and an unknown regionId gives "".
     */
    public String getRegionName(int regionId) {
        MyRegion myRegion = regionDao.getRegionbyId(regionId);
        if (myRegion == null)
            return "";
        String result=myRegion.getName();

        if(myRegion.getRegion_type_id()!=0){
            MyRegion parent=regionDao.getRegionbyId(myRegion.getParent_region_id());
            if(parent!=null){
                result=parent.getName()+" "+myRegion.getName();
                if(parent.getRegion_type_id()!=0){
                    parent = regionDao.getRegionbyId(parent.getParent_region_id());
                    if(parent!=null){
                        result = parent.getName()+" "+result;
                    }
                }
            }
        }
        return result;
    }



}
