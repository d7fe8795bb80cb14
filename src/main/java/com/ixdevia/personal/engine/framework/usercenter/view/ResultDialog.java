/*
 * Centered popup built from the dialog_verify layout; it shows a title and a message and closes
 * when its confirm view is tapped.
 */
package com.ixdevia.personal.engine.framework.usercenter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixdevia.personal.engine.R;

import razerdp.basepopup.BasePopupWindow;

public class ResultDialog extends BasePopupWindow  {
    AppCompatTextView mTitle,mContent,mConfirm;
    public ResultDialog(Context context, String msg, String describle) {
        super(context);
        // These lookups rely on the content view from onCreateContentView already existing once
        // super(context) returns.
        mTitle = findViewById(R.id.tv_message_title);
        mContent = findViewById(R.id.tv_message_message);
        mConfirm = findViewById(R.id.tv_message_confirm);
        setPopupGravity(Gravity.CENTER);
        mTitle.setText(msg);
        mContent.setText(describle);
        // Tapping confirm only dismisses the popup; no result is reported to the caller.
        mConfirm.setOnClickListener(v -> dismiss());
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_verify);
    }
}
