/*
 * Runs a chat screen with one peer. It reads the peer from the launch extras, loads stored history
 * in pages of lineSize rows, and sends text, voice, picture and location messages. Each send
 * follows one order: build a DBMessage marked failed with message_status 2, append it to
 * messageList and scroll, write the conversation summary through saveLastMessage, store the row
 * with MessageHelper.saveSendMessage, then hand it to an uploader along with the returned local
 * id. Upload callbacks set status 1 on success or 0 on failure, post to mHandler so the list
 * refreshes, and update the stored row. The one exception is an OSS upload that returns an empty
 * path, which only shows a toast. The peer fields and the current instance are static, so the
 * accessors, the callbacks and onHeadEvent all read the values of the most recently created
 * screen.
 */
package activity;

import adapter.BaseChatAdapter;
import adapter.FragmentAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import api.FilePathCallback;
import api.GenericCallback;
import api.HttpHelper;
import api.StringCallback;
import api.ToastCallback;

import businessLogic.MessageLogic;

import cn.net.ixdevia.R;

import com.raizlabs.android.dbflow.data.Blob;
import com.viewpagerindicator.CirclePageIndicator;

import configuration.Config;

import constant.Constant;

import dbmodels.DBMessage;
import dbmodels.DBMessageList;
import dbmodels.MessageResult;

import fragment.BaseBottomNewsFragment;
import fragment.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import library.DateHelper;
import library.FileHelper;
import library.ImageHelper;
import library.MessageHelper;
import library.OssFileHelper;
import library.PermissionsHelper;
import library.ToastHelper;

import models.BaseNewsBottomItem;
import models.BaseUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.IPresenter;
import presenter.PermissionPresenter;

import view.AudioManager;
import view.AudioRecordButton;
import view.CustomViewPager;
import view.FaceEditText;

/**
 *   消息聊天界面
 */
public abstract class BaseChatActivity extends BaseActivity implements View.OnClickListener, BaseBottomNewsFragment.CallBack, PermissionPresenter.OnRequestPermissionsListener, BaseChatAdapter.onClickListener {

    /**
     * Shows messageList through chatAdapter. The loadLayout header sits above it while older pages
     * may remain.
     */
    private ListView chat_listview;

    //表情信息输入框
    private FaceEditText ed_content;

    //底部栏UI组件
    private ImageView iv_expression;

    /**
     * Holds the panels under the input row. onWindowFocusChanged hides it, and the back key hides
     * it when it is visible.
     */
    private FrameLayout bottom_layout;

    /**
     * Panel holding menu_pager. It is hidden on every window focus change.
     */
    private RelativeLayout menu_layout;

    /**
     * Panel holding face_pager, whose measured height is also used to size menu_pager.
     */
    private RelativeLayout face_layout;

    //消息发送按钮
    private TextView tv_sendmsg;

    //标题栏对象
    protected TextView tv_top;

    /**
     * Found in initView and otherwise left for subclasses to use.
     */
    protected RelativeLayout ixdevia_head_bar;

    //返回按钮
    private ImageView return_btn;

    //加载历史消息的topSortId
    private long top_sort_id = 0;

    /**
     * List header with a small spinner. It is added when a full page of history loads and removed
     * once a shorter or empty page comes back.
     */
    private LinearLayout loadLayout;

    //语音按钮对象
    private AudioRecordButton down_talk ;

    /**
     * Spinner shown inside loadLayout.
     */
    private ProgressBar loadInfo;

    //聊天对象
    private DBMessageList chatUser;

    /**
     * First visible position from the latest onScroll call, or -1 before the first one. Paging
     * only starts when this is 0.
     */
    private int firstItem = -1;

    //消息记录集合
    private List<DBMessage> messageList = new ArrayList<>();

    /**
     * The history load started by iniitialize. A previous one is cancelled and dropped before a
     * new one starts.
     */
    private AsyncTaskMessage asyncTaskMessage = null;

    /**
     * Page size for history queries. The first load and each scroll-to-top load ask for 20 rows,
     * and a page of exactly 20 is treated as a sign that older rows may remain.
     */
    private static final int lineSize = 20;

    /**
     * Request code for BaseImgViewerActivity, which returns one path under image_url. The camera
     * flow also ends here once the viewer returns.
     */
    private static final int SEND_PHOTO = 101;

    /**
     * Request code for BasePhotoAlbumActivity, which returns a list of paths under image_folder.
     */
    private static final int PHOTO_IMAGE_FOLDER = 102;

    /**
     * Request code whose result carries map_path, mlatitude, mlongitude and address for a location
     * message.
     */
    private static final int SEND_MAP = 103;

    /**
     * Snapshot path from the latest SEND_MAP result. It is kept in a field together with
     * mlatitude, mlongitude and address.
     */
    private String path;

    /**
     * File the camera writes to, as returned by ImageHelper.openCamera. It is saved in
     * onSaveInstanceState so the camera result can still find it after the activity is recreated.
     */
    private File picture;

    /**
     * Latitude from the latest SEND_MAP result, or 0 when the extra is absent.
     */
    private double mlatitude;

    /**
     * Longitude from the latest SEND_MAP result, or 0 when the extra is absent.
     */
    private double mlongitude;

    /**
     * Address text from the latest SEND_MAP result.
     */
    private String address;

    /**
     * True while a permission request made from multiFunction should resume its action in
     * OnRequestPermissions. It is cleared when the camera or album actually opens.
     */
    private boolean manual;

    /**
     * Peer id. It is static, so the getters and the code going through chatActivity see the peer
     * of the latest chat. onCreate sets it from the DBMessageList extra or from the plain extras.
     */
    protected static long user_id;

    /**
     * Peer name. It is shown in the title and stored as the title of each outgoing message.
     */
    private static String user_name = "";

    /**
     * Peer avatar. It is set as the target avatar on new picture, map and voice messages, and used
     * as the fallback in saveLastMessage.
     */
    private static String head_image_path = "";

    /**
     * Created while the activity is constructed on the main thread, so the messages it receives
     * are handled there. The send and upload callbacks post to it to refresh the list.
     */
    private ChatActivityHandler mHandler = new ChatActivityHandler();

    /**
     * Turns a finished recording into a voice message.
     */
    private VoiceOnFishLisenter voiceOnFishLisenter = new VoiceOnFishLisenter();

    /**
     * Tracks the first visible row and loads older history when scrolling stops at the top.
     */
    private ListViewOnScrollListener listViewOnScrollListener = new ListViewOnScrollListener ();

    /**
     * True when the pending storage request came from the camera path, so the grant opens the
     * camera rather than the album.
     */
    private boolean cameraStorage=false;

    /**
     * Set to true when the album opens after a storage grant.
     */
    private boolean pictureStorage=false;

    /**
     * Logged-in user, read for the sender id, name and avatar of each outgoing message.
     */
    private BaseUser baseUser;

    /**
     * Emoji pager. Its measured height is copied to menu_pager.
     */
    private CustomViewPager  face_pager;

    /**
     * Function menu pager, holding one BaseBottomNewsFragment page.
     */
    private ViewPager menu_pager;

    /**
     * Dot indicator bound to menu_pager.
     */
    private CirclePageIndicator menu_indicator;

    /**
     * Pages for menu_pager.
     */
    private List<BaseFragment> menuFragment;

    /**
     * Created when the first load finishes and again for each older page. It stays null until the
     * first load completes, and every send path reads its count.
     */
    private BaseChatAdapter chatAdapter;

    /**
     * Root container, found in initView for use by subclasses.
     */
    protected FrameLayout root_layout;

    /**
     * Set in onCreate to the newest instance and returned by getInstance. The upload callbacks,
     * onHeadEvent and the BaseUser lookups go through it.
     */
    private static BaseChatActivity chatActivity;


    /**
     * Visible only when Config.hasMessageVideo is set. Its click goes to
     * onFoloatButtonListener.onClickVideo.
     */
    private ImageView videoChatButton;

