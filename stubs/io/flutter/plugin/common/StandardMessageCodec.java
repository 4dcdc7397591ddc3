// Stand-in for Flutter's StandardMessageCodec: the stand-in messenger passes decoded objects, so
// there is nothing to encode; it only names the codec a platform view factory is made with.
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
