/*
 * Draws lightning on a transparent surface wherever the screen is touched, with a looping sound
 * and a short vibration. onTouchEvent picks a mode by pointer count. One finger draws bolts from
 * the four screen corners to the touch point and clears the surface on release. Two or more
 * fingers send the corners to the first two pointers and link those pointers to each other. Every
 * frame locks the holder canvas, clears it, draws through one shared LightningPainter and posts
 * it, so no bolt outlives its frame.
 */
package net.talravio.fire.electricscreenprank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.talravio.fire.R;

@SuppressLint("UseSparseArrays")
public final class ElectricView extends SurfaceView
		implements
			SurfaceHolder.Callback,
			Runnable {

	public static ElectricView instance = null;

	private Context context = null;
	private SurfaceHolder holder = null;
	/**
	 * Only valid between lockCanvas and unlockCanvasAndPost inside a single draw call.
	 */
	private Canvas canvas = null;
	private Paint paint = null;
	private SoundPool soundPool = null;
	/**
	 * Stream id of the looping sound started on ACTION_DOWN; ACTION_UP and ACTION_CANCEL use it to
	 * stop that loop.
	 */
	private int lastStreamId = 0;
	/**
	 * Key 1 maps to the SoundPool sample id of sound1, and soundIds.get(1) unboxes it when
	 * playing.
	 */
	private Map<Integer, Integer> soundIds = null;
	private LightningPainter painter = null;
	
	public ElectricView(final Context context) {
		super(context);
		this.context = context;
		ElectricView.instance = this;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		paint.setAlpha(127);
		paint.setStrokeWidth(2);
		holder = getHolder();
		// A transparent pixel format keeps the cleared areas of the surface see-through.
		holder.setFormat(PixelFormat.TRANSPARENT);
		holder.addCallback(this);
		setKeepScreenOn(true);
		setFocusable(true);
		setLongClickable(true);
		// With maxStreams of 1, only one sound plays at a time.
		soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
		soundIds = new HashMap<Integer, Integer>();
		soundIds.put(1, soundPool.load(context, R.raw.sound1, 1));
		painter = new LightningPainter();
	}

	@Override
	public final void surfaceCreated(final SurfaceHolder holder) {
	}

	@Override
	public final void surfaceChanged(final SurfaceHolder holder,
			final int format, final int width, final int height) {

	}

	@Override
	public final void surfaceDestroyed(final SurfaceHolder holder) {

	}

	@Override
	public final void run() {

	}
	
	private void drawLightning(final float x, final float y) {
		// lockCanvas returns null when the surface is not ready, and then nothing is drawn for
		// this touch.
		canvas = holder.lockCanvas();
		if (canvas != null) {
			int right=context.getResources().getDisplayMetrics().widthPixels;
			// The bottom corners sit 40 pixels above the display height; a 1920-pixel display
			// gives bottom = 1880.
			int bottom=context.getResources().getDisplayMetrics().heightPixels-40;
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// Each corner gets two bolts with separate random displacements in 0..39, so each pair
			// takes different paths. The glow bolts start and end at the touch point, so they draw
			// a short jagged glow around it.
			painter.drawBolt(0, 0, x, y, new Random().nextInt(40), canvas);
			painter.drawBolt(0, 0, x, y, new Random().nextInt(40), canvas);
			painter.drawBolt(right, 0, x, y, new Random().nextInt(40), canvas);
			painter.drawBolt(right, 0, x, y, new Random().nextInt(40), canvas);
			painter.drawBolt(0, bottom, x, y, new Random().nextInt(40), canvas);
			painter.drawBolt(0, bottom, x, y, new Random().nextInt(40), canvas);
			painter.drawBolt(right,bottom , x, y, new Random().nextInt(40), canvas);
			painter.drawBolt(right, bottom, x, y, new Random().nextInt(40), canvas);
			painter.drawGlowBolt(x, y, x, y, new Random().nextInt(40), canvas);
			painter.drawGlowBolt(x, y, x, y, new Random().nextInt(40), canvas);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Vibrates for 100 milliseconds; Vibrator needs the VIBRATE permission.
	 */
	private static void vibrate(final Context c) {
		final Vibrator v = (Vibrator) c
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(100);
	}

	/**
	 * Reads only pointers 0 and 1, so a third finger does not change the picture. Callers pass
	 * only events with two or more pointers, since getX(1) is read.
	 */
	private void drawMultiTouch(final MotionEvent event) {
		float x1 = event.getX(0);
		float y1 = event.getY(0);
		float x2 = event.getX(1);
		float y2 = event.getY(1);
		canvas = holder.lockCanvas();
		if (canvas != null) {
			int right=context.getResources().getDisplayMetrics().widthPixels;
			int bottom=context.getResources().getDisplayMetrics().heightPixels-40;
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
						// The upper pointer (smaller y) gets the bolts from the two top corners
						// and the lower one gets the bottom ones. For touches at y=300 and y=900,
						// the top bolts go to the one at 300.
						if(y1<y2){
							painter.drawBolt(0, 0, x1, y1, new Random().nextInt(40), canvas);
							painter.drawBolt(0, 0, x1, y1, new Random().nextInt(40), canvas);
							painter.drawBolt(right, 0, x1, y1, new Random().nextInt(40), canvas);
							painter.drawBolt(right, 0, x1, y1, new Random().nextInt(40), canvas);
							painter.drawBolt(0, bottom, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(0, bottom, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(right, bottom, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(right, bottom, x2, y2, new Random().nextInt(40), canvas);
							// Two plain bolts and two glow bolts also join the two pointers.
							painter.drawBolt(x1, y1, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(x1, y1, x2, y2, new Random().nextInt(40), canvas);
							painter.drawGlowBolt(x1, y1, x2, y2, new Random().nextInt(40), canvas);
							painter.drawGlowBolt(x1, y1, x2, y2, new Random().nextInt(40), canvas);	
						}
						else{
							painter.drawBolt(0, 0, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(0, 0, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(right, 0, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(right, 0, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(0, bottom, x1, y1, new Random().nextInt(40), canvas);
							painter.drawBolt(0, bottom, x1, y1, new Random().nextInt(40), canvas);
							painter.drawBolt(right, bottom, x1, y1, new Random().nextInt(40), canvas);
							painter.drawBolt(right, bottom, x1, y1, new Random().nextInt(40), canvas);
							painter.drawBolt(x1, y1, x2, y2, new Random().nextInt(40), canvas);
							painter.drawBolt(x1, y1, x2, y2, new Random().nextInt(40), canvas);
							painter.drawGlowBolt(x1, y1, x2, y2, new Random().nextInt(40), canvas);
							painter.drawGlowBolt(x1, y1, x2, y2, new Random().nextInt(40), canvas);
						}
				
			holder.unlockCanvasAndPost(canvas);
		}

		vibrate(getContext());

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		soundPool.release();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Every key press shows a short toast before the normal key handling.
		Toast.makeText(getContext(), "keydown", Toast.LENGTH_SHORT).show();
		return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		// With two or more pointers, every action goes to drawMultiTouch, and the looping sound is
		// left playing.
		switch (event.getPointerCount()) {
			case 1 :
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN :
						drawLightning(event.getX(), event.getY());
						vibrate(getContext());
						// A loop count of -1 repeats the sound until it is stopped; it plays at
						// full volume on both channels, priority 0 and normal rate.
						lastStreamId = soundPool.play(
								soundIds.get(1), 1, 1, 0, -1, 1);
						return super.onTouchEvent(event);
					case MotionEvent.ACTION_UP :
					case MotionEvent.ACTION_CANCEL :

						// Lifting the finger clears the surface and stops the loop started on
						// ACTION_DOWN.
						canvas = holder.lockCanvas();
						if (canvas != null) {
							canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
							holder.unlockCanvasAndPost(canvas);
						}
						soundPool.stop(lastStreamId);
						return super.onTouchEvent(event);
					case MotionEvent.ACTION_MOVE :
						drawLightning(event.getX(), event.getY());
						vibrate(getContext());
						return super.onTouchEvent(event);

				}
				// Other single-pointer actions fall through to the final return.
				break;
			case 2 :
				drawMultiTouch(event);
				break;
			default :
				drawMultiTouch(event);
				break;
		}
		return super.onTouchEvent(event);
	}

}
