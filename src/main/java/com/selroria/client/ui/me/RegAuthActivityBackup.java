/*
 * Drives a registration form that loads its choices and any saved entries, lets the user attach
 * one picture per section, and posts everything in one request. initData starts two independent
 * requests: getAreaList fetches the province, city and county lists the zone picker needs, and
 * getRegInfo fetches earlier values. Their responses may arrive in either order. A picture passes
 * through three steps: an add-slot tap records the section in floor_position and opens the
 * chooser, onActivityResult turns the gallery or camera result into a file and routes it by that
 * field, and the matching uploadPhotofN stores the returned key in that section's plist and swaps
 * the add slot for a thumbnail. onSubmit reads the text views, the zone fields and the plists, so
 * it sends whatever those handlers last wrote.
 */
package com.selroria.client.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.RegAuth;
import com.selroria.client.data.entity.Zone;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nanchen.compresshelper.CompressHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

/**
 * 注册认证
 * Registration screen. It collects a unit name, a type, a zone, an address and pictures in
 * five sections (f1 to f5). Each picture is uploaded as soon as it is picked, and only the
 * returned cloud keys are sent on submit.
 */
public class RegAuthActivityBackup extends BaseActivity {

    @BindView(R.id.tv_topbar_title)        TextView mTitleTv;

    /**
     * Form fields read by onSubmit. For the type and zone views, onSubmit treats the text "请选择" as
     * nothing chosen, so these views must show exactly that text until the user picks a value.
     */
    @BindView(R.id.edt_name)               EditText mNameEdt;
    @BindView(R.id.tv_type)                TextView mTypeTv;
    @BindView(R.id.tv_zone)                TextView mZoneTv;
    @BindView(R.id.edt_address)            EditText mAddressEdt;

    /**
     * Each section has a pair of layouts: picture1 holds the thumbnail with its delete button, and
     * picture5 is the add slot. The upload and delete handlers show one of the pair and hide the
     * other.
     */
    @BindView(R.id.rl_f1_picture1)         RelativeLayout mF1Picture1Rl;
    @BindView(R.id.rl_f1_picture5)         RelativeLayout mF1Picture5Rl;
    @BindView(R.id.rl_f2_picture1)         RelativeLayout mF2Picture1Rl;
    @BindView(R.id.rl_f2_picture5)         RelativeLayout mF2Picture5Rl;
    @BindView(R.id.rl_f3_picture1)         RelativeLayout mF3Picture1Rl;
    @BindView(R.id.rl_f3_picture5)         RelativeLayout mF3Picture5Rl;
    @BindView(R.id.rl_f4_picture1)         RelativeLayout mF4Picture1Rl;
    @BindView(R.id.rl_f4_picture5)         RelativeLayout mF4Picture5Rl;
    @BindView(R.id.rl_f5_picture1)         RelativeLayout mF5Picture1Rl;
    @BindView(R.id.rl_f5_picture5)         RelativeLayout mF5Picture5Rl;

    /**
     * Thumbnail for each section. A successful upload fills it with a 100 by 100 crop of the
     * compressed bitmap and gives it a click listener that opens ImagePagerActivity.
     */
    @BindView(R.id.iv_f1_1)                ImageView mf11Iv;
    @BindView(R.id.iv_f2_1)                ImageView mf21Iv;
    @BindView(R.id.iv_f3_1)                ImageView mf31Iv;
    @BindView(R.id.iv_f4_1)                ImageView mf41Iv;
    @BindView(R.id.iv_f5_1)                ImageView mf51Iv;

    /**
     * Agreement box. onSubmit refuses to send anything while it is unchecked.
     */
    @BindView(R.id.cb_vali)                CheckBox mValiCb;

    /**
     * Kept in fields so the click listeners inside each dialog can dismiss it. Each show call
     * replaces the reference.
     */
    private BaseBottomDialog chooseType;
    private BaseBottomDialog choosePicture;
    /**
     * Request codes that onActivityResult switches on. The gallery pick uses IMAGE_REQUEST_CODE
     * and openCamera uses CAMERA_REQUEST_CODE.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;

    /**
     * Set by openCamera just before the camera starts, and read back when CAMERA_REQUEST_CODE
     * returns (set again there if a process restart emptied it). It is static and always points at
     * the same file name, so each capture overwrites the last one.
     */
    public static File tempFile;//用于存储拍照照片的file

