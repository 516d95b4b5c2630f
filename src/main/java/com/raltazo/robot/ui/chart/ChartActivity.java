/*
 * Shows a chat history as a RecyclerView with a reversed vertical layout, so adapter position 0,
 * the newest message, sits at the bottom. It loads pages two ways, and both go through
 * RobotServiceImpl.getAiMessages with the first baby's guid and PAGE_NUM. Scrolling to the oldest
 * item fetches an older page, with the id of the last adapter item as cursor, through
 * HistoryLoadCallback. A handler poll that starts in onResume and repeats every 10000 ms fetches
 * the newest page with a null cursor through PollCallback, which merges it in processNewAiMsg. The
 * loading flag is shared by both paths and keeps a scroll from starting a second history load.
 */
package com.raltazo.robot.ui.chart;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.MainHandler;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.view.SpinView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartActivity extends UI {

    RecyclerView msg_list;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Set in initView to the same object as mLinearLayoutManager, read back from the list.
     */
    LinearLayoutManager layoutManager;

    UserInfo userInfo;

    private final static int TYPE_STATUS = 0;
    private final static int TYPE_RCV_MSG = 1;
    /**
     * Top pixel offset of the first attached child, recorded when a poll result is merged.
     */
    private int lastOffset;
    /**
     * Adapter position of the first attached child at merge time; ScrollToLastPositionTask scrolls
     * to this value plus one.
     */
    int lastPosition;

    SpinView sv_loading;

    AiMsgAdapter mAiMsgAdapter;
    boolean loading = false;
    /**
     * Cursor for older pages; getData sets it to the last adapter item's id, and LoadSuccessTask
     * compares a page's first id against it.
     */
    String lastId = null;
    private boolean needBind = false;
    private int PAGE_NUM = 20;

    /**
     * Built on the thread that constructs the activity, so poll requests start on that thread's
     * looper; onDestroy removes pending messages and nulls this field, which the poll callbacks
     * check before re-arming.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TYPE_RCV_MSG) {
                manualRcvAiMsg();
            }
        }
    };

    private void bindEvent() {
        msg_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //最后一个可见的ITEM
                int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                //第一个可见的位置
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = mLinearLayoutManager.getChildCount();

                //停止滑动时检测当前位置
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAiMsgAdapter.getItemCount() - 1) {
                    if(!loading){
                        getData(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void getData(boolean refresh) {
        sv_loading.setVisibility(View.VISIBLE);
        loading = true;
        if(mAiMsgAdapter.getItemCount() > 0){
            AiMessageBean aiMessageBean = (AiMessageBean)(mAiMsgAdapter.getDatas().get(mAiMsgAdapter.getItemCount() - 1));
            if(aiMessageBean != null){
                lastId = aiMessageBean.getId();
            }
        }
        // Falls back to "0" when the user has no babies; otherwise the first baby's guid is used.
        String babyId = "0";
        if (userInfo.getBabies().getData().size() > 0) {
            babyId = userInfo.getBabies().getData().get(0).getGuid();
        }

        // The refresh flag travels with the callback so only the first load scrolls to the bottom
        // afterwards.
        RobotServiceImpl.getInstance().getAiMessages(babyId,PAGE_NUM,lastId,RobotSettings.getRobotType(),new HistoryLoadCallback(this,refresh));
    }

    private void manualRcvAiMsg() {
        String babyId = "0";
        if (userInfo.getBabies().getData().size() > 0) {
            babyId = userInfo.getBabies().getData().get(0).getGuid();
        }
        loading = true;
        // A null cursor asks for the newest page rather than one older than lastId.
        RobotServiceImpl.getInstance().getAiMessages(babyId,PAGE_NUM,null,RobotSettings.getRobotType(),new PollCallback(this));
    }

    /**
     * Merges a polled page into the list by id, inserting unseen messages at the start, the
     * bottom of the reversed list, in the page's newest-first order.
     */
    final void processNewAiMsg(List<AiMessageBean> sList) {

        List<AiMessageBean> datas = mAiMsgAdapter.getDatas();
        boolean notify = false;
        int inserted = 0;
        int size = datas.size();
        // Captures where the list stands before inserting, so the scroll task can choose between
        // following new messages and keeping the view near its old place.
        View topView = layoutManager.getChildAt(0);
        // the list has no child views while it is still empty
        if (topView != null) {
            lastOffset = topView.getTop();
            lastPosition = layoutManager.getPosition(topView);
        }
        LogUtils.log("zhijin lastPosition:" + lastPosition);
        if (datas != null && size > 0) {
            Map<String, AiMessageBean> map = new HashMap<>(size);


            for (AiMessageBean messageBean : datas) {
                map.put(messageBean.getId(), messageBean);
            }

            for (AiMessageBean bean : sList) {
                LogUtils.log("zhijin bean.getQueryTime()" + bean.getQueryTime());
                if (map.get(bean.getId()) == null) {
                    // inserted counts up from 0, so for list [c,b,a] and page [e,d,c] the result
                    // is [e,d,c,b,a], and c is skipped as a duplicate.
                    datas.add(inserted++, bean);
                    notify = true;
                }
            }
        } else {
            // An empty list takes the whole page as-is with no notify or scroll here.
            mAiMsgAdapter.addDatas(sList);
        }
        if (notify) {
            mAiMsgAdapter.notifyDataSetChanged();

            // Position 0 means the newest message was showing, so the view follows to the bottom;
            // otherwise it jumps back near the old position, in both cases after 500 ms.
            if(lastPosition == 0){
                MainHandler.getInstance().postDelayed(new ScrollToBottomTask(this), 500);
            } else {
                MainHandler.getInstance().postDelayed(new ScrollToLastPositionTask(this), 500);
            }
        }

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_chart;
    }

    @Override
    protected void initView() {
        ItemInfo info = new ItemInfo();
        info.title = "宝贝说了啥";
        setToolBar(R.id.toolbar, info);
        LogUtils.log("zhijin ChartActivity");
        Intent intent = getIntent();
        if (intent.getBooleanExtra("need_bind", false)){
            needBind = true;
        }

        // The bind prompt appears only when the robot type equals this fixed code and the caller
        // passed need_bind true.
        if(RobotSettings.getRobotType().equals("ZN322331") && needBind){
            Intent bindIntent = new Intent(ChartActivity.this, BindSoundBoxActivity.class);
            bindIntent.putExtra("robot_type",RobotSettings.getRobotType());
            showBindTip(ChartActivity.this,bindIntent);
        }
        sv_loading = (SpinView)findViewById(R.id.sv_loading);
        msg_list = (RecyclerView) findViewById(R.id.msg_list);
        userInfo = getUserInfo();
        mAiMsgAdapter = new AiMsgAdapter(this);
        mAiMsgAdapter.setUserBean(userInfo);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);

        msg_list.setLayoutManager(mLinearLayoutManager);
        msg_list.setAdapter(mAiMsgAdapter);
        layoutManager = (LinearLayoutManager) msg_list.getLayoutManager();

        // Must run after the adapter and spinner are set up, because getData reads both.
        getData(true);

        bindEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(TYPE_RCV_MSG);
        mHandler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the poll loop; each later round is scheduled by PollCallback or
        // PollResumeFailTask after the previous request ends.
        mHandler.sendEmptyMessageDelayed(TYPE_RCV_MSG, 10000);
    }
}
