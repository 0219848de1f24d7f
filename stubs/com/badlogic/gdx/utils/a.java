/* Stand-in for the particle engine's array list: b is its size. */
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class a<T> {

	public int b = 0;
	private Object[] items = new Object[16];

	/** Adds the item. */
	public void a(T item) {
		if (b == items.length) {
			items = Arrays.copyOf(items, b * 2);
		}
		items[b++] = item;
	}

	/** The item at index. */
	@SuppressWarnings("unchecked")
	public T a(int index) {
		if (index >= b) {
			throw new IndexOutOfBoundsException("index " + index + " of " + b);
		}
		return (T) items[index];
	}

	/** Removes and returns the last item. */
	@SuppressWarnings("unchecked")
	public T c() {
		T item = (T) items[--b];
		items[b] = null;
		return item;
	}

	/** Removes all items. */
	public void a() {
		Arrays.fill(items, 0, b, null);
		b = 0;
	}
}
