/*
 * Builds a single header row of search filters (gender, age, height, weight, region, and a two-way
 * rb_you/rb_wu choice) and turns each tap or picker confirmation into a call on the
 * SearchOnItemOnclickListener. Each call passes 1 and a fixed code per filter: 2 gender, 3 age, 4
 * height, 5 weight, 6 region, 7 the rb_you/rb_wu choice. The adapter also serves as the CityListIU
 * view of a CityListPresenter: the presenter reads getParamenters and reports back through
 * exectSuccessCallBack, which fills the region list for the "国内" picker. Age, height and weight
 * option lists are rebuilt every time their picker opens. The listener must be set before any tap,
 * because every click handler calls it.
 */
package com.movie.mling.movieapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.iactivityview.CityListIU;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.CityBean;
import com.movie.mling.movieapp.mode.bean.ScreenBean;
import com.movie.mling.movieapp.presenter.CityListPresenter;
import com.movie.mling.movieapp.utils.common.AppMethod;
import com.movie.mling.movieapp.utils.common.SearchOnItemOnclickListener;
import com.movie.mling.movieapp.utils.dialogutils.MDialog;

import java.util.ArrayList;
import java.util.List;

public class ScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CityListIU {

    private Context mContext;
    /**
     * Replaced by onReference and appended to by addOnReference; each change triggers
     * notifyDataSetChanged, which rebinds the header.
     */
    private List<ScreenBean.labelBean> mList = new ArrayList<>();
    private SearchOnItemOnclickListener mSearchOnClickListener;
    /**
     * Each of these four pickers is built anew on every click, so the field only holds the most
     * recent instance.
     */
    private OptionsPickerView heightOptions;
    private OptionsPickerView weightOptions;
    private OptionsPickerView ageOptions;
    private OptionsPickerView cityOptions;
    /**
     * Height and weight each use two identical lists: the first picker column is the minimum and
     * the second is the maximum. initHeight and initWeight fill them.
     */
    private ArrayList<Integer> heightList1=new ArrayList<>();
    private ArrayList<Integer> heightList2=new ArrayList<>();
    private ArrayList<Integer> weightList1=new ArrayList<>();
    private ArrayList<Integer> weightList2=new ArrayList<>();
    /**
     * Filled by initAge just before the age picker opens.
     */
    private ArrayList<String> ageList=new ArrayList<>();
    /**
     * Filled by initGat with "全部" and three region names.
     */
    private ArrayList<String> gatList=new ArrayList<>();
    /**
     * Holds "全部" followed by the region names from the presenter. It stays empty until the first
     * successful response.
     */
    private ArrayList<String> cityList=new ArrayList<>();
    private CityListPresenter mCityListPresenter;
    /**
     * Holds the confirmed range as "min-max" text, for example "150-180"; mWeight has the same
     * form.
     */
    private String mHeight = "";
    private String mWeight = "";
    /**
     * Holds the confirmed age label exactly as shown in the picker, "全部" included.
     */
    private String mAge = "";

    public ScreenAdapter(Context context){
        mContext=context;
        // The region request starts here, and cityList is filled only when exectSuccessCallBack
        // runs. Until then the "国内" picker opens with no entries, and confirming it does nothing.
        mCityListPresenter=new CityListPresenter(this);
        mCityListPresenter.getList("service/searchRegion");
    }

