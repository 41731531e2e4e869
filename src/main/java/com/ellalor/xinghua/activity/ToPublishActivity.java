/*
 * Lets the user write text, attach up to three images and post both to the
 * "items/User/userPublish" endpoint. The grid's backing list LectureImg is shared with GridAdapter
 * and ends with the "paizhao" sentinel, which is drawn as an add tile. Tapping that tile opens the
 * picker and tapping an image opens the preview. Both results come back through onActivityResult
 * into loadAdpater, which rebuilds the list. On submit, getCommit strips the sentinel, turns each
 * path into a base64 PNG data URI and hands the form to PresenterImpl, whose reply arrives in
 * onRequestOk or onRequestNo.
 */
package com.ellalor.xinghua.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellalor.xinghua.R;
import com.ellalor.xinghua.base.BaseActivity;
import com.ellalor.xinghua.bean.UpadateReleaseBean;
import com.ellalor.xinghua.myinterface.MyInterFace;
import com.ellalor.xinghua.presenter.PresenterImpl;
import com.ellalor.xinghua.utils.Base64Util;
import com.ellalor.xinghua.utils.SharedPreferencesHelper;
import com.shop.pictureselector.SelectModel;
import com.shop.pictureselector.intent.PhotoPickerIntent;
import com.shop.pictureselector.intent.PhotoPreviewIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ToPublishActivity extends BaseActivity implements MyInterFace.MyView {

    /**
     * Request codes passed to startActivityForResult for the picker and the preview;
     * onActivityResult tells the two results apart by them.
     */
    private static final int REQUEST_CAMERA_CODE_PINGJIA = 10;
    private static final int REQUEST_PREVIEW_CODE_PINGJIA = 20;
    /**
     * Codes checked in onRequestPermissionsResult: 0 logs each permission's result, 1000 updates
     * isAllGranted.
     */
    private static final int REQUEST_PERMISSION = 0;
    private static final int REQUEST_CODE = 1000;
    /**
     * Written only by the code 1000 branch of onRequestPermissionsResult, where it ends true just
     * when every grant result in that callback was granted.
     */
    private boolean isAllGranted = false;
    private GridAdapter pingjiaAdapter;
    /**
     * The presenter is built with this activity as its MyView, so request results return through
     * onRequestOk and onRequestNo.
     */
    private PresenterImpl presenter = new PresenterImpl(this);
    /**
     * Selected image paths followed by the "paizhao" sentinel; GridAdapter holds this same list
     * object, so changes here reach the grid once an adapter is set again.
     */
    private List<String> LectureImg = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.activity_to_publish;
    }

    @Override
    protected void initViews() {
        fullScreen(this,false);
        ButterKnife.bind(this);
        // Column count is the screen width in whole inches (pixels divided by dots per inch),
        // never below 3; for example 1080 px at 480 dpi gives 2, which is raised to 3.
        int width = getResources().getDisplayMetrics().widthPixels;
        int dpi = getResources().getDisplayMetrics().densityDpi;
        int num = width / dpi;
        if (num < 3) {
            num = 3;
        }
        ivAddPhoto.setNumColumns(num);
        ivAddPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //创建String类型数组,用于保存需要用到的权限
                String[] permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //缺少权限时，申请权限
                if (ContextCompat.checkSelfPermission(ToPublishActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //创建一个权限申请请求，requestCode将通过方法回调，作为参数返回
                    ActivityCompat.requestPermissions(ToPublishActivity.this, permissions, 1);
                } else {
                    //已有权限时，选择或预览图片
                    try {
                        // The adapter's items are the strings in LectureImg, so the add tile is
                        // recognized by its value rather than its position.
                        String item = (String) parent.getItemAtPosition(position);
                        if ("paizhao".equals(item)) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(ToPublishActivity.this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(true);
                            // The picker caps the selection at three and opens with the current
                            // list marked as selected.
                            intent.setMaxTotal(3);
                            intent.setSelectedPaths((ArrayList<String>) LectureImg);
                            startActivityForResult(intent, REQUEST_CAMERA_CODE_PINGJIA);
                        } else {
                            PhotoPreviewIntent intent  = new PhotoPreviewIntent(ToPublishActivity.this);
                            // The preview opens at the tapped index, which matches the image's
                            // index in LectureImg because the sentinel comes after all images.
                            intent.setCurrentItem(position);
                            intent.setPhotoPaths((ArrayList<String>) LectureImg);
                            startActivityForResult(intent, REQUEST_PREVIEW_CODE_PINGJIA);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The list starts with only the sentinel, so a fresh screen shows a single add tile.
        LectureImg.add("paizhao");
        pingjiaAdapter = new GridAdapter((ArrayList<String>) LectureImg);
        ivAddPhoto.setAdapter(pingjiaAdapter);
    }

    @Override
    protected void initData() {


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared list when the activity is destroyed.
        LectureImg.clear();
    }
    @OnClick({R.id.release_back, R.id.release_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_back:
                finish();
                break;
            case R.id.release_ti:
                getCommit();
                break;
        }
    }
    /**
     * Rebuilds the grid from a picker or preview result. The sentinel is removed and appended
     * again so it is the last entry; for example [a, paizhao, b] becomes [a, b, paizhao].
     * LectureImg is then cleared and refilled in place, keeping the object the click listener and
     * getCommit read. A null paths throws at contains before anything changes.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (paths.contains("paizhao")) {
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        if (LectureImg != null && LectureImg.size() > 0) {
            LectureImg.clear();
        }
        LectureImg.addAll(paths);
        // A new adapter on the same list is set so the grid redraws; GridAdapter's constructor may
        // also shorten the list.
        pingjiaAdapter = new GridAdapter((ArrayList<String>) LectureImg);
        ivAddPhoto.setAdapter(pingjiaAdapter);
        try {
            // Logs each entry raw and as read back from a JSONArray of the list; any error here is
            // printed and does not stop the grid update.
            JSONArray array = new JSONArray(LectureImg);
            for (int i=0;i<LectureImg.size();i++){
                System.out.println("TAGfsdddddd" +LectureImg.get(i).toString());
                System.out.println("TAGJSONfdssssss" +array.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        calGridViewWidthAndHeigh(3, ivAddPhoto);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 logs each permission's result; every other code is passed to the superclass.
        switch (requestCode) {
            case REQUEST_PERMISSION:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> " + "Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> " + "Permission Denied: " + permissions[i]);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // For code 1000 isAllGranted starts true and turns false at the first result that is not
        // granted; an empty result array leaves it true.
        if (requestCode == REQUEST_CODE) {
            isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
        }
        if (requestCode == REQUEST_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    System.out.println("Permissions --> " + "Permission Granted: " + permissions[i]);
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    System.out.println("Permissions --> " + "Permission Denied: " + permissions[i]);
                }
            }
        }
    }
    /**
     * Adapter over a list it shares with the activity; each entry is either an image path, loaded
     * with Glide, or the "paizhao" sentinel, shown as the add-picture drawable.
     */
    public class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // A list of exactly seven entries loses its last one, and because the list is shared
            // this also shortens LectureImg.
            if (listUrls.size() == 7) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(ToPublishActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public String getItem(int i) {
            return listUrls.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is just the position.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a view is inflated only when none is passed in, and its
            // ViewHolder is kept in the tag so later calls skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item, parent, false);
                holder.image = convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            if (path.equals("paizhao")) {
                holder.image.setImageResource(R.drawable.add_pic);
            } else {
                Glide.with(ToPublishActivity.this).load(path).into(holder.image);
            }
            return convertView;
        }
        class ViewHolder {
            ImageView image;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither branch checks resultCode; if data is null or holds no list, the exception is
        // swallowed and the grid keeps its current contents.
        switch (requestCode) {
            case REQUEST_CAMERA_CODE_PINGJIA:
                try {
                    // The picker returns its selection under "select_result" and the preview
                    // returns its list under "preview_result".
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    loadAdpater(list);
                } catch (Exception e) {
                }
                break;
            case REQUEST_PREVIEW_CODE_PINGJIA:
                try {
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    loadAdpater(ListExtra);
                } catch (Exception e) {
                }
                break;
        }
    }
    /**
     * Assigned by ToPublishActivity_ViewBinding when ButterKnife.bind runs; they are
     * package-private so that class can write them.
     */
    @BindView(R.id.release_back)
    ImageView releaseBack;
    @BindView(R.id.release_ti)
    TextView releaseTi;
    @BindView(R.id.edit_shu)
    EditText editShu;
    @BindView(R.id.iv_add_photo)
    GridView ivAddPhoto;




    private void getCommit() {
        List<String> listShow = new ArrayList<>();
        // Copies LectureImg without the sentinel; the check reads index i of the copy, which is
        // the item just added while nothing was removed before it, so [a, b, paizhao] yields [a,
        // b].
        for (int i = 0; i < LectureImg.size(); i++) {
            listShow.add(LectureImg.get(i));
            if (listShow.get(i).toString().equals("paizhao")) {
                listShow.remove(i);
            }
        }
        //需要转换Base64的图片集合
        List<Bitmap> bitmaps = new ArrayList<>();
        //将本地路径的图片转化为bitmap
        if (listShow.size() > 0) {
            for (int i = 0; i < listShow.size(); i++) {
                // decodeScaled returns null for an unreadable file, and that null is added to the
                // list.
                Bitmap bitmap = Base64Util.decodeScaled(listShow.get(i));
                bitmaps.add(bitmap);
            }
        }
        List<String> base64List = new ArrayList<>();
        // 将要转换的图片集合转化为base64的string 字符串
        if (bitmaps.size() > 0) {
            for (int i = 0; i < bitmaps.size(); i++) {
                // Each bitmap is encoded by Base64Util and prefixed as a PNG data URI, giving one
                // string per image.
                String s = "data:image/png;base64," + Base64Util.bitmapToBase64(bitmaps.get(i));
                base64List.add(s);
            }
        }
        Log.d("我是循环次数",base64List.toString());
        String[] base64Array = base64List.toArray(new String[base64List.size()]);

        Log.d("ccccc==============",base64List.toString());
        Log.d("ccccc==============", base64Array.length + "");
        String pics = "";
        for (String s:base64Array){
            pics+=s;
            Log.d("我是循环次数","11");
        }


        // The text is trimmed; uid is read from SharedPreferencesHelper.
        String content = editShu.getText().toString().trim();
        int uid = SharedPreferencesHelper.getInt("uid");

        HashMap<String, Object> headmap = new HashMap<>();
        HashMap<String, Object> parammap = new HashMap<>();
        parammap.put("uid",uid);
        parammap.put("token","YOUR_API_TOKEN");
        parammap.put("content",content);
        // The branches rewrite the same keys, so the map ends with pics[0] to pics[n-1] for n
        // images up to three; two images give pics[0] and pics[1], and any past the third are not
        // sent.
        if (base64Array.length > 0) {
            for (int i =0;i<base64Array.length;i++){
                if (i == 0){
                    parammap.put("pics[0]",base64Array[0]);
                }else if (i == 1){
                    parammap.put("pics[0]",base64Array[0]);
                    parammap.put("pics[1]",base64Array[1]);
                }else if (i == 2){
                    parammap.put("pics[0]",base64Array[0]);
                    parammap.put("pics[1]",base64Array[1]);
                    parammap.put("pics[2]",base64Array[2]);
                }
            }

        }
        Log.d("ccsdfdfsdfc", parammap.keySet().toString());
        // All fields are in parammap, passed as the third argument. headmap stays empty.
        presenter.postData("items/User/userPublish", headmap, parammap, UpadateReleaseBean.class);

    }

    @Override
    public void onRequestOk(Object data, Class clazz) {

        // A reply whose msg is "success" shows a toast and closes the screen; any other msg is
        // shown as a toast and the form stays open.
        if (data instanceof UpadateReleaseBean){
            UpadateReleaseBean releaseBean = (UpadateReleaseBean) data;
            if (releaseBean.getMsg().equals("success")){
                Toast.makeText(this, "发布成功，等待后台审核" , Toast.LENGTH_SHORT).show();
                finish();
            }else {
                Toast.makeText(this, "" + releaseBean.getMsg() , Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onRequestNo(String error, Class clazz) {
        // Every failed request shows the same short toast; the error text is not shown.
        Toast.makeText(this, "失败" , Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds a URI for a file: a FileProvider content URI under the authority of the package name
     * plus ".fileprovider" on API 24 and later, a plain file URI before that. Null arguments throw
     * NullPointerException.
     */
    private static Uri getUriForFile(@NonNull Context context, @NonNull File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }
    /**
     * 提示用户并打开应用详情页面以手动授权
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ToPublishActivity.this);
        builder.setMessage("上传头像需要照相机权限，请到 “应用信息 -> 权限” 中授予！");
        // The positive button opens this app's system details page in a new task kept out of
        // history and recents; the negative button only dismisses the dialog.
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
