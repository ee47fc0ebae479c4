/*
 * The application object for the app: on startup it sets the app variant from the package name,
 * then sets up toasts, logging and HTTP, and starts the third-party SDKs. Most SDKs start only
 * once the SpFirst flag is set. It also keeps static references to score and activity TextViews
 * that screens register, so the static update methods can refresh every registered view at once.
 * onCreate fills the instance and lifecycle-helper fields that the static helpers and exitApp read
 * later.
 */
package com.pritania;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.toast.style.BlackToastStyle;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.lanrotro.advertisement.AdManage;
import com.lanrotro.advertisement.config.AdConfigManager;
import com.pritania.cache.first.SpFirst;
import com.lanrotro.advertisement.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.http.HttpConfig;
import com.pritania.plugs.bugly.BuglyPlug;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.AppUtils;
import com.pritania.util.DeviceUtils;
import com.pritania.util.NeverCrash;
import com.lanrotro.log.KLog;
import com.lanrotro.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.tt_active.RangersAppLogHelper;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.utils.AppStoreHelper;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;

public class MyApplication extends Application {

    /**
     * Set at the start of onCreate and returned by getAppContext; it stays null until then, so
     * static helpers that use it must not run earlier.
     */
    private static MyApplication instance;
    private static MyActivityLifecycleCallbacks mActivityLifecycleHelper;

    /**
     * These views are registered by screens through the setters and stay null until then; the
     * update methods skip any that are still null.
     */
    private static TextView newUserWelfareTv;
    private static TextView freeTakeScoreTv;
    private static TextView welfareScoreTv;
    private static TextView biddingDialogScoreTv;
    private static TextView biddingScoreTv;
    private static TextView mineScoreTv;

    private static TextView tvActiveMine;
    private static TextView tvActiveFreeTake;
    private static TextView tvActiveCat;

    private static TextView rateTv;

