// Stand-in for Google Play services (not the real library): the value of one field.
package com.google.android.gms.fitness.data;

public final class Value {
    private float value;

    public void setFloat(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Float.toString(value);
    }
}
