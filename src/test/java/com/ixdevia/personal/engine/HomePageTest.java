/*
 * Tests another person's profile (user 3, 李华), a company's page (user 2) and the private-message
 * screen. Each screen is started directly with the extras that the app's own pages send. Checks
 * alternate between what the screen shows and the stub server's store: follows rows, fan and
 * following counters, and messages. personIntent and messageIntent build those extras, and
 * waitStarted polls until the screen under test has started another one. The guest and error cases
 * check that nothing reached the server: no follow request and no new message.
 */
package com.ixdevia.personal.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.Store.num;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixdevia.personal.engine.framework.common.MyDialogActivity;
import com.ixdevia.personal.engine.framework.common.SendMessageActivity;
import com.ixdevia.personal.engine.framework.expert.CompanyIndexMsgActivity;
import com.ixdevia.personal.engine.framework.expert.PersonInfoActivity;
import com.ixdevia.personal.engine.framework.question.AddQuestionActivity;
import com.ixdevia.personal.engine.framework.usercenter.view.activity.UserAttentionActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A person's home page, a company's home page, a private message, and their rules. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
public class HomePageTest extends AppTest {

    @Test
    public void personPageShowsTheirTabsAndFollowsAsksAndMessages() throws Exception {
        loginPerson();
        // has_attention is false, so the page starts unfollowed and the first click turns it to
        // 已关注.
        PersonInfoActivity person = start(PersonInfoActivity.class, personIntent(false));
        waitUntil("the profile", () -> shows(person, "正高级") && shows(person, "金属材料,复合材料"));
        ViewPager pager = person.findViewById(R.id.viewpager);
        // Expected text for pager pages 1 to 5 in order; page 0 is not checked.
        String[] tabs = {"工业软件中的数据标准", "复合材料层间开裂怎么检测？", "如何提高铝合金的强度？", "应力与应变", "材料力学基础"};
        for (int i = 1; i <= tabs.length; i++) {
            pager.setCurrentItem(i);
            String text = tabs[i - 1];
            // Page i is matched with tabs[i - 1]; for example, page 3 must show "如何提高铝合金的强度？".
            View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            // A substring match, so a title inside a longer row text still counts.
            waitUntil("tab " + i, () -> texts(tab).stream().anyMatch(t -> t.contains(text)));
            // Only page 3 may show 张明; every other page must not.
            assertTrue(i == 3 || !texts(tab).contains("张明"));
        }

        TextView follow = person.findViewById(R.id.tv_attention);
        person.findViewById(R.id.rel_attention).performClick();
        waitUntil("the follow", () -> follow.getText().toString().equals("已关注"));
        assertEquals(1, num(serverUser(3), "total_fans_count"));
        // The same button toggles the follow: the second click removes it, the fan count returns
        // to 0, and no follows row points at user 3.
        person.findViewById(R.id.rel_attention).performClick();
        waitUntil("the unfollow", () -> follow.getText().toString().equals("关注"));
        assertEquals(0, num(serverUser(3), "total_fans_count"));
        assertTrue(server.store.where("follows", f -> num(f, "attention_user_id") == 3).isEmpty());

        person.findViewById(R.id.rel_ask_problem).performClick();
        // Polls rather than reading once, since the started intent may not be recorded right after
        // the click.
        Intent ask = waitStarted(person);
        assertEquals(AddQuestionActivity.class.getName(), ask.getComponent().getClassName());
        // The ask screen is given the profile owner's id and name.
        assertEquals(3, ask.getIntExtra("userId", 0));
        assertEquals("李华", ask.getStringExtra("username"));
        person.findViewById(R.id.rel_message).performClick();
        assertEquals(SendMessageActivity.class.getName(), waitStarted(person).getComponent().getClassName());
    }

