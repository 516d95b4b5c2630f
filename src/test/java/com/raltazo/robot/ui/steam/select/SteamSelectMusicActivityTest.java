package com.raltazo.robot.ui.steam.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;

import com.raltazo.intell.commonlib.utils.SoundPlayer;
import com.raltazo.robot.entity.SteamRaw;
import com.raltazo.robot.ui.steam.SteamFamily;
import com.raltazo.robot.ui.steam.edit.SteamEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.alpha.intell.auldeybot.R;
import testsupport.Clicks;

@RunWith(RobolectricTestRunner.class)
public class SteamSelectMusicActivityTest {
    SteamFamily family;

    @Before
    public void setUp() {
        family = new SteamFamily();
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    @Test
    public void musicIsPreviewedAndTheConfirmedOneOpensTheEditor() {
        SteamFamily.playable(R.raw.steam_music_happy);
        SteamSelectMusicActivity activity = Robolectric.buildActivity(SteamSelectMusicActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("快乐的一天", ((SteamRaw) list.getAdapter().getItem(1)).getDesc());

        list.performItemClick(null, 1, 1);
        assertTrue(((SteamRaw) list.getAdapter().getItem(1)).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.right_tv).getVisibility());
        MediaPlayer player = ReflectionHelpers.getStaticField(SoundPlayer.class, "player");
        assertEquals(R.raw.steam_music_happy, shadowOf(player).getSourceResId());

        Clicks.tap(activity.findViewById(R.id.right_tv));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SteamEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("steam_music_happy", ((SteamRaw) edit.getSerializableExtra(SteamEditActivity.KEY_MUSIC)).getName());
        assertTrue(activity.isFinishing());
    }
}
