/*
 * A two-page screen that keeps a radio group and a ViewPager in step, with a list fragment on each
 * page, plus a tip panel that links to a contacts screen. onCreateViewContent looks up the views
 * and sets their click handlers. setListener then builds the pager adapter and the two fragments.
 * It reads the viewPager and radioGroup fields, so it only works after onCreateViewContent has
 * assigned them. onResume decides on every return to the screen whether the tip panel shows, based
 * on a stored preference.
 */
package com.movie.mling.movieapp.mould;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.MyFragmentAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.fragment.LookPersonFragment;
import com.movie.mling.movieapp.fragment.LookWorkFragment;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;

public class LookWorkActivity extends BaseCompatActivity {
    private RadioGroup radioGroup;
    private RadioButton radiobutton1, radiobutton2;
    private ViewPager viewPager;
    public LinearLayout ll_left;
    public RelativeLayout ll_pop;
    public ImageView iv_close;
    private TextView title_bar_back;
    private ImageView iv_add;
    private ArrayList<Fragment> fragmentList;
    private MyFragmentAdapter myFragmentAdapter;

    @Override

    protected void titleBarSet(TitleBar mBar) {
        // The built-in title bar is hidden because the layout has its own back control,
        // title_bar_back, which finishes the activity.
        mBar.setVisibility(View.GONE);
        setColor(this, Color.parseColor("#f9f9f9"));
    }

    @Override

    protected void getExras() {


    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_lookwork;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTipShow();
    }

    private void setTipShow() {
        // The stored int defaults to 0 when absent, so the tip shows until some other code saves a
        // nonzero "open_contact". Closing it with iv_close only hides it until the next onResume.
        if (SharePreferenceUtil.getInt(this, "open_contact", 0) == 0) {
            ll_pop.setVisibility(View.VISIBLE);
        } else {
            ll_pop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreateViewContent(View mView) {
        ll_pop = (RelativeLayout)mView.findViewById(R.id.ll_pop);
        ll_left = (LinearLayout) ll_pop.findViewById(R.id.ll_left);
        iv_close = (ImageView) ll_pop.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_pop.setVisibility(View.GONE);
            }
        });
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in goes to the login screen first; a logged-in user
                // goes straight to the contacts screen.
                if(!SharePreferenceUtil.getBoolean(LookWorkActivity.this,"isLoginUser",false)){
                    ActivityAnim.intentActivity(LookWorkActivity.this, LoginActivity.class, null);
                }else{
                    ActivityAnim.intentActivity(LookWorkActivity.this, ContactsPersonActivity.class, null);
                }

            }
        });
        iv_add=(ImageView)mView.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike ll_left, this button opens the contacts screen without checking the
                // "isLoginUser" flag.
                ActivityAnim.intentActivity(LookWorkActivity.this, ContactsPersonActivity.class, null);
            }
        });
        radioGroup = (RadioGroup) mView.findViewById(R.id.radiogroup_full);
        radiobutton1 = (RadioButton) mView.findViewById(R.id.radiobutton1);
        radiobutton2 = (RadioButton) mView.findViewById(R.id.radiobutton2);
        viewPager = (ViewPager) mView.findViewById(R.id.viewPager);
        title_bar_back = (TextView) mView.findViewById(R.id.title_bar_back);
        title_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void fromNetGetData() {
    }

    @Override
    protected void setListener() {
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myFragmentAdapter);
        // Tapping a radio button turns the pager: radiobutton1 shows page 0 and radiobutton2 shows
        // page 1. Any other id is ignored.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.radiobutton1:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.radiobutton2:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the radio buttons to match the new page. Checking a button fires
                // onCheckedChanged above, which asks for the page that is already shown. Case 1 is
                // the last case, so it needs no break.
                switch (position) {
                    case 0: {
                        viewPager.setCurrentItem(0);
                        radiobutton1.setChecked(true);
                        radiobutton2.setChecked(false);
                    }
                    break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        radiobutton1.setChecked(false);
                        radiobutton2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The order of this list sets the page indices, so the first fragment must stay at 0 and
        // the second at 1 to match the radio buttons. Each fragment gets a request path
        // ("sns/talkList" or "sns/friendList") and string arguments. The list is handed over after
        // the adapter has been attached to the pager.
        fragmentList = new ArrayList<>();
        fragmentList.add(LookPersonFragment.newInstance("sns/talkList", "", "","0", "1", "1"));
        fragmentList.add(LookWorkFragment.newInstance("sns/friendList", "", "", "", "1", "1"));
        myFragmentAdapter.setList(fragmentList);
    }

    @Override
    protected void fromNotMsgReference() {
    }

}
