/*
 * Opens the content tab of the main screen against a backend seeded by Family. From there it
 * follows a column's album and its see-all link into the album grid screen. setUp and tearDown
 * start and stop a fresh server around every test.
 */
package com.raltazo.robot.ui.index;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.raltazo.robot.MainActivity;
import com.raltazo.robot.entity.IndexMenu;
import com.raltazo.robot.ui.album.AlbumDetailActivity;
import com.raltazo.robot.ui.index.album.AlbumListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The content tab of the main screen: the backend's columns with their albums, opening an album
 * and a column's full album grid.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    RobotCloudServer server;

    @Before
    public void setUp() {
        server = new Family(true).server;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void columnsOpenAnAlbumAndTheirFullGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs posts work to the main looper, so the looper is idled before the list is
        // read.
        main.findViewById(R.id.tab_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView rows = (RecyclerView) main.findViewById(R.id.index_rv);
        // The seeded backend holds two columns, so the list is complete at two rows; row 0 is the
        // stories column.
        Backend.idleUntil(() -> rows.getChildCount() == 2);
        RecyclerView.ViewHolder stories = rows.findViewHolderForAdapterPosition(0);
        assertEquals("精选故事", ((TextView) stories.itemView.findViewById(R.id.category_tv)).getText().toString());

        // Each row nests its own list of albums; child 1 is expected to carry album id 102 and its
        // title.
        RecyclerView albums = stories.itemView.findViewById(R.id.main_view);
        albums.getChildAt(1).performClick();
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("102", album.getStringExtra(AlbumDetailActivity.ALBUMID));
        assertEquals("成语故事", album.getStringExtra(AlbumDetailActivity.ALBUM_TITLE));

        stories.itemView.findViewById(R.id.see_all_tv).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        // The see-all intent carries the whole column as a serializable IndexMenu rather than just
        // its name.
        assertEquals("精选故事", ((IndexMenu) all.getSerializableExtra(AlbumListActivity.CATEGORY)).getName());
        // The grid screen is built from that same intent and loads the column's albums; its first
        // cell opens album 101.
        AlbumListActivity list = Robolectric.buildActivity(AlbumListActivity.class, all).setup().get();
        final GridView grid = (GridView) list.findViewById(R.id.album_gv);
        Backend.idleUntil(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);
        assertEquals("101", shadowOf(list).getNextStartedActivity().getStringExtra(AlbumDetailActivity.ALBUMID));
    }
}
