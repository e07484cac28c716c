/*
 * Shows one film's details and a three-column cast grid, with title-bar actions for fav, dig, pao,
 * feedback, notes and the map. The movie and actor IDs come from the launching intent, and
 * fromNetGetData asks two presenters for the film record and the cast list. Both presenters read
 * their request back through getParamenters, which picks url or url2 by the shared type field. The
 * film callback fills the views and stores the fields that later clicks hand to other screens. The
 * fav, dig and pao clicks reuse the type 1 branch with a new url, and their success callbacks flip
 * the stored state and its icon.
 */
package com.movie.mling.movieapp.mould;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.adapter.ViewpagerAdapter;
import com.movie.mling.movieapp.adapter.YanyuanHeaderListAdapater;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.iactivityview.MovieInfoActivityView;
import com.movie.mling.movieapp.iactivityview.MovieStarActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieInfoBean;
import com.movie.mling.movieapp.mode.bean.MovieStarBean;
import com.movie.mling.movieapp.presenter.MovieInfoActivityPresenter;
import com.movie.mling.movieapp.presenter.MovieStarActivityPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.ConstmOnItemOnclickListener2;
import com.movie.mling.movieapp.utils.common.GlideUtils;
import com.movie.mling.movieapp.utils.common.SharePreferenceUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.AlignTextView;
import com.movie.mling.movieapp.utils.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import lib.util.open.rollviewpage.OnItemClickListener;
import lib.util.open.rollviewpage.RollPagerView;
import lib.util.open.rollviewpage.hintview.ColorPointHintView;

/**
 * 影视信息及演员列表
 */

