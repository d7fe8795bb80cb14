/*
 * Shows a chat conversation's DBMessage list as list rows. Each row's layout is picked from the
 * message's chat type and from which side of the conversation sent it: right for the logged-in
 * user's own messages, left for everyone else's. getItemViewType maps chat_type_id to a row type.
 * getView inflates one row per position and caches it in lmap, binds the text, picture, voice,
 * map, gift, member or actor content, and then routes avatar taps through onClick. Pictures and
 * map snapshots are looked up in ImageCache first, then decoded from stored blobs on an AsyncTask
 * or downloaded, and put back into ImageCache by path. Voice playback state is shared across all
 * rows, and the host must be an AppCompatActivity that implements onClickListener.
 */
package adapter;

import activity.BaseSpaceImageDetailActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.BytesCallback;
import api.HttpHelper;

import cn.net.ixdevia.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import configuration.Config;
import configuration.FileConfig;

import dbmodels.DBMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.AndroidUtil;
import library.DateHelper;
import library.FileHelper;
import library.ImageCache;
import library.ImageHelper;
import library.MediaHelper;
import library.SmileyParser;

import models.BaseUser;
import models.GiftsGives;

/**
 * The adapter is also its own click listener: image bubbles, map areas and avatars all call
 * onClick, which branches on the clicked view's id and on its tag type.
 */
