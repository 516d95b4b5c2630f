/*
 * A UI screen whose layout id is 0 and whose view setup has an empty body.
 */
package com.raltazo.robot.ui.index.album;

import com.raltazo.robot.common.UI;

public class AlbumDetailListActivity extends UI {

    @Override
    protected int getLayoutView() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
