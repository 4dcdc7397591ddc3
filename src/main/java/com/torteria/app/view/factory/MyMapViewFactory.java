/*
 * Flutter platform view factory that builds a MyMapView for each request. It passes along the
 * messenger it was given so each map can register its address channel.
 */
package com.torteria.app.view.factory;

import android.content.Context;

import com.torteria.app.view.MyMapView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class MyMapViewFactory extends PlatformViewFactory {

  private final BinaryMessenger mBinaryMessenger;

  public MyMapViewFactory(BinaryMessenger binaryMessenger) {
    super(StandardMessageCodec.INSTANCE);
    mBinaryMessenger = binaryMessenger;
  }

  @Override
  public PlatformView create(Context context, int viewId, Object args) {
    // Each map view registers a handler on the same channel name. The most recently created view
    // replaces the handler of earlier ones.
    return new MyMapView(context, mBinaryMessenger);
  }
}
