/*
 * Draws jagged lightning by midpoint displacement. A segment is split at a randomly shifted
 * midpoint, and each half is drawn with half the displacement. Once the displacement falls below a
 * random threshold, the segment is stroked directly. drawBolt and drawGlowBolt differ only in
 * which preset paints stroke the final segments.
 */
package net.talravio.fire.electricscreenprank;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public final class LightningPainter {
	
	/**
	 * Thin and thick paints are near-opaque white strokes. The glow paints copy them, then change
	 * colour, widen the stroke and add a 15-pixel blur.
	 */
	public Paint thinPaint = new Paint();
	public Paint thickPaint = new Paint();
	public Paint thinGlowPaint = new Paint();
	public Paint thickGlowPaint = new Paint();
	
	public LightningPainter(){
		thinPaint.setAntiAlias(true);
		thinPaint.setDither(true);
		thinPaint.setColor(Color.argb(248, 255, 255, 255));
		thinPaint.setStrokeWidth(1);
		thinPaint.setStyle(Paint.Style.STROKE);
		thinPaint.setStrokeJoin(Paint.Join.ROUND);
		thinPaint.setStrokeCap(Paint.Cap.ROUND);
		
		// set copies every attribute of thinPaint, so the glow keeps its antialiasing, stroke
		// style, join and cap.
		thinGlowPaint.set(thinPaint);
		thinGlowPaint.setColor(Color.parseColor("#6669FD"));
		thinGlowPaint.setAlpha(235);
		thinGlowPaint.setStrokeWidth(7);
		thinGlowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
		
		thickPaint.setAntiAlias(true);
		thickPaint.setDither(true);
		thickPaint.setColor(Color.argb(248, 255, 255, 255));
		thickPaint.setStrokeWidth(3);
		thickPaint.setStyle(Paint.Style.STROKE);
		thickPaint.setStrokeJoin(Paint.Join.ROUND);
		thickPaint.setStrokeCap(Paint.Cap.ROUND);
		
		thickGlowPaint.set(thickPaint);
		thickGlowPaint.setColor(Color.parseColor("#6669FD"));
		thickGlowPaint.setAlpha(235);
		thickGlowPaint.setStrokeWidth(10);
		thickGlowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
	}
	
	public void drawBolt(float x1, float y1, float x2, float y2,
			int displace, Canvas c) {
		// This is the recursive bolt-drawing method
		float mid_x, mid_y;
		Random random = new Random();
		int threshold = random.nextInt(7);
		// threshold is 0..6, so a displace of 7 or more always splits. For example, 20 halves to
		// 10 and then 5, which stops only when the draw exceeds 5. A displace of 0 splits again
		// with zero shift whenever the draw is 0.
		if (displace < threshold) {
			c.drawLine(x1, y1, x2, y2, this.thinPaint);
			c.drawLine(x1, y1, x2, y2, this.thinGlowPaint);
			c.drawLine(x1, y1, x2, y2, this.thickGlowPaint);
		} else {
			mid_x = (x2 + x1) / 2;
			mid_y = (y2 + y1) / 2;
			// the midpoint is shifted randomly to either side
			if (random.nextBoolean()) {
				// nextInt(8) - 0.5 lies in -0.5..6.5, so the x shift is up to 6.5 times displace;
				// y uses nextInt(5), up to 4.5 times.
				mid_x += (random.nextInt(8) - 0.5) * displace;
			} else {
				mid_x -= (random.nextInt(8) - 0.5) * displace;
			}
			if (random.nextBoolean()) {
				mid_y += (random.nextInt(5) - 0.5) * displace;
			} else {
				mid_y -= (random.nextInt(5) - 0.5) * displace;
			}
			drawBolt(x1, y1, mid_x, mid_y, displace / 2, c);
			// The second half is drawn from the far end toward the midpoint, so both halves meet
			// at the shifted midpoint.
			drawBolt(x2, y2, mid_x, mid_y, displace / 2, c);
		}
	}
	
	public void drawGlowBolt(float x1, float y1, float x2, float y2,
			int displace, Canvas c) {

		// This is the recursive bolt-drawing method
		float mid_x, mid_y;
		Random random = new Random();
		int threshold = random.nextInt(7);
		if (displace < threshold) {
			c.drawLine(x1, y1, x2, y2, this.thickPaint);
			c.drawLine(x1, y1, x2, y2, this.thinPaint);
			c.drawLine(x1, y1, x2, y2, this.thickGlowPaint);
		} else {
			mid_x = (x2 + x1) / 2;
			mid_y = (y2 + y1) / 2;
			// the midpoint is shifted randomly to either side
			if (random.nextBoolean()) {
				mid_x += (random.nextInt(8) - 0.5) * displace;
			} else {
				mid_x -= (random.nextInt(8) - 0.5) * displace;
			}
			if (random.nextBoolean()) {
				mid_y += (random.nextInt(5) - 0.5) * displace;
			} else {
				mid_y -= (random.nextInt(5) - 0.5) * displace;
			}
			drawGlowBolt(x1, y1, mid_x, mid_y, displace / 2, c);
			drawGlowBolt(x2, y2, mid_x, mid_y, displace / 2, c);
		}
	}
}
