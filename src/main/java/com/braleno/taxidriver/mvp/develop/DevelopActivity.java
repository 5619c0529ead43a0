/*
 * Developer debug screen. It lets the tester pick a server environment from a two-column grid and
 * persist it through Hosts, and toggle log printing and log-file writing in UserInfoStore. It can
 * also encrypt or decrypt text with AES, open an http URL in the H5 page, and play typed text
 * through either SpeachManager or AMapNavi speech. initData builds the environment list, the grid,
 * the speech manager and the log switches in that order, and onDestroy releases the speech
 * manager. All button taps go through the single onViewClicked dispatcher.
 */
package com.braleno.taxidriver.mvp.develop;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.AMapNavi;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPermission;
import com.braleno.common.model.net.Hosts;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.model.tts.SpeachManager;
import com.braleno.common.utils.CcLog;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.common.utils.encrypt.AES;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.DataHelper;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.NotificationMsgPopup;
import com.braleno.taxidriver.mvp.information.SettingInfoActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.mvp.thermal.ThermalMapNewActivity;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;
import com.braleno.taxidriver.utils.ToastUtils;
import com.braleno.taxidriver.utils.ZipCcUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevelopActivity extends BaseActivity {

    @BindView(R.id.btn_http)
    Button btn_http;
    @BindView(R.id.btn_delete_log)
    Button btn_delete_log;
    @BindView(R.id.et_md5)
    EditText et_md5;
    @BindView(R.id.tv_encrypt)
    TextView tv_encrypt;
    @BindView(R.id.tv_decrypt)
    TextView tv_decrypt;
    @BindView(R.id.tv_md5_content)
    TextView tv_md5_content;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.tv_to_web)
    TextView tvToWeb;
    @BindView(R.id.tv_xf_play)
    TextView tv_xf_play;
    @BindView(R.id.et_xf_content)
    EditText et_xf_content;
    @BindView(R.id.tvBasetitle)
    TextView tvBasetitle;
    @BindView(R.id.ivBasetitleLeft)
    ImageView ivBasetitleLeft;
    @BindView(R.id.cb_ifly)
    AppCompatCheckBox cb_ifly;
    @BindView(R.id.swich_print_log)
    Switch swich_print_log;
    @BindView(R.id.swich_write_log)
    Switch swich_write_log;
    @BindView(R.id.swich_write_cc_log)
    Switch swich_write_cc_log;
    @BindView(R.id.recyclerViewEnv)
    RecyclerView recyclerViewEnv;
    @BindView(R.id.btn_jump_setting)
    TextView btn_jump_setting;
    /**
     * Created in initSpeak and released and cleared in onDestroy; the play button uses it only
     * while the checkbox is ticked.
     */
    private SpeachManager mSpeachManager;
    private  HostEnvAdapter hostEnvAdapter;
    /**
     * Shared by the adapter and the click listener, which indexes it by adapter position, so item
     * order here is the order of the grid cells.
     */
    private List<HostEnvDataBean> dataList = new ArrayList<>();

    /**
     * Opens this screen with a plain explicit intent carrying no extras.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,DevelopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return  TransitionMode.LEFT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_develop;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("开发调试");
    }

    @Override
    protected void initData() {
        // initTabs fills dataList before initRv builds the adapter over it, and initSpeak must run
        // before any play tap reaches mSpeachManager.
        initTabs();
        initRv();
        initSpeak();
        initLog();
        volume();
    }

    private void volume() {
        // Only logs the current and maximum music-stream volume; nothing is changed.
        AudioManager audioManager=(AudioManager) getSystemService(AUDIO_SERVICE);
        //系统当前音量
        int curVolue=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //系统最大音量
        int maxValue=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogCcUtils.i("DevelopActivity","音量："+curVolue+"-最大音量："+maxValue);
    }

    private void initLog() {
        // Switch states are set from the store before the listeners are attached below, so this
        // initial sync does not write back to the store.
        if (!UserInfoStore.INSTANCE.getDebug()) {
            swich_print_log.setChecked(false);
        } else {
            swich_print_log.setChecked(true);
        }
        swich_write_log.setChecked(UserInfoStore.INSTANCE.getWriteLog());
        swich_write_cc_log.setChecked(UserInfoStore.INSTANCE.getWriteCcLog());

        // Each toggle writes the new value straight to UserInfoStore, with no confirmation or
        // restart prompt.
        swich_print_log.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            UserInfoStore.INSTANCE.setDebug(isChecked);
        });
        swich_write_log.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            UserInfoStore.INSTANCE.setWriteLog(isChecked);
        });
        swich_write_cc_log.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            UserInfoStore.INSTANCE.setWriteCcLog(isChecked);
        });
    }

    private void initSpeak() {
        mSpeachManager = new SpeachManager();
        mSpeachManager.initTts();
    }


    private void initTabs() {
        // Four environments in fixed order; with the two-column grid below they fill two rows.
        dataList.add(new HostEnvDataBean("host_release","线上-release"));
        dataList.add(new HostEnvDataBean("host_test","测试-prev"));
        dataList.add(new HostEnvDataBean("host_develop_in","开发-内网"));
        dataList.add(new HostEnvDataBean("host_develop_out","开发-外网"));

    }

    private void initRv() {
        recyclerViewEnv.setLayoutManager(new GridLayoutManager(this, 2));
        hostEnvAdapter = new HostEnvAdapter(this, dataList);
        // Preselects the entry matching the value stored under "select_host", read through the
        // application-level preferences helper.
        hostEnvAdapter.setSelectEnvStatus(DataHelper.getStringSF(CommonUtils.getPublicApplication(),"select_host"));
        recyclerViewEnv.setAdapter(hostEnvAdapter);
        hostEnvAdapter.setOnItemClickListener((view, position) -> {
            // A tap saves the chosen status through Hosts and re-highlights it. It then shows a
            // toast asking for a restart, together with the base host read back right after
            // saving.
            Hosts.saveHost(dataList.get(position).getStatus());
            hostEnvAdapter.setSelectEnvStatus(dataList.get(position).getStatus());
            Toast.makeText(this, "请杀掉app后重新打开" + Hosts.getBaseHost(), Toast.LENGTH_SHORT).show();
        });
    }
    // 将媒体音量设置为最大音量的80%
    public void setStreamVolume(){
        // The cast truncates toward zero: a maximum of 15 gives 12, and a maximum of 7 gives 5.6
        // and so 5. FLAG_PLAY_SOUND plays a feedback sound with the change.
        AudioManager audioManager=(AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxValue=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int value= (int) (maxValue*0.8);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,value, AudioManager.FLAG_PLAY_SOUND);
    }

    private void aa() {

        // Runs only on Android M and later, where overlay permission is requested at runtime; on
        // denial nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XPopup.requestOverlayPermission(this, new XPermission.SimpleCallback() {
                @Override
                public void onGranted() {
                    // After permission is granted the app goes to the home screen, and two seconds
                    // later a top-sliding popup is shown that is allowed to appear while the app
                    // is in the background.
                    startHomeActivity();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NotificationMsgPopup popup=new NotificationMsgPopup(DevelopActivity.this);
                            BasePopupView popupView=new XPopup.Builder(DevelopActivity.this)
                                    .hasShadowBg(false)
                                    .enableShowWhenAppBackground(true)
                                    .isDestroyOnDismiss(true)
                                    .popupAnimation(PopupAnimation.TranslateFromTop)
                                    .asCustom(popup);
                            // When the popup view leaves the window, MainActivity is started.
                            popupView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {

                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    startActivity(new Intent(DevelopActivity.this,MainActivity.class));
                                }
                            });
                            popupView.show();
                        }
                    }, 2000);
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * 模拟home键
     */
    public void startHomeActivity() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK is set because the launcher runs in its own task rather than on
        // this activity's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick({2131361970, 2131361981, 2131361999, 2131361992, 2131361993, 2131362002, 2131361965, 2131361977,
            R.id.ivBasetitleLeft, 2131361967, 2131363804, 2131363842, 2131363572, 2131363547})
    public void onViewClicked(View view) {
        // Shared by the decrypt, encrypt and speech cases, each of which reads and trims its own
        // input field first.
        String content;
        switch (view.getId()) {
            case R.id.btn_http:
                startActivity(new Intent(this, NetActivity2.class));
                break;
            case R.id.btn_delete_log:
                // The toast reports whatever boolean CcLog.delFile returns.
                boolean isSuccess = CcLog.delFile();
                ToastUtils.showShortToast(isSuccess ? "删除成功" : "删除失败");
                break;
            case R.id.btn_first_access:
                // Clears the stored agreement flag; the toast asks the user to kill and reopen the
                // app.
                UserInfoStore.INSTANCE.setAgreement(false);
                Toast.makeText(this, "请杀掉app后重新打开", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_thermal:
                // Opens the thermal map screen with an empty string argument.
                ThermalMapNewActivity.Companion.startActivity(this,"");
                break;
            case R.id.btn_volume:
                Map map = new HashMap<String, String>();
                map.put("第二次下载", "11113");
                map.put("第三次下载", "2223");
                map.put("0623", "aaaa");
                break;
            case R.id.btn_unzip:
                // Runs ZipCcUtil's unZip with no arguments and shows no result.
                ZipCcUtil.getInstance().unZip();
                break;
            case R.id.btn_jump_setting:
                SettingInfoActivity.startActivity(this,"");
                break;
            case R.id.tv_decrypt:
                // Empty input shows a toast; a decrypt exception is only printed and leaves the
                // result text unchanged.
                content = et_md5.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请填写解密内容", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String md5Content = AES.decryptFromAESSafe(content);
                        tv_md5_content.setText(md5Content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_encrypt:
                content = et_md5.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请填写加密内容", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The ciphertext goes into both the result view and the input field, so
                        // tapping decrypt next runs it back through AES.
                        String md5Content = AES.encryptToAESSafe(content);
                        tv_md5_content.setText(md5Content);
                        et_md5.setText(md5Content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ivBasetitleLeft:
                finish();
                break;
            case R.id.tv_to_web:
                String url = etUrl.getText().toString().trim();
                // Besides being non-empty, the URL must begin with "http", which also admits
                // "https"; a URL without a scheme is rejected.
                if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                    Toast.makeText(this, "请填写正确的链接", Toast.LENGTH_SHORT).show();
                } else {
                    H5JumpHelper.readyGo(this, url, true,"H5调试");
                }
                break;
            case R.id.tv_xf_play:
                content = et_xf_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请填写正确的语音内容", Toast.LENGTH_SHORT).show();
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    return;
                } else {
                    // A ticked checkbox uses SpeachManager and drops the text if it is already
                    // speaking rather than queueing it. Unticked uses the AMapNavi singleton with
                    // its built-in voice, printing any exception.
                    if(cb_ifly.isChecked()) {
                        ToastUtils.showShortToast("讯飞播放ing");
                       if( !mSpeachManager.isSpeaking()) mSpeachManager.startSpeak(content);
                    }else{
                        ToastUtils.showShortToast("高德播放ing");
                        try {
                            AMapNavi mAMap=AMapNavi.getInstance(getApplicationContext());
                            mAMap.setUseInnerVoice(true,true);
                            mAMap.playTTS(content,true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is null when initData never ran, so release is guarded.
        if (mSpeachManager != null) {
            mSpeachManager.release();
            mSpeachManager = null;
        }
    }

}
