/*
 * Shows the agreement and privacy pages in the in-app browser and records acceptance. Only
 * accepting stores the flag; declining just closes and leaves it unset. The isFirstLaunch extra
 * decides whether accepting also goes on to the next screen.
 */
package com.raltazo.robot.ui.protocol;

import android.content.Intent;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.common.AccountStore;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.ui.splash.NewUserRouterActivity;

/**
 * User agreement and privacy policy, shown until the user accepts them. Accepting stores
 * "key_protocal_agress" and, on first launch, goes on as the splash screen would have.
 */
public class ProtocolActivity extends UI {

    @Override
    protected int getLayoutView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        findView(R.id.agreement_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage("https://www.robot-app.example/agreement.html");
            }
        });
        findView(R.id.privacy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage("https://www.robot-app.example/privacy.html");
            }
        });
        findView(R.id.agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.put("key_protocal_agress", true);
                // Without the extra (false by default), accepting only closes this screen and
                // returns to whatever opened it.
                if (getIntent().getBooleanExtra("isFirstLaunch", false)) {
                    // A stored login goes straight to the main screen; otherwise the new-user
                    // router opens.
                    Class<?> next = AccountStore.isLoggedIn() ? MainActivity.class : NewUserRouterActivity.class;
                    startActivity(new Intent(ProtocolActivity.this, next));
                }
                // Runs in both cases, so this screen leaves the back stack once accepted.
                finish();
            }
        });
        findView(R.id.disagree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without storing the flag.
                finish();
            }
        });
    }

    private void openPage(String url) {
        // Both links open in DefaultWebActivity, which gets the address under its URL key.
        Intent intent = new Intent(this, DefaultWebActivity.class);
        intent.putExtra(DefaultWebActivity.URL, url);
        startActivity(intent);
    }
}
