/* Stand-in for the game's native side: the JNI functions behind AdFactory's natives.
 * Ads are on (nothing was bought to remove them); each reward callback logs one line, tag "Game". */
#include <jni.h>

static void logLine(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "Game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT jboolean JNICALL Java_com_teltano_ad_AdFactory_nativeIsAdEnabled(JNIEnv *env, jclass cls) {
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_teltano_ad_AdFactory_nativeRewardAdShow(JNIEnv *env, jclass cls) {
	logLine(env, "reward ad shown");
}

JNIEXPORT void JNICALL Java_com_teltano_ad_AdFactory_nativeRewardAdCompleted(JNIEnv *env, jclass cls) {
	logLine(env, "reward ad completed");
}

JNIEXPORT void JNICALL Java_com_teltano_ad_AdFactory_nativeRewardAdDismiss(JNIEnv *env, jclass cls) {
	logLine(env, "reward ad dismissed");
}
