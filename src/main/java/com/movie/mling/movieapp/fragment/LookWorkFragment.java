/*
 * Shows hot search keywords from "staff/hotsearch" as wrapping tags, together with a search box
 * for terms. fromNetGetData asks LookWorkHotKeyActivityPresenter for the keywords, and the success
 * callback turns each returned item into its keytext string for LookWorkHotKeyAdapter. Tapping a
 * tag or submitting a non-empty query opens SearchResultsActivity with type "2". getParamenters
 * adds the token and a page that stays 0.
 */
package com.movie.mling.movieapp.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.LookWorkHotKeyAdapter;
import com.movie.mling.movieapp.base.BaseFragment;
import com.movie.mling.movieapp.iactivityview.LookWorkHotKeyActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.LookWorkHotKeyBean;
import com.movie.mling.movieapp.mould.SearchResultsActivity;
import com.movie.mling.movieapp.presenter.LookWorkHotKeyActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.ClearEditText;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookWorkFragment extends BaseFragment implements LookWorkHotKeyActivityView
{

	private String url;
	private String keytype;
	private String uid;
	private String isgood;
	private String orderby;
	private String bannerKeytype;
	private LookWorkHotKeyActivityPresenter mHotKeyActivityPresenter;
	private int intHandler = 101;
	private RecyclerView recycler_view_hotkey;
	private LookWorkHotKeyAdapter mAdapter;
	private int intNumberPage = 0;
	private ClearEditText title_bar1_edt;

	/**
	 * Packs the six values into the arguments bundle for titleBarSet to read back.
	 */
	public static LookWorkFragment newInstance(String url, String keytype, String uid, String isgood, String orderby, String bannerKeytype)
	{
		Bundle args = new Bundle();
		args.putString("url", url);
		args.putString("keytype", keytype);
		args.putString("bannerKeytype", bannerKeytype);
		args.putString("uid", uid);
		args.putString("isgood", isgood);
		args.putString("orderby", orderby);
		LookWorkFragment fragment = new LookWorkFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
	}

	@Override
	protected void titleBarSet(TitleBar tbDetailTitleBar)
	{
		// Creates the presenter that fromNetGetData later calls.
		mHotKeyActivityPresenter = new LookWorkHotKeyActivityPresenter(this);
		url = getArguments().getString("url");
		keytype = getArguments().getString("keytype");
		bannerKeytype = getArguments().getString("bannerKeytype");
		uid = getArguments().getString("uid");
		isgood = getArguments().getString("isgood");
		orderby = getArguments().getString("orderby");
		tbDetailTitleBar.setVisibility(View.GONE);
		// Fixes the endpoint and replaces the "url" argument; fromNetGetData requests with this
		// value, so it relies on titleBarSet having run first.
		url = "staff/hotsearch";
	}

	@Override
	protected int onCreateViewId()
	{
		return R.layout.activity_friends_look_work;
	}


	@Override
	protected void onCreateViewContent(View mCreateView)
	{
		title_bar1_edt = mCreateView.findViewById(R.id.title_bar1_edt);

		recycler_view_hotkey = mCreateView.findViewById(R.id.rv_work);
	}

	@Override
	protected void fromNotMsgReference()
	{
	}

	@Override
	protected void fromNetGetData()
	{
		// A single request for the keyword list; no refresh or paging follows it.
		mHotKeyActivityPresenter.getHotkey(url);
	}

	@Override
	protected void setListener()
	{
		title_bar1_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				// Only the search action is consumed; an empty query is consumed without opening
				// anything, and other actions fall through with false.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (TextUtils.isEmpty(textView.getText().toString())){
					}else{
						Map<String, String> Maps = new HashMap<String, String>();
						Maps.put("keywords", title_bar1_edt.getText().toString());
						Maps.put("type", "2");//1、人员，2、词条
						ActivityAnim.intentActivity(getActivity(), SearchResultsActivity.class, Maps);
					}
					return true;
				}
				return false;
			}
		});

		mAdapter = new LookWorkHotKeyAdapter(getActivity());
		// Tags flow left to right and wrap onto new rows, so keywords of different widths pack
		// into lines instead of one column.
		FlexboxLayoutManager layoutManager = new FlexboxLayoutManager();
		layoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
		layoutManager.setFlexDirection(FlexDirection.ROW);// 主轴为水平方向，起点在左端
		layoutManager.setAlignItems(AlignItems.STRETCH);// 交叉轴方向拉伸
		layoutManager.setJustifyContent(JustifyContent.FLEX_START);// 主轴的起点对齐
		recycler_view_hotkey.setLayoutManager(layoutManager);
		mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener()
		{
			// The string argument is the tapped keyword, searched with the same type as the search
			// box.
			@Override
			public void clickItem(View view, int position, int index, int type, String value)
			{
				Map<String, String> Maps = new HashMap<String, String>();
				Maps.put("keywords", value);
				Maps.put("type", "2");//1、人员，2、词条
				ActivityAnim.intentActivity(getActivity(), SearchResultsActivity.class, Maps);
			}
		});
		recycler_view_hotkey.setAdapter(mAdapter);

	}

	@Override
	public RequestParams getParamenters()
	{
		// Starts from the shared endpoint parameters, then adds the stored token (an empty string
		// if none is stored) and page 0.
		RequestParams params = AppMethod.getMapParams(url);
		params.put("token", SharePreferenceUtil.getString(getActivity(), "token", ""));
		params.put("page", intNumberPage + "");
		return params;
	}

	@Override
	public void showProgress()
	{

	}

	@Override
	public void closeProgress()
	{

	}

	@Override
	public void excuteFailedCallBack(CallBackVo mBack)
	{
		// Every failure shows the server message as a toast.
		MDialog.getInstance(getActivity()).showToast(mBack.getMessage());
	}


	@Override
	public void excuteSuccessCallBack(LookWorkHotKeyBean mBack)
	{
		// Checks that the data object and its list are present before reading them; a reply
		// missing either leaves the tags unchanged.
		if (mBack.getData() != null && mBack.getData().getList() != null && mBack.getData() != null)
		{
			List<String> mTag = new ArrayList<>();
			// Keeps only each item's keytext, in reply order; for example, three items give three
			// tags, and an empty list gives an empty tag list that is still passed to the adapter.
			for (int i = 0; i < mBack.getData().getList().size(); i++)
			{
				mTag.add(mBack.getData().getList().get(i).getKeytext());
			}
			mAdapter.onReference(mTag);
		}
	}
}
