/*
 * Hosts the Flutter UI and bridges it to native features through four method channels: image
 * picking, map address, navigation and weather, analytics and push, and download or text
 * notifications. Flutter calls arrive in the channel handlers, which start native screens or
 * searches. Results come back later through onActivityResult, the weather listener and the
 * EventBus subscribers, which call back into Flutter on the same channels. Shared state links
 * these paths: imageCache maps compressed or cropped paths to originals between picks, deviceToken
 * and a Single hand the push token to Flutter whenever it arrives, and lastNotificationTime
 * throttles both kinds of notification. onCreate registers plugins, then channels, then the Single
 * and EventBus, so every subscriber finds the channels already created.
 */
package com.torteria.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.torteria.app.bean.AddressInfo;
import com.torteria.app.event.AddressSelectEvent;
import com.torteria.app.event.MessageEvent;
import com.torteria.app.event.MessageRegisterEvent;
import com.torteria.app.eventbus.EventBusMessage;
import com.torteria.app.plugins.EventChannelPlugin;
import com.torteria.app.plugins.FlutterToWeb;
import com.torteria.app.plugins.InstallPlugin;
import com.torteria.app.plugins.MyLottieViewPlugin;
import com.torteria.app.plugins.MyMapViewPlugin;
import com.torteria.app.plugins.NoticeCheckPlugin;
import com.torteria.app.utils.ImageSelectHelper;
import com.torteria.app.utils.NotificationUtil;
import com.torteria.app.utils.ToastUtil;
import com.torteria.app.view.UserServerDialog;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the weather search listener itself so that getSiteWeather can pass this activity as
 * the callback; only the live weather callback does any work.
 */
public class MainActivity extends FlutterActivity implements WeatherSearch.OnWeatherSearchListener {
    public static final String TEXT_DESCRIPTION = "微帮通知消息提醒";
    /**
     * Minimum gap in milliseconds between two shown notifications, shared by the progress and text
     * notifications.
     */
    public static final int ONE_SECOND = 1000;
    /**
     * Notification id used together with TAG by both notification methods, so each new
     * notification replaces the previous one instead of stacking.
     */
    public static final int NOTIFICATION = 10001;
    public static final String DOWNLOAD_DESCRIPTION = "新版app下载中...";
    public static final String OPEN_ID = "openId";
    /**
     * 图片选择器方法通道
     */
    private static final String IMAGE_CHOOSE_CHANNEL = "com.wbsj.town.image_choose_channel";
    /**
     * 地图功能有关的方法通道
     */
    private static final String ADDRESS_CHOOSE_CHANNEL = "com.wbsj.town.address_choose_channel";
    /**
     * 友盟相关的方法通道
     */
    private static final String U_MENG_CHANNEL = "com.wbsj.town.u_meng_channel";
    /**
     * 下载进度的方法通道
     */
    public static final String DOWNLOAD_PROGRESS_METHOD_CHANNEL = "com.wbsj.town.progress_notification_channel";
    /**
     * 添加通知检查的通道 --常规的通知检查
     */
    public static final String NOTICE_CHECK_CHANNEL = "com.torteria.notice_check";
    /**
     * 添加安装插件权限检查的通道
     */
    public static final String INSTALL_PLUGIN_CHANNEL = "com.torteria.app_mine_install_plugin";

    /**
     * 下载进度通知的小图标
     */
    public static final int[] DOWNLOAD_PROGRESS_IMAGES = {R.mipmap.p1,
            R.mipmap.p2, R.mipmap.p3, R.mipmap.p4, R.mipmap.p5, R.mipmap.p6};
    /**
     * One channel id for both download progress and text notifications on Android O and later.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "com.torteria.app_download_channel";
    /**
     * Path fragment that marks a compressed image; chooseList swaps a path back to its original
     * only when the path contains this fragment.
     */
    private static final String LUBAN_DISK_CACHE = "luban_disk_cache";
    private static final String TAG = "MainActivity";
    /**
     * Preference key set once the user accepts the agreement dialog; it lives in the preferences
     * file named by TAG.
     */
    private static final String USER_SERVER_AGREED = "user_server_agreed";
    /**
     * Instance returned by EventChannelPlugin.registerWith in initPlugin; onEventBusMessage uses
     * it to forward GO_NEWS_REFRESH messages to Flutter.
     */
    EventChannelPlugin eventChannelPlugin;
    /**
     * 调用原生图片选择器的方法通道
     */
    private MethodChannel mImagePickerMethodChannel;
    /**
     * 地图有关的方法通道
     */
    private MethodChannel mMapMethodChannel;
    /**
     * 友盟有关的方法通道
     */
    private MethodChannel mUMengMethodChannel;
    /**
     * 下载进度有关的方法通道
     */
    private MethodChannel mDownloadProgressMethodChannel;

