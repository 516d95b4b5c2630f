/*
 * A screen subclass whose layout id is 0 and whose view setup does nothing.
 */
package com.raltazo.robot.ui.baby;

import com.raltazo.robot.common.UI;

public class BabyInfoActivity extends UI {

    @Override
    protected int getLayoutView() {
        return 0;
    }

    @Override
    protected void initView() {
    }
}
