package com.dravenor.gameobjects;

/**
 * One of the two grass strips that take turns along the ground.
 */
public class Grass extends Scrollable {

    public Grass(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
    }

}
