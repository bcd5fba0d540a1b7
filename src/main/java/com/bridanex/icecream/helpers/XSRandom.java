/*
 * Xorshift over a 64-bit state: each next call xors in shifts of 21 left, 35 right and 4 left,
 * then returns the low nbits bits.
 */
package com.bridanex.icecream.helpers;

import java.util.Random;

/**
 * Xorshift generator: Random's nextInt, nextFloat and the rest all draw their bits from next.
 */
public class XSRandom extends Random {

	private long seed;

	public XSRandom(long seed) {
		this.seed = seed;
	}

	@Override
	protected int next(int nbits) {
		long x = seed;
		x ^= (x << 21);
		x ^= (x >>> 35);
		x ^= (x << 4);
		seed = x;
		return (int) (x & ((1L << nbits) - 1));
	}
}
