package net.talravio.fire.brokenScreenprank;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import net.talravio.fire.R;

/**
 * Full-screen view that stamps a crack image at each touch point and plays a sound.
 */
public final class CrackView extends View {

	/**
	 * Field initializers run after super(context), so getResources() is already usable here.
	 */
	private Bitmap crackBitmap = BitmapFactory
			.decodeResource(getResources(), R.mipmap.crackimg);
	private float bitmapHeight = crackBitmap.getHeight();
	private float bitmapWidth = crackBitmap.getWidth();

	private float touchX, touchY;
	private boolean touched = false;

	// This is the holder of the audio engine and related variables.
	private SoundHolder soundHolder = new SoundHolder();
	private Bitmap overlayBitmap = null;

	public CrackView(final Context context) {
		super(context);
		soundHolder.context = context;
		soundHolder.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundHolder.audioManager = (AudioManager) soundHolder.context
				.getSystemService(Context.AUDIO_SERVICE);
	} // CrackView()

	@Override
	protected final void onDraw(final Canvas canvas) {
		super.onDraw(canvas); // Carry out default onDraw() actions.

		if (touched) { // If the screen has been touched...

			// The overlay is created once at the view's size and never cleared. Every earlier
			// crack stays, and each touch adds one more.
			if (overlayBitmap == null) {
				overlayBitmap = Bitmap.createBitmap(this.getWidth(),
						this.getHeight(), Bitmap.Config.ARGB_8888);
			}

			Canvas overlayCanvas = new Canvas(overlayBitmap);

			// ... draw the crack bitmap centered on the touch point.
			overlayCanvas.drawBitmap(crackBitmap, touchX - bitmapWidth / 2,
					touchY - bitmapHeight / 2, null);

			canvas.drawBitmap(overlayBitmap, 0, 0, null);

		} // if()

	} // onDraw()

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		soundHolder.soundPool.release();
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) { // If screen is
			// touched...
			touched = true; // Draw the crack during onDraw().
			touchX = event.getX(); // Store horizontal position of touched pixel.
			touchY = event.getY(); // Store vertical position of touched pixel.
			// Each touch loads the sound and plays it from the load-complete listener, because a
			// sample cannot play until loading finishes.
			final int soundId = soundHolder.soundPool
					.load(soundHolder.context, R.raw.broken, 1);
			final int volume = soundHolder.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			soundHolder.soundPool.setOnLoadCompleteListener(
					new SoundPool.OnLoadCompleteListener() {
						@Override
						public void onLoadComplete(SoundPool soundPool,
								int sampleId, int status) {
							soundPool.play(soundId, volume, volume, 1, 0, 1f);

						}
					});

			invalidate(); // Redraw the view with a subsequent onDraw().
		} // if()

		// Only ACTION_DOWN is used, so it does not matter whether this view claims the rest of the
		// gesture.
		return super.onTouchEvent(event); // Return control to caller.

	} // onTouchEvent()

	/**
	 * Holds the sound related objects.
	 */
	final class SoundHolder {
		Context context = null;
		SoundPool soundPool = null;
		AudioManager audioManager = null;
	}
}
