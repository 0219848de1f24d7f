/*
 * Sets up a full-screen activity without a title bar, with a content view built from a
 * TouchParticleLayer and a configuration object. If the view behind b_3 is a SurfaceView, its
 * surface is made translucent and placed on top, so pixels the renderer leaves transparent show
 * through. Pressing back starts MainActivity before the default back handling runs.
 */
package net.talravio.fire.firescreenprank;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.g;

import net.talravio.fire.MainActivity;

public class FireScreenActivity extends com.badlogic.gdx.backends.android.a_2 {

    private boolean initialized = false;

    @Override
    public void onBackPressed() {
        // MainActivity is started before super.onBackPressed(), which then finishes this activity
        // as the default back handling does.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView further down, because the window rejects
        // feature requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final com.badlogic.gdx.backends.android.c config = new com.badlogic.gdx.backends.android.c();
        config.d = 8;
        config.c = 8;
        config.b = 8;
        config.a = 8;
        config.l = false;

        TouchParticleLayer touchParticleLayer = new TouchParticleLayer();
        // The touch slop is given to the layer in pixels. During a drag, the layer waits for a
        // move at least this large before it spawns another effect.
        touchParticleLayer.slop = ViewConfiguration.get(this).getScaledTouchSlop();

        setContentView(a(touchParticleLayer, config), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final g graphics = b();
        // The instanceof check skips the transparency setup when b_3 is not a SurfaceView.
        if(graphics.b_3 instanceof SurfaceView){
            SurfaceView glSurfaceView = (SurfaceView) graphics.b_3;
            glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            glSurfaceView.setZOrderOnTop(true);
        }

    }

}
