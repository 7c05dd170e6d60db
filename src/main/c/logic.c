/*
 * The app's allowance logic behind MainPresenter's native methods. Each device has a record, a
 * file in the app's files directory, holding the operations left and whether the user upgraded.
 * A new device starts with FREE_OPERATIONS; an upgraded user is not charged and counts as -2.
 */
#include <jni.h>
#include <stdio.h>

#define FREE_OPERATIONS 30
#define UNLIMITED (-2)

static char record_path[4096];
static int operations_left;
static int upgraded;

static void save_record(void) {
    FILE *file = fopen(record_path, "w");
    if (file != NULL) {
        fprintf(file, "%d %d\n", operations_left, upgraded);
        fclose(file);
    }
}

/* The files directory of the presenter's view, which is the activity. */
static jstring files_dir(JNIEnv *env, jobject presenter) {
    jfieldID view_field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, presenter), "view",
                                             "Lcom/fenretro/instacleaner/base/MvpView;");
    jobject view = (*env)->GetObjectField(env, presenter, view_field);
    jmethodID get_files_dir = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, view), "getFilesDir",
                                                  "()Ljava/io/File;");
    jobject dir = (*env)->CallObjectMethod(env, view, get_files_dir);
    jmethodID get_path = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, dir), "getAbsolutePath",
                                             "()Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, dir, get_path);
}

static void call_presenter(JNIEnv *env, jobject presenter, const char *method) {
    jmethodID id = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, presenter), method, "()V");
    (*env)->CallVoidMethod(env, presenter, id);
}

JNIEXPORT void JNICALL
Java_com_fenretro_instacleaner_ui_activities_main_MainPresenter_registerUser(JNIEnv *env, jobject presenter,
                                                                             jstring id) {
    jstring dir = files_dir(env, presenter);
    const char *dir_chars = (*env)->GetStringUTFChars(env, dir, NULL);
    const char *id_chars = id != NULL ? (*env)->GetStringUTFChars(env, id, NULL) : "";
    snprintf(record_path, sizeof record_path, "%s/allowance_%s", dir_chars, id_chars);
    (*env)->ReleaseStringUTFChars(env, dir, dir_chars);
    if (id != NULL) {
        (*env)->ReleaseStringUTFChars(env, id, id_chars);
    }

    FILE *file = fopen(record_path, "r");
    if (file == NULL) {
        operations_left = FREE_OPERATIONS;
        upgraded = 0;
        save_record();
        return;
    }
    if (fscanf(file, "%d %d", &operations_left, &upgraded) != 2) {
        operations_left = 0;
        upgraded = 0;
    }
    fclose(file);
}

JNIEXPORT jint JNICALL
Java_com_fenretro_instacleaner_ui_activities_main_MainPresenter_getOperationsCount(JNIEnv *env, jobject presenter) {
    return upgraded ? UNLIMITED : operations_left;
}

JNIEXPORT void JNICALL
Java_com_fenretro_instacleaner_ui_activities_main_MainPresenter_consumeOperations(JNIEnv *env, jobject presenter,
                                                                                  jint amount) {
    if (upgraded || operations_left >= amount) {
        if (!upgraded) {
            operations_left -= amount;
            save_record();
        }
        call_presenter(env, presenter, "deleteItems");
    } else {
        call_presenter(env, presenter, "showNoOperations");
    }
}

JNIEXPORT void JNICALL
Java_com_fenretro_instacleaner_ui_activities_main_MainPresenter_upgradeUser(JNIEnv *env, jobject presenter) {
    upgraded = 1;
    save_record();
}

JNIEXPORT void JNICALL
Java_com_fenretro_instacleaner_ui_activities_main_MainPresenter_downgradeUser(JNIEnv *env, jobject presenter) {
    upgraded = 0;
    save_record();
}
