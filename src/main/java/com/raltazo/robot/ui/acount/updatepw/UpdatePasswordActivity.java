/*
 * Password-change screen that returns layout id 0 from getLayoutView and does no setup in
 * initView.
 */
package com.raltazo.robot.ui.acount.updatepw;

import com.raltazo.robot.common.UI;

//修改账户密码
public class UpdatePasswordActivity extends UI {

    @Override
    protected int getLayoutView() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
