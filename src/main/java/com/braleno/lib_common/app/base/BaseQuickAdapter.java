/*
 * Single-layout RecyclerView adapter. onCreateViewHolder inflates mLayoutResId, wraps it through
 * createBaseViewHolder and attaches one click listener per row. onBindViewHolder hands each
 * element of mData to the subclass's convert. The adapter keeps the caller's list itself rather
 * than a copy, so edits made to that list from outside need a notify call before rows change.
 */
package com.braleno.lib_common.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器基类：子类只需在 convert 中填充条目
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(Context context, @LayoutRes int layoutResId, List<T> data) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    /** 填充一个条目 */
    protected abstract void convert(K holder, T item);

    /** 条目使用的 ViewHolder；默认即 BaseViewHolder */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // The unchecked cast fits only when K is BaseViewHolder itself; a subclass that declares a
        // holder subtype must override this to build that subtype.
        return (K) new BaseViewHolder(view);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        K holder = createBaseViewHolder(view);
        view.setOnClickListener(v -> {
            // The position and the listener are both read at click time, not when the row is
            // created, because holders are reused for other rows and setOnItemClickListener may be
            // called after rows exist; NO_POSITION (a row being removed or awaiting layout) is
            // ignored.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // The position must be a valid index into mData, which holds only while mData's size
        // matches what the adapter last notified.
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** 替换数据并刷新 */
    public void setData(List<T> data) {
        // A null list becomes an empty one so getItemCount never meets null; notifyDataSetChanged
        // rebinds every row because no diff is computed.
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
