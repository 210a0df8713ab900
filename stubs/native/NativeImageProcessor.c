/*
 * Stand-in for the native library NativeImageProcessor of the photo-filter library, which no
 * registry serves. It does the pixel work of c.f.a.d.a_2: on each ARGB pixel, a contrast stretch
 * around mid-grey, a brightness shift and a gain per colour channel, clamped to 0..255; alpha is
 * kept.
 */
#include <jni.h>

static unsigned int channel(unsigned int value, jint brightness, jfloat contrast, jfloat gain)
{
    float result = ((value - 127.5f) * contrast + 127.5f + brightness) * gain;
    return result < 0 ? 0 : result > 255 ? 255 : (unsigned int) result;
}

JNIEXPORT void JNICALL Java_c_f_a_d_a_12_applyFilter(JNIEnv *env, jclass type, jintArray pixels,
        jint brightness, jfloat contrast, jfloat red, jfloat green, jfloat blue)
{
    jsize count = (*env)->GetArrayLength(env, pixels);
    jint *pixel = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (jsize i = 0; i < count; i++) {
        unsigned int argb = (unsigned int) pixel[i];
        pixel[i] = (jint) ((argb & 0xFF000000u)
                | channel((argb >> 16) & 0xFF, brightness, contrast, red) << 16
                | channel((argb >> 8) & 0xFF, brightness, contrast, green) << 8
                | channel(argb & 0xFF, brightness, contrast, blue));
    }
    (*env)->ReleaseIntArrayElements(env, pixels, pixel, 0);
}
