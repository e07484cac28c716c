/*
 * Builds the friends screen: a sideways strip of users fetched from the sns/randUser path, and a
 * two-page ViewPager switched by two radio buttons. Page 0 is a message list (sns/talkList) and
 * page 1 is a friend list (sns/friendList). titleBarSet creates the NearByActorPresenter and sends
 * the first request, and fromNotMsgReference sends it again. getParamenters supplies the
 * path-based parameters plus the stored token, and the two-argument success callback hands the
 * returned list to the strip's adapter. setListener uses views that onCreateViewContent looks up,
 * and fromNotMsgReference needs the presenter from titleBarSet, so those hooks must run first.
 */
package com.movie.mling.movieapp.fragment;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.MyFragmentAdapter;
import com.movie.mling.movieapp.adapter.NearByActorListAdapater;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.NearByListView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.NearByPersonBean;
import com.movie.mling.movieapp.mould.LookWorkActivity;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.presenter.NearByActorPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FriendsFragment extends BaseFragment implements NearByListView {
    private RecyclerView recycle_view;
    private LinearLayoutManager mElectLayoutManager;
    private NearByActorListAdapater mElectAdapter;
    private NearByActorPresenter mNearByActorPresenter;
    /**
     * Request path for the user strip, set in titleBarSet; both getList and getParamenters read
     * it, so it must be set before the first request.
     */
    private String mNearbyPerson;
    private String token;
    private String uuid;
    private TextView title_bar_back;
    private RadioButton radiobutton1;
    private RadioButton radiobutton2;    private  ViewPager viewPager;
    private  RadioGroup radioGroup;
    private ArrayList<Fragment> fragmentList;
    private MyFragmentAdapter myFragmentAdapter;    private ImageView iv_add;
    public static FriendsFragment newInstance() {
        return new FriendsFragment();
    }
    @Override
    protected void onCreateViewContent(View view) {
        // The add icon opens LookWorkActivity with no extras (a null map).
        iv_add = (ImageView) view.findViewById(R.id.iv_add);        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {                ActivityAnim.intentActivity(getActivity(), LookWorkActivity.class, null);            }
        });
        radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup_full);
        radiobutton1 = (RadioButton) view.findViewById(R.id.radiobutton1);
        radiobutton2 = (RadioButton) view.findViewById(R.id.radiobutton2);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);        recycle_view = (RecyclerView) view.findViewById(R.id.recycle_view);
        title_bar_back = (TextView) view.findViewById(R.id.title_bar_back);
        title_bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The strip scrolls sideways. SpacesItemDecoration(18) pads each item with 18 px on the
        // left and right, so neighbouring items sit 36 px apart, with 18 px below each item.
        mElectLayoutManager = new LinearLayoutManager(getActivity());
        mElectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.addItemDecoration(new SpacesItemDecoration(18));
        recycle_view.setLayoutManager(mElectLayoutManager);
        mElectAdapter = new NearByActorListAdapater(getActivity());
        // A tap passes only the item's uid to UserInfoActivity, under the key user_uid; position
        // and the other indexes are ignored.
        mElectAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int position, int intPos, int actionType, String uid ) {
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("user_uid", uid);
                ActivityAnim.intentActivity(getActivity(), UserInfoActivity.class, maps);
            }
        });
        recycle_view.setAdapter(mElectAdapter);
    }
    /**
     * Gives every item the same left, right and bottom offset in pixels. The top is set to 0 for
     * each item except the one at layout position 0, whose top is left as the incoming rect had
     * it.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = 0;
            }
        }
    }
    @Override
    protected int onCreateViewId() {
        return R.layout.activity_friends;
    }
    @Override
    protected void titleBarSet(TitleBar thisTitleBar ) {
        mNearByActorPresenter = new NearByActorPresenter(this);
        // The token is read once here and reused by getParamenters, so a token stored later is
        // only picked up when titleBarSet runs again.
        token = SharePreferenceUtil.getString(getContext(), "token", "");
        uuid = AppMethod.getDeviceIMEIOnley(getContext());
        thisTitleBar.setVisibility(View.GONE);
        mNearbyPerson = "sns/randUser";
        // islast is declared further down, but as a field initializer it already holds "1" here,
        // because initializers run before any lifecycle method.
        mNearByActorPresenter.getList(mNearbyPerson, islast);
    }
    @Override
    protected void setListener() {
        // Uses the child fragment manager, so the two pages are managed by this fragment.
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(myFragmentAdapter);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a button moves the pager to the matching page; any other checked id is
                // ignored.
                switch (checkedId) {
                    case R.id.radiobutton1:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.radiobutton2:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the buttons in step with swipes. Checking a button fires the group
                // listener above, which sets the pager to the page already shown, so the two
                // listeners settle without bouncing back and forth.
                switch (i) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        radiobutton1.setChecked(true);
                        radiobutton2.setChecked(false);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        radiobutton1.setChecked(false);
                        radiobutton2.setChecked(true);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Page order must match the radio mapping above: index 0 is the message list and index 1
        // is the friend list. The list is handed to the adapter after that adapter is attached to
        // the pager.
        fragmentList = new ArrayList<>();
        fragmentList.add(FriendsMessgeFragment.newInstance("sns/talkList", "", "", "0","1","1"));
        fragmentList.add(FriendsListsFragment.newInstance("sns/friendList", "", "", "", "1","1"));        myFragmentAdapter.setList(fragmentList);    }
    @Override
    protected void fromNetGetData() {
    }
    @Override
    protected void fromNotMsgReference() {
        // Sends the same strip request again, using the stored path and islast.
        mNearByActorPresenter.getList(mNearbyPerson, islast);
    }
    @Override
    public void showProgress() {
    }
    @Override
    public void closeProgress() {
    }
    @Override
    public void excuteFailedCallBack(CallBackVo call) {
    }
    private String islast = "1";
    @Override
    public void excuteSuccessCallBack(NearByPersonBean t) {
    }
    @Override
    public void excuteSuccessCallBack(NearByPersonBean result, String intKey) {
        // Only a non-empty list replaces the strip's contents; a null or empty response leaves the
        // users already shown in place.
        if (result != null && result.getData() != null) {            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                mElectAdapter.onReference(result.getData().getList());            }
        }
    }
    @Override
    public RequestParams getParamenters() {
        // Parameters start from the path in mNearbyPerson and add the token cached in titleBarSet.
        RequestParams params = AppMethod.getMapParams(mNearbyPerson);
        params.put("token", token);
        return params;
    }
}
