/*
 * Checks RelationActivity's input rules by calling its save handler directly. The test expects
 * three toasts: too long for 13 characters, one for a space, and one for empty text. It also
 * expects the screen to stay open.
 */
package com.raltazo.robot.ui.baby.relation;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.alpha.intell.auldeybot.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RelationActivityTest {

    @Test
    public void aRelationIsAtMostTwelvePlainCharactersAndNotEmpty() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RelationActivity.class).putExtra("relation", "其他");
        RelationActivity screen = Robolectric.buildActivity(RelationActivity.class, start).setup().get();
        EditText input = (EditText) screen.findViewById(R.id.et_baby_relation);
        // Thirteen characters, one over the twelve the test name allows.
        input.setText("一二三四五六七八九十一二三");
        screen.onSaveRelationClick();
        assertEquals("宝贝昵称超长", ShadowToast.getTextOfLatestToast());
        input.setText("爸 爸");
        screen.onSaveRelationClick();
        assertEquals("宝贝关系不能包含标点或空格", ShadowToast.getTextOfLatestToast());
        input.setText("");
        screen.onSaveRelationClick();
        assertEquals("宝贝关系不能为空", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs may close the screen.
        assertFalse(screen.isFinishing());
    }
}
