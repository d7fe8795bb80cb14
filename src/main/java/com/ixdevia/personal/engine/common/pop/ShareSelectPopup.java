/*
 * Shows a bottom share sheet for one web link with a title. Taps on the WeChat and WeChat Moments
 * entries go through onClick to shareUrl. shareUrl builds ShareSDK webpage-share parameters from
 * the stored URL, the title and an app logo image, sends them to the chosen platform and closes
 * the popup. The cancel entry only closes it. The sheet slides up from below on show and back down
 * on dismiss, over 500 ms.
 */
package com.ixdevia.personal.engine.common.pop;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixdevia.personal.engine.R;

import razerdp.basepopup.BasePopupWindow;

public class ShareSelectPopup extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    private String title;
    private String url;

    Platform.ShareParams sp;
    Platform share;

    public ShareSelectPopup(Context context, String title, String url){
        super(context);
        this.context = context;
        this.title = title;
        this.url = url;
        setPopupGravity(Gravity.BOTTOM);
        // Listeners are attached here, so the layout from onCreateContentView must already exist
        // when the super constructor returns.
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Moves from one own-height below (1) up to its resting place (0).
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.share_index);
    }

    private void bindEvent() {
        findViewById(R.id.lin_wechat).setOnClickListener(this);
        findViewById(R.id.lin_wechat_cricle).setOnClickListener(this);
        findViewById(R.id.rel_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.lin_wechat:
                shareUrl(Wechat.NAME);
                break;
            case R.id.lin_wechat_cricle:
                shareUrl(WechatMoments.NAME);
                break;
            // Closes without sharing; execution continues into default, which only breaks.
            case R.id.rel_cancel:
                dismiss(true);
            default:
                break;
        }
    }

    /**
     * The argument is a ShareSDK platform name; sp and share are rebuilt on every call, and the
     * logo bitmap is decoded from resources each time.
     */
    private void shareUrl(String wechat) {
        sp = new Platform.ShareParams();
        sp.setUrl(this.url);
        sp.setTitle(title);
        sp.setImageData(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.index_logo));
        sp.setShareType(Platform.SHARE_WEBPAGE);
        share = ShareSDK.getPlatform(wechat);
        share.share(sp);
        this.dismiss();
    }
}
