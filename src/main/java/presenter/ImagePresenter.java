/*
 * Lets a tapped image view offer a choice between taking a photo and picking one from the album.
 * The constructor only wires a click listener. Each tap builds a popup anchored on the root
 * layout, and the chosen option dismisses it and hands off to ImageHelper with the activity and a
 * fixed number. The lifecycle callbacks do nothing.
 */
package presenter;

import activity.BaseActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import library.ImageHelper;

import view.PopupPhotoSelectView;

public class ImagePresenter implements IPresenter {

    private BaseActivity baseActivity;
    private PopupPhotoSelectView popupPhotoSelectView;

    public ImagePresenter(BaseActivity baseActivity, ImageView imageViewSelector, LinearLayout linearLayoutRoot, boolean requirePermission) {
        this.baseActivity = baseActivity;

        imageViewSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap and kept in the field so the listener
                // callbacks below can dismiss it before opening the camera or the album.
                popupPhotoSelectView = new PopupPhotoSelectView(baseActivity, linearLayoutRoot, new PopupPhotoSelectView.OnSelectListener() {
                    @Override
                    public void selectCamera() {
                        popupPhotoSelectView.dismiss();
                        ImageHelper.openCamera(baseActivity, 546);
                    }

                    @Override
                    public void selectPhoto() {
                    popupPhotoSelectView.dismiss();
                    ImageHelper.openPhotoAlbum(baseActivity, 13107);
                    }
                });
            }
        });
    }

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
