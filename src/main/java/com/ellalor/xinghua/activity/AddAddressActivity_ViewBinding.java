/*
 * Connects AddAddressActivity to its layout by looking up each view by id and assigning it to the
 * activity's package-visible fields. Clicks on the back image, the checkbox and the save button
 * are sent to onViewClicked. The three clickable views are kept so that unbind can detach their
 * listeners, and unbind also nulls every field it set. Binding happens once in the constructor,
 * and unbind may be called only once after that.
 */
package com.ellalor.xinghua.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellalor.xinghua.R;
import com.xw.repo.XEditText;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private AddAddressActivity target;

  private View addBackClickView;

  private View checkedClickView;

  private View addSaveClickView;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * activity layout.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent, and castView throws if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.add_back, "field 'addBack' and method 'onViewClicked'");
    target.addBack = Utils.castView(view, R.id.add_back, "field 'addBack'", ImageView.class);
    addBackClickView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, which guards against quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text fields only need lookup and a type check, so no listener is attached to them.
    target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", XEditText.class);
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", XEditText.class);
    target.addSheng = Utils.findRequiredViewAsType(source, R.id.add_sheng, "field 'addSheng'", XEditText.class);
    target.addShi = Utils.findRequiredViewAsType(source, R.id.add_shi, "field 'addShi'", XEditText.class);
    target.addXian = Utils.findRequiredViewAsType(source, R.id.add_xian, "field 'addXian'", XEditText.class);
    target.addXiang = Utils.findRequiredViewAsType(source, R.id.add_xiang, "field 'addXiang'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.checked, "field 'checked' and method 'onViewClicked'");
    target.checked = Utils.castView(view, R.id.checked, "field 'checked'", CheckBox.class);
    checkedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_save, "field 'addSave' and method 'onViewClicked'");
    target.addSave = Utils.castView(view, R.id.add_save, "field 'addSave'", Button.class);
    addSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call fails at once instead of touching views that were already released.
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

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it.
    addBackClickView.setOnClickListener(null);
    addBackClickView = null;
    checkedClickView.setOnClickListener(null);
    checkedClickView = null;
    addSaveClickView.setOnClickListener(null);
    addSaveClickView = null;
  }
}
