/*
 * Drives picking a baby avatar image, cropping it to a square and uploading it. takePhoto shows a
 * bottom dialog, and its buttons request camera or storage permission through RxPermissions; the
 * permission subscribers then start capture or a picker on the host Activity. The host must
 * forward onActivityResult to hanldeResultCode, which moves the image along the chain: a capture
 * is rotated and cropped, a KitKat-or-later pick becomes a file URI and is cropped, and a finished
 * crop (CHOOSE_PHOTO) is uploaded. Every crop writes to the single file at HEAD_PATH through
 * mPhotoUri.
 */
package com.raltazo.robot.ui.baby;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.FileType;
import com.raltazo.intell.commonlib.utils.ImageUtils;
import com.raltazo.intell.commonlib.utils.StorageUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.bzcomponent.entity.UploadState;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.entity.CacheEvent;
import com.raltazo.robot.common.view.DialogHelper;
import com.raltazo.robot.view.LoadingDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SelectImageComponet implements View.OnClickListener {
    /**
     * 拍照
     */
    public static final int TAKE_PHOTO = 1;
    /**
     * 从相册中选择
     */
    public static final int CHOOSE_PHOTO = 2;

    /**
     * Request code for a picker result on KitKat or later. Its data holds a content URI that must
     * become a file path before cropping, and the crop started from it reports back as
     * CHOOSE_PHOTO.
     */
    public static final int CHOOSE_PHOTO_AFTER_KIKAT = 3;
    /**
     * 上传用拍摄图片的SD卡路径
     */
    public static final String HEAD_PATH = StorageUtils.getInstance().getDirPath(FileType.TYPE_IMAGE) + "headTemp.jpeg";

    /**
     * Must be an Activity, because permission requests and startActivityForResult cast it to
     * Activity.
     */
    Context mContext;


    /**
     * Set by takePhoto and dismissed by onClick after a dialog button is handled.
     */
    AlertDialog mTakePhotoDialog;

    /**
     * Uri of the HEAD_PATH file, or null when external storage was not mounted at construction.
     * Camera capture and every crop write their output here.
     */
    Uri mPhotoUri = null;

    /**
     * Receives the upload result. When it is null, AvatarUploadCallback does nothing.
     */
    UploadCallback uploadCallBack;

    /**
     * The photo URI is resolved only once, here, so storage mounted later is not picked up by this
     * instance.
     */
    public SelectImageComponet(Context context, UploadCallback callBack) {
        this.mContext = context;
        uploadCallBack = callBack;
        init();
    }

    private void init() {
        mPhotoUri = intPhotoUri();
    }

    /**
     * 检查SD卡状态并初始化Uri
     */
    private Uri intPhotoUri() {
        Uri headPath = null;
        String status = Environment.getExternalStorageState();
        // Only mounted external storage yields a URI. Otherwise a toast is shown and null is
        // returned, which makes both permission subscribers do nothing after a grant.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File newFile = new File(HEAD_PATH);
            // Only the parent directories are created; the file itself is created by whatever
            // writes to the URI.
            if (!newFile.exists()) {
                newFile.getParentFile().mkdirs();
            }
            headPath = Uri.fromFile(newFile);
        } else {
            ToastUtils.show("SD卡不存在，请插入SD卡");
        }
        return headPath;
    }

    /**
     * Crops the shared HEAD_PATH image through mPhotoUri.
     */
    public void cropImageUri(int type) {
        cropImageUri(mPhotoUri, type);
    }


    /**
     * 图片裁剪
     */
    public void cropImageUri(Uri data, int fromType) {
        // Builds the crop intent according to where the image came from, then starts it. For the
        // camera and KitKat cases the request code is rewritten to CHOOSE_PHOTO, so the next
        // result triggers the upload.
        Intent intent = null;
        switch (fromType) {
            case TAKE_PHOTO:
                //照相
                Bitmap bitmap = null;
                // The capture's rotation angle is read first. The decoded bitmap is then rotated
                // by that angle and saved back over HEAD_PATH before cropping.
                int degree = ImageUtils.readPictureDegree(HEAD_PATH);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes at a quarter of the width and height, which is one
                // sixteenth of the pixels; for example, 4000x3000 becomes 1000x750. RGB_565 stores
                // 2 bytes per pixel instead of 4.
                options.inSampleSize = 4;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                try {
                    bitmap = BitmapFactory.decodeFile(HEAD_PATH, options);
                } catch (OutOfMemoryError e) {
                    bitmap = null;
                }
                bitmap = ImageUtils.rotateBitmapByDegree(degree, bitmap);
                ImageUtils.saveBitmap(new File(HEAD_PATH), bitmap, 100);
                intent = new Intent("com.android.camera.action.CROP");
                // The crop's request code becomes CHOOSE_PHOTO, so finishing the crop leads to the
                // upload.
                fromType = CHOOSE_PHOTO;
                break;
            case CHOOSE_PHOTO:
                //图片
                intent = new Intent("android.intent.action.GET_CONTENT", null);
                break;
            // A picked image is cropped from its file URI and also reports back as CHOOSE_PHOTO.
            case CHOOSE_PHOTO_AFTER_KIKAT:
                //图片
                fromType = CHOOSE_PHOTO;
                intent = new Intent("com.android.camera.action.CROP");
                break;
            default:
                break;
        }
        // Requests a square 512x512 JPEG that is written to mPhotoUri rather than returned as
        // data. This way a picked image also ends up at HEAD_PATH for the upload.
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        // aspectX,aspectY是宽高的比例
        //这里设置的是正方形（长宽比为1:1)
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置要裁剪的宽高
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        // Output always goes to mPhotoUri, even in the camera case, where the source is that same
        // file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        intent.putExtra("return-data", false);
        // 输出图片的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection 无面部检查
        ((Activity) mContext).startActivityForResult(intent, fromType);
    }

    public Uri getPhotoUri() {
        return mPhotoUri;
    }

    /**
     * Reads the saved user JSON from preferences. When it is empty, a LoginEvent is posted and
     * null is returned.
     */
    protected UserInfo getUserInfo() {
        String userjson = (String) com.raltazo.intell.commonlib.utils.PreferenceUtils
                .get("key_user_info", "");
        if (!com.raltazo.intell.commonlib.utils.StringUtils.isEmpty(userjson)) {
            return com.raltazo.intell.commonlib.utils.JsonUtils.fromJson2(userjson, UserInfo.class);
        } else {
            EventBus.getDefault().post(new LoginEvent());
            return null;
        }
    }

    /**
     * 在onActivityResult中，根据结果码处理不同的事件
     */
    public void hanldeResultCode(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, so the chain stops at whichever step the user
        // backed out of.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // A finished capture has been written to HEAD_PATH, and it goes on to rotation and
            // cropping.
            case TAKE_PHOTO:
                //拍照
                cropImageUri(TAKE_PHOTO);
                break;
            // A finished crop has written HEAD_PATH, so it is uploaded. A CacheEvent is posted as
            // soon as the upload starts, not when it completes.
            case CHOOSE_PHOTO:
                //图片
                uploadFile(HEAD_PATH);
                EventBus.getDefault().post(new CacheEvent());
                break;
            // The picker returns a content URI, which is resolved to a real file path and wrapped
            // as a file URI before cropping.
            case CHOOSE_PHOTO_AFTER_KIKAT:
                //图片
                String path = ImageUtils.getRealPathFromUri(mContext.getApplicationContext(), data.getData());
                Uri fileUfi = Uri.fromFile(new File(path));
                cropImageUri(fileUfi, CHOOSE_PHOTO_AFTER_KIKAT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The two action buttons start their permission request and then dismiss the dialog, and
        // cancel also dismisses it. Any other view id returns early and leaves the dialog open.
        switch (v.getId()) {
            case R.id.dialog_head_change_option_take_photo_btn://拍照
                new RxPermissions((Activity) mContext)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new CameraPermissionSubscriber(this));
                break;
            case R.id.dialog_head_change_option_choice_photo_btn:
                //选择本地相册
                new RxPermissions((Activity) mContext)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new GalleryPermissionSubscriber(this));
                break;
            case R.id.dialog_head_change_option_cancel_btn:
                //取消
                break;
            default:
                return;
        }
        mTakePhotoDialog.dismiss();
    }

    /**
     * Each call inflates a new options view and replaces mTakePhotoDialog with the new dialog.
     */
    public void takePhoto() {
        // 注册监听
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_head_change_options, null);
        contentView.findViewById(R.id.dialog_head_change_option_take_photo_btn)
                .setOnClickListener(this);
        contentView.findViewById(R.id.dialog_head_change_option_choice_photo_btn)
                .setOnClickListener(this);
        contentView.findViewById(R.id.dialog_head_change_option_cancel_btn)
                .setOnClickListener(this);
        mTakePhotoDialog = DialogHelper.show(mContext, contentView, Gravity.BOTTOM);
    }

    public void uploadFile(String filePath) {
        // The loading dialog times out after 10 * 1000 = 10000 ms. At that point
        // NetworkErrorCallback closes it if it is still showing.
        LoadingDialog.show(mContext, 10 * 1000, new NetworkErrorCallback(this));
        // The upload key is "babyAvatar:" followed by the baby id from the stored user info; for
        // example, id 42 gives "babyAvatar:42".
        RobotServiceImpl.getInstance().uploadFile("babyAvatar:" + getUserInfo().getBabyInfo().getId(), new File(filePath),
                new AvatarUploadCallback(this));
    }

    /**
     * Implemented by the host to receive the upload outcome. AvatarUploadCallback calls it right
     * after closing the loading dialog.
     */
    public interface UploadCallback {
        void uploadSuccess(UploadState data);

        void uploadFail(String errorTips);
    }
}
