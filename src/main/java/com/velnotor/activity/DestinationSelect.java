/*
 * Lets the user pick a start or end point from a Baidu map or by keyword search, and returns the
 * chosen place to the calling activity. The map centres on the first good location fix, and each
 * finished pan reverse-geocodes the new map centre to list nearby points of interest. Typing in
 * the text box runs a city keyword search instead. Both search listeners refill the same list of
 * string maps that backs POI_adapter, and tapping a row passes that row to Back. The lifecycle
 * methods use the map, location client and search objects created in initViews, so initViews must
 * run before them.
 */
package com.velnotor.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.velnotor.R;
import com.velnotor.base.App;
import com.velnotor.base.BaseActivity;
import com.velnotor.util.MyQuit;
import com.velnotor.view.adapter.POI_adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DestinationSelect extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

    private static final String TAG = "BDLocation_POI";
    @BindView(R.id.mapView_Poi)
    MapView mMapView;
    @BindView(R.id.tv_poi_city)
    TextView tv_poi_city;
    @BindView(R.id.ed_poi_place)
    EditText ed_poi_place;
    @BindView(R.id.list_result)
    ListView list_result;
    @BindView(R.id.img_poi_icon)
    ImageView img_poi_icon;
    /**
     * latLng holds the first accepted location fix; ChangeLatLng holds the map centre after the
     * most recent pan or zoom.
     */
    LatLng latLng,ChangeLatLng;
    POI_adapter adapter;
    GeoCoder mgeocoder;
    PoiSearch mpoisearch;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;// 声明LocationClient类
    private MyLocationConfiguration.LocationMode mLocationMode;
    /**
     * Rows shared with POI_adapter, each with the string keys name, addr, latitude and longitude;
     * it is only cleared and refilled, never replaced, because the adapter keeps this same list
     * object.
     */
    List<Map<String, String>> list = new ArrayList<>();
    /**
     * The latest POI list from either search; it is cleared once its entries have been copied into
     * list as strings.
     */
    List<PoiInfo> infoList = null;
    private float radius;
    private double user_latitude;
    private double user_longitude;
    private String place="";
    private String addr="";
    private String city="";
    private Context mContext;
    /**
     * Read from the launching intent; "start" selects the start icon, and any other non-null value
     * selects the end icon.
     */
    private String type;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_destination_select;
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViews() {
        // initView must run first because it reads type, which initMapIcon needs; initAdapter and
        // initPOI also run here, before onStart starts the location client, so the first fix finds
        // the adapter and geocoder ready.
        mContext = this;
        initView();
        initDo();
        initMap();
        initLocation();
        initAdapter();
        initPOI();
    }

    @OnClick({R.id.img_poi_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_poi_back:
                new MyQuit(this);
                break;
        }
    }

    @Override
    protected void onStart() {
        // Turns on the my-location layer and starts the client only if it is not already running,
        // so returning to the activity does not start it twice.
        mBaiduMap.setMyLocationEnabled(true);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        // MapView has to receive the activity's resume, pause and destroy calls to manage its own
        // rendering.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // Releases both search objects, then unregisters the location listener before stopping the
        // client, so no further fixes reach a destroyed activity.
        mpoisearch.destroy();
        mgeocoder.destroy();
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Defaults to 0 when the intent has no "requestCode" extra; Back sends it back as the result
     * code and as the "resultCode" extra.
     */
    private int requestCode;

    private void initView() {
        // The text box cannot take focus until onMapLoaded makes it focusable again, so no keyword
        // search can start before the map has loaded.
        ed_poi_place.setFocusable(false);
        ed_poi_place.setFocusableInTouchMode(false);

        if (getIntent()!=null){
            type = getIntent().getStringExtra("type");
            requestCode = getIntent().getIntExtra("requestCode",0);
        }
        initMapIcon();
    }


    private void initDo() {
        list_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly because the adapter shows that same list, and
                // the coordinate strings written by JsonDate parse back to the original doubles.
                place=list.get(position).get("name");
                addr=list.get(position).get("addr");
                    Back(place,addr,Double.parseDouble(list.get(position).get("latitude")),Double.parseDouble(list.get(position).get("longitude")));
            }
        });
        ed_poi_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and searches with the box's whole current text; the results
                // arrive in PoiSearchlistener.
                mpoisearch.searchInCity(new PoiCitySearchOption().city("石家庄市").keyword(ed_poi_place.getText().toString()));
            }
        });
    }

    private void initMapIcon() {

        city=tv_poi_city.getText().toString();

        // type must not be null here, or equals throws.
        if(type.equals("start")){
            img_poi_icon.setImageResource(R.drawable.poi_start);
        }else {
            img_poi_icon.setImageResource(R.drawable.poi_end);
        }
        img_poi_icon.setVisibility(View.VISIBLE);
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // 设置能否显示放大缩小按钮
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // 设置地图的比例
        MapStatusUpdate status = MapStatusUpdateFactory.zoomTo(15.0f);
        mBaiduMap.setMapStatus(status);
        // The loaded callback enables the text box; the status listener triggers a reverse geocode
        // whenever the map stops moving.
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);

    }

    private BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            Log.d(TAG, "onMapStatusChangeStart: ");
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            Log.d(TAG, "onMapStatusChangeFinish: lat ==  "+user_latitude );
            Log.d(TAG, "onMapStatusChangeFinish: latitude ==  "+mapStatus.target.latitude );
            double latitude = mapStatus.target.latitude;
            double longitude = mapStatus.target.longitude;
            ChangeLatLng = new LatLng(latitude,longitude);
            ReversePoi(ChangeLatLng);
        }
    };

    /**
     * 初始化定位模式
     */
    private void initLocation() {
        // NORMAL mode is passed to the MyLocationConfiguration built on the first fix.
        mLocationMode = MyLocationConfiguration.LocationMode.NORMAL;
        mLocationClient = new LocationClient(getApplicationContext());
        // 注册定位监听
        mLocationClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 返回的定位结果是百度经纬度，默认值gcj02
        option.setCoorType("bd09ll");
        // 设置发起定位请求的时间间隔
        option.setScanSpan(60000);
        // 设置是否使用gps
        option.setOpenGps(true);
        option.setLocationNotify(true);
        // 设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        // The options take effect when onStart calls start.
        mLocationClient.setLocOption(option);
    }
