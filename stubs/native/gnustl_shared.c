/*
 * Stand-in for libgnustl_shared.so, the Android NDK's shared C++ runtime that the alivc
 * recorder SDK links against. AlivcLiveHelper loads it when its class is initialised; the Java
 * stand-ins in stubs/java/com/alibaba/livecloud call no native code, so the library is empty.
 */
