package library;

import android.content.Context;
import android.content.Intent;

import constant.Constant;

import java.io.Serializable;

/**
 * Sends the base library's broadcasts (such as "ixdevia.message"), optionally carrying one object
 * under Constant.BroadcastKey.Object.
 */
public class BroadcastHelper {

    public static void sendBroadcast(Context context, String action, Serializable object) {
        Intent intent = new Intent(action);
        if (object != null) {
            intent.putExtra(Constant.BroadcastKey.Object, object);
        }
        context.sendBroadcast(intent);
    }
}