/**
     * 发起Poi
     */
 private void initPOI(){
        //POI
        mpoisearch=PoiSearch.newInstance();
        // Keyword search results go to PoiSearchlistener, and reverse-geocode results go to
        // GeoCoderlistener.
        mpoisearch.setOnGetPoiSearchResultListener(PoiSearchlistener);
     //地理POI
     mgeocoder = GeoCoder.newInstance();
     mgeocoder.setOnGetGeoCodeResultListener(GeoCoderlistener);
    }

    @Override
    public void onMapLoaded() {
        // Makes the text box focusable again now that the map has loaded.
        ed_poi_place.setFocusable(true);
        ed_poi_place.setFocusableInTouchMode(true);
    }

    /**
     * 定位监听
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS, network, offline and cached fixes are accepted; other location types are
            // ignored until the next scan.
            if (location != null && mMapView != null) {
                // 如果不显示定位精度圈，将accuracy赋值为0即可
                int errorCode = location.getLocType();
                if (errorCode == BDLocation.TypeGpsLocation
                        || errorCode == BDLocation.TypeNetWorkLocation
                        || errorCode == BDLocation.TypeOffLineLocation
                        || errorCode == BDLocation.TypeCacheLocation) {
                    // Only the first accepted fix moves the map, so the fixes that follow every 60
                    // s never pull the map away from where the user has panned it.
                    if (isFirst) {
                        radius = location.getRadius();
                        user_latitude = location.getLatitude();
                        user_longitude = location.getLongitude();
                        //定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(0)//定位精度
                                .latitude(user_latitude)
                                .longitude(user_longitude).
                                        build();
                        mBaiduMap.setMyLocationData(locData);
                        //定位数据样式
                        MyLocationConfiguration config = new MyLocationConfiguration(mLocationMode, false, null);
                        mBaiduMap.setMyLocationConfigeration(config);
                        //地图定位
                        latLng = new LatLng(user_latitude, user_longitude);
                        //地图状态更新
                        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(latLng);
                        mBaiduMap.animateMapStatus(status);
                        // isFirst is cleared before ReversePoi, so that fix fills the list with
                        // places near the user.
                        isFirst = false;
                        ReversePoi(latLng);
                    }
                }
            }
        }
    }

    /**
     * Stays true until the first accepted fix; it is set back only by creating a new activity.
     */
    private boolean isFirst = true;

    /**
     * 定位监听
     */
    private MyLocationListener mLocationListener = new MyLocationListener();
