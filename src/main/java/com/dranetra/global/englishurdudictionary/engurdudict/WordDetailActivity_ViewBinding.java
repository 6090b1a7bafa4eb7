/*
 * Fills the activity's view fields with layout views by id and clears them again. One constructor
 * searches the window's decor view; the other takes any root view and uses findRequiredViewAsType
 * for each field, which fails if a view is missing or of the wrong type. unbind nulls every field
 * and drops the target reference, so a second call throws IllegalStateException.
 */
package com.dranetra.global.englishurdudictionary.engurdudict;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranetra.global.englishurdudictionary.R;

public class WordDetailActivity_ViewBinding implements Unbinder {
  private WordDetailActivity target;

  public WordDetailActivity_ViewBinding(WordDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WordDetailActivity_ViewBinding(WordDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.adViewFrameLO = Utils.findRequiredViewAsType(source, R.id.fl_ad_place_detail_id, "field 'adViewFrameLO'", FrameLayout.class);
    target.lloNativeAd = Utils.findRequiredViewAsType(source, R.id.ads_layout_detail, "field 'lloNativeAd'", RelativeLayout.class);
    target.tvEngWord = Utils.findRequiredViewAsType(source, R.id.tv_eng_word, "field 'tvEngWord'", TextView.class);
    target.tvUrduWord = Utils.findRequiredViewAsType(source, R.id.tv_urdu_word, "field 'tvUrduWord'", TextView.class);
    target.top_speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_speaker_imgbtn, "field 'top_speaker_imgbtn'", ImageButton.class);
    target.bottom_speaker_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_speaker_imgbtn, "field 'bottom_speaker_imgbtn'", ImageButton.class);
    target.topCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.top_copy_imgbtn, "field 'topCopy_imgbtn'", ImageButton.class);
    target.bottomCopy_imgbtn = Utils.findRequiredViewAsType(source, R.id.bottom_copy_imgbtn, "field 'bottomCopy_imgbtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    WordDetailActivity target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.adViewFrameLO = null;
    target.lloNativeAd = null;
    target.tvEngWord = null;
    target.tvUrduWord = null;
    target.top_speaker_imgbtn = null;
    target.bottom_speaker_imgbtn = null;
    target.topCopy_imgbtn = null;
    target.bottomCopy_imgbtn = null;
  }
}
