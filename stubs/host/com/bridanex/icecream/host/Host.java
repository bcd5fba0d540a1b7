// Stand-in for the host's part that Robolectric lacks (test class path only): Android's GL thread,
// which creates the surface at 320x480 and draws a frame about 60 times a second in real time, and
// the touch screen and keys, which deliver taps, drags and BACK to the game view in the game's
// 320x480 space (y up). Robolectric starts SGameAndroid, which creates the rest. Each screen the
// game switches to is printed, and the score when a game ends.
package com.bridanex.icecream.host;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLES20;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.bridanex.icecream.SGame;
import com.bridanex.icecream.SGameAndroid;
import com.bridanex.icecream.screens.GameScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public class Host {

    public final ActivityController<SGameAndroid> controller;
    public final SGameAndroid activity;
    public final SGame game;
    private final AndroidGraphics graphics;
    private final View view;
    private final Thread glThread;
    private volatile boolean drawing = true;
    private volatile long frames;
    private volatile Throwable failure;
    private Screen shown;
    private long downTime;

    public Host() {
        controller = Robolectric.buildActivity(SGameAndroid.class).setup();
        activity = controller.get();
        game = (SGame) activity.getApplicationListener();
        graphics = (AndroidGraphics) activity.getGraphics();
        view = graphics.getView();
        // Every GL10 method except glGetString does nothing and returns null, unlike a real GL;
        // glGetString goes to GLES20, which GpuShadow answers.
        final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? GLES20.glGetString((Integer) args[0]) : null);
        glThread = new Thread(() -> {
            try {
                graphics.onSurfaceCreated(gl, null);
                graphics.onSurfaceChanged(gl, 320, 480);
                while (drawing) {
                    graphics.onDrawFrame(gl);
                    frames++;
                    report();
                    // Sleeps a fixed 16 ms after each frame, whereas Android's GL thread follows
                    // the display; frames counts draws for frames(n).
                    Thread.sleep(16);
                }
            } catch (Throwable t) {
                failure = t;
            }
        }, "GLThread");
        glThread.start();
        until(() -> game.getScreen() != null);
    }

    private void report() throws ReflectiveOperationException {
        if (game.getScreen() == shown)
            return;
        shown = game.getScreen();
        System.out.println("screen: " + shown.getClass().getSimpleName());
        if (shown == game.overScreen) {
            Field score = GameScreen.class.getDeclaredField("score");
            score.setAccessible(true);
            System.out.println("score: " + score.getInt(game.gameScreen));
        }
    }

    /** Lets frames run and the main thread's messages go through until done holds (20 s at most). */
    public void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (failure != null)
                throw new AssertionError("GL thread failed", failure);
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            // Unlike on Android, the main looper runs only inside until. Posted handler messages,
            // such as Native's, wait until a test calls until, frames, idle, an input method or
            // close.
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int n) {
        final long target = frames + n;
        until(() -> frames >= target);
    }

    public void idle(long millis) {
        final long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() >= end);
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 480 - y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frames(2);
    }

    public void down(float x, float y) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void move(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void up(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void tap(float x, float y) {
        down(x, y);
        up(x, y);
    }

    /** Down at the first point, through the others, up at the last. */
    public void drag(float... points) {
        down(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2)
            move(points[i], points[i + 1]);
        up(points[points.length - 2], points[points.length - 1]);
    }

    public void back() {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(3);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(3);
    }

    /** Android's end of the activity: it pauses and is destroyed while frames go on, then the GL thread stops. */
    public void close() throws InterruptedException {
        if (!activity.isFinishing())
            activity.finish();
        if (failure == null)
            controller.pause().stop().destroy();
        drawing = false;
        glThread.join();
    }
}
