// Stand-in for the picture selector library's PhotoPreviewIntent: only the members this app calls.
package com.shop.pictureselector.intent;

import android.content.Context;
import android.content.Intent;

import com.shop.pictureselector.PhotoPreviewActivity;

import java.util.ArrayList;

/** Starts PhotoPreviewActivity; its result holds the paths left as "preview_result". */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context context) {
        super(context, PhotoPreviewActivity.class);
    }

    public void setCurrentItem(int position) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTO_PATHS, paths);
    }
}
