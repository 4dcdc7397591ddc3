package com.torteria.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.torteria.app.eventbus.EventBusEnum;
import com.torteria.app.eventbus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the web page of the "path" extra. When it closes, Flutter is told to refresh through a
 * GO_NEWS_REFRESH message carrying that path.
 */
public class BaseWebActivity extends Activity {

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("path");
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(path);
    }

    @Override
    protected void onDestroy() {
        EventBusMessage<String> message = new EventBusMessage<>();
        message.setEventBusType(EventBusEnum.GO_NEWS_REFRESH);
        message.setMessage(path);
        EventBus.getDefault().post(message);
        super.onDestroy();
    }
}
