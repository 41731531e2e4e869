/*
 * Plays one video whose address comes from the "url" intent extra. initViews binds the player
 * view, and initData hands it the URL in normal layout with an empty title. onPause releases every
 * player, so playback stops when the screen leaves the foreground.
 */
package com.ellalor.xinghua.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.videocontroller1)
    JCVideoPlayer videocontroller1;

    @Override
    protected int getLayout() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // The player field must already be bound when this runs. A missing "url" extra passes null
        // to setUp.
        videocontroller1.setUp(getIntent().getStringExtra("url"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
    }

    @OnClick({R.id.videocontroller1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videocontroller1:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This static call releases all players, not only this screen's.
        JCVideoPlayer.releaseAllVideos();
    }
}
