/*
 * Defines the callbacks and requests for the account pages. The view side extends the login view
 * and gives every method declared here a default empty body. The presenter side has seven
 * requests; executePush and unBindCode take no arguments, while the rest take an untyped map.
 */
package com.braleno.taxidriver.mvp.order.contract;

import com.braleno.common.model.bean.AuthInfoBean;
import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.taxidriver.mvp.information.entity.AdminInfoBean;
import com.braleno.taxidriver.mvp.information.entity.CheckQuitBean;
import com.braleno.taxidriver.mvp.login.contract.LoginContract;

import java.util.Map;

/**
 * 个人信息、设置、换绑手机、联系管理员。
 * View 继承 LoginContract.View（这些页面也收发验证码）；每个页面只实现自己用到的回调，其余为空实现。
 */
public interface InformationContract {

    /**
     * Every method declared in this interface has a default body. A page that forgets an override
     * still compiles, and that callback then silently does nothing.
     */
    interface View extends LoginContract.View {
        @Override
        default void sendCodeSuccess() {
        }

        @Override
        default void updateTimer(int millisUntilFinished) {
        }

        @Override
        default void loginFaild(int auditStatus) {
        }

        /**
         * 手机号换绑成功
         */
        default void modifyPhoneSucesss(String str) {
        }

        default void admin_Info(AdminInfoBean adminInfoBean) {
        }

        default void simple_register_info(AuthInfoBean authInfoBean) {
        }

        /**
         * Boxed Boolean, so the value may be null. Unboxing it directly, as in if (success),
         * throws NullPointerException on null.
         */
        default void applyQuitWorkSuccess(Boolean success) {
        }

        default void checkQuiteWorkSuccess(CheckQuitBean checkQuitBean) {
        }

        /**
         * 推送开关的新状态
         */
        default void swichPush(Boolean toChecked) {
        }
    }

    interface Presenter extends IPresenter {
        void phoneChangeBinding(Map<String, Object> map);

        void queryDeptManage(Map<String, Object> map);

        void getAllInfo(Map<String, Object> map);

        void checkQuitWork(Map<String, Object> map);

        void applyQuitWork(Map<String, Object> map);

        void executePush();

        void unBindCode();
    }
}
