// Stand-in for the picture selector library's PhotoPickerIntent: only the members this app calls.
package com.shop.pictureselector.intent;

import android.content.Context;
import android.content.Intent;

import com.shop.pictureselector.PhotoPickerActivity;
import com.shop.pictureselector.SelectModel;

import java.util.ArrayList;

/** Starts PhotoPickerActivity; its result holds the chosen paths as "select_result". */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(context, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel model) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODEL, model.name());
    }

    /** Kept for callers; the stand-in picker has no camera, so no camera tile is shown. */
    public void setShowCarema(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, total);
    }

    /** Paths shown as already ticked; entries that are not files are ignored. */
    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPickerActivity.EXTRA_SELECTED_PATHS, paths);
    }
}
