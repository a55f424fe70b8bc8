package com.dravenor.tweenaccessors;

/**
 * A single float that a tween can animate, such as the alpha of GameRenderer's fade.
 */
public class Value {

    private float val = 1;

    public float getValue() {
        return val;
    }

    public void setValue(float newVal) {
        val = newVal;
    }

}
