/*
 * Drives whole levels frame by frame and checks losing and regaining lives, shuriken sensors, blue
 * ninjas, level changes, texture release, game over, the last level, pickups and the bonus box.
 * Tests read private fields through Play (nStage, yinScore, nLives, nGameLevel, map cells) and the
 * Box2D world. Stages seen are 1 in play, 3 between levels, 9 at game over, 4 after level 18 and 0
 * on the menu.
 */
package com.fenrilin.ninjatap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Map01 up the left wall, in world units: pickup y -4.4, crate -2.2, bonus box 0.1, enemy 4.2, heart 10, finish 14.8. */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {

    @Test
    public void enemyCostsALifeAndTheNinjaRespawnsAbout6sLater() throws Exception {
        Play play = new Play().start();
        // Climbing to 3.5 puts the ninja 0.7 under the enemy at 4.2, so 0.3 s later it is hit:
        // nState 0 and lives down from 3 to 2.
        play.climbTo(3.5f);
        play.host.seconds(0.3);
        assertEquals(0, play.game.ninja.nState);
        assertEquals(2, play.lives());

        // At 5.8 s after the hit the ninja is still down; by 6.3 s it is back (nState 1) at the
        // bottom of the map, below y -18, with no life regained.
        play.host.seconds(5.5);
        assertEquals(0, play.game.ninja.nState);
        play.host.seconds(0.5);
        assertEquals(1, play.game.ninja.nState);
        assertTrue(play.ninja().getPosition().y < -18f);
        assertEquals(2, play.lives());

        // The sprite is private to SpriteObject, so reflection reads the red ninja's life icon to
        // check its place and size.
        Field sprite = SpriteObject.class.getDeclaredField("sprite");
        sprite.setAccessible(true);
        Rectangle icon = ((Sprite) sprite.get(play.game.redninja)).getBoundingRectangle();
        assertEquals("the second life icon, at half size about its centre", 2.8f, icon.x + icon.width / 2, 1e-4f);
        assertEquals(5.5f, icon.y + icon.height / 2, 1e-4f);
        assertEquals(0.615f, icon.width, 1e-4f);
    }

    @Test
    public void touchedSensorDropsItsShurikenAndBlueNinjasTurnAtTheEdges() {
        Play play = new Play().start();
        play.level(5);
        SpriteObject shiriken = play.game.shirikens.get(0);
        SpriteObject blueninja = play.game.blueninjas.get(0);
        assertEquals(-1f, blueninja.fDirectionX, 0f);

        // (-0.64, -3.2) lies on the first shuriken's sensor; half a second later only that
        // shuriken has gravity scale 1 and falls, while the second keeps 0.
        play.ninja().setTransform(-0.64f, -3.2f, 0f);
        play.host.seconds(0.5);
        assertEquals(1f, shiriken.body.getGravityScale(), 0f);
        assertTrue(shiriken.body.getLinearVelocity().y < 0f);
        assertEquals(0f, play.game.shirikens.get(1).body.getGravityScale(), 0f);

        // Two more seconds let the blue ninja, which starts moving left, reach an edge and turn to
        // +1.
        play.host.seconds(2);
        assertEquals(1f, blueninja.fDirectionX, 0f);
        assertTrue(blueninja.body.getLinearVelocity().x > 0f);
    }

    @Test
    public void finishLineLoadsTheNextLevel() {
        Play play = new Play().start();
        // The tap at y 1 moves the ninja to the other wall below the enemy at 4.2, then up to 900
        // frames (15 s) wait for bFinishLine; the map is kept to compare after the reload.
        play.climbTo(1f);
        play.host.tap(384, 900);
        Object map01 = play.get("tiledMap");
        for (int i = 0; i < 900 && !(boolean) play.get("bFinishLine"); i++) play.host.frame();

        // 1.8 s after the finish the game is still in play; by 2.2 s it is at stage 3 with
        // nGameLevel 2, stays there to 6.7 s, and reaches play again within 0.6 s more on a new
        // map.
        play.host.seconds(1.8);
        assertEquals(1, play.stage());
        play.host.seconds(0.4);
        assertEquals(3, play.stage());
        assertEquals(2, play.get("nGameLevel"));
        play.host.seconds(4.5);
        assertEquals(3, play.stage());
        assertTrue(play.until(1, 0.6));
        assertNotSame(map01, play.get("tiledMap"));
        assertTrue(play.ninja().getPosition().y < -19f);
    }

    @Test
    public void aNewLevelReleasesTheOneItReplacesAndExitReleasesAll() {
        Play play = new Play().start();
        play.level(18);
        // Loading level 18 a second time must leave the managed texture count unchanged, and
        // dispose must bring it to 0.
        int textures = Texture.getNumManagedTextures();
        play.level(18);
        assertEquals("the old map, ninja and enemies are released", textures, Texture.getNumManagedTextures());
        play.game.dispose();
        assertEquals(0, Texture.getNumManagedTextures());
    }

    @Test
    public void lastLifeLostGivesGameOverThenTheMenuWithTheTopScore() {
        Play play = new Play().start();
        int textures = Texture.getNumManagedTextures();
        // With no steering the ninja keeps dying; up to 60 s are allowed to reach game over, by
        // which at least 65 points are scored.
        assertTrue(play.until(9, 60));
        assertEquals(0, play.lives());
        int score = play.score();
        assertTrue(score >= 65);

        // Game over holds for 16 s and then gives the menu within 1.5 s, saving the top score and
        // resetting score, lives, level, the pickup tile and the texture count.
        play.host.seconds(16);
        assertEquals(9, play.stage());
        assertTrue(play.until(0, 1.5));
        assertEquals(score, play.get("nTopScore"));
        assertEquals(0, play.score());
        assertEquals(3, play.lives());
        assertEquals(1, play.get("nGameLevel"));
        assertNotNull(play.cell(1, 5));
        assertEquals("the old level is released", textures, Texture.getNumManagedTextures());
        play.host.frame();
        assertTrue(((Music) play.get("music1")).isPlaying());
    }

    @Test
    public void finishingLevel18EndsTheGame() {
        Play play = new Play().start();
        play.level(18);
        play.ninja().setTransform(3f, 88.8f, 0f);
        assertTrue(play.until(4, 4));
        assertEquals(18, play.get("nGameLevel"));
        play.host.seconds(1);
        assertEquals(4, play.stage());
    }

    @Test
    public void pickupScoresOnceAndItsTileAndBodyGo() {
        Play play = new Play().start();
        // The first pickup, at y -4.4, scores 15 and must clear its tile and deactivate each body
        // whose first fixture's user data starts with "pickup".
        for (int i = 0; i < 600 && play.score() == 0; i++) play.host.frame();
        assertEquals(15, play.score());
        assertNull(play.cell(1, 5));
        Array<Body> bodies = new Array<>();
        play.game.world.getBodies(bodies);
        for (Body body : bodies) {
            if (body.getFixtureList().get(0).getUserData().toString().startsWith("pickup")) assertFalse(body.isActive());
        }

        // (-3.34, -5.6) puts the ninja back on the pickup's place; no second 15 points, and it
        // stays alive in play.
        play.ninja().setTransform(-3.34f, -5.6f, 0f);
        play.host.seconds(0.5);
        assertEquals(15, play.score());
        assertEquals(1, play.stage());
        assertEquals(1, play.game.ninja.nState);
    }

    @Test
    public void bonusBoxPaysOnceWhenItsEffectEndsAndHeartsGiveLivesUpToThree() {
        Play play = new Play().start();
        // Climbing to 0.5 passes the bonus box at 0.1: its tile clears at once but only the 15 of
        // the pickup is scored until the effect ends, 3 s later, with one of 50, 100, 200 or 300.
        play.climbTo(0.5f);
        assertTrue((boolean) play.get("bBonusBox"));
        assertNull(play.cell(1, 19));
        assertEquals(15, play.score());
        play.host.seconds(3);
        assertTrue(Arrays.asList(50, 100, 200, 300).contains(play.score() - 15));
        int score = play.score();
        play.host.seconds(3);
        assertEquals(score, play.score());

        assertEquals("the enemy has hit the ninja", 2, play.lives());
        // Once respawned, taps at y 1 and 5.5 switch walls around the enemy at 4.2, so climbing to
        // 10.8 picks the heart at 10, giving a third life.
        for (int i = 0; i < 600 && play.game.ninja.nState == 0; i++) play.host.frame();
        play.climbTo(1f);
        play.host.tap(384, 900);
        play.climbTo(5.5f);
        play.host.tap(384, 900);
        play.climbTo(10.8f);
        assertEquals(3, play.lives());
        assertNull(play.cell(1, 50));

        // On level 2 the ninja is moved to (-3.34, 9) with 3 lives already; the cell at (1, 50)
        // ends empty and lives stay 3.
        play.level(2);
        play.ninja().setTransform(-3.34f, 9f, 0f);
        play.host.seconds(0.5);
        assertNull(play.cell(1, 50));
        assertEquals(3, play.lives());
    }
}
