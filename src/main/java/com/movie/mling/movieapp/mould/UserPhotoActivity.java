/*
 * Full-screen container with the title bar hidden that shows an ImageFragment inside
 * content_frame, for the user passed in the user_info extra. getExras reads that extra as a
 * UserVo.DataBean. toogleFragment reuses or adds the fragment under its class name, hides every
 * other fragment, shows the chosen one and then gives it the user's uid as an argument.
 */
package com.movie.mling.movieapp.mould;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.fragment.ImageFragment;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.List;

public class UserPhotoActivity extends BaseCompatActivity {
    private Bundle bundle;
    private UserVo.DataBean mDataBean;

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreateViewContent(View view) {
        toogleFragment(ImageFragment.class);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getExras() {
        bundle = getIntent().getExtras();
        // Expects the launching intent to carry extras with a user_info entry of this type; the
        // cast fails for any other type.
        mDataBean = (UserVo.DataBean) bundle.getSerializable("user_info");
    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }

    public void toogleFragment(Class<? extends Fragment> newFragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        // Uses the class name as the tag, so repeated calls find the same instance instead of
        // adding another.
        String tag = newFragmentClass.getName();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor; any exception here is swallowed.
                fragment = newFragmentClass.newInstance();
                transaction.add(R.id.content_frame, fragment, tag);
            } catch (Exception e) {
            }
        }
        // Hides every other fragment in the same transaction, so after commit only the chosen one
        // is visible.
        List<Fragment> list = fm.getFragments();
        if (list != null) {
            for (Fragment f : list) {
                if (!f.equals(fragment)) {
                    transaction.hide(f);
                }
            }
        }
        transaction.show(fragment);
        transaction.commit();
        // Passes the fragment the uid from the user_info extra under user_uid. commit only
        // schedules the transaction, so on the first call this runs before the fragment is
        // attached.
        Bundle bundle = new Bundle();
        bundle.putString("user_uid", mDataBean.getUid());
        fragment.setArguments(bundle);
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_userphoto;
    }

}
