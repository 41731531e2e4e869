/*
 * Wires a MyFragment to the views of its inflated layout. The constructor looks up each id under a
 * root view and stores the typed view in the fragment's matching field. For clickable ids it also
 * attaches a click listener that passes the clicked view to the fragment's onViewClicked. The
 * binding keeps its own reference to every view that got a listener, so unbind can detach those
 * listeners and null both those references and the fragment's fields. Construction must come
 * first, and unbind may run only once, because a second call throws.
 */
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
 * Implements Unbinder so that whoever holds the binding can release every view reference and
 * listener with one unbind call, without knowing the fragment's fields.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value is how unbind detects
   * that it has already run.
   */
  private MyFragment target;

  /**
   * Each of these View fields holds a view that got a click listener. They are kept here rather
   * than read back from the fragment because seven of them have no field on the fragment, and
   * unbind must still reach them to remove their listeners.
   */
  private View KaiTongVipView;

  private View myPersonalView;

  private View myPersonalWeiView;

  private View QuanBuDingDanView;

  private View guankanView;

  private View shoucangView;

  private View MyIntegralView;

  private View MyVoucherCenterView;

  private View myReleaseView;

  private View MyActivationView;

  private View MyAddressView;

  private View MySystemView;

  private View myActivitiesView;

  private View myConsultationView;

  private View MyHingWahMembersView;

  private View MYBoDaView;

  private View myCouponView;

  private View my_yonghuView;

  private View my_yinsiView;

  /**
   * From here on, the views only get a listener; the constructor never writes them into the
   * fragment.
   */
  private View personalAllOrderView;

  private View personalToBePaidView;

  private View personalToBeShippedView;

  private View personalGoodsToBeReceivedView;

  private View personalToBeEvaluatedView;

  private View tvYinsiView;

  private View tvYonghuView;

  /**
   * The source view is the root that is searched, so every id below must exist inside it. A view
   * that is missing or of another type stops binding with an exception whose message carries the
   * quoted field and method description.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every lookup that also needs a listener; each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Utils.findRequiredView throws IllegalStateException when the id is not found under source,
    // naming this description. A layout change that removes the id therefore fails here rather
    // than later with a null.
    view = Utils.findRequiredView(source, R.id.KaiTongVip, "field 'KaiTongVip' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws with the description if it
    // is another class. The cast result goes to the fragment, while the untyped view is kept for
    // unbinding.
    target.KaiTongVip = Utils.castView(view, R.id.KaiTongVip, "field 'KaiTongVip'", RelativeLayout.class);
    KaiTongVipView = view;
    // DebouncingOnClickListener drops a click that arrives while any such listener is waiting to
    // be re-enabled by a task posted to the main thread. Two quick taps, on the same item or on
    // different items here, therefore run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same onViewClicked and passes the clicked view, so the handler
        // must tell the items apart from that view. The target here is the final constructor
        // parameter captured by the listener, not the field cleared in unbind.
        target.onViewClicked(clicked);
      }
    });
    // Views that the fragment only reads or fills are found and typed in one step and get no
    // listener, so the binding keeps no copy of them.
    target.myImage = Utils.findRequiredViewAsType(source, R.id.my_image, "field 'myImage'", CircleImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myQian = Utils.findRequiredViewAsType(source, R.id.my_qian, "field 'myQian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_personal, "field 'myPersonal' and method 'onViewClicked'");
    target.myPersonal = Utils.castView(view, R.id.my_personal, "field 'myPersonal'", RelativeLayout.class);
    myPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_personal_wei, "field 'myPersonalWei' and method 'onViewClicked'");
    target.myPersonalWei = Utils.castView(view, R.id.my_personal_wei, "field 'myPersonalWei'", RelativeLayout.class);
    myPersonalWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike its neighbours, this clickable view is typed as TextView, so the layout element with
    // this id must be a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.QuanBuDingDan, "field 'QuanBuDingDan' and method 'onViewClicked'");
    target.QuanBuDingDan = Utils.castView(view, R.id.QuanBuDingDan, "field 'QuanBuDingDan'", TextView.class);
    QuanBuDingDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id dsfdgg feeds the field orderStates; because the names differ, a search by either one
    // will not find the other.
    target.orderStates = Utils.findRequiredViewAsType(source, R.id.dsfdgg, "field 'orderStates'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guankan, "field 'guankan' and method 'onViewClicked'");
    target.guankan = Utils.castView(view, R.id.guankan, "field 'guankan'", LinearLayout.class);
    guankanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", LinearLayout.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_integral, "field 'MyIntegral' and method 'onViewClicked'");
    target.MyIntegral = Utils.castView(view, R.id.My_integral, "field 'MyIntegral'", LinearLayout.class);
    MyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_VoucherCenter, "field 'MyVoucherCenter' and method 'onViewClicked'");
    target.MyVoucherCenter = Utils.castView(view, R.id.My_VoucherCenter, "field 'MyVoucherCenter'", LinearLayout.class);
    MyVoucherCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_release, "field 'myRelease' and method 'onViewClicked'");
    target.myRelease = Utils.castView(view, R.id.my_release, "field 'myRelease'", LinearLayout.class);
    myReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_activation, "field 'MyActivation' and method 'onViewClicked'");
    target.MyActivation = Utils.castView(view, R.id.My_activation, "field 'MyActivation'", LinearLayout.class);
    MyActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_address, "field 'MyAddress' and method 'onViewClicked'");
    target.MyAddress = Utils.castView(view, R.id.My_address, "field 'MyAddress'", LinearLayout.class);
    MyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_system, "field 'MySystem' and method 'onViewClicked'");
    target.MySystem = Utils.castView(view, R.id.My_system, "field 'MySystem'", LinearLayout.class);
    MySystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_activities, "field 'myActivities' and method 'onViewClicked'");
    target.myActivities = Utils.castView(view, R.id.My_activities, "field 'myActivities'", LinearLayout.class);
    myActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_consultation, "field 'myConsultation' and method 'onViewClicked'");
    target.myConsultation = Utils.castView(view, R.id.My_consultation, "field 'myConsultation'", LinearLayout.class);
    myConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // myRecy is the only RecyclerView bound here; like the other plain lookups, it is nulled in
    // unbind but has no listener to remove.
    target.myRecy = Utils.findRequiredViewAsType(source, R.id.my_Recy, "field 'myRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.My_Hing_Wah_Members, "field 'MyHingWahMembers' and method 'onViewClicked'");
    target.MyHingWahMembers = Utils.castView(view, R.id.My_Hing_Wah_Members, "field 'MyHingWahMembers'", LinearLayout.class);
    MyHingWahMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_boda, "field 'MYBoDa' and method 'onViewClicked'");
    target.MYBoDa = Utils.castView(view, R.id.My_boda, "field 'MYBoDa'", LinearLayout.class);
    MYBoDaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_Coupon, "field 'myCoupon' and method 'onViewClicked'");
    target.myCoupon = Utils.castView(view, R.id.My_Coupon, "field 'myCoupon'", LinearLayout.class);
    myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yonghu, "field 'my_yonghu' and method 'onViewClicked'");
    target.my_yonghu = Utils.castView(view, R.id.my_yonghu, "field 'my_yonghu'", LinearLayout.class);
    my_yonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yinsi, "field 'my_yinsi' and method 'onViewClicked'");
    target.my_yinsi = Utils.castView(view, R.id.my_yinsi, "field 'my_yinsi'", LinearLayout.class);
    my_yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These seven ids pass a description that names only the method, because nothing is assigned
    // into the fragment. Their views reach the fragment only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.personal_all_order, "method 'onViewClicked'");
    personalAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_to_be_paid, "method 'onViewClicked'");
    personalToBePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_to_be_shipped, "method 'onViewClicked'");
    personalToBeShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_goods_to_be_received, "method 'onViewClicked'");
    personalGoodsToBeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_to_be_evaluated, "method 'onViewClicked'");
    personalToBeEvaluatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in two phases. First the fragment's 24 view fields
   * are nulled, then each of the 26 listener-carrying views has its listener removed and its
   * reference dropped.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the rest of the method can still
    // reach the fragment.
    MyFragment target = this.target;
    // A second call fails here, before reaching the view fields. The first call already set those
    // fields to null, so calling setOnClickListener on them would otherwise throw
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes the guard above trip on any later call.
    this.target = null;

    // Each field is null from here on, so the fragment must not touch these fields until a new
    // binding is made.
    target.KaiTongVip = null;
    target.myImage = null;
    target.myName = null;
    target.myQian = null;
    target.myPersonal = null;
    target.myPersonalWei = null;
    target.QuanBuDingDan = null;
    target.orderStates = null;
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

    // Removing the listener matters because each listener holds the fragment through its captured
    // reference. Nulling the binding's field alone would leave the view still calling
    // onViewClicked on the old fragment.
    KaiTongVipView.setOnClickListener(null);
    KaiTongVipView = null;
    myPersonalView.setOnClickListener(null);
    myPersonalView = null;
    myPersonalWeiView.setOnClickListener(null);
    myPersonalWeiView = null;
    QuanBuDingDanView.setOnClickListener(null);
    QuanBuDingDanView = null;
    guankanView.setOnClickListener(null);
    guankanView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    MyIntegralView.setOnClickListener(null);
    MyIntegralView = null;
    MyVoucherCenterView.setOnClickListener(null);
    MyVoucherCenterView = null;
    myReleaseView.setOnClickListener(null);
    myReleaseView = null;
    MyActivationView.setOnClickListener(null);
    MyActivationView = null;
    MyAddressView.setOnClickListener(null);
    MyAddressView = null;
    MySystemView.setOnClickListener(null);
    MySystemView = null;
    myActivitiesView.setOnClickListener(null);
    myActivitiesView = null;
    myConsultationView.setOnClickListener(null);
    myConsultationView = null;
    MyHingWahMembersView.setOnClickListener(null);
    MyHingWahMembersView = null;
    MYBoDaView.setOnClickListener(null);
    MYBoDaView = null;
    myCouponView.setOnClickListener(null);
    myCouponView = null;
    my_yonghuView.setOnClickListener(null);
    my_yonghuView = null;
    my_yinsiView.setOnClickListener(null);
    my_yinsiView = null;
    // The seven views without fragment fields are released only here, which is why the binding
    // kept references to them.
    personalAllOrderView.setOnClickListener(null);
    personalAllOrderView = null;
    personalToBePaidView.setOnClickListener(null);
    personalToBePaidView = null;
    personalToBeShippedView.setOnClickListener(null);
    personalToBeShippedView = null;
    personalGoodsToBeReceivedView.setOnClickListener(null);
    personalGoodsToBeReceivedView = null;
    personalToBeEvaluatedView.setOnClickListener(null);
    personalToBeEvaluatedView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvYonghuView.setOnClickListener(null);
    // setOnClickListener(null) removes whatever listener each view holds at this point, including
    // any the fragment may have set on these views after binding.
    tvYonghuView = null;
  }
}