    /**
     * Written by getRegInfo with the saved zone it shows in mZoneTv, and by the zone picker; submit
     * sends them.
     */
    private int province_id,city_id,county_id;
    /**
     * The names start empty and the ids start at 0, so a submit before getRegInfo or the picker
     * has filled them sends those defaults.
     */
    private String province="",city="",county="";

    /**
     * Holds 1 to 5. onActivityResult sends any value other than 1 to 4 to section 5. Because the
     * field is read only when a result returns, it must be set before the chooser's activity
     * finishes.
     */
    private int floor_position = 1;//当前选择图片的是第几栏

    /**
     * Rebuilt on every thumbnail click from the matching plist, with each key prefixed by the
     * image host, and passed to the viewer under "image_urls".
     */
    private ArrayList<String> list_picture_f1;
    private ArrayList<String> list_picture_f2;
    private ArrayList<String> list_picture_f3;
    private ArrayList<String> list_picture_f4;
    private ArrayList<String> list_picture_f5;

    /**
     * Cloud keys returned by the upload endpoint, one list per section. onSubmit sends only the
     * last key of f2 to f5. For f1 it joins every non-empty key, because onf1Del1 leaves ""
     * placeholders in that list.
     */
    List<String> plistf5 = new ArrayList<>();
    List<String> plistf4 = new ArrayList<>();
    List<String> plistf3 = new ArrayList<>();
    List<String> plistf2 = new ArrayList<>();
    List<String> plistf1 = new ArrayList<>();


    /**
     * Index at which uploadPhotof1 inserts a returned key into plistf1. It starts at 0 and the
     * hidden-thumbnail case sets it to 0, so a new key is placed in front of the older entries.
     */
    private int position = 0;