/**
 * Handles keyword searches: it clears the rows, and when getAllPoi returns null it refreshes the
 * adapter so the list shows empty; otherwise it copies every POI into rows.
 */
OnGetPoiSearchResultListener PoiSearchlistener=new OnGetPoiSearchResultListener() {
       @Override
       public void onGetPoiResult(PoiResult poiResult) {
           list.clear();
           infoList = poiResult.getAllPoi();
           //设置json数据
           if (infoList==null){
               adapter.notifyDataSetChanged();
           }else {
               JsonDate(infoList);
               infoList.clear();
           }
           Log.d(TAG, "onGetPoiResult: ");
       }
   
       @Override
       public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
   
       }
   
       @Override
       public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
   
       }
   
       @Override
       public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
   
       }
   };

/**
 * Only reverse-geocode results are used; the forward geocode callback does nothing with a
 * successful result.
 */
OnGetGeoCoderResultListener GeoCoderlistener=new OnGetGeoCoderResultListener() {
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        Log.d(TAG, "onGetGeoCodeResult: ");
        if (result != null) {
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        Log.d(TAG, "onGetReverseGeoCodeResult: ");
        // A null or failed result clears the rows and refreshes the list as empty; on success
        // JsonDate copies the result's POIs, and it returns early when that list is null.
        if (result != null&&result.error == SearchResult.ERRORNO.NO_ERROR) {
            list.clear();
            infoList = result.getPoiList();
            //设置json数据
            JsonDate(infoList);
            if (infoList!=null){
                infoList.clear();
            }
        }else {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }
};



    private void initAdapter() {
        // The adapter must be built before any search callback, because both listeners call
        // adapter.notifyDataSetChanged.
        adapter = new POI_adapter(mContext, list);
        list_result.setAdapter(adapter);
    }

    /**
     * Returns the chosen row to the caller with requestCode as the result code, then closes this
     * screen.
     */
    private void Back(String place,String addr,double latitude,double longitude) {
        Intent intent = new Intent();
        intent.putExtra("place", place);
        intent.putExtra("addr", addr);
        intent.putExtra("resultCode",requestCode);
        intent.putExtra("latitude",latitude);
        intent.putExtra("longitude",longitude);
        setResult(requestCode, intent);
        finish();
    }

    /**
     * The parameter hides the field, so this.list is the adapter's row list; each coordinate is
     * turned into a string with + "", so for example 38.04 becomes "38.04", and the adapter is
     * refreshed once after all rows are added.
     */
    private void JsonDate(List<PoiInfo> list) {
        if (list==null){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", list.get(i).name);
            map.put("addr", list.get(i).address);
            map.put("latitude", list.get(i).location.latitude + "");
            map.put("longitude", list.get(i).location.longitude + "");
            this.list.add(map);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * The result arrives asynchronously in GeoCoderlistener.onGetReverseGeoCodeResult.
     */
    private void ReversePoi(LatLng latLng){
        mgeocoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public void onBackPressed() {
        // The system back key only closes the screen while App.isBack is true; otherwise it is
        // ignored.
        if (App.isBack) {
            super.onBackPressed();
        }
    }
}
