/*
 * Stand-in for the app's native audio library "native-lib" (an Oboe-based sample player for
 * Android devices), because that library is not part of the sources and cannot run on the JVM the
 * tests use. It implements the eleven native functions of com.fensaro.oboeplayer.OboePlayer as
 * their callers use them, with no sound device: clips are read from the assets through the
 * AssetManager handed in (its Java methods are called back through JNI), kept per slot as 16-bit
 * signed little-endian mono PCM at 44100 frames/s, events and gains are stored, and the start of
 * each schedule is timed. The return codes follow OboePlayer's companion (0 = success).
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define SLOT_COUNT 5 /* digits 0-2, noise 3, end marker 4 (never loaded) */
#define MAX_EVENTS 32
#define BYTES_PER_FRAME 2

#define UNKNOWN_ADD_EVENT_ERROR (-9)
#define INVALID_DB_MULTIPLIER_POSITION_ERROR (-12)
#define UNKNOWN_SET_DATA_ERROR (-13)
#define INVALID_DATA_POSITION_ERROR (-14)
#define EVENT_COUNT_ERROR (-15)
#define STREAM_PAUSED_ERROR (-20)

/* One loaded clip. */
typedef struct {
    unsigned char *data;
    int frames;
    float gain;
} Slot;

/* One scheduled clip start. */
typedef struct {
    int slot;
    int startFrame;
} Event;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Slot slots[SLOT_COUNT];
static Event events[MAX_EVENTS];
static int eventCount = 0;
static int streamOpen = 0;
static int streamStarted = 0;
static long long eventsStartNanos = -1;

/* Monotonic clock in nanoseconds. */
static long long nowNanos(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (long long) ts.tv_sec * 1000000000LL + ts.tv_nsec;
}

/* Frees every clip and forgets every event. */
static void releaseAll(void) {
    for (int i = 0; i < SLOT_COUNT; i++) {
        free(slots[i].data);
        slots[i].data = NULL;
        slots[i].frames = 0;
        slots[i].gain = 1.0f;
    }
    eventCount = 0;
    eventsStartNanos = -1;
}

/* Reads the whole asset through AssetManager.open(name); NULL (and no pending exception) on failure. */
static unsigned char *readAsset(JNIEnv *env, jobject assetManager, jstring name, int *size) {
    jclass managerClass = (*env)->GetObjectClass(env, assetManager);
    jmethodID open = (*env)->GetMethodID(env, managerClass, "open", "(Ljava/lang/String;)Ljava/io/InputStream;");
    jobject in = (*env)->CallObjectMethod(env, assetManager, open, name);
    if ((*env)->ExceptionCheck(env) || in == NULL) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    jclass streamClass = (*env)->GetObjectClass(env, in);
    jmethodID read = (*env)->GetMethodID(env, streamClass, "read", "([B)I");
    jmethodID close = (*env)->GetMethodID(env, streamClass, "close", "()V");
    jbyteArray chunk = (*env)->NewByteArray(env, 16384);
    unsigned char *data = NULL;
    int length = 0;
    for (;;) {
        jint count = (*env)->CallIntMethod(env, in, read, chunk);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            free(data);
            data = NULL;
            break;
        }
        if (count < 0) {
            break;
        }
        unsigned char *grown = realloc(data, (size_t) length + count + 1);
        if (grown == NULL) {
            free(data);
            data = NULL;
            break;
        }
        data = grown;
        (*env)->GetByteArrayRegion(env, chunk, 0, count, (jbyte *) (data + length));
        length += count;
    }
    (*env)->CallVoidMethod(env, in, close);
    (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, chunk);
    *size = length;
    return data;
}

JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1init(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    releaseAll();
    streamOpen = 1;
    streamStarted = 0;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1onDestroy(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    releaseAll();
    streamOpen = 0;
    streamStarted = 0;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1onStop(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    streamStarted = 0;
    eventsStartNanos = -1;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1onStart(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    streamOpen = 1;
    streamStarted = 1;
    pthread_mutex_unlock(&lock);
    return 0;
}

/* Opens the (absent) device again and starts its stream. */
JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1reInitAudioDevice(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    streamOpen = 1;
    streamStarted = 1;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1clearSounds(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    eventCount = 0;
    eventsStartNanos = -1;
    pthread_mutex_unlock(&lock);
    return 0;
}

/* Schedules clip slot to start at startFrame of the next schedule. */
JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1addEvent(JNIEnv *env, jobject thiz, jint slot, jint startFrame) {
    int result = 0;
    pthread_mutex_lock(&lock);
    if (slot < 0 || slot >= SLOT_COUNT || startFrame < 0) {
        result = UNKNOWN_ADD_EVENT_ERROR;
    } else if (eventCount >= MAX_EVENTS) {
        result = EVENT_COUNT_ERROR;
    } else {
        events[eventCount].slot = slot;
        events[eventCount].startFrame = startFrame;
        eventCount++;
    }
    pthread_mutex_unlock(&lock);
    return result;
}

/* Starts the schedule now; a stopped stream reports itself paused. */
JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1startEvents(JNIEnv *env, jobject thiz) {
    int result = 0;
    pthread_mutex_lock(&lock);
    if (!streamOpen || !streamStarted) {
        result = STREAM_PAUSED_ERROR;
    } else {
        eventsStartNanos = nowNanos();
    }
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1setDBMultiplier(JNIEnv *env, jobject thiz, jfloat gain, jint slot) {
    int result = 0;
    pthread_mutex_lock(&lock);
    if (slot < 0 || slot >= SLOT_COUNT) {
        result = INVALID_DB_MULTIPLIER_POSITION_ERROR;
    } else {
        slots[slot].gain = gain;
    }
    pthread_mutex_unlock(&lock);
    return result;
}

/*
 * Loads asset filename into slot (the fourth argument, as AudioTestPlayer passes it). The stream
 * number and the last value the caller passes have no effect without a sound device.
 */
JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1setAudioData(JNIEnv *env, jobject thiz, jobject assetManager,
                                                                                   jstring filename, jint stream, jint slot, jint value) {
    if (slot < 0 || slot >= SLOT_COUNT) {
        return INVALID_DATA_POSITION_ERROR;
    }
    int size = 0;
    unsigned char *data = readAsset(env, assetManager, filename, &size);
    if (data == NULL) {
        return UNKNOWN_SET_DATA_ERROR;
    }
    pthread_mutex_lock(&lock);
    free(slots[slot].data);
    slots[slot].data = data;
    slots[slot].frames = size / BYTES_PER_FRAME;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fensaro_oboeplayer_OboePlayer_native_1getAudioFrameCount(JNIEnv *env, jobject thiz, jint slot) {
    if (slot < 0 || slot >= SLOT_COUNT) {
        return INVALID_DATA_POSITION_ERROR;
    }
    pthread_mutex_lock(&lock);
    int frames = slots[slot].frames;
    pthread_mutex_unlock(&lock);
    return frames;
}
