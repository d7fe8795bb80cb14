/*
 * Turns a text view into the trigger for a date-time picker. Each constructor wires a click on the
 * text view, or on a separate image view, to show, and builds a DateTimePicker bound to that text
 * view. The host gets picker results only when it implements OnDateTimePickListener; otherwise the
 * picker is given null. show hides the soft keyboard before opening the picker, and
 * setMoveToTimePickerListener lets the keyboard's Next action on an edit text open the same
 * picker. The lifecycle hooks do nothing.
 */
package presenter;

import activity.BaseActivity;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import fragment.BaseFragment;

import view.DateTimePicker;

public class DateTimePickerPresenter implements IPresenter {

    private BaseActivity baseActivity;

    private DateTimePicker dateTimePicker;

    /**
     * Fixed at construction: both the click path and the keyboard Next path open the picker
     * against it.
     */
    private final TextView textView;

    public DateTimePickerPresenter(BaseActivity baseActivity,TextView textView,String current){
        this.baseActivity = baseActivity;
        this.textView = textView;

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(textView);
            }
        });

        // The activity's runtime class decides whether it is passed as the listener; a host that
        // does not implement the interface gets no callbacks.
        if(OnDateTimePickListener.class.isAssignableFrom(this.baseActivity.getClass())){
            Log.d("daoye","OnDateTimePickListener");
            dateTimePicker = new DateTimePicker(baseActivity, textView, (OnDateTimePickListener) baseActivity,current);

        }else{
            Log.d("daoye","null " + String.valueOf(this.baseActivity.getClass()));
            dateTimePicker = new DateTimePicker(baseActivity, textView,null,current);
        }
        onCreate();
    }

    public DateTimePickerPresenter(BaseActivity baseActivity,ImageView imageView,TextView textView,String current){
        this.baseActivity = baseActivity;
        this.textView = textView;
        // Here the image view is the only click trigger. The text view gets no listener in this
        // constructor but is still where the picker is shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(textView);
            }
        });

        if(OnDateTimePickListener.class.isAssignableFrom(this.baseActivity.getClass())){
            Log.d("daoye","OnDateTimePickListener");
            dateTimePicker = new DateTimePicker(baseActivity, textView, (OnDateTimePickListener) baseActivity,current);

        }else{
            Log.d("daoye","null " + String.valueOf(this.baseActivity.getClass()));
            dateTimePicker = new DateTimePicker(baseActivity, textView,null,current);
        }
        onCreate();
    }

    public DateTimePickerPresenter(BaseFragment baseFragment, TextView textView, String current){
        // The activity comes from the fragment, so the fragment must be attached when this
        // presenter is built. The keyboard and picker calls use that activity.
        this.baseActivity = (BaseActivity)baseFragment.getActivity();
        this.textView = textView;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(textView);
            }
        });
        // Unlike the activity constructors, this one checks only the fragment as the listener; an
        // activity that implements the interface is not used here.
        if(OnDateTimePickListener.class.isAssignableFrom(baseFragment.getClass())){
            Log.d("daoye","OnDateTimePickListener");
            dateTimePicker = new DateTimePicker(baseActivity, textView, (OnDateTimePickListener) baseFragment,current);

        }else{
            Log.d("daoye","null " + String.valueOf(this.baseActivity.getClass()));
            dateTimePicker = new DateTimePicker(baseActivity, textView,null,current);
        }

        onCreate();
    }

    /**
     * Call this after construction, since the listener uses dateTimePicker, which every
     * constructor creates.
     */
    public void setMoveToTimePickerListener(final EditText editText,final TextView textView){
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d("daoye","onEditorAction");
                // Only the Next action is handled: it clears the edit text's focus, hides its
                // keyboard, then opens the picker.
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    editText.clearFocus();
                    Log.d("daoye","IME_ACTION_NEXT");
                    InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
                    // the picker is anchored to the presenter's own text view
                    dateTimePicker.timePickerView.show(DateTimePickerPresenter.this.textView);
                }
                // Returning false leaves the action unconsumed, so the edit text's default
                // handling still runs.
                return false;
            }
        });
    }

    private void show(TextView textView){
        // getCurrentFocus is null when no view in the window has focus; the keyboard is hidden
        // only when one does.
        View currentFocus = baseActivity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        dateTimePicker.timePickerView.show(textView);
    }

    /**
     * The host activity or fragment implements this so it can be handed to DateTimePicker as the
     * result listener.
     */
    public interface OnDateTimePickListener{
        void onDateTimeSelected(TextView text, String formatedDateTime);

        void onDateTimeCanceled();
    }



    /**
     * Every lifecycle hook is empty; the constructors still call onCreate.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
