package com.braleno.taxidriver.mvp.order.ui.activity;

/**
 * Second navigation screen generation: same screen as NavigationActivity1. Callers only close it by
 * class (ActivityHelper.finish), so it adds nothing of its own.
 */
public class NavigationActivity2 extends NavigationActivity1 {
}
