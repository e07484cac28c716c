/*
 * Feeds ContactsPersonActivity a fake phone contact list and read permission, then checks how it
 * splits contacts against the stub server's users. A contact whose number belongs to a user gets a
 * follow button that toggles to mutual follow and a row that opens that user's profile; a contact
 * with no account gets only an SMS invite. Opening the screen also stores a count in preferences.
 */
package com.movie.mling.movieapp.mould;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.TestServer;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class ContactsPersonActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The phone's contacts: one is user 3, the other uses no app.
        RoboCursor contacts = new RoboCursor();
        // The fake cursor has only a display name and a number column, so the screen is expected
        // to need no others.
        contacts.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER));
        // The first number contains spaces, yet the test expects it to match user 3.
        contacts.setResults(new Object[][]{{"陈默", "138 0000 0003"}, {"Amy", "13900000009"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        // Read permission is granted ahead of time, so no permission prompt stands between the
        // screen and the cursor.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void contactsAmongTheUsersCanBeFollowedAndOpenedTheOthersInvited() throws Exception {
        TestServer.signIn("13800000001", "123456");
        ContactsPersonActivity activity = Robolectric.buildActivity(ContactsPersonActivity.class).setup().get();
        TestServer.settle();
        ListView list = activity.findViewById(R.id.lv_contacts);
        // ListView creates its child views only at layout, so populateItems creates them before
        // getChildAt is used; it runs again after the follow so the rows are rebuilt.
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        // The preference open_contact is expected to be 1 after the screen opens once.
        assertEquals(1, SharePreferenceUtil.getInt(activity, "open_contact", 0));
        View user = list.getChildAt(0);
        TextView follow = user.findViewById(R.id.tv_wxin_invite);
        assertEquals("陈默", ((TextView) user.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        TestServer.settle();
        shadowOf(list).populateItems();
        // After the follow, the button shows mutual follow, since the stub data expects user 3
        // already to follow user 1.
        assertEquals("互相关注", ((TextView) list.getChildAt(0).findViewById(R.id.tv_wxin_invite)).getText().toString());

        list.getChildAt(0).findViewById(R.id.linear_item).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("user_uid"));

        View other = list.getChildAt(1);
        // A contact with no account hides the follow button and keeps only the SMS invite, which
        // opens a send-to intent for its number.
        assertEquals(View.GONE, other.findViewById(R.id.tv_wxin_invite).getVisibility());
        other.findViewById(R.id.tv_SMS_invite).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000009", sms.getData().toString());
    }
}
