/*
 * Stand-in for libpl_droidsonroids_gif.so, android-gif-drawable's native library, whose builds in
 * its AAR are for Android only and don't load on the JVM that hosts the app under Robolectric.
 * Without it every GifDrawable (the coin shower after a reward, the gift effects) throws. Here:
 * the GIF's structure is read (size, frames and their delays, the loop count) and its animation
 * runs frame by frame with those delays, looping as the file or the app says, so the drawable's
 * listeners hear of each completed loop; decoding the pixels is a renderer's work and left plain:
 * the frames are shown blank.
 */
#include <fcntl.h>
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define GIF(name) Java_pl_droidsonroids_gif_GifInfoHandle_##name

typedef struct {
    int width, height, frames, loop_count, current_loop, index;
    int *delays;
    long source_length;
    int remainder;
} Gif;

static Gif *gif(jlong handle) {
    return (Gif *) (intptr_t) handle;
}

static jlong fail(JNIEnv *env) {
    /* GifError 103: D_GIF_ERR_NOT_GIF_FILE. */
    jclass cls = (*env)->FindClass(env, "pl/droidsonroids/gif/GifIOException");
    jmethodID from = (*env)->GetStaticMethodID(env, cls, "fromCode", "(I)Lpl/droidsonroids/gif/GifIOException;");
    (*env)->Throw(env, (jthrowable) (*env)->CallStaticObjectMethod(env, cls, from, 103));
    return 0;
}

/* Skips data sub-blocks from p; the position after their terminator, or -1 past the end. */
static long skip_blocks(const unsigned char *b, long n, long p) {
    while (p < n && b[p] != 0) {
        p += b[p] + 1;
    }
    return p < n ? p + 1 : -1;
}

/* Reads a GIF's screen size, frames, delays (ms) and NETSCAPE loop count (0 = forever). */
static jlong parse(JNIEnv *env, const unsigned char *b, long n) {
    if (n < 13 || memcmp(b, "GIF8", 4) != 0) {
        return fail(env);
    }
    Gif *g = calloc(1, sizeof(Gif));
    g->width = b[6] | b[7] << 8;
    g->height = b[8] | b[9] << 8;
    g->index = -1;
    g->loop_count = 1;
    g->source_length = n;
    long p = 13 + ((b[10] & 0x80) ? 3 << ((b[10] & 7) + 1) : 0);
    int delay = 0, capacity = 0;
    while (p >= 0 && p < n && b[p] != 0x3B) {
        if (b[p] == 0x21 && p + 2 < n) {
            if (b[p + 1] == 0xF9 && p + 5 < n) {
                delay = (b[p + 4] | b[p + 5] << 8) * 10;
            } else if (b[p + 1] == 0xFF && p + 18 < n && memcmp(b + p + 3, "NETSCAPE2.0", 11) == 0) {
                g->loop_count = b[p + 16] | b[p + 17] << 8;
            }
            p = skip_blocks(b, n, p + 2);
        } else if (b[p] == 0x2C && p + 10 < n) {
            long q = p + 10 + ((b[p + 9] & 0x80) ? 3 << ((b[p + 9] & 7) + 1) : 0);
            if (g->frames == capacity) {
                capacity = capacity * 2 + 8;
                g->delays = realloc(g->delays, capacity * sizeof(int));
            }
            g->delays[g->frames++] = delay < 20 ? 100 : delay;
            delay = 0;
            p = skip_blocks(b, n, q + 1);
        } else {
            break;
        }
    }
    if (g->frames == 0 || g->width == 0 || g->height == 0) {
        free(g->delays);
        free(g);
        return fail(env);
    }
    return (jlong) (intptr_t) g;
}

JNIEXPORT jlong JNICALL GIF(openByteArray)(JNIEnv *env, jclass cls, jbyteArray bytes) {
    jsize n = (*env)->GetArrayLength(env, bytes);
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    jlong handle = parse(env, (unsigned char *) b, n);
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    return handle;
}

JNIEXPORT jlong JNICALL GIF(openDirectByteBuffer)(JNIEnv *env, jclass cls, jobject buffer) {
    return parse(env, (*env)->GetDirectBufferAddress(env, buffer), (long) (*env)->GetDirectBufferCapacity(env, buffer));
}