    /**
     * Converts AddressInfo to and from the JSON strings exchanged with Flutter on the map channel.
     */
    private Gson gson;
    /**
     * 压缩或剪裁后的图片路径到原图路径的映射
     */
    private Map<String, String> imageCache;
    //友盟推送的设备deviceToken
    private String deviceToken;
    /**
     * 被观察者
     */
    private Single<String> mObservable;
    /**
     * Single.create runs its lambda on each subscribe, so this stays null until listenDeviceToken
     * subscribes, and then holds the emitter of the newest subscriber.
     */
    private SingleEmitter<String> mEmitter;
    /**
     * Holds the deviceToken subscriptions so onDestroy can clear them, and no callback then
     * reaches Flutter through a destroyed activity.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plugins are registered before the channels are built; both attach to the same Flutter
        // view.
        initPlugin();
        initMethodChannel();
        gson = new Gson();
        imageCache = new HashMap<>(20);
        // The Single is cold, so nothing runs here; the emitter is captured only when
        // listenDeviceToken subscribes.
        mObservable = Single.create(emitter -> mEmitter = emitter);
        mCompositeDisposable = new CompositeDisposable();
        PushAgent.getInstance(this).onAppStart();
        // A sticky MessageRegisterEvent posted before this call is delivered during registration,
        // so deviceToken can already be set when Flutter first sends listenDeviceToken; mEmitter
        // is still null at that moment, so only the field changes.
        EventBus.getDefault().register(this);

        /**
         * 下载进度通知
         */
        try {
            // If this throws, manager stays null and both notification methods return early
            // without showing anything.
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } catch (Exception e) {
            Log.e(TAG, "通知管理初始化化错误");
        }