    @Test
    public void companyPageFromTheFollowListUnfollowsAndAsks() throws Exception {
        loginPerson();
        UserAttentionActivity list = start(UserAttentionActivity.class,
                new Intent().putExtra("type", UserAttentionActivity.TYPE_ATTENTION));
        waitUntil("the follow list", () -> shows(list, "华材科技有限公司"));
        list.findViewById(R.id.content).performClick();
        CompanyIndexMsgActivity company = start(CompanyIndexMsgActivity.class, nextStarted(list));
        waitUntil("the company", () -> shows(company, "企业会员") && shows(company, "北京市海淀区中关村大街1号"));
        TextView follow = company.findViewById(R.id.tv_attention);
        // The page opens as already followed with one fan, because the stub data has user 1
        // following user 2.
        assertEquals("已关注", follow.getText().toString());
        assertEquals("1", ((TextView) company.findViewById(R.id.tv_fans_num)).getText().toString());

        company.findViewById(R.id.rel_attention).performClick();
        waitUntil("the unfollow", () -> follow.getText().toString().equals("关注"));
        assertTrue(server.store.where("follows", f -> num(f, "user_id") == 1 && num(f, "attention_user_id") == 2).isEmpty());
        assertEquals(0, num(serverUser(2), "total_fans_count"));
        // User 1's following count drops to 0, so this was its only follow.
        assertEquals(0, num(serverUser(1), "total_attention_count"));

        company.findViewById(R.id.rel_ask_problem).performClick();
        Intent ask = waitStarted(company);
        assertEquals(AddQuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("华材科技有限公司", ask.getStringExtra("username"));
    }

    @Test
    public void privateMessageReachesTheReceiversList() throws Exception {
        loginPerson();
        SendMessageActivity send = start(SendMessageActivity.class, messageIntent(3));
        assertTrue(shows(send, "李华"));
        ((EditText) send.findViewById(R.id.edit_content)).setText("李老师您好，想请教复合材料检测的问题。");
        send.findViewById(R.id.sub).performClick();
        // A successful send is signalled by the screen finishing itself.
        waitUntil("the letter", send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Each sent message is one row in the store; sender 1 is the logged-in person.
        List<JsonObject> inbox = server.store.where("messages", m -> num(m, "receiver_user_id") == 3);
        assertEquals(1, inbox.size());
        assertEquals(1, num(inbox.get(0), "sender_user_id"));
        assertEquals("李老师您好，想请教复合材料检测的问题。", str(inbox.get(0), "sub_title"));
    }

    @Test
    public void guestWhoFollowsOrMessagesIsAskedToLogIn() throws Exception {
        guestStart();
        // The message count is taken before any click, so any send would show up as a difference.
        int messages = serverList("messages").size();
        PersonInfoActivity person = start(PersonInfoActivity.class, personIntent(false));
        waitUntil("the profile", () -> shows(person, "正高级"));
        // Both the follow button and the message button must lead a guest to the same login prompt
        // instead of acting.
        for (int id : new int[] {R.id.rel_attention, R.id.rel_message}) {
            person.findViewById(id).performClick();
            Intent prompt = waitStarted(person);
            assertEquals(MyDialogActivity.class.getName(), prompt.getComponent().getClassName());
            MyDialogActivity dialog = start(MyDialogActivity.class, prompt);
            assertTrue(shows(dialog, "当前是游客账号，是否前往登录"));
        }
        assertFalse(server.calls.contains("POST /engine_shared/attention_user"));
        assertEquals(messages, serverList("messages").size());
    }

    @Test
    public void emptyLetterIsNotSentAndAServerRefusalIsShown() throws Exception {
        loginPerson();
        int messages = serverList("messages").size();
        // User 99 does not exist on the server, and the first click is made with empty content.
        SendMessageActivity send = start(SendMessageActivity.class, messageIntent(99));
        send.findViewById(R.id.sub).performClick();
        idle();
        assertEquals("请输入私信内容", ShadowToast.getTextOfLatestToast());
        // Empty content is rejected in the app, before any request.
        assertFalse(server.calls.contains("POST /user/send_letter"));

        ((EditText) send.findViewById(R.id.edit_content)).setText("您好");
        send.findViewById(R.id.sub).performClick();
        waitUntil("the refusal", () -> "收信用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open, unlike after a successful send.
        assertFalse(send.isFinishing());
        assertEquals(messages, serverList("messages").size());
    }

    /** The extras the expert page sends for a person. */
    private static Intent personIntent(boolean hasAttention) {
        Bundle bundle = new Bundle();
        // User id 3 is 李华, the profile that every test here opens.
        bundle.putInt("userId", 3);
        bundle.putBoolean("has_attention", hasAttention);
        return new Intent().putExtras(bundle);
    }

    /** The extras a home page sends to SendMessageActivity. */
    private static Intent messageIntent(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        // The name is always 李华, even for user id 99, so only the server can tell that the
        // receiver does not exist.
        bundle.putString("username", "李华");
        bundle.putString("headImage", "head3.png");
        return new Intent().putExtras(bundle);
    }

    private Intent waitStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda hand out the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // The intent is stored in the same call that tests it, so an intent the check has already
        // read is not lost.
        waitUntil("a started screen", () -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }
}
