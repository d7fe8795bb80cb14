/*
 * An AppCompatEditText that turns every text given to setText into a SpannableString before
 * passing it on. It also intercepts the paste item of the text context menu. For paste it reads
 * the clipboard text and the selection start, then returns true without calling the superclass, so
 * the default paste does not run. Every other menu item goes to the superclass.
 */
package view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class FaceEditText extends AppCompatEditText {

    public FaceEditText(Context context) {
        super(context);
    }

    public FaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(new SpannableString(text), type);
    }


    @Override
    public boolean onTextContextMenuItem(int id) {

        //判断如果是粘贴事件
        if (id == android.R.id.paste) {
            //获取剪切板的管理器
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // A clipboard holding no text gives an empty string rather than null.
            String copy = cmb.getText() == null ? "" : cmb.getText().toString();
            Editable editable = getEditableText();
            int start = getSelectionStart();

            // Returning true marks the paste as handled, so the superclass paste does not run.
            return true;

        }
        return super.onTextContextMenuItem(id);
    }
}
