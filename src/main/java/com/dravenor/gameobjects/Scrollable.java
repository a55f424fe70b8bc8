/*
 * Moves an object left at a fixed speed. update adds velocity times delta to x and marks the
 * object once its right edge passes x 0. reset moves it to a new x and clears the mark. getTailX
 * gives the right edge, where ScrollHandler places the next piece.
 */
package com.dravenor.gameobjects;

import com.badlogic.gdx.math.Vector2;

/**
 * Something that moves left at a constant speed and is put back on the right once it has left the
 * screen.
 */
public class Scrollable {

    protected Vector2 position;
    protected Vector2 velocity;
    protected int width;
    protected int height;
    /**
     * Only reset clears this; update never sets it back to false.
     */
    protected boolean isScrolledLeft;

    public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
        position = new Vector2(x, y);
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
        isScrolledLeft = false;
    }

    public void update(float delta) {
        position.add(velocity.x * delta, 0);

        // For example, a cloud 22 wide at x 0 is marked only once x drops below -22.
        if (position.x + width < 0) {
            isScrolledLeft = true;
        }
    }

    public void reset(float newX) {
        position.x = newX;
        isScrolledLeft = false;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public float getTailX() {
        return position.x + width;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}
