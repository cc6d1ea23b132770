/*
 * Shows the driving track of one order on a map. initViews sets the title, starts the loading
 * animation, fixes the map's zoom and gestures, then posts a request whose handler parses the
 * track points. On success it marks the first point as start and the last as end, centres the
 * camera on the start and draws a line when there are two or more points. Otherwise it swaps the
 * loading views for the no-data views. The loading animation in drawable is shared by startRun,
 * goneRun and onDestroy.
 */
package com.velnotor.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.velnotor.R;
import com.velnotor.base.BaseActivity;
import com.velnotor.base.Contact;
import com.velnotor.bean.JsonToNetWork;
import com.velnotor.model.ReturnMobile;
import com.velnotor.util.Utiles;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class OrderTrackfActivity extends BaseActivity {

    @BindView(R.id.map_orderTrackf)
    MapView map_orderTrackf;

    @BindView(R.id.Title_left)
    ImageView icTitleLeft;
    @BindView(R.id.Title_title)
    TextView tvTitleTitle;
    @BindView(R.id.imageView_loading)
    ImageView imageView_loading;
    @BindView(R.id.textView_loading)
    TextView textView_loading;
    @BindView(R.id.imageView_nullData)
    ImageView imageView_nullData;
    @BindView(R.id.textView_nullData)
    TextView textView_nullData;

    private Context context;
    private BaiduMap mBaiduMap;
    /**
     * Assigned in startRun and read by goneRun, so goneRun, including the call from onDestroy,
     * relies on startRun having run first.
     */
    AnimationDrawable drawable =null;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_trackf;
    }


    /**
     * Left empty; the track is requested from initViews instead.
     */
    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViews() {
        context = this;

        initTitle();

        // The loading views are shown before the request goes out so they cover the wait; the
        // response handler hides them through goneRun.
        startRun();
        // 非手动缩放
        mBaiduMap = map_orderTrackf.getMap();
        // Gestures are turned off so the track is seen at the zoom level chosen here rather than
        // one the user picks.
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(14f);
        mBaiduMap.animateMapStatus(u);
        getTrackf();
    }
    private void startRun() {
        textView_loading.setVisibility(View.VISIBLE);
        imageView_loading.setVisibility(View.VISIBLE);
        imageView_loading.setBackgroundResource(R.drawable.footer_loading);
        // The cast holds only if footer_loading is an animation-list drawable; reading it back
        // from the view gives the instance just set as background.
        drawable = (AnimationDrawable) imageView_loading.getBackground();
        if (!drawable.isRunning())//判断是否正在执行动画
            drawable.start();
    }
    private void goneRun() {
        if (drawable.isRunning()){
            drawable.stop();
        }
        textView_loading.setVisibility(View.GONE);
        imageView_loading.setVisibility(View.GONE);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // goneRun reads drawable, which startRun assigned during initViews.
        goneRun();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        map_orderTrackf.onDestroy();
    }
    private void initTitle() {
        icTitleLeft.setImageResource(R.mipmap.ic_back);
        icTitleLeft.setVisibility(View.VISIBLE);
        tvTitleTitle.setText("行车轨迹");
        tvTitleTitle.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.Title_left})
    public  void onclick(View view) {

        switch (view.getId()){
            case R.id.Title_left:
                finish();
                break;
        }
    }

    private void getTrackf() {
        // The client uses port 80 for HTTP and 443 for HTTPS.
        AsyncHttpClient client = new AsyncHttpClient(false,80,443);
        RequestParams params = new RequestParams();
        client.addHeader("jdsf", "YOUR_API_KEY");
        params.put("tokenCode", Utiles.GetClientId(this));
        // id is sent as a Long, while driverId carries the raw value from the same Utiles.getID
        // call.
        params.put("id",  Long.valueOf(Utiles.getID(context)));
        params.put("driverId", Utiles.getID(this));
        // billId comes from the intent extra orderID; without that extra the request asks for bill
        // 0.
        params.put("billId", getIntent().getLongExtra("orderID",0));
        client.post(Contact.TRAJECTORY, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the loading animation stops and the map stays hidden.
                goneRun();
                Toast.makeText(OrderTrackfActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Gson is used here only to read the success flag; the point list is parsed from
                // the same raw string by JsonToNetWork.
                ReturnMobile returnMobile = new Gson().fromJson(responseString, ReturnMobile.class);
                // Gson returns null for an empty body. In that case nothing changes, so the loading
                // indicator stays on screen; when success is not 1 the no-data views replace it.
                if (returnMobile!=null) {
                    if (returnMobile.getSuccess() == 1) {
                        map_orderTrackf.setVisibility(View.VISIBLE);
                        goneRun();
                        // Each map is one point, with driverLatitude and driverLongitude held as
                        // strings; Double.valueOf throws if either is missing or not a number.
                        List<Map<String, String>> trackfData = JsonToNetWork.getDriverTrackf(responseString);
                        if (trackfData.size()>0) {
                            // Index 0 is the start of the track.
                            double diverLat=Double.valueOf(trackfData.get(0).get("driverLatitude"));
                            double diverLon=Double.valueOf(trackfData.get(0).get("driverLongitude"));

                                //定义Maker坐标点
                                LatLng point = new LatLng(diverLat, diverLon);
                                //构建Marker图标
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_start);
                                //构建MarkerOption，用于在地图上添加Marker
                                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                                //在地图上添加Marker，并显示
                                mBaiduMap.addOverlay(option);
                             // The last entry is the end point; with a single point both markers
                             // land on the same spot.
                             double diverLat1=Double.valueOf(trackfData.get(trackfData.size()-1).get("driverLatitude"));
                           double diverLon1=Double.valueOf(trackfData.get(trackfData.size()-1).get("driverLongitude"));
                            Log.d("onSuccess", "onSuccess:==== "+diverLat1+"======endLongitude===="+diverLon1);
                            //定义Maker坐标点
                           LatLng  point1 = new LatLng(diverLat1, diverLon1);
                                //构建Marker图标
                                BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.mipmap.map_end);
                                //构建MarkerOption，用于在地图上添加Marker
                                OverlayOptions option1 = new MarkerOptions().position(point1).icon(bitmap1);
                                //在地图上添加Marker，并显示
                                mBaiduMap.addOverlay(option1);
                            //设置新的视角
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(diverLat, diverLon)));
                            // The camera was centred on the start point just above. Example: three
                            // points give a start marker at index 0, an end marker at index 2 and
                            // a line through all three; one point gives the two markers and no
                            // line.
                            if (trackfData.size() > 1) addCustomElementsDemo(trackfData);
                        } else {
                            // goneRun already ran above, so here only the map is hidden and the
                            // no-data views shown.
                            map_orderTrackf.setVisibility(View.GONE);
                            imageView_nullData.setVisibility(View.VISIBLE);
                            textView_nullData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // When success is not 1, the loading views are hidden and the no-data
                        // views shown, but the map's visibility is left as the layout set it.
                        goneRun();
                        imageView_nullData.setVisibility(View.VISIBLE);
                        textView_nullData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The polyline needs at least two points. This method is only reached with two points or
     * more.
     */
    private void addCustomElementsDemo(List<Map<String, String>> trackfData) {
        //构造用户绘制折线的Overlay的Option对象
        List<LatLng> latLngs=new ArrayList<>();
        // Points keep list order, so the line follows the order in which the response lists them.
        for (int i=0;i<trackfData.size();i++){
            double diverLat=Double.valueOf(trackfData.get(i).get("driverLatitude"));
            double diverLon=Double.valueOf(trackfData.get(i).get("driverLongitude"));
            latLngs.add(new LatLng(diverLat, diverLon));
        }
        // The colour is ARGB, alpha 0xAA over full red, giving a semi-transparent red line of
        // width 10.
        OverlayOptions polylineOption = new PolylineOptions().width(10)
                .color(0xAAFF0000).points(latLngs);

        //在地图上添加折线Option，用于显示
        mBaiduMap.addOverlay(polylineOption);
    }

}
