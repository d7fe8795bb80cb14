/*
 * Stand-in for BasePopup 2.x (razerdp.basepopup), written for this project.
 * Options of a QuickPopup: gravity and click listeners by view id.
 */
package razerdp.basepopup;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

/**
 * Gravity and per-view click listeners for a QuickPopup.
 */
public class QuickPopupConfig {

    int gravity = Gravity.CENTER;
    final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }
}
