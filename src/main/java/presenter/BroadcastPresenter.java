/*
 * Ties one broadcast action to a host screen. Construction registers a receiver on the host
 * activity for that action, and each matching intent is forwarded to the activity or fragment that
 * implements OnReceiveListener. onDestroy unregisters it. The receiver stays in a field between
 * registration and onDestroy, so the host must call onDestroy to release it.
 */
package presenter;

import activity.BaseActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import fragment.BaseFragment;

public class BroadcastPresenter implements IPresenter {
    private BaseActivity baseActivity;
    private BaseFragment baseFragment;
    private String broadcastKey;
    private BroadcastReceiver receiver;

    public BroadcastPresenter(BaseActivity baseActivity,String broadcastKey){
        this.baseActivity = baseActivity;
        this.broadcastKey = broadcastKey;

        onCreate();
    }

    public BroadcastPresenter(BaseFragment baseFragment,String broadcastKey){
        this.baseFragment = baseFragment;
        // The activity is taken from the fragment at this point. If the fragment is not attached
        // it is null, and onCreate registers nothing.
        this.baseActivity = (BaseActivity)baseFragment.getActivity();
        this.broadcastKey = broadcastKey;

        onCreate();
    }

    /**
     * With no activity set, onCreate returns early and this instance never receives broadcasts.
     */
    public BroadcastPresenter(){
        onCreate();
    }

    @Override
    public void onCreate() {
        Log.d("daoye", "broadcast onCreate");
        if (baseActivity == null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(broadcastKey)) {
                    // The activity is tried first. The fragment gets the intent only when the
                    // activity does not implement the listener, so at most one of them is called.
                    if(OnReceiveListener.class.isAssignableFrom(baseActivity.getClass())){
                        ((OnReceiveListener)baseActivity).onReceive(context, intent);
                    }else if(baseFragment != null && OnReceiveListener.class.isAssignableFrom(baseFragment.getClass())){
                        ((OnReceiveListener)baseFragment).onReceive(context, intent);
                    }
                }
            }
        };
        baseActivity.registerReceiver(receiver,new IntentFilter(broadcastKey));
    }

    @Override
    public void onStart() {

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
    public void onDestroy(){
        if (baseActivity != null && receiver != null) {
            baseActivity.unregisterReceiver(receiver);
        }
        // Clearing the field makes a second onDestroy skip unregistering.
        receiver = null;
    }

    public interface  OnReceiveListener{

        void onReceive(Context context, Intent intent);

    }
}