    static {
        // The static initializer runs when the class loads, before any SmartRefreshLayout is
        // built, so any layout without its own header gets this default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, R.color.black);//全局设置主题颜色
                // The header is built with the last-refresh-time line hidden.
                return new ClassicsHeader(context).setEnableLastTime(false);
            }
        });
    }

    public static Context getAppContext() {
        return instance;
    }

    public static MyActivityLifecycleCallbacks getActivityLifecycleHelper() {
        return mActivityLifecycleHelper;
    }

    /**
     * The order matters: instance is set before anything can call getAppContext, and initApp picks
     * the app variant before HTTP setup and initSDK read ConfigManager and AdConfigManager.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ToastUtil.init(this);
        ToastUtil.setStyle(new BlackToastStyle());

        ChannelHelper.init(this);

        SPUtils.initContext(this);

        // The false and "SILAS" arguments are passed to KLog as they stand.
        KLog.init(false, "SILAS");

        initApp();

        HttpConfig httpConfig = new HttpConfig();
        httpConfig.initHttp();

        // preInitSDK always runs, while initSDK below only starts its SDKs when SpFirst.isKnow()
        // is true.
        preInitSDK();

        initSDK();

        initKeepAlive(this);

        // The lifecycle helper is registered last; exitApp depends on this field being set here.
        mActivityLifecycleHelper = new MyActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(mActivityLifecycleHelper);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Only calls AppStoreHelper.isAppStore with the context, and any result is dropped.
     */
    private void initKeepAlive(Context context) {
        AppStoreHelper.isAppStore(context);
    }

    /**
     * Public and static so it can be called again later. When SpFirst.isKnow() is false, nothing
     * inside runs and none of these SDKs is set up. MMKV and the TBS WebView start first, then
     * share, crash reporting, ads and the analytics reporters.
     */
    public static void initSDK() {
        if (SpFirst.isKnow()) {
            MMKV.initialize(instance);

            initTbs();

            // 友盟
            UmSharePlug.getInstance().init(instance);

            // bugly
            BuglyPlug.getInstance().init(instance);

            AdManage.getInstance().init(instance);

            // 头条：广告激活分析
            RangersAppLogHelper.getInstance().init(instance, AdConfigManager.getInstance().getApplogAppID());

            // The channel from ChannelHelper, set up in onCreate, is paired with the ad id from
            // ConfigManager.
            CsjActivationAnalysisReportHelper.init(ChannelHelper.getChannel(instance), ConfigManager.getInstance().getAD_ID());

            //never crash
            NeverCrash.getInstance()
                    .setDebugMode(AdConfig.IS_DEBUG) //ture 表示工作在debug模式  ，线上环境务必置为false
                    .setMainCrashHandler((thread, throwable) -> {
                        UMCrash.generateCustomLog(throwable, "UmengException");
                        CrashReport.postCatchedException(throwable);
                    })
                    .setUncaughtCrashHandler((thread, throwable) -> {
                        UMCrash.generateCustomLog(throwable, "UmengException");
                        CrashReport.postCatchedException(throwable);
                    })
                    .register(instance);

            // 友盟统计
            StatisticsHelper.init(DeviceUtils.getDeviceId(instance));

            // KS事件上报
            KsEventReportHelper.initParams(ConfigManager.getInstance().getAD_ID());

            // TT事件上报
            TtEventReportHelper.initParams(ConfigManager.getInstance().getAD_ID());

        }
    }

    /**
     * Runs the share plugin's pre-init on every start, before and apart from the SpFirst gate
     * around its full init in initSDK.
     */
    private void preInitSDK() {
        // 友盟
        UmSharePlug.getInstance().preInit(this);
    }

    private static void initTbs() {
        // Android's WebView needs a separate data directory for each process, so the current
        // process name is used as the suffix.
        WebView.setDataDirectorySuffix(QbSdk.getCurrentProcessName(getAppContext()));

        HashMap<String, Object> map = new HashMap<>();

        // Both TBS settings go into the map and must be passed by initTbsSettings before
        // initX5Environment, which reads them when the X5 core starts.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);

        QbSdk.initTbsSettings(map);

        // The callback is null, so the result of X5 setup is not reported back here.
        QbSdk.initX5Environment(getAppContext(), null);

    }

    /**
     * Maps the running package name to an APP value and writes the same value into both
     * ConfigManager.app and AdConfigManager.app. For example, "com.sw.app2", the APPLICATION_ID in
     * BuildConfig, gives APP.Cat. A package name with no matching case leaves both fields as they
     * were.
     */
    private void initApp() {
        String appID = AppUtils.getPackageName(instance);

        switch (appID) {
            case "com.sw.app2":
                ConfigManager.app = APP.Cat;
                AdConfigManager.app = APP.Cat;
                break;

            case "com.sw.app39":
                ConfigManager.app = APP.HappyGloryXiaoMi;
                AdConfigManager.app = APP.HappyGloryXiaoMi;
                break;

            case "com.sw.app49":
                ConfigManager.app = APP.SkinChangeKingXiaoMi;
                AdConfigManager.app = APP.SkinChangeKingXiaoMi;
                break;

            case "com.sw.app52":
                ConfigManager.app = APP.MiniHome;
                AdConfigManager.app = APP.MiniHome;
                break;

            case "com.sw.app70":
                ConfigManager.app = APP.MiniPrawn;
                AdConfigManager.app = APP.MiniPrawn;
                break;

            case "com.sw.app82":
                ConfigManager.app = APP.SkinChangeKing;
                AdConfigManager.app = APP.SkinChangeKing;
                break;

            case "com.sw.app88":
                ConfigManager.app = APP.HappyGlory;
                AdConfigManager.app = APP.HappyGlory;
                break;

            case "com.sw.app92":
                ConfigManager.app = APP.SkinTycoon;
                AdConfigManager.app = APP.SkinTycoon;
                break;

            case "com.sw.app102":
                ConfigManager.app = APP.SkinFreeCollarHuaWei;
                AdConfigManager.app = APP.SkinFreeCollarHuaWei;
                break;

            case "com.sw.app109":
                ConfigManager.app = APP.OuHuangCamp;
                AdConfigManager.app = APP.OuHuangCamp;
                break;

            case "com.sw.app123":
                ConfigManager.app = APP.WelfareCat;
                AdConfigManager.app = APP.WelfareCat;
                break;

            case "com.sw.app132":
                ConfigManager.app = APP.DailyGetSkin;
                AdConfigManager.app = APP.DailyGetSkin;
                break;

            case "com.sw.app137":
                ConfigManager.app = APP.EntityTest;
                AdConfigManager.app = APP.EntityTest;
                break;

            case "com.sw.app140":
                ConfigManager.app = APP.V10God;
                AdConfigManager.app = APP.V10God;
                break;

        }

    }

    /**
     * This setter and the others below only store the view; nothing is shown until updateScore or
     * updateActive runs.
     */
    public static void setNewUserWelfareScoreTv(TextView newUserWelfareScoreTv) {
        newUserWelfareTv = newUserWelfareScoreTv;
    }

    public static TextView getNewUserWelfareTv() {
        return newUserWelfareTv;
    }

    public static TextView getFreeTakeScoreTv() {
        return freeTakeScoreTv;
    }

    public static void setFreeTakeScoreTv(TextView freeTakeScoreTv) {
        MyApplication.freeTakeScoreTv = freeTakeScoreTv;
    }

    public static TextView getWelfareScoreTv() {
        return welfareScoreTv;
    }

    public static void setWelfareScoreTv(TextView welfareScoreTv) {
        MyApplication.welfareScoreTv = welfareScoreTv;
    }

    public static TextView getBidingDialogScoreTv() {
        return biddingDialogScoreTv;
    }

    public static void setBidingDialogScoreTv(TextView dialogScoreTv) {
        biddingDialogScoreTv = dialogScoreTv;
    }

    public static TextView getBidingScoreTv() {
        return biddingScoreTv;
    }

    public static void setBidingScoreTv(TextView biddingScoreTv) {
        MyApplication.biddingScoreTv = biddingScoreTv;
    }

    public static TextView getMineScoreTv() {
        return mineScoreTv;
    }

    public static void setMineScoreTv(TextView mineScoreTv) {
        MyApplication.mineScoreTv = mineScoreTv;
    }

    /**
     * Each registered score view gets the text from SpScore.getNoZeroScoreStr(), read fresh for
     * each view. TextView.setText must run on the main thread, so callers on other threads have to
     * post to it. rateTv is not touched here.
     */
    public static void updateScore() {
        TextView tvMineScore = getMineScoreTv();
        if (tvMineScore != null) {
            tvMineScore.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tvWelfareScore = getWelfareScoreTv();
        if (tvWelfareScore != null) {
            tvWelfareScore.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tvFreeTakeScore = getFreeTakeScoreTv();
        if (tvFreeTakeScore != null) {
            tvFreeTakeScore.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tvBidingRankDialogScore = getBidingDialogScoreTv();
        if (tvBidingRankDialogScore != null) {
            tvBidingRankDialogScore.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tvBidingScore = getBidingScoreTv();
        if (tvBidingScore != null) {
            tvBidingScore.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tvNewUserWelfareScore = getNewUserWelfareTv();
        if (tvNewUserWelfareScore != null) {
            tvNewUserWelfareScore.setText(SpScore.getNoZeroScoreStr());
        }
    }

    /**
     * Writes the value of SpActive.getActive(), converted with String.valueOf, into each of the
     * three activity views that are registered. Views still null are skipped.
     */
    public static void updateActive() {
        TextView tvMineActive = getTvActiveMine();
        if (tvMineActive != null) {
            tvMineActive.setText(String.valueOf(SpActive.getActive()));
        }
        TextView tvFreeTakeActive = getTvActiveFreeTake();
        if (tvFreeTakeActive != null) {
            tvFreeTakeActive.setText(String.valueOf(SpActive.getActive()));
        }
        TextView tvCatActive = getTvActiveCat();
        if (tvCatActive != null) {
            tvCatActive.setText(String.valueOf(SpActive.getActive()));
        }
    }

    public static TextView getTvActiveMine() {
        return tvActiveMine;
    }

    public static void setTvActiveMine(TextView tvActive) {
        MyApplication.tvActiveMine = tvActive;
    }

    public static TextView getTvActiveFreeTake() {
        return tvActiveFreeTake;
    }

    public static void setTvActiveFreeTake(TextView tvActiveFreeTake) {
        MyApplication.tvActiveFreeTake = tvActiveFreeTake;
    }

    public static TextView getTvActiveCat() {
        return tvActiveCat;
    }

    public static void setTvActiveCat(TextView tvActiveCat) {
        MyApplication.tvActiveCat = tvActiveCat;
    }

    public static TextView getRateTv() {
        return rateTv;
    }

    public static void setRateTv(TextView rateTv) {
        MyApplication.rateTv = rateTv;
    }

    /**
     * Starts with the package name as a fallback and replaces it with the name of the running
     * process whose pid matches this one. If several entries matched, the last one would win.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = getPackageName();
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
            }
        }
        return processName;
    }

    /**
     * Delegates to the lifecycle helper created in onCreate.
     */
    public static void exitApp() {
        mActivityLifecycleHelper.exitApp();
    }

}
