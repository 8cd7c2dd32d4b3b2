/*
 * Stand-in for the cocos2d-x engine's activity, not the engine: no GL surface and no native
 * renderer. Its screen is one solid-coloured view where the game would draw, and runOnGLThread
 * runs each runnable, in order, on one thread of its own that stands for the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every activity shares one static daemon GL thread, so tasks left from earlier activities run
 * before later ones.
 */
public class Cocos2dxActivity extends Activity {
    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View surface = new View(this);
        surface.setBackgroundColor(Color.rgb(20, 60, 110));
        setContentView(surface);
    }

    public void runOnGLThread(Runnable runnable) {
        GL_THREAD.execute(runnable);
    }
}
