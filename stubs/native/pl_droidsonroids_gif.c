/*
 * Stand-in for libpl_droidsonroids_gif.so, android-gif-drawable's native GIF decoder, whose
 * builds in the AAR are for Android only and don't load on the JVM that hosts the app under
 * Robolectric (GifDrawable then fails in its static init and the app crashes). A renderer is not
 * rebuilt: a GIF opened from a file or a resource gives its size from its header and shows as
 * one still frame, left undrawn, as a static GIF does: it never animates, so its animation
 * listeners hear no end. Only what the app's GifDrawable calls reach is here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define GIF(name) Java_pl_droidsonroids_gif_GifInfoHandle_##name
#define NOT_GIF_FILE 103
#define OPEN_FAILED 101

typedef struct {
    int width, height;
} Gif;

static Gif *gif(jlong handle) {
    return (Gif *) (intptr_t) handle;
}

static jlong fail(JNIEnv *env, int code) {
    jclass cls = (*env)->FindClass(env, "pl/droidsonroids/gif/GifIOException");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
    (*env)->Throw(env, (jthrowable) (*env)->NewObject(env, cls, init, code, NULL));
    return 0;
}

/* The header: "GIF87a" or "GIF89a", then the logical screen's width and height (little-endian). */
static jlong open_header(JNIEnv *env, const unsigned char *h, ssize_t length) {
    if (length < 10 || memcmp(h, "GIF8", 4) != 0) {
        return fail(env, NOT_GIF_FILE);
    }
    Gif *g = calloc(1, sizeof(Gif));
    g->width = h[6] | h[7] << 8;
    g->height = h[8] | h[9] << 8;
    return (jlong) (intptr_t) g;
}

JNIEXPORT jlong JNICALL GIF(openFile)(JNIEnv *env, jclass cls, jstring path) {
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(name, "rb");
    (*env)->ReleaseStringUTFChars(env, path, name);
    if (file == NULL) {
        return fail(env, OPEN_FAILED);
    }
    unsigned char h[10];
    size_t length = fread(h, 1, sizeof h, file);
    fclose(file);
    return open_header(env, h, (ssize_t) length);
}

JNIEXPORT jlong JNICALL GIF(openFd)(JNIEnv *env, jclass cls, jobject descriptor, jlong offset) {
    jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, descriptor), "fd", "I");
    unsigned char h[10];
    ssize_t length = pread((*env)->GetIntField(env, descriptor, field), h, sizeof h, (off_t) offset);
    return length < 0 ? fail(env, OPEN_FAILED) : open_header(env, h, length);
}

JNIEXPORT void JNICALL GIF(free)(JNIEnv *env, jclass cls, jlong handle) {
    free(gif(handle));
}

JNIEXPORT jint JNICALL GIF(getWidth)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->width;
}

JNIEXPORT jint JNICALL GIF(getHeight)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->height;
}

JNIEXPORT jboolean JNICALL GIF(isOpaque)(JNIEnv *env, jclass cls, jlong handle) {
    return JNI_FALSE;
}

/* -1: no next frame, as for a still picture. */
JNIEXPORT jlong JNICALL GIF(renderFrame)(JNIEnv *env, jclass cls, jlong handle, jobject bitmap) {
    return -1;
}

JNIEXPORT void JNICALL GIF(setLoopCount)(JNIEnv *env, jclass cls, jlong handle, jchar count) {
}

JNIEXPORT void JNICALL GIF(saveRemainder)(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT jlong JNICALL GIF(restoreRemainder)(JNIEnv *env, jclass cls, jlong handle) {
    return -1;
}
