/*
 * Grid adapter for the relation choices. convert paints each cell with its name and a highlighted
 * or normal background taken from the Relation's select flag, and getDefaultData supplies the
 * fixed list the activity shows.
 */
package com.raltazo.robot.ui.baby.relation;

import android.content.Context;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.entity.Relation;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝关系适配器
 */
public class RelationAdapter extends CommonAdapter<Relation> {


    /**
     * The list passed in is the one the adapter draws from; RelationActivity changes select flags
     * on it directly and then calls notifyDataSetChanged.
     */
    public RelationAdapter(Context context, int layoutId, List<Relation> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Relation relation, int position) {
        TextView tvRelation = (TextView) holder.getView(R.id.tv_relation);
        // The background follows isSelect, so flipping flags and notifying the adapter is enough
        // to move the highlight.
        tvRelation.setBackgroundResource(relation.isSelect() ? R.drawable.btn_quick_select_highlight : R.drawable.btn_quick_select_normal);
        tvRelation.setText(relation.getName());
    }

    public void setSingleSelect(int position) {
        List<Relation> datas = getDefaultData();
        datas.get(position).setSelect(true);
        notifyDataSetChanged();
    }


    /**
     * 获取默认关系列表
     */

    public static List<Relation> getDefaultData() {
        // Each call builds nine new Relation objects, so callers get independent selection state.
        // Order matters because RelationActivity treats the last position, key "other", as the
        // free-text choice.
        List<Relation> relationList = new ArrayList();

        Relation relation = new Relation();
        relation.name = "爸爸";
        relation.key = "dad";

        Relation relation1 = new Relation();
        relation1.name = "妈妈";
        relation1.key = "mom";

        Relation relation2 = new Relation();
        relation2.name = "爷爷";
        relation2.key = "grandpa";

        Relation relation3 = new Relation();
        relation3.name = "奶奶";
        relation3.key = "grandma";

        Relation relation4 = new Relation();
        relation4.key = "maternal_grandpa";
        relation4.name = "外公";


        Relation relation5 = new Relation();
        relation5.key = "maternal_grandma";
        relation5.name = "外婆";

        Relation relation6 = new Relation();
        relation6.key = "uncle";
        relation6.name = "叔叔";

        Relation relation7 = new Relation();
        relation7.key = "aunt";
        relation7.name = "阿姨";

        Relation relation8 = new Relation();
        relation8.key = "other";
        relation8.name = "其他";

        // Added in display order: parents, paternal grandparents, maternal grandparents, uncle,
        // aunt, then other.
        relationList.add(relation);
        relationList.add(relation1);
        relationList.add(relation2);
        relationList.add(relation3);
        relationList.add(relation4);
        relationList.add(relation5);
        relationList.add(relation6);
        relationList.add(relation7);
        relationList.add(relation8);
        return relationList;
    }

    public static String getAliasByRelation(String relation) {
        List<Relation> defaultData = new ArrayList<>();
        defaultData.addAll(getDefaultData());
        String alias = "";
        return alias;
    }
}
