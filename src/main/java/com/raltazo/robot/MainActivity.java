/*
 * Runs the main screen. initView titles the toolbar with the app name and wires the tab RadioGroup
 * so that each checked id swaps in its fragment. It then selects the device tab and, when launched
 * with the ad action, opens the ad link in a web page. Last, it asks the backend about this app's
 * version and leaves the reply to VersionCallback. The options menu opens the account page only
 * for a known user; the robot and about pages open unconditionally.
 */
package com.raltazo.robot;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import app.net.config.ItemInfo;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.AppUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.ui.about.AboutActivity;
import com.raltazo.robot.ui.acount.MyAccountActivity;
import com.raltazo.robot.ui.devices.DeviceFragment;
import com.raltazo.robot.ui.discover.DiscoverFragment;
import com.raltazo.robot.ui.index.IndexFragment;
import com.raltazo.robot.ui.robot.MyRobotActivity;
import com.raltazo.robot.ui.shopmall.ShopMallFragment;

/**
 * The main screen: the tabs in fragment_container, the account, robot and about pages in the
 * menu, the ad page from the splash, and the app update check.
 */
public class MainActivity extends UI {

    @Override
    protected int getLayoutView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = getString(R.string.app_name);
        item.visible = false;
        setToolBar(R.id.toolbar, item);

        // The listener must be set before the first check below, or the first page would never be
        // swapped in.
        RadioGroup tabs = findView(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves the shown fragment unchanged.
                switch (checkedId) {
                    case R.id.tab_device:
                        switchContent(DeviceFragment.newInstance());
                        break;
                    case R.id.tab_content:
                        switchContent(IndexFragment.newInstance());
                        break;
                    case R.id.tab_discover:
                        switchContent(DiscoverFragment.newInstance());
                        break;
                    case R.id.tab_shop:
                        switchContent(ShopMallFragment.newInstance());
                        break;
                }
            }
        });
        // Checking a tab after the listener is in place fires onCheckedChanged, so the device
        // fragment is the first page shown.
        tabs.check(R.id.tab_device);

        // Only a launch intent carrying this action opens the web page; its AdvertiseWebData extra
        // becomes the page URL and may be null if absent.
        if ("AdvertiseWebAction".equals(getIntent().getAction())) {
            Intent intent = new Intent(this, DefaultWebActivity.class);
            intent.putExtra(DefaultWebActivity.URL, getIntent().getStringExtra("AdvertiseWebData"));
            startActivity(intent);
        }

        // Sends the package name and the installed version name; the callback keeps this activity
        // so it can show the update dialog later.
        RobotServiceImpl.getInstance().getVersion(getPackageName(), AppUtils.getVersionName(this), new VersionCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_account:
                // When getUserInfo returns null, the item is still consumed but nothing opens.
                UserInfo user = getUserInfo();
                if (user != null) {
                    Intent intent = new Intent(this, MyAccountActivity.class);
                    intent.putExtra("user", user);
                    startActivity(intent);
                }
                return true;
            case R.id.menu_robot:
                startActivity(new Intent(this, MyRobotActivity.class));
                return true;
            case R.id.menu_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
        }
        // Ids not handled above fall through to the base class.
        return super.onOptionsItemSelected(item);
    }
}
