/*
 * Shows a full-screen popup with a dimmed background that offers take photo, pick photo and
 * cancel. The constructor inflates photo_dialog and displays the popup at the bottom of the parent
 * layout. Camera and pick choices go to the OnSelectListener, and the popup stays open afterwards.
 * Cancel, or a tap above dialog_bg, dismisses it.
 */
package view;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.net.ixdevia.R;

public class PopupPhotoSelectView extends PopupWindow implements View.OnClickListener {

	private AppCompatActivity activity;
	private OnSelectListener onSelectListener;
	private View parentLayout;

	private LinearLayout photo_select_take_photo;
	private LinearLayout photo_select_pick_photo;
	private TextView photo_select_cancel;
	private TextView photo_select_title;
	private View photo_select_title_bottom_line;

	public PopupPhotoSelectView(AppCompatActivity activity, View parentLayout,OnSelectListener onSelectListener) {
		super(activity);
		this.activity = activity;
		this.parentLayout=parentLayout;
		this.onSelectListener=onSelectListener;
		initView();
	}


	private void initView() {
		View view = View.inflate(activity, R.layout.photo_dialog, null);
		photo_select_take_photo = (LinearLayout) view.findViewById(R.id.photo_select_take_photo);
		photo_select_pick_photo = (LinearLayout) view.findViewById(R.id.photo_select_pick_photo);
		photo_select_cancel = (TextView)view.findViewById(R.id.photo_select_cancel);
		photo_select_title = (TextView)view.findViewById(R.id.photo_select_title);
		photo_select_title_bottom_line = view.findViewById(R.id.photo_select_title_bottom_line);
		Rect outRect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		setContentView(view);
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// An ARGB colour with alpha 0xb0, giving a partly opaque black that dims the screen behind
		// the dialog.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setOutsideTouchable(true);
		showAtLocation(parentLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		photo_select_take_photo.setOnClickListener(this);
		photo_select_pick_photo.setOnClickListener(this);
		photo_select_cancel.setOnClickListener(this);

		//添加该监听是为了下面当点击空白退出问题
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only an ACTION_UP above the top of dialog_bg dismisses; returning true consumes
				// every touch on the root view.
				int height = view.findViewById(R.id.dialog_bg).getTop();
				int y = (int) event.getY();//获取点击屏幕的点Y位置
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {//点击位置在dialog_bg上方时关闭
						dismiss();
					}
				}
				return true;
			}
		});
	}

	/**
	 * 影藏alert
	 */
	private void hideAlert() {
		// If either view is missing, the method returns early, so the title and its divider line
		// are never hidden one without the other.
		if (photo_select_title == null || photo_select_title_bottom_line == null) {
			return;
		}
		photo_select_title.setVisibility(View.GONE);
		photo_select_title_bottom_line.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Neither selection dismisses the popup; the listener decides what happens next.
		if (v.getId() == R.id.photo_select_take_photo) {
			onSelectListener.selectCamera();
		} else if (v.getId() == R.id.photo_select_pick_photo) {
			onSelectListener.selectPhoto();
		} else if (v.getId() == R.id.photo_select_cancel) {
			dismiss();
		}
	}

	public interface OnSelectListener {
		void selectCamera();
		void selectPhoto();
	}


}
