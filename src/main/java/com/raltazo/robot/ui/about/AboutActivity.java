/*
 * About screen. It shows the version label and opens an app store search for rating. It also opens
 * the privacy and agreement pages in DefaultWebActivity and shows a WeChat dialog. The dialog
 * works in two steps: the first tap on its tip saves a bundled QR code image and relabels the
 * dialog, and the second tap launches WeChat if it is installed. The dialog's views are kept in
 * fields that each wechatClick call overwrites with views from a freshly inflated layout.
 */
package com.raltazo.robot.ui.about;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.config.ItemInfo;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.AppUtils;
import com.raltazo.intell.commonlib.utils.ImageUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.common.view.DialogHelper;
import com.raltazo.robot.entity.CacheEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class AboutActivity extends UI {
    public final static String PICTURE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
            "dearxy";

    @Bind(R.id.version_tv)
    TextView versionTv;
    /**
     * These fields are reassigned on each wechatClick. The tip listener reads them through the
     * activity, so they always point at the most recently inflated dialog.
     */
    AlertDialog mWechatDialog;
    TextView tipsTv;
    ImageView wechatIv;
    TextView imageTitle;
    TextView wechatTitle;

    /**
     * Scans every installed package for the WeChat package name. It returns false when the list is
     * null or holds no match.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_about;
    }

    @OnClick(R.id.ll_pingfen)
    public void goPingfengClick() {
        //调用Android应用市场
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // If no app handles the market scheme, startActivity throws ActivityNotFoundException,
            // which the catch turns into a toast.
            intent.setData(Uri.parse("market://search?q=乐迪智能"));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "关于我们";
        setToolBar(R.id.toolbar, item);

        String version = AppUtils.getVersionName(this);
        // The label is the fixed name followed by V and the version, so version 2.1 shows the name
        // then "V2.1".
        versionTv.setText("乐迪智能V" + version);
    }


    public void startWeixinApp() {
        Intent intent = new Intent();
        // Targets WeChat's launcher activity directly. startActivity throws if that component is
        // absent, which is why the dialog checks isWeixinAvilible first.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK starts WeChat in its own task rather than on top of this activity's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    @OnClick(R.id.user_private)
    public void userPrivateClick() {
        Intent i = new Intent(this, DefaultWebActivity.class);
        // The page is handed to DefaultWebActivity under the "url" extra; the agreement click
        // below does the same.
        i.putExtra("url", "https://www.robot-app.example/privacy.html");
        startActivity(i);
    }

    @OnClick(R.id.ll_userprotcel)
    public void userProtocelClick() {
        Intent i = new Intent(this, DefaultWebActivity.class);
        i.putExtra("url", "https://www.robot-app.example/agreement.html");
        startActivity(i);
    }

    @OnClick(R.id.ll_wechat)
    public void wechatClick() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_wechat, null);
        tipsTv = (TextView) contentView.findViewById(R.id.tv_save_wechat);
        wechatIv = (ImageView) contentView.findViewById(R.id.iv_wechat);
        imageTitle = (TextView) contentView.findViewById(R.id.wechat_tv_tips);
        wechatTitle = (TextView) contentView.findViewById(R.id.wechat_title);

        tipsTv.setOnClickListener(new View.OnClickListener() {
            // saved belongs to this listener instance, so each newly opened dialog starts again at
            // the save step.
            boolean saved = false;

            @Override
            public void onClick(View view) {
                if (saved) {
                    if (isWeixinAvilible(mActivtiy)) {
                        startWeixinApp();
                    }
                } else {
                    // The first tap decodes the bundled QR code, saves it through ImageUtils, and
                    // then switches the texts and image so the next tap offers to open WeChat.
                    ImageUtils.saveImage(mActivtiy, BitmapFactory.decodeResource(mActivtiy.getResources(), R.drawable.img_code));
                    tipsTv.setText("打开微信");
                    imageTitle.setText("微信扫一扫->相册->选择二维码");
                    wechatTitle.setText("保存成功");

                    wechatIv.setImageResource(R.drawable.img_wechat);
                    saved = true;
                    EventBus.getDefault().post(new CacheEvent());
                }
            }
        });
        // Each click inflates and shows a new dialog, and mWechatDialog is replaced with it.
        mWechatDialog = DialogHelper.showDialog(this, contentView,
                Gravity.CENTER);
    }
}
