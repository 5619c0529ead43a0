/*
 * Contract an adapter implements to learn the position of a list item that was swiped away.
 */
package com.braleno.lib_common.wigets.slideitem;

/**
 * 列表条目侧滑：适配器实现它，条目被滑走时得到其位置。
 */
public interface AdapterItemTouchHelper {
    void onItemDissmiss(int position);
}
