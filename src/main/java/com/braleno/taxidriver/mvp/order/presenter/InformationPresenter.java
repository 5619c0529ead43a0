/*
 * Backs the personal-information pages with several request methods and a push-switch toggle. Each
 * request goes through RxUtils.decorateNetObservable with the current view. Success hands the
 * parsed result to one matching view callback, and every failure only toasts the server message
 * without telling the view. executePush is the one method that touches shared state: it reads the
 * push switch, registration id and service card number from UserInfoStore, and it writes the new
 * switch value back there before updating the view. unBindCode hands off to a fresh LoginPresenter
 * built on this same view.
 */
package com.braleno.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.braleno.common.model.bean.AuthInfoBean;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.information.entity.AdminInfoBean;
import com.braleno.taxidriver.mvp.information.entity.CheckQuitBean;
import com.braleno.taxidriver.mvp.login.presenter.LoginPresenter;
import com.braleno.taxidriver.mvp.order.contract.InformationContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息相关页面：注册资料、换绑手机、管理员信息、退工、推送开关。接口错误以 toast 显示服务器消息。
 */
public class InformationPresenter extends BasePresenter<InformationContract.View> implements InformationContract.Presenter {

    public InformationPresenter(InformationContract.View view) {
        super(view);
    }

    /**
     * 换绑手机号：成功后页面要求重新登录
     */
    @Override
    public void phoneChangeBinding(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().phoneChangeBinding(map))
                .subscribe(new RxNetObservable<String>(myView()) {
                    @Override
                    public void handleData(String data) {
                        myView().modifyPhoneSucesss(data);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 所属企业管理员
     */
    @Override
    public void queryDeptManage(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().query_dept_manage(map))
                .subscribe(new RxNetObservable<AdminInfoBean>(myView()) {
                    @Override
                    public void handleData(AdminInfoBean adminInfoBean) {
                        myView().admin_Info(adminInfoBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 注册资料
     *
     * @param map 可为 null，此时发送空的请求体
     */
    @Override
    public void getAllInfo(Map<String, Object> map) {
        // A null map is replaced with an empty HashMap so the request still carries a body. A
        // non-null map is passed through as given.
        Map<String, Object> body = map == null ? new HashMap<>() : map;
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getAllInfo(body))
                .subscribe(new RxNetObservable<AuthInfoBean>(myView()) {
                    @Override
                    public void handleData(AuthInfoBean authInfoBean) {
                        myView().simple_register_info(authInfoBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 能否退工
     */
    @Override
    public void checkQuitWork(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().checkQuitWork(map))
                .subscribe(new RxNetObservable<CheckQuitBean>(myView()) {
                    @Override
                    public void handleData(CheckQuitBean checkQuitBean) {
                        myView().checkQuiteWorkSuccess(checkQuitBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 申请退工
     */
    @Override
    public void applyQuitWork(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().applyQuitWork(map))
                .subscribe(new RxNetObservable<Boolean>(myView()) {
                    @Override
                    public void handleData(Boolean success) {
                        // The server's Boolean is handed over as received. This presenter does not
                        // branch on false, so the view decides what a refused application means.
                        myView().applyQuitWorkSuccess(success);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 切换推送开关：已开启则解绑推送 token，否则绑定；开关的新状态存入 UserInfoStore 并交给页面
     */
    @Override
    public void executePush() {
        Map<String, Object> map = new HashMap<>();
        // Bind and unbind send the same two keys: the push registration id as pushToken and the
        // service card number as serviceNo.
        map.put("pushToken", UserInfoStore.INSTANCE.getRegistrationId());
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        // The stored switch picks the direction. True means push is on now, so this call unbinds;
        // false means it binds. Example: stored false leads to bindPushToken, the response "true"
        // stores true, and the view shows push on.
        if (UserInfoStore.INSTANCE.getJPushSwitch()) {
            RxUtils.decorateNetObservable(myView(), ApiService.getInstance().unbindPushToken(map))
                    .subscribe(new RxNetObservable<String>(myView()) {
                        @Override
                        public void handleData(String data) {
                            // The stored switch flips only after the server answers with success.
                            // A failed unbind leaves both the store and the view at on.
                            UserInfoStore.INSTANCE.setJPushSwitch(false);
                            myView().swichPush(false);
                        }

                        @Override
                        public void handleErr(String code, String msg) {
                            Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            RxUtils.decorateNetObservable(myView(), ApiService.getInstance().bindPushToken(map))
                    .subscribe(new RxNetObservable<String>(myView()) {
                        @Override
                        public void handleData(String data) {
                            // 仅当返回 "true" 时推送开启
                            boolean on = "true".equals(data);
                            // Any response other than exactly "true", including null, stores
                            // false. A bind answered with another string therefore leaves push off
                            // in both the store and the view.
                            UserInfoStore.INSTANCE.setJPushSwitch(on);
                            myView().swichPush(on);
                        }

                        @Override
                        public void handleErr(String code, String msg) {
                            Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 解绑推送（退出登录时），同 LoginPresenter.unBindCode()
     */
    @Override
    public void unBindCode() {
        // A new LoginPresenter is created on each call and shares this presenter's view, so its
        // callbacks reach the same page.
        new LoginPresenter(myView()).unBindCode();
    }
}
