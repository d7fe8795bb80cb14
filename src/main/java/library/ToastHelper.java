/*
 * Shows short messages to the user, either as a plain Android Toast or as a KProgressHUD overlay
 * with a status icon. The success, warning, failed and toastShow overloads all route into show,
 * which picks an icon from the LoadingState, displays the HUD, and schedules both its dismissal
 * and the optional ToastCallback one second later. When the activity is null, finishing or
 * destroyed, nothing is shown and no callback runs.
 */
package library;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import api.ToastCallback;

import cn.net.ixdevia.R;

import com.kaopiz.kprogresshud.KProgressHUD;

import constant.Constant.LoadingState;

public class ToastHelper {

    public static void toast(Context context, String msg) {
        // A null context is ignored rather than passed to Toast.makeText.
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void networkError(Context context) {
    }

    public static void toastShow(AppCompatActivity activity, String msg) {
        show(activity, msg, LoadingState.Normal, null);
    }

    public static void toastShow(AppCompatActivity activity, String msg, ToastCallback callback) {
        show(activity, msg, LoadingState.Normal, callback);
    }


    public static void success(AppCompatActivity activity, String msg) {
        show(activity, msg, LoadingState.Success, null);
    }

    public static void success(AppCompatActivity activity, String msg, ToastCallback callback) {
        show(activity, msg, LoadingState.Success, callback);
    }

    public static void warning(AppCompatActivity activity, String msg) {
        show(activity, msg, LoadingState.Warning, null);
    }

    public static void warning(AppCompatActivity activity, String msg, ToastCallback callback) {
        show(activity, msg, LoadingState.Warning, callback);
    }

    public static void failed(AppCompatActivity activity, String msg) {
        show(activity, msg, LoadingState.Failed, null);
    }

    public static void failed(AppCompatActivity activity, String msg, ToastCallback callback) {
        show(activity, msg, LoadingState.Failed, callback);
    }

    private static void show(AppCompatActivity activity, String msg, LoadingState state, ToastCallback toastCallback) {
        try {
            // This check keeps the HUD off a window that is going away; in that case the callback
            // is never invoked, so callers cannot rely on it firing.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                ImageView imageView = new ImageView(activity);
                if (state == LoadingState.Success) {
                    imageView.setImageResource(R.drawable.chenggong);
                } else if (state == LoadingState.Warning) {
                    imageView.setImageResource(R.drawable.warning);
                } else if (state == LoadingState.Failed) {
                    imageView.setImageResource(R.drawable.failed);
                } else {
                    // The Normal state sets resource 0, which clears the image so the HUD shows
                    // only the label.
                    imageView.setImageResource(0);
                }

                final KProgressHUD progressHud = KProgressHUD.create(activity)
                        .setCustomView(imageView)
                        .setLabel(msg)
                        .show();

                // 1秒后自动关闭提示并回调
                Handler handler = new Handler();
                // The Handler created above binds to the calling thread's Looper, so show must run
                // on a thread that has one, normally the main thread; otherwise the constructor
                // throws and the catch below only logs it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (progressHud != null && progressHud.isShowing()) {
                            progressHud.dismiss();
                        }
                        // The callback runs after the 1000 ms delay even if the HUD was already
                        // dismissed elsewhere, so it marks the end of the display time.
                        if (toastCallback != null) {
                            toastCallback.onComplete();
                        }
                    }
                }, 1000);
            }
        } catch (Exception ex) {
            // Any failure while building or showing the HUD is only logged, and no callback
            // follows.
            ex.printStackTrace();
        }
    }
}
