/*
 * Shows an alert dialog with a custom layout and forwards its rate and exit actions to a Layer
 * listener. Every handler does nothing while the listener is null, so setLayer must be called
 * before the user taps.
 */
package net.talravio.fire;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import net.talravio.fire.firescreenprank.Layer;

public final class RateDialog extends AlertDialog
		implements
			DialogInterface.OnClickListener {

	Layer listener = null;

	private Context context = null;

	protected RateDialog(final Context c) {
		super(c);
		this.context = c;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Only the positive and negative buttons are mapped, and any other button index is
		// ignored.
		if (listener != null) {
			if (which == BUTTON_POSITIVE) {
				listener.rate();
			} else if (which == BUTTON_NEGATIVE) {
				listener.exit();
			}
		}
	}

	@Override
	public final void show() {

		setCanceledOnTouchOutside(false);

		// The layout is inflated again on each show() call, and its star and exit views get fresh
		// click handlers each time.
		final View l = LayoutInflater.from(context).inflate(R.layout.rate, null);
		l.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(final View v) {
				if (listener != null) {
					listener.exit();
				}
			}
		});
		this.setView(l);
		// Both dialog buttons route to onClick above with this dialog as handler: positive rates
		// and negative exits.
		setButton(BUTTON_POSITIVE, context.getString(R.string.rate), this);
		setButton(BUTTON_NEGATIVE, context.getString(R.string.exit), this);
		l.findViewById(R.id.star).setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(final View v) {
				if (listener != null) {
					listener.rate();
				}
			}
		});
		super.show();

	}

	void setLayer(final Layer l) {
		this.listener = l;
	}

}
