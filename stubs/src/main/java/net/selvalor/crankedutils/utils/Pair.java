// Stand-in for CrankedUtils' Pair: a mutable left/right pair.
package net.selvalor.crankedutils.utils;

import java.util.Objects;

public class Pair<L, R> {
    private L left;
    private R right;

    public Pair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public L getLeft() { return left; }

    public R getRight() { return right; }

    public void setLeft(L left) { this.left = left; }

    public void setRight(R right) { this.right = right; }

    public boolean contains(Object o) { return Objects.equals(left, o) || Objects.equals(right, o); }

    public boolean isEmpty() { return left == null && right == null; }

    public void clear() {
        left = null;
        right = null;
    }
}
