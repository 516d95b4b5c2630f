/*
 * Screen where the user picks or types how they relate to a baby, then saves it. initView reads
 * the starting relation and an optional BabyInfo from the intent, pre-fills the input, and builds
 * the grid from RelationAdapter's default list. Tapping a grid cell copies that relation's name
 * into the input. Saving checks the text, then either asks RelationPresenter to update the server
 * record when a BabyInfo was passed, or just posts a RelationEvent and closes; the presenter
 * reports back through onUpdateSuccess or onUpdateFail.
 */
package com.raltazo.robot.ui.baby.relation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.entity.Relation;
import com.raltazo.robot.entity.RelationEvent;
import com.raltazo.robot.utils.NameValidator;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 宝贝关系  编辑视图
 */
public class RelationActivity extends UI implements AdapterView.OnItemClickListener, RelationContract.View2 {
    public static final String REALTIONN = "relation";
    public static final String BABY_INFO = "baby_info";
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.et_baby_relation)
    EditText etBabyRelation;
    @Bind(R.id.relation_gv)
    GridView relationGv;
    List<Relation> relationList;
    RelationAdapter relationAdapter;
    RelationPresenter mRelationPresenter;
    String mSelectRelation;
    String originRelation;
    BabyInfo mBabyInfo;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_relation;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "宝贝关系";
        setToolBar(R.id.toolbar, itemInfo);
        // The save text starts disabled. The watcher added by watchRelationInput enables it on a
        // text change, and the pre-fill below runs before that watcher exists, so merely opening
        // the screen leaves saving off.
        rightTv.setEnabled(false);
        originRelation = getIntent().getStringExtra(REALTIONN);
        mBabyInfo = (BabyInfo) getIntent().getSerializableExtra(BABY_INFO);
        if (mBabyInfo != null) {
            mBabyInfo.getCtx().setReadable_relation(originRelation);
        }

        // The catch-all value "其他" is not shown as text, so the input opens empty in that case.
        if (!originRelation.equals("其他")) {
            etBabyRelation.setText(originRelation);
        }

        etBabyRelation.setSelection(etBabyRelation.length());
        mRelationPresenter = new RelationPresenter(this);
        mRelationPresenter.watchRelationInput();
        relationList = RelationAdapter.getDefaultData();
        relationAdapter = new RelationAdapter(this, R.layout.gridview_item_relation, relationList);
        relationGv.setAdapter(relationAdapter);
        relationGv.setOnItemClickListener(this);
    }

    @OnClick({R.id.right_tv})
    public void onSaveRelationClick() {
        String nickName = etBabyRelation.getText().toString();
        String msg = "";
        // Checks run in order: more than 12 characters, then NameValidator, then emptiness. For
        // example, "爸爸" (2 characters), if NameValidator accepts it, goes to the presenter when a
        // BabyInfo exists; otherwise it is broadcast and the screen closes. Any failure leaves a
        // message that is toasted at the end.
        if (nickName.length() > 12) {
            msg = "宝贝昵称超长";
        } else if (NameValidator.isValid(nickName)) {
            if (!StringUtils.isEmpty(nickName) && mBabyInfo != null) {
                mRelationPresenter.saveRelation();
            } else if (!StringUtils.isEmpty(nickName)) {
                EventBus.getDefault().post(new RelationEvent(nickName));
                finish();
            } else {
                msg = "宝贝关系不能为空";
            }
        } else {
            msg = "宝贝关系不能包含标点或空格";
        }
        if (!msg.isEmpty()) {
            ToastUtils.show(msg);
        }
    }


    @Override
    public EditText getRelationEditText() {
        return etBabyRelation;
    }

    @Override
    public TextView getRightTextView() {
        return rightTv;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (Relation relation : relationList) {
            relation.setSelect(false);
        }
        // Clearing every flag first keeps exactly one cell highlighted; the adapter redraws from
        // these same list objects.
        mSelectRelation = relationList.get(position).getKey();

        relationList.get(position).setSelect(true);
        relationAdapter.notifyDataSetChanged();

        etBabyRelation.setText(relationList.get(position).getName());
        etBabyRelation.setSelection(etBabyRelation.getText().length());
        // The last default entry is the catch-all "其他". Instead of showing its name, the input is
        // cleared, given a prompt hint and focused with the keyboard so a custom relation can be
        // typed.
        if (position == relationList.size() - 1) {
            etBabyRelation.setText("");
            etBabyRelation.setHint("请输入与宝贝的关系");
            showKeyboardDelayed(etBabyRelation);
        }
    }

    @Override
    public BabyInfo getBabyInfo() {
        return mBabyInfo;
    }

    @Override
    public void onUpdateSuccess(String relation) {
        EventBus.getDefault().post(new RefreshUserEvent());
        EventBus.getDefault().post(new RelationEvent(relation));
        finish();
    }

    @Override
    public void onUpdateFail() {
        ToastUtils.show("更新失败，请重试");
    }
}
