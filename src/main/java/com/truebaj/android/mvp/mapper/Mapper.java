/*
 * Subclasses supply map, and mapList applies it to each element in order, collecting the results
 * in a new ArrayList.
 */
package com.truebaj.android.mvp.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one type into another, one item or a whole list at a time.
 */
public abstract class Mapper<F, T> {

    public abstract T map(F from);

    public List<T> mapList(List<F> from) {
        List<T> items = new ArrayList<>();
        // A null input gives an empty list, never null.
        if (from != null) {
            for (F item : from) {
                items.add(map(item));
            }
        }
        return items;
    }
}
