package com.ixdevia.personal.engine.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailActivity;
import com.ixdevia.personal.engine.framework.common.WebViewActivity;

/**
 * Opens what a tapped banner points to: a link banner shows its link_path (a path on the app's
 * server, or a full URL) in the web view, an event banner opens the event named by redirect_id.
 * Other banners open nothing.
 */
public class BannerUtil {

    public static void bannerOnclick(Context context, BannerItem item) {
        if (item.getBanner_type_id() == BannerItem.BANNERTYPE.BANNER_TYPE_BROWSER) {
            if (StringUtil.NullOrKong(item.getLink_path())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getTitle());
            // A path without a host is a page of the app's server.
            String url = item.getLink_path();
            bundle.putString("url", url.startsWith("/") ? Config.apiUri + url : url);
            context.startActivity(new Intent(context, WebViewActivity.class).putExtras(bundle));
        } else if (item.getBanner_type_id() == BannerItem.BANNERTYPE.BANNER_TYPE_ACTION) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getRedirect_id());
            context.startActivity(new Intent(context, ActionDetailActivity.class).putExtras(bundle));
        }
    }
}
