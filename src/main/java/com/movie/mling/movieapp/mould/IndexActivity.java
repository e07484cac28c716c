package com.movie.mling.movieapp.mould;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.List;

/**
 * The main activity: the bottom tabs switch the top-level fragments with show/hide.
 */
public class IndexActivity extends BaseCompatActivity {
    private RadioGroup rg_tab;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_index;
    }

    @Override
    protected void getExras() {

    }

    @Override
    protected void onCreateViewContent(View view) {
        rg_tab = view.findViewById(R.id.rg_tab);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
    }

    private void showTab(int checkedId) {
    }

    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void fromNotMsgReference() {

    }

    /**
     * Keeps one fragment per class, tagged with the class name, hides the others and shows this one.
     */
    public void toogleFragment(Class<? extends Fragment> newFragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = newFragmentClass.getName();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = newFragmentClass.newInstance();
                transaction.add(R.id.content_frame, fragment, tag);
            } catch (Exception e) {
            }
        }
        List<Fragment> list = fm.getFragments();
        for (Fragment f : list) {
            if (!f.equals(fragment)) {
                transaction.hide(f);
            }
        }
        transaction.show(fragment);
        transaction.commit();
    }
}
