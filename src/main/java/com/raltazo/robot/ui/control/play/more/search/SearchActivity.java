/*
 * Search screen with two tabs backed by VoiceFragment and AlbumFragment in a ViewPager. Typed
 * text, the keyboard's search key, a page switch and the end of a swipe all funnel into
 * queryNewText, which picks the fragment from tabPos and falls back to a default keyword when the
 * text is empty. The floating button opens a volume panel whose actions go through
 * SearchPresenter, which reports success back through the three toast methods. initView must run
 * before any query, since it creates the fragments and the editText reference.
 */
package com.raltazo.robot.ui.control.play.more.search;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.config.ItemInfo;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.HandlerUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.ui.control.play.more.search.album.AlbumFragment;
import com.raltazo.robot.ui.control.play.more.search.voice.VoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 * <p/>
 */

public class SearchActivity extends UI implements SearchView.OnQueryTextListener, ViewPager.OnPageChangeListener,
        TextView.OnEditorActionListener, SearchContract.SearchContractView {

    @Bind(R.id.toolbar_back)
    ImageView toolbarBack;
    @Bind(com.facebook.stetho.R.id.search_bar)
    SearchView searchBar;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.vp_view)
    ViewPager vpView;
    /**
     * Not bound by ButterKnife; initView pulls it out of the SearchView so editor actions and the
     * current text can be read directly.
     */
    EditText editText;
    @Bind(R.id.iv_floating)
    ImageView floatingIv;
    List<TFragment> tFragmentList;
    /**
     * Index of the selected page: 0 sends queries to mVoiceFragmennt, any other value to
     * mAlbumFragment.
     */
    int tabPos = 0;
    VoiceFragment mVoiceFragmennt;
    AlbumFragment mAlbumFragment;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_search;
    }

    SearchPresenter mSearchPresenter;

    @Override
    protected void initView() {
        // 设置toolbar不可见
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.visible = false;
        setToolBar(R.id.toolbar, itemInfo);
        // 返回按钮
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigateUpClicked();
            }
        });
        // The inner text field is looked up so the keyboard's search key can be handled here,
        // because onQueryTextSubmit returns false without querying.
        editText = (EditText) searchBar.findViewById(com.facebook.stetho.R.id.search_src_text);
        editText.setOnEditorActionListener(this);

        // 设置提示语
        searchBar.setQueryHint("搜索更多内容");
        // 设置自动展开搜索框
        searchBar.onActionViewExpanded();

        searchBar.setOnQueryTextListener(this);
        mSearchPresenter = new SearchPresenter(this);


        mVoiceFragmennt = VoiceFragment.newInstance();
        mAlbumFragment = AlbumFragment.newInstance();

        // Order matters: position 0 must be the voice fragment and 1 the album fragment to match
        // the tabPos test in queryNewText.
        tFragmentList = new ArrayList<TFragment>();
        tFragmentList.add(mVoiceFragmennt);
        tFragmentList.add(mAlbumFragment);

        SearchPagerAdapter mSearchPagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), tFragmentList);
        vpView.setAdapter(mSearchPagerAdapter);
        vpView.setOnPageChangeListener(this);

        // 设置tab
        for (int i = 0; i < tFragmentList.size(); i++) {
            tabs.addTab(tabs.newTab());
        }
        tabs.setupWithViewPager(vpView);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        // 延迟1秒让搜索框获取焦点
        HandlerUtils.getInstance().postDelayed(new FocusSearchTask(this), 1000);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Only the search key is handled: it hides the soft keyboard, queries the current text
            // and returns true to consume the action; any other action returns false.
            case EditorInfo.IME_ACTION_SEARCH:
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // 关闭软键盘
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                queryNewText(editText.getText().toString());
                return true;
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Queries on every text change, so clearing the field triggers a search for the default
        // keyword.
        queryNewText(s);
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The new tab is stored first so queryNewText targets the page just selected; an empty
        // field skips the query here.
        tabPos = position;
        String newText = editText.getText().toString();
        if (!TextUtils.isEmpty(newText)) {
            queryNewText(newText);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 滑动完成
        if (state == 0) {
            queryNewText(editText.getText().toString());
        }
        // 滑动时触发焦点和软键盘隐藏
        vpView.requestFocus();
        showKeyboard(false);
    }

    @Override
    public void onVolumnUpSuccess() {
        ToastUtils.showWithIcon("音量已增加", R.drawable.volume_add);
    }

    @Override
    public void onVolumnDownSuccess() {
        ToastUtils.showWithIcon("音量已减小", R.drawable.volume_less);
    }

    @Override
    public void onVolumnMuteSuccess() {
        ToastUtils.show("已静音");
    }

    /**
     * 按当前tab查询，关键字为空时使用默认关键字
     */
    public void queryNewText(String newText) {
        // For example, an empty field with tabPos 1 calls mAlbumFragment.queryAlbums with the
        // default keyword.
        if (TextUtils.isEmpty(newText)) {
            newText = "童话";
        }
        if (tabPos == 0) {
            mVoiceFragmennt.queryTracks(newText);
        } else {
            mAlbumFragment.queryAlbums(newText);
        }
    }

    @OnClick(R.id.iv_floating)
    public void floatingBtnClick() {
        String userGuid = getUserGuid();
        String robotSerialNo = getRobotSerialNo();
        // The callback captures the user GUID and robot serial number as they are now, so later
        // panel actions use these values.
        addFloatingButtonClick(floatingIv, new FloatingVolumeCallback(this, userGuid, robotSerialNo));
        editText.clearFocus();
        vpView.requestFocus();
    }
}
