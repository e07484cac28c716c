/*
 * Binds a list of contacts to ListView rows grouped under first-letter headers, and handles the
 * buttons on each row. getView asks getSectionForPosition for the uppercase first character of the
 * item's pre value. It shows the header only on the row that getPositionForSection finds first for
 * that character, so the list must already be sorted by pre for each letter to head one group.
 * Contacts with uid 0 get an SMS invitation button, and the others get a follow button whose
 * clicks are posted on the default EventBus. A row click opens the user's profile, and
 * updateListView swaps the whole list and redraws.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.mode.bean.ContactListBean;
import com.movie.mling.movieapp.mode.bean.EventBusFollow;
import com.movie.mling.movieapp.mould.ContactsPersonActivity;
import com.movie.mling.movieapp.mould.UserInfoActivity;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PhoneNameAdapter extends BaseAdapter implements SectionIndexer {
	/**
	 * Appended as-is after the invitation sentence in the SMS body built by the SMS button.
	 */
	String DownPage = "https://appgallery.huawei.com/#/app/APP_ID";
	private Context mContext;
	/**
	 * Held by reference, not copied; getCount treats null as empty, but getView and the section
	 * methods index it directly.
	 */
	private List<ContactListBean.DataBean.ListBean> list;

	public PhoneNameAdapter(Context mContext, List<ContactListBean.DataBean.ListBean> list) {
		this.mContext = mContext;
		this.list = list;
	}


	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 *
	 * @param list
	 */
	public void updateListView(List<ContactListBean.DataBean.ListBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	private int checked = -1;

	public void setChecked(int checked) {
		this.checked = checked;
	}

	@Override
	public int getCount() {
		if (list == null || list.isEmpty()) {
			return 0;
		} else {
			return this.list.size();
		}

	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the row order and change when
		// updateListView reorders the list.
		return position;
	}

	/**
	 * according to the first letter in a word to the top
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		final ContactListBean.DataBean.ListBean content = list.get(position);
		if (convertView == null) {

			holder = new ViewHolder();
			// Inflated without a parent, so layout parameters declared on the XML root are not
			// applied to the row.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_phonename_content, null);
			holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_catagory);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.tv_name_sx = (TextView) convertView.findViewById(R.id.tv_name_sx);
			holder.iv_header = (ImageView) convertView.findViewById(R.id.iv_header);
			holder.linear_item = (LinearLayout) convertView.findViewById(R.id.linear_item);
			holder.tv_wxin_invite = (TextView) convertView.findViewById(R.id.tv_wxin_invite);
			holder.tv_SMS_invite = (TextView) convertView.findViewById(R.id.tv_SMS_invite);
			// The holder rides on the view's tag so a recycled convertView skips every
			// findViewById lookup.
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// according to the position of the first letter of the word in before
		int section = getSectionForPosition(position);
		// Example: items whose pre values are a, b, b give sections 65, 66, 66;
		// getPositionForSection(66) returns 1, so row 1 shows header B and row 2 hides it.
		if (position == getPositionForSection(section)) {
			holder.tvLetter.setVisibility(View.VISIBLE);
			holder.tvLetter.setText(content.getPre().toUpperCase());
		} else {
			holder.tvLetter.setVisibility(View.GONE);
		}
		// set the contact name and phone number
		holder.tv_name.setText(content.getName());
		holder.tv_phone.setText(content.getPhone());
		String name = content.getName();
		// An empty name puts the letter Z in the avatar circle instead of a first character.
		if (!name.equals("")) {
			holder.tv_name_sx.setText(name.substring(0, 1));
		} else {
			holder.tv_name_sx.setText("Z");
		}
		// A non-empty avatar hides the letter circle and loads the picture as a circle, falling
		// back to the default user icon.
		if (content.getAvatar() != null && !content.getAvatar().isEmpty()) {
			holder.tv_name_sx.setVisibility(View.GONE);
			holder.iv_header.setVisibility(View.VISIBLE);
			GlideUtils.getInstance().LoadContextCircleBitmap(mContext, content.getAvatar(), holder.iv_header, R.mipmap.icon_user_default_image);
		} else {
			holder.tv_name_sx.setVisibility(View.VISIBLE);
			holder.iv_header.setVisibility(View.GONE);
		}
		// A uid of 0 shows only the SMS button and any other uid only the follow button. isfollow
		// 0 gives the highlighted follow label, 1 the followed label, and any other value the
		// mutual-follow label in smaller text on the dark background.
		if (content.getUid() == 0) {
			holder.tv_SMS_invite.setVisibility(View.VISIBLE);
			holder.tv_wxin_invite.setVisibility(View.GONE);
		} else {
			holder.tv_SMS_invite.setVisibility(View.GONE);
			holder.tv_wxin_invite.setVisibility(View.VISIBLE);

			if (content.getIsfollow() == 0) {
				holder.tv_wxin_invite.setText("关注");
				holder.tv_wxin_invite.setTextSize(13);
				holder.tv_wxin_invite.setTextColor(Color.parseColor("#ffffff"));
				holder.tv_wxin_invite.setBackgroundResource(R.drawable.phone_weixin_main);
			} else {
				if (content.getIsfollow() == 1) {
					holder.tv_wxin_invite.setTextSize(13);
					holder.tv_wxin_invite.setText("已关注");
				} else {
					holder.tv_wxin_invite.setTextSize(11);
					holder.tv_wxin_invite.setText("互相关注");
				}
				holder.tv_wxin_invite.setTextColor(Color.parseColor("#ffffff"));
				holder.tv_wxin_invite.setBackgroundResource(R.drawable.phone_weixin_main_black);
			}
		}
		// Listeners are set on every bind, replacing the recycled row's old ones, so each closure
		// captures this bind's content and position.
		holder.tv_wxin_invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Posts 1 when isfollow is 0 and 0 otherwise, together with the uid as a string
				// and the row position.
				if (content.getIsfollow() == 0) {
					EventBus.getDefault().post(new EventBusFollow(1, "" + content.getUid(), position));

				} else {
					EventBus.getDefault().post(new EventBusFollow(0, "" + content.getUid(), position));
				}
			}
		});
		holder.tv_SMS_invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // ACTION_SENDTO with an smsto URI opens an SMS app addressed to the contact's
                // phone, with the body prefilled from the stored nickname (empty if none) and
                // DownPage.
                Uri uri = Uri.parse("smsto:" + content.getPhone());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", "【朋影圈】" + SharePreferenceUtil.getString(mContext, "nickname", "") + "邀请您加入朋影圈，点击下载安装朋影圈" + DownPage);
                mContext.startActivity(intent);
			}
		});
		holder.linear_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Rows with uid 0 do nothing on click; the cast requires mContext to be a
				// ContactsPersonActivity.
				if (content.getUid() != 0) {
					Map<String, String> uidMap = new HashMap<>();
					uidMap.put("user_uid", content.getUid() + "");
					ActivityAnim.intentActivity((ContactsPersonActivity) mContext, UserInfoActivity.class, uidMap);
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches one row's child views; one is created per inflated row and reused through the view
	 * tag.
	 */
	static final class ViewHolder {
		TextView tvLetter;
		TextView tv_name;
		TextView tv_phone;
		TextView tv_name_sx;
		ImageView iv_header;
		LinearLayout linear_item;
		TextView tv_wxin_invite;
		TextView tv_SMS_invite;
	}

	/**
	 * According to the ASCII value of characters to retrieve location
	 * section
	 */
	@Override
	public int getSectionForPosition(int position) {
		// return that the beginning of the position to match the word
		return list.get(position).getPre().toUpperCase().charAt(0);
	}

	/**
	 * Matching Words The ASCII value retrieval
	 */
	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the top, so the first matching row wins; getView calls this once per
		// bound row, so each bind costs a pass over the list.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getPre().toUpperCase();
			char firstChar = sortStr.charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		// Returned when no item's pre starts with that character.
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

}
