/*
 * Connects the four view fields of SettingsActivity to the views with matching ids, looked up
 * under a root view that defaults to the activity window's decor view. Each lookup passes a field
 * description that the helper uses to name the field when a view is missing or of the wrong type.
 * unbind nulls the same four fields and can run only once.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dranetra.global.englishurdudictionary.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the whole window as the search root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView_setting, "field 'mAdView'", FrameLayout.class);
    target.switchHistory = Utils.findRequiredViewAsType(source, R.id.switch_k_history, "field 'switchHistory'", SwitchButton.class);
    target.switchWordNotif = Utils.findRequiredViewAsType(source, R.id.switch_w_day, "field 'switchWordNotif'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through a local copy, since this.target is already null by this point.
    target.mToolbar = null;
    target.mAdView = null;
    target.switchHistory = null;
    target.switchWordNotif = null;
  }
}
