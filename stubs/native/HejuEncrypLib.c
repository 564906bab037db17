/*
 * Stand-in for libHejuEncrypLib.so, the app's missing native library. Its one method,
 * NetGlobalConst.getRoot(), returns the server root from a setting that points at this machine:
 * the Java system property mibo.root, or else the environment variable MIBO_ROOT (e.g.
 * "http://127.0.0.1:8080/"); null when neither is set. It holds no address and decodes nothing.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_ixdaren_mibo_util_NetGlobalConst_getRoot(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring root = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "mibo.root"));
    const char *fromEnv = getenv("MIBO_ROOT");
    if (root == NULL && fromEnv != NULL) {
        root = (*env)->NewStringUTF(env, fromEnv);
    }
    return root;
}