    /**
     * Visible only when Config.hasMessageVideo is set. Its click goes to
     * onFoloatButtonListener.onClickGift.
     */
    private ImageView giftButton;

    /**
     * Returns the most recently created chat screen, or null before any onCreate has run.
     */
    public static BaseChatActivity getInstance () {
        return chatActivity;
    }

    /**
     * Finds the views, registers for events, records the peer from the extras, and only then
     * starts the history load.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The next call replaces this mode, so the window ends up with resize plus a hidden
        // keyboard on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.ixdevia_chat_layout);
        // Must run before the extras are read, because the title view is filled from them.
        initView ();
        // Registered here and unregistered in onDestroy. onHeadEvent receives posted DBMessage
        // objects.
        EventBus.getDefault().register(this);
        chatActivity=this;
        // With no extras, the title and the history load are skipped, and chatAdapter stays null.
        Bundle bundle = getIntent().getExtras();
        if (null!= bundle) {
            // A serialized DBMessageList takes priority, and its target fields name the peer.
            // Otherwise the plain user_id, user_name and head_image_path extras are read, with
            // user_id becoming 0 if it is missing.
            chatUser  = (DBMessageList) bundle.getSerializable("dbMessageList");
            if (null!=chatUser) {
                user_id = chatUser.target_user_id;
                user_name = chatUser.target_user_name;
                head_image_path = chatUser.target_head_image_path;
            }else {
                user_id =  bundle.getLong("user_id");
                user_name = bundle.getString("user_name");
                head_image_path = bundle.getString("head_image_path");
            }
            tv_top.setText(user_name);
            // Starts the history load. The adapter is only created when that load finishes.
            iniitialize ();
        }
    }

    /**
     * Finds the views and shows or hides the gift and video buttons according to
     * Config.hasMessageVideo. It also creates the single PermissionPresenter that later requests
     * reach as presenters[0].
     */
    private void initView () {
        chat_listview = (ListView) findViewById(R.id.chat_listview);
        ed_content = (FaceEditText) findViewById(R.id.ed_content);
        tv_top = (TextView) findViewById(R.id.ixdevia_top_text);
        down_talk = (AudioRecordButton) findViewById(R.id.down_talk);
        tv_sendmsg = (TextView) findViewById(R.id.tv_sendmsg);
        menu_pager = (ViewPager) findViewById(R.id.menu_pager);
        menu_indicator = (CirclePageIndicator) findViewById(R.id.menu_indicator);
        face_pager = (CustomViewPager  ) findViewById(R.id.face_pager);
        menu_layout = (RelativeLayout) findViewById(R.id.menu_layout);
        bottom_layout = (FrameLayout) findViewById(R.id.bottom_layout);
        face_layout = (RelativeLayout) findViewById(R.id.face_layout);
        iv_expression = (ImageView) findViewById(R.id.iv_expression);
        return_btn = (ImageView) findViewById(R.id.ixdevia_return);
        ixdevia_head_bar = (RelativeLayout) findViewById(R.id.ixdevia_head_bar);
        this.videoChatButton = (ImageView) findViewById(R.id.videoChatButton);
        this.giftButton = (ImageView) findViewById(R.id.giftButton);
        if (Config.hasMessageVideo){
            this.videoChatButton.setVisibility(View.VISIBLE);
            this.giftButton.setVisibility(View.VISIBLE);
        } else {
            this.videoChatButton.setVisibility(View.GONE);
            this.giftButton.setVisibility(View.GONE);
        }
        root_layout = (FrameLayout) findViewById(R.id.root_layout);
        // presenters is inherited from BaseActivity. This array has one slot, so every request in
        // this class goes through index 0.
        int[] permissionIds = new int[]{3};
        presenters = new IPresenter[1];
        presenters[0] = new PermissionPresenter(this, permissionIds);
    }

