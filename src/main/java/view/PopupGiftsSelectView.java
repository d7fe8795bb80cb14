/*
 * Shows a full-screen, transparent popup at the bottom of the parent layout, with a grid of gifts
 * from the ChatGiftList, a count stepper and a send button. The constructor displays the popup, so
 * creating one is enough to show it. Tapping a grid item reports back through onSelectedGift,
 * which records giftId. Send passes giftId and currentGift to the OnSelectListener. The count
 * changes on single taps on the UI thread, or while add or reduce is held, when a background
 * thread steps it every 300 ms and posts message 1 to the handler to redraw the count text.
 */
package view;

import adapter.BaseChatGiftAdapter;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.net.ixdevia.R;

import models.ChatGiftList;
import models.GiftsGives;

public class PopupGiftsSelectView extends PopupWindow implements View.OnClickListener , BaseChatGiftAdapter.onSelectListener {
	private AppCompatActivity activity;
	private OnSelectListener onSelectListener;
	private View parentLayout;
	private ChatGiftList chatGiftList;
	private LinearLayout llGiftSendBar;
	private GridView gridview;
	public TextView tvSend;
	public TextView tvAdd;
	public TextView tvReduce;
	private BaseChatGiftAdapter chatGiftAdapter;
	public TextView tvCurrentCount;
	public TextView tvTotalZuan;
	/**
	 * Holds the selected gift's id, or 0 after a deselection.
	 */
	private int giftId;
	/**
	 * Starts at 1, and every change path keeps it within 0..999; volatile so the UI thread sees
	 * steps made by the repeat threads.
	 */
	private volatile int currentGift=1;
	private Handler handler;
	/**
	 * True between ACTION_DOWN and ACTION_UP on either stepper button; both buttons share this one
	 * flag.
	 */
	private volatile boolean onLongClicked=false;
	/**
	 * The repeat thread currently allowed to change the count; any older one stops.
	 */
	private volatile Thread repeatThread;
	public PopupGiftsSelectView(AppCompatActivity activity, View parentLayout,ChatGiftList chatGiftList,OnSelectListener onSelectListener) {
		super(activity);
		this.activity = activity;
		this.parentLayout=parentLayout;
		this.onSelectListener=onSelectListener;
		this.chatGiftList=chatGiftList;
		initView();
	}
	private void initView() {
		View view = View.inflate(activity, R.layout.base_chat_git_layout, null);
		gridview = (GridView) view.findViewById(R.id.gridview);
		llGiftSendBar = (LinearLayout) view.findViewById(R.id.llGiftSendBar);
		tvSend = (TextView) view.findViewById(R.id.tvSend);
		tvAdd = (TextView) view.findViewById(R.id.tvAdd);
		tvReduce = (TextView) view.findViewById(R.id.tvReduce);
		tvCurrentCount=(TextView)view.findViewById(R.id.tvCurrentCount);
		tvTotalZuan=(TextView)view.findViewById(R.id.tvTotalZuan);

		tvSend.setOnClickListener(this);
		tvReduce.setOnClickListener(this);
		tvAdd.setOnClickListener(this);

		chatGiftAdapter = new BaseChatGiftAdapter(activity,chatGiftList.getGift_list(),this);
		chatGiftAdapter.setSelectedList(chatGiftList.getGift_list().size());
		gridview.setAdapter(chatGiftAdapter);
		// Shows the starting diamond balance; refreshDiamonds later replaces it.
		tvTotalZuan.setText(""+chatGiftList.getDiamonds());
		setContentView(view);
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(0x00ffffff));
		setOutsideTouchable(true);
		showAtLocation(parentLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		//添加该监听是为了下面当点击空白退出问题
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only an ACTION_UP above the top of llParentLayout dismisses, and returning true
				// consumes every touch on the root view.
				int height = view.findViewById(R.id.llParentLayout).getTop();
				int y = (int) event.getY();//获取点击屏幕的点Y位置
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {//点击位置在llParentLayout上方时关闭
						dismiss();
					}
				}
				return true;
			}
		});
		tvAdd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					onLongClicked=true;
					// Assigning a new thread makes any earlier repeat thread fail its repeatThread
					// == this check and exit, so only the newest press keeps stepping.
					repeatThread = new Thread() {
						@Override
						public void run() {
							super.run();
							while (onLongClicked && repeatThread == this) {
								// The bound check and the step happen under the popup's lock, and
								// repeatThread is checked again so that a replaced thread cannot
								// make one more step.
								synchronized (PopupGiftsSelectView.this) {
									// From 998 this steps once to 999, then the next pass sees
									// 1000 > 999 and ends the thread.
									if (repeatThread != this || currentGift + 1 > 999) {
										return;
									}
									currentGift++;
								}
								// The background thread cannot touch views, so it posts message 1
								// and the handler updates tvCurrentCount.
								handler.sendEmptyMessage(1);
								try {
									// The first step comes as soon as the button is pressed;
									// holding for about 3 s gives roughly 10 steps.
									Thread.sleep(300);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					};
					repeatThread.start();
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					// Only clears the flag; the thread notices after its current sleep and leaves
					// its loop.
					onLongClicked=false;
				}
				return true;
			}
		});
		tvReduce.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					onLongClicked=true;
					repeatThread = new Thread() {
						@Override
						public void run() {
							while (onLongClicked && repeatThread == this) {
								synchronized (PopupGiftsSelectView.this) {
									// Floor is 0: from 1 it steps once to 0, then stops.
									if (repeatThread != this || currentGift - 1 < 0) {
										return;
									}
									currentGift--;
								}
								handler.sendEmptyMessage(1);
								try {
									Thread.sleep(300);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					};
					repeatThread.start();
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					onLongClicked=false;
				}
				return true;
			}
		});

		// Created on the thread that runs the constructor; a repeat thread starts only after a
		// touch, so the handler already exists by then.
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what==1){
					tvCurrentCount.setText(""+currentGift);
				}
			}
		};

	}

/**
 * Replaces the shown balance with the member diamonds reported in giftsGives.
 */
public void refreshDiamonds(GiftsGives giftsGives){
	tvTotalZuan.setText(""+giftsGives.getMember_diamonds());
}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.tvSend){
			// Sends giftId as it stands, which is 0 if no gift is selected.
			onSelectListener.onGiftSend(giftId,currentGift);
		}else if(v.getId()==R.id.tvReduce){
			reduce();
		}else if(v.getId()==R.id.tvAdd){
			add();
		}
	}
	/**
	 * Single-tap step on the UI thread, with the same 999 cap as the repeat thread, updating the
	 * text directly.
	 */
	private void add(){
		if(currentGift+1>999){
			return;
		}
		currentGift++;
		tvCurrentCount.setText(""+currentGift);
	}
	/**
	 * Single-tap step down, with the same floor of 0.
	 */
	private void reduce(){
		if(currentGift-1<0){
			return;
		}
		currentGift--;
		tvCurrentCount.setText(""+currentGift);
	}

	@Override
	public void onSelectedGift(int selectedCount, boolean isSelected) {
		if(isSelected){
			giftId=chatGiftList.getGift_list().get(selectedCount).getGift_id();
		}else{
			giftId=0;
		}
	}

	public interface OnSelectListener {

		void onGiftSend(int gift_id,int gift_count );
	}

}
