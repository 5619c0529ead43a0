/*
 * Lets an implementer supply only a Context and get resource lookups from it; each default method
 * calls getContext() anew, so results follow whichever Context it returns at that moment.
 */
package com.braleno.common.common.dialog.actions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public interface ResourcesAction {

    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int id) {
        return getContext().getString(id);
    }

    default String getString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    default Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Returns null when ContextCompat finds no service for the given class, so callers must check
     * the result.
     */
    @Nullable
    default <S> S getSystemService(Class<S> classType) {
        return ContextCompat.getSystemService(getContext(), classType);
    }
}