    /**
     * A null list clears the data instead of being ignored. Both branches refresh the whole
     * adapter.
     */
    public void onReference(List<ScreenBean.labelBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current data; a null list leaves everything unchanged and sends no refresh.
     */
    public void addOnReference(List<ScreenBean.labelBean> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 102 is inflated. getItemViewType returns 102 for every position, so the
        // null return is not reached.
        if (viewType == 102) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.xml_item_top_view, parent, false);
            return new ViewTopHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Listeners are attached again on every bind. Each handler captures this holder and this
        // position, which is always 0 because there is a single item.
        if (getItemViewType(position) == 102) {
            final ViewTopHolder viewTopHolder = (ViewTopHolder) holder;
            viewTopHolder.rb_nan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends only the first character of the button label as the value, with an
                    // empty second value. This needs a non-empty label, or substring throws
                    // StringIndexOutOfBoundsException.
                    mSearchOnClickListener.clickItem2(viewTopHolder.rb_nan,position,1,2,viewTopHolder.rb_nan.getText().toString().substring(0,1),"");
                }
            });

            viewTopHolder.rb_nv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSearchOnClickListener.clickItem2(viewTopHolder.rb_nv,position,1,2,viewTopHolder.rb_nv.getText().toString().substring(0,1),"");
                }
            });

            viewTopHolder.tv_xiao_nianling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebuilds the 16 age labels before building the picker, so the list never
                    // gains duplicates across repeated opens.
                    initAge();
                    ageOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mAge = ageList.get(options1);
                            viewTopHolder.tv_xiao_nianling.setText(mAge);
                            viewTopHolder.tv_xiao_nianling.setBackgroundResource(R.drawable.x_feedback_set_bg_sele1);
                            viewTopHolder.tv_xiao_nianling.setTextColor(mContext.getResources().getColor(R.color.white));
                            // Choosing "全部" sends an empty string instead of the label. The text
                            // view still shows "全部" with the selected style.
                            if(ageList.get(options1).equals("全部")){
                                mSearchOnClickListener.clickItem(viewTopHolder.tv_xiao_nianling, position, 1, 3, "");
                            }else {
                                mSearchOnClickListener.clickItem(viewTopHolder.tv_xiao_nianling, position, 1, 3, mAge);
                            }
                        }
                    })
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                }
                            })
                            .setItemVisibleCount(8)
                            .setTitleText("年龄").build();
                    ageOptions.setNPicker(ageList,null,null);
                    // Every open starts at index 0, so it does not remember the previously
                    // confirmed choice.
                    ageOptions.setSelectOptions(0, 0, 0);
                    ageOptions.show();
                }
            });

            viewTopHolder.tv_di_shengao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initHeight();
                    heightOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Rejects an inverted range before any state changes. For example, min
                            // index 80 (180) with max index 50 (150) shows the toast and leaves
                            // mHeight, the label and the listener untouched.
                            if (heightList1.get(options1) > heightList2.get(option2)) {
                                Toast.makeText(mContext, "最大身高不能小于最小身高", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Index 50 and index 80 map to 150 and 180, giving "150-180";
                            // clickItem2 then receives "150" and "180" as separate strings.
                            mHeight = heightList1.get(options1) + "-" + heightList2.get(option2);
                            viewTopHolder.tv_di_shengao.setText(mHeight);
                            viewTopHolder.tv_di_shengao.setBackgroundResource(R.drawable.x_feedback_set_bg_sele1);
                            viewTopHolder.tv_di_shengao.setTextColor(mContext.getResources().getColor(R.color.white));
                            mSearchOnClickListener.clickItem2(viewTopHolder.tv_di_shengao, position, 1, 4, heightList1.get(options1)+"", heightList2.get(option2)+"");
                        }
                    })
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                }
                            })
                            .setItemVisibleCount(8)
                            .setTitleText("身高(CM)").build();
                    // The two columns are not linked, so each shows the full 100–230 range on its
                    // own; the check above is the only tie between them.
                    heightOptions.setNPicker(heightList1, heightList2, null);
                    heightOptions.setSelectOptions(0, 0, 0);
                    heightOptions.show();
                }
            });

            viewTopHolder.tv_gao_shengao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the height label to "全部" with the unselected style and sends an empty
                    // value under code 4. mHeight keeps its last range.
                    viewTopHolder.tv_di_shengao.setText("全部");
                    viewTopHolder.tv_di_shengao.setBackgroundResource(R.drawable.x_feedback_set_bg);
                    viewTopHolder.tv_di_shengao.setTextColor(Color.parseColor("#999999"));
                    mSearchOnClickListener.clickItem(viewTopHolder.tv_di_shengao, position, 1, 4, "");
                }
            });

            viewTopHolder.tv_di_tizhong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initWeight();
                    weightOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Same inverted-range guard as for height, here over the 20–200 kg
                            // lists.
                            if (weightList1.get(options1) > weightList2.get(option2)) {
                                Toast.makeText(mContext, "最大体重不能小于最小体重", Toast.LENGTH_LONG).show();
                                return;
                            }
                            mWeight = weightList1.get(options1) + "-" + weightList2.get(option2);
                            viewTopHolder.tv_di_tizhong.setText(mWeight);
                            viewTopHolder.tv_di_tizhong.setBackgroundResource(R.drawable.x_feedback_set_bg_sele1);
                            viewTopHolder.tv_di_tizhong.setTextColor(mContext.getResources().getColor(R.color.white));
                            // The weight bounds are sent as two strings under code 5. For example,
                            // 60 and 80 send "60" and "80" and set mWeight to "60-80".
                            mSearchOnClickListener.clickItem2(viewTopHolder.tv_di_tizhong, position, 1, 5, weightList1.get(options1)+"", weightList2.get(option2)+"");
                        }
                    })
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                }
                            })
                            .setItemVisibleCount(8)
                            .setTitleText("体重(KG)").build();
                    weightOptions.setNPicker(weightList1,weightList2,null);
                    weightOptions.setSelectOptions(0, 0, 0);
                    weightOptions.show();
                }
            });

            viewTopHolder.tv_gao_tizhong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the weight filter the same way the height reset does, under code 5;
                    // mWeight is not cleared.
                    viewTopHolder.tv_di_tizhong.setText("全部");
                    viewTopHolder.tv_di_tizhong.setBackgroundResource(R.drawable.x_feedback_set_bg);
                    viewTopHolder.tv_di_tizhong.setTextColor(Color.parseColor("#999999"));
                    mSearchOnClickListener.clickItem(viewTopHolder.tv_di_tizhong, position, 1, 5, "");
                }
            });

            viewTopHolder.rb_gat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends the fixed text "港澳台" as the region value. It then checks this button
                    // by hand and puts the other two back to their default text and style, which
                    // also wipes any region name shown on "国内".
                    mSearchOnClickListener.clickItem(viewTopHolder.rb_gat, position, 1, 6, "港澳台");

                    viewTopHolder.rb_gat.setChecked(true);
                    viewTopHolder.rb_gat.setTextColor(mContext.getResources().getColor(R.color.white));

                    viewTopHolder.rb_guonei.setChecked(false);
                    viewTopHolder.rb_guonei.setText("国内");
                    viewTopHolder.rb_guonei.setBackgroundResource(R.drawable.x_radio_label);
                    // The text color is read from R.drawable.xml_index_textcolor_4 through
                    // getColor; the same call restores the unselected color on each deselected
                    // button.
                    viewTopHolder.rb_guonei.setTextColor(mContext.getResources().getColor(R.drawable.xml_index_textcolor_4));

                    viewTopHolder.rb_guowai.setChecked(false);
                    viewTopHolder.rb_guowai.setText("海外");
                    viewTopHolder.rb_guowai.setBackgroundResource(R.drawable.x_radio_label);
                    viewTopHolder.rb_guowai.setTextColor(mContext.getResources().getColor(R.drawable.xml_index_textcolor_4));
                }
            });

            viewTopHolder.rb_guonei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping "国内" only restyles the buttons and opens the picker; the listener is
                    // called only when a region is confirmed.
                    viewTopHolder.rb_guonei.setBackgroundResource(R.drawable.x_feedback_set_bg_sele1);
                    viewTopHolder.rb_guonei.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewTopHolder.rb_guonei.setChecked(true);

                    viewTopHolder.rb_gat.setChecked(false);
                    viewTopHolder.rb_gat.setText("港澳台");
                    viewTopHolder.rb_gat.setBackgroundResource(R.drawable.x_radio_label);
                    viewTopHolder.rb_gat.setTextColor(mContext.getResources().getColor(R.drawable.xml_index_textcolor_4));

                    viewTopHolder.rb_guowai.setChecked(false);
                    viewTopHolder.rb_guowai.setChecked(false);
                    viewTopHolder.rb_guowai.setText("海外");
                    viewTopHolder.rb_guowai.setBackgroundResource(R.drawable.x_radio_label);
                    viewTopHolder.rb_guowai.setTextColor(mContext.getResources().getColor(R.drawable.xml_index_textcolor_4));

                    // The picker is given cityList as it stands at click time. A response that
                    // arrives later is shown only on the next open.
                    cityOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // An empty cityList means no region data has arrived yet, so
                            // confirming does nothing.
                            if (cityList.isEmpty()) {
                                return;
                            }
                            // The button label changes to the chosen region. Choosing "全部" sends
                            // an empty string, and any other choice sends the region name under
                            // code 6.
                            viewTopHolder.rb_guonei.setText(cityList.get(options1));
                            if(cityList.get(options1).equals("全部")){
                                mSearchOnClickListener.clickItem(viewTopHolder.rb_guonei, position, 1, 6, "");
                            }else{
                                mSearchOnClickListener.clickItem(viewTopHolder.rb_guonei, position, 1, 6, cityList.get(options1));
                            }
                        }
                    })
                            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                @Override
                                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                }
                            })
                            .setItemVisibleCount(8)
                            .build();
                    cityOptions.setNPicker(cityList,null,null);
                    cityOptions.setSelectOptions(0, 0, 0);
                    cityOptions.show();
                }
            });

            viewTopHolder.rb_guowai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the "港澳台" handler with the fixed value "海外", resetting "港澳台" and
                    // "国内" to their default text and style.
                    mSearchOnClickListener.clickItem(viewTopHolder.rb_guowai, position, 1, 6, "海外");

                    viewTopHolder.rb_guowai.setChecked(true);
                    viewTopHolder.rb_guowai.setTextColor(mContext.getResources().getColor(R.color.white));

                    viewTopHolder.rb_gat.setChecked(false);
                    viewTopHolder.rb_gat.setText("港澳台");
                    viewTopHolder.rb_gat.setBackgroundResource(R.drawable.x_radio_label);
                    viewTopHolder.rb_gat.setTextColor(mContext.getResources().getColor(R.drawable.xml_index_textcolor_4));

                    viewTopHolder.rb_guonei.setChecked(false);
                    viewTopHolder.rb_guonei.setText("国内");
                    viewTopHolder.rb_guonei.setBackgroundResource(R.drawable.x_radio_label);
                    viewTopHolder.rb_guonei.setTextColor(mContext.getResources().getColor(R.drawable.xml_index_textcolor_4));
                }
            });

            viewTopHolder.rb_you.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // rb_you and rb_wu both send their full button text as the value under code 7.
                    mSearchOnClickListener.clickItem(viewTopHolder.rb_you, position, 1, 7, viewTopHolder.rb_you.getText()+"");
                }
            });

            viewTopHolder.rb_wu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSearchOnClickListener.clickItem(viewTopHolder.rb_wu, position, 1, 7, viewTopHolder.rb_wu.getText()+"");
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so the adapter always shows exactly the filter header,
        // whatever mList holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 102;
    }


    /**
     * Builds four entries, "全部" first, clearing the list so repeated calls don't duplicate them.
     */
    private void initGat() {
        gatList.clear();
        gatList.add("全部");
        gatList.add("香港");
        gatList.add("澳门");
        gatList.add("台湾");
    }

    /**
     * Sixteen labels, with "全部" at index 0 and then birth cohorts from newest to oldest.
     */
    private void initAge() {
        ageList.clear();
        ageList.add("全部");
        ageList.add("15后");
        ageList.add("10后");
        ageList.add("05后");
        ageList.add("00后");
        ageList.add("95后");
        ageList.add("90后");
        ageList.add("85后");
        ageList.add("80后");
        ageList.add("75后");
        ageList.add("70后");
        ageList.add("65后");
        ageList.add("60后");
        ageList.add("55后");
        ageList.add("50后");
        ageList.add("45后");
    }
    private void initWeight(){
        weightList1.clear();
        weightList2.clear();
        // 181 steps from 20 give every integer weight from 20 to 200 inclusive in both columns.
        for(int i=0;i<181;i++){
            weightList1.add(i+20);
            weightList2.add(i+20);
        }
    }
    private void initHeight(){
        heightList1.clear();
        heightList2.clear();
        // 131 steps from 100 give every integer height from 100 to 230 inclusive in both columns.
        for(int i=0;i<131;i++){
            heightList1.add(i+100);
            heightList2.add(i+100);
        }
    }

    /**
     * Looks up every filter view once per inflated header, so the bind handlers can restyle
     * sibling buttons directly.
     */
    public class ViewTopHolder extends RecyclerView.ViewHolder {
        RadioGroup radiogroup_xingbie, radio_group_gongsi;
        RadioButton rb_nan, rb_nv;
        RadioButton rb_you, rb_wu;
        RadioButton rb_guonei,rb_gat,rb_guowai;
        RadioGroup rb_main;
        TextView tv_xiao_nianling, tv_di_shengao;
        TextView tv_gao_shengao, tv_di_tizhong;
        TextView tv_gao_tizhong;

        public ViewTopHolder(View itemView) {
            super(itemView);
            radiogroup_xingbie = (RadioGroup) itemView.findViewById(R.id.radiogroup_xingbie);
            rb_nan = (RadioButton) itemView.findViewById(R.id.rb_nan_top);
            rb_nv = (RadioButton) itemView.findViewById(R.id.rb_nv_top);
            rb_you = (RadioButton) itemView.findViewById(R.id.rb_you);
            rb_wu = (RadioButton) itemView.findViewById(R.id.rb_wu);
            radio_group_gongsi = (RadioGroup) itemView.findViewById(R.id.radio_group_gongsi);
            tv_xiao_nianling = (TextView) itemView.findViewById(R.id.tv_xiao_nianling);
            tv_di_shengao = (TextView) itemView.findViewById(R.id.tv_di_shengao);
            tv_gao_shengao = (TextView) itemView.findViewById(R.id.tv_gao_shengao);
            tv_di_tizhong = (TextView) itemView.findViewById(R.id.tv_di_tizhong);
            tv_gao_tizhong = (TextView) itemView.findViewById(R.id.tv_gao_tizhong);
            rb_guonei = (RadioButton) itemView.findViewById(R.id.rb_guonei);
            rb_gat = (RadioButton) itemView.findViewById(R.id.rb_gat);
            rb_guowai = (RadioButton) itemView.findViewById(R.id.rb_guowai);
            rb_main = (RadioGroup) itemView.findViewById(R.id.rb_main);
        }
    }


    /**
     * Returns whatever was last set; it is null until setSearchOnClickListener is called.
     */
    public SearchOnItemOnclickListener getSearchOnClickListener() {
        return mSearchOnClickListener;
    }

    /**
     * Must be called before the user taps any filter, since no handler checks for null.
     */
    public void setSearchOnClickListener(SearchOnItemOnclickListener searchOnClickListener) {
        this.mSearchOnClickListener = searchOnClickListener;
    }

    /**
     * Both progress callbacks do nothing, so the region request shows no progress indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void exectSuccessCallBack(CityBean.DataBean dataBean) {
        if(dataBean!=null){
            // Logs the reported total, which may differ from the number of names actually added
            // below.
            Log.e("ScreenAdapter",dataBean.getTotal()+"");
            cityList.clear();
            cityList.add("全部");
            for(int i=0;i<dataBean.getList().size();i++){
                cityList.add(dataBean.getList().get(i).getName());
            }
        }
    }

    @Override
    public RequestParams getParamenters() {
        // Starts from the shared parameters for the region endpoint and adds a fixed version and
        // platform field.
        RequestParams params= AppMethod.getMapParams("service/searchRegion");
        params.put("version","1");
        params.put("os","android");
        return params;
    }

    @Override
    public void excuteFailedCallBack(CallBackVo callBackVo) {
        MDialog.getInstance(mContext).showToast(callBackVo.getMessage());
    }
}
