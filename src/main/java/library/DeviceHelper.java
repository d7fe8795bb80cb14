package library;

import android.content.Context;

/**
 * Screen measures of the device.
 */
public class DeviceHelper {

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
