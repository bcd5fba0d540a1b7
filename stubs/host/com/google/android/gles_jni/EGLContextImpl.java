// Stand-in for the device's EGL context (the GPU is the host's part; test class path only): EGL10's
// EGL_NO_CONTEXT is one of these, and it holds no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * getGL gives null, unlike Android, which returns a GL.
 */
public class EGLContextImpl extends EGLContext {

    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
