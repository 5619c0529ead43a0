package com.braleno.taxidriver;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids the code writes as numbers, and those of the hand-kept R classes, name the resources they mean. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {

    @Test
    public void literalIdsAndHandKeptRClassesMatchTheResourceTable() {
        Context context = RuntimeEnvironment.getApplication();
        // case 2131362453 in OrderDetailsActivity/EmptyCarNewActivity, SettingInfoActivity_ViewBinding
        assertEquals("iv_basetitle_left", context.getResources().getResourceEntryName(2131362453));
        assertEquals("tv_basetitle", context.getResources().getResourceEntryName(2131363436));
        assertEquals("btn_exit_login", context.getResources().getResourceEntryName(2131361966));
        assertEquals("ll_pay_for_passenger", context.getResources().getResourceEntryName(2131362716));
        assertEquals("tv_xf_play", context.getResources().getResourceEntryName(2131363842));

        assertEquals(R.string.app_name, com.lzf.easyfloat.R.string.app_name);
        assertEquals(R.string.app_name, com.qq.mta.R.string.app_name);
        assertEquals(R.string.app_name, com.qq.mid.R.string.app_name);
        assertEquals(R.layout.default_close_layout, com.lzf.easyfloat.R.layout.default_close_layout);
        assertEquals(R.id.iv_delete, com.lzf.easyfloat.R.id.iv_delete);
        assertEquals(R.attr.progressTextSize, com.lzf.easyfloat.R.attr.progressTextSize);
        assertEquals(R.drawable.icon_delete_selected, com.lzf.easyfloat.R.drawable.icon_delete_selected);
        assertEquals(context.getString(R.string.app_name), context.getString(0x7f120034));
    }
}
