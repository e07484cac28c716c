/*
 * Runs a filter-and-search screen over the staff/staffList request. A keyword box, single-choice
 * groups for category, region and year, and multi-select theme check boxes each write activity
 * fields. search() copies those fields into request values, resets paging and asks the first
 * presenter for data; getParamenters() then builds the request from the values plus the stored
 * token. Pulling up at the bottom raises the page number and asks the second presenter for more. A
 * StaffListBean result goes to the adapter's onReference, an ActorBean page is converted with Gson
 * and passed to addOnReference, and a failure shows its message as a toast.
 */
package com.movie.mling.movieapp.mould;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ActorElectListAdapater1;
import com.movie.mling.movieapp.adapter.ScreenAdapter;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.ActorFragmentView1;
import com.movie.mling.movieapp.iactivityview.ScreenActivityView1;
import com.movie.mling.movieapp.mode.bean.ActorBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ScreenBean;
import com.movie.mling.movieapp.mode.bean.StaffListBean;
import com.movie.mling.movieapp.presenter.ActorFragmentPresenter1;
import com.movie.mling.movieapp.presenter.ScreenActivityPresenter1;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.ClearEditText;
import com.movie.mling.movieapp.utils.widget.TitleBar;
import com.movie.mling.movieapp.view.FlowRadioGroup;
import com.movie.mling.movieapp.view.Logger;
import com.movie.mling.movieapp.view.MyGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both presenter view interfaces. The same getParamenters() and callbacks therefore
 * serve the first-page search through mPresenter and the load-more path through
 * mActorFragmentPresenter, so both requests read the same filter fields.
 */
public class Screen2Activity extends BaseCompatActivity implements View.OnClickListener, ScreenActivityView1, ActorFragmentView1 {

    /**
     * Single-choice groups; each listener writes one filter field and triggers search(), except
     * rg_ticai, whose listener does nothing.
     */
    private FlowRadioGroup rg_leibie, rg_leixing, rg_diqu, rg_ticai, rg_nianfen;
    /**
     * Theme check boxes; each passes its fixed label to shaixuan(), which keeps the multi-select
     * list ticai in step with the boxes.
     */
    private CheckBox rb_doushi, rb_aiqing, rb_qinggan, rb_zhichang, rb_guzhuang, rb_wuxian, rb_tianchong, rb_xuanhuan, rb_shenhua, rb_xiju, rb_ouxiang, rb_jingfei, rb_xuanyi, rb_kehuan, rb_nongcun, rb_jiating, rb_fanzui, rb_diezhan, rb_lishi, rb_juqing, rb_wenyi, rb_junlv;
    private TextView title_bar_back;
    private TextView title_bar_right;

    private RecyclerView recycler_view_elect;
    private ClearEditText title_bar1_edt;
    private ScreenAdapter mAdapter;
    private List<ScreenBean.labelBean> mList;

    private List<ScreenBean.labelBean> mListNan;
    private List<ScreenBean.labelBean> mListNv;
    private ArrayList<ScreenBean.labelBean> mListTop;
    private ScreenBean.labelBean top;

    private ActorElectListAdapater1 mElectAdapter;
    private ScreenActivityPresenter1 mPresenter;
    private ActorFragmentPresenter1 mActorFragmentPresenter;

    private GridLayoutManager mRandomLayoutManager;

    private ScreenBean screenBean;
    private String age;
    private String gongsi;
    private String guoji;
    private String xingbie;
    private String nianling_min;//最小年龄
    private String nianling_max;//最大年龄
    private String shengao_min;//最小身高
    private String shengao_max;//最大身高
    private String tizhong_min;//最小体重
    private String tizhong_max;//最大体重
    /**
     * Passed to getList() on load-more; setListener() sets it to "0" for the first load and the
     * load-more handler sets it to "1".
     */
    private String islast = "0";//是否为最后一页

