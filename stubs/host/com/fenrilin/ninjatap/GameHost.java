// Stand-in for the device that hosts the game: Robolectric builds the real AndroidLauncher, and
// this class does the GL thread's part (surface created, surface changed to 768x1280, one frame
// every 1/60 s) and the touch screen's, with a GL that answers as a GPU would but draws nothing
// (Robolectric has no OpenGL).
package com.fenrilin.ninjatap;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public class GameHost {

    private static final int WIDTH = 768;
    private static final int HEIGHT = 1280;
    private static final long FRAME_NANOS = 1_000_000_000L / 60;

    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final GL10 gl10;
    private final boolean realTime;
    private final AtomicInteger glIds = new AtomicInteger(1);
    private long nextFrame = System.nanoTime();
    private AlertDialog shownDialog;
    /** AndroidGraphics' frame clock, set back 1/60 s before each frame so every frame is 1/60 s long. */
    private final Field lastFrameTime;

    /**
     * Launches AndroidLauncher, creates the game and draws its first frame; realTime paces the
     * frames at 60 a second.
     */
    public GameHost(boolean realTime) {
        this.realTime = realTime;
        // An hour long: Robolectric's MediaPlayer piles up playback events at every loop of a
        // looping track, so music must not come to its end within a run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) Gdx.graphics;
        try {
            lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            lastFrameTime.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        Object gl = Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> answer(method, args == null ? new Object[0] : args));
        graphics.setGL20((GL20) gl);
        gl10 = (GL10) gl;
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        frame();
    }

    /** A GL call's answer: shaders compile and link, objects get ids from a counter, other queries 0. */
    private Object answer(Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
            boolean status = (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS;
            ((IntBuffer) args[2]).put(0, status ? 1 : 0);
        } else if (name.startsWith("glGen") && args.length == 2 && args[1] instanceof IntBuffer) {
            IntBuffer ids = (IntBuffer) args[1];
            for (int i = 0; i < (int) args[0]; i++) ids.put(ids.position() + i, glIds.getAndIncrement());
        } else if (name.equals("glGetString")) {
            return "OpenGL ES 2.0";
        } else if (type == String.class) {
            return "";
        } else if (type == int.class) {
            return name.startsWith("glGen") || name.startsWith("glCreate") ? glIds.getAndIncrement() : 0;
        } else if (type == boolean.class) {
            return false;
        } else if (type == float.class) {
            return 0f;
        }
        return null;
    }

    /**
     * One frame: the host's queued work, then the game's render with 1/60 s of game time. With
     * realTime the frame also waits for its turn, 60 a second.
     */
    public void frame() {
        if (realTime) {
            long wait = nextFrame - System.nanoTime();
            if (wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            nextFrame = Math.max(nextFrame + FRAME_NANOS, System.nanoTime());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(FRAME_NANOS));
        try {
            lastFrameTime.setLong(graphics, System.nanoTime() - FRAME_NANOS);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        graphics.onDrawFrame(gl10);
    }

    public void seconds(double seconds) {
        for (long i = Math.round(seconds * 60); i > 0; i--) frame();
    }

    /** A finger put down and lifted at (x, y) in surface pixels, from the top left. */
    public void tap(float x, float y) {
        View view = graphics.getView();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frame();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_UP, x, y, 0));
        frame();
    }

    /** The back key, pressed and released, through the Activity. */
    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    public AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** A click on the shown dialog's button, e.g. AlertDialog.BUTTON_NEGATIVE. */
    public void clickDialog(int button) {
        dialog().getButton(button).performClick();
        frame();
    }

    /** What the host shows since the last call: started Intents and a newly shown dialog. */
    public String shown() {
        StringBuilder out = new StringBuilder();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            out.append("started ").append(i.getAction()).append(' ').append(i.getData()).append('\n');
        }
        AlertDialog dialog = dialog();
        if (dialog != null && dialog != shownDialog) {
            out.append("dialog \"").append(shadowOf(dialog).getTitle()).append("\": ")
                    .append(shadowOf(dialog).getMessage()).append(" [")
                    .append(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()).append("] [")
                    .append(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()).append("]\n");
        }
        shownDialog = dialog;
        return out.toString();
    }
}
