/*
 * Covers the works and goods-comment flows that attach pictures, plus video playback from a web
 * page, running each screen in Robolectric against TestApp's server. pictures() writes four small
 * PNGs to the public Pictures folder. pickAll() drives the photo picker over them and feeds its
 * result back to the screen that asked; the picker keeps three. Publishing and commenting are
 * checked by what the server returns afterwards: the works list reloaded on restart, or a query
 * through TestApp.ask. The video and comment screens are started by sending bridge messages to a
 * WebActivity's BridgeWebView.
 */
package com.ellalor.xinghua;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellalor.xinghua.activity.GoodsCommentActivity;
import com.ellalor.xinghua.activity.ToPublishActivity;
import com.ellalor.xinghua.activity.UserReleaseActivity;
import com.ellalor.xinghua.activity.VideoActivity;
import com.ellalor.xinghua.activity.WebActivity;
import com.ellalor.xinghua.adapter.ReleaseAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ellalor.xinghua.bean.ReleaseBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.shop.pictureselector.PhotoPickerActivity;
import com.shop.pictureselector.PhotoPreviewActivity;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnWorksTest {

    @Before
    public void setUp() {
        TestApp.server();
        SharedPreferencesHelper.saveBoolean("notFirst", true);
        TestApp.logIn();
        // Granted before any screen opens, so the picker's storage access is not refused.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Four real pictures in the public Pictures folder, where the picker looks. */
    private static void pictures() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists. The result is ignored because the
        // folder exists either way.
        dir.mkdirs();
        for (int i = 0; i < 4; i++) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            // A different pixel for each index gives the four files different contents.
            image.setRGB(i, i, 0xff0000);
            ImageIO.write(image, "png", new File(dir, "work" + i + ".png"));
        }
    }

    /** Taps the add tile, ticks every picture in the picker (it keeps three), and hands its result back. */
    private static void pickAll(Activity screen, GridView grid) {
        // The last grid cell is the add tile; clicking it starts the picker for a result.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the intent the screen actually sent, so it gets that request's
        // options.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).setup().get();
        ListView list = (ListView) findFirst(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Only work0.png to work3.png are ticked, leaving any other picture in the list alone.
            if (((String) list.getItemAtPosition(i)).matches(".*/work\\d\\.png")) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        // The first Button in the picker's view tree is clicked as its confirm button.
        click(findFirst(picker.getWindow().getDecorView(), Button.class));
        // receiveResult passes the picker's result code and data to the screen's onActivityResult,
        // as returning from the picker would.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // Matches a Button by its exact label; used for the preview's delete and done buttons.
        return find(view, v -> v instanceof Button && text.equals(((Button) v).getText().toString()));
    }

    private static View findFirst(View view, Class<?> type) {
        return find(view, type::isInstance);
    }

    /**
     * Depth-first search in child order, root included. It returns the first view that passes the
     * test, or null if none does.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWorkPublishedWithPicturesShowsInTheList() throws Exception {
        pictures();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.mmy));
        click(main.findViewById(R.id.my_release));
        ActivityController<UserReleaseActivity> controller =
                Robolectric.buildActivity(UserReleaseActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        UserReleaseActivity release = controller.get();
        click(release.findViewById(R.id.release_fa));
        // The works list is stopped now so that restart() below runs its return path, which is
        // where the new work has to show up.
        controller.pause().stop();
        ToPublishActivity publish = TestApp.open(shadowOf(release).getNextStartedActivity());
        // nanoTime makes the text unique, so the first row can be tied to this run's work.
        String text = "my work " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.edit_shu)).setText(text);
        GridView grid = publish.findViewById(R.id.iv_add_photo);
        pickAll(publish, grid);
        // Four files are ticked and three are kept, with this toast. The grid's four cells are the
        // three pictures plus the add tile.
        assertEquals("最多选择3张", ShadowToast.getTextOfLatestToast());
        assertEquals(4, grid.getAdapter().getCount());
        // The preview of the first picture deletes it.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, request.intent).setup().get();
        click(findText(preview.getWindow().getDecorView(), "删除"));
        click(findText(preview.getWindow().getDecorView(), "完成"));
        shadowOf(publish).receiveResult(request.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // After the delete the grid holds two pictures and the add tile, whose item value
        // "paizhao" now sits at index 2.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("paizhao", grid.getAdapter().getItem(2));
        click(publish.findViewById(R.id.release_ti));
        // The screen finishes once the server accepts the work, and the toast says it awaits
        // review.
        TestApp.waitFor(publish::isFinishing);
        assertEquals("发布成功，等待后台审核", ShadowToast.getTextOfLatestToast());

        // restart, start and resume replay a return to the list. The new work must then be the
        // first row, with its two pictures, and release_xianshi must be visible.
        controller.restart().start().resume();
        RecyclerView recy = release.findViewById(R.id.release_recy);
        TestApp.waitFor(() -> recy.getChildCount() > 0
                && text.equals(((TextView) recy.getChildAt(0).findViewById(R.id.item_release_text)).getText().toString()));
        assertEquals(View.VISIBLE, release.findViewById(R.id.release_xianshi).getVisibility());
        assertEquals(2, ((ReleaseAdapter) recy.getAdapter()).getData().get(0).getPic().size());
    }

    @Test
    public void aRecycledWorkRowShowsNoPictureOfTheWorkBefore() {
        String pic = "\"" + TestApp.server().baseUrl() + "img/guide1.png\"";
        // Two works: the first has three copies of a picture served by TestApp's server, the
        // second has none.
        ReleaseBean works = new Gson().fromJson("{\"list\":[{\"content\":\"a\",\"pic\":[" + pic + "," + pic + ","
                + pic + "]},{\"content\":\"b\",\"pic\":[]}]}", ReleaseBean.class);
        UserReleaseActivity release = Robolectric.buildActivity(UserReleaseActivity.class).setup().get();
        ReleaseAdapter adapter = new ReleaseAdapter(R.layout.item_release, works.getList());
        // One holder is bound to row 0 and then to row 1, as RecyclerView does when it recycles a
        // row.
        BaseViewHolder row = adapter.onCreateViewHolder((RecyclerView) release.findViewById(R.id.release_recy), 0);
        adapter.onBindViewHolder(row, 0);
        ImageView third = row.getView(R.id.item_release_image3);
        // Images load asynchronously, so the third one is awaited before the rebind.
        TestApp.waitFor(() -> third.getDrawable() != null);
        adapter.onBindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Binding a work without pictures must clear the third image instead of keeping the
        // previous work's picture.
        assertNull(third.getDrawable());
    }

    @Test
    public void aPagesVideoPlaysAndIsReleasedWhenLeft() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "about:blank");
        WebActivity web = TestApp.open(page);
        String url = TestApp.server().baseUrl() + "video/lesson1.mp4";
        ((BridgeWebView) web.findViewById(R.id.web_webview)).handlerMessage("video", "{\"url\":\"" + url + "\"}", null);
        ActivityController<VideoActivity> controller =
                Robolectric.buildActivity(VideoActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        JCVideoPlayer player = controller.get().findViewById(R.id.videocontroller1);
        assertEquals(url, player.url);
        player.looping = true; // the stand-in decoder ends a non-looping video at once
        click(player.findViewById(fm.jiecao.jcvideoplayer_lib.R.id.start));
        // Not on Wi-Fi, the player asks first; the user goes on.
        AlertDialog wifi = (AlertDialog) ShadowDialog.getLatestDialog();
        click(wifi.getButton(AlertDialog.BUTTON_POSITIVE));
        // Both the playing state and the shared media manager's data source show that the url
        // reached the player.
        TestApp.waitFor(() -> player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals(url, JCMediaManager.instance().mediaPlayer.getDataSource());
        // Pausing the activity must release the shared media player: its data source clears and
        // the player returns to the normal state.
        controller.pause();
        TestApp.waitFor(() -> JCMediaManager.instance().mediaPlayer.getDataSource() == null);
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }

    @Test
    public void aGoodsCommentWithPicturesIsStoredAndAnEmptyOneRefused() throws Exception {
        pictures();
        WebActivity web = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "about:blank"));
        ((BridgeWebView) web.findViewById(R.id.web_webview)).handlerMessage("goods_comment", "{\"goods_id\":12}", null);
        // A "goods_comment" message with goods_id 12 starts GoodsCommentActivity. The same intent
        // is opened twice, giving two separate screens.
        Intent intent = shadowOf(web).getNextStartedActivity();

        GoodsCommentActivity empty = TestApp.open(intent);
        // Submitting with no text is refused with a toast, and the screen stays open.
        click(empty.findViewById(R.id.release_ti));
        TestApp.waitFor(() -> "请输入评价内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(empty.isFinishing());

        GoodsCommentActivity comment = TestApp.open(intent);
        String text = "good pencils " + System.nanoTime();
        ((EditText) comment.findViewById(R.id.edit_shu)).setText(text);
        pickAll(comment, comment.findViewById(R.id.iv_add_photo));
        click(comment.findViewById(R.id.release_ti));
        // The screen finishes once the comment is stored.
        TestApp.waitFor(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // Read back from the server by goods_id 12. The newest comment is expected first, carrying
        // the three pictures the picker kept.
        ReleaseBean stored = TestApp.ask("items/User/userGoodsCommentList", ReleaseBean.class, "goods_id", 12);
        assertEquals(text, stored.getList().get(0).getContent());
        assertEquals(3, stored.getList().get(0).getPic().size());
    }
}