    /**
     * token is read from shared preferences with "" as default and sent with every request; uuid
     * is read from the device at start-up.
     */
    private String token, uuid;
    //填表需要参数
    private List<String> ticai = new ArrayList<>();
    /**
     * Holds the edit-text contents as of the last search(). A later load-more reuses this value
     * even if the user has typed since.
     */
    private String keyword = "";
    /**
     * Comma-joined copy of ticai, rebuilt from scratch on every search().
     */
    private String ticais = "";
    /**
     * ryear and rarea are copies of nianfen and diqu taken in search(). They stay null until the
     * matching group is first chosen, because nianfen and diqu start unset.
     */
    private String ryear = "";
    private String rarea = "";
    /**
     * Work-type code sent as "ftype". It is written directly by the rg_leixing listener rather
     * than copied in search(), so 0 means no type is chosen.
     */
    private int ftype = 0;


    private SmartRefreshLayout srl_layout;

    /**
     * Creates mPresenter here; search() and setListener() both depend on it already existing. The
     * base title bar is hidden because this layout has its own back button, search box and
     * right-hand search button.
     */
    @Override
    protected void titleBarSet(TitleBar titleBar) {
        // Presenter used by search() and the initial load; its results arrive in the callbacks
        // below.
        mPresenter = new ScreenActivityPresenter1(this);
        titleBar.setVisibility(View.GONE);
        // The token falls back to "" when none is stored, and that empty value is still put into
        // every request.
        token = SharePreferenceUtil.getString(this, "token", "");
        uuid = AppMethod.getDeviceIMEIOnley(this);
    }


    @Override
    protected int onCreateViewId() {
        return R.layout.activity_sreen2;
    }


    @Override
    protected void fromNetGetData() {

    }

    @Override
    protected void getExras() {

    }


    /**
     * Checked by excuteFailedCallBack() to decide whether to close the load-more footer; it starts
     * at 102 and is set only to 102.
     */
    private int intHandler = 102;
    /**
     * Zero-based page sent as "page". search() resets it to 0 and each load-more adds one, so the
     * first pull asks for page 1, the next for page 2, and so on until a new search.
     */
    private int intNumberPage = 0;

