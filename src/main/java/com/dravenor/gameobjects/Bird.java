/*
 * Simulates the player's bird in y-down game units. update adds a constant downward acceleration
 * to velocity and velocity to position, caps the fall speed and the top edge, then moves the
 * collision circle and eases the tilt. Before a run, updateReady replaces the physics with a sine
 * hover. onClick, die and onRestart set the velocity and the alive flag that update and the flap
 * queries read.
 */
package com.dravenor.gameobjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * The player's bird: falls under gravity, flaps on a click while alive and tilts with its speed.
 */
public class Bird {

    private Vector2 position;
    private Vector2 velocity;
    private Vector2 acceleration;

    private float rotation;
    private int width;
    private int height;
    private float originalY;

    private boolean isAlive;

    private Circle boundingCircle;

    public Bird(float x, float y, int width, int height) {
        this.width = width;
        this.height = height;
        originalY = y;
        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        // Positive y points down, so 460 units per second squared pulls the bird toward the
        // ground.
        acceleration = new Vector2(0, 460);
        boundingCircle = new Circle();
        isAlive = true;
    }

    public void update(float delta) {
        velocity.add(acceleration.x * delta, acceleration.y * delta);

        // Caps the fall at 200 units per second: from rest, gravity reaches it after about 200 /
        // 460 = 0.43 s.
        if (velocity.y > 200) {
            velocity.y = 200;
        }

        // The top of the sky stops the bird.
        if (position.y < -13) {
            // This is checked before the move, so one frame can carry the bird slightly above -13
            // before the next frame pulls it back.
            position.y = -13;
            velocity.y = 0;
        }

        position.add(velocity.x * delta, velocity.y * delta);

        // A radius of 6.5 centred 9 right and 6 down from the corner keeps the circle inside the
        // 17 by 12 sprite that GameWorld creates.
        boundingCircle.set(position.x + 9, position.y + 6, 6.5f);

        // Nose up while rising, nose down while falling fast or dead.
        if (velocity.y < 0) {
            // Turns the nose up at 600 degrees per second and stops at -20.
            rotation = Math.max(rotation - 600 * delta, -20);
        }
        if (isFalling() || !isAlive) {
            rotation = Math.min(rotation + 480 * delta, 90);
        }
    }

    // Hovers around its start height on the menu and ready screens.
    public void updateReady(float runTime) {
        // Amplitude 2 keeps y within originalY ± 2, at 7 radians per second of run time.
        position.y = 2 * MathUtils.sin(7 * runTime) + originalY;
    }

    public boolean isFalling() {
        return velocity.y > 110;
    }

    public boolean shouldntFlap() {
        // Flapping stops at 70, earlier than the 110 at which isFalling starts tilting the nose
        // down.
        return velocity.y > 70 || !isAlive;
    }

    public void onClick() {
        if (isAlive) {
            // Setting rather than adding the velocity gives the same lift whatever the current
            // fall speed.
            velocity.y = -140;
        }
    }

    public void die() {
        isAlive = false;
        // The dead bird then falls from rest under gravity.
        velocity.y = 0;
    }

    /**
     * x is never changed, because acceleration and velocity x stay 0. The bounding circle keeps
     * its old place until the next update.
     */
    public void onRestart() {
        rotation = 0;
        position.y = originalY;
        velocity.set(0, 0);
        isAlive = true;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public Circle getBoundingCircle() {
        return boundingCircle;
    }

}
