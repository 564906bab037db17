/*
 * Stand-in for libqupai-media-thirdparty.so, the alivc recorder SDK's media codecs.
 * AlivcLiveHelper loads it when its class is initialised; the Java stand-ins in
 * stubs/java/com/alibaba/livecloud call no native code, so the library is empty.
 */