        // Runs after all channels and subscriptions are set up, so declining finishes an activity
        // that is already fully initialized, and onDestroy unregisters as usual.
        showUserServerDialog();
    }

    /**
     * 用户协议和隐私政策弹窗，同意过一次后不再弹出，不同意则关闭页面
     */
    private void showUserServerDialog() {
        SharedPreferences preferences = getSharedPreferences(TAG, MODE_PRIVATE);
        // Nothing in this class clears the flag, so once it is accepted the dialog is skipped on
        // every later launch.
        if (preferences.getBoolean(USER_SERVER_AGREED, false)) {
            return;
        }
        UserServerDialog dialog = new UserServerDialog(this);
        dialog.setIclick(isSure -> {
            if (isSure) {
                // apply writes to disk asynchronously, but the in-memory preferences return true
                // for any later read.
                preferences.edit().putBoolean(USER_SERVER_AGREED, true).apply();
            } else {
                // Declining stores nothing, so the dialog appears again on the next launch.
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the analytics agent and forwards it to Flutter as an onResume call
        // with no arguments on the analytics channel.
        MobclickAgent.onResume(this);
        if (mUMengMethodChannel != null) {
            mUMengMethodChannel.invokeMethod("onResume", null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (mUMengMethodChannel != null) {
            mUMengMethodChannel.invokeMethod("onPause", null);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from invoking the channel subscribers while the
        // activity is being torn down.
        EventBus.getDefault().unregister(this);
        if (mCompositeDisposable != null) {
            // clear disposes any pending listenDeviceToken subscription, so a token that arrives
            // later is not sent through this activity's channel.
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }

    /*通知管理以及相关的参数*/
    private NotificationManager manager;
    /**
     * Rebuilt from scratch on every notification call; only the most recently built instance is
     * kept.
     */
    private NotificationCompat.Builder builder;
    /**
     * Time of the last shown notification of either kind; the initial zero lets the very first
     * call through.
     */
    private long lastNotificationTime = 0;


    private void initMethodChannel() {
        // Picked images are not returned through result here; onActivityResult sends them later as
        // onImageSelect on this same channel.
        mImagePickerMethodChannel = new MethodChannel(getFlutterView(), IMAGE_CHOOSE_CHANNEL);
        mImagePickerMethodChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "chooseOneWithCut":
                    //选择图片，需要剪裁
                    ImageSelectHelper.chooseAvatar(this, 1);
                    break;
                case "chooseOne":
                    //选择一张图片需要进行压缩
                    ImageSelectHelper.chooseImage(this, 1);
                    break;
                case "chooseThree":
                    // chooseThree and chooseList differ only in the limit, 3 or 9; both pass the
                    // call so that previously picked paths can be preselected.
                    chooseList(call, 3);
                    break;
                case "chooseList":
                    chooseList(call, 9);
                    break;
                case "deleteImage":
                    // Clearing the map keeps it in step with the deleted cache files, so later
                    // chooseList calls no longer swap those paths.
                    imageCache.clear();
                    ImageSelectHelper.deleteCacheImage(this);
                    break;
                case "chooseCustom":
                    // maxNum arrives as a string, for example "5", which becomes a picker limit of
                    // 5.
                    String maxNumStr = call.argument("maxNum");
                    chooseList(call, Integer.valueOf(maxNumStr));
                    break;
                default:
                    break;
            }
        });
        mMapMethodChannel = new MethodChannel(getFlutterView(), ADDRESS_CHOOSE_CHANNEL);
        mMapMethodChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                //跳转到地图页面去选择地址
                case "chooseAddress":
                    // Each guard shows a toast and returns without replying to Flutter.
                    if (call.arguments == null) {
                        ToastUtil.show(MainActivity.this, "必须要当前定位位置");
                        return;
                    }
                    if (!(call.arguments instanceof String)) {
                        ToastUtil.show(MainActivity.this, "必须要当前定位位置");
                        return;
                    }
                    //跳转到地址选着页面进行选择地址
                    AddressInfo address = gson.fromJson(call.arguments.toString(), AddressInfo.class);
                    Intent intent = new Intent(MainActivity.this, MapActivity.class);
                    intent.putExtra("here_address", address.getName());
                    startActivity(intent);
                    break;
                case "navToAddress"://打开高德导航页面进行导航
                    if (call.arguments == null) {
                        ToastUtil.show(MainActivity.this, "必须要经纬度参数才能导航");
                        return;
                    }
                    if (!(call.arguments instanceof String)) {
                        ToastUtil.show(MainActivity.this, "必须要经纬度参数才能导航");
                        return;
                    }
                    ToastUtil.show(MainActivity.this, "开始计算导航路径");
                    //起点和终点的位置
                    Type listType = TypeToken.getParameterized(ArrayList.class, AddressInfo.class).getType();
                    List<AddressInfo> addressInfos = gson.fromJson((String) call.arguments, listType);
                    // Element 0 is the start and element 1 the destination; further elements are
                    // ignored, so a three-element array still routes from the first entry to the
                    // second.
                    if (addressInfos == null || addressInfos.size() < 2) {
                        ToastUtil.show(MainActivity.this, "必须要经纬度参数才能导航");
                        return;
                    }
                    Poi startPoi = addressInfos.get(0).convertPoi();
                    Poi endPoi = addressInfos.get(1).convertPoi();
                    //导航种类使用开车
                    AmapNaviPage.getInstance().showRouteActivity(MainActivity.this, new AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER), null);
                    break;
                case "getSiteWeather":
                    // Arguments that are not strings are ignored without a reply; for a string,
                    // the live weather answer arrives asynchronously in onWeatherLiveSearched.
                    if (call.arguments instanceof String) {
                        //获取地址对应的天气
                        WeatherSearchQuery query = new WeatherSearchQuery((String) call.arguments, WeatherSearchQuery.WEATHER_TYPE_LIVE);
                        WeatherSearch weatherSearch = new WeatherSearch(this);
                        weatherSearch.setOnWeatherSearchListener(this);
                        weatherSearch.setQuery(query);
                        weatherSearch.searchWeatherAsyn();
                    }
                    break;
                default:
                    break;
            }
        });

        mUMengMethodChannel = new MethodChannel(getFlutterView(), U_MENG_CHANNEL);
        mUMengMethodChannel.setMethodCallHandler((call, result) -> {
            // pageName falls back to the default label when the argument is not a plain string, so
            // page events are still recorded.
            Object arguments = call.arguments();
            String pageName = "未知页面";
            if (arguments instanceof String) {
                pageName = arguments.toString();
            }
            switch (call.method) {
                case "pageOpen":
                    MobclickAgent.onPageStart(pageName);
                    break;
                case "pageClose":
                    MobclickAgent.onPageEnd(pageName);
                    break;
                case "login":
                    //用户登录
                    arguments = call.argument(OPEN_ID);
                    String openId = arguments == null ? "" : arguments.toString();
                    MobclickAgent.onProfileSignIn(openId, "we_chat");
                    break;
                case "addAlias":
                    //给用户添加别名
                    arguments = call.argument(OPEN_ID);
                    String aliasType = "WE_CHAT";
                    String alias = arguments == null ? "" : arguments.toString();
                    // The alias callback is empty, so the outcome of setting the alias is not
                    // passed on.
                    PushAgent.getInstance(this).setAlias(alias, aliasType, (b, s) -> {

                    });
                    break;
                case "listenDeviceToken":
                    //把设备的deviceToken通知给flutter端，deviceToken还不存在时等注册完成后再通知
                    if (deviceToken != null) {
                        mUMengMethodChannel.invokeMethod("native_u_men_register_event", deviceToken);
                    } else {
                        mCompositeDisposable.add(mObservable.subscribe(s -> mUMengMethodChannel.invokeMethod("native_u_men_register_event", s)));
                    }
                    // Flutter gets true in both branches; the token itself arrives as a separate
                    // native_u_men_register_event call.
                    result.success(true);
                    break;
                default:
                    break;
            }
        });

        /**
         * 创建通道并添加处理器
         */
        mDownloadProgressMethodChannel = new MethodChannel(getFlutterView(), DOWNLOAD_PROGRESS_METHOD_CHANNEL);
        mDownloadProgressMethodChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "onDownloadProgress":
                    //创建一个通知消息
                    //获取到进度
                    Integer progress = call.argument("progress");
                    // A missing progress value is shown as 0, which makes the bar indeterminate.
                    showDownloadProgress(progress != null ? progress : 0);
                    break;
                case "onTextNotice":
                    showTextNotification(call.argument("message"));
                    break;
                default:
                    break;

            }
        });


        //检查是否开启了通知
        NotificationUtil.checkNotificationEnable(this);
    }

    /**
     * 展示通知进度条
     *
     * @param progress
     */
    private void showDownloadProgress(int progress) {
        /*如果没有打开通知权限或者没有通知管理*/
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        // Progress and text notifications share one timestamp, so any call within 1000 ms of the
        // last shown one is dropped. For example, a notification at t=0 blocks one at t=500, and
        // one at t=1000 is shown. The final 100 percent is always shown, as nothing follows it.
        boolean oneSecond = nowTime - lastNotificationTime < ONE_SECOND;
        if (oneSecond && progress < 100) {
            return;
        }
        // This check comes after the throttle but before lastNotificationTime is updated, so a
        // null manager never moves the timestamp.
        if (manager == null) {
            return;
        }
        lastNotificationTime = nowTime;

        // Both notification methods use NOTIFICATION_CHANNEL_ID. Re-creating an existing channel only
        // updates its name, so the channel name switches between the download and text
        // descriptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance with no sound and no vibration keeps frequent progress updates quiet.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, DOWNLOAD_DESCRIPTION, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.enableVibration(false);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        //获取到资源
        builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(DOWNLOAD_PROGRESS_IMAGES[progress % DOWNLOAD_PROGRESS_IMAGES.length])
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(DOWNLOAD_DESCRIPTION)
                .setTicker(DOWNLOAD_DESCRIPTION)
                .setContentText(String.format(Locale.CHINESE, "已下载百分之%s", progress))
                .setDefaults(8)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setVibrate(null)
                .setLights(0, 0, 0)
                .setProgress(100, progress, progress == 0)
                .setAutoCancel(true);

        // The bar runs against a maximum of 100 and is indeterminate only at 0; the small icon
        // cycles through the six frames, for example 45 % 6 = 3 picks p4, so the icon changes as
        // the percentage rises.
        manager.notify(TAG, NOTIFICATION, builder.build());
    }

    /**
     * 展示通知消息的方法
     *
     * @param message
     */
    private void showTextNotification(String message) {
        // Unlike the progress path, no message is exempt from the throttle, so a text notice
        // within 1000 ms of any other notification is dropped.
        if (manager == null) {
            return;
        }
        /*如果没有打开通知权限或者没有通知管理*/
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return;
        }
        long nowTime = System.currentTimeMillis();
        boolean oneSecond = nowTime - lastNotificationTime < ONE_SECOND;
        if (oneSecond) {
            return;
        }
        lastNotificationTime = nowTime;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, TEXT_DESCRIPTION, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.enableVibration(false);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        //获取到资源
        builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(TEXT_DESCRIPTION)
                .setTicker(TEXT_DESCRIPTION)
                .setContentText(message)
                .setDefaults(8)
                .setWhen(System.currentTimeMillis())
                .setSound(null)
                .setVibrate(null)
                .setLights(0, 0, 0)
                .setAutoCancel(true);

        // Same tag and id as the progress notification, so a text notice replaces an active
        // download bar.
        manager.notify(TAG, NOTIFICATION, builder.build());
    }

    /**
     * 初始化插件
     */
    private void initPlugin() {
        GeneratedPluginRegistrant.registerWith(this);
        MyMapViewPlugin.registerWith(this);
        InstallPlugin.registerWith(this);
        NoticeCheckPlugin.registerWith(this);
        MyLottieViewPlugin.registerWith(this);
        FlutterToWeb.registerWith(this, this);
        // Only this plugin's instance is kept; the other registrations are not referenced again in
        // this class.
        eventChannelPlugin = EventChannelPlugin.registerWith(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage messageEvent) {
        // Only GO_NEWS_REFRESH is forwarded; every other type falls to default and is ignored.
        switch (messageEvent.getEventBusType()) {
            case GO_NEWS_REFRESH:
                //发送刷新消息给flutter
                Log.e("HU", "onEventBusMessage===");
                eventChannelPlugin.send(messageEvent.getMessage());
                default:
                    break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressSelect(AddressSelectEvent addressSelectEvent) {
        AddressInfo addressInfo = addressSelectEvent.getAddressInfo();
        // The address chosen on the map screen returns to Flutter as JSON on the same channel that
        // started chooseAddress.
        mMapMethodChannel.invokeMethod("onAddressSelect", gson.toJson(addressInfo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Push message contents reach Flutter on the analytics channel as
        // native_u_men_message_event.
        mUMengMethodChannel.invokeMethod("native_u_men_message_event", event.message);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(MessageRegisterEvent event) {
        // Saving the token lets a later listenDeviceToken send it directly; a Single delivers at
        // most one value, so further tokens on the same emitter are ignored while the field keeps
        // the newest.
        deviceToken = event.getDeviceToken();
        if (mEmitter != null) {
            mEmitter.onSuccess(event.getDeviceToken());
        }
    }

    /**
     * 调用图片选择器来选择图片，已选的压缩图换回原图路径
     */
    private void chooseList(MethodCall call, int maxSize) {
        // Rebuilds the current selection so the picker opens with those images already checked.
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        if (call.arguments instanceof List) {
            List paths = (List) call.arguments;
            for (Object path : paths) {
                LocalMedia localMedia = new LocalMedia();
                String pathStr = path.toString();
                // A compressed path that onActivityResult stored is replaced with its original; a
                // cropped path without the fragment, or an unknown path, passes through unchanged.
                if (pathStr.contains(LUBAN_DISK_CACHE) && imageCache.containsKey(pathStr)) {
                    String value = imageCache.get(pathStr);
                    if (value != null) {
                        pathStr = value;
                    }
                }
                localMedia.setPath(pathStr);
                selectList.add(localMedia);
            }
        }
        ImageSelectHelper.chooseImage(this, maxSize, selectList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes only reach the superclass.
        if (requestCode == ImageSelectHelper.REQUEST_CODE) {
            //专用图片选择的结果返回处理
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // A cancelled pick yields no media, so Flutter receives nothing.
            if (localMedia == null || localMedia.isEmpty()) {
                return;
            }
            ArrayList<String> result = new ArrayList<>();
            for (LocalMedia media : localMedia) {
                // A cropped image takes precedence over a compressed one; either derived path goes
                // to Flutter and is remembered against its original for a later chooseList.
                if (media.isCut()) {
                    result.add(media.getCutPath());
                    imageCache.put(media.getCutPath(), media.getPath());
                } else if (media.isCompressed()) {
                    result.add(media.getCompressPath());
                    imageCache.put(media.getCompressPath(), media.getPath());
                } else {
                    // Images that were neither cut nor compressed keep their original path and are
                    // not recorded in imageCache.
                    result.add(media.getPath());
                }
            }
            mImagePickerMethodChannel.invokeMethod("onImageSelect", result);
        }
    }

    //某个地点的天气
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // A failed search (any code other than 1000) may carry no result, so nothing is sent.
        if (mMapMethodChannel != null && rCode == MapActivity.SUCCESS_CODE && localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
            // Joins temperature and weather with a comma; for example "25" and "Cloudy" give
            // "25,Cloudy".
            String weather = String.format(Locale.CHINESE, "%s,%s", localWeatherLiveResult.getLiveResult().getTemperature(), localWeatherLiveResult.getLiveResult().getWeather());
            mMapMethodChannel.invokeMethod("setSiteWeather", weather);
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {

    }
}
