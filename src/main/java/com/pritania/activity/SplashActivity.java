/*
 * Runs the launch screen. After an optional disclaimer dialog and permission prompt, it asks the
 * server whether the opening ad is on and logs in a guest account when no user is saved. It then
 * either shows a splash ad or goes straight to the main screen. Control passes from initLayout to
 * checkPermission, preInit, request, init and showSplashAd, and every exit goes through
 * toMainLayout. A 4-second timer started in preInit, the ad callbacks and the config result can
 * each call toMainLayout, and the isFinishing check there lets only the first of them navigate.
 */
package com.pritania.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lanrotro.umeng.OaidHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.lanrotro.advertisement.AdManage;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.token.SpToken;
import com.pritania.config.Config;
import com.pritania.config.ConfigManager;
import com.pritania.core.login.LoginUtil;
import com.pritania.core.main.MainActivity;
import com.pritania.core.main.MainViewModel;
import com.pritania.entity.LoginBean;
import com.pritania.entity.PreloadConfigBean;
import com.pritania.http.HttpConfig;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.lanrotro.advertisement.cache.SpInitConfig;
import com.lanrotro.advertisement.cache.SpRetained;
import com.lanrotro.advertisement.callback.impl.SplashAdCallBackImpls;
import com.lanrotro.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.cpm_bind_ks.CpmBindKsInfoHelper;
import com.sw.basiclib.analysis.ks_event.KsEventEnum;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.tt_event.TtEventEnum;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfoEntity;
import com.sw.basiclib.entity.OpenAdBean;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;
import com.sw.basiclib.utils.AppStoreHelper;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.EmulatorUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Splash screen that chooses between ad display and direct navigation, and ends by finishing
 * itself.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splashContainer)
    FrameLayout mFlContainer;

    /**
     * Phone state, storage write and fine location are asked for together, and preInit follows
     * whether they are granted or denied.
     */
    private static String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Filled asynchronously by getPreloadConfig and read in toMainLayout; it stays null if that
     * response arrives after navigation, and then no ads are preloaded.
     */
    private PreloadConfigBean mPreloadConfigBean;

    /**
     * Held so toMainLayout can take the pending timeout off the container's queue once navigation
     * has begun.
     */
    private Runnable mSplashTimeout;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initLayout() {
        // On first launch, SDK setup waits until the user accepts the disclaimer, and the
        // acceptance callback continues into the permission check. Later launches skip the dialog
        // and only ask for permissions when SpPermission says the prompt is due.
        if (!SpFirst.isKnow()) {
            DialogUtil.showDisclaimerDialog(getSupportFragmentManager(), () -> {
                runOnUiThread(() -> {
                    MyApplication.initSDK();
                });
                checkPermission();
            });
        } else {
            if (SpPermission.isShowPermission()) {
                checkPermission();
            } else {
                preInit();
            }
        }
    }

    private void preInit() {
        OaidHelper.getOaid(this);
        request();
        // Download confirmation dialogs are enabled only for app-store builds; init sets the same
        // flag again.
        AdConfig.OPEN_DOWNLOAD_DIALOG = AppStoreHelper.isAppStore(this);
        // The guest login uses the device id and a freshly generated uid, and it runs alongside
        // the config request rather than after it.
        if (!SpUser.checkLogin()) {//未登录
            login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this), CommonUtil.genUid(), "http://www.avatar-host.example/static/head/head.png", LoginPlatform.Tourist));
        }
        try {
            if (mFlContainer != null) {
                // Fall back to the main screen if no splash ad has shown in time
                mFlContainer.postDelayed(mSplashTimeout = new Runnable() {
                    @Override
                    public void run() {
                        // splashAdShow is set only in onAdShow; once an ad has shown, its
                        // dismissal drives navigation instead of this 4000 ms timer, which
                        // toMainLayout cancels.
                        if (!splashAdShow) {
                            toMainLayout();
                        }
                    }
                }, 4 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPermission() {
        // Only the missing-permission case can show a prompt. App-store builds and one named
        // channel skip it and carry on without the permissions.
        if (!AndPermission.hasPermissions(SplashActivity.this, permissions)) {
            if (AppStoreHelper.isAppStore(this) || TextUtils.equals("bytedance", ChannelHelper.getChannel(this))) {
                preInit();
            } else {
                AndPermission.with(SplashActivity.this)
                        .runtime()
                        .permission(permissions)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                preInit();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                preInit();
                            }
                        })
                        .start();
                // Saved right after start(), before the user answers, so the prompt time is
                // recorded whatever the answer.
                SpPermission.saveShowPermissionTime();
            }
        } else {
            preInit();
        }
    }

    /**
     * splashLoadErrored allows one retry of the splash ad and is never reset, so there are at most
     * two attempts. Once splashAdShow is true, the 4-second timer stops navigating and the ad's
     * dismissal does it instead.
     */
    private boolean splashLoadErrored = false;
    private boolean splashAdShow = false;

    /**
     * Set after the first failed config request, so a second failure stops retrying.
     */
    private boolean errorTry = false;

    private void request() {
        // The body holds the channel, the sub-channel only when it is non-empty, the ad app id,
        // and the version code as a string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", ChannelHelper.getChannel(this));
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this))) {
            map.put("childChannel", ChannelHelper.getSubChannel(this));
        }
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("version_code", String.valueOf(AppUtils.getVersionCode(this)));
        MyHttpUtil.postObject("config/showNewAd3", map).execute(new ClassCallBack<Result2<OpenAdBean>>() {
            @Override
            public void onResponse(Result2<OpenAdBean> response, int id) {
                // A missing response, a non-success code or an empty payload all default to
                // showing ads. Only a successful payload can turn the opening ad off and set the
                // insertion interval, and that payload is also persisted.
                if (response == null || response.getCode() != 1) {
                    AdConfig.OPEN_AD = true;
                } else {
                    OpenAdBean openAdBean = response.getData();
                    if (openAdBean != null) {
                        AdConfig.OPEN_AD = openAdBean.isOpen();
                        Config.INSERT_TIME = openAdBean.getInsertionTime();
                        SpInitConfig.saveInitConfig(openAdBean);
                    } else {
                        AdConfig.OPEN_AD = true;
                    }
                }
                // init runs after every response, so a bad answer still moves the splash forward.
                init();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On the first failure the hosts are switched and the request is sent again. If
                // that also fails, this branch turns ads on and continues to init.
                if (errorTry) {
                    AdConfig.OPEN_AD = true;
                    init();
                } else {
                    // Retry once against the fallback host
                    HttpConfig.BASE_URL = "https://miniapp.fallback-host.example/miniapp/";
                    // Both hosts are static fields, so they stay switched for the rest of the
                    // process.
                    HttpConfig.HOST_PROMISUS = HttpConfig.HOST_EMERGENT_PROMISUS;
                    request();
                    errorTry = true;
                }
            }
        });
    }

    private void init() {
        // The register time is written only on the first run that reaches here and is never
        // overwritten afterwards.
        if (!SpRetained.isSaveRegisterTime(this)) {
            SpRetained.saveRegisterTime(this);
        }
        // Outside app-store builds the server's switch is overridden and the splash ad is always
        // attempted, so only app-store builds can reach the branch below with OPEN_AD false.
        if (!AppStoreHelper.isAppStore(this)) {
            AdConfig.OPEN_AD = true;
        }
        AdConfig.OPEN_DOWNLOAD_DIALOG = AppStoreHelper.isAppStore(this);
        // Repeats the guest login if preInit's login has not yet saved a user by this point; the
        // avatar URL differs from the one used there.
        if (!SpUser.checkLogin()) {//未登录
            login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this), CommonUtil.genUid(), "http://www.avatar-host.example/static/head/head_mini.png", LoginPlatform.Tourist));
        }
        // Common config and waterfall groups are requested here, before either branch below can
        // navigate away.
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.getCommonConfig();
        viewModel.getWaterfallFlowGroup();
        // With ads off, navigation happens at once, and neither the preload config nor the
        // retention events are requested.
        if (!AdConfig.OPEN_AD) {
            toMainLayout();
        } else {
            getPreloadConfig();
            showSplashAd();
            // The next-day case is reported to both event helpers. Otherwise at most one day-count
            // event (days 2 to 7, 14 or 30) goes to KsEventReportHelper; a register day of 14, for
            // example, reports Retained14Day only. The 24-hour check is separate and can fire
            // alongside any of these.
            if (SpRetained.isRegisterSecondDay(this)) {
                KsEventReportHelper.apiReport(this, KsEventEnum.RetainedNextDay);
                TtEventReportHelper.apiReport(this, TtEventEnum.RetainedNextDay);
            } else if (SpRetained.getRegisterDay(this) == 2) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained2Day);
            } else if (SpRetained.getRegisterDay(this) == 3) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained3Day);
            } else if (SpRetained.getRegisterDay(this) == 4) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained4Day);
            } else if (SpRetained.getRegisterDay(this) == 5) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained5Day);
            } else if (SpRetained.getRegisterDay(this) == 6) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained6Day);
            } else if (SpRetained.getRegisterDay(this) == 7) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained7Day);
            } else if (SpRetained.getRegisterDay(this) == 14) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained14Day);
            } else if (SpRetained.getRegisterDay(this) == 30) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained30Day);
            }
            if (SpRetained.isRegister24H(this)) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained24H);
            }
        }
    }

    private void showSplashAd() {
        // Goes straight to navigation when ads are off, the container is missing or the activity
        // is already closing, for example when the retry below comes after the timer has fired.
        if (!AdConfig.OPEN_AD || mFlContainer == null || isFinishing()) {
            toMainLayout();
        } else {
            AdManage.getInstance().showSplashAd(this, mFlContainer, new SplashAdCallBackImpls() {
                @Override
                public void onError(String error) {
                    // Retry once before giving up on the splash ad
                    if (splashLoadErrored) {
                        toMainLayout();
                    } else {
                        // The retry loads into the same container with the same callback type; a
                        // second error lands in the branch above.
                        splashLoadErrored = true;
                        showSplashAd();
                    }
                }

                @Override
                public void onAdShow() {
                    super.onAdShow();
                    splashAdShow = true;
                }

                @Override
                public void onAdDismissed() {
                    // After a successful show, dismissal is the only ad callback that navigates.
                    toMainLayout();
                }
            });
        }
    }

    private void toMainLayout() {
        // Only the first call leaves the splash; a late config, ad or timer finds it finishing.
        if (isFinishing()) {
            return;
        }
        if (mFlContainer != null) {
            // Cancels the pending timeout so it cannot run after the activity has moved on.
            mFlContainer.removeCallbacks(mSplashTimeout);
        }
        // Emulators are sent to EmulatorActivity instead of the main screen.
        if (!EmulatorUtil.isEmulator(SplashActivity.this)) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, EmulatorActivity.class));
        }
        finish();
        // Preloading runs after finish(), with this activity as context. It is skipped when the
        // preload config has not arrived, which includes every path where ads are off, since only
        // init's ad branch requests it.
        if (mPreloadConfigBean != null)
            AdManage.getInstance().preloadAds(this, mPreloadConfigBean.getReward(), mPreloadConfigBean.getFlow(), mPreloadConfigBean.getParallelNum(), mPreloadConfigBean.getInterval());
    }

    private void login(ThreePlatformUserInfoEntity userInfoEntity) {
        String url = "app/appLogin";
        // LoginUtil builds the login parameters from the given entity and the application context.
        MyHttpUtil.post(url, LoginUtil.INSTANCE.getLoginParameter(userInfoEntity, MyApplication.getAppContext())).execute(new ClassCallBack<Result<LoginBean>>() {
            @Override
            public void onResponse(Result<LoginBean> response, int id) {
                // Local state changes only for a result code of 1 with a body. The icon URL and
                // platform come from the caller's entity and everything else from the server. The
                // token is saved before the CPM bind report, which reads it back through SpToken.
                if (response != null && response.getResultCode() == 1) {
                    if (response.getResultBody() != null) {
                        SpUser.saveUserInfo(new UserInfoEntity(response.getResultBody().getUserId()
                                , response.getResultBody().getUid()
                                , response.getResultBody().getRegTime()
                                , response.getResultBody().getName()
                                , response.getResultBody().getTelephone()
                                , userInfoEntity.getIconUrl()
                                , userInfoEntity.getLoginPlatform()));
                        SpToken.saveToken(response.getResultBody().getToken());
                        SpScore.saveScore(response.getResultBody().getIntegral());
                        MyApplication.updateScore();
                        SpActive.saveActive(response.getResultBody().getActivity());
                        MyApplication.updateActive();
                        CpmBindKsInfoHelper.report(SplashActivity.this, ConfigManager.getInstance().getAD_ID(), SpToken.getToken());
                    }
                }
            }

            // Failures are ignored, so the user stays logged out until a later login attempt
            // succeeds.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    private void getPreloadConfig() {
        // Parameters go in the query string, and the sub-channel is appended only when it is
        // non-empty.
        String url = "config/get_preload_config?pkg=" + getPackageName() + "&channel=" + ChannelHelper.getChannel(this);
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this))) {
            url += "&childChannel=" + ChannelHelper.getSubChannel(this);
        }
        MyHttpUtil.get(url).execute(new ClassCallBack<Result2<PreloadConfigBean>>() {
            @Override
            public void onResponse(Result2<PreloadConfigBean> response, int id) {
                // Only a success code with data sets the field. Anything else leaves it null, and
                // toMainLayout then skips ad preloading.
                if (response.getCode() == 1) {//成功
                    if (response.getData() != null) {
                        mPreloadConfigBean = response.getData();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }


}
