/*
 * Stand-in for BasePopup 2.x (razerdp.basepopup), written for this project.
 * Builds and shows a QuickPopup from a layout id and a QuickPopupConfig.
 */
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

import razerdp.widget.QuickPopup;

/**
 * Builder of a popup from a layout, without a subclass.
 */
public class QuickPopupBuilder {

    private final Context context;
    private int layoutId;
    private QuickPopupConfig config = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        this.context = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        this.config = config;
        return this;
    }

    /**
     * Builds the popup, wires the config's clicks, and shows it over the window.
     */
    public QuickPopup show() {
        QuickPopup popup = new QuickPopup(context, layoutId);
        popup.setPopupGravity(config.gravity);
        for (int i = 0; i < config.clicks.size(); i++) {
            View view = popup.findViewById(config.clicks.keyAt(i));
            if (view != null) {
                view.setOnClickListener(config.clicks.valueAt(i));
            }
        }
        popup.showPopupWindow();
        return popup;
    }
}