/* Reads all of a descriptor from its current position (after the offset) into memory. */
static jlong parse_fd(JNIEnv *env, int fd) {
    long n = 0, capacity = 65536;
    unsigned char *b = malloc(capacity);
    ssize_t r;
    while ((r = read(fd, b + n, capacity - n)) > 0) {
        n += r;
        if (n == capacity) {
            b = realloc(b, capacity *= 2);
        }
    }
    jlong handle = parse(env, b, n);
    free(b);
    return handle;
}

JNIEXPORT jlong JNICALL GIF(openFd)(JNIEnv *env, jclass cls, jobject descriptor, jlong offset) {
    jclass type = (*env)->GetObjectClass(env, descriptor);
    int fd = dup((*env)->GetIntField(env, descriptor, (*env)->GetFieldID(env, type, "fd", "I")));
    if (fd < 0 || lseek(fd, offset, SEEK_SET) < 0) {
        return fail(env);
    }
    jlong handle = parse_fd(env, fd);
    close(fd);
    return handle;
}

JNIEXPORT jlong JNICALL GIF(openFile)(JNIEnv *env, jclass cls, jstring path) {
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = open(name, O_RDONLY);
    (*env)->ReleaseStringUTFChars(env, path, name);
    if (fd < 0) {
        return fail(env);
    }
    jlong handle = parse_fd(env, fd);
    close(fd);
    return handle;
}

JNIEXPORT jlong JNICALL GIF(openStream)(JNIEnv *env, jclass cls, jobject stream) {
    jmethodID read = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, stream), "read", "([B)I");
    jbyteArray chunk = (*env)->NewByteArray(env, 8192);
    long n = 0, capacity = 65536;
    unsigned char *b = malloc(capacity);
    jint r;
    while ((r = (*env)->CallIntMethod(env, stream, read, chunk)) > 0 && !(*env)->ExceptionCheck(env)) {
        while (n + r > capacity) {
            b = realloc(b, capacity *= 2);
        }
        (*env)->GetByteArrayRegion(env, chunk, 0, r, (jbyte *) b + n);
        n += r;
    }
    jlong handle = (*env)->ExceptionCheck(env) ? 0 : parse(env, b, n);
    free(b);
    return handle;
}

/* The next frame (blank); its delay, or -1 once the last loop has ended. */
JNIEXPORT jlong JNICALL GIF(renderFrame)(JNIEnv *env, jclass cls, jlong handle, jobject bitmap) {
    Gif *g = gif(handle);
    if (g->index + 1 >= g->frames) {
        if (g->index >= 0) {
            g->current_loop++;
        }
        if (g->loop_count != 0 && g->current_loop >= g->loop_count) {
            return -1;
        }
        g->index = -1;
    }
    g->index++;
    return g->delays[g->index];
}

JNIEXPORT void JNICALL GIF(free)(JNIEnv *env, jclass cls, jlong handle) {
    if (handle != 0) {
        free(gif(handle)->delays);
        free(gif(handle));
    }
}

JNIEXPORT jboolean JNICALL GIF(reset)(JNIEnv *env, jclass cls, jlong handle) {
    gif(handle)->index = -1;
    gif(handle)->current_loop = 0;
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL GIF(getWidth)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->width;
}

JNIEXPORT jint JNICALL GIF(getHeight)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->height;
}

JNIEXPORT jint JNICALL GIF(getNumberOfFrames)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->frames;
}

JNIEXPORT jint JNICALL GIF(getLoopCount)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->loop_count;
}

JNIEXPORT void JNICALL GIF(setLoopCount)(JNIEnv *env, jclass cls, jlong handle, jchar count) {
    gif(handle)->loop_count = count;
}

JNIEXPORT jint JNICALL GIF(getCurrentLoop)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->current_loop;
}

JNIEXPORT jint JNICALL GIF(getCurrentFrameIndex)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->index < 0 ? 0 : gif(handle)->index;
}

JNIEXPORT jboolean JNICALL GIF(isAnimationCompleted)(JNIEnv *env, jclass cls, jlong handle) {
    Gif *g = gif(handle);
    return g->loop_count != 0 && g->current_loop >= g->loop_count;
}

JNIEXPORT jint JNICALL GIF(getFrameDuration)(JNIEnv *env, jclass cls, jlong handle, jint index) {
    return index >= 0 && index < gif(handle)->frames ? gif(handle)->delays[index] : -1;
}

JNIEXPORT jint JNICALL GIF(getDuration)(JNIEnv *env, jclass cls, jlong handle) {
    int total = 0;
    for (int i = 0; i < gif(handle)->frames; i++) {
        total += gif(handle)->delays[i];
    }
    return total;
}

