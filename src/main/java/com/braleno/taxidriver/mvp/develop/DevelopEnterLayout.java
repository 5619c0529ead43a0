/*
 * A layout-backed entry view that opens DevelopActivity when tapped. It is visible only when the
 * stored user info reports debug. The overrides supply its layout and its setup step to
 * BaseLayout.
 */
package com.braleno.taxidriver.mvp.develop;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;

public class DevelopEnterLayout extends BaseLayout {
    public DevelopEnterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_develop_enter;
    }

    @Override
    protected int[] attrId() {
        return null;
    }

    @Override
    protected void initData(TypedArray array) {
        // Visibility is decided from the debug flag at the moment initData runs. Nothing here
        // re-checks the flag later.
        if (UserInfoStore.INSTANCE.getDebug()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        setOnClickListener((v) -> DevelopActivity.startActivity(getContext()));
    }
}
