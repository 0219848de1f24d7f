/*
 * Spawns effects at touch points and on drags, and feeds them to a batch once per frame. a() loads
 * the emitters from "start.pp", builds pool from the loaded effect, and registers a listener. The
 * listener takes an effect from pool.b() for each touch, and for each drag that moves at least
 * slop pixels. It moves the effect's emitters to that point and adds the effect to activeEffects.
 * b() clears the screen, wraps the pass over activeEffects in the batch's begin and end steps, and
 * drops finished effects. c() releases the batch, the active effects and pool.d. a() must run
 * first, because it creates batch and pool.
 */
package net.talravio.fire.firescreenprank;

import android.opengl.GLES20;

import com.badlogic.gdx.b_2;
import com.badlogic.gdx.e;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.k;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class TouchParticleLayer implements b_2 {

    private f batch;
    private b particleEffect;
    private c pool;

    /**
     * slop is set by the activity before a() runs. lastX and lastY start at 0, so the first drag
     * is compared against the origin.
     */
    int slop;
    int lastX;
    int lastY;

    private ArrayList<b> activeEffects = new ArrayList<b>();
    private String effectPath = "data/start.p";
    private Object lock = new Object();

    @Override
    public final void a () {

        batch = new f();
        particleEffect = new b();

        com.badlogic.gdx.c.a_2 effectFile = e.e.b("start.pp");
        com.badlogic.gdx.c.a_2 imagesDir = e.e.a("data/");

        // load the emitters from the effect file
        InputStream input = effectFile.a();
        // particleEffect.a is emptied with a() before any emitters are added, so loading starts
        // from an empty collection.
        particleEffect.a.a();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(input), 512);
            // Each pass builds an emitter from the reader and appends it. The loop then reads two
            // lines, and it goes on only if neither of them is null.
            do {
                d emitter = new d(reader);
                particleEffect.a.a(emitter);
            } while (reader.readLine() != null && reader.readLine() != null);
        } catch (IOException ex) {
            // An IOException is rethrown wrapped, with the effect file in its message.
            throw new com.badlogic.gdx.utils.d("Error loading effect: " + effectFile, ex);
        } finally {
            // reader goes to k.a in finally on both paths, even while it is still null.
            k.a(reader);
        }
        particleEffect.a(imagesDir);
        // pool is built from particleEffect only after the emitters and images are loaded.
        pool = new c(particleEffect);

        h touchListener = new h() {

            @Override
            public final boolean a(int x, int y) {

                b effect = pool.b();

                float startX = x;
                // startY is y measured back from e.b.b(). For example, with e.b.b() at 1920, a
                // touch at y=100 gives 1820.
                float startY = e.b.b() - y;
                d emitter;
                for(int i = 0, n = effect.a.b; i < n; ++i) {
                    emitter = effect.a.a(i);

                    // For an emitter whose u is set, each d_3 entry flagged in k is shifted by the
                    // distance from the old g_3/h to the new point. For example, old (100, 200)
                    // and touch (150, 260) give an offset of (50, 60). After that, g_3 and h take
                    // the new point for every emitter.
                    if (emitter.u) {
                        float offsetX = startX - emitter.g_3;
                        float offsetY = startY - emitter.h;
                        boolean[] active = emitter.k;
                        int count = active.length;

                        for (int j = 0; j < count; ++j) {
                            if (active[j]) {
                                emitter.d_3[j].a(offsetX, offsetY);
                            }
                        }
                    }

                    emitter.g_3 = startX;
                    emitter.h = startY;
                }

                activeEffects.add(effect);

                return true;

            }

            @Override
            public final boolean b(int x, int y) {

                // A drag spawns an effect only when x or y is at least slop away from the last
                // spawn point. For example, with slop 16 and a last point of (100,100), a move to
                // (110,120) spawns, but (110,110) does not. lastX and lastY change only when an
                // effect spawns, so small moves add up. A touch-down never updates them.
                if (Math.abs(x - lastX) >= slop || Math.abs(y - lastY) >= slop) {

                    b effect = pool.b();
                    float startX = x;
                    float startY = e.b.b() - y;
                    d emitter;

                    for (int i = 0, n = effect.a.b; i < n; ++i) {
                        emitter = effect.a.a(i);

                        if (emitter.u) {
                            float offsetX = startX - emitter.g_3;
                            float offsetY = startY - emitter.h;
                            boolean[] active = emitter.k;
                            int count = active.length;

                            for (int j = 0; j < count; ++j) {

                                if (active[j]) {
                                    emitter.d_3[j].a(offsetX, offsetY);
                                }

                            }

                        }

                        emitter.g_3 = startX;
                        emitter.h = startY;
                    }

                    activeEffects.add(effect);

                    lastX = x;
                    lastY = y;
                }
                // The drag handler returns true whether or not it added an effect.
                return true;
            }
        };

        e.d.a(touchListener);
    }

    @Override
    public final void b () {
        // The clear color is set after glClear, so the transparent black applies from the next
        // frame's clear.
        e.g.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        e.g.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        // begin the sprite batch
        if (batch.f) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        batch.n = 0;
        e.g.glDepthMask(false);
        if (batch.l != null) {
            batch.l.a();
        } else {
            batch.k.a();
        }
        Matrix4 combined = batch.i;
        System.arraycopy(batch.h.a, 0, combined.a, 0, combined.a.length);
        Matrix4.mul(combined.a, batch.g_3.a);
        if (batch.l != null) {
            batch.l.a("u_projTrans", batch.i);
            batch.l.a("u_texture");
        } else {
            batch.k.a("u_projTrans", batch.i);
            batch.k.a("u_texture");
        }
        batch.f = true;

        // The loop walks a clone, so removing finished effects from activeEffects cannot shift the
        // indices being read.
        ArrayList<b> clonedEffects = (ArrayList<b>) activeEffects.clone();
        for(int i = 0; i < clonedEffects.size(); i++){
            b effect = clonedEffects.get(i);
            // An effect whose c() is true gets b() and is removed. Every other effect gets
            // a(batch, e.b.c()).
            if(effect.c()){
                effect.b();
                activeEffects.remove(effect);
            } else {
                effect.a(batch, e.b.c());
            }
        }

        // end the sprite batch
        if (!batch.f) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        // End: calls batch.a() only when batch.b is positive, clears c and the flag, and restores
        // depth writes. Blending is turned off only when batch.j is false.
        if (batch.b > 0) {
            batch.a();
        }
        batch.c = null;
        batch.f = false;
        e.g.glDepthMask(true);
        if (!batch.j) {
            e.g.glDisable(GLES20.GL_BLEND);
        }
        com.badlogic.gdx.graphics.glutils.k.c();
    }
    @Override
    public final void c () {
        // Nothing here recreates the batch, the effects or pool.d, so c() has to be the layer's
        // last call.
        batch.b();
        for(int i = 0; i< activeEffects.size(); i++){
            b effect = activeEffects.get(i);
            effect.b();
        }
        activeEffects.clear();
        pool.d.a();
    }
}
