/* Stand-in for the native game libhellocpp (C++ on cocos2d-x), which is not part of this
 * repository. It holds only the natives that the Java side calls, and logs each call with its
 * arguments through android.util.Log (tag "hellocpp"), so that a run shows what reached the game. */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "hellocpp"),
			(*env)->NewStringUTF(env, text));
}

static void logPayCall(JNIEnv *env, const char *name, jint payId)
{
	char text[64];
	snprintf(text, sizeof text, "%s(%d)", name, (int) payId);
	logCall(env, text);
}

JNIEXPORT void JNICALL Java_com_elvario_taijiman_service_PayService_GetPay(JNIEnv *env, jclass c, jint payId)
{
	logPayCall(env, "GetPay", payId);
}

JNIEXPORT void JNICALL Java_com_elvario_taijiman_service_PayService_CanclePay(JNIEnv *env, jclass c, jint payId)
{
	logPayCall(env, "CanclePay", payId);
}

JNIEXPORT void JNICALL Java_com_elvario_taijiman_service_PayService_resumeSound(JNIEnv *env, jclass c)
{
	logCall(env, "resumeSound()");
}

JNIEXPORT void JNICALL Java_com_elvario_taijiman_service_PayService_setSound(JNIEnv *env, jclass c,
		jboolean isMusic, jboolean isEffect)
{
	char text[64];
	snprintf(text, sizeof text, "setSound(%s,%s)", isMusic ? "true" : "false", isEffect ? "true" : "false");
	logCall(env, text);
}
