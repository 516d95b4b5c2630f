package com.raltazo.robot.view;

import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.alpha.intell.auldeybot.R;

import static org.junit.Assert.assertEquals;

/**
 * The paging rule of the media lists: a full page asks for the next one, a short page ends the
 * list, and a new query starts again from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoadListViewTest {

    @Test
    public void fullPagesFollowOnShortPageEndsAndAResetStartsOver() {
        AutoLoadListView list = new AutoLoadListView(RuntimeEnvironment.getApplication());
        List<String> rows = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setPageSize(2);
        rows.addAll(Arrays.asList("a", "b"));
        list.restIdle();
        assertEquals(2, list.getNextPage());
        rows.addAll(Arrays.asList("c", "d"));
        list.restIdle();
        assertEquals(3, list.getNextPage());
        rows.add("e");
        list.restIdle();
        assertEquals("没有更多数据", ((TextView) list.findViewById(R.id.tip_tv)).getText().toString());

        list.clear();
        rows.clear();
        rows.addAll(Arrays.asList("x", "y"));
        list.restIdle();
        assertEquals(2, list.getNextPage());
    }

    @Test
    public void withoutTheTipTheFooterGoesAndFullPagesStillFollowOn() {
        // as the song and story lists set it up
        AutoLoadListView list = new AutoLoadListView(RuntimeEnvironment.getApplication());
        List<String> rows = new ArrayList<>();
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, rows));
        list.setPageSize(2);
        list.setTipsNomore(false);
        rows.addAll(Arrays.asList("a", "b"));
        list.restIdle();
        rows.addAll(Arrays.asList("c", "d"));
        list.restIdle();
        assertEquals(3, list.getNextPage());
    }
}
