/*
 * Pair of an int type tag and a generic payload, both set only by the constructor.
 */
package com.calrino.factory.data.bean;

public class StringDataBean<T> {

    private int type;

    private T jaon;

    public StringDataBean(int type, T jaon) {
        this.type = type;
        this.jaon = jaon;
    }

    public int getType() {
        return type;
    }

    public T getJaon() {
        return jaon;
    }
}
