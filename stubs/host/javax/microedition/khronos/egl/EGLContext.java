// Stand-in for the device's EGL (the GPU is the host's part, which Robolectric lacks; test class
// path only): an EGL that offers one config and answers every other call with false, 0 or null.
package javax.microedition.khronos.egl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * getEGL returns a proxy where only eglChooseConfig succeeds, reporting one config; every other
 * call returns false, 0 or null, unlike Android's EGL, which calls the driver.
 */
public abstract class EGLContext {

    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    if (method.getName().equals("eglChooseConfig"))
                        ((int[]) args[4])[0] = 1;
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? (Object) method.getName().equals("eglChooseConfig")
                            : type == int.class ? (Object) 0 : null;
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
