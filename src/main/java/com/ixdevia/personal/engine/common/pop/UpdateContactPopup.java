/*
 * Shows a bottom popup with a text field for a member number and submit and cancel buttons. Submit
 * reads the field. An empty entry only raises a long toast prompt, while any other text is handed
 * to the listener from setOnBtnSureClick, and the popup itself stays open. Cancel dismisses it.
 * Show and dismiss slide vertically over 500 ms.
 */
package com.ixdevia.personal.engine.common.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.Toast;

import com.ixdevia.personal.engine.R;

import razerdp.basepopup.BasePopupWindow;

public class UpdateContactPopup extends BasePopupWindow implements View.OnClickListener {
    OnBtnSureClick onBtnSureClick;
    EditText editText;
    private Context context;

    public UpdateContactPopup(Context context){
        super(context);
        this.context = context;
        setPopupGravity(Gravity.BOTTOM);
        // Looks up views and attaches listeners, which needs the content layout already built by
        // the super constructor.
        bindEvent();
    }

    public void setOnBtnSureClick(OnBtnSureClick onBtnSureClick) {
        this.onBtnSureClick = onBtnSureClick;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.company_update_member);
    }
    private void bindEvent() {
        findViewById(R.id.btn_sub).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        editText = (EditText) findViewById(R.id.item_add_skill_edit_name);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_sub:
                String _v = editText.getText().toString();
                // Only the exact empty string is rejected; text made only of spaces is passed on
                // as entered.
                if(_v.equals("")) {
                    Toast.makeText(context, "请输入会员号", Toast.LENGTH_LONG).show();
                }else{
                    // The listener is not null-checked, so setOnBtnSureClick must be called before
                    // submit is pressed.
                    this.onBtnSureClick.onTvClick(_v);
                }
                break;
            case R.id.btn_cancel:
                dismiss(true);
                break;
            default:
                break;
        }
    }

    public interface OnBtnSureClick {
        void onTvClick(String Value);
    }
}
