/*
 * Butter Knife binder for DestinationSelect. The constructor finds the activity's five views by id
 * and stores them in its fields, then gives the back image a debounced click listener that calls
 * onclick. unbind clears those fields and the listener, and it can run only once.
 */
package com.velnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velnotor.R;

public class DestinationSelect_ViewBinding implements Unbinder {
  private DestinationSelect target;

  private View view2131297950;

  @UiThread
  public DestinationSelect_ViewBinding(DestinationSelect target) {
    // Uses the activity window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestinationSelect_ViewBinding(final DestinationSelect target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and it
    // uses the quoted field description in the message.
    target.tv_poi_city = Utils.findRequiredViewAsType(source, R.id.tv_poi_city, "field 'tv_poi_city'", TextView.class);
    target.ed_poi_place = Utils.findRequiredViewAsType(source, R.id.ed_poi_place, "field 'ed_poi_place'", EditText.class);
    target.img_poi_icon = Utils.findRequiredViewAsType(source, R.id.img_poi_icon, "field 'img_poi_icon'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView_Poi, "field 'mMapView'", MapView.class);
    target.list_result = Utils.findRequiredViewAsType(source, R.id.list_result, "field 'list_result'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_poi_back, "method 'onclick'");
    view2131297950 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so the back
    // image cannot trigger onclick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationSelect target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_poi_city = null;
    target.ed_poi_place = null;
    target.img_poi_icon = null;
    target.mMapView = null;
    target.list_result = null;

    // Removes the listener so the back view no longer keeps a reference to the activity.
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
  }
}
