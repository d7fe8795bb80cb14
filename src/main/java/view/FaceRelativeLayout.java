/*
 * A chat input bar that switches between a text input row, a voice row, and a bottom panel holding
 * either an emoji pager or a menu of extra items. After inflation it loads emoji data, binds its
 * child views and builds one pager page per emoji group, with a circle indicator under the pager.
 * FLAG records which bottom panel the last toggle opened, and the click handler, the focus
 * listener and the show methods read and update it together with the visibility of bottom_layout,
 * face_layout and menu_layout. Picked emojis are appended to the edit field as spans, and deletion
 * can remove a whole bracketed token at once.
 */
package view;

import activity.BaseActivity;

import adapter.FragmentAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.net.ixdevia.R;

import com.viewpagerindicator.CirclePageIndicator;

import fragment.BaseFragment;
import fragment.FaceFragment;

import java.util.ArrayList;
import java.util.List;

import library.FaceConversionUtil;

import models.ChatEmoji;

/**
 * Description: 本类是发送文字、语音、和表情的自定义控件
 */
public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener,FaceFragment.OnCorpusSelectedListener{
    private FaceEditText ed_content;

    /**
     * Hosting activity, used for the fragment manager, drawables and keyboard calls; every
     * constructor casts the context to BaseActivity, so inflating this view with any other context
     * throws ClassCastException.
     */
    private BaseActivity ba;
    private ImageView iv_voice;
    private ImageView iv_expression;
    private ImageView iv_add;


    private RelativeLayout chat_voice_layout;
    private LinearLayout chat_input_layout;

    private View v_line;
    private FrameLayout bottom_layout;
    private RelativeLayout menu_layout;
    private RelativeLayout face_layout;
    private CirclePageIndicator face_indicator;

    private CustomViewPager face_pager;
    private List<BaseFragment> faceFragments;

    /**
     * FLAG holds EMOJI, ADDITEM or NONE; initViewPager leaves bottom_layout visible while FLAG is
     * still NONE, so the toggles treat NONE with a visible panel as a panel that can be switched.
     */
    private int NONE = 0x00;
    private int EMOJI = 0x01;
    private int ADDITEM = 0x02;
    private int FLAG = NONE;

    /**
     * Replaced in initViewPager by the emojiLists of FaceConversionUtil; each inner list becomes
     * one pager page.
     */
    private List<List<ChatEmoji>> emojis;
    private ChatContentLisenter chatContentLisenter = new ChatContentLisenter();
    private ChatFocusChangeLisenter chatFocusChangeLisenter = new ChatFocusChangeLisenter();

    private TextView tv_sendmsg;


    public FaceRelativeLayout(Context context) {
        super(context);
        ba = (BaseActivity) context;
        emojis = new ArrayList<List<ChatEmoji>>();
        faceFragments = new ArrayList<BaseFragment>();
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ba = (BaseActivity) context;
        emojis = new ArrayList<List<ChatEmoji>>();
        faceFragments = new ArrayList<BaseFragment>();
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ba = (BaseActivity) context;
        emojis = new ArrayList<List<ChatEmoji>>();
        faceFragments = new ArrayList<BaseFragment>();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // 获取文件资源数据
        FaceConversionUtil.getInstace().getFileText(ba);

        // initView must run first, because initViewPager uses the layouts, pager and indicator
        // that it binds; initViewPager also reads emojiLists from the same FaceConversionUtil
        // instance that getFileText was just called on.
        initView();
        initViewPager();
    }

    /**
     * The casts require the layout to provide these ids with matching types, for example
     * ed_content as a FaceEditText and face_pager as a CustomViewPager; a missing id leaves a null
     * field, and the listener calls below then throw NullPointerException.
     */
    private void initView() {

        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        ed_content = (FaceEditText) findViewById(R.id.ed_content);
        iv_expression = (ImageView) findViewById(R.id.iv_expression);
        iv_add = (ImageView) findViewById(R.id.iv_add);

        bottom_layout = (FrameLayout) findViewById(R.id.bottom_layout);
        face_pager = (CustomViewPager) findViewById(R.id.face_pager);
        face_indicator = (CirclePageIndicator) findViewById(R.id.face_indicator);
        face_layout = (RelativeLayout) findViewById(R.id.face_layout);

        v_line = findViewById(R.id.v_line);
        chat_voice_layout = (RelativeLayout) findViewById(R.id.chat_voice_layout);
        chat_input_layout = (LinearLayout) findViewById(R.id.chat_input_layout);
        menu_layout = (RelativeLayout) findViewById(R.id.menu_layout);
        tv_sendmsg =  findViewById(R.id.tv_sendmsg);

        // This view is the click listener for all four views, and onClick dispatches on the view
        // id.
        iv_expression.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        ed_content.setOnClickListener(this);
        iv_voice.setOnClickListener(this);
        ed_content.addTextChangedListener(chatContentLisenter);
        ed_content.setOnFocusChangeListener(chatFocusChangeLisenter);

    }


    /**
     * Starts with the menu, face and bottom panels all visible. For each emoji group a page gets
     * its own ArrayList copy of that group's items and this view as its selection listener, so
     * three groups give three pages and three indicator dots. faceFragments is only appended to,
     * so each call adds another full set of pages.
     */
    public void initViewPager() {
        menu_layout.setVisibility(View.VISIBLE);
        face_layout.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.VISIBLE);

        emojis = FaceConversionUtil.getInstace().emojiLists;

        for (int i = 0; i < emojis.size(); i++) {
            FaceFragment fragment = FaceFragment.getInstance();
            ArrayList<ChatEmoji> emojiList = new ArrayList<ChatEmoji>();
            emojiList.addAll(emojis.get(i));
            fragment.setOnCorpusSelectedListener(this);
            BaseFragment baseFragment = FaceFragment.getData(emojiList,fragment);
            faceFragments.add(baseFragment);
        }
        FragmentAdapter adapter = new FragmentAdapter(ba.getSupportFragmentManager(),faceFragments);
        face_pager.setAdapter(adapter);

        // The ViewPagerIndicator library needs the pager to have an adapter already, which is why
        // setAdapter comes first.
        face_indicator.setViewPager(face_pager);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_expression) {
            showFaceLayout();

        } else if (v.getId() == R.id.iv_add) {
            showMenuItemLayout();

        } else if (v.getId() == R.id.ed_content) {
            inputLineColor(true);
            FLAG = NONE;
            bottom_layout.setVisibility(GONE);
            iv_expression.setImageResource(R.drawable.iv_face);
        } else if (v.getId() == R.id.iv_voice){
            showVoiceLayout();
        }
    }


    /**
     * 切换到表情布局
     */
    private void showFaceLayout() {
        // Always returns to the text row from the voice row. If the panel is showing the menu, or
        // FLAG is NONE, it switches to the face pager and FLAG becomes EMOJI. A second tap while
        // FLAG is EMOJI closes the panel, sets FLAG to NONE and brings the keyboard back, so the
        // button toggles.
        inputLineColor(true);
        chat_voice_layout.setVisibility(GONE);
        chat_input_layout.setVisibility(VISIBLE);
        if (bottom_layout.getVisibility() == VISIBLE) {//当前底部布局显示
            //没有切换布局
            if (FLAG == ADDITEM || FLAG == NONE) {
                FLAG = EMOJI;
                menu_layout.setVisibility(GONE);
                face_layout.setVisibility(VISIBLE);
                bottom_layout.setVisibility(VISIBLE);
                iv_expression.setImageResource(R.drawable.keyboard);
            } else {//[FLAG == EMOJI]
                bottom_layout.setVisibility(GONE);
                FLAG = NONE;
                showKeyboard(ba);
                iv_expression.setImageResource(R.drawable.iv_face);
            }
        } else {//当前底部布局不显示
            // Here FLAG changes at once, while in showMenuItemLayout the matching change waits for
            // the delayed runnable.
            FLAG = EMOJI;
            hideKeyboard(ba);
            iv_expression.setImageResource(R.drawable.keyboard);
            //防止打开底部布局时，弹出键盘
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    menu_layout.setVisibility(GONE);
                    face_layout.setVisibility(VISIBLE);
                    bottom_layout.setVisibility(VISIBLE);
                }
            }, 30);
        }
    }

    /**
     * 切换到其他功能布局
     */
    private void showMenuItemLayout() {
        // Uses the false line style, unlike the face panel and input focus, which use true.
        inputLineColor(false);
        chat_voice_layout.setVisibility(GONE);
        chat_input_layout.setVisibility(VISIBLE);
        if (bottom_layout.getVisibility() == VISIBLE) {//当前底部布局显示
            // Mirrors showFaceLayout: EMOJI or NONE switches the panel to the menu, and ADDITEM
            // closes it and reopens the keyboard.
            if (FLAG == EMOJI || FLAG == NONE) {
                FLAG = ADDITEM;
                menu_layout.setVisibility(VISIBLE);
                face_layout.setVisibility(GONE);
                bottom_layout.setVisibility(VISIBLE);
                iv_expression.setImageResource(R.drawable.iv_face);

            } else if (FLAG == ADDITEM) {
                FLAG = NONE;
                bottom_layout.setVisibility(GONE);
                showKeyboard(ba);
            }
        } else {//当前底部布局不显示
            // FLAG becomes ADDITEM only when the runnable runs, so for those 30 ms it keeps its
            // earlier value.
            hideKeyboard(ba);
            iv_expression.setImageResource(R.drawable.iv_face);
            //防止打开底部布局时，弹出键盘
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FLAG = ADDITEM;
                    menu_layout.setVisibility(VISIBLE);
                    face_layout.setVisibility(GONE);
                    bottom_layout.setVisibility(VISIBLE);
                }
            }, 30);
        }
    }
    /**
     * 切换到语音布局
     */
    private void showVoiceLayout() {
        // Always closes the bottom panel and resets FLAG. It then swaps the input and voice rows
        // based on whether the input row is visible. iv_voice shows the keyboard icon while the
        // voice row is up, and returning to text also reopens the keyboard and resets the face
        // icon.
        hideKeyboard(ba);
        FLAG = NONE;
        bottom_layout.setVisibility(GONE);
        if (chat_input_layout.getVisibility() == VISIBLE){
            chat_input_layout.setVisibility(GONE);
            chat_voice_layout.setVisibility(VISIBLE);
            iv_voice.setImageResource(R.drawable.keyboard);
        } else {
            chat_input_layout.setVisibility(VISIBLE);
            chat_voice_layout.setVisibility(GONE);
            iv_voice.setImageResource(R.drawable.iv_voice);
            showKeyboard(ba);
            iv_expression.setImageResource(R.drawable.iv_face);
        }
    }

    /**
     * true selects chat_view_box and false selects view_box as the background of v_line.
     */
    private void inputLineColor(boolean b) {
        Drawable drawable;
        if (b) {
            drawable = ContextCompat.getDrawable(ba, R.drawable.chat_view_box);
            v_line.setBackground(drawable);
        } else {
            drawable = ContextCompat.getDrawable(ba, R.drawable.view_box);
            v_line.setBackground(drawable);
        }
    }

    /**
     * The context must be an AppCompatActivity, and a focused view must exist, or
     * getCurrentFocus() returns null and getWindowToken throws. toggleSoftInput flips the
     * keyboard's current state rather than forcing it open.
     */
    public static void showKeyboard(Context context) {

        final AppCompatActivity activity = (AppCompatActivity) context;
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Does nothing unless the input method manager reports an active view and the activity has a
     * focused view, whose window token is used to hide the keyboard.
     */
    public void hideKeyboard(Context context) {

        AppCompatActivity activity = (AppCompatActivity) context;
        if (activity != null) {

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean isOpen = imm.isActive();

            if (isOpen && activity.getCurrentFocus() != null) {// isOpen若返回true，则表示输入法打开
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
    }


    @Override
    public void onCorpusSelected(ChatEmoji emoji) {
        // The edit field's text size in pixels is truncated to int before it is passed. append
        // always adds the span at the end of the text, whatever the cursor position.
        SpannableString spannableString = FaceConversionUtil.getInstace().
                addFace(ba,emoji.getId(), emoji.getCharacter(), (int) ed_content.getTextSize());
        ed_content.append(spannableString);
    }

    @Override
    public void onCorpusDeleted() {
        // Works from the selection start only. When it is 0, or -1 with no selection, nothing is
        // deleted. A "]" with no "[" before it falls through to a single-character delete.
        int selection = ed_content.getSelectionStart();
        String text = ed_content.getText().toString();
        if (selection > 0) {
            // This substring is the one character before the cursor. When it is "]" and a "["
            // precedes it, the text from that "[" up to the cursor is removed. For example, with
            // "hi[smile]" and the cursor at 9, start is 2 and the text becomes "hi".
            String text2 = text.substring(selection - 1, selection);
            if ("]".equals(text2)) {
                int start = text.lastIndexOf("[", selection - 1);
                int end = selection;
                if (start >= 0) {
                    ed_content.getText().delete(start, end);
                    return;
                }
            }
            ed_content.getText().delete(selection - 1, selection);
        }
    }

    private class ChatContentLisenter implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Gaining focus repeats the edit-field click handling. Losing focus only changes the line
     * style and leaves the panels and FLAG as they are.
     */
    private class ChatFocusChangeLisenter implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                inputLineColor(true);
                FLAG = NONE;
                bottom_layout.setVisibility(GONE);
                iv_expression.setImageResource(R.drawable.iv_face);
            } else {
                inputLineColor(false);
            }
        }
    }
}
