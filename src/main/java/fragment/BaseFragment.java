/*
 * Base for the app's fragments. onCreateView delegates to the abstract initViews, and each
 * lifecycle callback from onStart to onDestroy is passed on to every entry of presenters, in array
 * order. A subclass builds its view in initViews and may fill presenters there, so they are
 * already set when onStart first runs.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import presenter.IPresenter;

public abstract class BaseFragment extends Fragment {

    /**
     * Null means there are no presenters. Each element is called without a check, so none may be
     * null.
     */
    public IPresenter[] presenters;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass's initViews result becomes the fragment's root view; the inflater,
        // container and saved state are not passed to it.
        return initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public abstract View initViews();

    @Override
    public void onStart() {
        super.onStart();
        if (presenters != null) {
            for (IPresenter iPresenter : presenters) {
                iPresenter.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenters != null) {
            for (IPresenter iPresenter : presenters) {
                iPresenter.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenters != null) {
            for (IPresenter iPresenter : presenters) {
                iPresenter.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenters != null) {
            for (IPresenter iPresenter : presenters) {
                iPresenter.onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenters != null) {
            for (IPresenter iPresenter : presenters) {
                iPresenter.onDestroy();
            }
        }
    }
}
