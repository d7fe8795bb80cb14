/*
 * Stand-in for Luban 1.x (top.zibin.luban), written for this project.
 * Progress of a compression, reported on the main thread.
 */
package top.zibin.luban;

import java.io.File;

/**
 * onStart before work begins, then onSuccess once per image (or onError).
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
