// Stand-in for the shrunk array-backed immutable list of the collections library; e is the empty list.
package com.google.common.collect;

public final class w1_2<E> extends q0_2<E> {
    public static final q0_2<Object> e = new w1_2<>(new Object[0]);

    private final Object[] array;

    public w1_2(Object[] array) {
        this.array = array;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
