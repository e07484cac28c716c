/*
 * Matches the phone's address book against the server's users. fromNetGetData reads the contacts
 * at once if the permission is held, or asks for it and reads them in onRequestPermissionsResult.
 * readContacts packs them into the contacts JSON and asks for the list, which getParamentersList
 * sends to sns/contactList. A follow tap arrives as an EventBusFollow, stores the uid in fid and
 * sends feed/follow. The presenter must exist before fromNetGetData or any event runs, and the
 * EventBus registration made in setListener is undone in onDestroy.
 */
package com.movie.mling.movieapp.mould;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.PhoneNameAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.UploadContactView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ContactListBean;
import com.movie.mling.movieapp.mode.bean.EventBusFollow;
import com.movie.mling.movieapp.mode.bean.FollowBean;
import com.movie.mling.movieapp.mode.bean.UploadBean;
import com.movie.mling.movieapp.presenter.UploadContactPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The phone's contacts as the server matches them against its users: those who use the app can be
 * followed and opened, the others invited by SMS (both in PhoneNameAdapter). Reading the contacts
 * needs the contacts permission.
 */
public class ContactsPersonActivity extends BaseCompatActivity implements UploadContactView {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_CONTACTS = 1;
    private ListView lv_contacts;
    private PhoneNameAdapter mAdapter;
    private UploadContactPresenter mUploadContactPresenter;
    /**
     * The phone's contacts as a JSON array of {name, phone}, sent with every list request.
     */
    private String contacts = "[]";
    /**
     * The uid of the contact whose follow button was tapped last.
     */
    private String fid;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_contacts_person;
    }

    @Override
    protected void getExras() {
    }

    @Override
    protected void onCreateViewContent(View view) {
        lv_contacts = (ListView) view.findViewById(R.id.lv_contacts);
        // The no-data view shows while the adapter is empty, for instance when the permission is
        // refused and no list is loaded.
        lv_contacts.setEmptyView(view.findViewById(R.id.ll_nodata));
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        // Created here because fromNetGetData and onFollow both call it, so it must exist before
        // either runs.
        mUploadContactPresenter = new UploadContactPresenter(this);
        titleBar.setBackGroudGray();
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("通讯录好友");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int titleBarid) {
                if (titleBarid == 1) {
                    ActivityAnim.endActivity(ContactsPersonActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // The adapter starts with no data; updateListView fills it when the server answers.
        mAdapter = new PhoneNameAdapter(this, null);
        lv_contacts.setAdapter(mAdapter);
        // The adapter's follow buttons post EventBusFollow.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void fromNetGetData() {
        // If the permission is already granted, the contacts are read now. Otherwise the app asks,
        // and readContacts runs from onRequestPermissionsResult only on a grant; a refusal sends
        // no request and leaves the list empty.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            readContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission request is interrupted, hence the length
        // check before reading index 0.
        if (requestCode == REQUEST_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readContacts();
        }
    }

    /**
     * Reads every phone number of the contacts with its contact's name, then asks the server which
     * of them are users.
     */
    private void readContacts() {
        // The Phone table has one row per number, so a contact with two numbers yields two objects
        // with the same name: two contacts, one of them with two numbers, give three entries.
        JsonArray array = new JsonArray();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // With a null cursor the array stays empty, and the request still goes out with "[]".
        if (cursor != null) {
            while (cursor.moveToNext()) {
                JsonObject contact = new JsonObject();
                // Columns 0 and 1 follow the projection order above: display name, then number.
                contact.addProperty("name", cursor.getString(0));
                contact.addProperty("phone", cursor.getString(1));
                array.add(contact);
            }
            // Closed once every row is read, releasing the query's resources.
            cursor.close();
        }
        // Stored before the request so getParamentersList sends this list rather than the earlier
        // one.
        contacts = array.toString();
        mUploadContactPresenter.getContactList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(EventBusFollow event) {
        // fid must be set before focuOn, since getGuanzhuParams sends it as the followed uid.
        fid = event.getUid();
        mUploadContactPresenter.focuOn();
    }

    @Override
    public RequestParams getParamentersList() {
        RequestParams params = AppMethod.getMapParams("sns/contactList");
        params.put("token", SharePreferenceUtil.getString(this, "token", ""));
        params.put("contacts", contacts);
        return params;
    }

    @Override
    public RequestParams getGuanzhuParams() {
        RequestParams params = AppMethod.getMapParams("feed/follow");
        params.put("token", SharePreferenceUtil.getString(this, "token", ""));
        params.put("version", "1");
        params.put("os", "android");
        params.put("fid", fid);
        return params;
    }

    @Override
    public void excuteSuccessListCallBack(ContactListBean contactListBean) {
        // Replaces the adapter's rows with the server's answer.
        mAdapter.updateListView(contactListBean.getData().getList());
        // The contacts are open now: the tip that offers them no longer shows.
        SharePreferenceUtil.setValue(this, "open_contact", 1);
    }

    /**
     * The follow state changed: the list is asked again so every row shows its new state.
     */
    @Override
    public void excuteSuccessGuanzhuCallBack(FollowBean followBean) {
        mUploadContactPresenter.getContactList();
    }

    @Override
    public void excuteSuccessCallBack(UploadBean call) {
    }

    @Override
    public void excuteFailedCallBack(CallBackVo vo) {
        // A failed request of any kind here only shows its message; the list keeps its last rows.
        MDialog.getInstance(this).showToast(vo.getMessage());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void closeProgress() {
    }

    @Override
    public RequestParams getParamenters() {
        return null;
    }

    @Override
    protected void fromNotMsgReference() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setListener. Without it, the bus would keep a reference
        // to this finished screen and still deliver follow events to it.
        EventBus.getDefault().unregister(this);
    }
}
