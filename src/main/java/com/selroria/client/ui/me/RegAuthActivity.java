/*
 * Drives a registration and certification form: it loads the user's saved details and license
 * photos, lets them edit the fields, uploads each new photo as soon as it is picked, and then
 * posts the whole form. initData starts two separate requests, one that fills the three-level
 * region picker lists and one that fills the form. Each of the six photo slots f0 to f5 has a
 * filled view, an add view and a list of server keys, and the code keeps these in step. Tapping an
 * add view stores the slot number in floor_position and opens a camera-or-gallery sheet.
 * onActivityResult sends the returned file to that slot's upload method, and onSubmit checks the
 * fields and sends the last key of each slot together with the stored region ids.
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
import com.selroria.client.util.GlideApp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nanchen.compresshelper.CompressHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class RegAuthActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields from view ids in activity_reg_auth. A required id that is
     * missing from the layout makes binding fail, so renaming an id means changing both the layout
     * and the annotation.
     */
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.edt_name)
    EditText mNameEdt;
    @BindView(R.id.tv_type)
    TextView mTypeTv;
    @BindView(R.id.tv_zone)
    TextView mZoneTv;
    @BindView(R.id.edt_address)
    EditText mAddressEdt;

    @BindView(R.id.tv_info)
    TextView mInfoTv;

    /**
     * Each photo slot pairs a picture1 container, which shows the uploaded or loaded image, with a
     * picture5 container, which is the tap target that starts picking. The code always shows one
     * of the two and hides the other.
     */
    @BindView(R.id.rl_f0_picture1)
    RelativeLayout mF0Picture1Rl;
    @BindView(R.id.iv_f0_1)
    ImageView mf01Iv;
    @BindView(R.id.rl_f0_picture5)
    RelativeLayout mF0Picture5Rl;

    @BindView(R.id.rl_f1_picture1)
    RelativeLayout mF1Picture1Rl;
    @BindView(R.id.iv_f1_1)
    ImageView mf11Iv;
    @BindView(R.id.rl_f1_picture5)
    RelativeLayout mF1Picture5Rl;

    @BindView(R.id.tv_var)
    TextView mVarTv;
    @BindView(R.id.rl_f2_picture1)
    RelativeLayout mF2Picture1Rl;
    @BindView(R.id.iv_f2_1)
    ImageView mf21Iv;
    @BindView(R.id.rl_f2_picture5)
    RelativeLayout mF2Picture5Rl;

    @BindView(R.id.rl_f3_picture1)
    RelativeLayout mF3Picture1Rl;
    @BindView(R.id.iv_f3_1)
    ImageView mf31Iv;
    @BindView(R.id.rl_f3_picture5)
    RelativeLayout mF3Picture5Rl;

    @BindView(R.id.rl_f4_picture1)
    RelativeLayout mF4Picture1Rl;
    @BindView(R.id.iv_f4_1)
    ImageView mf41Iv;
    @BindView(R.id.rl_f4_picture5)
    RelativeLayout mF4Picture5Rl;

    @BindView(R.id.rl_f5_picture1)
    RelativeLayout mF5Picture1Rl;
    @BindView(R.id.iv_f5_1)
    ImageView mf51Iv;
    @BindView(R.id.rl_f5_picture5)
    RelativeLayout mF5Picture5Rl;
    @BindView(R.id.cb_vali)
    CheckBox mValiCb;

    /**
     * Both sheets are kept in fields so that the click listeners created inside them can call
     * dismiss on the sheet that holds them.
     */
    private BaseBottomDialog choosePicture;
    private BaseBottomDialog chooseType;

    /* 请求识别码 */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    /**
     * onActivityResult tells results apart by these request codes: 0 for a gallery pick and 1 for
     * a camera capture. The values must stay distinct or a result would reach the wrong branch.
     */
    private static final int IMAGE_REQUEST_CODE = 0;

    /**
     * The field is static so it survives as long as the process does. openCamera sets it before
     * launching the camera, and onActivityResult reads it back. If the process dies while the
     * camera is open, it is null on return and the camera branch rebuilds the same path.
     */
    public static File tempFile;

    /**
     * These hold the region that will be submitted. getRegInfo fills them from the server and the
     * zone picker overwrites them. A picker filler entry gives id -1 and an empty name, so for a
     * province with no cities the submit sends city_id -1 and county_id -1.
     */
    private int province_id;
    private int city_id;
    private int county_id;
    private String province = "";
    private String city = "";
    private String county = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reg_auth;
    }

    @Override
    protected void initData() {
        // The two requests run independently. The prefill writes the region ids and names
        // directly, so it does not need the picker lists, and the picker only reads its lists when
        // the user opens it.
        getAreaList();
        getRegInfo();
    }

    private void getRegInfo() {
        OkGo.<String>get("http://www.pharmacy-portal.example/client-register/pic-info")
                .tag(this)
                .execute(new StringDialogCallback(RegAuthActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Only a 200 response is parsed. On any other code the form keeps its
                        // layout defaults, so the placeholder checks in onSubmit still apply.
                        if (response.code() == 200) {
                            RegAuth regAuth = JSON.parseObject(response.body(), RegAuth.class);
                            mNameEdt.setText(regAuth.getClient().getName());
                            // Puts the cursor after the prefilled name so that typing continues at
                            // the end instead of at position 0.
                            mNameEdt.setSelection(mNameEdt.getText().length());

                            mTypeTv.setText(regAuth.getClient().getType());
                            // The names are joined with no separator, which is the same form the
                            // picker writes. The text therefore looks the same whichever path set
                            // it, and it no longer equals the placeholder checked in onSubmit.
                            mZoneTv.setText(regAuth.getClient().getProvince() + regAuth.getClient().getCity() + regAuth.getClient().getCounty());

                            // Copies the region values into the fields so the user can submit
                            // without reopening the picker.
                            province = regAuth.getClient().getProvince();
                            province_id = regAuth.getClient().getProvince_id();
                            city = regAuth.getClient().getCity();
                            city_id = regAuth.getClient().getCity_id();
                            county = regAuth.getClient().getCounty();
                            county_id = regAuth.getClient().getCounty_id();

                            mAddressEdt.setText(regAuth.getClient().getAddress());

                            String qualificationPics = regAuth.getPic_info().getQualification_pics();
                            // The qualification value holds two keys joined by a comma, the same
                            // form onSubmit builds. For example, "k0,k1" gives slot f0 the key k0
                            // and slot f1 the key k1. Any other number of parts leaves both slots
                            // in their empty state.
                            if (!"".equals(qualificationPics)) {
                                String[] pics = qualificationPics.split(",");
                                if (pics.length == 2) {
                                    GlideApp.with(mContext).load("http://image.pharmacy-portal.example/" + pics[0]).placeholder(R.drawable.ic_default_image).into(mf01Iv);
                                    mF0Picture1Rl.setVisibility(View.VISIBLE);
                                    mF0Picture5Rl.setVisibility(View.GONE);
                                    // Adding the loaded key keeps the list in step with the shown
                                    // thumbnail. The delete handler's remove(0) and onSubmit's
                                    // last-element read both depend on this.
                                    plistf0.add(pics[0]);

                                    GlideApp.with(mContext).load("http://image.pharmacy-portal.example/" + pics[1]).placeholder(R.drawable.ic_default_image).into(mf11Iv);
                                    mF1Picture1Rl.setVisibility(View.VISIBLE);
                                    mF1Picture5Rl.setVisibility(View.GONE);
                                    plistf1.add(pics[1]);
                                }
                            }

                            // Each of these fields holds at most one key, and an empty string
                            // means nothing was uploaded for that slot. Only a non-empty value
                            // switches the slot to its filled state and records the key.
                            String purchaseProxyPic = regAuth.getPic_info().getPurchase_proxy_pic();
                            if (!"".equals(purchaseProxyPic)) {
                                GlideApp.with(mContext).load("http://image.pharmacy-portal.example/" + purchaseProxyPic).placeholder(R.drawable.ic_default_image).into(mf21Iv);
                                mF2Picture1Rl.setVisibility(View.VISIBLE);
                                mF2Picture5Rl.setVisibility(View.GONE);
                                plistf2.add(purchaseProxyPic);
                            }

                            String receivingProxyPic = regAuth.getPic_info().getReceiving_proxy_pic();
                            if (!"".equals(receivingProxyPic)) {
                                GlideApp.with(mContext).load("http://image.pharmacy-portal.example/" + receivingProxyPic).placeholder(R.drawable.ic_default_image).into(mf31Iv);
                                mF3Picture1Rl.setVisibility(View.VISIBLE);
                                mF3Picture5Rl.setVisibility(View.GONE);
                                plistf3.add(receivingProxyPic);
                            }

                            String foodBusinessPic = regAuth.getPic_info().getFood_business_pic();
                            if (!"".equals(foodBusinessPic)) {
                                GlideApp.with(mContext).load("http://image.pharmacy-portal.example/" + foodBusinessPic).placeholder(R.drawable.ic_default_image).into(mf41Iv);
                                mF4Picture1Rl.setVisibility(View.VISIBLE);
                                mF4Picture5Rl.setVisibility(View.GONE);
                                plistf4.add(foodBusinessPic);
                            }

                            String medicalInstitutionPic = regAuth.getPic_info().getMedical_institution_pic();
                            if (!"".equals(medicalInstitutionPic)) {
                                GlideApp.with(mContext).load("http://image.pharmacy-portal.example/" + medicalInstitutionPic).placeholder(R.drawable.ic_default_image).into(mf51Iv);
                                mF5Picture1Rl.setVisibility(View.VISIBLE);
                                mF5Picture5Rl.setVisibility(View.GONE);
                                plistf5.add(medicalInstitutionPic);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("注册认证");
    }

    /**
     * Picture taps set both edit fields to non-focusable so they do not grab focus. Tapping a
     * field turns focus back on before requesting it, otherwise the keyboard could not open.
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
     * floor_position is set after the sheet is shown. The camera or gallery only starts on a later
     * tap inside the sheet, so the slot number is already in place when the result arrives.
     */
    @OnClick(R.id.rl_f0_picture5)
    public void onShowPicf0() {
        showChoosePicture();
        floor_position = 0;
        //点击图片上传时，将焦点设置不可用，防止edittext抢占焦点
        mNameEdt.setFocusable(false);
        mAddressEdt.setFocusable(false);
    }

    @OnClick(R.id.rl_f1_picture5)
    public void onShowPicf1() {
        showChoosePicture();
        floor_position = 1;
        //点击图片上传时，将焦点设置不可用，防止edittext抢占焦点
        mNameEdt.setFocusable(false);
        mAddressEdt.setFocusable(false);
    }

    /**
     * Shows the add view again and removes the slot's key. If a user deletes the f0 image and
     * submits, plistf0 is empty, f0Str stays "" and onSubmit stops with the incomplete-documents
     * toast.
     */
    @OnClick(R.id.iv_f0_delete_1)
    public void onf0Del1() {
        mF0Picture1Rl.setVisibility(View.GONE);
        mF0Picture5Rl.setVisibility(View.VISIBLE);
        plistf0.remove(0);
    }

    @OnClick(R.id.iv_f1_delete_1)
    public void onf1Del1() {
        mF1Picture1Rl.setVisibility(View.GONE);
        mF1Picture5Rl.setVisibility(View.VISIBLE);
        plistf1.remove(0);
    }

    @OnClick(R.id.rl_f2_picture5)
    public void onShowPicf2() {
        showChoosePicture();
        floor_position = 2;
        //点击图片上传时，将焦点设置不可用，防止edittext抢占焦点
        mNameEdt.setFocusable(false);
        mAddressEdt.setFocusable(false);
    }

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
        //点击图片上传时，将焦点设置不可用，防止edittext抢占焦点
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
        //点击图片上传时，将焦点设置不可用，防止edittext抢占焦点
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
        //点击图片上传时，将焦点设置不可用，防止edittext抢占焦点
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
     * A new sheet is built on every tap. Its two rows start the camera or the gallery and then
     * close the sheet, and the result comes back to this activity's onActivityResult.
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
                                // Passing this activity as the launcher means the camera result is
                                // returned here with CAMERA_REQUEST_CODE.
                                openCamera(mContext);
                                choosePicture.dismiss();
                            }
                        });
                        RelativeLayout rl_gallery = v.findViewById(R.id.rl_gallery);
                        rl_gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_PICK on the external images table returns a content URI
                                // in data. The gallery branch later turns that URI into a file
                                // path.
                                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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


    //调用相机
    public void openCamera(Activity activity) {
        // The capture intent writes the full-size photo to the file given in EXTRA_OUTPUT, so the
        // result intent is not needed to read the photo.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        tempFile = new File(Environment.getExternalStorageDirectory(), "/pic_reg_auth.jpg");
        // Below Android N a plain file URI is passed. From N onward the URI is built with
        // FileProvider, and the authority string must match a provider declared with that
        // authority, otherwise getUriForFile throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 从文件中创建uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        } else {
            //兼容android7.0 使用共享文件的形式
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.selroria.client.provider", tempFile));
        }

        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Any result except RESULT_CANCELED is processed. The photo is routed using floor_position,
     * which still holds the slot chosen before the picker opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /* 未取消时处理结果 */
        if (resultCode != RESULT_CANCELED)
            switch (requestCode) {
                case CAMERA_REQUEST_CODE: {
                    if (tempFile == null) {
                        // the process was restarted while the camera was in front: the camera wrote the same file
                        tempFile = new File(Environment.getExternalStorageDirectory(), "/pic_reg_auth.jpg");
                    }
                    // The compressed bitmap is used only for the on-screen thumbnail. The upload
                    // methods send the file itself.
                    Bitmap bm = CompressHelper.getDefault(mContext).compressToBitmap(tempFile);
                    // Values 0 to 4 each pick their own slot, and the final else sends 5, or any
                    // other value, to slot f5.
                    if (floor_position == 0) {
                        uploadPhotof0(bm, tempFile);
                    } else if (floor_position == 1) {
                        uploadPhotof1(bm, tempFile);
                    } else if (floor_position == 2) {
                        uploadPhotof2(bm, tempFile);
                    } else if (floor_position == 3) {
                        uploadPhotof3(bm, tempFile);
                    } else if (floor_position == 4) {
                        uploadPhotof4(bm, tempFile);
                    } else {
                        uploadPhotof5(bm, tempFile);
                    }
                    break;
                }
                case IMAGE_REQUEST_CODE: {
                    // A gallery pick with no data intent has nothing to read, so that case skips
                    // straight to the break.
                    if (data != null) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};

                        //查询多媒体数据库
                        Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                        //获得图片路径所在列的索引值，没有该列时为 -1
                        int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界
                        //最后根据索引值获取图片路径；没有行或没有路径时不上传
                        String path = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
                        // The path is null when the cursor is null, the DATA column is missing, or
                        // the cursor has no rows. In each case the user sees a toast and nothing
                        // is uploaded.
                        if (path == null) {
                            ToastUtils.showShort("无法读取该图片");
                            // This break leaves the switch, so super.onActivityResult below still
                            // runs.
                            break;
                        }
                        Bitmap bm = CompressHelper.getDefault(mContext).compressToBitmap(new File(path));
                        if (floor_position == 0) {
                            uploadPhotof0(bm, new File(path));
                        } else if (floor_position == 1) {
                            uploadPhotof1(bm, new File(path));
                        } else if (floor_position == 2) {
                            uploadPhotof2(bm, new File(path));
                        } else if (floor_position == 3) {
                            uploadPhotof3(bm, new File(path));
                        } else if (floor_position == 4) {
                            uploadPhotof4(bm, new File(path));
                        } else {
                            uploadPhotof5(bm, new File(path));
                        }
                    }
                    break;

                }
                // This branch only runs when the result data is present.
                case RESULT_REQUEST_CODE:
                    if (data != null) {
                        getImageToView(data);
                    }
                    break;
            }
        // The superclass is called after this class has handled the result, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the bitmap stored under the "data" extra and JPEG-compresses it at quality 75 into an
     * in-memory stream. Nothing happens if the intent has no extras.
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
     * Holds the server key, or keys, for slot f5. onSubmit reads the last one and the image viewer
     * reads them all.
     */
    List<String> plistf5 = new ArrayList<>();

    //上传图片
    private void uploadPhotof5(Bitmap bm, File path) {
        // The add view is disabled while the request runs, so a second tap cannot start another
        // pick for the same slot. Both the success and error callbacks turn it back on.
        mF5Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        // OkGo sends the file under the form field "upfile". The server's reply is parsed below
        // for a cloud_key.
        OkGo.<String>post("http://www.pharmacy-portal.example/upload/image")
                .tag(this)
                .params("upfile", path)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF5Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f5", response.body());
                        // The view is only switched to the filled state if it is still empty. If
                        // the slot was already filled, the old thumbnail stays and only the stored
                        // key changes.
                        if (mF5Picture1Rl.getVisibility() == View.GONE) {
                            mF5Picture1Rl.setVisibility(View.VISIBLE);
                            // extractThumbnail center-crops the compressed bitmap to 100 by 100
                            // for the preview.
                            mf51Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF5Picture5Rl.setVisibility(View.GONE);
                        }
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        // Clearing first means the list holds exactly the key from the latest
                        // upload.
                        plistf5.clear();
                        plistf5.add(jsonObj.getString("cloud_key"));

                        // A new listener is set after every successful upload. The URL list is
                        // rebuilt from plistf5 on each tap, so it always reflects the current
                        // keys.
                        mf51Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list_picture_f5 = new ArrayList<>();
                                for (int i = 0; i < plistf5.size(); i++) {
                                    list_picture_f5.add("http://image.pharmacy-portal.example/" + plistf5.get(i));
                                }
                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", list_picture_f5);
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("上传失败");
                        mF5Picture5Rl.setEnabled(true);
                    }
                });
    }

    List<String> plistf4 = new ArrayList<>();
    /**
     * Same flow as uploadPhotof5, applied to slot f4's views and key list.
     */
    private void uploadPhotof4(Bitmap bm, File path) {
        mF4Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("http://www.pharmacy-portal.example/upload/image")
                .tag(this)
                .params("upfile", path)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF4Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f4", response.body());
                        if (mF4Picture1Rl.getVisibility() == View.GONE) {
                            mF4Picture1Rl.setVisibility(View.VISIBLE);
                            mf41Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF4Picture5Rl.setVisibility(View.GONE);
                        }
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        plistf4.clear();
                        plistf4.add(jsonObj.getString("cloud_key"));

                        mf41Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list_picture_f4 = new ArrayList<>();
                                for (int i = 0; i < plistf4.size(); i++) {
                                    list_picture_f4.add("http://image.pharmacy-portal.example/" + plistf4.get(i));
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

    List<String> plistf3 = new ArrayList<>();

    /**
     * Same flow as uploadPhotof5, applied to slot f3's views and key list.
     */
    private void uploadPhotof3(Bitmap bm, File path) {
        mF3Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("http://www.pharmacy-portal.example/upload/image")
                .tag(this)
                .params("upfile", path)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF3Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f3", response.body());
                        if (mF3Picture1Rl.getVisibility() == View.GONE) {
                            mF3Picture1Rl.setVisibility(View.VISIBLE);
                            mf31Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF3Picture5Rl.setVisibility(View.GONE);
                        }
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        plistf3.clear();
                        plistf3.add(jsonObj.getString("cloud_key"));

                        mf31Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list_picture_f3 = new ArrayList<>();
                                for (int i = 0; i < plistf3.size(); i++) {
                                    list_picture_f3.add("http://image.pharmacy-portal.example/" + plistf3.get(i));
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

    List<String> plistf2 = new ArrayList<>();

    /**
     * Same flow as uploadPhotof5, applied to slot f2's views and key list.
     */
    private void uploadPhotof2(Bitmap bm, File path) {
        mF2Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("http://www.pharmacy-portal.example/upload/image")
                .tag(this)
                .params("upfile", path)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF2Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f2", response.body());
                        if (mF2Picture1Rl.getVisibility() == View.GONE) {
                            mF2Picture1Rl.setVisibility(View.VISIBLE);
                            mf21Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF2Picture5Rl.setVisibility(View.GONE);
                        }
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        plistf2.clear();
                        plistf2.add(jsonObj.getString("cloud_key"));

                        mf21Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list_picture_f2 = new ArrayList<>();
                                for (int i = 0; i < plistf2.size(); i++) {
                                    list_picture_f2.add("http://image.pharmacy-portal.example/" + plistf2.get(i));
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

    List<String> plistf1 = new ArrayList<>();

    /**
     * Same flow as uploadPhotof5 for slot f1, except that the returned key is appended without
     * clearing the list first.
     */
    private void uploadPhotof1(Bitmap bm, File path) {
        mF1Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("http://www.pharmacy-portal.example/upload/image")
                .tag(this)
                .params("upfile", path)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF1Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f1", response.body());
                        if (mF1Picture1Rl.getVisibility() == View.GONE) {
                            mF1Picture1Rl.setVisibility(View.VISIBLE);
                            mf11Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF1Picture5Rl.setVisibility(View.GONE);
                        }
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        // Because the list is not cleared, it can hold several keys. onSubmit
                        // sends only the last one, while the viewer built below shows every
                        // non-empty key.
                        plistf1.add(jsonObj.getString("cloud_key"));

                        mf11Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list_picture_f1 = new ArrayList<>();
                                for (int i = 0; i < plistf1.size(); i++) {
                                    // Empty keys are skipped so that the viewer gets no URLs made
                                    // of just the host prefix.
                                    if (!"".equals(plistf1.get(i))) {
                                        list_picture_f1.add("http://image.pharmacy-portal.example/" + plistf1.get(i));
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

    /**
     * Starts at 0, so a result that arrives before any slot tap is routed to slot f0.
     */
    private int floor_position = 0;
    List<String> plistf0 = new ArrayList<>();

    /**
     * Same flow as uploadPhotof5, applied to slot f0's views and key list.
     */
    private void uploadPhotof0(Bitmap bm, File path) {
        mF0Picture5Rl.setEnabled(false);
        ToastUtils.showShort("图片正在上传中，请稍等......");
        OkGo.<String>post("http://www.pharmacy-portal.example/upload/image")
                .tag(this)
                .params("upfile", path)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        mF0Picture5Rl.setEnabled(true);
                        LogUtils.e("上传图片f0", response.body());
                        if (mF0Picture1Rl.getVisibility() == View.GONE) {
                            mF0Picture1Rl.setVisibility(View.VISIBLE);
                            mf01Iv.setImageBitmap(ThumbnailUtils.extractThumbnail(bm, 100, 100));
                            mF0Picture5Rl.setVisibility(View.GONE);
                        }
                        JSONObject jsonObj = JSON.parseObject(response.body());
                        plistf0.clear();
                        plistf0.add(jsonObj.getString("cloud_key"));

                        mf01Iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list_picture_f0 = new ArrayList<>();
                                for (int i = 0; i < plistf0.size(); i++) {
                                    list_picture_f0.add("http://image.pharmacy-portal.example/" + plistf0.get(i));
                                }
                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", list_picture_f0);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("上传失败");
                        mF0Picture5Rl.setEnabled(true);
                    }
                });
    }

    private ArrayList<String> list_picture_f0;
    private ArrayList<String> list_picture_f1;
    private ArrayList<String> list_picture_f2;
    private ArrayList<String> list_picture_f3;
    private ArrayList<String> list_picture_f4;
    private ArrayList<String> list_picture_f5;

    /**
     * The three lists are aligned by index: options2Items.get(p) holds the cities of province p,
     * and options3Items.get(p).get(c) holds the counties of city c in that province. getAreaList
     * pads empty levels so every index the picker can return exists.
     */
    private List<Zone> options1Items = new ArrayList<>();
    private List<List<Zone.City>> options2Items = new ArrayList<>();
    private List<List<List<Zone.County>>> options3Items = new ArrayList<>();


    @OnClick(R.id.tv_zone)
    public void onShowZone() {
        showZoneDialog();
    }

    private void showZoneDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                // Both ids and names are stored so that onSubmit sends exactly what the user
                // picked, padding ids of -1 included.
                province_id = options1Items.get(options1).getId();
                province = options1Items.get(options1).getName();
                city_id = options2Items.get(options1).get(option2).getId();
                city = options2Items.get(options1).get(option2).getName();
                county_id = options3Items.get(options1).get(option2).get(options3).getId();
                county = options3Items.get(options1).get(option2).get(options3).getName();
                LogUtils.e("vvvv--", province_id + province + city_id + city + county_id + county);
                mZoneTv.setText(tx);
            }
        })
                .build();
        // Passing all three lists makes a linked picker, where the city and county columns follow
        // the selected province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    @OnClick(R.id.tv_type)
    public void onShowType() {
        showTypeDialog();
    }

    /**
     * Each row sets the type text and changes the required-documents hint and the license label.
     * Pharmacy, chain company and commercial company ask for a drug business license, while clinic
     * and hospital ask for a medical institution license.
     */
    public void showTypeDialog() {
        chooseType = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                RelativeLayout rl1 = v.findViewById(R.id.rl_one);
                rl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTypeTv.setText("药店");
                        chooseType.dismiss();
                        mInfoTv.setText("药品经营许可证、营业执照、（必填）");
                        mVarTv.setText("药品经营许可证");
                    }
                });
                RelativeLayout rl2 = v.findViewById(R.id.rl_two);
                rl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTypeTv.setText("诊所");
                        chooseType.dismiss();
                        mInfoTv.setText("医疗机构执业许可证、营业执照、（必填）");
                        mVarTv.setText("医疗机构执业许可证");
                    }
                });
                RelativeLayout rl3 = v.findViewById(R.id.rl_three);
                rl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTypeTv.setText("连锁公司");
                        chooseType.dismiss();
                        mInfoTv.setText("药品经营许可证、营业执照、（必填）");
                        mVarTv.setText("药品经营许可证");
                    }
                });
                RelativeLayout rl4 = v.findViewById(R.id.rl_four);
                rl4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTypeTv.setText("医院");
                        chooseType.dismiss();
                        mInfoTv.setText("医疗机构执业许可证、营业执照、（必填）");
                        mVarTv.setText("医疗机构执业许可证");
                    }
                });
                RelativeLayout rl5 = v.findViewById(R.id.rl_five);
                rl5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTypeTv.setText("商业公司");
                        chooseType.dismiss();
                        mInfoTv.setText("药品经营许可证、营业执照、（必填）");
                        mVarTv.setText("药品经营许可证");
                    }
                });
            }
        })
                .setHeight(820)
                .setLayoutRes(R.layout.dialog_reg_auth_type_layout)
                .show();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // The checks run in order: name, type, zone, agreement box, then the two required photos.
        // The first one that fails shows its toast and returns without sending anything.
        String name = mNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写单位名称");
            return;
        }
        String type = mTypeTv.getText().toString().trim();
        // The type and zone checks compare against the placeholder text 请选择. Any other text,
        // including a prefilled value, passes.
        if ("请选择".equals(type)) {
            ToastUtils.showShort("请选择类型");
            return;
        }
        String zone = mZoneTv.getText().toString().trim();
        if ("请选择".equals(zone)) {
            ToastUtils.showShort("请选择区域");
            return;
        }
        if (!mValiCb.isChecked()) {
            ToastUtils.showShort("请勾选注册协议");
            return;
        }

        //处理图片数据
        String f0Str = "";
        if (plistf0.size() > 0) {
            // Only the last key of each list is sent, so a slot holding several keys submits its
            // most recent one.
            f0Str += plistf0.get(plistf0.size() - 1);
        }
        LogUtils.e("图片数据f0", f0Str);
        if (TextUtils.isEmpty(f0Str)) {
            ToastUtils.showShort("请上传完整资料");
            return;
        }

        String f1Str = "";
        if (plistf1.size() > 0) {
            f1Str += plistf1.get(plistf1.size() - 1);
        }
        LogUtils.e("图片数据f1", f1Str);
        if (TextUtils.isEmpty(f1Str)) {
            ToastUtils.showShort("请上传完整资料");
            return;
        }
        // For example, keys k0 and k1 give "k0,k1", which is the exact form getRegInfo splits back
        // into the two slots.
        String qualification_pics = f0Str + "," + f1Str;

        // Slots f2 to f5 are optional. An empty list sends an empty string, and getRegInfo treats
        // an empty string as no picture.
        String purchase_proxy_pic = "";
        if (plistf2.size() > 0) {
            purchase_proxy_pic += plistf2.get(plistf2.size() - 1);
        }
        LogUtils.e("图片数据f2", purchase_proxy_pic);

        String receiving_proxy_pic = "";
        if (plistf3.size() > 0) {
            receiving_proxy_pic += plistf3.get(plistf3.size() - 1);
        }
        LogUtils.e("图片数据f3", receiving_proxy_pic);

        String food_business_pic = "";
        if (plistf4.size() > 0) {
            food_business_pic += plistf4.get(plistf4.size() - 1);
        }
        LogUtils.e("图片数据f4", food_business_pic);

        String medical_institution_pic = "";
        if (plistf5.size() > 0) {
            medical_institution_pic += plistf5.get(plistf5.size() - 1);
        }
        LogUtils.e("图片数据f5", medical_institution_pic);

        // The region fields are sent as stored, from either the prefill or the picker. They are
        // not checked separately beyond the zone text test above.
        OkGo.<String>post("http://www.pharmacy-portal.example/client-register/auth")
                .tag(this)
                .params("name", name)
                .params("type", type)
                .params("province_id", province_id)
                .params("province", province)
                .params("city_id", city_id)
                .params("city", city)
                .params("county_id", county_id)
                .params("county", county)
                .params("address", mAddressEdt.getText().toString().trim())
                .params("qualification_pics", qualification_pics)
                .params("purchase_proxy_pic", purchase_proxy_pic)
                .params("receiving_proxy_pic", receiving_proxy_pic)
                .params("food_business_pic", food_business_pic)
                .params("medical_institution_pic", medical_institution_pic)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // The screen closes only on a 200 response. On any other result it stays
                        // open with everything the user entered.
                        if (response.code() == 200) {
                            ToastUtils.showShort("提交成功，请等待后台审核");
                            finish();
                        }
                    }
                });

    }

    /**
     * Fills the picker lists from the area response. options1Items is replaced with the province
     * list, and the city and county lists are appended one entry per province, keeping the indexes
     * aligned because initData calls this once.
     */
    private void getAreaList() {
        OkGo.<String>get("http://www.pharmacy-portal.example/area/list")
                .tag(this)
                .execute(new StringDialogCallback(RegAuthActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            List<Zone> zoneList = JSON.parseArray(response.body(), Zone.class);
                            options1Items = zoneList;
                            for (int i = 0; i < zoneList.size(); i++) {//遍历省份

                                List<Zone.City> cityList = new ArrayList<>();//该省的城市列表（第二级）
                                List<List<Zone.County>> countyList = new ArrayList<>();//该省的所有地区列表（第三级）

                                // A province with no cities gets one padding city with id -1 and
                                // an empty name, plus one padding county in the same form. This
                                // gives the picker's second and third columns a valid index 0.
                                if (zoneList.get(i).getCity() == null || zoneList.get(i).getCity().size() == 0) {
                                    List<Zone.County> countys = new ArrayList<>();
                                    Zone.County c = new Zone.County();
                                    c.setId(-1);
                                    c.setName("");
                                    countys.add(c);
                                    Zone.City city = new Zone.City();
                                    city.setId(-1);
                                    city.setName("");
                                    city.setCounty(countys);
                                    cityList.add(city);
                                    countyList.add(countys);
                                } else {
                                    cityList.addAll(zoneList.get(i).getCity());
                                    for (int j = 0; j < zoneList.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                                        // Each city gets its own county list. A city with no
                                        // counties gets a single padding county with id -1, so
                                        // options3Items.get(p).get(c).get(0) always exists.
                                        ArrayList<Zone.County> coList = new ArrayList<>();
                                        if (zoneList.get(i).getCity().get(j).getCounty() == null || zoneList.get(i).getCity().get(j).getCounty().size() == 0) {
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
                                // One city list and one county list are added per province, in the
                                // same order as zoneList, which keeps the three lists aligned.
                                options2Items.add(cityList);
                                options3Items.add(countyList);

                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        // Closes the screen and discards any unsubmitted edits. Uploads that already finished stay
        // on the server.
        finish();
    }
}
