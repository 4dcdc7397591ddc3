/*
 * Flutter platform view factory that builds a new MyLottieView for each view the Dart side
 * creates. Creation arguments are decoded with the standard codec but are not used.
 */
package com.torteria.app.view.factory;

import android.content.Context;

import com.torteria.app.view.MyLottieView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class MyLottieViewFactory extends PlatformViewFactory {

  private final BinaryMessenger mBinaryMessenger;

  public MyLottieViewFactory(BinaryMessenger binaryMessenger) {
    super(StandardMessageCodec.INSTANCE);
    mBinaryMessenger = binaryMessenger;
  }

  @Override
  public PlatformView create(Context context, int viewId, Object args) {
    // Only the context is passed on. viewId and args do not affect the view.
    return new MyLottieView(context);
  }
}
