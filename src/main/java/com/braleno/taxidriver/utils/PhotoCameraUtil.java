/*
 * Picks or shoots images with PictureSelector, keeping one configured instance per Activity in a
 * static map. A caller gets the instance, sets the maximum count, gallery or camera mode and
 * listeners with chained setters, then calls pickPhoto. pickPhoto requests the matching permission
 * and opens the selector only after a full grant. Results go to the OnResultCallbackListener, and
 * disposeData can turn the first result into a local path. onDestroy has to be called when the
 * Activity ends, because until then the map keeps the Activity and its listeners reachable.
 */
package com.braleno.taxidriver.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选图/拍照（PictureSelector），每个 Activity 一个实例，页面销毁时调用 onDestroy。
 */
public class PhotoCameraUtil {

    public interface IListener<T> {
        void onSuccess(T t);

        /** 用户拒绝了权限；不关心的调用方可以不实现 */
        default void onPermissionsCancel() {
        }
    }

    /**
     * Keyed by Activity identity; entries leave only through onDestroy.
     */
    private static final Map<Activity, PhotoCameraUtil> INSTANCES = new HashMap<>();

    private Activity mActivity;
    private int mMaxNum = 1;
    private boolean mOpenGallery = true;
    private OnResultCallbackListener<LocalMedia> mResultListener;
    /**
     * Raw type, so nothing is type-checked here; this class only ever calls onPermissionsCancel on
     * it.
     */
    private IListener mIListener;

    private PhotoCameraUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * Shares the class lock with onDestroy's removal. Settings made by one caller stay on the
     * instance and carry over to the next caller for the same Activity.
     */
    public static synchronized PhotoCameraUtil getInstance(Activity activity) {
        PhotoCameraUtil util = INSTANCES.get(activity);
        if (util == null) {
            util = new PhotoCameraUtil(activity);
            INSTANCES.put(activity, util);
        }
        return util;
    }

    public PhotoCameraUtil setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        return this;
    }

    /** true 打开相册，false 直接拍照 */
    public PhotoCameraUtil setOpenGallery(boolean openGallery) {
        mOpenGallery = openGallery;
        return this;
    }

    public PhotoCameraUtil setOnResultCallbackListener(OnResultCallbackListener<LocalMedia> listener) {
        mResultListener = listener;
        return this;
    }

    public PhotoCameraUtil setIListener(IListener listener) {
        mIListener = listener;
        return this;
    }

    /**
     * 先申请相册（读存储）或相机权限，通过后打开选择器，结果交给 setOnResultCallbackListener 的监听。
     */
    public void pickPhoto() {
        // Only one permission is requested, and the mode picks it: storage read for the gallery,
        // camera for shooting.
        String permission = mOpenGallery ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA;
        XXPermissions.with(mActivity)
                .permission(permission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Opening needs the full grant; a partial grant is reported the same way
                        // as a refusal.
                        if (all) {
                            open();
                        } else if (mIListener != null) {
                            mIListener.onPermissionsCancel();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent refusal (never true) is not told apart; both kinds of
                        // refusal reach the same callback.
                        if (mIListener != null) {
                            mIListener.onPermissionsCancel();
                        }
                    }
                });
    }

    private void open() {
        PictureSelector selector = PictureSelector.create(mActivity);
        // Both modes limit media to images.
        PictureSelectionModel model = mOpenGallery
                ? selector.openGallery(PictureMimeType.ofImage())
                : selector.openCamera(PictureMimeType.ofImage());
        // mMaxNum drives the selection mode: 1 (the default) gives single pick, above 1 gives
        // multiple; isCompress adds a compressed copy, whose path localPath prefers.
        model.imageEngine(GLIDE_ENGINE)
                .maxSelectNum(mMaxNum)
                .selectionMode(mMaxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .isCompress(true)
                .forResult(mResultListener);
    }

    /**
     * 取第一张图（优先压缩后的），显示到 imageView，并把本地路径交给 listener。
     */
    public void disposeData(List<LocalMedia> result, ImageView imageView, IListener<String> listener) {
        // A null or empty result, or a first item with no usable path, leads to no image and no
        // callback; only the first item is used even when several were picked.
        if (result == null || result.isEmpty()) return;
        String path = localPath(result.get(0));
        if (TextUtils.isEmpty(path)) return;
        Glide.with(imageView).load(path).into(imageView);
        // The listener runs as soon as Glide starts loading, not after the image is shown.
        listener.onSuccess(path);
    }

    private static String localPath(LocalMedia media) {
        // Order of preference: compressed file, then real path, then getPath as it is, even if
        // empty.
        if (!TextUtils.isEmpty(media.getCompressPath())) return media.getCompressPath();
        if (!TextUtils.isEmpty(media.getRealPath())) return media.getRealPath();
        return media.getPath();
    }

    public void onDestroy() {
        synchronized (PhotoCameraUtil.class) {
            // Removal uses the same lock as getInstance. Clearing the listeners and the Activity
            // stops this object from keeping them reachable; the next getInstance for that
            // Activity builds a fresh instance.
            INSTANCES.remove(mActivity);
        }
        mResultListener = null;
        mIListener = null;
        mActivity = null;
    }

    /** PictureSelector 列表与预览用 Glide 加载 */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        // The selector uses these for previews, folder covers and grid cells; each method loads
        // the URL with Glide into the given ImageView.
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The long-image view and the completion callback are left unused; the image goes into
            // the plain ImageView only.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };
}
