package com.dravenor.gameobjects;

import com.badlogic.gdx.math.Intersector;
import com.dravenor.gameworld.GameWorld;

/**
 * Scrolls the two grass strips and the three clouds, puts each back on the right once it has left
 * the screen, and tells the world of coins taken and of collisions.
 */
public class ScrollHandler {

    public static final int SCROLL_SPEED = -59;
    public static final int CLOUD_GAP = 49;

    private GameWorld gameWorld;

    private Grass frontGrass, backGrass;
    private Cloud cloud1, cloud2, cloud3;

    public ScrollHandler(GameWorld gameWorld, float yPos) {
        this.gameWorld = gameWorld;
        // onRestart places the grass and the clouds and gives the clouds their heights.
        frontGrass = new Grass(0, yPos, 143, 11, SCROLL_SPEED);
        backGrass = new Grass(0, yPos, 143, 11, SCROLL_SPEED);
        cloud1 = new Cloud(0, 0, 22, 0, SCROLL_SPEED);
        cloud2 = new Cloud(0, 0, 22, 0, SCROLL_SPEED);
        cloud3 = new Cloud(0, 0, 22, 0, SCROLL_SPEED);
        onRestart();
    }

    // The grass alone, for the menu and ready screens.
    public void updateReady(float delta) {
        frontGrass.update(delta);
        backGrass.update(delta);

        if (frontGrass.isScrolledLeft()) {
            frontGrass.reset(backGrass.getTailX());
        } else if (backGrass.isScrolledLeft()) {
            backGrass.reset(frontGrass.getTailX());
        }
    }

    public void update(float delta) {
        updateReady(delta);
        cloud1.update(delta);
        cloud2.update(delta);
        cloud3.update(delta);

        if (cloud1.isScrolledLeft()) {
            cloud1.reset(cloud3.getTailX() + CLOUD_GAP);
        } else if (cloud2.isScrolledLeft()) {
            cloud2.reset(cloud1.getTailX() + CLOUD_GAP);
        } else if (cloud3.isScrolledLeft()) {
            cloud3.reset(cloud2.getTailX() + CLOUD_GAP);
        }
    }

    // Takes every coin the bird touches, then tells whether it hits a cloud.
    public boolean collides(Bird bird) {
        takeCoin(cloud1, bird);
        takeCoin(cloud2, bird);
        takeCoin(cloud3, bird);
        return cloud1.collides(bird) || cloud2.collides(bird) || cloud3.collides(bird);
    }

    private void takeCoin(Cloud cloud, Bird bird) {
        if (!cloud.isScored() && Intersector.overlaps(bird.getBoundingCircle(), cloud.getCoin())) {
            cloud.setScored(true);
            gameWorld.addScore(1);
        }
    }

    // The clouds go back off screen to the right, at new heights and with their coins.
    public void onRestart() {
        frontGrass.reset(0);
        backGrass.reset(frontGrass.getTailX());
        cloud1.reset(210);
        cloud2.reset(cloud1.getTailX() + CLOUD_GAP);
        cloud3.reset(cloud2.getTailX() + CLOUD_GAP);
    }

    public Grass getFrontGrass() {
        return frontGrass;
    }

    public Grass getBackGrass() {
        return backGrass;
    }

    public Cloud getCloud1() {
        return cloud1;
    }

    public Cloud getCloud2() {
        return cloud2;
    }

    public Cloud getCloud3() {
        return cloud3;
    }

}