public class BaseChatAdapter  extends BaseAdapter implements View.OnClickListener{
    /**
     * The host Activity must implement this. getView and onClick cast context to it when an invite
     * area or avatar is tapped, so any other Activity throws ClassCastException at that point.
     */
    public interface onClickListener{
     void onClickHead(long senderId);
     void onInvited( long sender_user_id);
    }
    /**
     * getItemViewType returns only values 0 to 7, which stays within the 0 to count-1 range the
     * adapter must report for 8 view types.
     */
    private final int TYPECOUNT=8;
    /**
     * These constants are row view types, not raw chat_type_id values. Ids 1 to 4 map straight
     * across, but id 6 becomes GIFT (5), ids 7 and 8 become MEMBER (6), and id 9 becomes ACTOR
     * (7).
     */
    private final int TEXTMSG=1;
    private final int VOICEMSG=2;
    private final int IMAGEMSG=3;
    private final int MAPMSG=4;
    private final int GIFT=5;
    private final int MEMBER=6;//成员变动
    private final int ACTOR=7;//演员
    /**
     * Universal Image Loader singleton, used only as the last fallback for a map snapshot that has
     * neither a cached bitmap nor stored data.
     */
    private ImageLoader imageLoader;
    private Activity context;
    /**
     * The constructor replaces this with the caller's list reference. getCount, getItem and
     * getItemViewType all read that same list.
     */
    private List<DBMessage> messages = new ArrayList<>();
    /**
     * One holder class serves every row type. Each layout fills only the fields it has and leaves
     * the rest null, which is why each branch of getView checks one type-specific field before
     * binding.
     */
    private static class ViewHolder{
        ImageView user_head;
        TextView msg_text;
        TextView send_time;
        ImageView msg_image;
        ImageView msg_voice;
        FrameLayout framLayout;
        TextView tv_voice_length;
        ProgressBar progressBar;
        ImageView iv_address;
        TextView tv_address;
        RelativeLayout map_layout;
        ImageView iv_position;
        //礼物图片
        ImageView gift_img;
        //礼物数量
        TextView gift_count;
        ImageView iv_message_fail;
        //邀请
        LinearLayout llInvited;
    }
    /**
     * Set at the start of every getView call and read only within that call.
     */
    private int currentType;
    /**
     * Caches inflated rows by list position. getView never uses the recycled convertView. It
     * returns the view stored for that position, so each position keeps its own row object for the
     * adapter's lifetime.
     */
    HashMap<Integer,View> lmap;
    /**
     * left and right are markers for direction. direction records the side of the bubble now
     * animating, so the matching idle icon (voice_left or voice_right) can be restored.
     */
    private int left =100;
    private int right =101;
    private int direction;
    /**
     * Icon of the voice bubble whose animation is running, or null when none is running. It is
     * shared by all voice rows, so only one bubble animates at a time.
     */
    private ImageView tv_voice;
    /**
     * message_id of the last voice message that was started. The next tap compares it to decide
     * between pausing and starting playback.
     */
    private long message_id;
    /**
     * Shared Glide options. Each avatar load sets its error placeholder to the default head
     * drawable before applying it.
     */
    private RequestOptions mRequestOptions = new RequestOptions();
    /**
     * Keeps the Activity and the message list, starts with an empty row cache, and gets the
     * ImageLoader singleton.
     */
    public BaseChatAdapter(Activity context, List<DBMessage> messages) {
        this.context=context;
        this.messages=messages;
        if(lmap!=null){
            lmap.clear();
            lmap=null;
        }
        lmap = new HashMap<>();
        imageLoader = ImageLoader.getInstance();
    }
    @Override
    public int getCount() {
        // The count follows the live list, so rows added to the caller's list appear after
        // notifyDataSetChanged.
        return messages.size();
    }
    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }
    @Override
    public long getItemId(int i) {
        // The id is the list position, not the message's message_id.
        return i;
    }
    @Override
    public int getViewTypeCount() {
        return TYPECOUNT;
    }

    /**
     * Worked cases: chat_type_id 3 returns IMAGEMSG (3), 6 returns GIFT (5), 8 returns MEMBER (6),
     * and 9 returns ACTOR (7). Any id with no match, such as 0 or 10, returns 0 and is drawn by
     * getView's default branch as a privacy notice.
     */
    @Override
    public int getItemViewType(int position) {
        if (TEXTMSG == messages.get(position).chat_type_id) {
            return TEXTMSG;
        } else if (VOICEMSG == messages.get(position).chat_type_id) {
            return VOICEMSG;
        } else if (IMAGEMSG == messages.get(position).chat_type_id) {
            return IMAGEMSG;
        } else if (MAPMSG == messages.get(position).chat_type_id) {
            return MAPMSG;
        } else if (6 == messages.get(position).chat_type_id) {
            return GIFT;
        } else if (7 == messages.get(position).chat_type_id || messages.get(position).chat_type_id == 8) {
            return MEMBER;
        } else if (9 == messages.get(position).chat_type_id) {
            return ACTOR;
        }
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // The constructor already sets the loader. This re-fetches the singleton only if the field
        // has become null.
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        final DBMessage message = messages.get(pos);
        ViewHolder holder = null;
        currentType = getItemViewType(pos);
        View view1 = null;
        switch (currentType) {
            case TEXTMSG:
                // On the first visit to a position, the branch inflates the layout for this type
                // and side, looks up its views into a new holder, tags the view with that holder
                // and caches it. Later visits take the cached view and its holder back.
                if (lmap.get(pos) == null) {
                    holder = new ViewHolder();
                    // A message counts as your own when the logged-in user's id equals its sender
                    // id. Own messages use the right-side layout.
                    if (message.login_user_id == message.sender_user_id) {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_right, null);
                    } else {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_left, null);
                    }
                    holder.user_head = view1.findViewById(R.id.userimg);
                    holder.msg_text = view1.findViewById(R.id.msgtext);
                    holder.send_time = view1.findViewById(R.id.tv_mes_date);
                    holder.progressBar = view1.findViewById(R.id.progressBar);
                    holder.iv_message_fail = view1.findViewById(R.id.iv_message_fail);
                    view1.setTag(holder);
                    lmap.put(pos, view1);
                } else {
                    view1 = lmap.get(pos);
                    holder = (ViewHolder) view1.getTag();
                }
                // If the cached row has no msgtext view, it is returned without binding and
                // without the avatar wiring at the end of getView.
                if (holder.msg_text == null) {
                    return view1;
                }
                // The text view's current pixel text size is passed to SmileyParser.replace
                // together with sub_title, and the returned CharSequence is what gets displayed.
                SmileyParser mSmileyParser = new SmileyParser(context);
                int fontSize = (int) holder.msg_text.getTextSize();
                CharSequence mTexe = mSmileyParser.replace(message.sub_title, fontSize);
                holder.msg_text.setText(mTexe);
                // Own messages show the sender's head image plus the send status from
                // MessageChange. Other messages show target_head_image_path and no status. An
                // empty path loads the default drawable directly; otherwise the CDN URL is loaded
                // with the default drawable as its error image.
                if (message.login_user_id == message.sender_user_id) {
                    if (TextUtils.isEmpty(message.sender_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.sender_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                    MessageChange(message, holder);
                } else {
                    if (TextUtils.isEmpty(message.target_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.target_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                }
                // Shows or hides the date label according to the message's show_time flag.
                showTime(message, holder);
                break;
            case IMAGEMSG:
                if (lmap.get(pos) == null) {
                    holder = new ViewHolder();
                    if (message.login_user_id == message.sender_user_id) {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_image_right, null);
                    } else {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_image_left, null);
                    }
                    holder.msg_image = view1.findViewById(R.id.msg_image);//显示的图片
                    holder.user_head = view1.findViewById(R.id.userimg);
                    holder.send_time = view1.findViewById(R.id.tv_mes_date);//发送时间
                    holder.progressBar = view1.findViewById(R.id.progressBar);
                    holder.iv_message_fail = view1.findViewById(R.id.iv_message_fail);
                    view1.setTag(holder);
                    lmap.put(pos, view1);
                } else {
                    view1 = lmap.get(pos);
                    holder = (ViewHolder) view1.getTag();
                }
                if (holder.msg_image == null) {
                    return view1;
                }
                // The cache is keyed by photo_path. The 0 or 1 passed below tells canvasTriangle
                // and the tasks which side the bubble is on: 0 for your own message, 1 for the
                // other party's.
                Bitmap bitmap = ImageCache.getInstance().get(message.photo_path);
                if (message.login_user_id == message.sender_user_id) {
                    if (bitmap != null) {
                        holder.msg_image.setImageBitmap(ImageHelper.canvasTriangle(bitmap, 0));
                    } else {
                        // Lookup order is cached bitmap, then the photo_data blob decoded off the
                        // main thread, then a download of Config.fileUri + photo_path.
                        if (message.photo_data != null) {
                            new LoadImageTask().execute(message, holder.msg_image, 0);
                        } else {
                            downLoadImage(message, holder.msg_image, 0);
                        }
                    }
                    if (TextUtils.isEmpty(message.sender_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.sender_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                    MessageChange(message, holder);
                } else {
                    if (TextUtils.isEmpty(message.target_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.target_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                    if (bitmap != null) {
                        holder.msg_image.setImageBitmap(ImageHelper.canvasTriangle(bitmap, 1));
                    } else {
                        if (message.photo_data != null) {
                            new LoadImageTask().execute(message, holder.msg_image, 1);
                        } else {
                            downLoadImage(message, holder.msg_image, 1);
                        }
                    }
                }
                showTime(message, holder);
                // onClick recognises this view by its msg_image id and reads the DBMessage tag to
                // find photo_path for the detail screen.
                holder.msg_image.setOnClickListener(this);
                holder.msg_image.setTag(message);
                break;
            case VOICEMSG:
                if (lmap.get(pos) == null) {
                    holder = new ViewHolder();
                    if (message.login_user_id == message.sender_user_id) {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_voice_right, null);
                    } else {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_voice_left, null);
                    }
                    holder.framLayout = view1.findViewById(R.id.framLayout);
                    holder.tv_voice_length = view1.findViewById(R.id.tv_voice_length);//发送语音长度
                    holder.msg_voice = view1.findViewById(R.id.msg_voice);//显示的语音图标
                    holder.send_time = view1.findViewById(R.id.tv_mes_date);//发送时间
                    holder.user_head = view1.findViewById(R.id.userimg);
                    holder.progressBar = view1.findViewById(R.id.progressBar);//发送语音进度
                    holder.iv_message_fail = view1.findViewById(R.id.iv_message_fail);
                    view1.setTag(holder);
                    lmap.put(pos, view1);
                } else {
                    view1 = lmap.get(pos);
                    holder = (ViewHolder) view1.getTag();
                }
                // Rows whose layout lacks the length label are returned unbound.
                if (holder.tv_voice_length == null) {
                    return view1;
                }
                if (message.login_user_id == message.sender_user_id) {
                    if (TextUtils.isEmpty(message.sender_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.sender_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                    MessageChange(message, holder);
                    // MessageChange has just set the status views for your own voice messages.
                    // While the fail icon or the progress bar is visible, the length label is
                    // hidden; otherwise both are hidden and the length is shown. Other people's
                    // rows leave the label's visibility as the layout set it.
                    if (holder.iv_message_fail.getVisibility() == View.VISIBLE || holder.progressBar.getVisibility() == View.VISIBLE) {
                        holder.tv_voice_length.setVisibility(View.GONE);
                    } else {
                        holder.iv_message_fail.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.tv_voice_length.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(message.target_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.target_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                }
                // The length is shown in seconds followed by two apostrophes, so 12 reads as 12''.
                holder.tv_voice_length.setText(message.voice_length + "''");
                // Every voice bubble is 43 dp high. Only its width varies with length.
                int defaultLength = ImageHelper.dp2px(context, 43);
                // The screen size lookup needs an AppCompatActivity, so the host must be one for
                // voice rows to work.
                AndroidUtil.ScrennSize mScreenSize = AndroidUtil.getScreenSize((AppCompatActivity) context);
                // Width is 20% of the screen, plus 1.5% per second up to 10 s, plus 3.5% for each
                // started 10-second band after that, with 50 s and above as the cap. On a 1080 px
                // screen: 6 s gives 216 + 97.2 = 313 px, 25 s gives 216 + 162 + 37.8 = 415 px, and
                // 50 s or more gives 216 + 162 + 189 = 567 px.
                if (message.voice_length >= 50) {
                    // The cast assumes framLayout sits directly inside a LinearLayout in both
                    // voice layouts.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.framLayout.getLayoutParams();
                    params.width = (int) (mScreenSize.widthSize * 0.2 + mScreenSize.widthSize * 0.015 * 10 + mScreenSize.widthSize * 0.035 * 5);
                    params.height = defaultLength;
                    holder.framLayout.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.framLayout.getLayoutParams();
                    // Lengths of 10 s or less, including 0, scale per second. Each band above 10 s
                    // adds one more 3.5% step.
                    if (message.voice_length <= 10) {
                        params.width = (int) (mScreenSize.widthSize * 0.2 + mScreenSize.widthSize * 0.015 * (message.voice_length));
                        params.height = defaultLength;
                    } else if (message.voice_length <= 20) {
                        params.width = (int) (mScreenSize.widthSize * 0.2 + mScreenSize.widthSize * 0.015 * 10 + mScreenSize.widthSize * 0.035 * (1));
                        params.height = defaultLength;
                    } else if (message.voice_length <= 30) {
                        params.width = (int) (mScreenSize.widthSize * 0.2 + mScreenSize.widthSize * 0.015 * 10 + mScreenSize.widthSize * 0.035 * (2));
                        params.height = defaultLength;
                    } else if (message.voice_length <= 40) {
                        params.width = (int) (mScreenSize.widthSize * 0.2 + mScreenSize.widthSize * 0.015 * 10 + mScreenSize.widthSize * 0.035 * (3));
                        params.height = defaultLength;
                    } else if (message.voice_length < 50) {
                        params.width = (int) (mScreenSize.widthSize * 0.2 + mScreenSize.widthSize * 0.015 * 10 + mScreenSize.widthSize * 0.035 * (4));
                        params.height = defaultLength;
                    }
                    holder.framLayout.setLayoutParams(params);
                }
                showTime(message, holder);
                // The holder is stored on the bubble so the click handler can find this row's
                // msg_voice icon from the view it receives.
                holder.framLayout.setTag(holder);
                // Tapping again on the bubble that is playing restores its idle icon and pauses
                // it. Tapping another bubble restores the old icon, records this message, starts
                // this bubble's animation, and plays either the stored voice_data or a fresh
                // download. After a pause, tv_voice is null, so a third tap starts the message
                // again from its data.
                holder.framLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewHolder holder = (ViewHolder) view.getTag();
                        if (tv_voice != null) {
                            if (direction == right) {
                                tv_voice.setBackgroundResource(R.drawable.voice_right);
                            } else {
                                tv_voice.setBackgroundResource(R.drawable.voice_left);
                            }
                            tv_voice = null;
                            if (message_id == message.message_id && MediaHelper.isPlaying()) {
                                MediaHelper.pause();
                                return;
                            }
                        }
                        message_id = message.message_id;
                        tv_voice = holder.msg_voice;
                        if (message.login_user_id == message.sender_user_id) {
                            tv_voice.setBackgroundResource(R.drawable.voice_play);
                            direction = right;
                        } else {
                            tv_voice.setBackgroundResource(R.drawable.voice_to_play);
                            direction = left;
                        }
                        ((AnimationDrawable) tv_voice.getBackground()).start();
                        if (message.voice_data == null) {
                            downLoadVoice(message);
                        } else {
                            playVoice(message, message.voice_data.getBlob());
                        }
                    }
                });
                break;
            case MAPMSG:
                // Only the own-message map layout gets progressBar and iv_message_fail. That is
                // safe because MessageChange is called only for own messages in this branch.
                if (lmap.get(pos) == null) {
                    holder = new ViewHolder();
                    if (message.login_user_id == message.sender_user_id) {
                        view1 = LayoutInflater.from(context).inflate(R.layout.map_screen_right, null);
                        holder.progressBar = view1.findViewById(R.id.progressBar);//发送地图进度
                        holder.iv_message_fail = view1.findViewById(R.id.iv_message_fail);
                    } else {
                        view1 = LayoutInflater.from(context).inflate(R.layout.map_screen_left, null);
                    }
                    holder.iv_address = view1.findViewById(R.id.iv_address);//显示地图
                    holder.tv_address = view1.findViewById(R.id.tv_address);//显示地址
                    holder.user_head = view1.findViewById(R.id.userimg);
                    holder.send_time = view1.findViewById(R.id.tv_mes_date);//发送时间
                    holder.map_layout = view1.findViewById(R.id.map_layout);
                    holder.iv_position = view1.findViewById(R.id.iv_position);
                    // The snapshot is sized to the screen width minus 110 px, at half that height.
                    // For example, a 1080 px screen gives 970 × 485 px. The size is set once, when
                    // the row is first inflated.
                    int width = context.getWindowManager().getDefaultDisplay().getWidth();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv_address.getLayoutParams();
                    layoutParams.height = (int) ((width - 110) * 0.5);
                    layoutParams.width = width - 110;
                    holder.iv_address.setLayoutParams(layoutParams);
                    view1.setTag(holder);
                    lmap.put(pos, view1);
                } else {
                    view1 = lmap.get(pos);
                    holder = (ViewHolder) view1.getTag();
                }
                if (holder.iv_address == null) {
                    return view1;
                }
                // Map snapshots are cached under location_map_path, separately from chat pictures.
                Bitmap bitmap_map = ImageCache.getInstance().get(message.location_map_path);
                if (message.login_user_id == message.sender_user_id) {
                    if (bitmap_map != null) {
                        holder.iv_address.setImageBitmap(ImageHelper.canvasTriangle(bitmap_map, 0));
                    } else {
                        // The task decodes only location_map_data. When that is null it returns
                        // null and leaves the view alone, and the fallback below handles that
                        // case.
                        new LoadMapImageTask().execute(message, holder.iv_address, 0);
                    }
                    // Map rows load avatars through ImageHelper.displayImage instead of Glide,
                    // passing the raw head path and the default head drawable.
                    ImageHelper.displayImage(message.sender_head_image_path, holder.user_head, R.drawable.ico_default_head, true);
                    MessageChange(message, holder);
                } else {
                    ImageHelper.displayImage(message.target_head_image_path, holder.user_head, R.drawable.ico_default_head, true);
                    if (bitmap_map != null) {
                        holder.iv_address.setImageBitmap(ImageHelper.canvasTriangle(bitmap_map, 1));
                    } else {
                        new LoadMapImageTask().execute(message, holder.iv_address, 1);
                    }
                }
                // With no cached bitmap and no stored map data, ImageLoader loads
                // location_map_path straight into the view. That image skips canvasTriangle and is
                // not put into ImageCache.
                if (bitmap_map == null && message.location_map_data == null) {
                    imageLoader.displayImage(message.location_map_path, holder.iv_address);
                }
                // A null address leaves whatever text the label already holds.
                if (message.location_address != null) {
                    holder.tv_address.setText(message.location_address);
                }
                holder.iv_position.setImageResource(R.drawable.position);
                showTime(message, holder);
                // Because the tag is a DBMessage, onClick takes its first branch instead of
                // parsing the tag as a number.
                holder.map_layout.setTag(message);
                holder.map_layout.setOnClickListener(this);
                break;
            // 5 is the same value as GIFT. The gift's image path and total quantity are parsed
            // from the message's ext JSON into a GiftsGives object.
            case 5:
                if (lmap.get(pos) == null) {
                    holder = new ViewHolder();
                    if (message.login_user_id == message.sender_user_id) {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_gift_right, null);
                    } else {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_gift_left, null);
                    }
                    holder.gift_img = view1.findViewById(R.id.gift_img);//礼物图片
                    holder.gift_count = view1.findViewById(R.id.gift_count);//礼物数量
                    holder.user_head = view1.findViewById(R.id.userimg);
                    holder.send_time = view1.findViewById(R.id.tv_mes_date);//发送时间
                    holder.progressBar = view1.findViewById(R.id.progressBar);
                    holder.iv_message_fail = view1.findViewById(R.id.iv_message_fail);
                    view1.setTag(holder);
                    lmap.put(pos, view1);
                } else {
                    view1 = lmap.get(pos);
                    holder = (ViewHolder) view1.getTag();
                }
                GiftsGives gifinfo = new Gson().fromJson(message.ext, GiftsGives.class);
                Glide.with(context).load(Config.cdnUri + gifinfo.getPath()).into(holder.gift_img);
                // The quantity is shown after an X, so a total of 3 reads as X3.
                holder.gift_count.setText("X" + gifinfo.getTotal_quantity());
                if (message.login_user_id == message.sender_user_id) {
                    if (TextUtils.isEmpty(message.sender_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.sender_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                    MessageChange(message, holder);
                } else {
                    if (TextUtils.isEmpty(message.target_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.target_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                }
                showTime(message, holder);
                break;
            // Member rows use the left member layout whatever the sender, and show no send status.
            // The invite area is always made visible.
            case MEMBER:
                if (lmap.get(pos) == null) {
                    holder = new ViewHolder();
                    view1 = LayoutInflater.from(context).inflate(R.layout.chat_member_left, null);
                    holder.user_head = view1.findViewById(R.id.userimg);
                    holder.send_time = view1.findViewById(R.id.tv_mes_date);//发送时间
                    holder.llInvited = view1.findViewById(R.id.llInvited);
                    view1.setTag(holder);
                    lmap.put(pos, view1);
                } else {
                    view1 = lmap.get(pos);
                    holder = (ViewHolder) view1.getTag();
                }
                holder.llInvited.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind, so it always reports the sender_user_id
                // of the message currently at this position to the host's onInvited.
                holder.llInvited.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((onClickListener) context).onInvited(message.sender_user_id);
                    }
                });
                if (message.login_user_id == message.sender_user_id) {
                    if (TextUtils.isEmpty(message.sender_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.sender_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                } else {
                    if (TextUtils.isEmpty(message.target_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.target_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                }
                showTime(message, holder);
                break;
            // Actor rows use the member-right layout for your own messages and the actor-left
            // layout for others. The holder gets only the avatar and date label.
            case ACTOR:
                if (lmap.get(pos) == null) {
                    holder = new ViewHolder();
                    if (message.login_user_id == message.sender_user_id) {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_member_right, null);
                    } else {
                        view1 = LayoutInflater.from(context).inflate(R.layout.chat_actor_left, null);
                    }
                    holder.user_head = view1.findViewById(R.id.userimg);
                    holder.send_time = view1.findViewById(R.id.tv_mes_date);//发送时间
                    view1.setTag(holder);
                    lmap.put(pos, view1);
                } else {
                    view1 = lmap.get(pos);
                    holder = (ViewHolder) view1.getTag();
                }
                if (message.login_user_id == message.sender_user_id) {
                    if (TextUtils.isEmpty(message.sender_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.sender_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                } else {
                    if (TextUtils.isEmpty(message.target_head_image_path)) {
                        Glide.with(context).load(R.drawable.ico_default_head).into(holder.user_head);
                    } else {
                        Glide.with(context).load(Config.cdnUri + message.target_head_image_path).apply(mRequestOptions.error(R.drawable.ico_default_head)).into(holder.user_head);
                    }
                }
                showTime(message, holder);
                break;
            // Used for view type 0, meaning any chat_type_id with no mapping. The date label is
            // reused to show a privacy reminder, and the avatar, text, progress bar and fail icon
            // are hidden.
            default:
                if (lmap.get(pos) == null) {
                    holder = new ViewHolder();
                    view1 = LayoutInflater.from(context).inflate(R.layout.chat_right, null);
                    holder.user_head = view1.findViewById(R.id.userimg);
                    holder.msg_text = view1.findViewById(R.id.msgtext);
                    holder.send_time = view1.findViewById(R.id.tv_mes_date);
                    holder.progressBar = view1.findViewById(R.id.progressBar);
                    holder.iv_message_fail = view1.findViewById(R.id.iv_message_fail);
                    view1.setTag(holder);
                    lmap.put(pos, view1);
                } else {
                    view1 = lmap.get(pos);
                    holder = (ViewHolder) view1.getTag();
                }
                holder.send_time.setVisibility(View.VISIBLE);
                // User type 1 sees the softer wording, which advises caution about sharing a phone
                // number or messaging contact. Every other user type sees the wording that asks
                // them not to share these.
                if (BaseUser.getInstance().getUser_type_id(context) == 1) {
                    holder.send_time.setText("为了保障您的个人隐私，建议慎透\n您的手机号和微信号等个人信息。");
                } else {
                    holder.send_time.setText("为了保障您的个人隐私，请不要透露\n您的手机号和微信号等个人信息。");
                }
                holder.user_head.setVisibility(View.GONE);
                holder.msg_text.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.iv_message_fail.setVisibility(View.GONE);
                if (holder.msg_text == null) {
                    return view1;
                }
                break;
        }
        // Every row that reaches this point routes avatar taps to onClick. The tag is
        // login_user_id for your own messages and target_user_id otherwise, stored as a boxed
        // Long. onClick reads it back through toString, so a tag of 42L becomes "42" and then 42.
        holder.user_head.setOnClickListener(BaseChatAdapter.this);
        if (message.login_user_id == message.sender_user_id) {
            holder.user_head.setTag(message.login_user_id);
        } else {
            holder.user_head.setTag(message.target_user_id);
        }
        return view1;
    }
    /**
     * Gets a file path for the bytes from FileHelper.getFile in the audio directory, using a name
     * made from the current time in milliseconds plus .m4a, and plays it. On completion it
     * restores the shared icon's idle drawable for the message's side and deletes the file, so
     * each path serves one playback.
     */
    private void playVoice(final DBMessage message, byte[] data) {
        final String voice_path = FileHelper.getFile(data, FileConfig.DIR_AUDIO, System.currentTimeMillis() + ".m4a");
        MediaHelper.playSound(voice_path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (message.login_user_id == message.sender_user_id) {
                    tv_voice.setBackgroundResource(R.drawable.voice_right);
                } else {
                    tv_voice.setBackgroundResource(R.drawable.voice_left);
                }
                File file = new File(voice_path);
                if (file.exists()) {
                    file.delete();
                }
            }
        }, (AppCompatActivity) context);
    }
    /**
     * Plays the bytes once the download succeeds. The bytes are not stored on the message, so a
     * later tap downloads the voice again.
     */
    private void downLoadVoice(final DBMessage message) {
        HttpHelper.downloadFile(Config.fileUri + message.voice_path, new BytesCallback() {
            @Override
            public void onSuccess(byte[] data) {
                playVoice(message, data);
            }
        });
    }
    /**
     * The one-element array lets the anonymous callback assign the decoded bitmap, because
     * captured locals must be effectively final. If decoding yields null, nothing happens.
     */
    private void downLoadImage(final DBMessage dbMessage, final ImageView imageView, final int type) {
        final Bitmap[] bitmap = {null};
        HttpHelper.downloadFile(Config.fileUri + dbMessage.photo_path, new BytesCallback() {
            @Override
            public void onSuccess(byte[] data) {
                bitmap[0] = ImageHelper.getBitmapFromByte(data);
                if (bitmap[0] != null) {
                    // The view update and the cache write run through runOnUiThread. The cache
                    // keeps the plain decoded bitmap, and canvasTriangle is applied only when it
                    // is displayed.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(ImageHelper.canvasTriangle(bitmap[0], type));
                            ImageCache.getInstance().put(dbMessage.photo_path, bitmap[0]);
                        }
                    });
                }
            }
        });
    }
    /**
     * Status 0 means failed and shows the fail icon; 1 means sent and hides both views; 2 means
     * sending and shows the progress bar. Any other value leaves both views as they were.
     */
    private void MessageChange(DBMessage dbMessage, final BaseChatAdapter.ViewHolder holder) {
        if (dbMessage.message_status == 0) {
            //消息发送失败
            holder.progressBar.setVisibility(View.GONE);
            holder.iv_message_fail.setVisibility(View.VISIBLE);
        } else if (1 == dbMessage.message_status) {
            //消息发送成功
            holder.progressBar.setVisibility(View.GONE);
            holder.iv_message_fail.setVisibility(View.GONE);
        } else if (2 == dbMessage.message_status) {
            //消息发送中
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.iv_message_fail.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the send time if the message is flagged to show it.
     */
    private void showTime(DBMessage dbMessage, BaseChatAdapter.ViewHolder holder) {
        // When show_time is false the label is hidden, so only flagged messages take up space for
        // a date.
        if (dbMessage.show_time) {
            String send_time = null;
            try {
                // date_created is parsed with the pattern yyyy-MM-dd HH:mm, turned into
                // milliseconds and formatted by DateHelper. Any exception, such as from a null or
                // malformed date, is printed, and the label keeps its previous text and
                // visibility.
                send_time = DateHelper.formatSendMessageDate(DateHelper.stringToDate("yyyy-MM-dd HH:mm", dbMessage.date_created).getTime());
                holder.send_time.setText(send_time);
                holder.send_time.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.send_time.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view) {
        // senderid stays 0 for views tagged with a DBMessage. Other views must carry a tag whose
        // text parses as a long, as the avatar tags do.
        long senderid=0;
        DBMessage dbMessage=null;
        if(view.getTag() instanceof DBMessage){
            dbMessage=(DBMessage)view.getTag();
        }else{
           String senderId=  view.getTag().toString();
           senderid= Long.valueOf( senderId);
        }

        // The tapped image's screen position and size go to the detail screen along with
        // photo_path as server_url. Passing 0 to overridePendingTransition turns off the default
        // open animation.
        if (view.getId() == R.id.msg_image) {
            Intent intent = new Intent(context, BaseSpaceImageDetailActivity.class);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            intent.putExtra("width", view.getWidth());
            intent.putExtra("height", view.getHeight());
            intent.putExtra("server_url", dbMessage.photo_path);
            context.startActivity(intent);
            context.overridePendingTransition(0, 0);
        } else if (view.getId() == R.id.map_layout) {

        }else if(view.getId()==R.id.userimg){
            ((onClickListener)context).onClickHead(senderid);
        }
    }
    /**
     * The inputs arrive as Object varargs in a fixed order: message, target ImageView, then the
     * Integer side flag. doInBackground decodes photo_data off the main thread, and onPostExecute
     * runs on the main thread to shape, display and cache the result.
     */
    private class LoadImageTask extends AsyncTask<Object, Void, Bitmap> {
        DBMessage dbMessage;
        ImageView imageView;
        int type;
        @Override
        protected Bitmap doInBackground(Object... object) {
            dbMessage = (DBMessage) object[0];
            imageView = (ImageView) object[1];
            // Unboxes the Integer that autoboxing produced from the 0 or 1 passed to execute.
            type = (int) object[2];
            if (dbMessage.photo_data != null) {
                Bitmap bitmap = ImageHelper.getBitmapFromByte(dbMessage.photo_data.getBlob());
                if (bitmap != null) return bitmap;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                imageView.setImageBitmap(ImageHelper.canvasTriangle(bitmap, type));
                // Caches the bitmap under photo_path, so a later bind of this message skips
                // decoding.
                ImageCache.getInstance().put(dbMessage.photo_path, bitmap);
            }
        }
    }
    /**
     * Works the same way as LoadImageTask, but decodes location_map_data and caches under
     * location_map_path.
     */
    private class LoadMapImageTask extends AsyncTask<Object, Void, Bitmap> {
        DBMessage dbMessage;
        ImageView imageView;
        int type;
        @Override
        protected Bitmap doInBackground(Object... object) {
            dbMessage = (DBMessage) object[0];
            imageView = (ImageView) object[1];
            type = (int) object[2];
            if (dbMessage.location_map_data != null) {
                Bitmap bitmap = ImageHelper.getBitmapFromByte(dbMessage.location_map_data.getBlob());
                if (bitmap != null) return bitmap;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // Applies the same side-dependent shaping used for cached map bitmaps in getView.
                imageView.setImageBitmap(ImageHelper.canvasTriangle(bitmap, type));
                ImageCache.getInstance().put(dbMessage.location_map_path, bitmap);
            }
        }
    }

}
