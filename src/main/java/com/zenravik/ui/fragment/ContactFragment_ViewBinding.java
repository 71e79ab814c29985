/*
 * Connects ContactFragment's twenty view fields to views looked up by id in source, and clears
 * them all on unbind, so the fragment holds no views after its layout is released.
 */
package com.zenravik.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenravik.R;
import com.google.android.gms.maps.MapView;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment fragment;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment fragment, View source) {
    this.fragment = fragment;

    // Text rows, the map and the root are fetched as typed views, while the nine ly rows are
    // fetched as plain View to match their View-typed fields. Every lookup is required, so a
    // layout missing any of these ids fails here rather than at first use.
    fragment.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    fragment.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    fragment.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    fragment.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    fragment.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    fragment.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
    fragment.tvTwitter = Utils.findRequiredViewAsType(source, R.id.tv_twitter, "field 'tvTwitter'", TextView.class);
    fragment.tvYoutube = Utils.findRequiredViewAsType(source, R.id.tv_youtube, "field 'tvYoutube'", TextView.class);
    fragment.tvInstagram = Utils.findRequiredViewAsType(source, R.id.tv_instagram, "field 'tvInstagram'", TextView.class);
    fragment.lyLocation = Utils.findRequiredView(source, R.id.ly_location, "field 'lyLocation'");
    fragment.lyTlf = Utils.findRequiredView(source, R.id.ly_tlf, "field 'lyTlf'");
    fragment.lyEmail = Utils.findRequiredView(source, R.id.ly_email, "field 'lyEmail'");
    fragment.lyWeb = Utils.findRequiredView(source, R.id.ly_web, "field 'lyWeb'");
    fragment.lyShop = Utils.findRequiredView(source, R.id.ly_shop, "field 'lyShop'");
    fragment.lyFacebook = Utils.findRequiredView(source, R.id.ly_facebook, "field 'lyFacebook'");
    fragment.lyTwitter = Utils.findRequiredView(source, R.id.ly_twitter, "field 'lyTwitter'");
    fragment.lyYoutube = Utils.findRequiredView(source, R.id.ly_youtube, "field 'lyYoutube'");
    fragment.lyInstagram = Utils.findRequiredView(source, R.id.ly_instagram, "field 'lyInstagram'");
    fragment.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    fragment.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'lyRoot'", ViewGroup.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactFragment fragment = this.fragment;
    // The fragment reference is nulled before the fields, so a repeated unbind hits this check and
    // throws instead of clearing the fields a second time.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    // Clears each of the twenty fields the constructor set; fragment code that touches them after
    // unbind sees null.
    fragment.tvLocation = null;
    fragment.tvPhone = null;
    fragment.tvEmail = null;
    fragment.tvWeb = null;
    fragment.tvShop = null;
    fragment.tvFacebook = null;
    fragment.tvTwitter = null;
    fragment.tvYoutube = null;
    fragment.tvInstagram = null;
    fragment.lyLocation = null;
    fragment.lyTlf = null;
    fragment.lyEmail = null;
    fragment.lyWeb = null;
    fragment.lyShop = null;
    fragment.lyFacebook = null;
    fragment.lyTwitter = null;
    fragment.lyYoutube = null;
    fragment.lyInstagram = null;
    fragment.map = null;
    fragment.lyRoot = null;
  }
}
