/*
 * Fills MainTabActivity's annotated view fields for ButterKnife. The constructor looks up each id
 * under the source view and assigns the view straight to the activity's package-visible field, and
 * unbind clears them again. Utils.findRequiredViewAsType throws an exception naming the field when
 * a view is absent or of the wrong type, so a layout missing any of these ids stops construction.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.customkeyboard.inApp_keyboard.InAppKeyboard;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.dranetra.global.englishurdudictionary.R;
import com.dranetra.global.englishurdudictionary.helper.CustomViewPager;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // The one-argument form searches the whole window through its decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mainviewpager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.switchLang = Utils.findRequiredViewAsType(source, R.id.switch_lang, "field 'switchLang'", SwitchButton.class);
    target.mInAppKeyboard = Utils.findRequiredViewAsType(source, R.id.inapp_keyboard, "field 'mInAppKeyboard'", InAppKeyboard.class);
  }

  @Override
  public void unbind() {
    MainTabActivity target = this.target;
    // A second unbind throws because the first one nulled target. The reference is cleared before
    // the views so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.mAdView = null;
    target.toolbarTitle = null;
    target.switchLang = null;
    target.mInAppKeyboard = null;
  }
}
