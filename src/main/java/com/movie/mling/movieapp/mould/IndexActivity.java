/*
 * Hosts the main screen: a RadioGroup whose five tab ids handled by showTab each map to a fragment
 * class, which toogleFragment adds once and then shows or hides. tabShown remembers whose fragment
 * is on screen. When a signed-out user taps the mine tab, it stays on the old value, so onResume
 * can either show the mine tab after sign-in or check the old tab again. The unread badge is
 * fetched from sns/noread on every resume and whenever an EventBusMsgCount event arrives. The
 * version check goes to service/checkVer at data load and offers a download dialog when the
 * server's version string differs from the installed one.
 */
package com.movie.mling.movieapp.mould;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.fragment.BroadcastFragment2;
import com.movie.mling.movieapp.fragment.FriendsFragment;
import com.movie.mling.movieapp.fragment.PersonFragment;
import com.movie.mling.movieapp.fragment.YanyuanFragment;
import com.movie.mling.movieapp.iactivityview.IndexActivityView;
import com.movie.mling.movieapp.iactivityview.UpdateIU;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.EventBusMsgCount;
import com.movie.mling.movieapp.mode.bean.MessageCountBean;
import com.movie.mling.movieapp.mode.bean.UpdateBean;
import com.movie.mling.movieapp.presenter.IndexActivityPresenter;
import com.movie.mling.movieapp.presenter.UpdatePersenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The main activity: the bottom tabs switch the top-level fragments with show/hide. At start it
 * checks the version, and it shows the count of unread messages.
 */
public class IndexActivity extends BaseCompatActivity implements IndexActivityView, UpdateIU {
    private RadioGroup rg_tab;
    private TextView tv_msg_count;
    private IndexActivityPresenter mIndexActivityPresenter;
    /** The tab whose fragment shows. */
    private int tabShown;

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
        tv_msg_count = view.findViewById(R.id.tv_msg_count);
        mIndexActivityPresenter = new IndexActivityPresenter(this);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        // Checked before the listener is set: RadioGroup.check tells the listener twice.
        rg_tab.check(R.id.rb_actor);
        // Called directly because the listener is not attached yet, so the initial check above
        // never reaches showTab by itself.
        showTab(R.id.rb_actor);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        // Paired with the unregister in onDestroy so no events reach a destroyed activity.
        EventBus.getDefault().register(this);
    }

    private void showTab(int checkedId) {
        // Signed out, the mine tab opens the sign-in first, as the other sign-in-first places do;
        // onResume shows the tab once signed in.
        if (checkedId == R.id.rb_mine && !SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
            ActivityAnim.intentActivity(this, LoginActivity.class, null);
            // Returns before tabShown is updated, so while sign-in is open the group shows mine
            // checked but tabShown still names the previous tab.
            return;
        }
        // Recorded before the fragment switch, and only for tabs that really show.
        tabShown = checkedId;
        if (checkedId == R.id.rb_actor) {
            // Each branch hands a fragment class to toogleFragment; an id matching none of them
            // changes tabShown but shows nothing new.
            toogleFragment(YanyuanFragment.class);
        } else if (checkedId == R.id.rb_broadcast) {
            toogleFragment(BroadcastFragment2.class);
        } else if (checkedId == R.id.rb_friends) {
            toogleFragment(FriendsFragment.class);
        } else if (checkedId == R.id.rb_person) {
            toogleFragment(PersonFragment.class);
        } else if (checkedId == R.id.rb_mine) {
            toogleFragment(UserInfoFragment.class);
        }
    }

    @Override
    protected void fromNetGetData() {
        // Runs the version check each time the base class asks for data.
        new UpdatePersenter(this).getUdapteApp();
    }

    @Override
    protected void fromNotMsgReference() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the mine tab's sign-in: signed in, the tab shows; else the tab shown before is
        // checked again.
        if (rg_tab.getCheckedRadioButtonId() != tabShown) {
            if (SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                showTab(R.id.rb_mine);
            } else {
                rg_tab.check(tabShown);
            }
        }
        // Refreshed on every resume so signing in or out, or reading chats elsewhere, updates the
        // badge.
        getMessageCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * FriendsMessgeFragment posts this when it has loaded the chats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCount(EventBusMsgCount event) {
        // Delivered on the main thread, so it can go straight to the request that later updates
        // the view.
        getMessageCount();
    }

    private void getMessageCount() {
        // Signed out, no request is made and the badge is hidden.
        if (SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
            mIndexActivityPresenter.getMessageCount();
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Override
    public RequestParams getParamentersCount() {
        RequestParams params = AppMethod.getMapParams("sns/noread");
        params.put("token", SharePreferenceUtil.getString(this, "token", ""));
        return params;
    }

    @Override
    public void excuteSuccessCountCallBack(MessageCountBean callbackMsg) {
        // Reads getData() without a null check, so the response must carry data.
        int count = callbackMsg.getData().getCount();
        tv_msg_count.setText(String.valueOf(count));
        // A count of zero or less hides the badge; any positive count, such as 3, shows it with
        // that number.
        tv_msg_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void excuteSuccessCallBack(CallBackVo callbackMsg) {

    }

    @Override
    public RequestParams getParamentersUpdate() {
        RequestParams params = AppMethod.getMapParams("service/checkVer");
        // Sends the installed versionName, which is an empty string if the package lookup fails.
        params.put("version", versionName());
        return params;
    }

    /**
     * Tells of a version other than this one, with the address to download it.
     */
    @Override
    public void excuteSuccessCallBack(final UpdateBean call) {
        // Plain string equality, so any different version, older or newer, brings up the dialog;
        // installed 1.0.2 against server 1.0.3 shows it, while server 1.0.2 returns here.
        if (call.getData().getVersion().equals(versionName())) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + call.getData().getVersion())
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW on the server's url hands the download to whichever app
                        // handles that address, usually a browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(call.getData().getUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    @Override
    public void excuteFailureCallBack(UpdateBean call) {

    }

    private String versionName() {
        try {
            // Flag 0 asks for no extra package details; only versionName is needed.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {

    }

    @Override
    public RequestParams getParamenters() {
        return null;
    }

    /**
     * Keeps one fragment per class, tagged with the class name, hides the others and shows this one.
     */
    public void toogleFragment(Class<? extends Fragment> newFragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        // The fully qualified class name is the tag, so the same class always finds the same
        // fragment instance and its state survives tab switches.
        String tag = newFragmentClass.getName();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor on the fragment class.
                fragment = newFragmentClass.newInstance();
                transaction.add(R.id.content_frame, fragment, tag);
            } catch (Exception e) {
            }
        }
        // Lists the fragments already added to the manager; the one added in this uncommitted
        // transaction is not hidden, because it is the one being shown.
        List<Fragment> list = fm.getFragments();
        for (Fragment f : list) {
            if (!f.equals(fragment)) {
                transaction.hide(f);
            }
        }
        transaction.show(fragment);
        // commit is applied asynchronously on the main thread, after this method returns.
        transaction.commit();
    }
}
