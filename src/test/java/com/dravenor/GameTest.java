/*
 * Base for the game tests. It starts one headless libGDX application per JVM and mocks GL so
 * shaders and programs report success. It mocks a 408 by 680 display with a fixed frame time and
 * keeps whatever input processor the screen installs. The helpers relaunch the game, turn game
 * units into pixels by multiplying by 3, and step frames.
 */
package com.dravenor;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.dravenor.gameobjects.Bird;
import com.dravenor.gameobjects.Cloud;
import com.dravenor.gameobjects.ScrollHandler;
import com.dravenor.gameworld.GameWorld;
import com.dravenor.stubs.PlatformServicesStub;
import com.dravenor.tbhelper.AssetLoader;
import java.nio.IntBuffer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.mockito.ArgumentCaptor;

/**
 * Runs the game headless as the desktop launcher joins it, in a 408x680 window (3 pixels a game
 * unit, midPointY 113), with a mocked GL and preferences under target/.
 */
abstract class GameTest {

    /**
     * 680 / (408 / 136) = 226.7 game units high, so midPointY = (int) 113.3 = 113.
     */
    static final int MID = 113;

    /**
     * Static, so the mocked setInputProcessor can store into it; each launch replaces it with the
     * new screen's handler.
     */
    private static InputProcessor processor;

    static InputProcessor processor() {
        return processor;
    }

    TBGame game;
    PlatformServicesStub services;
    GameWorld world;
    Bird bird;

    @BeforeAll
    static void startHeadless() {
        // Gdx.app is set after the first start, so later test classes reuse the same application
        // and mocks.
        if (Gdx.app != null) {
            return;
        }
        // Makes the headless backend keep its preferences under target/test-home.
        System.setProperty("user.home", "target/test-home");
        new HeadlessApplication(new ApplicationAdapter() {});

        GL20 gl = mock(GL20.class);
        // Nonzero handles let shader and program creation appear to succeed.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> {
            int what = call.getArgument(1);
            // Writes 1 into the status buffer only for the compile and link queries, so the
            // batch's shader counts as built.
            if (what == GL20.GL_COMPILE_STATUS || what == GL20.GL_LINK_STATUS) {
                ((IntBuffer) call.getArgument(2)).put(0, 1);
            }
            return null;
        }).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(call -> {
            int what = call.getArgument(1);
            if (what == GL20.GL_LINK_STATUS) {
                ((IntBuffer) call.getArgument(2)).put(0, 1);
            }
            return null;
        }).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;

        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(408);
        when(Gdx.graphics.getHeight()).thenReturn(680);
        // Game.render passes this delta to the screen, so every frame advances exactly 1/60 s.
        when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);

        Gdx.input = mock(Input.class);
        // Keeps the handler GameScreen installs, and returns it when asked, so tests can feed it
        // events.
        doAnswer(call -> processor = call.getArgument(0)).when(Gdx.input).setInputProcessor(any());
        when(Gdx.input.getInputProcessor()).thenAnswer(call -> processor);
    }

    // Starts the program afresh with the given saved coins; the world is the one the screen built.
    void launch(int coins) {
        // Clearing the preferences gives each launch a high score and coins of 0.
        Gdx.app.getPreferences("Dravenor").clear();
        // A spy runs the real PlatformServicesStub while recording the calls for verify.
        services = spy(new PlatformServicesStub());
        game = new TBGame(services);
        game.create();
        // Set after create, which opens the preferences in AssetLoader.load.
        AssetLoader.setCoins(coins);
        ArgumentCaptor<GameWorld> built = ArgumentCaptor.forClass(GameWorld.class);
        // The GameWorld constructor registers itself as the listener, which is how the test
        // reaches the world the screen built.
        verify(services).setRewardVideoEventListener(built.capture());
        world = built.getValue();
        bird = world.getBird();
    }

    @AfterEach
    void noVideoOff() {
        // Clears a system property a test may set, so it does not carry into the next test.
        System.clearProperty("novideo");
    }

    void tap(float x, float y) {
        // Game units times 3 gives window pixels, truncated to int.
        processor.touchDown((int) (x * 3), (int) (y * 3), 0, 0);
        processor.touchUp((int) (x * 3), (int) (y * 3), 0, 0);
    }

    void space() {
        processor.keyDown(Input.Keys.SPACE);
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            game.render();
        }
    }

    // Renders until the world leaves the running state, at most a minute of play.
    void fallUntilStopped() {
        // 3600 frames at 1/60 s is 60 s of play.
        for (int i = 0; i < 3600 && world.isRunning(); i++) {
            game.render();
        }
    }

    // Flies through the gaps until the score is reached or the bird dies.
    void playUntilScore(int target) {
        ScrollHandler scroller = world.getScroller();
        for (int i = 0; i < 3600 && world.isRunning() && world.getScore() < target; i++) {
            Cloud next = null;
            for (Cloud cloud : new Cloud[] {scroller.getCloud1(), scroller.getCloud2(),
                    scroller.getCloud3()}) {
                // Picks the leftmost cloud whose x + 24 lies past bird x + 2, meaning the next
                // obstacle still ahead of the bird.
                if (cloud.getX() + 24 > bird.getX() + 2 && (next == null || cloud.getX() < next.getX())) {
                    next = cloud;
                }
            }
            // Cloud y is 0, so the gap centre is height + 22.5: a height of 50 gives 72.5.
            float gapCentre = next.getY() + next.getHeight() + next.getVerticalGap() / 2f;
            float y = bird.getBoundingCircle().y;
            // Flaps when the circle is more than 25 below the gap centre, or more than 9 below
            // while falling faster than 70.
            if (y > gapCentre + 25 || (y > gapCentre + 9 && bird.shouldntFlap())) {
                tap(67, MID);
            }
            game.render();
        }
    }

}
