/*
 * Binds each station bean into a grid cell and keeps at most one cell shown as selected. convert
 * reads the bean's isClick flag to pick the cell's icon, background state and text color, and
 * loads the icon with Glide. onItemClickStatus rewrites that flag across the whole list and then
 * rebinds every row, so the selection shown always follows the beans.
 */
package com.braleno.taxidriver.mvp.emptycar;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.taxidriver.R;

import java.util.List;

public class EmptyCarAdapter extends BaseQuickAdapter<EmptyCarsBean, BaseViewHolder> {
    public EmptyCarAdapter(Context context, List<EmptyCarsBean> list) {
        super(context, R.layout.layout_empty_car_item, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, EmptyCarsBean data) {
        ImageView iv_empty_icon = (ImageView) holder.itemView.findViewById(R.id.iv_empty_icon);
        LinearLayout ll_empty_car = (LinearLayout) holder.itemView.findViewById(R.id.ll_empty_car);
        TextView tv_station_value = (TextView) holder.itemView.findViewById(R.id.tv_station_value);
        tv_station_value.setText(data.getStationName());
        String iconUrl = "";
        // The isClick flag picks both the icon URL and the look: selected cells get the after
        // icon, an activated container and white text, others the before icon, a deactivated
        // container and dark text, so a recycled view is fully reset on every bind.
        if(data.isClick()){
            iconUrl = data.getAfterIcon();
            ll_empty_car.setActivated(true);
            tv_station_value.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            iconUrl = data.getBeforeIcon();
            ll_empty_car.setActivated(false);
            tv_station_value.setTextColor(Color.parseColor("#1C2737"));
        }
        Glide.with(mContext).load(iconUrl)
                .format(DecodeFormat.PREFER_ARGB_8888)     //解码格式
                .dontTransform()                           //不转换图片
                .centerCrop()                              //居中裁剪
                .placeholder(R.drawable.nomral_iv)         //设置占位图
                .error(R.drawable.error_iv)
                .into(iv_empty_icon);
    }

    /**
     * 设置点击状态
     * @param index
     */
    public void onItemClickStatus(int index){
        // Sets isClick true only for the item at index and false for every other, so at most one
        // item is selected; an index outside the list, such as -1, clears all of them.
        // notifyDataSetChanged then rebinds every row so convert redraws each state.
        for (int i=0;i<getDataList().size();i++){
            if(i==index){
                getDataList().get(i).setClick(true);
            }else{
                getDataList().get(i).setClick(false);
            }
        }
        notifyDataSetChanged();
    }
}