public class MovieInfoStarActivity extends BaseCompatActivity implements View.OnClickListener, MovieInfoActivityView
,MovieStarActivityView {
    private ImageView iv_jiezhiriqi;
    private ImageView iv_backgroud;
    private ImageView iv_backgroud_hei;
    private LinearLayout tv_recommend;
    private RollPagerView normal_view_pager;
    private TextView tv_view_type;
    private LinearLayout line_person;
    private TextView tv_movie_name;
    private LinearLayout line_content;
    private TextView title_bar_back;
    private TextView title_bar_set;
    private ImageView image_movie_view;
    private TextView tv_add_beizhu;
    private TextView tv_beizhu_content;
    private TextView title_bar_edt;
    private TextView title_bar_add;
    private TextView title_bar_zan;
    private TextView title_bar_pao;
    private TextView tv_view_type_new;
    /**
     * Read from the intent in getExras; sent as id and fid in type 1 requests and as keyid in the
     * cast request.
     */
    private String movieID;
    private MovieInfoActivityPresenter mMovieInfoActivityPresenter;
    private ViewpagerAdapter mPagerAdapter;
    /**
     * Photo records from the film response; a pager tap looks up its position here, and the
     * record's filmadtype decides whether a web page or the picture viewer opens.
     */
    private List<MovieInfoBean.DataBean.PhotoBean> photoList = new ArrayList<>();
    /**
     * Image URLs shown by the pager and handed to the picture viewer; the pager adapter is built
     * over this same list object in setListener, so it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Endpoint for type 1 requests: first the film record, later whichever of fav, dig or pao was
     * clicked last.
     */
    private String url;
    /**
     * The film's id and the user's note text, filled by the film callback and passed to the note
     * editor; both stay null until that callback runs.
     */
    private String keytext;
    private String keyid;
    /**
     * Map and feedback extras copied from the film record; intentTitle and intentMtitle both hold
     * its title, and intentMid holds the same id as keyid.
     */
    private String intentTitle;
    private String intentTitlePic;
    private String intentLat;
    private String intentLid;
    private String intentCity;
    private String intentLname;
    private String intentMtitle;
    private String intentMid;
    private String intentLng;
    private String intentleixing;
    /**
     * Current fav, dig and pao state, where 1 means set; seeded from the film record and flipped
     * by each matching success callback.
     */
    private int movieFav;
    private int movieDig;
    private int moviePao;
    /**
     * Endpoint for the type 2 cast request.
     */
    private String url2;
    private RecyclerView rv_yanyuan;
    private MovieStarActivityPresenter mMovieStarActivityPresenter;
    private YanyuanHeaderListAdapater mAdapter;
    /**
     * The actor this screen was opened from, if any; a tap on that same actor in the cast grid
     * does nothing.
     */
    private String actorID;
    /**
     * Selects the getParamenters branch: 1 builds from url with id and fid, any other value builds
     * from url2 with keyid.
     */
    private int type  = 1;

    /**
     * TitleBar 样式设置
     *
     * @param titleBar
     */
    @Override
    protected void titleBarSet(TitleBar titleBar) {
        // The base title bar is hidden; the back and action buttons wired in setListener come from
        // this activity's own layout.
        titleBar.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(true)//状态栏字体高亮（黑色）
                .navigationBarDarkIcon(true)
                .init();
        // Both presenters take this activity as their view, so fromNetGetData and onClick go
        // through them and their results come back through the excute callbacks below.
        mMovieInfoActivityPresenter = new MovieInfoActivityPresenter(this);
        mMovieStarActivityPresenter = new MovieStarActivityPresenter(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_movie_info_star;
    }

    /**
     * 在该方法中对findview
     *
     * @param view
     */
    @Override
    protected void onCreateViewContent(View view) {
        normal_view_pager = (RollPagerView) view.findViewById(R.id.normal_view_pager);
        tv_view_type = (TextView) view.findViewById(R.id.tv_view_type);
        tv_movie_name = (TextView) view.findViewById(R.id.tv_movie_name);
        line_content = (LinearLayout) view.findViewById(R.id.line_content);
        title_bar_back = (TextView) view.findViewById(R.id.title_bar_back);
        title_bar_set = (TextView) view.findViewById(R.id.title_bar_set);
        title_bar_edt = (TextView) view.findViewById(R.id.title_bar_edt);
        title_bar_add = (TextView) view.findViewById(R.id.title_bar_add);
        title_bar_zan = (TextView) view.findViewById(R.id.title_bar_zan);
        title_bar_pao = (TextView) view.findViewById(R.id.title_bar_pao);
        tv_add_beizhu = (TextView) view.findViewById(R.id.tv_add_beizhu);
        tv_beizhu_content = (TextView) view.findViewById(R.id.tv_beizhu_content);
        line_person = (LinearLayout) view.findViewById(R.id.line_person);
        tv_recommend = (LinearLayout) view.findViewById(R.id.tv_recommend);
        iv_jiezhiriqi = (ImageView) view.findViewById(R.id.iv_jiezhiriqi);
        image_movie_view = (ImageView) view.findViewById(R.id.image_movie_view);
        // The poster is the only view whose click listener is set here rather than in setListener.
        image_movie_view.setOnClickListener(this);
        iv_backgroud = (ImageView) view.findViewById(R.id.iv_backgroud);
        iv_backgroud_hei = (ImageView) view.findViewById(R.id.iv_backgroud_hei);
        rv_yanyuan = (RecyclerView)view.findViewById(R.id.rv_yanyuan);
        tv_view_type_new = (TextView) view.findViewById(R.id.tv_view_type_new);
        //三列纵向网格布局
        GridLayoutManager manager = new GridLayoutManager(this,3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_yanyuan.setLayoutManager(manager);
        // Adds 20 on the left, right and bottom of each cast cell; see SpacesItemDecoration for
        // the top edge.
        rv_yanyuan.addItemDecoration(new SpacesItemDecoration(20));
        mAdapter = new YanyuanHeaderListAdapater(this);
        mAdapter.setOnItemOnclickListener(new ConstmOnItemOnclickListener2() {
            @Override
            public void clickItem(View parent, int position,String id,String actorId ,String actortitle) {
                // Taps on an entry whose actorId is "0", or on the actor this screen came from,
                // are ignored; when actorID is null it never matches, so only "0" is skipped.
                // Other taps open the actor screen with type "1".
                if (actorId.equals("0")){
                    return;
                }
                if (actorId.equals(actorID)){
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("actorID", actorId);
                map.put("actortitle", actortitle);
                map.put("type", "1");
                ActivityAnim.intentActivity(MovieInfoStarActivity.this, ActorInfoActivity1.class, map);
            }
        });
        rv_yanyuan.setAdapter(mAdapter);
    }

    /**
     * 演员集合请求成功
     *
     * @param movieStarBean
     */
    @Override
    public void excuteSuccessStarCallBack(MovieStarBean movieStarBean) {
        // A null bean or null list leaves the grid showing whatever it had before.
        if (movieStarBean!=null){
            if (movieStarBean.getData().getList()!=null){
                mAdapter.onReference(movieStarBean.getData().getList());
            }
        }
    }

    @Override
    protected void getExras() {
        // Either extra is null when the launching intent did not set it.
        movieID = getIntent().getStringExtra("movieID");
        actorID = getIntent().getStringExtra("actorID");
    }

    @Override
    protected void fromNetGetData() {
        type = 1;
        url = "service/filmGet";
        mMovieInfoActivityPresenter.getMovieInfo();
        // getParamenters picks the endpoint and parameters by type, so type must be set before
        // each presenter call. Once this method returns, type is 1 again for fav, dig and pao.
        type = 2;
        url2 = "service/filmstar";
        mMovieStarActivityPresenter.getStarList();
        type = 1;
    }

    @Override
    protected void fromNotMsgReference() {
    }

    @Override
    protected void setListener() {
        title_bar_back.setOnClickListener(this);
        title_bar_set.setOnClickListener(this);
        title_bar_edt.setOnClickListener(this);
        title_bar_add.setOnClickListener(this);
        title_bar_zan.setOnClickListener(this);
        title_bar_pao.setOnClickListener(this);
        tv_add_beizhu.setOnClickListener(this);
        // The adapter starts over the still-empty items list; the film callback refills that list,
        // passes it to setImgs and sets the adapter again.
        mPagerAdapter = new ViewpagerAdapter(this, items, 1);
        normal_view_pager.setPlayDelay(2000);
        normal_view_pager.setAdapter(mPagerAdapter);
        normal_view_pager.setHintView(new ColorPointHintView(mContext, Color.parseColor("#5ac5b3"), Color.WHITE));
        normal_view_pager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // photoList and items share positions, so position picks both the record here and
                // the viewer's start image; a news entry opens its filmadid as a web page titled
                // with the film name.
                if (TextUtils.equals("news",photoList.get(position).getFilmadtype())){
                    //需要跳转
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("loadUrl", photoList.get(position).getFilmadid());
                    map.put("title", tv_movie_name.getText().toString());
                    ActivityAnim.intentActivity(MovieInfoStarActivity.this, WebviewActivity.class, map);
                }else {
                    // Opens the full-screen viewer over all pager images, starting at the tapped
                    // one, with page numbers and long-press download into the pictureviewer
                    // folder.
                    PictureConfig pictureConfig = new PictureConfig.Builder()
                            .setListData(items)//图片集合
                            .setPosition(position)//图片默认位置
                            .setDownloadPath("pictureviewer")//图片保存目录
                            .setIsShowNumber(true)//是否显示页数
                            .needDownload(true)//长按是否下载
                            .setPlacrHolder(R.mipmap.mine_cer_icon)//默认图片
                            .build();
                    ImagePagerActivity.Companion.startActivity(MovieInfoStarActivity.this, pictureConfig);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every action except back, poster and map first reads the isLoginUser flag and sends a
        // logged-out user to LoginActivity instead of acting.
        switch (v.getId()) {
            case R.id.title_bar_back:
                ActivityAnim.endActivity(this);
                break;
            case R.id.title_bar_add:
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    // intentMid is null until the film record has arrived.
                    map.put("keyid", intentMid);
                    ActivityAnim.intentActivity(this, FeedBackActivity.class, map);
                }
                break;
            case R.id.title_bar_zan:
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                } else {
                    // type is still 1 here, so getParamenters sends this url with token, id and
                    // fid; the same holds for pao and fav below.
                    url = "service/dig";
                    mMovieInfoActivityPresenter.getMovieDigInfo();
                }
                break;
            case R.id.title_bar_pao:
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                } else {
                    url = "service/pao";
                    mMovieInfoActivityPresenter.getMoviePaoInfo();
                }
                break;
            case R.id.title_bar_edt:
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                } else {
                    // title_bar_edt is the fav toggle; its icon follows movieFav.
                    url = "service/fav";
                    mMovieInfoActivityPresenter.getMovieFavInfo();
                }
                break;
            case R.id.image_movie_view:
                ArrayList<String> images = new ArrayList<>();
                // The preview always starts at the first photo; before a non-empty photo response
                // it has none.
                for (int i = 0; i < photoList.size(); i++) {
                    images.add(photoList.get(i).getTitlepic());
                }
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImageList(images)
                        .start();
                break;
            case R.id.title_bar_set:
                // Both coordinates are needed; the extras passed on are the ones the film callback
                // stored, so before it runs this branch only shows the toast.
                if (TextUtils.isEmpty(intentLat) || TextUtils.isEmpty(intentLng)) {
                    MDialog.getInstance(this).showToast("没有设置位置信息");
                } else {
                    Intent intent = new Intent(this, MapLocationActivity.class);
                    intent.putExtra("intentLng", intentLng);
                    intent.putExtra("intentLat", intentLat);
                    intent.putExtra("intentTitle", intentTitle);
                    intent.putExtra("intentLid", intentLid);
                    intent.putExtra("intentCity", intentCity);
                    intent.putExtra("intentLname", intentLname);
                    intent.putExtra("intentMtitle", intentMtitle);
                    intent.putExtra("intentMid", intentMid);
                    intent.putExtra("intentleixing", intentleixing);
                    intent.putExtra("intentFlag", 101);
                    ActivityAnim.intentActivity(this, intent);
                }
                break;
            case R.id.tv_add_beizhu:
                if (!SharePreferenceUtil.getBoolean(this, "isLoginUser", false)) {
                    ActivityAnim.intentActivity(this, LoginActivity.class, null);
                } else {
                    Map<String, String> taskBundle1 = new HashMap<String, String>();
                    // keytext carries the existing note, if any, into the editor.
                    taskBundle1.put("keyid", keyid);
                    taskBundle1.put("keytext", keytext);
                    ActivityAnim.intentActivity(this, InputUserMarkActivity.class, taskBundle1);
                }

                break;
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void closeProgress() {
    }

    @Override
    public RequestParams getParamenters() {
        // Example: after fromNetGetData, a dig click gives service/dig with token, id=movieID and
        // fid=movieID, while the cast request gives service/filmstar with token and keyid=movieID.
        if (type == 1) {
            RequestParams params = AppMethod.getMapParams(url);
            // With no stored token the empty default is sent.
            params.put("token", SharePreferenceUtil.getString(this, "token", ""));
            params.put("id", movieID);
            params.put("fid", movieID);
            return params;
        }else{
            RequestParams params = AppMethod.getMapParams(url2);
            params.put("token", SharePreferenceUtil.getString(this, "token", ""));
            params.put("keyid", movieID);
            return params;
        }
    }

    @Override
    public void excuteSuccessCallBack(MovieInfoBean movieInfoBean) {
        if (movieInfoBean != null) {
            if (movieInfoBean.getData() != null) {
                if (movieInfoBean.getData().getPhoto() != null) {
                    if (movieInfoBean.getData().getPhoto().size() > 0) {
                        // photoList and items are filled from the same list, so pager positions
                        // index both in step. An empty or missing photo list leaves both as they
                        // were, and photoList stays empty until the first non-empty one.
                        photoList = movieInfoBean.getData().getPhoto();
                        items.clear();
                        for (int i = 0; i < movieInfoBean.getData().getPhoto().size(); i++) {
                            items.add(movieInfoBean.getData().getPhoto().get(i).getTitlepic());
                        }
                        LogUtil.i("items", "" + items.size());
                        mPagerAdapter.setImgs(items);
                        normal_view_pager.setPlayDelay(2000);
                        normal_view_pager.setAdapter(mPagerAdapter);
                    }
                }
                // These fields are stored even when the photo list was empty or missing; later
                // clicks read them.
                keyid = movieInfoBean.getData().getId();
                keytext = movieInfoBean.getData().getUser_mark();
                intentLng = movieInfoBean.getData().getLng();
                intentLat = movieInfoBean.getData().getLat();
                intentTitle = movieInfoBean.getData().getTitle();
                intentTitlePic = movieInfoBean.getData().getTitlepic();
                intentLid = movieInfoBean.getData().getLid();
                intentCity = movieInfoBean.getData().getCity();
                intentLname = movieInfoBean.getData().getLname();
                intentMtitle = movieInfoBean.getData().getTitle();
                intentMid = movieInfoBean.getData().getId();
                intentleixing = movieInfoBean.getData().getLeixing_text();
                tv_view_type.setText(movieInfoBean.getData().getLeixing_text());
                tv_movie_name.setText(movieInfoBean.getData().getTitle());
                line_content.removeAllViews();
                // These server values are the starting state that the fav, dig and pao success
                // callbacks toggle, and the icons show it.
                movieFav = movieInfoBean.getData().getFav();
                movieDig = movieInfoBean.getData().getDig();
                moviePao = movieInfoBean.getData().getPao();
                setView(title_bar_edt, movieFav == 1 ? R.mipmap.icon_genjinhou : R.mipmap.icon_genjinqian);
                setView(title_bar_zan, movieDig == 1 ? R.mipmap.icon_dianzanhou : R.mipmap.icon_dianzanqian);
                setView(title_bar_pao, moviePao == 1 ? R.mipmap.icon_paohou : R.mipmap.icon_paoqian);
                // The poster is drawn with rounded corners of 10, and the same picture, blurred by
                // BlurTransformation with radius 25 and sampling 4 and faded in over 1000 ms,
                // fills the background.
                GlideUtils.getInstance().LoadContextRoundBitmap(mContext, intentTitlePic, image_movie_view, 10);
                Glide.with(this)
                        .load(intentTitlePic)
                        .crossFade(1000)
                        .bitmapTransform(new BlurTransformation(mContext, 25, 4))
                        .into(iv_backgroud);
                // A translucent black layer over the blurred background.
                iv_backgroud_hei.setBackgroundColor(Color.parseColor("#50000000"));
                // isgood "1" shows the recommend badge; any other value hides it.
                if (movieInfoBean.getData().getIsgood().equals("1")) {
                    tv_recommend.setVisibility(View.VISIBLE);
                } else {
                    tv_recommend.setVisibility(View.GONE);
                }
                // A null isread leaves the new tag's visibility unchanged; "0" shows it and other
                // values hide it.
                if (movieInfoBean.getData().getIsread() != null) {

                    if (movieInfoBean.getData().getIsread().equals("0")) {
                        tv_view_type_new.setVisibility(View.VISIBLE);
                    } else {
                        tv_view_type_new.setVisibility(View.GONE);
                    }
                }
                line_content.removeAllViews();
                // At most four ext rows are shown; each entry's first element is the aligned label
                // and its second the value after a full-width colon. Example: with six entries,
                // only entries 0 to 3 become rows.
                int size = movieInfoBean.getData().getExt().size();
                if (size>4){
                    size=4;
                }
                for (int i = 0; i <size ; i++) {
                    View viewTemp = LayoutInflater.from(mContext).inflate(R.layout.xml_item_text_view_1, null);
                    AlignTextView tv_ticai = (AlignTextView) viewTemp.findViewById(R.id.tv_ticai);
                    TextView tv_ticai_name = (TextView) viewTemp.findViewById(R.id.tv_ticai_name);
                    tv_ticai.setAlingText(movieInfoBean.getData().getExt().get(i).get(0));
                    tv_ticai_name.setText("：" + movieInfoBean.getData().getExt().get(i).get(1));
                    line_content.addView(viewTemp);
                }
            }
        }
    }

    @Override
    public void excuteFailedCallBack(CallBackVo result) {
    }

    @Override
    public void excuteFailStarCallBack(CallBackVo result) {
    }

    /**
     * Enables the drawing cache, copies its bitmap as a mutable bitmap with the same config, then
     * switches the cache off, so the caller keeps its own copy rather than the cache bitmap.
     */
    public Bitmap getImageViewBitmap(ImageView mImageView) {
        mImageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = mImageView.getDrawingCache();
        Bitmap mBitmap = bitmap.copy(bitmap.getConfig(), true);
        mImageView.setDrawingCacheEnabled(false);
        return mBitmap;
    }

    public void blur(Bitmap bmp, View view) {
        //使用RenderScript对图像进行高斯模糊
        Bitmap outBitmap=Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        canvas.translate(-view.getLeft(), -view.getTop());
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bmp, 0, 0, paint);

        // The RenderScript context is destroyed at the end, after the result has been copied back
        // into outBitmap.
        RenderScript rs = RenderScript.create(this);

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, outBitmap);
        // A second allocation of the same type, so the blur reads overlayAlloc and writes into
        // outAlloc.
        Allocation outAlloc = Allocation.createTyped(rs, overlayAlloc.getType());

        // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmap created above.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        float radius = 25;
        //设置模糊渐变范围
        blur.setRadius(radius);
        blur.setInput(overlayAlloc);
        blur.forEach(outAlloc);
        outAlloc.copyTo(outBitmap);
        view.setBackground(new BitmapDrawable(getResources(), outBitmap));
        rs.destroy();
    }

    @Override
    public void excuteSuccessFavCallBack(MovieInfoBean movieInfoBean) {
        // The response bean is not read; the stored movieFav alone decides the direction. Example:
        // fav 0 from the film record, one success sets 1 and icon_genjinhou, a second sets 0 and
        // icon_genjinqian.
        if (movieFav == 1) {
            setView(title_bar_edt, R.mipmap.icon_genjinqian);
            movieFav = 0;
        } else {
            setView(title_bar_edt, R.mipmap.icon_genjinhou);
            movieFav = 1;
        }
    }

    @Override
    public void excuteSuccessDigCallBack(MovieInfoBean movieInfoBean) {
        // Same flip as fav, driven only by movieDig.
        if (movieDig == 1) {
            setView(title_bar_zan, R.mipmap.icon_dianzanqian);
            movieDig = 0;
        } else {
            setView(title_bar_zan, R.mipmap.icon_dianzanhou);
            movieDig = 1;
        }
    }

    @Override
    public void excuteSuccessPaoCallBack(MovieInfoBean movieInfoBean) {
        // Same flip as fav, driven only by moviePao.
        if (moviePao == 1) {
            setView(title_bar_pao, R.mipmap.icon_paoqian);
            moviePao = 0;
        } else {
            setView(title_bar_pao, R.mipmap.icon_paohou);
            moviePao = 1;
        }
    }

    /**
     * Puts the given icon as the view's right-hand drawable; a resource id of 0 removes it.
     */
    public void setView(TextView textView, int id) {
        setTextDrwName(textView, id);
    }

    private void setTextDrwName(TextView textView, int resourceId) {
        Drawable drawableRight;
        if (resourceId != 0) {
            drawableRight = this.getResources().getDrawable(resourceId);
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // to its minimum size first; without them the icon would not appear.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        } else {
            drawableRight = null;
        }
        // 图标显示在右侧
        textView.setCompoundDrawables(null, null, drawableRight, null);
    }

    //自定义分割线
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap applied to the left, right and bottom of every cell.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Only the item at position 0 keeps the top value it arrives with; every other item's
            // top is forced to 0, so rows are separated by the bottom gap alone.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // 除第一项外不留上边距
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = 0;
            }
        }
    }

}
