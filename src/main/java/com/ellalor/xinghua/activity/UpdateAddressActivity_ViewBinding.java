/*
 * Wires UpdateAddressActivity's views to its fields. The constructor finds each required view by
 * id under the given root and casts it into the activity's field. It attaches debounced click
 * listeners to the back button, the checkbox and the save button, and all three route to
 * onViewClicked. unbind reverses this by nulling the fields and detaching those listeners, and it
 * may be called only once.
 */
package com.ellalor.xinghua.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;
import com.xw.repo.XEditText;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  /**
   * These views are kept so unbind can detach the click listeners from the same view objects.
   */
  private View addBackView;
  private View checkedView;
  private View addSaveView;

  @UiThread
  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.add_back, "field 'addBack' and method 'onViewClicked'");
    target.addBack = Utils.castView(view, R.id.add_back, "field 'addBack'", ImageView.class);
    addBackView = view;
    // The debouncing listener ignores a click that follows another too closely, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text fields only need a typed lookup, since they carry no click handler.
    target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", XEditText.class);
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", XEditText.class);
    target.addSheng = Utils.findRequiredViewAsType(source, R.id.add_sheng, "field 'addSheng'", XEditText.class);
    target.addShi = Utils.findRequiredViewAsType(source, R.id.add_shi, "field 'addShi'", XEditText.class);
    target.addXian = Utils.findRequiredViewAsType(source, R.id.add_xian, "field 'addXian'", XEditText.class);
    target.addXiang = Utils.findRequiredViewAsType(source, R.id.add_xiang, "field 'addXiang'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.checked, "field 'checked' and method 'onViewClicked'");
    target.checked = Utils.castView(view, R.id.checked, "field 'checked'", CheckBox.class);
    checkedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_save, "field 'addSave' and method 'onViewClicked'");
    target.addSave = Utils.castView(view, R.id.add_save, "field 'addSave'", Button.class);
    addSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAddressActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBack = null;
    target.addName = null;
    target.addPhone = null;
    target.addSheng = null;
    target.addShi = null;
    target.addXian = null;
    target.addXiang = null;
    target.checked = null;
    target.addSave = null;

    // The listeners are detached so the views no longer refer back to the activity.
    addBackView.setOnClickListener(null);
    addBackView = null;
    checkedView.setOnClickListener(null);
    checkedView = null;
    addSaveView.setOnClickListener(null);
    addSaveView = null;
  }
}