    /**
     * Binds every view and wires the listeners. Any check or selection change, or a search action
     * on the keyboard, ends in search(), so the grid always reflects the latest combination of
     * filters.
     */
    @Override
    protected void onCreateViewContent(View view) {

        rg_leibie =  view.findViewById(R.id.rg_leibie);
        rg_leixing =  view.findViewById(R.id.rg_leixing);
        rg_diqu =  view.findViewById(R.id.rg_diqu);
        rg_ticai = view.findViewById(R.id.rg_ticai);
        rg_nianfen = view.findViewById(R.id.rg_nianfen);
        rb_doushi = view.findViewById(R.id.rb_doushi);
        rb_aiqing = view.findViewById(R.id.rb_aiqing);
        rb_qinggan = view.findViewById(R.id.rb_qinggan);
        rb_zhichang = view.findViewById(R.id.rb_zhichang);
        rb_guzhuang = view.findViewById(R.id.rb_guzhuang);
        rb_wuxian = view.findViewById(R.id.rb_wuxian);
        rb_tianchong = view.findViewById(R.id.rb_tianchong);
        rb_xuanhuan = view.findViewById(R.id.rb_xuanhuan);
        rb_shenhua = view.findViewById(R.id.rb_shenhua);
        rb_xiju = view.findViewById(R.id.rb_xiju);
        rb_ouxiang = view.findViewById(R.id.rb_ouxiang);
        rb_jingfei = view.findViewById(R.id.rb_jingfei);
        rb_xuanyi = view.findViewById(R.id.rb_xuanyi);
        rb_kehuan = view.findViewById(R.id.rb_kehuan);
        rb_nongcun = view.findViewById(R.id.rb_nongcun);
        rb_jiating = view.findViewById(R.id.rb_jiating);
        rb_fanzui = view.findViewById(R.id.rb_fanzui);
        rb_diezhan = view.findViewById(R.id.rb_diezhan);
        rb_lishi = view.findViewById(R.id.rb_lishi);
        rb_juqing = view.findViewById(R.id.rb_juqing);
        rb_wenyi = view.findViewById(R.id.rb_wenyi);
        rb_junlv = view.findViewById(R.id.rb_junlv);

        // Only pull-up loading is enabled. A fresh first page comes from search(), not from
        // pull-to-refresh.
        srl_layout = view.findViewById(R.id.srl_layout);
        srl_layout.setEnableLoadMore(true);
        srl_layout.setEnableRefresh(false);
        // Advances the page before asking the second presenter. The request built by
        // getParamenters() therefore carries the new page number with the filters saved at the
        // last search(). The footer is closed again by the appending success callback or by the
        // failure callback.
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                intHandler = 102;
                intNumberPage++;
                islast = "1";
                mActorFragmentPresenter.getList("staff/staffList", islast);
            }
        });

        // Each theme box forwards its own label and the new checked state. The label text is what
        // ends up, comma-joined, in the "ticai" request value.
        rb_doushi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                shaixuan("都市",isChecked);
            }
        });

        rb_aiqing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("爱情",isChecked);
            }
        });

        rb_qinggan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("情感",isChecked);
            }
        });

        rb_zhichang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("职场",isChecked);
            }
        });

        rb_guzhuang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("古装",isChecked);
            }
        });

        rb_wuxian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("武侠",isChecked);
            }
        });

        rb_tianchong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("甜宠",isChecked);
            }
        });

        rb_xuanhuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("玄幻",isChecked);
            }
        });

        rb_shenhua.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("神话",isChecked);
            }
        });
        rb_xiju.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("喜剧",isChecked);
            }
        });

        rb_ouxiang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("偶像",isChecked);
            }
        });

        rb_jingfei.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("警匪",isChecked);
            }
        });

        rb_xuanyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("悬疑",isChecked);
            }
        });

        rb_kehuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("科幻",isChecked);
            }
        });

        rb_nongcun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("农村",isChecked);
            }
        });

        rb_jiating.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("家庭",isChecked);
            }
        });

        rb_fanzui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("犯罪",isChecked);
            }
        });

        rb_diezhan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("谍战",isChecked);
            }
        });

        rb_lishi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("历史",isChecked);
            }
        });

        rb_juqing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("剧情",isChecked);
            }
        });

        rb_wenyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("文艺",isChecked);
            }
        });


        rb_junlv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                shaixuan("军旅",isChecked);
            }
        });


        // This group writes leixing. leixing only appears in the debug log and is not one of the
        // request parameters built in getParamenters().
        rg_leibie.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the listed cases changes nothing and does not trigger a search.
                switch (checkedId) {
                    case R.id.rb_yanyuan:
                        leixing = "演员";
                        search();
                        break;
                    case R.id.rb_zuopin:
                        leixing = "作品";
                        search();
                        break;
                    case R.id.rb_zhiye:
                        leixing = "职业";
                        search();
                        break;
                    default:

                        break;
                }
            }
        });

        // Sets leibie plus the numeric work-type code sent as ftype. For example, choosing
        // rb_wangju gives leibie "网剧" and ftype 3, and the next request carries ftype=3.
        rg_leixing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dianshiju:
                        leibie = "电视剧";
                        ftype = 1;
                        search();
                        break;
                    case R.id.rb_yuanxian:
                        leibie = "院线电影";
                        ftype = 2;
                        search();
                        break;
                    case R.id.rb_wangju:
                        leibie = "网剧";
                        ftype = 3;
                        search();
                        break;
                    case R.id.rb_wangluo:
                        leibie = "网络电影";
                        ftype = 5;
                        search();
                        break;
                    case R.id.rb_shuzidianying:
                        leibie = "数字电影";
                        ftype = 6;
                        search();
                        break;
                    case R.id.rb_duanju:
                        leibie = "短剧";
                        ftype = 8;
                        search();
                        break;
                    case R.id.rb_duanpian:
                        leibie = "短片";
                        ftype = 9;
                        search();
                        break;
                    case R.id.rb_jilu:
                        leibie = "纪录片";
                        ftype = 11;
                        search();
                        break;
                    // Any other id resets ftype to 0 but does not search. The change takes effect
                    // with the next search or load-more.
                    default:
                        ftype = 0;
                        break;
                }
            }
        });

        // The region chosen here reaches the request only after search() copies diqu into rarea,
        // which each case does immediately.
        rg_diqu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_neidi:
                        diqu = "内地";
                        search();
                        break;
                    case R.id.rb_haiwai:
                        diqu = "海外";
                        search();
                        break;
                    case R.id.rb_gangaotai:
                        diqu = "港澳台";
                        search();
                        break;
                    default:

                        break;
                }

            }
        });

        // Theme choices are tracked by the check-box listeners above, not by this group's
        // selection.
        rg_ticai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        // Each year button stores its year as text. For example, rb_2010 sets nianfen to "2010",
        // which search() copies into ryear.
        rg_nianfen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_2005:
                        nianfen = "2005";
                        search();
                        break;
                    case R.id.rb_2006:
                        nianfen = "2006";
                        search();
                        break;
                    case R.id.rb_2007:
                        nianfen = "2007";
                        search();
                        break;
                    case R.id.rb_2008:
                        nianfen = "2008";
                        search();
                        break;
                    case R.id.rb_2009:
                        nianfen = "2009";
                        search();
                        break;
                    case R.id.rb_2010:
                        nianfen = "2010";
                        search();
                        break;
                    case R.id.rb_2011:
                        nianfen = "2011";
                        search();
                        break;
                    case R.id.rb_2012:
                        nianfen = "2012";
                        search();
                        break;
                    case R.id.rb_2013:
                        nianfen = "2013";
                        search();
                        break;
                    case R.id.rb_2014:
                        nianfen = "2014";
                        search();
                        break;
                    case R.id.rb_2015:
                        nianfen = "2015";
                        search();
                        break;
                    case R.id.rb_2016:
                        nianfen = "2016";
                        search();
                        break;
                    case R.id.rb_2017:
                        nianfen = "2017";
                        search();
                        break;
                    case R.id.rb_2018:
                        nianfen = "2018";
                        search();
                        break;
                    case R.id.rb_2019:
                        nianfen = "2019";
                        search();
                        break;
                    case R.id.rb_2020:
                        nianfen = "2020";
                        search();
                        break;
                    default:

                        break;
                }
            }
        });

        recycler_view_elect =view.findViewById(R.id.recycler_view_elect);
        title_bar1_edt = view.findViewById(R.id.title_bar1_edt);
        title_bar_back = view.findViewById(R.id.title_bar_back);
        title_bar_right = view.findViewById(R.id.title_bar_right);


        title_bar_back.setOnClickListener(this);
        title_bar_right.setOnClickListener(this);
        // Only the keyboard's search action is handled. It hides the keyboard and runs search(),
        // and returning true consumes the action; any other action returns false so the default
        // handling still runs.
        title_bar1_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) title_bar1_edt.getContext().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    // Hiding uses the window token of the currently focused view, so a view must
                    // hold focus when the search key is pressed.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Updates ticai for one theme label and then runs search(). An unchecked box removes one
     * occurrence of its label if the list already holds it; in every other case the label is
     * appended. For example, checking "都市" and then "爱情" gives ["都市","爱情"], and unchecking "都市"
     * leaves ["爱情"].
     */
    private void shaixuan(String shaixuan ,boolean isChecked) {
        if (ticai.contains(shaixuan)) {
            if (isChecked) {

                ticai.add(shaixuan);
            } else {
                ticai.remove(shaixuan);
            }
        } else {

            ticai.add(shaixuan);
        }


        search();
    }

    private String leixing;
    private String leibie;
    private String diqu;
    private String nianfen;
    private String text;


    /**
     * Snapshots the current filters into the request fields, resets paging to the first page and
     * asks mPresenter for data. Every filter change goes through here, so any change restarts the
     * result list from page 0.
     */
    private void search() {
        // Both keyword and text receive the same trimmed-free edit-text contents. An empty box
        // sends keyword "".
        keyword = text = title_bar1_edt.getText().toString();
        intNumberPage = 0;
        ryear = nianfen;
        rarea = diqu;
        Logger.d("screen1", "" + text + "--" + leixing + "--" + leibie + "--" + diqu + "--" + nianfen+"--" +ticai.size());
        ticais = "";
        // 将选中的题材以逗号拼接
        for (int i = 0; i <ticai.size(); i++) {
            Logger.d("screen2", ticai.get(i));
            if (ticais.length() > 0) {
                ticais += ",";
            }
            ticais += ticai.get(i);
        }
        Logger.d("screen3", ticais);

        mPresenter.getLableList();
    }


    /**
     * Sets up the result grid and its click handling, creates the second presenter that the
     * load-more listener relies on, and then triggers the first load. The load cannot start
     * earlier, because the adapter it fills is created here.
     */
    @Override
    protected void setListener() {
        // Row descriptor with view type 102 spanning 4 cells; showNan() and showNv() place it at
        // the start of the row lists they build.
        top = new ScreenBean.labelBean();
        top.setViewType(102);
        top.setSizeView(4);

        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 1);
        gridLayoutManager.setScrollEnabled(false);

        mActorFragmentPresenter = new ActorFragmentPresenter1(this);
        mElectAdapter = new ActorElectListAdapater1(Screen2Activity.this);
        // Three-column grid whose vertical scrolling is turned off. Scrolling and the bottom pull
        // gesture are therefore left to the surrounding layout that owns the load-more footer.
        mRandomLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRandomLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Spacing of 15 pixels per side; see SpacesItemDecoration for how the offsets add up
        // between neighbours.
        recycler_view_elect.addItemDecoration(new SpacesItemDecoration(15));
        recycler_view_elect.setLayoutManager(mRandomLayoutManager);
        recycler_view_elect.setAdapter(mElectAdapter);

        // The same key goes into both "keyid" and "actorID" for MovieInfoStarActivity1.
        mElectAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener() {
            @Override
            public void clickItem(View view, int intType, int position, int observerType, String key) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("keyid", key);
                params.put("actorID", key);
                ActivityAnim.intentActivity(Screen2Activity.this, MovieInfoStarActivity1.class, params);
            }
        });

        // Marks the first load before asking mPresenter for the initial, unfiltered data. At this
        // point keyword, ticais and ftype still hold their defaults of "", "" and 0.
        islast = "0";
        mPresenter.getLableList();

    }


    /**
     * The back button closes the screen. The right-hand button works like the keyboard search
     * action: it hides the keyboard and calls search().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.title_bar_right:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search();
                break;

            default:
                break;
        }
    }


    /**
     * Builds the request from the values saved at the last search(), plus the live ftype and page.
     * The base parameters for "staff/staffList" come from AppMethod.getMapParams. For example,
     * after choosing 网剧 and year 2010 and pulling up once, the request carries ftype=3,
     * ryear="2010" and page=1.
     */
    @Override
    public RequestParams getParamenters() {
        RequestParams params = AppMethod.getMapParams("staff/staffList");
        params.put("token", token);
        params.put("keyword", keyword);
        params.put("ryear", ryear);
        params.put("ticai", ticais);
        params.put("rarea", rarea);
        params.put("ftype", ftype);
        params.put("page", intNumberPage);
        return params;
    }

    /**
     * The failure path closes the load-more footer whenever intHandler is 102, which is its only
     * value, and then shows the server message as a toast.
     */
    @Override
    public void excuteFailedCallBack(CallBackVo mVo) {

        if (intHandler == 102) {
            //有上拉加载个事件后需要
            srl_layout.finishLoadMore();
        }
        MDialog.getInstance(this).showToast(mVo.getMessage());

    }

    /**
     * Builds a flat row list for the male label set, but only when the data, its list and a
     * non-empty techang group are present. It starts with the top row, then for each section adds
     * a title row (view type 101, size 4) followed by that section's labels, each marked size 1.
     * With four cells per row, a title fills a whole row and up to four labels share one.
     */
    private void showNan() {
        List<ScreenBean.labelBean> listNan = new ArrayList<>();

        if (screenBean.getData() != null) {


            if (screenBean.getData().getList() != null) {
                if (screenBean.getData().getList().getTechang() != null) {
                    if (screenBean.getData().getList().getTechang().size() > 0) {

                        listNan.add(top);
                        ScreenBean.labelBean nametop = new ScreenBean.labelBean();
                        nametop.setViewType(101);
                        nametop.setSizeView(4);
                        nametop.setName("特长");
                        listNan.add(nametop);

                        for (int i = 0; i <screenBean.getData().getList().getTechang().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getTechang().get(i).setSizeView(1);
                            listNan.add(screenBean.getData().getList().getTechang().get(i));
                        }


                        ScreenBean.labelBean fenge_name = new ScreenBean.labelBean();
                        fenge_name.setViewType(101);
                        fenge_name.setSizeView(4);
                        fenge_name.setName("风格");
                        listNan.add(fenge_name);

                        for (int i = 0; i <screenBean.getData().getList().getFengge().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getFengge().get(i).setSizeView(1);
                            listNan.add(screenBean.getData().getList().getFengge().get(i));
                        }

                        ScreenBean.labelBean shuixingleixing = new ScreenBean.labelBean();
                        shuixingleixing.setViewType(101);
                        shuixingleixing.setSizeView(4);
                        shuixingleixing.setName("角色类型");
                        listNan.add(shuixingleixing);


                        for (int i = 0; i <screenBean.getData().getList().getLeixing().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getLeixing().get(i).setSizeView(1);
                            listNan.add(screenBean.getData().getList().getLeixing().get(i));
                        }


                        ScreenBean.labelBean shencai_name = new ScreenBean.labelBean();
                        shencai_name.setViewType(101);
                        shencai_name.setSizeView(4);
                        shencai_name.setName("身材");
                        listNan.add(shencai_name);

                        for (int i = 0; i <screenBean.getData().getList().getShencai_male().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getShencai_male().get(i).setSizeView(1);
                            listNan.add(screenBean.getData().getList().getShencai_male().get(i));
                        }

                        ScreenBean.labelBean shijuen_name = new ScreenBean.labelBean();
                        shijuen_name.setViewType(101);
                        shijuen_name.setSizeView(4);
                        shijuen_name.setName("视觉感");
                        listNan.add(shijuen_name);

                        for (int i = 0; i <screenBean.getData().getList().getShijue_male().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getShijue_male().get(i).setSizeView(1);
                            listNan.add(screenBean.getData().getList().getShijue_male().get(i));
                        }


                        ScreenBean.labelBean jiaose_dingwei = new ScreenBean.labelBean();
                        jiaose_dingwei.setViewType(101);
                        jiaose_dingwei.setSizeView(4);
                        jiaose_dingwei.setName("角色定位");
                        listNan.add(jiaose_dingwei);



                        for (int i = 0; i < screenBean.getData().getList().getDingwei_male().size(); i++) {
                            //设置布局类型
                            screenBean.getData().getList().getDingwei_male().get(i).setSizeView(1);
                            listNan.add(screenBean.getData().getList().getDingwei_male().get(i));
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the same row structure as showNan() from the female body, visual and positioning
     * groups. The difference is that the top row is added first even when the label data is
     * missing.
     */
    private void showNv() {
        List<ScreenBean.labelBean> listNv = new ArrayList<>();
        listNv.add(top);
        if (screenBean.getData() != null) {


            if (screenBean.getData().getList() != null) {
                if (screenBean.getData().getList().getTechang() != null) {
                    if (screenBean.getData().getList().getTechang().size() > 0) {

                        ScreenBean.labelBean nametop = new ScreenBean.labelBean();
                        nametop.setViewType(101);
                        nametop.setSizeView(4);
                        nametop.setName("特长");
                        listNv.add(nametop);

                        for (int i = 0; i <screenBean.getData().getList().getTechang().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getTechang().get(i).setSizeView(1);
                            listNv.add(screenBean.getData().getList().getTechang().get(i));
                        }


                        ScreenBean.labelBean fenge_name = new ScreenBean.labelBean();
                        fenge_name.setViewType(101);
                        fenge_name.setSizeView(4);
                        fenge_name.setName("风格");
                        listNv.add(fenge_name);

                        for (int i = 0; i <screenBean.getData().getList().getFengge().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getFengge().get(i).setSizeView(1);
                            listNv.add(screenBean.getData().getList().getFengge().get(i));
                        }

                        ScreenBean.labelBean shuixingleixing = new ScreenBean.labelBean();
                        shuixingleixing.setViewType(101);
                        shuixingleixing.setSizeView(4);
                        shuixingleixing.setName("角色类型");
                        listNv.add(shuixingleixing);


                        for (int i = 0; i <screenBean.getData().getList().getLeixing().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getLeixing().get(i).setSizeView(1);
                            listNv.add(screenBean.getData().getList().getLeixing().get(i));
                        }


                        ScreenBean.labelBean shencai_name = new ScreenBean.labelBean();
                        shencai_name.setViewType(101);
                        shencai_name.setSizeView(4);
                        shencai_name.setName("身材");
                        listNv.add(shencai_name);

                        for (int i = 0; i <screenBean.getData().getList().getShencai_female().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getShencai_female().get(i).setSizeView(1);
                            listNv.add(screenBean.getData().getList().getShencai_female().get(i));
                        }

                        ScreenBean.labelBean shijuen_name = new ScreenBean.labelBean();
                        shijuen_name.setViewType(101);
                        shijuen_name.setSizeView(4);
                        shijuen_name.setName("视觉感");
                        listNv.add(shijuen_name);

                        for (int i = 0; i <screenBean.getData().getList().getShijue_female().size() ; i++) {
                            //设置布局类型
                            screenBean.getData().getList().getShijue_female().get(i).setSizeView(1);
                            listNv.add(screenBean.getData().getList().getShijue_female().get(i));
                        }


                        ScreenBean.labelBean jiaose_dingwei = new ScreenBean.labelBean();
                        jiaose_dingwei.setViewType(101);
                        jiaose_dingwei.setSizeView(4);
                        jiaose_dingwei.setName("角色定位");
                        listNv.add(jiaose_dingwei);



                        for (int i = 0; i < screenBean.getData().getList().getDingwei_female().size(); i++) {
                            //设置布局类型
                            screenBean.getData().getList().getDingwei_female().get(i).setSizeView(1);
                            listNv.add(screenBean.getData().getList().getDingwei_female().get(i));
                        }
                    }
                }
            }
        }
    }


    /**
     * A first-page result is handed to the adapter's onReference with the list inside the bean's
     * data.
     */
    @Override
    public void excuteSuccessCallBack(StaffListBean mBean) {
        mElectAdapter.onReference(mBean.getData().getList());
    }


    @Override
    public void excuteSuccessCallBack(ActorBean mActorBeans) {

    }

    /**
     * Serialises the ActorBean to JSON and parses it back as a StaffListBean. Fields carry over
     * only where the JSON names match, and the resulting list goes to addOnReference before the
     * load-more footer is closed.
     */
    @Override
    public void excuteSuccessCallBack(ActorBean mActorBeans,String bool) {
        // The next page of works, read as the works list it is.
        mElectAdapter.addOnReference(new Gson().fromJson(new Gson().toJson(mActorBeans), StaffListBean.class).getData().getList());
        srl_layout.finishLoadMore();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    protected void fromNotMsgReference() {

    }


    /**
     * Spacing decoration for the result grid. Each item gets the same left, right and bottom
     * offset, in pixels, and no top offset is added.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // With space 15, two neighbouring cells are separated by 15 + 15 = 30 pixels
            // horizontally, while the outer edges get 15. Each row also gets 15 pixels below it.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Items other than the first get no top offset
            if (parent.getChildLayoutPosition(view) != 0)
                outRect.top = 0;
        }
    }
}
