/*
 * Stand-in for libimagepipeline.so, Fresco's native library, whose builds in the fresco AAR are
 * for Android only and don't load on the JVM that hosts the app under Robolectric. Fresco keeps
 * every downloaded or cached image in NativeMemoryChunks; without these functions no picture is
 * ever shown. Here: the memory chunk (allocate, free, copy, read), the bitmap copy of Fresco's
 * postprocessors (through Bitmap.getPixels/setPixels), and the box blur, which is a renderer's
 * work and left plain: the picture is shown unblurred.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define CHUNK(name) Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_##name

JNIEXPORT jlong JNICALL CHUNK(nativeAllocate)(JNIEnv *env, jclass cls, jint size) {
    return (jlong) (intptr_t) malloc(size);
}

JNIEXPORT void JNICALL CHUNK(nativeFree)(JNIEnv *env, jclass cls, jlong address) {
    free((void *) (intptr_t) address);
}

JNIEXPORT void JNICALL CHUNK(nativeCopyToByteArray)(JNIEnv *env, jclass cls, jlong address,
        jbyteArray array, jint offset, jint count) {
    (*env)->SetByteArrayRegion(env, array, offset, count, (jbyte *) (intptr_t) address);
}

JNIEXPORT void JNICALL CHUNK(nativeCopyFromByteArray)(JNIEnv *env, jclass cls, jlong address,
        jbyteArray array, jint offset, jint count) {
    (*env)->GetByteArrayRegion(env, array, offset, count, (jbyte *) (intptr_t) address);
}

JNIEXPORT void JNICALL CHUNK(nativeMemcpy)(JNIEnv *env, jclass cls, jlong to, jlong from, jint count) {
    memmove((void *) (intptr_t) to, (void *) (intptr_t) from, count);
}

JNIEXPORT jbyte JNICALL CHUNK(nativeReadByte)(JNIEnv *env, jclass cls, jlong address) {
    return *(jbyte *) (intptr_t) address;
}

JNIEXPORT void JNICALL Java_com_facebook_imagepipeline_nativecode_Bitmaps_nativeCopyBitmap(JNIEnv *env,
        jclass cls, jobject dest, jint destStride, jobject src, jint srcStride, jint rows) {
    jclass bitmap = (*env)->GetObjectClass(env, src);
    jint width = (*env)->CallIntMethod(env, src, (*env)->GetMethodID(env, bitmap, "getWidth", "()I"));
    jintArray pixels = (*env)->NewIntArray(env, width * rows);
    (*env)->CallVoidMethod(env, src, (*env)->GetMethodID(env, bitmap, "getPixels", "([IIIIIII)V"),
            pixels, 0, width, 0, 0, width, rows);
    (*env)->CallVoidMethod(env, dest, (*env)->GetMethodID(env, bitmap, "setPixels", "([IIIIIII)V"),
            pixels, 0, width, 0, 0, width, rows);
}

JNIEXPORT void JNICALL Java_com_facebook_imagepipeline_nativecode_NativeBlurFilter_nativeIterativeBoxBlur(
        JNIEnv *env, jclass cls, jobject bitmap, jint iterations, jint radius) {
}
