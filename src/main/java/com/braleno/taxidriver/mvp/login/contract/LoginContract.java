/*
 * Pairs the callbacks a login screen must implement with the requests its presenter accepts: the
 * presenter reports a sent code, timer ticks and a refused login with its audit status back
 * through View.
 */
package com.braleno.taxidriver.mvp.login.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;

import java.util.Map;

public interface LoginContract {

    interface View extends IView {
        /**
         * This default does nothing, so a view that does not override it ignores the refresh that
         * LoginPresenter.unBindCode requests after unbinding.
         */
        default void refreshUi() {

        }

        void sendCodeSuccess();

        void updateTimer(int millisUntilFinished);

        void loginFaild(int auditStatus);
    }

    interface Presenter extends IPresenter {

        void loginSendCode(Map<String, Object> map);

        void loginByPwd(Map<String, Object> map);

        void loginByCode(Map<String, Object> map, int sendCodeType);

        void loginByCode2(Map<String, Object> map, int sendCodeType);
    }

}
