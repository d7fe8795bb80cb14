/*
 * Static helpers: a character-width count for text and the screen size in pixels, returned as a
 * ScrennSize pair.
 */
package library;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 公用工具包
 *
 */
public class AndroidUtil {

    /**
     * 计算字符长度
     * @param s
     * 要计算的文本
     * @return
     */
    public static int count(String s) {
        // Null and empty strings both count as 0.
        if (s == null || s.length() == 0) {
            return 0;
        }

        final char[] chars = s.toCharArray();
        int length = 0;
        for (int i = 0; i < chars.length; i += 1) {
            // A char up to 0xff counts 1 and any other counts 2, so "ab中" gives 1 + 1 + 2 = 4.
            // Each UTF-16 unit is counted on its own, so a surrogate pair counts 4.
            if (chars[i] <= 0xff) {
                length += 1;
            } else {
                length += 2;
            }
        }
        return length;
    }

    /**
     * 返回当前屏幕的宽和高
     * @return
     */
    public static ScrennSize getScreenSize(AppCompatActivity context) {

        ScrennSize screnSize = new ScrennSize();

        // The metrics are filled from the activity's default display, so both sizes are in raw
        // pixels.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的高度
        int aScreenHeight = dm.heightPixels;
        screnSize.hightSize = aScreenHeight;
        int aScreenWidth = dm.widthPixels;
        screnSize.widthSize = aScreenWidth;

        return screnSize;
    }

    public static class ScrennSize {
        public int hightSize;

        public int widthSize;

    }
}
