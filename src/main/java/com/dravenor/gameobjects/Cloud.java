package com.dravenor.gameobjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

/**
 * A pair of clouds with a gap and a coin between them. The obstacle above the gap spans y to
 * y + height; the cloud rectangles and the coin sit where GameRenderer draws them.
 */
public class Cloud extends Scrollable {

    public static final int VERTICAL_GAP = 45;

    private Random r;

    private Rectangle cloudUp, cloudDown;
    private Circle coin;

    private boolean isScored = false;

    public Cloud(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
        r = new Random();
        cloudUp = new Rectangle();
        cloudDown = new Rectangle();
        coin = new Circle();
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        cloudUp.set(position.x - 1, position.y + height - 12, 24, 14);
        cloudDown.set(position.x - 1, position.y + getVerticalGapPlusHight() - 2, 24, 14);
        coin.set(position.x + 4, position.y + height + VERTICAL_GAP / 2f, 6.5f);
    }

    // Comes back at a new random height, with its coin back.
    @Override
    public void reset(float newX) {
        super.reset(newX);
        height = r.nextInt(90) + 15;
        isScored = false;
    }

    public boolean collides(Bird bird) {
        if (position.x < bird.getX() + bird.getWidth()) {
            return Intersector.overlaps(bird.getBoundingCircle(), cloudUp)
                    || Intersector.overlaps(bird.getBoundingCircle(), cloudDown);
        }
        return false;
    }

    public int getVerticalGap() {
        return VERTICAL_GAP;
    }

    public float getVerticalGapPlusHight() {
        return height + VERTICAL_GAP;
    }

    public boolean isScored() {
        return isScored;
    }

    public void setScored(boolean b) {
        isScored = b;
    }

    public Rectangle getCloudUp() {
        return cloudUp;
    }

    public Rectangle getCloudDown() {
        return cloudDown;
    }

    public Circle getCoin() {
        return coin;
    }

}
