/*
 * Connects seven view fields of SplashActivity, including the text band, the Go card and button,
 * the loading indicator, the status text and both native ad containers, to the views with matching
 * ids. The views are looked up under the window's decor view or under a given root. Each lookup
 * passes a field description that the helper uses in its error when a view is missing or has the
 * wrong type. unbind nulls the same seven fields. The binding can be cleared only once, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranetra.global.englishurdudictionary.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view covers the whole activity layout, so every id bound below is searched for
    // there.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The assignment order here differs from the field order in SplashActivity, which does not
    // matter, since each lookup is independent.
    target.highlightedAppNameBand = Utils.findRequiredViewAsType(source, R.id.tv_app_name_label, "field 'highlightedAppNameBand'", TextView.class);
    target.btnGoCV = Utils.findRequiredViewAsType(source, R.id.cv_btn_id, "field 'btnGoCV'", CardView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go_id, "field 'btnGo'", Button.class);
    target.mAviView = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mAviView'", AVLoadingIndicatorView.class);
    target.loadingDataText = Utils.findRequiredViewAsType(source, R.id.loading_data_id, "field 'loadingDataText'", TextView.class);
    target.lloNativeAd = Utils.findRequiredViewAsType(source, R.id.splash_nativead_layout, "field 'lloNativeAd'", LinearLayout.class);
    target.nativeAdFL = Utils.findRequiredViewAsType(source, R.id.fl_native_ad_holder_id, "field 'nativeAdFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above refuses any later unbind.
    this.target = null;

    target.highlightedAppNameBand = null;
    target.btnGoCV = null;
    target.btnGo = null;
    target.mAviView = null;
    target.loadingDataText = null;
    target.lloNativeAd = null;
    target.nativeAdFL = null;
  }
}
