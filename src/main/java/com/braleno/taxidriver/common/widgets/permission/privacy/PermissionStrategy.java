/*
 * Turns a PrivacyLevel code into an explained permission request, using a map that gives each code
 * a dialog title, an explanation string and a permission or settings-action string. Each request
 * path first asks PermissionUtils which of the permissions are missing. If none are, the Consumer
 * gets accept with an empty list and true at once. Otherwise a PermissionCornerDialog explains the
 * need, and its OK button either requests through CcPermissions or XXPermissions or just reports
 * back. The activity is needed at construction, because the map's texts come from its resources,
 * and the dialog and floating-window helpers are created lazily and torn down by release.
 */
package com.braleno.taxidriver.common.widgets.permission.privacy;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.permission.CcPermissions;
import com.braleno.taxidriver.common.widgets.permission.Consumer;
import com.braleno.taxidriver.common.widgets.permission.PermissionUtils;
import com.braleno.taxidriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionStrategy {


    private FragmentActivity mFragmentActivity;
    /**
     * The map is static, so all instances share it, yet every constructor rebuilds it from its own
     * activity's resources. The helpers below that call with(getActivity()) therefore replace it
     * as well. Each value is {title, explanation, permission string}, read through the three index
     * constants.
     */
    private static HashMap<Integer, String[]> permissionTitle;
    private final int INDEX_TITLE = 0;
    private final int INDEX_CONTENT = 1;
    private final int INDEX_REQUESTMODE = 2;
    private FloatStrategyUntils mFloatStrategyUntils;
    private PermissionCornerDialog mPermissionCornerDialog;

    /**
     * Creates one dialog per instance on first use. requestulti reuses it and replaces its title,
     * text and DialogClick on every call.
     */
    public PermissionCornerDialog getPermissionCornerDialog() {
        if (mPermissionCornerDialog == null) {
            mPermissionCornerDialog = new PermissionCornerDialog(getActivity());
        }
        return mPermissionCornerDialog;
    }

    public void release() {

        if (mPermissionCornerDialog != null) {
            // cancel also clears the dialog's content view, so the dialog is dropped here and the
            // next getPermissionCornerDialog call builds a fresh one.
            mPermissionCornerDialog.cancel();
            mPermissionCornerDialog = null;
        }
        if (mFloatStrategyUntils != null) {
            // The float helper is cancelled before its own release and is then dropped, so
            // floatShow or floatHintDialog build a new one.
            mFloatStrategyUntils.floatCancel();
            mFloatStrategyUntils.release();
            mFloatStrategyUntils = null;
        }
    }

    public PermissionStrategy(FragmentActivity fragmentActivity) {
        this.mFragmentActivity = fragmentActivity;
        init();
    }

    public static PermissionStrategy with(FragmentActivity activity) {

        return new PermissionStrategy(activity);
    }

    private FragmentActivity getActivity() {
        return mFragmentActivity;
    }

    /**
     * 不同的权限 对应不同的dialog
     */
    public void request(String message, int permissionCode, Consumer callBack) {
        // Only codes that init puts in the map are accepted. READ_PHONE_STATE, for example, has no
        // entry and throws here.
        if (!permissionTitle.containsKey(permissionCode)) {
            throw new IllegalArgumentException("没有约定的类型，请添加！！！");
        }
        ArrayList<String> stringsPermission = new ArrayList<>();
        stringsPermission.add(permissionTitle.get(permissionCode)[INDEX_REQUESTMODE]);
        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(getActivity(), stringsPermission);
        // A null or empty list from PermissionUtils means the permission already holds, so no
        // dialog is shown.
        if (failPermissions == null || failPermissions.size() == 0) {
            if (callBack != null) {
                callBack.accept(new ArrayList<>(), true);
            }
        } else {
            popUpModel(message, permissionCode, callBack);
        }
    }

    /**
     * Combines several codes into one dialog, with "和" between neighbouring titles. For CAMERA and
     * ACCESS_FINE_LOCATION the loop adds "拍照", then "和", then "定位", and breaks at the last index,
     * so the dialog reads "允许获取拍照和定位权限".
     */
    public void requestulti(String message, Consumer callBack, int... permissionCode) {
        ArrayList<String> stringsPermission = new ArrayList<>();
        StringBuilder dialogTitle = new StringBuilder();

        for (int i = 0; i < permissionCode.length; i++) {
            stringsPermission.add(permissionTitle.get(permissionCode[i])[INDEX_REQUESTMODE]);
            dialogTitle.append(permissionTitle.get(permissionCode[i])[INDEX_TITLE]);
            if (i >= permissionCode.length || i == permissionCode.length - 1) {
                break;
            } else {
                dialogTitle.append("和");
            }
        }
        String title = dialogTitle.toString();
        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(getActivity(), stringsPermission);
        // No dialog is shown only when every listed permission holds. If any permission is
        // missing, OK requests the whole list, not only the missing ones.
        if (failPermissions == null || failPermissions.size() == 0) {
            if (callBack != null) {
                callBack.accept(new ArrayList<>(), true);
            }
        } else {

            // With a null or finishing activity nothing is shown and the callback is never called.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getPermissionCornerDialog()
                        .setTitle(title).setContent(message).setDialogClick(new PermissionCornerDialog.DialogClick() {
                    @Override
                    public void clickOk(Dialog dialog) {
                        CcPermissions.with(getActivity()).permission(stringsPermission.toArray(new String[0])).request(callBack);
                    }

                    @Override
                    public void onCancel() {
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                    }
                }).show();
            }
        }

    }

    private void init() {
        //此map只有对本apk有效（不同类型的权限控制）
        permissionTitle = new HashMap<>();
        permissionTitle.put(PrivacyLevel.WRITE_EXTERNAL_STORAGE, new String[]{"存储", getContent(R.string.privacy_storage), Manifest.permission.WRITE_EXTERNAL_STORAGE});
        permissionTitle.put(PrivacyLevel.CAMERA, new String[]{"拍照", getContent(R.string.privacy_camera), Manifest.permission.CAMERA});
        permissionTitle.put(PrivacyLevel.ACCESS_FINE_LOCATION, new String[]{"定位", getContent(R.string.privacy_location), Manifest.permission.ACCESS_FINE_LOCATION});
        permissionTitle.put(PrivacyLevel.WHITE_LIST_STATE, new String[]{"司机端后台运行", getContent(R.string.privacy_location), "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"});
        permissionTitle.put(PrivacyLevel.FLOAT_STATE, new String[]{"悬浮按钮", getContent(R.string.privacy_location), Manifest.permission.SYSTEM_ALERT_WINDOW});
        permissionTitle.put(PrivacyLevel.NOTICE_STATE, new String[]{"通知", getContent(R.string.privacy_notice_title), "android.permission.NOTIFICATION_SERVICE"});
    }

    private String getContent(int rid) {
        // Needs a non-null activity. Because init calls this from the constructor, a null activity
        // fails at construction.
        return getActivity().getResources().getString(rid);
    }

    private void popUpModel(String message, int permissionCode, Consumer callBack) {
        // Builds a new dialog on each call rather than reusing the lazily created one. OK leads to
        // operation, which requests this code's single permission through CcPermissions and passes
        // the result to callBack.
        PermissionCornerDialog cornerDialog = new PermissionCornerDialog(getActivity());
        cornerDialog.setTitle(permissionTitle.get(permissionCode)[0])
                .setContent(message).setDialogClick(new PermissionCornerDialog.DialogClick() {
            @Override
            public void clickOk(Dialog dialog) {
                operation(permissionCode, callBack);
            }

            @Override
            public void onCancel() {
                PermissionCornerDialog.DialogClick.super.onCancel();
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        }).show();
    }

    private void operation(int permissionCode, Consumer callBack) {
        CcPermissions.with(getActivity()).permission(permissionTitle.get(permissionCode)[INDEX_REQUESTMODE]).request(callBack);

    }

    /**
     * Runs the same check as request, but OK requests nothing: it only calls accept with an empty
     * list and true, the same signal as "already granted". The caller's Consumer has to start the
     * real request, which is how noticePermission, backgroundPermisson and floatHintDialog use it.
     */
    public void requestOnlyDialog(String message, int permissionCode, Consumer callBack) {
        if (!permissionTitle.containsKey(permissionCode)) {
            throw new IllegalArgumentException("没有约定的类型，请添加！！！");
        }
        String permissionType = permissionTitle.get(permissionCode)[INDEX_REQUESTMODE];
        ArrayList<String> stringsPermission = new ArrayList<>();
        stringsPermission.add(permissionType);
        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(getActivity(), stringsPermission);
        //已经授权了不弹框
        if (failPermissions == null || failPermissions.size() == 0) {
            if (callBack != null) {
                callBack.accept(new ArrayList<>(), true);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                PermissionCornerDialog cornerDialog = new PermissionCornerDialog(getActivity());
                cornerDialog.setTitle(permissionTitle.get(permissionCode)[0])
                        .setContent(message).setDialogClick(new PermissionCornerDialog.DialogClick() {
                    @Override
                    public void clickOk(Dialog dialog) {
                        if (callBack != null) {
                            callBack.accept(new ArrayList<>(), true);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                    }
                }).show();
            }
        }

    }

    public void noticePermission(IPermissionListener iPermissionListener) {
        boolean isGranted = XXPermissions.isGranted(getActivity(), "android.permission.NOTIFICATION_SERVICE");
        if (!isGranted) {
            // A second instance is built here. Its Consumer's accept runs both when the user taps
            // OK and when PermissionUtils already counts the permission as granted. In either case
            // XXPermissions then asks for the permission, and its result maps to exist or cancel.
            with(getActivity()).requestOnlyDialog(getActivity().getString(R.string.privacy_notice), PrivacyLevel.NOTICE_STATE, new Consumer() {
                @Override
                public void accept(List<String> permissionRequest, boolean isGranted) {
                    super.accept(permissionRequest, isGranted);
                    LogCcUtils.i("jsc_0628", "点击了申请");
                            XXPermissions.with(PermissionStrategy.this.getActivity())
                                    .permission("android.permission.NOTIFICATION_SERVICE")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            iPermissionListener.exist();
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            iPermissionListener.cancel();
                                        }
                                    });
                }

                @Override
                public void onCancel() {
                    LogCcUtils.i("jsc_0628", "点击了取消");
                    if (iPermissionListener != null) {
                        iPermissionListener.cancel();
                    }
                }
            });
        } else {
            iPermissionListener.exist();
        }

    }

    public void backgroundPermisson(boolean isToast, IPermissionListener iPermissionListener) {
        //判断后台白名单权限
        CcPermissions ccPermission = CcPermissions.with(getActivity());
        // Below API 23 this method does nothing, and neither listener callback is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean ignoringBatteryOptimizations = ccPermission.isIgnoringBatteryOptimizations();
            if (!ignoringBatteryOptimizations) {
                with(getActivity()).requestOnlyDialog(getActivity().getString(R.string.privacy_white_list), PrivacyLevel.WHITE_LIST_STATE, new Consumer() {
                    @Override
                    public void accept(List<String> permissionRequest, boolean isGranted) {
                        super.accept(permissionRequest, isGranted);
                        // Accepting only starts the battery-optimization request. The listener is
                        // not told the outcome here.
                        ccPermission.requestIgnoreBatteryOptimizations();
                    }

                    @Override
                    public void onCancel() {
                        if (iPermissionListener != null) {
                            iPermissionListener.exist();
                        }
                    }
                });
            } else {
                if (isToast) {
                    ToastUtils.showLongToast("应用后台权限已开启");
                }
                if (iPermissionListener != null) {
                    iPermissionListener.exist();
                }
            }
        }
    }


    /**
     * 显示悬浮窗
     */
    public void floatShow(String text) {
        // The helper is created on the first show and kept until release, and floatHint does
        // nothing before that.
        if (mFloatStrategyUntils == null) {
            mFloatStrategyUntils = new FloatStrategyUntils(getActivity());
        }
        mFloatStrategyUntils.floatShow(text, getActivity());
    }

    public void floatHint(String text) {
        if (mFloatStrategyUntils != null) {
            mFloatStrategyUntils.floatHint(text);
        }
    }

    /**
     * 没有悬浮窗权限时弹框说明后请求权限
     */
    public void floatHintDialog(boolean isToast, FloatStrategyUntils.IAgreementState iAgreementState) {
        boolean floatGroupPermission;
        ArrayList<String> stringsPermission = new ArrayList<>();
        stringsPermission.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(getActivity(), stringsPermission);
        floatGroupPermission = failPermissions == null || failPermissions.size() == 0;
        if (floatGroupPermission) {
            if (isToast) {
                ToastUtils.showLongToast("已有悬浮窗权限");
            }
            if (iAgreementState != null) {
                iAgreementState.onAccept(true);
            }
            LogCcUtils.i("有授权悬浮窗权限");
        } else {
            // On OK, the float helper is created if needed and requests the overlay permission
            // itself, passing iAgreementState on. Cancelling reports onAccept(false).
            with(getActivity()).requestOnlyDialog(getActivity().getString(R.string.privacy_float_str), PrivacyLevel.FLOAT_STATE, new Consumer() {
                @Override
                public void accept(List<String> permissionRequest, boolean isGranted) {
                    super.accept(permissionRequest, isGranted);
                    if (mFloatStrategyUntils == null)
                        mFloatStrategyUntils = new FloatStrategyUntils(PermissionStrategy.this.getActivity());
                    mFloatStrategyUntils.floatRequestPermission(iAgreementState);
                }

                @Override
                public void onCancel() {
                    if (iAgreementState != null) {
                        iAgreementState.onAccept(false);
                    }
                }
            });
        }
    }

    /**
     * Only exist must be implemented, because cancel does nothing by default.
     */
    public interface IPermissionListener {
        void exist();

        default void cancel(){

        }
    }

}