    /**
     * Builds the loading header and the function menu, attaches the listeners, then starts a fresh
     * history load. It runs only after the peer id is known, because the load query uses user_id.
     */
    private void iniitialize () {
        loadLayout = new LinearLayout(this);
        loadLayout.setGravity(Gravity.CENTER);
        loadInfo = new ProgressBar(this, null, android.R.attr.progressBarStyleSmall);
        loadLayout.addView(loadInfo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Set before the load starts, because doInBackground reads baseUser for the logged-in id.
        this.baseUser=BaseUser.getInstance();
        menuFragment=new ArrayList<>();
        // The fragment reports item taps back to multiFunction through this callback.
        BaseBottomNewsFragment baseBottomNewsFragment=new BaseBottomNewsFragment();
        baseBottomNewsFragment.setCallBack(this);
        menuFragment.add(baseBottomNewsFragment);
        FragmentAdapter fragmentAdapter= new FragmentAdapter(getSupportFragmentManager(),menuFragment);
        menu_pager.setAdapter(fragmentAdapter);
        menu_indicator.setViewPager(menu_pager);
        initListenenr ();
        // Any earlier load is cancelled and dropped before a new one is created.
        if (asyncTaskMessage != null) {
            asyncTaskMessage.cancel(true);
            asyncTaskMessage = null;
        }
        asyncTaskMessage = new AsyncTaskMessage();
        asyncTaskMessage.execute();
    }

    /**
     * TODO 因为和表情大小不一致会出现底部留白,所以需要进行重新设置布局大小
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost, so all three panels are
        // hidden each time. The copied height is face_pager's measured height, which is 0 before
        // layout.
        ViewGroup.LayoutParams params = menu_pager.getLayoutParams();
        params.height = face_pager.getHeight();
        menu_pager.setLayoutParams(params);
        menu_layout.setVisibility(View.GONE);
        face_layout.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.GONE);
    }

    /**
     * Wires the list touch, scroll and record listeners and the click handler. Recording only
     * starts through the long-click below.
     */
    private void initListenenr(){
        chat_listview.setOnTouchListener(getOnTouchListener());
        chat_listview.setOnScrollListener(listViewOnScrollListener);
        down_talk.setOnFinishedRecordListener(voiceOnFishLisenter);
        tv_sendmsg.setOnClickListener(this);
        return_btn.setOnClickListener(this);
        this.giftButton.setOnClickListener(this);
        this.videoChatButton.setOnClickListener(this);
//        配合触摸事件,当用户进行长按的时候才会触发
        down_talk.
                setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
//                        录音前先检查录音权限
                        if (PermissionsHelper.hasPermissions(BaseChatActivity.this, Constant.Permission.AudioPERMISSIONS)){
                            // Both the runtime permission and AudioManager.isHasPermission must
                            // pass. If the second check fails, nothing happens.
                            if (AudioManager.isHasPermission()) {
                                down_talk.startRecord();
                            }
                        } else {
                            // Asks again after the toast closes. Request code 6 matches the
                            // recording branch in OnRequestPermissions.
                            ToastHelper.toastShow(BaseChatActivity.this, "请打开麦克风权限", new ToastCallback() {
                                @Override
                                public void onComplete() {
                                    ((PermissionPresenter)presenters[0]).requestPermission(6);
                                }
                            });
                        }
                        // Returning false leaves the long press unconsumed, so other handlers on
                        // the button still receive it.
                        return false;
                    }
                });
    }


    /**
     * Handles the return, send, gift and video buttons. Sending text follows the shared order:
     * show the message, save the summary, store the row, then post it with the local id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ixdevia_return){
            finish();
        }else if (v.getId()==R.id.tv_sendmsg){
//            首先要进行回调告知点击了send按钮
            if (onFoloatButtonListener.class.isAssignableFrom(getClass())){
                ((onFoloatButtonListener) BaseChatActivity.this).onClickSendContent();
            }
            // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
            if (!"".equals(ed_content.getText().toString().trim())) {
                DBMessage dbMessage = new DBMessage();
                dbMessage.sub_title = ed_content.getText().toString();
                dbMessage.receiver_user_id = user_id;
                dbMessage.sender_user_id = baseUser.getUser_id(chatActivity);
                dbMessage.target_user_id = user_id;
                dbMessage.login_user_id = baseUser.getUser_id(chatActivity);
                dbMessage.sender_head_image_path = baseUser.getHead_image_path(chatActivity);
                dbMessage.sender_user_name = baseUser.getUser_name(chatActivity);
                dbMessage.title = user_name;
                // The message starts as failed with status 2. The send callback changes it to
                // status 1 and failed false, or to status 0.
                dbMessage.failed = true;
                dbMessage.message_type_group_id = 1;
                dbMessage.chat_type_id = 1;
                dbMessage.message_status = 2;
                long simpleTime = (System.currentTimeMillis());
                // A gap of 5 minutes or more since the last row shows a time label. Example: a
                // last row at 10:00 and now 10:07:30 gives 450000 ms, which is 7 whole minutes, so
                // show_time is true. 10:04:59 gives 4, so it is false. A last row without
                // date_created counts the whole epoch time as the gap, and an empty adapter always
                // shows the time. The same rule repeats in each send path.
                if (chatAdapter.getCount() > 0) {
                    DBMessage last_dbMessage = (DBMessage) chatAdapter.getItem(chatAdapter.getCount() - 1);
                    long time = TextUtils.isEmpty(last_dbMessage.date_created) ? simpleTime : simpleTime - DateHelper.stringToDate("yyyy-MM-dd HH:mm", last_dbMessage.date_created).getTime();
                    long timeH = time / 60 / 1000;
                    if (timeH >= 5) {
                        dbMessage.show_time = true;
                    } else
                        dbMessage.show_time = false;
                }else
                    dbMessage.show_time = true;
                dbMessage.date_created = DateHelper.longToDate(simpleTime);
                messageList.add(dbMessage);
                chatAdapter.notifyDataSetChanged();
                chat_listview.setSelection( chat_listview.getCount() - 1);
                ed_content.setText("");
                // saveLastMessage reads the adapter's last item, so it runs after the append.
                // saveSendMessage returns the local row id that the send task later updates.
                saveLastMessage();
                long message_id  = MessageHelper.saveSendMessage(dbMessage) ;
                TextSendAsyncTask textSendAsyncTask = new TextSendAsyncTask ();
                // execute uses AsyncTask's default serial executor. The picture, map and voice
                // sends each use a new cached pool instead.
                textSendAsyncTask.execute(dbMessage, message_id);
            } else {
                // Warns and clears any whitespace left in the field.
                ToastHelper.warning(this,"请输入内容");
                ed_content.setText("");
            }
        } else if (v.getId() == R.id.giftButton){
//            礼物按钮的点击,由实现了onFoloatButtonListener接口的子类处理
            if (onFoloatButtonListener.class.isAssignableFrom(getClass())){
                ((onFoloatButtonListener) BaseChatActivity.this).onClickGift();
            }
        } else if (v.getId() == R.id.videoChatButton){
//            点击视频聊天
            if (onFoloatButtonListener.class.isAssignableFrom(getClass())){
                ((onFoloatButtonListener) BaseChatActivity.this).onClickVideo(user_id);
            }
        }
    }


    /**
     * Routes picker, album, map and camera results into the matching send path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEND_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // This local variable shadows the path field. This branch leaves the map fields
                // untouched.
                String path = data.getStringExtra("image_url");
                sendPictureMessage(path);
            }
        } else if (requestCode == PHOTO_IMAGE_FOLDER) {
            // Any exception from reading the extras or sending, such as one caused by a null data,
            // is printed and ends the loop. Paths already sent stay sent.
            try {
                if (resultCode == Activity.RESULT_OK ) {
                    ArrayList<String> mArrayList = data.getStringArrayListExtra("image_folder");
                    if (mArrayList != null && mArrayList.size() > 0) {
                        // Each returned path becomes its own picture message, sent in list order.
                        for (int i = 0; i < mArrayList.size(); i++)
                            sendPictureMessage(mArrayList.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SEND_MAP) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Missing coordinates default to 0. sendMapMessage takes longitude before
                // latitude, which matches the argument order used here.
                path = data.getStringExtra("map_path");
                mlatitude = data.getDoubleExtra("mlatitude", 0);
                mlongitude = data.getDoubleExtra("mlongitude", 0);
                address = data.getStringExtra("address");
                sendMapMessage(path, mlongitude, mlatitude, address);
            }
        } else if (requestCode == 546) {
            // 546 is the request code passed to ImageHelper.openCamera in this class.
            // RESULT_CANCELED is 0, so any other result, RESULT_OK (-1) included, opens the image
            // viewer on picture. The viewer's result comes back as SEND_PHOTO.
            if (resultCode != 0) {
                Intent lIntent = new Intent(this, BaseImgViewerActivity.class);
                lIntent.putExtra("image_url", picture.getPath());
                startActivityForResult(lIntent, SEND_PHOTO);
            }
        }
    }

    /**
     * Only a first back press, not a repeat, is intercepted.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The whole softInputMode value, adjust bits included, is compared, so only a value of
            // 0 takes the keyboard branch.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //软键盘状态
            int state = getWindow().getAttributes().softInputMode;
            // 隐藏输入法
            if (state == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                return true;
            }else {
                // Otherwise a visible bottom panel is closed and the expression icon is reset. The
                // key is consumed in both cases, and only when neither applies does it fall
                // through to the default handling.
                if (bottom_layout.getVisibility() == View.VISIBLE) {
                    bottom_layout.setVisibility(View.GONE);
                    iv_expression.setImageResource(R.drawable.iv_face);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles taps from the function menu: id 2 starts the camera, id 3 opens the album and id 4
     * calls the video hook. If a permission is missing, a toast is shown, then a request is made
     * and manual is set so that OnRequestPermissions can resume the action.
     */
    @Override
    public void multiFunction(BaseNewsBottomItem newsBottomItem) {
        if (newsBottomItem.getId()== 2){
            boolean camera = PermissionsHelper.hasPermissions(this, Constant.Permission.CameraPERMISSIONS);
            boolean storage = PermissionsHelper.hasPermissions(this, Constant.Permission.StoragePERMISSIONS);
            if (camera) {
                if (storage) {
                    // Stores the target file in picture for the 546 result and clears manual,
                    // since no request is pending.
                    picture = ImageHelper.openCamera ( chatActivity,546);
                    manual=false;
                }else
                    ToastHelper.toastShow(this, "请打开存储权限", new ToastCallback() {
                        @Override
                        public void onComplete() {
                            ((PermissionPresenter)presenters[0]).requestPermission(3);
                            // cameraStorage tells OnRequestPermissions that this storage grant
                            // should lead to the camera.
                            manual=true;
                            cameraStorage=true;
                        }
                    });
            }else {
                ToastHelper.toastShow(this, "请打开拍照权限", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        ((PermissionPresenter)presenters[0]).requestPermission(4);
                        // Request 4 asks for the camera. OnRequestPermissions still checks storage
                        // before opening it.
                        manual=true;
                    }
                });
            }
        }else if (newsBottomItem.getId()== 3){
            boolean storage = PermissionsHelper.hasPermissions(this, Constant.Permission.StoragePERMISSIONS);
            if (storage) {
                Intent intent = new Intent(this, BasePhotoAlbumActivity.class);
                // The chosen paths come back as PHOTO_IMAGE_FOLDER.
                startActivityForResult(intent, PHOTO_IMAGE_FOLDER);
            }else
                ToastHelper.toastShow(this, "请打开存储权限", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        ((PermissionPresenter)presenters[0]).requestPermission(3);
                        manual=true;
                        // Cleared so that this storage grant opens the album, not the camera.
                        cameraStorage=false;
                    }
                });
        }else if (newsBottomItem.getId()== 4){
//            视频聊天由实现了onFoloatButtonListener接口的子类处理
            if (onFoloatButtonListener.class.isAssignableFrom(getClass())){
                ((onFoloatButtonListener) BaseChatActivity.this).onClickVideo(user_id);
            }
        }
    }

    /**
     * Posts a text message. Both callbacks write the updated message to the row given by the local
     * id and refresh the list through mHandler. A successful reply fills in message_id, the type
     * ids, and the peer's name and avatar.
     */
    private class TextSendAsyncTask extends AsyncTask<Object, Void, Void> {

        private long id;

        private DBMessage dbMessage;

        @Override
        protected Void doInBackground(Object... params) {
            dbMessage = (DBMessage) params[0];
            // params[1] is a boxed Long from execute, and the cast unboxes it.
            id = (long) params[1];
            HashMap map = new HashMap<>();
            // receiver_user_id is sent as a string here.
            map.put("receiver_user_id", "" + user_id);
            map.put("text", dbMessage.sub_title);
            MessageLogic.api_message_send_text(chatActivity, map, MessageResult.class, new GenericCallback() {
                @Override
                public void onSuccess(Object object) {
                    MessageResult messageResult = (MessageResult) object;
                    dbMessage.message_id = messageResult.getMessage_id();
                    dbMessage.message_type_id = messageResult.getMessage_type_id();
                    dbMessage.message_type_group_id = messageResult.getMessage_type_group_id();
                    dbMessage.target_user_name = messageResult.getTarget_user_name();
                    dbMessage.target_head_image_path = messageResult.getTarget_head_image_path();
                    dbMessage.failed = false;
                    dbMessage.message_status = 1;
                    // The refresh goes through mHandler, whose handler runs on the main thread.
                    mHandler.sendEmptyMessage(100);
                    MessageHelper.updateMessage(dbMessage, id);
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    dbMessage.failed = true;
                    dbMessage.message_status = 0;
                    mHandler.sendEmptyMessage(100);
                    MessageHelper.updateMessage(dbMessage, id);
                }
            });
            return null;
        }
    }

    /**
     * Any touch on the list hides the keyboard. Returning false lets the list still scroll and
     * handle clicks.
     */
    private View.OnTouchListener getOnTouchListener() {

        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(BaseChatActivity.this);
                return false;
            }
        };
    }

    /**
     * The context must be an Activity. The keyboard is hidden only when the input method is active
     * and a view holds focus, because the window token comes from that view.
     */
    public void hideKeyboard(Context context) {
        Activity activity = (Activity)context;
        if (null != activity) {
            InputMethodManager inputMethodManager=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        0);
            }
        }
    }

    /**
     * Uploads a copy of the map snapshot decoded at 200 by 200, then sends a location message with
     * the returned path. An empty upload response marks the message failed without calling the
     * send API.
     */
    private class MapSendAsyncTask extends AsyncTask<Object, Void, Void> {

        private long id = 0;

        private DBMessage dbMessage;

        private File file;

        @Override
        protected Void doInBackground(Object... params) {
            dbMessage = (DBMessage) params[0];
            id = (long) params[1];
            // The scaled bitmap is written to a file named after the current millisecond time, and
            // that file is what gets uploaded.
            Bitmap mbitmap = ImageHelper.decodeScaleImage(dbMessage.location_map_path, 200, 200);
            file = ImageHelper.getBitmapToFile(mbitmap,  "" + System.currentTimeMillis());
            HttpHelper.uploadFile(chatActivity, Constant.Token.Login, file, new FilePathCallback() {
                @Override
                public void onSuccess(String response) {
                    if (!"".equals(response)) {
                        HashMap map = new HashMap<>();
                        // receiver_user_id goes in as a long here, unlike in the text and photo
                        // sends. The coordinates are the strings stored on the message.
                        map.put("receiver_user_id", user_id);
                        map.put("path", response);
                        map.put("latitude", "" + dbMessage.location_latitude);
                        map.put("longitude", "" + dbMessage.location_longitude);
                        map.put("location", dbMessage.location_address);
                        MessageLogic.api_message_send_location(chatActivity, map, MessageResult.class, new GenericCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                MessageResult messageResult = (MessageResult) object;
                                dbMessage.location_map_path = messageResult.getLocation_map_path();
                                dbMessage.location_longitude = messageResult.getLocation_longitude();
                                dbMessage.location_latitude = messageResult.getLocation_latitude();
                                dbMessage.message_id = messageResult.getMessage_id();
                                dbMessage.message_type_id = messageResult.getMessage_type_id();
                                dbMessage.message_type_group_id = messageResult.getMessage_type_group_id();
                                dbMessage.target_head_image_path = messageResult.getTarget_head_image_path();
                                dbMessage.target_user_name = messageResult.getTarget_user_name();
                                dbMessage.failed = false;
                                dbMessage.message_status = 1;
                                mHandler.sendEmptyMessage(100);
                                MessageHelper.updateMessage(dbMessage, id);
                            }
                            @Override
                            public void onFail(int errorCode, String msg) {
                                dbMessage.failed = true;
                                dbMessage.message_status = 0;
                                // A bare Message works the same as sendEmptyMessage, because the
                                // handler reads neither what nor obj.
                                Message mms = new Message();
                                mms.obj = id;
                                mHandler.sendMessage(mms);
                                MessageHelper.updateMessage(dbMessage, id);
                            }
                        });
                    } else {
                        dbMessage.message_status = 0;
                        dbMessage.failed = true;
                        mHandler.sendEmptyMessage(100);
                        MessageHelper.updateMessage(dbMessage, id);
                    }
                    // This runs after the send request is issued, in both branches. The uploaded
                    // file's bytes replace location_map_data, and then the file is removed.
                    if (file.exists()) {
                        byte[] byteSrc = FileHelper.getBytes(file.getPath());
                        dbMessage.location_map_data = new Blob(byteSrc);
                        file.delete();
                    }
                }
            });
            return null;
        }
    }

    /**
     * Builds a location message from the map result and stores a screen-sized preview in
     * location_map_data. It then shows and saves the message and uploads it on its own executor.
     */
    private void sendMapMessage(String location_map_path, double longitude, double latitude, String location_address) {
        final DBMessage dbMessage = new DBMessage();
        // Coordinates are kept as strings, so a missing extra becomes "0.0".
        dbMessage.location_latitude = "" + latitude;
        dbMessage.location_longitude = "" + longitude;
        dbMessage.location_address = location_address;
        dbMessage.location_map_path = location_map_path;
        dbMessage.receiver_user_id = user_id;
        dbMessage.sender_user_id = baseUser.getUser_id(chatActivity);
        dbMessage.target_user_id = user_id;
        dbMessage.login_user_id = baseUser.getUser_id(chatActivity);
        dbMessage.sender_head_image_path = baseUser.getHead_image_path(chatActivity);
        dbMessage.sender_user_name = baseUser.getUser_name(chatActivity);
        dbMessage.title = user_name;
        dbMessage.chat_type_id = 4;
        dbMessage.message_type_group_id = 1;
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay().getWidth();
        // The preview width is the screen width minus 110 pixels, and the height is 0.6 of that.
        // On a 1080-pixel-wide screen this asks for 970 by 582.
        Bitmap map = ImageHelper.decodeScaleImage(location_map_path, wm.getDefaultDisplay().getWidth() - 110, (int) ((wm.getDefaultDisplay().getWidth() - 110) * 0.6));
        File compressFile = ImageHelper.getBitmapToFile(map,  "" + System.currentTimeMillis());
        byte[] byteSrc = FileHelper.getBytes(compressFile.getPath());
        // The bytes are read before the temporary file is deleted.
        dbMessage.location_map_data = new Blob(byteSrc);
        if (compressFile.exists())
            compressFile.delete();
        long simpleTime = ( System.currentTimeMillis());
        if (chatAdapter.getCount() > 0) {
            DBMessage last_dbMessage = (DBMessage) chatAdapter.getItem(chatAdapter.getCount() - 1);
            long time = TextUtils.isEmpty(last_dbMessage.date_created) ? simpleTime : simpleTime - DateHelper.stringToDate("yyyy-MM-dd HH:mm", last_dbMessage.date_created).getTime();
            long timeH = time / 60 / 1000;
            if (timeH >= 5) {
                dbMessage.show_time = true;
            } else
                dbMessage.show_time = false;
        }else
            dbMessage.show_time = true;
        // Uses the static peer avatar until the server reply replaces it.
        dbMessage.target_head_image_path = head_image_path;
        dbMessage.date_created = DateHelper.longToDate(simpleTime);
        dbMessage.message_status = 2;
        dbMessage.failed=true;
        messageList.add(dbMessage);
        chatAdapter.notifyDataSetChanged();
        chat_listview.setSelection(
                    chat_listview.getCount() - 1);
        saveLastMessage();
        long message_id = MessageHelper.saveSendMessage(dbMessage);
        MapSendAsyncTask mapSendAsyncTask = new MapSendAsyncTask();
        // A new cached pool for each send lets several uploads run at once instead of queueing
        // behind AsyncTask's serial executor.
        mapSendAsyncTask.executeOnExecutor(
                Executors.newCachedThreadPool(),dbMessage, message_id);
    }

    /**
     * HTTP picture upload. It decodes photo_path again at 200 by 200, records that bitmap's size,
     * uploads it, then sends the photo message.
     */
    private class ImageSendAsyncTask extends AsyncTask<Object, Void, Void> {

        private long id = 0;

        private DBMessage dbMessage;

        private File file;

        private int image_width;

        private int image_height;

        @Override
        protected Void doInBackground(Object... params) {
            dbMessage = (DBMessage) params[0];
            id = (long) params[1];
            Bitmap mbitmap = ImageHelper.decodeScaleImage(dbMessage.photo_path, 200, 200);
            // Width and height come from the scaled bitmap, not from the original image.
            this.image_width = mbitmap.getWidth();
            this.image_height = mbitmap.getHeight();
            file = ImageHelper.getBitmapToFile (mbitmap, "" + System.currentTimeMillis());
            HttpHelper.uploadFile(chatActivity, Constant.Token.Login, file, new FilePathCallback() {
                @Override
                public void onSuccess(String response) {
                    if (!"".equals(response)) {
                        HashMap map = new HashMap<>();
                        map.put("receiver_user_id", "" + user_id);
                        map.put("path", response);
                        // photo_size is the byte length of the scaled file being uploaded.
                        if (file.exists())
                            dbMessage.photo_size = FileHelper.getBytes(file.getPath()).length;
                        map.put("photo_size", "" + dbMessage.photo_size);
                        map.put("photo_width", "" + image_width);
                        map.put("photo_height", "" + image_height);
                        MessageLogic.api_message_send_photo(chatActivity, map, MessageResult.class, new GenericCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                MessageResult messageResult = (MessageResult) object;
                                dbMessage.photo_path = messageResult.getPhoto_path();
                                dbMessage.message_id = messageResult.getMessage_id();
                                dbMessage.message_type_id = messageResult.getMessage_type_id();
                                dbMessage.message_type_group_id = messageResult.getMessage_type_group_id();
                                dbMessage.target_head_image_path = messageResult.getTarget_head_image_path();
                                dbMessage.target_user_name = messageResult.getTarget_user_name();
                                dbMessage.failed = false;
                                dbMessage.message_status = 1;
                                mHandler.sendEmptyMessage(100);
                                MessageHelper.updateMessage(dbMessage, id);
                            }

                            @Override
                            public void onFail(int errorCode, String msg) {
                                dbMessage.failed = true;
                                dbMessage.message_status = 0;
                                Message mms = new Message();
                                mms.obj = id;
                                mHandler.sendMessage(mms);
                                MessageHelper.updateMessage(dbMessage, id);
                            }
                        });
                    } else {
                        dbMessage.message_status = 0;
                        dbMessage.failed = true;
                        mHandler.sendEmptyMessage(100);
                        MessageHelper.updateMessage(dbMessage, id);
                    }
                    // After the send is issued, the uploaded file becomes zoom_photo_data and sets
                    // photo_size again, and then it is deleted.
                    if (file.exists()) {
                        byte[] byteSrc = FileHelper.getBytes(file.getPath());
                        dbMessage.zoom_photo_data = new Blob(byteSrc);
                        dbMessage.photo_size = byteSrc.length;
                        file.delete();
                    }
                }
            });
            return null;
        }
    }

    /**
     * Shows a picture message right away with a 200 by 200 preview in photo_data and saves it. It
     * then uploads through OSS or the HTTP task, depending on Config.Oss.
     */
    private void sendPictureMessage(String photo_path) {
        final DBMessage dbMessage = new DBMessage();
        dbMessage.receiver_user_id = user_id;
        dbMessage.sender_user_id = baseUser.getUser_id(this);
        dbMessage.target_user_id = user_id;
        dbMessage.login_user_id = baseUser.getUser_id(this);
        dbMessage.sender_head_image_path = baseUser.getHead_image_path(this);
        dbMessage.sender_user_name = baseUser.getUser_name(this);
        dbMessage.title = user_name;
        dbMessage.chat_type_id = 3;
        dbMessage.photo_path = photo_path;
        dbMessage.message_type_group_id = 1;
        Bitmap map = ImageHelper.decodeScaleImage(photo_path, 200, 200);
        File compressFile = ImageHelper.getBitmapToFile (map, "" + System.currentTimeMillis());
        // photo_data holds the scaled file's bytes, read before the file is passed on or deleted.
        byte[] byteSrc = FileHelper.getBytes(compressFile.getPath());
        dbMessage.photo_data = new Blob(byteSrc);
        long simpleTime = ( System.currentTimeMillis());
        if (chatAdapter.getCount() > 0) {
            DBMessage last_dbMessage = (DBMessage) chatAdapter.getItem(chatAdapter.getCount() - 1);
            long time = TextUtils.isEmpty(last_dbMessage.date_created) ? simpleTime : simpleTime - DateHelper.stringToDate("yyyy-MM-dd HH:mm", last_dbMessage.date_created).getTime();
            long timeH = time / 60 / 1000;
            if (timeH >= 5) {
                dbMessage.show_time = true;
            } else
                dbMessage.show_time = false;
        }else
            dbMessage.show_time = true;
        dbMessage.target_head_image_path = head_image_path;
        dbMessage.date_created = DateHelper.longToDate(simpleTime);
        dbMessage.message_status = 2;
        dbMessage.failed=true;
        messageList.add(dbMessage);
        chatAdapter.notifyDataSetChanged();
        chat_listview.setSelection(
                        chat_listview.getCount() - 1);
        saveLastMessage();
        // On the OSS path, compressFile is uploaded directly and deleted inside ImageSendUseOss
        // once a path comes back. Otherwise it is deleted here, and ImageSendAsyncTask rescales
        // the image from photo_path.
        long message_id = MessageHelper.saveSendMessage(dbMessage);
//        根据配置选择上传方式
        if (Config.Oss){
            ImageSendUseOss (compressFile, dbMessage, message_id);
        }else {
            if (compressFile.exists())
                compressFile.delete();
            ImageSendAsyncTask imageSendAsyncTask = new ImageSendAsyncTask();
            imageSendAsyncTask.executeOnExecutor(Executors.newCachedThreadPool(), dbMessage, message_id);
        }

    }

    /**
     * Adapter callbacks left empty here so that subclasses can override them.
     */
    @Override
    public void onInvited(long sender_user_id) {}
    @Override
    public void onClickHead(long sender_user_id) {}

    /**
     * Resumes the action that triggered a request, but only when manual is set and responseCode is
     * 0. Code 6 starts recording. Code 4, or any code while cameraStorage is set, opens the camera
     * once storage is also granted. Code 3 otherwise opens the album.
     */
    @Override
    public void OnRequestPermissions(int requestCode, int responseCode, int errorCode) {
        super.OnRequestPermissions(requestCode, responseCode, errorCode);
        if (manual && responseCode == 0) {
            if (requestCode == 6) {
                if (AudioManager.isHasPermission()){
                    down_talk.startRecord();
                }
            }else if (requestCode == 4 || cameraStorage) {
                boolean storage = PermissionsHelper.hasPermissions(this, Constant.Permission.StoragePERMISSIONS);
                // If storage is still missing, manual stays set and nothing opens.
                if (storage) {
                    picture = ImageHelper.openCamera ( chatActivity, 546);
                    manual=false;
                }
            }else if (requestCode == 3){
                // A storage grant requested from the album opens the album. One requested from
                // the camera is handled by the branch above.
                if (!cameraStorage){
                    Intent intent = new Intent(this, BasePhotoAlbumActivity.class);
                    startActivityForResult(intent, PHOTO_IMAGE_FOLDER);
                    manual=false;
                    pictureStorage=true;
                }else {
                    picture = ImageHelper.openCamera ( chatActivity, 546);
                    manual=false;
                }
            }
        }
    }

    /**
     * Saves the camera target path so that a recreated activity can still find picture for the 546
     * result.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (picture != null)
            outState.putString("image_path", picture.getPath());
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path only when picture has not already been set.
        if (picture == null) {
            String mm = savedInstanceState.getString("image_path");
            if (mm != null)
                picture = new File(mm);
        }
    }

    /**
     * Every message, whatever its what or obj, only calls notifyDataSetChanged. The handler is
     * bound to the main thread, so that call happens there.
     */
    private class ChatActivityHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the newest page of stored history for this peer and the logged-in user, then builds
     * the adapter on the main thread.
     */
    private class AsyncTaskMessage extends AsyncTask<Void, Void, List<DBMessage>> {
        @Override
        protected List<DBMessage> doInBackground(Void...voids) {
            // top_sort_id is 0 on the first load. The result replaces messageList itself, so from
            // here on the field refers to the query's list.
            messageList = MessageHelper.getChatItems(lineSize, user_id, baseUser.getUser_id(chatActivity), top_sort_id);
            return messageList;
        }

        @Override
        protected void onPostExecute(List<DBMessage> dbMessageCount) {
            if (messageList.size() > 0) {
                // Reversed from the query order. Index 0 then holds the query's last row, whose id
                // becomes the paging cursor.
                Collections.reverse(messageList);
                messageList=updateHead(messageList) ;
                // Exactly lineSize rows, 20, adds the loading header. 19 or fewer means this is
                // all the history, so no header is shown.
                if (messageList.size() == lineSize)
                    chat_listview.addHeaderView(loadLayout);
            }
            // With an empty result, top_sort_id stays 0 and the scroll listener never loads more.
            if (messageList.size() > 0)
                top_sort_id = messageList.get(0).id;
            chatAdapter = new BaseChatAdapter(chatActivity, messageList);
            chat_listview.setAdapter(chatAdapter);
            chat_listview.setSelection(chatAdapter.getCount()- 1);
            chatAdapter.notifyDataSetInvalidated();
            // Clears the unread count for the last row's target.
            updateMessage ();
            // A row with only chat_type_id 0 set is appended after the read mark, so updateMessage
            // still used the last loaded row.
            DBMessage dbMessage=new DBMessage();
            dbMessage.chat_type_id=0;
            messageList.add(dbMessage);
            chatAdapter.notifyDataSetChanged();
            chat_listview.setSelection(  chat_listview.getCount() - 1);
        }
    }

    /**
     * Returns the same message objects in a new list. Each sender avatar is set to the logged-in
     * user's, and each target avatar to the one on the newest row that has one, else the last
     * row's. The list must not be empty, since the last element is read first; both callers
     * check this.
     */
    private List<DBMessage> updateHead(List<DBMessage> dbMessageList){
        List<DBMessage> msList=new ArrayList<>();
        DBMessage dbMessage=dbMessageList.get(dbMessageList.size()-1);
        // Example: for rows A, B and C where only B has a target avatar, all three get B's avatar.
        // If none has one, C's empty value is copied to all.
        for (int x=dbMessageList.size()-1;x>=0;x--){
            if (!TextUtils.isEmpty(dbMessageList.get(x).target_head_image_path)){
                dbMessage=dbMessageList.get(x);
                break;
            }
        }
        for (int x=0;x<dbMessageList.size();x++){
            DBMessage message=dbMessageList.get(x);
            message.sender_head_image_path=baseUser.getHead_image_path(chatActivity);
            message.target_head_image_path=dbMessage.target_head_image_path;
            msList.add(message);
        }
        return msList;
    }

    /**
     * Pages older history in when the list settles at the top.
     */
    private class ListViewOnScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Paging runs when scrolling settles while position 0, the header when present, is the
            // first visible item.
            if (firstItem == 0 && scrollState == SCROLL_STATE_IDLE) {
                if (top_sort_id > 0) {
                    // The query runs directly on the main thread, using top_sort_id as the cursor.
                    List<DBMessage> dbMessageList = MessageHelper.getChatItems(lineSize, user_id, baseUser.getUser_id(chatActivity), top_sort_id);
                    if (dbMessageList.size() > 0) {
                        // The cursor is read from the last row before reversing. After reversing,
                        // that row becomes the new first row, the same as on the first load.
                        top_sort_id = dbMessageList.get(dbMessageList.size() - 1).id;
                        Collections.reverse(dbMessageList);
                        // Older rows go in front. updateHead then reapplies avatars across the
                        // whole list, and clear plus addAll keep messageList as the same list
                        // object.
                        messageList.addAll(0, dbMessageList);
                        List<DBMessage> newMessage=updateHead(messageList);
                        messageList.clear();
                        messageList.addAll(newMessage);
                        // A new adapter is built over messageList, as on the first load.
                        chatAdapter = new BaseChatAdapter(chatActivity, messageList);
                        chat_listview.setAdapter(chatAdapter);
                        // Selecting a position equal to the number of inserted rows keeps the view
                        // near the rows the user was reading, instead of jumping to the top.
                        chat_listview.setSelection(dbMessageList.size());
                        chatAdapter.notifyDataSetInvalidated();
                        // A short page, for example 12 of 20, means there is no more history, so
                        // the header is removed. An empty page also removes it and leaves
                        // top_sort_id as it was.
                        if (dbMessageList.size() < lineSize)
                            chat_listview.removeHeaderView(loadLayout);
                    } else
                        chat_listview.removeHeaderView(loadLayout);
                }
            }
        }
        @Override
        public void onScroll(AbsListView absListView, int first, int count, int total) {
            // Called on each scroll and after layout, so firstItem tracks the current first
            // visible position, header included.
            firstItem = first;
        }
    }

    /**
     * Turns a finished recording into a voice message. It reads the audio file into voice_data,
     * shows and saves the message, then uploads through OSS or the HTTP task, depending on
     * Config.Oss.
     */
    private class VoiceOnFishLisenter implements AudioRecordButton.OnFinishedRecordListener {

        @Override
        public void onFinishedRecord(String audioPath, int time) {
            DBMessage dbMessage = new DBMessage();
            dbMessage.receiver_user_id = user_id;
            dbMessage.target_user_id = user_id;
            dbMessage.login_user_id = baseUser.getUser_id(chatActivity);
            dbMessage.sender_user_name = baseUser.getUser_name(chatActivity);
            dbMessage.title = user_name;
            dbMessage.sender_user_id = baseUser.getUser_id(chatActivity);
            dbMessage.sender_head_image_path = baseUser.getHead_image_path(chatActivity);
            dbMessage.chat_type_id = 2;
            dbMessage.voice_path = audioPath;
            // The recording's bytes are kept in the row, so the local file can be deleted after
            // upload.
            byte[] byteSrc = FileHelper.getBytes(audioPath);
            dbMessage.voice_data = new Blob(byteSrc);
            // The time from the record button is stored unchanged and later sent as voice_length.
            dbMessage.voice_length = time;
            dbMessage.message_status = 2;
            dbMessage.message_type_group_id = 1;
            long simpleTime = ( System.currentTimeMillis());
            if (chatAdapter.getCount() > 0) {
                DBMessage last_dbMessage = (DBMessage) chatAdapter.getItem(chatAdapter.getCount() - 1);
                // Named time1 so it does not clash with the time parameter. The 5-minute rule
                // matches the other send paths.
                long time1 = TextUtils.isEmpty(last_dbMessage.date_created) ? simpleTime : simpleTime - DateHelper.stringToDate("yyyy-MM-dd HH:mm", last_dbMessage.date_created).getTime();
                long timeH = time1 / 60 / 1000;
                if (timeH >= 5) {
                    dbMessage.show_time = true;
                } else
                    dbMessage.show_time = false;
            }else
                dbMessage.show_time = true;
            dbMessage.date_created = DateHelper.longToDate(simpleTime);
            dbMessage.failed=true;
            dbMessage.target_head_image_path=head_image_path;
            messageList.add(dbMessage);
            chatAdapter.notifyDataSetChanged();
            chat_listview.setSelection(
                        chat_listview.getCount() - 1);
            saveLastMessage();
            long message_id  = MessageHelper.saveSendMessage(dbMessage);
            if (Config.Oss){
                File file = new File(dbMessage.voice_path);
                UploadVoiceUseOss(file, dbMessage, message_id);
            }else {
                UploadVoiceAsyncTask uploadVoiceAsyncTask = new UploadVoiceAsyncTask();
                uploadVoiceAsyncTask.executeOnExecutor(Executors.newCachedThreadPool(), dbMessage, message_id);
            }
        }
    }

    private class UploadVoiceAsyncTask extends AsyncTask<Object, Void, Void> {

        private long id;

        private DBMessage dbMessage;

        @Override
        protected Void doInBackground(Object... params) {
            dbMessage = (DBMessage) params[0];
            id = (long) params[1];
            // Uploads the local recording, then sends the voice message with the returned path. An
            // empty response marks the message failed.
            HttpHelper.uploadVoice(chatActivity, new File(dbMessage.voice_path), new FilePathCallback() {
                @Override
                public void onSuccess(String response) {
                    if (!"".equals(response)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("receiver_user_id", user_id);
                        map.put("path", response);
                        map.put("voice_length", dbMessage.voice_length);
                        MessageLogic.api_message_send_voice(chatActivity, map, MessageResult.class, new GenericCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                MessageResult messageResult = (MessageResult) object;
                                dbMessage.voice_path = messageResult.getVoice_path();
                                dbMessage.message_id = messageResult.getMessage_id();
                                dbMessage.message_type_id = messageResult.getMessage_type_id();
                                dbMessage.message_type_group_id = messageResult.getMessage_type_group_id();
                                dbMessage.target_head_image_path = messageResult.getTarget_head_image_path();
                                dbMessage.target_user_name = messageResult.getTarget_user_name();
                                dbMessage.failed = false;
                                dbMessage.message_status = 1;
                                mHandler.sendEmptyMessage(100);
                                MessageHelper.updateMessage(dbMessage, id);
                            }
                            @Override
                            public void onFail(int errorCode, String msg) {
                                dbMessage.message_status = 0;
                                dbMessage.failed = true;
                                mHandler.sendEmptyMessage(100);
                                MessageHelper.updateMessage(dbMessage, id);
                            }
                        });
                    } else {
                        dbMessage.message_status = 0;
                        dbMessage.failed = true;
                        mHandler.sendEmptyMessage(100);
                        MessageHelper.updateMessage(dbMessage, id);
                    }
                    // The file at voice_path is removed after the send is issued, in both
                    // branches.
                    File file = new File(dbMessage.voice_path);
                    if (file.exists())
                        file.delete();
                }
            });
            return null;
        }
    }

    /**
     * Writes the conversation summary for this peer from the adapter's last row. The preview text
     * is chosen by chat_type_id, the unread count is 0 because the chat is open, and the peer
     * avatar falls back to the static field. Nothing is written when the adapter is empty.
     */
    public void saveLastMessage() {
        if (chatAdapter.getCount() > 0) {
            DBMessage dbMessage = (DBMessage) chatAdapter.getItem(chatAdapter.getCount() - 1);
            DBMessageList dbMessageList = new DBMessageList();
            dbMessageList.login_user_id = baseUser.getUser_id(chatActivity);
            dbMessageList.date_created = dbMessage.date_created;
            dbMessageList.message_id = 0;
            dbMessageList.message_type_group_id = 1;
            // A row without a type id is stored as type 1. For example, 0 becomes 1 and 3 stays 3.
            dbMessageList.message_type_id = dbMessage.message_type_id == 0 ? 1 : dbMessage.message_type_id;
            dbMessageList.receiver_user_id = dbMessage.receiver_user_id;
            dbMessageList.redirect_id = dbMessage.redirect_id;
            dbMessageList.sender_user_id = dbMessage.sender_user_id;
            // Text rows, type 1, keep their text. Voice (2), picture (3) and location (4), the
            // types set by this class's send paths, get a bracketed label, and any other type
            // keeps sub_title.
            if (1 == dbMessage.chat_type_id) {
                dbMessageList.sub_title = dbMessage.sub_title;
            } else if (2 == dbMessage.chat_type_id)
                dbMessageList.sub_title = "[语音]";
            else if (3 == dbMessage.chat_type_id)
                dbMessageList.sub_title = "[图片]";
            else if (4 == dbMessage.chat_type_id)
                dbMessageList.sub_title = "[位置]";
            else
                dbMessageList.sub_title = dbMessage.sub_title;
            if (!TextUtils.isEmpty(dbMessage.target_head_image_path)) {
                dbMessageList.target_head_image_path = dbMessage.target_head_image_path;
            } else
                dbMessageList.target_head_image_path = head_image_path;
            dbMessageList.target_user_id = dbMessage.target_user_id;
            // Both target_user_name and title take the static user_name.
            dbMessageList.target_user_name =dbMessageList. title = user_name;
            dbMessageList.unread_count=0;
            MessageHelper.saveMessageList(dbMessageList);
        }
    }

    /**
     * Clears unread messages between the logged-in user and the last row's target. Nothing happens
     * when the adapter is empty.
     */
    private void updateMessage() {
        if (chatAdapter.getCount() > 0) {
            DBMessage dbMessage = (DBMessage) chatAdapter.getItem(chatAdapter.getCount() - 1);
            MessageHelper.updateUnReadMessage(baseUser.getUser_id(chatActivity), dbMessage.target_user_id);
        }
    }

    /**
     * Receives every posted Object on the main thread and handles only DBMessage. A type 1 message
     * for this peer and the logged-in user is appended to the open chat. Anything else is written
     * as a conversation summary with unread_count 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadEvent(Object object) {
        if (object instanceof DBMessage) {
            final DBMessage dbMessage = (DBMessage) object;
            // Reads and writes through the static chatActivity, the newest instance, rather than
            // through this.
            if (user_id==dbMessage.target_user_id&&dbMessage.login_user_id==chatActivity.baseUser.getUser_id(chatActivity)&&dbMessage.message_type_id==1) {
                chatActivity.messageList.add(dbMessage);
                chatActivity.chatAdapter.notifyDataSetChanged();
                // saveLastMessage then writes the summary from the adapter's last row.
                chatActivity.saveLastMessage();
            }else {
                DBMessageList dbMessageList = new DBMessageList();
                dbMessageList.date_created = dbMessage.date_created;
                dbMessageList.login_user_id = dbMessage.login_user_id;
                dbMessageList.message_id = dbMessage.message_id;
                dbMessageList.message_type_group_id = dbMessage.message_type_group_id;
                dbMessageList.message_type_id = dbMessage.message_type_id;
                dbMessageList.receiver_user_id = dbMessage.receiver_user_id;
                dbMessageList.redirect_id = dbMessage.redirect_id;
                dbMessageList.sender_user_id = dbMessage.sender_user_id;
                dbMessageList.sub_title = dbMessage.sub_title;
                // The summary's avatar and name come from the sender.
                dbMessageList.target_head_image_path = dbMessage.sender_head_image_path;
                // For message_type_id above 1, the summary is keyed by message_type_group_id
                // instead of the sender. For example, type 1 uses sender_user_id and type 2 uses
                // the group id.
                if (dbMessage.message_type_id > 1) {
                    dbMessageList.target_user_id = dbMessage.message_type_group_id;
                } else
                    dbMessageList.target_user_id = dbMessage.sender_user_id;
                dbMessageList.target_user_name = dbMessage.sender_user_name;
                dbMessageList.title = dbMessage.title;
                dbMessageList.unread_count = 1;
                MessageHelper.saveMessageList(dbMessageList);
            }
        }
    }

    /**
     * Optional hooks. A subclass that implements this gets the send, gift and video clicks, and
     * onClickSendContent runs before the text is checked and sent.
     */
    public interface onFoloatButtonListener {
        void onClickSendContent ();
        void onClickGift ();
        void onClickVideo (long targetId);
    }

    /**
     * Pairs with the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * OSS picture upload. It takes width and height from a 200 by 200 decode of photo_path,
     * uploads the scaled file with upload type 1, then sends the photo message with the returned
     * path prefixed by a slash.
     */
    private void ImageSendUseOss (final File file, final DBMessage dbMessage, final long id) {
        Bitmap bitmap = ImageHelper.decodeScaleImage(dbMessage.photo_path, 200, 200);
        final int image_width = bitmap.getWidth();
        final int image_height = bitmap.getHeight();
        OssFileHelper.uploadOssFile(
                getApplicationContext(),
                file.toString(),
                1,
                new StringCallback() {
                    @Override
                    public void onSuccess(String path) {
                        // An empty path only shows a toast. The message keeps status 2 and failed
                        // true, and the list is not refreshed.
                        if (TextUtils.isEmpty(path)) {
                            ToastHelper.warning(BaseChatActivity.this, "上传失败");
                            return;
                        }
                        // The file's bytes and size are taken before the send, so photo_size in
                        // the request is the uploaded file's length.
                        if (file.exists()) {
                            byte[] byteSrc = FileHelper.getBytes(file.getPath());
                            //获取图片的小图
                            dbMessage.zoom_photo_data = new Blob(byteSrc);
                            //获取图片的大小
                            dbMessage.photo_size = byteSrc.length;
                            file.delete();
                        }
                        if (!"".equals(path)) {
                            HashMap map = new HashMap<>();
                            map.put("receiver_user_id", "" + user_id);
                            // The OSS path gets a leading slash. For example, a returned a/b.jpg
                            // is sent as /a/b.jpg.
                            map.put("path", "/" + path);
                            map.put("photo_size", "" + dbMessage.photo_size);
                            map.put("photo_width", "" + image_width);
                            map.put("photo_height", "" + image_height);
                            MessageLogic.api_message_send_photo(chatActivity, map, MessageResult.class,
                                    new GenericCallback() {
                                        @Override
                                        public void onSuccess(Object object) {
                                            MessageResult messageResult = (MessageResult) object;
                                            dbMessage.photo_path = messageResult.getPhoto_path();
                                            dbMessage.message_id = messageResult.getMessage_id();
                                            dbMessage.message_type_id = messageResult.getMessage_type_id();
                                            dbMessage.message_type_group_id = messageResult.getMessage_type_group_id();
                                            dbMessage.target_head_image_path = messageResult.getTarget_head_image_path();
                                            dbMessage.target_user_name = messageResult.getTarget_user_name();
                                            dbMessage.failed = false;
                                            dbMessage.message_status = 1;
                                            mHandler.sendEmptyMessage(100);
                                            MessageHelper.updateMessage(dbMessage, id);
                                        }

                                        @Override
                                        public void onFail(int errorCode, String msg) {
                                            dbMessage.failed = true;
                                            dbMessage.message_status = 0;
                                            Message mms = new Message();
                                            mms.obj = id;
                                            mHandler.sendMessage(mms);
                                            MessageHelper.updateMessage(dbMessage, id);
                                        }
                                    });
                        } else {
                            dbMessage.message_status = 0;
                            dbMessage.failed = true;
                            mHandler.sendEmptyMessage(100);
                            MessageHelper.updateMessage(dbMessage, id);
                        }
                    }

                    @Override
                    public void onFail() {
                        // Shows a toast and marks the local message failed with status 0.
                        ToastHelper.failed(BaseChatActivity.this, "上传失败");
                        dbMessage.failed = true;
                        dbMessage.message_status = 0;
                        mHandler.sendEmptyMessage(100);
                        MessageHelper.updateMessage(dbMessage, id);
                    }
                });
    }

    /**
     * OSS voice upload with upload type 2. It follows UploadVoiceAsyncTask, but sends the path
     * with a leading slash.
     */
    private void UploadVoiceUseOss (File file, final DBMessage dbMessage, final long id) {
        OssFileHelper.uploadOssFile(getApplicationContext(), file.toString(), 2, new StringCallback() {
            @Override
            public void onSuccess(String path) {
                // An empty path only shows a toast. The message keeps status 2 and its file stays
                // in place.
                if (TextUtils.isEmpty(path)) {
                    ToastHelper.warning(BaseChatActivity.this, "上传失败");
                    return;
                }
                if (!"".equals(path)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("receiver_user_id", user_id);
                    map.put("path", "/" +path);
                    map.put("voice_length", dbMessage.voice_length);
                    MessageLogic.api_message_send_voice(chatActivity, map, MessageResult.class, new GenericCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            MessageResult messageResult = (MessageResult) object;
                            dbMessage.voice_path = messageResult.getVoice_path();
                            dbMessage.message_id = messageResult.getMessage_id();
                            dbMessage.message_type_id = messageResult.getMessage_type_id();
                            dbMessage.message_type_group_id = messageResult.getMessage_type_group_id();
                            dbMessage.target_head_image_path = messageResult.getTarget_head_image_path();
                            dbMessage.target_user_name = messageResult.getTarget_user_name();
                            dbMessage.failed = false;
                            dbMessage.message_status = 1;
                            mHandler.sendEmptyMessage(100);
                            MessageHelper.updateMessage(dbMessage, id);
                        }
                        @Override
                        public void onFail(int errorCode, String msg) {
                            dbMessage.message_status = 0;
                            dbMessage.failed = true;
                            mHandler.sendEmptyMessage(100);
                            MessageHelper.updateMessage(dbMessage, id);
                        }
                    });
                } else {
                    dbMessage.message_status = 0;
                    dbMessage.failed = true;
                    mHandler.sendEmptyMessage(100);
                    MessageHelper.updateMessage(dbMessage, id);
                }
                // Runs in both branches once a path has come back. On upload failure the file is
                // kept.
                if (file.exists())
                    file.delete();
            }

            @Override
            public void onFail() {
                ToastHelper.failed(BaseChatActivity.this, "上传失败");
                dbMessage.message_status = 0;
                dbMessage.failed = true;
                mHandler.sendEmptyMessage(100);
                MessageHelper.updateMessage(dbMessage, id);
            }
        });
    }

    /**
     * These getters return the static peer fields, so they reflect the most recent onCreate that
     * had extras.
     */
    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_image_path() {
        return head_image_path;
    }
}
