/*
 * Checks how the editor's timeline places, moves and removes blocks, with a new SteamFamily and
 * the happy tune opened in EditScreen for each test. Blocks are dropped through SteamFamily.drop.
 * Results are read from cell visibility, each cell holder's duration and resource, and the
 * directives the timeline generates. In these cases the tune shows as a Music directive after the
 * placed blocks.
 */
package com.raltazo.robot.ui.steam.edit;

import static com.raltazo.robot.ui.steam.SteamFamily.drop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raltazo.robot.bzcomponent.entity.SteamCreate;
import com.raltazo.robot.ui.steam.SteamFamily;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.alpha.intell.auldeybot.R;

/** Timeline of a 30 s tune: 32 columns a row, rows action (0-31), face (32-63), sound (64-95). */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    SteamFamily family;
    EditScreen screen;

    @Before
    public void setUp() {
        family = new SteamFamily();
        screen = EditScreen.withMusic("steam_music_happy");
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    /**
     * Action palette row 0, a block two columns wide.
     */
    View wave() {
        return screen.palette(R.id.drag_action_iv, 0);
    }

    @Test
    public void aBlockIsCentredOnTheHoveredCellAndCoversItsColumns() {
        // Action palette row 1 is three columns wide. Dropped on cell 5 it starts at cell 4 so
        // that cell 5 is its centre, and it hides cells 5 and 6. The directive's delay is the
        // start column, 4.
        drop(screen.cell(5), screen.palette(R.id.drag_action_iv, 1));
        assertEquals(3, screen.holder(4).duration);
        assertEquals(View.GONE, screen.cell(5).getVisibility());
        assertEquals(View.GONE, screen.cell(6).getVisibility());
        List<SteamCreate.DirectivesBean> directives = screen.directives();
        assertEquals("Motion", directives.get(0).getDomain());
        assertEquals(4, directives.get(0).getDelay());
        assertEquals("nod.hts", directives.get(0).getObject().getMotions().get(0));
        assertEquals("Music", directives.get(1).getDomain());
    }

    @Test
    public void blocksMayEndOnTheLastColumnOfEachRow() {
        // A block dropped near a row's end is shifted so its last column stays in that row. Cell
        // 31 gives a block on 30-31 and cell 95 one on 94-95, while cell 62 keeps its start
        // because 62-63 already fits.
        drop(screen.cell(31), wave());
        drop(screen.cell(62), screen.palette(R.id.drag_express_iv, 0));
        drop(screen.cell(95), screen.palette(R.id.drag_sound_iv, 1));
        assertEquals(2, screen.holder(30).duration);
        assertEquals(2, screen.holder(62).duration);
        assertEquals(2, screen.holder(94).duration);
        assertEquals(View.GONE, screen.cell(95).getVisibility());
    }

    @Test
    public void blocksStayInTheirRowAndOffTakenCells() {
        // Cell 40 is in the face row, so an action block dropped there is refused and resource
        // stays 0.
        drop(screen.cell(40), wave());
        drop(screen.cell(5), wave());
        // The three-wide block on cell 6 would cover cells 5 to 7 and overlap the wave on 5-6. It
        // is refused, so only the wave and the tune produce directives.
        drop(screen.cell(6), screen.palette(R.id.drag_action_iv, 1));
        assertEquals(0, screen.holder(40).resource);
        assertEquals(0, screen.holder(4).resource);
        assertEquals(2, screen.holder(5).duration);
        assertEquals(2, screen.directives().size());
    }

    @Test
    public void aPlacedBlockMovesToAnotherCell() {
        drop(screen.cell(5), wave());
        View placed = screen.cell(5);
        // A long click starts the move, and the same view is then dropped as the dragged item.
        assertTrue(placed.performLongClick());
        drop(screen.cell(10), placed);
        // The old cell is cleared, its hidden neighbour shows again, and the directive's delay
        // follows the block to 10.
        assertEquals(0, screen.holder(5).resource);
        assertEquals(View.VISIBLE, screen.cell(6).getVisibility());
        assertEquals(2, screen.holder(10).duration);
        assertEquals(10, screen.directives().get(0).getDelay());
    }

    @Test
    public void aBlockDroppedOnTheBinIsRemoved() {
        drop(screen.cell(5), wave());
        View placed = screen.cell(5);
        placed.performLongClick();
        // Dropping on delete_rl removes the block, leaving the tune's Music directive as the only
        // one.
        drop(screen.activity.findViewById(R.id.delete_rl), placed);
        assertEquals(0, screen.holder(5).resource);
        assertEquals(View.VISIBLE, screen.cell(6).getVisibility());
        assertEquals("Music", screen.directives().get(0).getDomain());
    }
}
