/* The native library "encrypt" that EncryptUtil loads: generateSecret mixes the bits of its input
 * as the comment on EncryptUtil.mixBits describes: shift left by input % 64, keep the low four bits
 * of each byte. */
#include <jni.h>
#include <stdint.h>

JNIEXPORT jlong JNICALL Java_com_selnofen_util_EncryptUtil_generateSecret(JNIEnv *env, jclass clazz, jlong input)
{
    int step = (int) (input % 64);
    return (jlong) (((uint64_t) input << (step & 63)) & 0x0f0f0f0f0f0f0f0fULL);
}
