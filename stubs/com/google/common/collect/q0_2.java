// Stand-in for the shrunk immutable list type of the collections library: a read-only list.
package com.google.common.collect;

import java.util.AbstractList;

public abstract class q0_2<E> extends AbstractList<E> {
}
