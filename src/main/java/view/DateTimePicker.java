/*
 * Wraps a pickerview TimePickerView so it shows only the columns for one of four date formats and
 * turns the chosen date into a string in that format. The constructor sets up the builder's select
 * and cancel callbacks, then changes the shown columns and labels for the chosen format, then
 * builds the picker once into the public timePickerView field, which callers then show. On select,
 * the string goes to the listener along with the given TextView when a listener exists. Otherwise
 * it is written into the view passed to the callback.
 */
package view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

import presenter.DateTimePickerPresenter;

public class DateTimePicker {


    /**
     * Built once at the end of the constructor. Callers show the picker through this field.
     */
    public TimePickerView timePickerView;
    private TimePickerView.Builder builder;
    /**
     * 时间选择控件
     *
     * @param context
     * @param textView              时间日期显示视图
     * @param onDateTimePickListener 时间日期回调处理，为空时直接给被选中的视图赋值
     * @param dateFormat            "yyyy-MM-dd","yyyy-MM-dd HH:mm","yyyy-MM","yyyy"
     */
    @SuppressLint("SimpleDateFormat")
    public DateTimePicker(Context context, final TextView textView, DateTimePickerPresenter.OnDateTimePickListener onDateTimePickListener, String dateFormat) {
        builder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With a listener, the TextView passed to the constructor is handed back with the
                // string. Without one, the text is written into the view the picker hands to
                // onTimeSelect, which must therefore be a TextView.
                if (onDateTimePickListener != null) {
                    // The format is compared exactly against four strings. Any other value sends
                    // no callback and sets no text, though the picker still opens with the default
                    // columns.
                    if (dateFormat.equals("yyyy-MM-dd")) {
                        onDateTimePickListener.onDateTimeSelected(textView, getDate(date));
                    } else if (dateFormat.equals("yyyy-MM-dd HH:mm")) {
                        onDateTimePickListener.onDateTimeSelected(textView, getTime(date));
                    } else if (dateFormat.equals("yyyy-MM")) {
                        onDateTimePickListener.onDateTimeSelected(textView, getMonth(date));
                    } else if (dateFormat.equals("yyyy")) {
                        onDateTimePickListener.onDateTimeSelected(textView, getYear(date));
                    }

                } else {
                    TextView tv = (TextView) v;
                    if (dateFormat.equals("yyyy-MM-dd")) {
                        tv.setText(getDate(date));
                    } else if (dateFormat.equals("yyyy-MM-dd HH:mm")) {
                        tv.setText(getTime(date));
                    } else if (dateFormat.equals("yyyy-MM")) {
                        tv.setText(getMonth(date));
                    } else if (dateFormat.equals("yyyy")) {
                        tv.setText(getYear(date));
                    }

                }
            }

            @Override
            public void onTimeCancel() {
                // With no listener, cancelling does nothing.
                if (onDateTimePickListener != null) {
                    onDateTimePickListener.onDateTimeCanceled();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "点", "分", "");
        // The default set on the builder above shows the year, month and day columns labelled 年, 月
        // and 日. It stays in place for "yyyy-MM-dd" and for any unknown format. Each branch here
        // replaces both the columns and the labels, so for "yyyy-MM" only the year and month
        // columns remain, and only the month is labelled.
        if ("yyyy-MM-dd HH:mm".equals(dateFormat)) {
            builder.setType(new boolean[]{true, true, true, true, true, false}).setLabel("", "", "", "点", "分", "");
        } else if ("yyyy-MM".equals(dateFormat)) {
            builder.setType(new boolean[]{true, true, false, false, false, false}).setLabel("", "月", "", "", "", "");
        } else if ("yyyy".equals(dateFormat)) {
            builder.setType(new boolean[]{true, false, false, false, false, false}).setLabel("", "", "", "", "", "");
        }
        // The builder options set before this line, including the format-specific ones, are fixed
        // into the picker here, along with the divider colour, the content text size and the
        // background.
        timePickerView = builder.isCenterLabel(false).setDividerColor(Color.DKGRAY).setContentSize(21).setBackgroundId(0xFFFFFF).setDecorView(null).build();
    }


    /**
     * Each helper creates a new SimpleDateFormat per call, using the default locale and time zone.
     * The pattern matches the format name, so "yyyy-MM" gives a four-digit year, a dash and a
     * two-digit month.
     */
    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    private static String getDate(Date date) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @SuppressLint("SimpleDateFormat")
    private static String getMonth(Date date) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    @SuppressLint("SimpleDateFormat")
    private static String getYear(Date date) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("yyyy").format(date);
    }

}
