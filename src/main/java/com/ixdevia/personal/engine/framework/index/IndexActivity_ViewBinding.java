/*
 * Fills IndexActivity's view fields by finding each id in a source view and checking its type, and
 * clears them all in unbind. Both constructors must run on the UI thread after the layout is set,
 * or the lookups fail.
 */
package com.ixdevia.personal.engine.framework.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevia.personal.engine.R;

public class IndexActivity_ViewBinding implements Unbinder {
    private IndexActivity target;

    @UiThread
    public IndexActivity_ViewBinding(IndexActivity target) {
        // Uses the activity window's decor view as the search root, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndexActivity_ViewBinding(IndexActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.navigation1 = Utils.findRequiredViewAsType(source, R.id.navigation_1, "field 'navigation1'", RadioButton.class);
        target.navigation2 = Utils.findRequiredViewAsType(source, R.id.navigation_2, "field 'navigation2'", RadioButton.class);
        target.navigation3 = Utils.findRequiredViewAsType(source, R.id.navigation_3, "field 'navigation3'", RadioButton.class);
        target.navigation4 = Utils.findRequiredViewAsType(source, R.id.navigation_4, "field 'navigation4'", RadioButton.class);
        target.navigation5 = Utils.findRequiredViewAsType(source, R.id.navigation_5, "field 'navigation5'", RadioButton.class);
        target.indexRadioRg = Utils.findRequiredViewAsType(source, R.id.index_radio_rg, "field 'indexRadioRg'", RadioGroup.class);
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexActivity target = this.target;
        // unbind works only once: the target is cleared before the fields, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.navigation1 = null;
        target.navigation2 = null;
        target.navigation3 = null;
        target.navigation4 = null;
        target.navigation5 = null;
        target.indexRadioRg = null;
        target.relBottom = null;
    }
}