    /**
     * Three aligned levels for the picker. options2Items.get(i) is the city list of province i,
     * and options3Items.get(i).get(j) is the county list of city j in that province. They stay
     * empty until getAreaList succeeds.
     */
    private List<Zone> options1Items = new ArrayList<>();
    private List<List<Zone.City>> options2Items = new ArrayList<>();
    private List<List<List<Zone.County>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reg_auth;
    }

    @Override
    protected void initData() {
        // The two requests are started back to back without waiting for each other. Neither
        // depends on the other's result.
        getAreaList();
        getRegInfo();
    }

    /**
     * Loads the saved registration. Only an HTTP 200 response is parsed, into a RegAuth whose
     * client part fills the name, type, zone text, zone ids and names, and address. On any other
     * code the form keeps the text from the layout.
     */
    private void getRegInfo() {
        OkGo.<String>get("https://www.regauth-shop.example/client-register/pic-info")//
                .tag(this)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if(response.code() == 200) {
                            RegAuth regAuth = JSON.parseObject(response.body(), RegAuth.class);
                            mNameEdt.setText(regAuth.getClient().getName());
                            mTypeTv.setText(regAuth.getClient().getType());
                            // The names are joined with no separator, the same format the zone
                            // picker writes. For example, "A", "B" and "C" display as "ABC".
                            mZoneTv.setText(regAuth.getClient().getProvince()+regAuth.getClient().getCity()+regAuth.getClient().getCounty());
                            // Copying the ids and names here lets a submit send the saved zone
                            // even if the user never opens the picker.
                            province = regAuth.getClient().getProvince();
                            province_id = regAuth.getClient().getProvince_id();
                            city = regAuth.getClient().getCity();
                            city_id = regAuth.getClient().getCity_id();
                            county = regAuth.getClient().getCounty();
                            county_id = regAuth.getClient().getCounty_id();
                            mAddressEdt.setText(regAuth.getClient().getAddress());
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("注册认证");

    }

    /**
     * Focus is restored on tap because every onShowPicfN call makes both text fields unfocusable.
     * Without these handlers the fields could not be edited again after a picture was picked.
     */
    @OnClick(R.id.edt_name)
    public void onNameFocus() {
        mNameEdt.setFocusable(true);
        mNameEdt.setFocusableInTouchMode(true);
        mNameEdt.requestFocus();
    }

    @OnClick(R.id.edt_address)
    public void onAddressFocus() {
        mAddressEdt.setFocusable(true);
        mAddressEdt.setFocusableInTouchMode(true);
        mAddressEdt.requestFocus();
    }

    /**
     * Bound to the add slot. After an upload that slot is hidden, and uploadPhotof1 gives the
     * thumbnail its own listener that opens the viewer.
     */
    @OnClick(R.id.rl_f1_picture5)
    public void onShowPicf1() {
        // The dialog only starts the next activity, and its result arrives later on the main
        // thread. Setting floor_position right after show() is therefore still early enough.
        showChoosePicture();
        floor_position = 1;

        // Making both fields unfocusable drops their focus while the chooser is open. onNameFocus
        // and onAddressFocus undo this on the next tap.
        mNameEdt.setFocusable(false);
        mAddressEdt.setFocusable(false);
    }

    /**
     * Hides the thumbnail, shows the add slot again, and replaces the first key with "" so the
     * list keeps its length. For example, ["k2","k1"] becomes ["","k1"]. The viewer and onSubmit
     * both skip "". The list must hold at least one entry, or remove(0) throws. A visible delete
     * button follows a successful upload, which adds one.
     */
    @OnClick(R.id.iv_f1_delete_1)
    public void onf1Del1() {
        mF1Picture1Rl.setVisibility(View.GONE);
        mF1Picture5Rl.setVisibility(View.VISIBLE);
        plistf1.remove(0);
        plistf1.add(0,"");
    }

    @OnClick(R.id.rl_f2_picture5)
    public void onShowPicf2() {
        showChoosePicture();
        floor_position = 2;

        mNameEdt.setFocusable(false);
        mAddressEdt.setFocusable(false);
    }

    /**
     * Drops the first key. The add slot stays hidden while a thumbnail is shown, so this list
     * normally holds one key, and removing it leaves the list empty. onSubmit then stops with the
     * missing-picture toast until a new upload succeeds.
     */
    @OnClick(R.id.iv_f2_delete_1)
    public void onf2Del1() {
        mF2Picture1Rl.setVisibility(View.GONE);
        mF2Picture5Rl.setVisibility(View.VISIBLE);
        plistf2.remove(0);
    }

    @OnClick(R.id.rl_f3_picture5)
    public void onShowPicf3() {
        showChoosePicture();
        floor_position = 3;

        mNameEdt.setFocusable(false);
        mAddressEdt.setFocusable(false);
    }

    @OnClick(R.id.iv_f3_delete_1)
    public void onf3Del1() {
        mF3Picture1Rl.setVisibility(View.GONE);
        mF3Picture5Rl.setVisibility(View.VISIBLE);
        plistf3.remove(0);
    }

    @OnClick(R.id.rl_f4_picture5)
    public void onShowPicf4() {
        showChoosePicture();
        floor_position = 4;

        mNameEdt.setFocusable(false);
        mAddressEdt.setFocusable(false);
    }

    @OnClick(R.id.iv_f4_delete_1)
    public void onf4Del1() {
        mF4Picture1Rl.setVisibility(View.GONE);
        mF4Picture5Rl.setVisibility(View.VISIBLE);
        plistf4.remove(0);
    }

    @OnClick(R.id.rl_f5_picture5)
    public void onShowPicf5() {
        showChoosePicture();
        floor_position = 5;

        mNameEdt.setFocusable(false);
        mAddressEdt.setFocusable(false);
    }

    @OnClick(R.id.iv_f5_delete_1)
    public void onf5Del1() {
        mF5Picture1Rl.setVisibility(View.GONE);
        mF5Picture5Rl.setVisibility(View.VISIBLE);
        plistf5.remove(0);
    }

    /**
     * Builds a new bottom dialog on each call from the chooser layout, with the height value 450
     * passed to the library. Each row starts its activity first and then dismisses the dialog.
     */
    public void showChoosePicture() {
        choosePicture = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        RelativeLayout rl_camera = v.findViewById(R.id.rl_camera);
                        rl_camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openCamera(mContext);
                                choosePicture.dismiss();
                            }
                        });
                        RelativeLayout rl_gallery = v.findViewById(R.id.rl_gallery);
                        rl_gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_PICK on the external images collection. The chosen item
                                // comes back as a content Uri in data.getData(), which the
                                // IMAGE_REQUEST_CODE branch resolves to a file path.
                                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(galleryIntent, IMAGE_REQUEST_CODE);
                                choosePicture.dismiss();
                            }
                        });
                    }
                })
                .setHeight(450)
                .setLayoutRes(R.layout.dialog_choose_picture_layout)
                .show();
    }

    /**
     * android 7.0系统解决拍照的问题
     */
    public void openCamera(Activity activity) {
        // The camera writes the full-size photo to tempFile through EXTRA_OUTPUT rather than
        // returning it in the result Intent. Below API 24 a plain file Uri is passed. From API 24
        // a content Uri from FileProvider is passed, and getUriForFile throws
        // IllegalArgumentException when the file is outside the paths the provider with that
        // authority exposes.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempFile = new File(Environment.getExternalStorageDirectory(), "/pic_reg_auth.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 从文件中创建uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        } else {
            //如果是7.0.版本的，使用下面的代码
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.selroria.client.provider",tempFile));
        }
        // The result is delivered to the activity passed in, so the CAMERA_REQUEST_CODE branch
        // below runs only when that activity is this one.
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode != RESULT_CANCELED){
            switch(requestCode){
                case IMAGE_REQUEST_CODE:
                    if(data!=null){
                        Uri originalUri = data.getData();        //获得图片的uri
                        String[] proj = {MediaStore.Images.Media.DATA};

                        // Queries the DATA column to turn the content Uri into a file-system path.
                        // The upload needs a File, and a Uri alone is not enough.
                        Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                        //获得图片路径所在列的索引，没有该列时为 -1
                        int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界
                        //最后根据索引值获取图片路径；没有行或没有路径时不上传
                        String path = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
                        if (path == null) {
                            ToastUtils.showShort("无法读取该图片");
                            break;
                        }

                        // The compressed bitmap is used only for the thumbnail. The upload sends
                        // the original file at path, so the server receives the full picture.
                        Bitmap bm = CompressHelper.getDefault(mContext).compressToBitmap(new File(path));
                        // Routes by the section recorded when the add slot was tapped. For
                        // example, floor_position 3 calls uploadPhotof3, and 5, or any value
                        // outside 1 to 4, calls uploadPhotof5.
                        if(floor_position==1){
                            uploadPhotof1(bm,new File(path));
                        }else if(floor_position==2){
                            uploadPhotof2(bm,new File(path));
                        }else if(floor_position ==3){
                            uploadPhotof3(bm,new File(path));
                        }else if(floor_position==4){
                            uploadPhotof4(bm,new File(path));
                        }else{
                            uploadPhotof5(bm,new File(path));
                        }

                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera wrote its output to tempFile through EXTRA_OUTPUT, so data is not
                    // read here. After a process restart the static is empty, but the file is the same.
                    if (tempFile == null) {
                        tempFile = new File(Environment.getExternalStorageDirectory(), "/pic_reg_auth.jpg");
                    }
                    // tempFile holds the capture, so the same file is compressed for the thumbnail
                    // and then uploaded as it is.
                    Bitmap bm = CompressHelper.getDefault(mContext).compressToBitmap(tempFile);

                    if(floor_position==1){
                        uploadPhotof1(bm,tempFile);
                    }else if(floor_position==2){
                        uploadPhotof2(bm,tempFile);
                    }else if(floor_position ==3){
                        uploadPhotof3(bm,tempFile);
                    }else if(floor_position==4){
                        uploadPhotof4(bm,tempFile);
                    }else{
                        uploadPhotof5(bm,tempFile);
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    if(data != null){
                        getImageToView(data);
                    }
                    break;
            }
        }
        // Called for every request code, including cancelled ones, so the superclass still sees
        // each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the bitmap stored under the "data" extra and encodes it as JPEG at quality 75 into an
     * in-memory stream. When extras exist, that bitmap must be present, or compress throws.
     */
    private void getImageToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        }
    }

    /**
     * Disables the add slot until the request ends so a second pick cannot start. It then posts
     * the file as the "upfile" part. Success and error both re-enable the slot. On success the
     * thumbnail is shown, the key is appended, and the viewer listener is bound.
     */
    private void uploadPhotof5(final Bitmap bm, File path) {
        mF5Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("https://www.regauth-shop.example/upload/image")//
                .tag(this)//
                .params("upfile",path)//
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF5Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f5",response.body());
                        // The thumbnail is swapped in only when it was hidden. If it is already
                        // visible, only the key list grows.
                        if(mF5Picture1Rl.getVisibility() == View.GONE){
                            mF5Picture1Rl.setVisibility(View.VISIBLE);
                            mf51Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF5Picture5Rl.setVisibility(View.GONE);
                        }

                        // The body must be a JSON object. Its "cloud_key" value is appended, so
                        // the last successful upload is the one onSubmit sends.
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        plistf5.add(jsonObj.getString("cloud_key"));
                        // The URL list is built at click time from the current plistf5, so keys
                        // added or removed after binding still show up in the viewer.
                        mf51Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                list_picture_f5 = new ArrayList<String>();

                                for(int i=0;i<plistf5.size();i++){
                                    list_picture_f5.add("https://image.regauth-shop.example/"+plistf5.get(i));
                                }

                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", list_picture_f5);
                                startActivity(intent);
                            }
                        });
                    }

                    // Only re-enables the add slot and shows a toast. The key list and thumbnail
                    // are left unchanged, so the section stays as it was before the pick.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("上传失败");
                        mF5Picture5Rl.setEnabled(true);
                    }
                });
    }

    /**
     * Same steps as uploadPhotof5 for section 4. The key it appends becomes food_business_pic in
     * onSubmit.
     */
    private void uploadPhotof4(final Bitmap bm, File path) {
        mF4Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("https://www.regauth-shop.example/upload/image")//
                .tag(this)//
                .params("upfile",path)//
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF4Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f4",response.body());
                        if(mF4Picture1Rl.getVisibility() == View.GONE){
                            mF4Picture1Rl.setVisibility(View.VISIBLE);
                            mf41Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF4Picture5Rl.setVisibility(View.GONE);
                        }

                        JSONObject jsonObj = JSON.parseObject(response.body());
                        // Appended at the end, where onSubmit's get(size - 1) picks it up.
                        plistf4.add(jsonObj.getString("cloud_key"));
                        mf41Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                list_picture_f4 = new ArrayList<String>();

                                for(int i=0;i<plistf4.size();i++){
                                    list_picture_f4.add("https://image.regauth-shop.example/"+plistf4.get(i));
                                }

                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", list_picture_f4);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("上传失败");
                        mF4Picture5Rl.setEnabled(true);
                    }
                });
    }

    /**
     * Same steps as uploadPhotof5 for section 3. The key it appends becomes receiving_proxy_pic in
     * onSubmit.
     */
    private void uploadPhotof3(final Bitmap bm, File path) {
        mF3Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("https://www.regauth-shop.example/upload/image")//
                .tag(this)//
                .params("upfile",path)//
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF3Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f3",response.body());
                        if(mF3Picture1Rl.getVisibility() == View.GONE){
                            mF3Picture1Rl.setVisibility(View.VISIBLE);
                            mf31Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF3Picture5Rl.setVisibility(View.GONE);
                        }

                        JSONObject jsonObj = JSON.parseObject(response.body());
                        plistf3.add(jsonObj.getString("cloud_key"));
                        mf31Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                list_picture_f3 = new ArrayList<String>();

                                for(int i=0;i<plistf3.size();i++){
                                    list_picture_f3.add("https://image.regauth-shop.example/"+plistf3.get(i));
                                }

                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", list_picture_f3);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("上传失败");
                        mF3Picture5Rl.setEnabled(true);
                    }
                });
    }

    /**
     * Same steps as uploadPhotof5 for section 2. This section's key is the one picture onSubmit
     * requires, sent as purchase_proxy_pic.
     */
    private void uploadPhotof2(final Bitmap bm, File path) {
        mF2Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("https://www.regauth-shop.example/upload/image")//
                .tag(this)//
                .params("upfile",path)//
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF2Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f2",response.body());
                        if(mF2Picture1Rl.getVisibility() == View.GONE){
                            mF2Picture1Rl.setVisibility(View.VISIBLE);
                            mf21Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF2Picture5Rl.setVisibility(View.GONE);
                        }

                        JSONObject jsonObj = JSON.parseObject(response.body());
                        plistf2.add(jsonObj.getString("cloud_key"));
                        mf21Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list_picture_f2 = new ArrayList<String>();

                                for(int i=0;i<plistf2.size();i++){
                                    list_picture_f2.add("https://image.regauth-shop.example/"+plistf2.get(i));
                                }

                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", list_picture_f2);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("上传失败");
                        mF2Picture5Rl.setEnabled(true);
                    }
                });
    }

    /**
     * Section 1 differs from the other uploads in two ways. It inserts the key at index position
     * instead of appending it. Its viewer also skips the "" placeholders that onf1Del1 leaves
     * behind.
     */
    private void uploadPhotof1(final Bitmap bm, File path) {
        mF1Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("https://www.regauth-shop.example/upload/image")//
                .tag(this)//
                .params("upfile",path)//
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF1Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片",response.body());

                        // When the thumbnail is hidden, position becomes 0 and the new picture
                        // takes the add slot's place. When it is already visible, the display is
                        // left as is and position keeps its value.
                        if(mF1Picture1Rl.getVisibility() == View.GONE){
                            position = 0;
                            mF1Picture1Rl.setVisibility(View.VISIBLE);
                            mf11Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            if(mF1Picture1Rl.getVisibility() == View.VISIBLE){
                                mF1Picture5Rl.setVisibility(View.GONE);
                            }
                        }else if(mF1Picture1Rl.getVisibility() == View.GONE){
                            position = 1;
                            mF1Picture1Rl.setVisibility(View.VISIBLE);
                            mf11Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            if(mF1Picture1Rl.getVisibility() == View.VISIBLE){
                                mF1Picture5Rl.setVisibility(View.GONE);
                            }
                        }else if(mF1Picture1Rl.getVisibility() == View.GONE){
                            position = 2;
                            mF1Picture1Rl.setVisibility(View.VISIBLE);
                            mf11Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            if(mF1Picture1Rl.getVisibility() == View.VISIBLE){
                                mF1Picture5Rl.setVisibility(View.GONE);
                            }
                        }else if(mF1Picture1Rl.getVisibility() == View.GONE){
                            position = 3;
                            mF1Picture1Rl.setVisibility(View.VISIBLE);
                            mf11Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                        mF1Picture5Rl.setVisibility(View.GONE);
                        }

                        JSONObject jsonObj = JSON.parseObject(response.body());
                        // Example: after uploading k1 the list is ["k1"]. A delete makes it [""],
                        // and the next upload of k2 gives ["k2",""]. onSubmit then sends "k2".
                        plistf1.add(position,jsonObj.getString("cloud_key"));
                        mf11Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Empty placeholders are skipped, so the viewer gets only real
                                // pictures. For example, ["k2",""] yields one URL.
                                list_picture_f1 = new ArrayList<String>();

                                for(int i=0;i<plistf1.size();i++){
                                    if(!"".equals(plistf1.get(i))){
                                        list_picture_f1.add("https://image.regauth-shop.example/"+plistf1.get(i));
                                    }
                                }

                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", list_picture_f1);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("上传失败");
                        mF1Picture5Rl.setEnabled(true);
                    }
                });
    }


    @OnClick(R.id.tv_zone)
    public void onShowZone() {
        showZoneDialog();
    }

    //省市区选择器
    private void showZoneDialog() {


        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            // The three indices address the aligned lists that getAreaList built, so each one is
            // valid for the level above it.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For a province with no cities, the placeholder city and county have empty names.
                // tx is then just the province name, and city_id and county_id become -1.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                province_id = options1Items.get(options1).getId();
                province = options1Items.get(options1).getName();
                city_id = options2Items.get(options1).get(option2).getId();
                city = options2Items.get(options1).get(option2).getName();
                county_id = options3Items.get(options1).get(option2).get(options3).getId();
                county = options3Items.get(options1).get(option2).get(options3).getName();

                LogUtils.e("vvvv--",province_id+province+city_id+city+county_id+county);

                mZoneTv.setText(tx);
            }
        })
                .build();

        // A new picker is built on every tap, so it always gets the lists as they stand. Before
        // getAreaList succeeds they are empty.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @OnClick(R.id.tv_type)
    public void onShowType() {
        showTypeDialog();
    }

    /**
     * Builds a new bottom dialog on each call with the height value 820. Each of the five rows
     * writes a fixed label into mTypeTv, and onSubmit sends that text unchanged as "type".
     */
    public void showTypeDialog() {
        chooseType = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        RelativeLayout rl1 = v.findViewById(R.id.rl_one);
                        rl1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTypeTv.setText("药店");
                                chooseType.dismiss();

                            }
                        });
                        RelativeLayout rl2 = v.findViewById(R.id.rl_two);
                        rl2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTypeTv.setText("诊所");
                                chooseType.dismiss();

                            }
                        });
                        RelativeLayout rl3 = v.findViewById(R.id.rl_three);
                        rl3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTypeTv.setText("连锁公司");
                                chooseType.dismiss();

                            }
                        });
                        RelativeLayout rl4 = v.findViewById(R.id.rl_four);
                        rl4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTypeTv.setText("医院");
                                chooseType.dismiss();

                            }
                        });
                        RelativeLayout rl5 = v.findViewById(R.id.rl_five);
                        rl5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTypeTv.setText("商业公司");
                                chooseType.dismiss();

                            }
                        });
                    }
                })
                .setHeight(820)
                .setLayoutRes(R.layout.dialog_reg_auth_type_layout)
                .show();
    }

    /**
     * Checks run in a fixed order: name, type, zone, the agreement box, then the section 2
     * picture. The first one that fails shows a toast and returns before any request. Sections 1,
     * 3, 4 and 5 are optional and are sent as "" when empty. The screen closes only on an HTTP 200
     * reply.
     */
    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        String name = mNameEdt.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShort("请填写单位名称");
            return;
        }

        String type = mTypeTv.getText().toString().trim();
        // getRegInfo may already have replaced the placeholder with saved values, in which case
        // both checks pass without the user touching the pickers.
        if("请选择".equals(type)){
            ToastUtils.showShort("请选择类型");
            return;
        }

        String zone = mZoneTv.getText().toString().trim();
        if("请选择".equals(zone)){
            ToastUtils.showShort("请选择区域");
            return;
        }


        if(!mValiCb.isChecked()){
            ToastUtils.showShort("请勾选注册协议");
            return;
        }

        // Non-empty keys are joined with commas. For example, ["a", "", "b"] gives "a,b", and
        // ["b", ""] gives "b".
        String qualification_pics = "";
        if(plistf1.size()>0){
            for(int i=0 ;i<plistf1.size();i++){
                if(!"".equals(plistf1.get(i))){
                    qualification_pics= qualification_pics + plistf1.get(i) + ",";
                }
            }
            // Math.max keeps the end index from going negative when every entry is "". For
            // example, [""] joins to "", and substring(0, 0) returns "" instead of throwing.
            qualification_pics = qualification_pics.substring(0, Math.max(0, qualification_pics.length()-1));
        }
        LogUtils.e("图片数据f1",qualification_pics);

        String purchase_proxy_pic = "";
        if(plistf2.size()>0){
            // Only the last key counts. For example, ["k1","k2"] sends "k2".
            purchase_proxy_pic = purchase_proxy_pic+plistf2.get(plistf2.size()-1);
        }
        LogUtils.e("图片数据f2",purchase_proxy_pic);
        // This is the only picture the form requires, so an empty section 2 stops the submit here.
        if(TextUtils.isEmpty(purchase_proxy_pic)){
            ToastUtils.showShort("请上传采购委托书");
            return;
        }

        String receiving_proxy_pic = "";
        if(plistf3.size()>0){
            receiving_proxy_pic = receiving_proxy_pic+plistf3.get(plistf3.size()-1);
        }
        LogUtils.e("图片数据f3",receiving_proxy_pic);

        String food_business_pic = "";
        if(plistf4.size()>0){
            food_business_pic = food_business_pic+plistf4.get(plistf4.size()-1);
        }
        LogUtils.e("图片数据f4",food_business_pic);

        String medical_institution_pic = "";
        if(plistf5.size()>0){
            medical_institution_pic = medical_institution_pic+plistf5.get(plistf5.size()-1);
        }
        LogUtils.e("图片数据f5",medical_institution_pic);


        // The zone ids and names come from getRegInfo or from the last picker choice, whichever
        // ran later. A placeholder choice sends -1 ids with empty names.
        OkGo.<String>post("https://www.regauth-shop.example/client-register/auth")//
                .tag(this)//
                .params("name",name)//
                .params("type",type)//
                .params("province_id",province_id)//
                .params("province",province)//
                .params("city_id",city_id)//
                .params("city",city)//
                .params("county_id",county_id)//
                .params("county",county)//
                .params("address",mAddressEdt.getText().toString().trim())

                .params("qualification_pics",qualification_pics)//
                .params("purchase_proxy_pic",purchase_proxy_pic)//
                .params("receiving_proxy_pic",receiving_proxy_pic)//
                .params("food_business_pic",food_business_pic)//
                .params("medical_institution_pic",medical_institution_pic)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if(response.code() == 200) {
                            ToastUtils.showShort("提交成功，请等待后台审核");
                            finish();
                        }
                    }
                });
    }



    /**
     * Fetches the area tree and, on HTTP 200, flattens it into the three aligned picker lists.
     * Placeholders give every province at least one city row and every city at least one county
     * row, so the picker never has an empty column to index into.
     */
    private void getAreaList() {
        OkGo.<String>get("https://www.regauth-shop.example/area/list")//
                .tag(this)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if(response.code() == 200) {
                            List<Zone> zoneList = JSON.parseArray(response.body(),Zone.class);

                            // The parsed list itself becomes the first level, so index i refers to
                            // the same province in all three lists.
                            options1Items=zoneList;

                            for (int i = 0; i < zoneList.size(); i++) {//遍历省份
                                List<Zone.City> cityList = new ArrayList<>();//该省的城市列表（第二级）
                                List<List<Zone.County>> countyList = new ArrayList<>();//该省的所有地区列表（第三极）

                                // A province with a null or empty city list gets one city with id
                                // -1 and name "" holding one county with the same values. The
                                // picker then still has rows to show.
                                if (zoneList.get(i).getCity() == null||zoneList.get(i).getCity().size() == 0) {
                                    List<Zone.County> countys = new ArrayList<>();
                                    Zone.County c = new Zone.County();
                                    c.setId(-1);
                                    c.setName("");
                                    countys.add(c);

                                    Zone.City cit = new Zone.City();
                                    cit.setId(-1);
                                    cit.setName("");
                                    cit.setCounty(countys);
                                    cityList.add(cit);

                                    countyList.add(countys);
                                } else {
                                    // Cities are copied in order, and each adds exactly one county
                                    // list, with a single placeholder when its counties are null
                                    // or empty. This keeps options3Items.get(i).get(j) matched to
                                    // city j.
                                    cityList.addAll(zoneList.get(i).getCity());
                                    for (int j = 0; j < zoneList.get(i).getCity().size(); j++) {//遍历该省份的所有城市

                                        ArrayList<Zone.County> coList = new ArrayList<>();
                                        if (zoneList.get(i).getCity().get(j).getCounty() == null||zoneList.get(i).getCity().get(j).getCounty().size() == 0) {
                                            Zone.County c = new Zone.County();
                                            c.setId(-1);
                                            c.setName("");
                                            coList.add(c);
                                        } else {
                                            coList.addAll(zoneList.get(i).getCity().get(j).getCounty());
                                        }
                                        countyList.add(coList);
                                    }
                                }

                                // Both levels are appended in the same loop step as province i,
                                // which keeps the three lists aligned by index.
                                options2Items.add(cityList);
                                options3Items.add(countyList);
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
