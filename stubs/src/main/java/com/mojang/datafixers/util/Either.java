// Stand-in for DataFixerUpper's Either: one of two values, here a waypoint's id.
package com.mojang.datafixers.util;

import java.util.Optional;

public final class Either<L, R> {
	private final L left;
	private final R right;

	/** One side is null. */
	public Either(L left, R right) {
		this.left = left;
		this.right = right;
	}

	public Optional<L> left() {
		return Optional.ofNullable(this.left);
	}

	public Optional<R> right() {
		return Optional.ofNullable(this.right);
	}
}