JNIEXPORT jint JNICALL GIF(getCurrentPosition)(JNIEnv *env, jclass cls, jlong handle) {
    int total = 0;
    for (int i = 0; i < gif(handle)->index; i++) {
        total += gif(handle)->delays[i];
    }
    return total;
}

JNIEXPORT void JNICALL GIF(seekToFrame)(JNIEnv *env, jclass cls, jlong handle, jint index, jobject bitmap) {
    Gif *g = gif(handle);
    g->index = index < 0 ? 0 : index >= g->frames ? g->frames - 1 : index;
}

JNIEXPORT void JNICALL GIF(seekToTime)(JNIEnv *env, jclass cls, jlong handle, jint ms, jobject bitmap) {
    Gif *g = gif(handle);
    int i = 0;
    for (int elapsed = 0; i < g->frames - 1 && elapsed + g->delays[i] <= ms; i++) {
        elapsed += g->delays[i];
    }
    g->index = i;
}

JNIEXPORT jlongArray JNICALL GIF(getSavedState)(JNIEnv *env, jclass cls, jlong handle) {
    jlong state[] = {gif(handle)->index, gif(handle)->current_loop};
    jlongArray array = (*env)->NewLongArray(env, 2);
    (*env)->SetLongArrayRegion(env, array, 0, 2, state);
    return array;
}

JNIEXPORT jint JNICALL GIF(restoreSavedState)(JNIEnv *env, jclass cls, jlong handle, jlongArray array, jobject bitmap) {
    jlong state[2];
    (*env)->GetLongArrayRegion(env, array, 0, 2, state);
    gif(handle)->index = (int) state[0];
    gif(handle)->current_loop = (int) state[1];
    return gif(handle)->index < 0 ? 0 : gif(handle)->delays[gif(handle)->index];
}

JNIEXPORT void JNICALL GIF(saveRemainder)(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT jlong JNICALL GIF(restoreRemainder)(JNIEnv *env, jclass cls, jlong handle) {
    return 0;
}

JNIEXPORT void JNICALL GIF(setSpeedFactor)(JNIEnv *env, jclass cls, jlong handle, jfloat factor) {
}

JNIEXPORT void JNICALL GIF(setOptions)(JNIEnv *env, jclass cls, jlong handle, jchar sample, jboolean opaque) {
}

JNIEXPORT jboolean JNICALL GIF(isOpaque)(JNIEnv *env, jclass cls, jlong handle) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL GIF(getComment)(JNIEnv *env, jclass cls, jlong handle) {
    return NULL;
}

JNIEXPORT jlong JNICALL GIF(getSourceLength)(JNIEnv *env, jclass cls, jlong handle) {
    return gif(handle)->source_length;
}

JNIEXPORT jlong JNICALL GIF(getAllocationByteCount)(JNIEnv *env, jclass cls, jlong handle) {
    return (jlong) gif(handle)->width * gif(handle)->height * 4;
}

JNIEXPORT jlong JNICALL GIF(getMetadataByteCount)(JNIEnv *env, jclass cls, jlong handle) {
    return sizeof(Gif) + gif(handle)->frames * sizeof(int);
}

JNIEXPORT jint JNICALL GIF(getNativeErrorCode)(JNIEnv *env, jclass cls, jlong handle) {
    return 0;
}

JNIEXPORT void JNICALL GIF(bindSurface)(JNIEnv *env, jclass cls, jlong handle, jobject surface, jlongArray state) {
}

JNIEXPORT void JNICALL GIF(postUnbindSurface)(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT void JNICALL GIF(startDecoderThread)(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT void JNICALL GIF(stopDecoderThread)(JNIEnv *env, jclass cls, jlong handle) {
}

JNIEXPORT void JNICALL GIF(glTexImage2D)(JNIEnv *env, jclass cls, jlong handle, jint target, jint level) {
}

JNIEXPORT void JNICALL GIF(glTexSubImage2D)(JNIEnv *env, jclass cls, jlong handle, jint target, jint level) {
}

JNIEXPORT void JNICALL GIF(seekToFrameGL)(JNIEnv *env, jclass cls, jlong handle, jint index) {
}

JNIEXPORT void JNICALL GIF(initTexImageDescriptor)(JNIEnv *env, jclass cls, jlong handle) {
}
