/*
 * Feeds a RecyclerView with rows inflated from item_income_ing_list. The row count follows mData,
 * but each row's text is its position, not the stored string.
 */
package com.braleno.taxidriver.mvp.main.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.taxidriver.R;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterDemo extends RecyclerView.Adapter<RecycleAdapterDemo.MyViewHolder> {

    List<String> mData = new ArrayList<>();

    @Override
    public RecycleAdapterDemo.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false to inflate lets the RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_income_ing_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecycleAdapterDemo.MyViewHolder myViewHolder, int i) {
        myViewHolder.tv_create_time.setText("Index:" + i);
    }

    /**
     * Appends instead of replacing, then redraws every row. An empty list still triggers the full
     * refresh.
     */
    public void addData(List<String> mDatas) {
        mData.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_create_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The TextView is found once per holder and reused on every bind.
            tv_create_time = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }
}
