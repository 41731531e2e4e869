package com.ellalor.xinghua.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's view fields and click handlers to the views under one layout root, and undoes
 * all of it in unbind(). Each click binding needs three matching edits: a field here, an
 * assignment in the constructor, and a clear in unbind().
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each clickable view is kept only so unbind() can detach its listener. The listener captures
   * the fragment, so a view left with it attached keeps the fragment reachable.
   */
  private View view2131230750;

  private View view2131231184;

  private View view2131231185;

  private View view2131230776;

  private View view2131231010;

  private View view2131231386;

  private View view2131230768;

  private View view2131230762;

  private View view2131231187;

  private View view2131230763;

  private View view2131230765;

  private View view2131230769;

  private View view2131230764;

  private View view2131230767;

  private View view2131230761;

  private View view2131230766;

  private View view2131230760;

  private View view2131231189;

  private View view2131231188;

  private View view2131231233;

  private View view2131231250;

  private View view2131231251;

  private View view2131231237;

  private View view2131231249;

  private View view2131231522;

  private View view2131231523;

  /**
   * Looks up every view under source and fails on the first id that is missing. A layout without
   * one of these ids cannot be bound at all. Field and listener assignments happen together per
   * view, so a failure leaves earlier fields of target set.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method in this string
    // when the id is absent. castView throws if the view is not a RelativeLayout. Changing the
    // layout's view type needs a matching change to the field type.
    view = Utils.findRequiredView(source, R.id.KaiTongVip, "field 'KaiTongVip' and method 'onViewClicked'");
    target.KaiTongVip = Utils.castView(view, R.id.KaiTongVip, "field 'KaiTongVip'", RelativeLayout.class);
    view2131230750 = view;
    // The debouncing listener drops further clicks until the main thread runs its queued
    // re-enable, so a double tap calls onViewClicked once. The flag is shared by all such
    // listeners, so a quick tap on a second item in the same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this class routes to the same onViewClicked. The handler gets
        // only the clicked view and must tell the sources apart itself.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get a field but no listener, and no entry among the stored views in
    // unbind().
    target.myImage = Utils.findRequiredViewAsType(source, R.id.my_image, "field 'myImage'", CircleImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myQian = Utils.findRequiredViewAsType(source, R.id.my_qian, "field 'myQian'", TextView.class);
    // myPersonal and myPersonalWei are separate ids with separate fields. Both lead to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.my_personal, "field 'myPersonal' and method 'onViewClicked'");
    target.myPersonal = Utils.castView(view, R.id.my_personal, "field 'myPersonal'", RelativeLayout.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_personal_wei, "field 'myPersonalWei' and method 'onViewClicked'");
    target.myPersonalWei = Utils.castView(view, R.id.my_personal_wei, "field 'myPersonalWei'", RelativeLayout.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.QuanBuDingDan, "field 'QuanBuDingDan' and method 'onViewClicked'");
    target.QuanBuDingDan = Utils.castView(view, R.id.QuanBuDingDan, "field 'QuanBuDingDan'", TextView.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dsfdgg = Utils.findRequiredViewAsType(source, R.id.dsfdgg, "field 'dsfdgg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guankan, "field 'guankan' and method 'onViewClicked'");
    target.guankan = Utils.castView(view, R.id.guankan, "field 'guankan'", LinearLayout.class);
    view2131231010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", LinearLayout.class);
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_integral, "field 'MyIntegral' and method 'onViewClicked'");
    target.MyIntegral = Utils.castView(view, R.id.My_integral, "field 'MyIntegral'", LinearLayout.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_VoucherCenter, "field 'MyVoucherCenter' and method 'onViewClicked'");
    target.MyVoucherCenter = Utils.castView(view, R.id.My_VoucherCenter, "field 'MyVoucherCenter'", LinearLayout.class);
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_release, "field 'myRelease' and method 'onViewClicked'");
    target.myRelease = Utils.castView(view, R.id.my_release, "field 'myRelease'", LinearLayout.class);
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_activation, "field 'MyActivation' and method 'onViewClicked'");
    target.MyActivation = Utils.castView(view, R.id.My_activation, "field 'MyActivation'", LinearLayout.class);
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_address, "field 'MyAddress' and method 'onViewClicked'");
    target.MyAddress = Utils.castView(view, R.id.My_address, "field 'MyAddress'", LinearLayout.class);
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_system, "field 'MySystem' and method 'onViewClicked'");
    target.MySystem = Utils.castView(view, R.id.My_system, "field 'MySystem'", LinearLayout.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_activities, "field 'myActivities' and method 'onViewClicked'");
    target.myActivities = Utils.castView(view, R.id.My_activities, "field 'myActivities'", LinearLayout.class);
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_consultation, "field 'myConsultation' and method 'onViewClicked'");
    target.myConsultation = Utils.castView(view, R.id.My_consultation, "field 'myConsultation'", LinearLayout.class);
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myRecy = Utils.findRequiredViewAsType(source, R.id.my_Recy, "field 'myRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.My_Hing_Wah_Members, "field 'MyHingWahMembers' and method 'onViewClicked'");
    target.MyHingWahMembers = Utils.castView(view, R.id.My_Hing_Wah_Members, "field 'MyHingWahMembers'", LinearLayout.class);
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_boda, "field 'MYBoDa' and method 'onViewClicked'");
    target.MYBoDa = Utils.castView(view, R.id.My_boda, "field 'MYBoDa'", LinearLayout.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_Coupon, "field 'myCoupon' and method 'onViewClicked'");
    target.myCoupon = Utils.castView(view, R.id.My_Coupon, "field 'myCoupon'", LinearLayout.class);
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yonghu, "field 'my_yonghu' and method 'onViewClicked'");
    target.my_yonghu = Utils.castView(view, R.id.my_yonghu, "field 'my_yonghu'", LinearLayout.class);
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yinsi, "field 'my_yinsi' and method 'onViewClicked'");
    target.my_yinsi = Utils.castView(view, R.id.my_yinsi, "field 'my_yinsi'", LinearLayout.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views are bound for clicks only, with no field on the fragment. They are still
    // stored so their listeners can be removed in unbind().
    view = Utils.findRequiredView(source, R.id.personal_all_order, "method 'onViewClicked'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_to_be_paid, "method 'onViewClicked'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_to_be_shipped, "method 'onViewClicked'");
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_goods_to_be_received, "method 'onViewClicked'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_to_be_evaluated, "method 'onViewClicked'");
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    view2131231522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called at most once per binding. It clears the fragment's fields first and then
   * detaches every listener.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws instead of silently doing nothing. Because target is cleared before any
    // other work, even a call that fails partway leaves the binding marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared. Fields of MyFragment not listed
    // here keep their values.
    target.KaiTongVip = null;
    target.myImage = null;
    target.myName = null;
    target.myQian = null;
    target.myPersonal = null;
    target.myPersonalWei = null;
    target.QuanBuDingDan = null;
    target.dsfdgg = null;
    target.guankan = null;
    target.shoucang = null;
    target.MyIntegral = null;
    target.MyVoucherCenter = null;
    target.myRelease = null;
    target.MyActivation = null;
    target.MyAddress = null;
    target.MySystem = null;
    target.myActivities = null;
    target.myConsultation = null;
    target.myRecy = null;
    target.MyHingWahMembers = null;
    target.MYBoDa = null;
    target.myCoupon = null;
    target.my_yonghu = null;
    target.my_yinsi = null;

    // No null checks are needed because the constructor either stores all of these views or throws
    // before returning. A new stored view that can be absent would break this.
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131231010.setOnClickListener(null);
    view2131231010 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
  }
}
