/*
 * Search screen: sets up the toolbar with visible set to false, sends the back button to navigate
 * up, expands the SearchView and lists popular searches under a text header. initView builds
 * albumList, wraps it in PopularSearchAdapter, fills it with ten Album entries and adds the header
 * before calling setAdapter. Pressing the keyboard's search action hides the soft keyboard and
 * passes the typed text to queryNewText.
 */
package com.raltazo.robot.ui.index.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.robot.bzcomponent.entity.AdBanner;
import com.raltazo.robot.bzcomponent.entity.Album;
import com.raltazo.robot.common.UI;

import java.util.ArrayList;
import java.util.List;

public class SearchIndexActivity extends UI implements SearchContract.View2,
        SearchView.OnQueryTextListener, TextView.OnEditorActionListener {

    @Bind(R.id.toolbar_back) ImageView toolbarBack;
    EditText editText;
    @Bind(R.id.search_bar) SearchView searchBar;
    SearchIndexAdapter mSearchAdapter;
    PopularSearchAdapter mPoplarAdapter;
    List<Album> albumList;
    @Bind(R.id.listview) ListView autoLoadListView;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_index_search;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.visible = false;
        setToolBar(R.id.toolbar, itemInfo);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigateUpClicked();
            }
        });

        // search_src_text is the text field inside the SearchView. Listening on it directly
        // catches the keyboard's search action.
        editText = (EditText) searchBar.findViewById(R.id.search_src_text);
        editText.setOnEditorActionListener(this);

        searchBar.setQueryHint("搜索更多内容");
        // Opens the SearchView as if it were expanded in an action bar, so the text field shows
        // without a tap.
        searchBar.onActionViewExpanded();
        searchBar.setOnQueryTextListener(this);

        albumList = new ArrayList<>();
        mPoplarAdapter = new PopularSearchAdapter(this, R.layout.item_search_popular, albumList);
        albumList.addAll(getTestAlbumList());
        // The header is added before setAdapter because ListView on platforms older than API 19
        // rejects headers added after an adapter is set.
        autoLoadListView.addHeaderView(getHeadView());

        autoLoadListView.setAdapter(mPoplarAdapter);


    }

    /**
     * Returns ten new Album objects that all carry the same fixed name.
     */
    private List<Album> getTestAlbumList() {
        List<Album> testAlbumList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Album album = new Album();
            album.setName("白雪公主");
            testAlbumList.add(album);
        }
        return testAlbumList;
    }

    /**
     * Builds the header in code: a RelativeLayout holding a full-width TextView that is 60 dp
     * tall, centred, with 20 sp text. The outer AbsListView params are the kind ListView needs for
     * a header row.
     */
    private View getHeadView() {

        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        RelativeLayout headView = new RelativeLayout(this);


        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) DimenUtils.dpToPx(this, 60));
        rp.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView tvTheme = new TextView(this);
        tvTheme.setTextColor(ContextCompat.getColor(this, R.color.app_front_666));
        tvTheme.setTextSize(20);
        tvTheme.setText("大家都在搜...");
        tvTheme.setLayoutParams(rp);

        headView.addView(tvTheme);
        headView.requestLayout();
        headView.setLayoutParams(layoutParams);
        return headView;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Returning false leaves the submitted query to SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        return false;
    }

    public void queryNewText(String query) {
        if (TextUtils.isEmpty(query)) {

        } else {

        }
    }


    @Override
    public void PopularSearchList(List<AdBanner.DataBean> poplarSearchList) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. Any other action returns false, so the editor keeps
        // its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the focused view's window token. HIDE_NOT_ALWAYS hides it
            // only if it was not forced open.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            queryNewText(editText.getText().toString());
            return true;
        }
        return false;
    }

}
