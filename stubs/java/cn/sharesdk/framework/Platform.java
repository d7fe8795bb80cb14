/*
 * Stand-in for ShareSDK (cn.sharesdk), written for this project.
 * A share target; share() sends nothing over the network: it records the share in the log
 * (tag "ShareSDK") with its platform, type, title and url.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * A platform (e.g. Wechat.NAME) that content is shared to.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    /**
     * Records the share: logs "share <platform> type=<type> title=<title> url=<url> image=<w>x<h>".
     */
    public void share(ShareParams params) {
        Bitmap image = params.imageData;
        Log.i("ShareSDK", "share " + name + " type=" + params.shareType + " title=" + params.title
                + " url=" + params.url + " image=" + (image == null ? "none" : image.getWidth() + "x" + image.getHeight()));
    }

    /** What to share. */
    public static class ShareParams {

        private String title;
        private String url;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
