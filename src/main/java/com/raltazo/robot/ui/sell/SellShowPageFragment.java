/*
 * Shows one sell category's question titles as a list. Tapping a row takes the answer at the same
 * position, fills it into a TTS JSON template and sends it through ApConnectManager, then shows a
 * confirmation toast. The category arrives as a serialized SellBean in the fragment arguments,
 * placed there by newInstance.
 */
package com.raltazo.robot.ui.sell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.AssetUtils;
import com.raltazo.intell.commonlib.utils.ContextUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.HelpTalkTemplate;
import com.raltazo.robot.connect.ApConnectManager;
import com.raltazo.robot.entity.SellBean;

public class SellShowPageFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String DATA = "data";

    ListView mListView;
    SellListAdapter mAdapter;
    SellBean mSellBean;

    /**
     * Re-reads and parses tts_template.json on every call. It writes msg into the data entry at
     * index 2, blanks the text of the entry at index 1, and returns the result as JSON. The
     * template must contain at least three data entries.
     */
    private String initSendData(String msg) {
        HelpTalkTemplate talkTemplate;
        String talkStr = AssetUtils.readAssetFile(ContextUtils.getContext(), "tts_template.json");
        talkTemplate = JsonUtils.fromJson2(talkStr, HelpTalkTemplate.class);

        HelpTalkTemplate.ContentBean.DataBean templateText = talkTemplate
                .getContent().getData().get(2);
        templateText.getObject().setText(msg);
        HelpTalkTemplate.ContentBean.DataBean templateFlower = talkTemplate
                .getContent().getData().get(1);
        templateFlower.getObject().setText("");
        talkStr = JsonUtils.toJson(talkTemplate);
        return talkStr;
    }

    public static SellShowPageFragment newInstance(SellBean sellBean) {
        SellShowPageFragment fragment = new SellShowPageFragment();
        Bundle args = new Bundle();
        // Passing the bean through arguments lets it be restored when the framework recreates the
        // fragment.
        args.putSerializable(DATA, sellBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_show, container, false);
        if (getArguments() != null) {
            mSellBean = new SellBean();
            mSellBean = (SellBean) getArguments().getSerializable(DATA);
        }
        mListView = view.findViewById(R.id.list_view);
        // The adapter lists the titles, so row positions line up with the indices in getAnswer().
        mAdapter = new SellListAdapter(getContext(), R.layout.listview_item_sell_list, mSellBean.getTitle());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Titles and answers are added in pairs by the model, so a tapped position selects that
        // question's answer.
        String data = initSendData(mSellBean.getAnswer().get(position));
        ApConnectManager.getInstance().sendMessage(data);
        ToastUtils.show("发送成功");
    }
}
