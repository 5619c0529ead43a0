/*
 * Base for custom FrameLayout views. Every constructor funnels into init, which makes the view
 * clickable, inflates the subclass's layout into itself, and reads the subclass's styleable
 * attributes before handing them to initData.
 */
package com.braleno.taxidriver.mvp.develop;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BaseLayout extends FrameLayout {
	public BaseLayout(Context context) {
		super(context);
		init(context, null);
	}

	public BaseLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public BaseLayout(Context context, AttributeSet attrs, int defStyle, int defResStyle) {
		super(context, attrs, defStyle, defResStyle);
		init(context, attrs);
	}

	public BaseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	protected abstract int layoutId();
	protected abstract void initData(TypedArray array);

	protected abstract int[] attrId();

	/**
	 * Called from the constructor, so the three abstract hooks run before subclass field
	 * initializers. A layoutId of 0 or less skips inflation, and a null attrId gives initData a
	 * null TypedArray.
	 */
	private void init(Context mContext, AttributeSet attrs) {
		setClickable(true);
		if (layoutId() > 0)
			LayoutInflater.from(mContext).inflate(layoutId(), this);
		TypedArray attr = null;
		int[] ids = attrId();
		if (ids != null)
			attr = mContext.obtainStyledAttributes(attrs, ids);
		initData(attr);
	}

	String getString(int id) {
		return this.getContext().getString(id);
	}

}
