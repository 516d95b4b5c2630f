package com.raltazo.robot.ui.steam.edit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltazo.robot.bzcomponent.entity.SteamCreate;
import com.raltazo.robot.ui.steam.edit.view.SteamEditView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import cn.alpha.intell.auldeybot.R;
import testsupport.Clicks;

/** The editor opened as its starters open it, laid out, with its timeline cells and palette rows. */
class EditScreen {
    final SteamEditActivity activity;

    /**
     * `extra` and `value` are what the editor's starters put in the intent, such as KEY_MUSIC or
     * KEY_DATABEAN.
     */
    EditScreen(String extra, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SteamEditActivity.class);
        intent.putExtra(extra, value);
        activity = Robolectric.buildActivity(SteamEditActivity.class, intent).setup().get();
        // The saved steps are applied one second after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static EditScreen withMusic(String name) {
        return new EditScreen(SteamEditActivity.KEY_MUSIC, SteamRepository.getInstance().getByName(name).clone());
    }

    SteamEditView timeline() {
        return (SteamEditView) activity.findViewById(R.id.steam_view);
    }

    View cell(int index) {
        // Child index equals cell index, at 32 cells a row, so the timeline holds nothing but
        // cells.
        return timeline().getChildAt(index);
    }

    SteamEditView.CellHolder holder(int index) {
        return (SteamEditView.CellHolder) cell(index).getTag();
    }

    /** Row position of the palette of the given category button (drag_action_iv, ...). */
    View palette(int categoryButton, int position) {
        // The palette list is shared, and the category button fills it with that category's rows.
        // getChildAt returns null for a row not laid out.
        Clicks.tap(activity.findViewById(categoryButton));
        return ((RecyclerView) activity.findViewById(R.id.recyle_view)).getChildAt(position);
    }

    List<SteamCreate.DirectivesBean> directives() {
        // Directives come back with the placed blocks first and Music after them.
        return timeline().generateTemplateJson("作品", "ZN322311").getDirectives();
    }
}
