/*
 * Lets the user write a comment on a goods item, attach up to three photos and post it. The grid
 * shows LectureImg, a list of picked image paths followed by the "paizhao" marker, which is drawn
 * as the add button. Tapping the marker opens the multi-picker and tapping a photo opens the
 * preview. Both screens return through onActivityResult into loadAdpater, which rebuilds the list
 * and the adapter. On submit, getCommit turns each path into a base64 data URI and posts the text,
 * user id, goods id and pics entries through PresenterImpl, whose reply lands in onRequestOk.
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

import butterknife.ButterKnife;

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

public class GoodsCommentActivity extends BaseActivity implements MyInterFace.MyView {

    ImageView releaseBack;
    TextView releaseTi;
    EditText editShu;
    GridView ivAddPhoto;
    /**
     * REQUEST_CODE and REQUEST_PERMISSION are compared only in onRequestPermissionsResult; the
     * runtime permission request in the grid listener uses code 1.
     */
    private static final int REQUEST_CODE = 1000;
    private static final int REQUEST_PERMISSION = 0;
    private boolean isAllGranted = false;
    private PresenterImpl presenter = new PresenterImpl(this);
    private static final int REQUEST_CAMERA_CODE_PINGJIA = 10;
    private static final int REQUEST_PREVIEW_CODE_PINGJIA = 20;
    private GridAdapter pingjiaAdapter;
    /**
     * Holds the picked image paths plus the "paizhao" marker. It is shared by the picker intents,
     * the adapter and getCommit, and loadAdpater refills it in place.
     */
    private List<String> LectureImg = new ArrayList<>();
    private String goods_id;

    @Override
    protected int getLayout() {
        return R.layout.acivity_goods_comment;
    }

    @Override
    protected void initViews() {
        BaseActivity.fullScreen(this, false);
        ButterKnife.bind(this);
        // The column count is the screen width in inches, with a minimum of 3. For example, 1080
        // px at 480 dpi gives 2, which is raised to 3, and 1600 px at 320 dpi gives 5.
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
                String[] pams = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE};
                // Only write access is checked, but both storage permissions are requested; while
                // it is missing, a tap only asks for it and the user must tap again.
                int checkPermission = ContextCompat.checkSelfPermission(GoodsCommentActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(GoodsCommentActivity.this, pams, 1);
                } else {
                    try {
                        // The marker cell opens the picker with the current paths so they show as
                        // selected, capped at 3; any other cell opens the preview at that
                        // position.
                        if ("paizhao".equals(parent.getItemAtPosition(position))) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(GoodsCommentActivity
                                    .this);
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(true); // 是否显示拍照
                            intent.setMaxTotal(3); // 最多选择照片数量
                            // These casts rely on LectureImg being the ArrayList created in its
                            // declaration.
                            intent.setSelectedPaths((ArrayList<String>) LectureImg); // 已选中的照片地址， 用于回显选中状态
                            startActivityForResult(intent, REQUEST_CAMERA_CODE_PINGJIA);
                        } else {
                            PhotoPreviewIntent intent = new PhotoPreviewIntent(GoodsCommentActivity
                                    .this);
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
        // The marker is appended once at setup, so the first display shows a single add cell.
        LectureImg.add("paizhao");
        pingjiaAdapter = new GridAdapter((ArrayList<String>) LectureImg);
        ivAddPhoto.setAdapter(pingjiaAdapter);

    }

    @Override
    protected void initData() {
        goods_id = getIntent().getStringExtra("goods_id");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LectureImg.clear();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_back:
                //点击返回上一级
                finish();
                break;
            case R.id.release_ti:
                //点击提交评论
                getCommit();
                break;
        }
    }

    /**
     * Called with the picker or preview result. It removes the first marker if one is present and
     * appends it again so it ends the list, then copies the paths into LectureImg and sets a fresh
     * adapter. The passed list is changed in place; for example, [a, b] becomes [a, b, paizhao].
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
        pingjiaAdapter = new GridAdapter((ArrayList<String>) LectureImg);
        ivAddPhoto.setAdapter(pingjiaAdapter);
        try {
            //将list转换json
            JSONArray jsonarr = new JSONArray(LectureImg);
            for (int i = 0; i < LectureImg.size(); i++) {
                System.out.println("TAGfsdddddd" + LectureImg.get(i).toString());
                System.out.println("TAGJSONfdssssss" + jsonarr.get(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        calGridViewWidthAndHeigh(3, ivAddPhoto);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // Request code 1 from the grid listener falls to the default branch and goes to super;
        // only code 0 is logged, in both switches below.
        switch (requestCode) {
            case REQUEST_PERMISSION:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // isAllGranted ends true only when every result is granted, and only for request code
        // 1000.
        if (requestCode == REQUEST_CODE) {
            isAllGranted = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
        }

        switch (requestCode){
            case REQUEST_PERMISSION:
                for(int i = 0; i < permissions.length;i++){
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                        System.out.println("Permissions --> Permission Granted: "+ permissions[i]);
                    }else if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                        System.out.println("Permissions --> Permission Denied: "+ permissions[i]);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA_CODE_PINGJIA:
                try {
                    // If the picker returns without data, data is null; the exception is swallowed
                    // and the grid stays as it was.
                    ArrayList<String> PaizhaoList = data.getStringArrayListExtra("select_result");
                    loadAdpater(PaizhaoList);
                } catch (Exception e) {
                }
                break;
            case REQUEST_PREVIEW_CODE_PINGJIA:
                try {
                    ArrayList<String> PaizhaoListurls = data.getStringArrayListExtra("preview_result");
                    loadAdpater(PaizhaoListurls);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Builds the request from the grid state. The paths without the marker are decoded and
     * re-encoded as base64 PNG data URIs, then placed as pics entries beside uid, token, content
     * and goods_id.
     */
    private void getCommit() {
        //获取图片数据列表
        List<String> mListurl = new ArrayList<>();
        //图片转bitmap存储
        List<Bitmap> mListurlBitmap = new ArrayList<>();
        //装入array
        ArrayList<String> bitmaps = new ArrayList<>();
        //图片列表赋值给集合mListurl中
        for (int i = 0; i < LectureImg.size(); i++) {
            mListurl.add(LectureImg.get(i));
            // The marker is each list's last entry, so removing it at index i right after it is
            // added leaves only photo paths.
            if (mListurl.get(i).toString().equals("paizhao")) {
                mListurl.remove(i);

            }
        }
        //图片列表赋值给bitmap集合中
        if (mListurl.size() > 0) {
            for (int i = 0; i < mListurl.size(); i++) {
                // Base64Util.decodeScaled turns each path into a Bitmap, and bitmapToBase64 later
                // gives the text that follows the data URI header.
                Bitmap bitmap = Base64Util.decodeScaled(mListurl.get(i));
                mListurlBitmap.add(bitmap);
            }
        }
        //遍历bitmap数组转换码
        if (mListurlBitmap.size() > 0) {
            for (int i = 0; i < mListurlBitmap.size(); i++) {
                String bitm = "data:image/png;base64," + Base64Util.bitmapToBase64(mListurlBitmap.get(i));
                bitmaps.add(bitm);
            }
        }
        Log.d("我是循环次数", bitmaps.toString());
        //遍历数组
        String[] strArray = bitmaps.toArray(new String[bitmaps.size()]);
        Log.d("ccccc==============", bitmaps.toString());
        String s = "";
        Log.d("ccccc==============", "" + strArray.length);
        for (int i = 0, len = strArray.length; i < len; i++) {
            s += strArray[i];
            Log.d("我是循环次数", "11");
        }
        //评价内容
        String editShus = editShu.getText().toString().trim();
        //获取用户id
        int uid= SharedPreferencesHelper.getInt("uid");
        HashMap<String, Object> maps1 = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", "YOUR_API_TOKEN");
        map.put("content", editShus);
        // goods_id comes from the launching intent in initData; Integer.valueOf throws
        // NumberFormatException if it is missing or not a decimal number.
        map.put("goods_id", Integer.valueOf(goods_id));
        //添加图片分开添加，存储第几个
        if (strArray.length > 0) {
            for (int i = 0; i < strArray.length; i++) {
                if (i == 0) {
                    map.put("pics[0]", strArray[0]);
                } else if (i == 1) {
                    map.put("pics[0]", strArray[0]);
                    map.put("pics[1]", strArray[1]);
                } else if (i == 2) {
                    map.put("pics[0]", strArray[0]);
                    map.put("pics[1]", strArray[1]);
                    map.put("pics[2]", strArray[2]);
                }
            }
        }
        Log.d("ccsdfdfsdfc", map.toString());
        // maps1 is passed empty; all the fields travel in map.
        presenter.postData("items/User/userGoodsComment", maps1, map, UpadateReleaseBean.class);
    }

    @Override
    public void onRequestOk(Object data, Class clazz) {
        if(data instanceof UpadateReleaseBean){
            UpadateReleaseBean bean= (UpadateReleaseBean) data;
            // Only a msg of "success" closes the screen; any other msg from the server is shown as
            // is.
            if(bean.getMsg().equals("success")){
                Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(this, bean.getMsg()+"", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestNo(String message, Class clazz) {
        // Every failure shows the same short toast, and the message argument is not used.
        Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();

    }

    /**
     * Shows each path as an image, using the add_pic drawable for the marker and Glide for real
     * paths. It keeps the list it is given rather than a copy, so it shows whatever that list
     * holds.
     */
    public class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<String> listUrls;


        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // A list of exactly 7 entries loses its last one, which is the marker whenever the
            // list ends with it.
            if (listUrls.size() == 7) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(GoodsCommentActivity.this);
        }


        @Override
        public int getCount() {
            return listUrls.size();
        }


        @Override
        public String getItem(int position) {
            return listUrls.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are reused: a new row inflates R.layout.item and stores its holder as the tag,
            // while a recycled row reads the holder back from its tag.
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
                Glide.with(GoodsCommentActivity.this).load(path).into(holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

    /**
     * On API 24 and later this returns a content Uri from FileProvider with the authority package
     * name plus ".fileprovider", which must match a provider declared in the manifest. Older
     * versions get a file Uri. A null context or file throws NullPointerException.
     */
    private static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Shows a dialog whose positive button opens this app's system settings page in a new task
     * that is kept out of history and recents; the negative button only dismisses the dialog.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("上传头像需要照相机权限，请到 “应用信息 -> 权限” 中授予！");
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
