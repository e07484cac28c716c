/*
 * Shows a place as three lines of text: the title with its type, the city with the place name, and
 * the longitude and latitude. getExras reads six of the given extras into fields. fromNetGetData
 * writes them into the text views found in onCreateViewContent, so that hook has to have run
 * first. No request is made and nothing can be tapped.
 */
package com.movie.mling.movieapp.mould;

import android.view.View;
import android.widget.TextView;

import com.movie.mling.movieapp.R;
import com.movie.mling.movieapp.base.BaseCompatActivity;
import com.movie.mling.movieapp.utils.widget.ActivityAnim;
import com.movie.mling.movieapp.utils.widget.TitleBar;

/**
 * Stand-in for the map screen (a map SDK is a host that can't be had here): shows the place it
 * is given (extras intentLng, intentLat, intentTitle, intentLid, intentCity, intentLname,
 * intentMtitle, intentMid, intentleixing, intentFlag) as text instead of a map.
 */
public class MapLocationActivity extends BaseCompatActivity {
    private TextView tv_map_title;
    private TextView tv_map_place;
    private TextView tv_map_point;
    private String intentLng;
    private String intentLat;
    private String intentMtitle;
    private String intentCity;
    private String intentLname;
    /**
     * Shown inside full-width brackets after the title.
     */
    private String intentleixing;

    @Override
    protected int onCreateViewId() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void getExras() {
        intentLng = getIntent().getStringExtra("intentLng");
        intentLat = getIntent().getStringExtra("intentLat");
        intentMtitle = getIntent().getStringExtra("intentMtitle");
        intentCity = getIntent().getStringExtra("intentCity");
        intentLname = getIntent().getStringExtra("intentLname");
        intentleixing = getIntent().getStringExtra("intentleixing");
    }

    @Override
    protected void onCreateViewContent(View view) {
        tv_map_title = view.findViewById(R.id.tv_map_title);
        tv_map_place = view.findViewById(R.id.tv_map_place);
        tv_map_point = view.findViewById(R.id.tv_map_point);
    }

    @Override
    protected void titleBarSet(TitleBar titleBar) {
        titleBar.setLeftView(R.drawable.icon_fanhui_graw, "");
        titleBar.setTitleName("位置");
        titleBar.setTitleBarClickImpl(new TitleBar.TitleBarClick() {
            @Override
            public void titleOnClick(int id) {
                if (id == 1) {
                    ActivityAnim.endActivity(MapLocationActivity.this);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void fromNetGetData() {
        // Plain string concatenation, so a missing extra prints as the word null, e.g. a title
        // with no intentleixing extra shows as "Title（null）".
        tv_map_title.setText(intentMtitle + "（" + intentleixing + "）");
        // City and place name are joined by one space.
        tv_map_place.setText(intentCity + " " + intentLname);
        // Longitude comes first, then latitude, each shown as the raw string from the intent with
        // no number formatting.
        tv_map_point.setText("经度：" + intentLng + "  纬度：" + intentLat);
    }

    @Override
    protected void fromNotMsgReference() {

    }
}
