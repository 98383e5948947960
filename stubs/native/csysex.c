/*
 * Stand-in for the native helper library "csysex" of de.fenbelio.common.system.CSysEx,
 * a Windows helper DLL that is not in the project. Each function does the real thing on
 * this host (POSIX): the process id, the environment, the current directory, whether a
 * port device can be opened, dlopen/dlclose for the handle calls. What has no counterpart
 * here is a plain stand-in: setHandler and SetExitHandler only remember what they were
 * given, shutdown does nothing. Built by the Maven build into target/libcsysex.so.
 */
#include <jni.h>
#include <dlfcn.h>
#include <fcntl.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

/* What the stand-ins were given. */
static int handlerSet = 0;
static char exitHandler[1024];

JNIEXPORT void JNICALL Java_de_fenbelio_common_system_CSysEx_setHandler(JNIEnv *env, jclass cls)
{
	handlerSet = 1;
}

JNIEXPORT void JNICALL Java_de_fenbelio_common_system_CSysEx_shutdown(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL Java_de_fenbelio_common_system_CSysEx_SetExitHandler(JNIEnv *env, jclass cls, jstring name)
{
	const char *s = (*env)->GetStringUTFChars(env, name, NULL);
	strncpy(exitHandler, s, sizeof(exitHandler) - 1);
	(*env)->ReleaseStringUTFChars(env, name, s);
}

JNIEXPORT jboolean JNICALL Java_de_fenbelio_common_system_CSysEx_checkComPortUsage(JNIEnv *env, jclass cls, jstring port)
{
	const char *s = (*env)->GetStringUTFChars(env, port, NULL);
	int fd = open(s, O_RDWR | O_NOCTTY | O_NONBLOCK);
	(*env)->ReleaseStringUTFChars(env, port, s);
	if (fd < 0)
		return JNI_FALSE;
	close(fd);
	return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_de_fenbelio_common_system_CSysEx_getDllHandle(JNIEnv *env, jclass cls, jstring name)
{
	const char *s = (*env)->GetStringUTFChars(env, name, NULL);
	void *handle = dlopen(s, RTLD_NOW);
	(*env)->ReleaseStringUTFChars(env, name, s);
	return (jlong) (intptr_t) handle;
}

JNIEXPORT jboolean JNICALL Java_de_fenbelio_common_system_CSysEx_unloadDll(JNIEnv *env, jclass cls, jlong handle)
{
	return (handle != 0 && dlclose((void *) (intptr_t) handle) == 0) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_de_fenbelio_common_system_CSysEx_setCurrentDirectory(JNIEnv *env, jclass cls, jstring path)
{
	const char *s = (*env)->GetStringUTFChars(env, path, NULL);
	int rc = chdir(s);
	(*env)->ReleaseStringUTFChars(env, path, s);
	return rc == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_de_fenbelio_common_system_CSysEx_setEnv(JNIEnv *env, jclass cls, jstring name, jstring value)
{
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *v = (*env)->GetStringUTFChars(env, value, NULL);
	int rc = setenv(n, v, 1);
	(*env)->ReleaseStringUTFChars(env, name, n);
	(*env)->ReleaseStringUTFChars(env, value, v);
	return rc == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_de_fenbelio_common_system_CSysEx_getEnv(JNIEnv *env, jclass cls, jstring name)
{
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *v = getenv(n);
	(*env)->ReleaseStringUTFChars(env, name, n);
	return v == NULL ? NULL : (*env)->NewStringUTF(env, v);
}

JNIEXPORT jlong JNICALL Java_de_fenbelio_common_system_CSysEx_getPid(JNIEnv *env, jclass cls)
{
	return (jlong) getpid();
}
