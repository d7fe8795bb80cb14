package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.action.presenter.ActionDetailActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionIndexActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionJoiningActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.ActionPayActivity;
import com.ixdevia.personal.engine.framework.action.view.activity.HotelDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Events (issue #8): browse, register (A2), pay (A3), invoice (A4), success (A5), the older flow (A6, A7). */
public class ActionTest extends AppTest {

    @Before
    public void clearBus() {
        // ActionSuccessActivity posts its message sticky; a message left by another test would close the forms.
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void eventsByTypeAreSearchedAndOpened() throws Exception {
        guestStart();
        ActionIndexActivity index = start(ActionIndexActivity.class, new Intent());
        waitUntil("the events of the first type", () -> shows(index, "2021新材料学术年会"));
        assertTrue(shows(index, "学术会议") && shows(index, "培训"));

        ((SearchView) index.findViewById(R.id.filter_edit)).setQuery("检测", true);
        waitUntil("the search", () -> !shows(index, "2021新材料学术年会"));
        ((SearchView) index.findViewById(R.id.filter_edit)).setQuery("年会", true);
        waitUntil("the search", () -> shows(index, "2021新材料学术年会"));

        tapRow(index, "2021新材料学术年会");
        Intent open = nextStarted(index);
        assertEquals(1, open.getExtras().getInt("id"));
        Activity detail = start(ActionDetailActivity.class, open);
        waitUntil("the event", () -> shows(detail, "活动地址：北京国际会议中心"));
        assertTrue(shows(detail, "报名中") && shows(detail, "立即报名") && shows(detail, "0人已报名"));
        assertTrue(server.calls.contains("GET /activity/detail/1"));
    }

    @Test
    public void registrationWithHotelAndRoomIsHeldByTheServer() throws Exception {
        loginPerson();
        Activity detail = start(ActionDetailActivity.class, new Intent().putExtra("id", 1));
        waitUntil("the event", () -> shows(detail, "立即报名"));
        detail.findViewById(R.id.btn_report).performClick();
        waitUntil("the permission", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = nextStarted(detail);
        assertEquals(1, intent.getIntExtra("action_id", 0));

        ActionJoiningActivity form = start(ActionJoiningActivity.class, intent);
        waitUntil("the choices", () -> shows(form, "电话:010-88886666"));
        tap(form, R.id.ll_type);
        choose(0);
        type(form, R.id.et_name, "张明");
        tap(form, R.id.ll_gender);
        choose(0);
        type(form, R.id.et_company_name, "北京材料研究院");
        type(form, R.id.et_mobile, "13800000001");
        tap(form, R.id.ll_meeting_place);
        choose(0);
        tap(form, R.id.ll_guests_type);
        choose(0);
        tap(form, R.id.ll_hotel_reservation);
        choose(0);
        tap(form, R.id.ll_hotel_selector);
        choose(0);
        tap(form, R.id.tv_hotel_detail);
        Activity hotel = start(HotelDetailActivity.class, nextStarted(form));
        waitUntil("the hotel", () -> shows(hotel, "国际会议中心酒店"));
        tap(form, R.id.tv_hotel_check_in);
        pickDate(2027, 10, 9);
        tap(form, R.id.tv_hotel_check_out);
        pickDate(2027, 10, 12);
        tap(form, R.id.tv_hotel_room_type);
        waitUntil("the rooms", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().contains("大床房（剩余1间）"));
        choose(1);
        tap(form, R.id.btn_next);
        waitUntil("the registration", () -> shadowOf(form).peekNextStartedActivity() != null);

        Intent pay = nextStarted(form);
        assertEquals(ActionPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("activity_id", 0));
        JsonObject apply = serverList("activity_applies").get(0);
        assertEquals("张明", str(apply, "name"));
        assertEquals("1", str(apply, "user_id"));
        assertEquals("2", str(apply, "hotel_room_id"));
        assertEquals("2027-10-09", str(apply, "date_check_in"));
        assertEquals("1", str(apply, "review_status_id"));
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the list row that shows the text, as a finger on its content view. */
    private static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view.getId() != R.id.content) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the item at the position of the list dialog showing now. */
    private static void choose(int position) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        idle();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
