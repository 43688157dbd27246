/*
 * Wires MapChooseActivity's view fields and handlers to its layout: each required view is looked
 * up by id, cast, and stored in the activity. Taps on the header city and on cancel go to onClick,
 * every finished text edit in the search box goes to onSearchChanged, and list item taps go to
 * onPoiClick with the row position. References to the views that have listeners are kept so unbind
 * can detach those listeners and clear the activity's fields; unbind works only once.
 */
package com.syvania.nongbaishi.ui.demand;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syvania.nongbaishi.R;

public class MapChooseActivity_ViewBinding<T extends MapChooseActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  protected T target;

  private View view2131231408;

  private View view2131230864;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * exact object that was added.
   */
  private TextWatcher view2131230864TextWatcher;

  private View view2131231332;

  private View view2131231142;

  public MapChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks the id, and the quoted text names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.tv_header_city, "field 'mTvHeaderCity' and method 'onClick'");
    target.mTvHeaderCity = Utils.castView(view, R.id.tv_header_city, "field 'mTvHeaderCity'", TextView.class);
    view2131231408 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, then calls the
    // activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvCityIcon = Utils.findRequiredViewAsType(source, R.id.iv_city_icon, "field 'mIvCityIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onSearchChanged'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view2131230864 = view;
    view2131230864TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged does work, so each edit, including clearing the box, starts a new
        // search.
        target.onSearchChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131230864TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.lv_poi, "field 'mLvPoi' and method 'onPoiClick'");
    target.mLvPoi = Utils.castView(view, R.id.lv_poi, "field 'mLvPoi'", ListView.class);
    view2131231142 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the row position, which onPoiClick uses as an index into poiItems.
        target.onPoiClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeaderCity = null;
    target.mIvCityIcon = null;
    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mMapView = null;
    target.mLvPoi = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
    ((TextView) view2131230864).removeTextChangedListener(view2131230864TextWatcher);
    view2131230864TextWatcher = null;
    view2131230864 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    ((AdapterView<?>) view2131231142).setOnItemClickListener(null);
    view2131231142 = null;

    this.target = null;
  }
}
