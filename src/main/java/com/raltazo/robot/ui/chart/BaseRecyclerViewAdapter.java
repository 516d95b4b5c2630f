/*
 * An abstract RecyclerView adapter whose subclasses create the rows. It keeps the context and an
 * untyped item list that only grows.
 */
package com.raltazo.robot.ui.chart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list that grows at its end.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List datas = new ArrayList();

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public List getDatas() {
        return datas;
    }

    /**
     * Appends at the end and redraws every row, since notifyDataSetChanged does not say which
     * positions changed.
     */
    public void addDatas(List list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
